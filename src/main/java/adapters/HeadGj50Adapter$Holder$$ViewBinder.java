/*
 * Binds the three views of one row (headGj50Thumbnail, headGj50Title, blejTxt) into a
 * HeadGj50Adapter.Holder. Each view is looked up as required, so a missing id fails with the field
 * name. unbind sets all three to null so the holder no longer holds the row's views.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HeadGj50Adapter$Holder$$ViewBinder<T extends HeadGj50Adapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headGj50Thumbnail, "field 'headGj50Thumbnail'");
    target.headGj50Thumbnail = finder.castView(view, R.id.headGj50Thumbnail, "field 'headGj50Thumbnail'");
    view = finder.findRequiredView(source, R.id.headGj50Title, "field 'headGj50Title'");
    target.headGj50Title = finder.castView(view, R.id.headGj50Title, "field 'headGj50Title'");
    view = finder.findRequiredView(source, R.id.blejTxt, "field 'blejTxt'");
    target.blejTxt = finder.castView(view, R.id.blejTxt, "field 'blejTxt'");
  }

  @Override public void unbind(T target) {
    target.headGj50Thumbnail = null;
    target.headGj50Title = null;
    target.blejTxt = null;
  }
}
