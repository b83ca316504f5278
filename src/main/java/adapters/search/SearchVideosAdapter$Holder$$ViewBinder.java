/*
 * Binds the five annotated views of a video search row into a SearchVideosAdapter.Holder and
 * releases them again. bind looks each id up in source and casts it to the field's type; unbind
 * nulls the same five fields, so the holder stops referencing the row's views.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchVideosAdapter$Holder$$ViewBinder<T extends adapters.search.SearchVideosAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so each layout given to the
    // adapter must contain all five ids.
    view = finder.findRequiredView(source, R.id.newsImage, "field 'newsImage'");
    target.newsImage = finder.castView(view, R.id.newsImage, "field 'newsImage'");
    view = finder.findRequiredView(source, R.id.videoLengthTxt, "field 'videoLengthTxt'");
    target.videoLengthTxt = finder.castView(view, R.id.videoLengthTxt, "field 'videoLengthTxt'");
    view = finder.findRequiredView(source, R.id.videoTitle, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.videoTitle, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.videoDate, "field 'videoDate'");
    target.videoDate = finder.castView(view, R.id.videoDate, "field 'videoDate'");
    view = finder.findRequiredView(source, R.id.videoChannel, "field 'videoChannel'");
    target.videoChannel = finder.castView(view, R.id.videoChannel, "field 'videoChannel'");
  }

  @Override
  public void unbind(T target) {
    // videoShikimet is not handled here; the Holder looks it up itself.
    target.newsImage = null;
    target.videoLengthTxt = null;
    target.videoTitle = null;
    target.videoDate = null;
    target.videoChannel = null;
  }
}
