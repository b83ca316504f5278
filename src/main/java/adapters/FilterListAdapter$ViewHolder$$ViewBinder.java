/*
 * Binds the four views of one filter row into a FilterListAdapter.ViewHolder and releases them
 * again. bind looks up each id as a required view, so a missing id fails with the quoted field
 * name, and casts it to the field's type. unbind nulls the same four fields.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class FilterListAdapter$ViewHolder$$ViewBinder<T extends FilterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_key, "field 'filter_key'");
    target.filter_key = finder.castView(view, R.id.filter_key, "field 'filter_key'");
    view = finder.findRequiredView(source, R.id.filter_value, "field 'filter_value'");
    target.filter_value = finder.castView(view, R.id.filter_value, "field 'filter_value'");
    view = finder.findRequiredView(source, R.id.filter_cell_holder, "field 'filter_cell_holder'");
    target.filter_cell_holder = finder.castView(view, R.id.filter_cell_holder, "field 'filter_cell_holder'");
    view = finder.findRequiredView(source, R.id.clear_filter, "field 'clear_filter'");
    target.clear_filter = finder.castView(view, R.id.clear_filter, "field 'clear_filter'");
  }

  /**
   * Clearing every bound field lets the holder stop referencing the row's views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.filter_key = null;
    target.filter_value = null;
    target.filter_cell_holder = null;
    target.clear_filter = null;
  }
}
