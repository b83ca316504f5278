/*
 * Fills the title, URL and description views of a web search row into a SearchWebAdapter.Holder,
 * and nulls them in unbind.
 */
package adapters.search;

import android.view.View;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchWebAdapter$Holder$$ViewBinder<T extends adapters.search.SearchWebAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when searchweb_item lacks one of these ids.
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemUrl, "field 'itemUrl'");
    target.itemUrl = finder.castView(view, R.id.itemUrl, "field 'itemUrl'");
    view = finder.findRequiredView(source, R.id.itemDescription, "field 'itemDescription'");
    target.itemDescription = finder.castView(view, R.id.itemDescription, "field 'itemDescription'");
  }

  @Override
  public void unbind(T target) {
    target.itemTitle = null;
    target.itemUrl = null;
    target.itemDescription = null;
  }
}
