/*
 * Looks up the image, title, date and link views of a news result row by id and stores them in a
 * SearchLajmetAdapter.Holder, then clears them on unbind. Each of the four lookups is required, so
 * a layout that lacks one of these ids fails when the holder is bound.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchLajmetAdapter$Holder$$ViewBinder<T extends SearchLajmetAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsImage, "field 'newsImage'");
    target.newsImage = finder.castView(view, R.id.newsImage, "field 'newsImage'");
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.newsDate, "field 'newsDate'");
    target.newsDate = finder.castView(view, R.id.newsDate, "field 'newsDate'");
    view = finder.findRequiredView(source, R.id.newsLink, "field 'newsLink'");
    target.newsLink = finder.castView(view, R.id.newsLink, "field 'newsLink'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the holder with no references to views of a row it no longer
    // owns.
    target.newsImage = null;
    target.newsTitle = null;
    target.newsDate = null;
    target.newsLink = null;
  }
}
