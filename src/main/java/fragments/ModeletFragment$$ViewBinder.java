/*
 * Finds each view that ModeletFragment needs in an inflated layout by its resource id, casts it to
 * the field's declared type and stores it on the matching field of the target; unbind clears the
 * same ten fields back to null. bind has to run after the layout is inflated, and unbind once that
 * view is torn down, so the fragment keeps no references to views that are gone.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;

import brilalor.com.R;

public class ModeletFragment$$ViewBinder<T extends fragments.ModeletFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated in ModeletFragment.onCreateView; each quoted description
   * names the field in the error ButterKnife raises for a missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.modelet_recycler, "field 'modeletRecycler'");
    target.modeletRecycler = finder.castView(view, R.id.modelet_recycler, "field 'modeletRecycler'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    view = finder.findRequiredView(source, R.id.search_editText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_editText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.holder, "field 'holder'");
    target.holder = finder.castView(view, R.id.holder, "field 'holder'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_loader, "field 'ivLoader'");
    target.ivLoader = finder.castView(view, R.id.iv_loader, "field 'ivLoader'");
    view = finder.findRequiredView(source, R.id.rl_loader_holder, "field 'rlLoaderHolder'");
    target.rlLoaderHolder = finder.castView(view, R.id.rl_loader_holder, "field 'rlLoaderHolder'");
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.loader, "field 'loader'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; afterwards any code still holding the
   * fragment, such as late animation callbacks, sees these fields as null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.modeletRecycler = null;
    target.prlHolder = null;
    target.searchEditText = null;
    target.holder = null;
    target.ivShare = null;
    target.ivLoader = null;
    target.rlLoaderHolder = null;
    target.loader = null;
  }
}
