/*
 * Fills a LajmeAdapter.HeaderHolder's textHeader and bottomLine from its view through
 * ButterKnife's Finder, and findRequiredView fails if either id is absent. unbind sets both fields
 * back to null so the holder lets go of its views.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class LajmeAdapter$HeaderHolder$$ViewBinder<T extends LajmeAdapter.HeaderHolder> implements
    ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textHeader, "field 'textHeader'");
    target.textHeader = finder.castView(view, R.id.textHeader, "field 'textHeader'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override public void unbind(final T target) {
    target.textHeader = null;
    target.bottomLine = null;
  }
}
