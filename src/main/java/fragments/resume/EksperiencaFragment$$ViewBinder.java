/*
 * Wires EksperiencaFragment's three view fields to views found by id in its inflated layout, and
 * sends clicks on the add button to shtoEksperience; unbind clears those fields again.
 */
package fragments.resume;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

public class EksperiencaFragment$$ViewBinder<T extends fragments.resume.EksperiencaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the description string, when the id is missing from the
    // layout; castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.page_title, "field 'pageTitle'");
    target.pageTitle = finder.castView(view, R.id.page_title, "field 'pageTitle'");
    view = finder.findRequiredView(source, R.id.edukim_holder, "field 'edukimHolder'");
    target.edukimHolder = finder.castView(view, R.id.edukim_holder, "field 'edukimHolder'");
    view = finder.findRequiredView(source, R.id.shto_button, "field 'shtoButton' and method 'shtoEksperience'");
    target.shtoButton = finder.castView(view, R.id.shto_button, "field 'shtoButton'");
    // ButterKnife's debouncing listener wraps the call, so shtoEksperience runs from here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shtoEksperience();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pageTitle = null;
    target.edukimHolder = null;
    target.shtoButton = null;
  }
}
