/*
 * Connects MenaxhoShpalljetFragment's twenty view fields to views in its inflated layout and later
 * clears them. bind looks up each id in the source through the ButterKnife finder and casts the
 * view to the field's type, and unbind sets the same fields back to null. ButterKnife.bind in the
 * fragment's onCreateView leads to bind, and ButterKnife.unbind in its onDestroyView leads to
 * unbind, so the fields hold views only between those two calls.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import brilalor.com.R;

/**
 * A view binder which binds the layout views to the fields of the MenaxhoShpalljetFragment.
 */
public class MenaxhoShpalljetFragment$$ViewBinder<T extends fragments.MenaxhoShpalljetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in the same two steps. findRequiredView locates the id in source and
   * fails with an error quoting the description string when the view is absent. castView then
   * gives it the declared field type and fails with the same description on a type mismatch. The
   * target fields are package-private, which is why this binder sits in the fragment's package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the view from the find step to the cast step.
    View view;
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    target.prlMenuBackHolder = finder.castView(view, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    target.ivBrilalorLogo = finder.castView(view, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'btAction'");
    target.btAction = finder.castView(view, R.id.bt_action, "field 'btAction'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prlTitleHolder'");
    target.prlTitleHolder = finder.castView(view, R.id.prl_title_holder, "field 'prlTitleHolder'");
    view = finder.findRequiredView(source, R.id.shpallje_recycler, "field 'shpalljeRecycler'");
    target.shpalljeRecycler = finder.castView(view, R.id.shpallje_recycler, "field 'shpalljeRecycler'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    // Several ids are written all in lower case while the field uses camel case, as switchview
    // feeds switchView; each description string quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.switchview, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.switchview, "field 'switchView'");
    view = finder.findRequiredView(source, R.id.postvetura, "field 'postVetura'");
    target.postVetura = finder.castView(view, R.id.postvetura, "field 'postVetura'");
    view = finder.findRequiredView(source, R.id.postpatundshmeri, "field 'postPatundshmeri'");
    target.postPatundshmeri = finder.castView(view, R.id.postpatundshmeri, "field 'postPatundshmeri'");
    view = finder.findRequiredView(source, R.id.postcelulare, "field 'postCelulare'");
    target.postCelulare = finder.castView(view, R.id.postcelulare, "field 'postCelulare'");
    view = finder.findRequiredView(source, R.id.postpune, "field 'postPune'");
    target.postPune = finder.castView(view, R.id.postpune, "field 'postPune'");
    view = finder.findRequiredView(source, R.id.veturaimg, "field 'veturaImg'");
    target.veturaImg = finder.castView(view, R.id.veturaimg, "field 'veturaImg'");
    view = finder.findRequiredView(source, R.id.patundshmeriimg, "field 'patundshmeriImg'");
    target.patundshmeriImg = finder.castView(view, R.id.patundshmeriimg, "field 'patundshmeriImg'");
    view = finder.findRequiredView(source, R.id.celulareimg, "field 'celulareImg'");
    target.celulareImg = finder.castView(view, R.id.celulareimg, "field 'celulareImg'");
    view = finder.findRequiredView(source, R.id.puneimg, "field 'puneImg'");
    target.puneImg = finder.castView(view, R.id.puneimg, "field 'puneImg'");
    // This id is camel-case unlike the others, and it fills a CardView field, so the layout view
    // must be a CardView or the cast fails.
    view = finder.findRequiredView(source, R.id.shtoShpalljeBtn, "field 'shtoShpalljeBtn'");
    target.shtoShpalljeBtn = finder.castView(view, R.id.shtoShpalljeBtn, "field 'shtoShpalljeBtn'");
  }

  /**
   * Nulls exactly the twenty fields bind set; after this, any fragment code that still touches one
   * of them, such as a late request callback, finds null.
   */
  @Override public void unbind(T target) {
    target.ivMenu = null;
    target.ivBack = null;
    target.prlMenuBackHolder = null;
    target.ivBrilalorLogo = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.btAction = null;
    target.prlTitleHolder = null;
    target.shpalljeRecycler = null;
    target.prlHolder = null;
    target.switchView = null;
    target.postVetura = null;
    target.postPatundshmeri = null;
    target.postCelulare = null;
    target.postPune = null;
    target.veturaImg = null;
    target.patundshmeriImg = null;
    target.celulareImg = null;
    target.puneImg = null;
    target.shtoShpalljeBtn = null;
  }
}
