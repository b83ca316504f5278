/*
 * Looks up the category name text view in a row and stores it in a SearchCatAdapter.Holder,
 * clearing it on unbind; the lookup is required, so a missing id fails at binding time.
 */
package adapters.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchCatAdapter$Holder$$ViewBinder<T extends SearchCatAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catName, "field 'catName'");
    target.catName = finder.castView(view, R.id.catName, "field 'catName'");
  }

  @Override
  public void unbind(T target) {
    target.catName = null;
  }
}
