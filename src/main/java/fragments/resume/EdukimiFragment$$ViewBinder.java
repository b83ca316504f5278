/*
 * Connects EdukimiFragment's three annotated view fields to the views with matching ids in the
 * inflated layout and sends debounced clicks on the shto_button view to shtoEdukim. bind must run
 * before those fields are read, and unbind sets them back to null. The description strings are
 * used only in ButterKnife's error message when a required view is missing.
 */
package fragments.resume;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

public class EdukimiFragment$$ViewBinder<T extends EdukimiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edukim_holder, "field 'edukimHolder'");
    target.edukimHolder = finder.castView(view, R.id.edukim_holder, "field 'edukimHolder'");
    view = finder.findRequiredView(source, R.id.page_title, "field 'pageTitle'");
    target.pageTitle = finder.castView(view, R.id.page_title, "field 'pageTitle'");
    view = finder.findRequiredView(source, R.id.shto_button, "field 'shtoButton' and method 'shtoEdukim'");
    target.shtoButton = finder.castView(view, R.id.shto_button, "field 'shtoButton'");
    // A debouncing listener ignores a rapid repeat tap until the main thread has moved on, so one
    // quick double tap adds one row rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shtoEdukim();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays on the detached button.
    target.edukimHolder = null;
    target.pageTitle = null;
    target.shtoButton = null;
  }
}
