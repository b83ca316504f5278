/*
 * Connects the news Holder's thumbnail, title, date, link and subtitle fields to the views with
 * matching ids in a row, and clears them again.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchAllLajmetAdapter$Holder$$ViewBinder<T extends SearchAllLajmetAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with its description string if the row lacks that id, and castView
   * fails if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lajmetThumbnail, "field 'lajmetThumbnail'");
    target.lajmetThumbnail = finder.castView(view, R.id.lajmetThumbnail, "field 'lajmetThumbnail'");
    view = finder.findRequiredView(source, R.id.lajmetTitle, "field 'lajmetTitle'");
    target.lajmetTitle = finder.castView(view, R.id.lajmetTitle, "field 'lajmetTitle'");
    view = finder.findRequiredView(source, R.id.newsDate, "field 'newsDate'");
    target.newsDate = finder.castView(view, R.id.newsDate, "field 'newsDate'");
    view = finder.findRequiredView(source, R.id.newsLink, "field 'newsLink'");
    target.newsLink = finder.castView(view, R.id.newsLink, "field 'newsLink'");
    view = finder.findRequiredView(source, R.id.newsSubtitle, "field 'newsSubtitle'");
    target.newsSubtitle = finder.castView(view, R.id.newsSubtitle, "field 'newsSubtitle'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.lajmetThumbnail = null;
    target.lajmetTitle = null;
    target.newsDate = null;
    target.newsLink = null;
    target.newsSubtitle = null;
  }
}
