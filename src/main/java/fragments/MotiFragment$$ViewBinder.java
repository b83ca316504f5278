/*
 * Looks up each of nineteen views in an inflated layout by resource id and assigns it, cast to its
 * declared widget type, to the matching package-visible field of a MotiFragment. unbind later
 * clears the same nineteen fields. bind must run after the layout is inflated and before any of
 * those fields is read; MotiFragment triggers it through ButterKnife.bind in onCreateView. Each
 * view is fetched and then cast in two steps that share one local variable. The string passed with
 * each id only labels the field in error messages. The first missing or mistyped view stops
 * binding with an exception, and fields assigned before that point stay set.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

/**
 * The type parameter is bounded by MotiFragment, so the same binder fills MotiFragment or any
 * subclass, because it writes only fields that MotiFragment declares.
 */
public class MotiFragment$$ViewBinder<T extends MotiFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, which is the inflated content view in
   * MotiFragment; finder resolves each id against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description when the id is not found, and castView throws
    // when the view is not of the requested class. A layout lacking any of these ids therefore
    // fails here at bind time instead of later with a NullPointerException on the field.
    view = (View) finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = (PercentRelativeLayout) finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = (View) finder.findRequiredView(source, R.id.tv_moti_tjeter, "field 'tv_moti_tjeter'");
    target.tv_moti_tjeter = (TextView) finder.castView(view, R.id.tv_moti_tjeter, "field 'tv_moti_tjeter'");
    view = (View) finder.findRequiredView(source, R.id.iv_moti_tjeter_underline, "field 'iv_moti_tjeter_underline'");
    target.iv_moti_tjeter_underline = (ImageView) finder.castView(view, R.id.iv_moti_tjeter_underline, "field 'iv_moti_tjeter_underline'");
    view = (View) finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = (TextView) finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = (View) finder.findRequiredView(source, R.id.tv_celcius, "field 'tv_celcius'");
    target.tv_celcius = (TextView) finder.castView(view, R.id.tv_celcius, "field 'tv_celcius'");
    view = (View) finder.findRequiredView(source, R.id.tv_era, "field 'tv_era'");
    target.tv_era = (TextView) finder.castView(view, R.id.tv_era, "field 'tv_era'");
    view = (View) finder.findRequiredView(source, R.id.tv_era_image, "field 'iv_era_image'");
    target.iv_era_image = (ImageView) finder.castView(view, R.id.tv_era_image, "field 'iv_era_image'");
    view = (View) finder.findRequiredView(source, R.id.tv_lindja_e_diellit, "field 'tv_lindja_e_diellit'");
    target.tv_lindja_e_diellit = (TextView) finder.castView(view, R.id.tv_lindja_e_diellit, "field 'tv_lindja_e_diellit'");
    view = (View) finder.findRequiredView(source, R.id.tv_lindja_e_diellit_image, "field 'iv_lindja_e_diellit_image'");
    target.iv_lindja_e_diellit_image = (ImageView) finder.castView(view, R.id.tv_lindja_e_diellit_image, "field 'iv_lindja_e_diellit_image'");
    view = (View) finder.findRequiredView(source, R.id.tv_perendimi_e_diellit, "field 'tv_perendimi_e_diellit'");
    target.tv_perendimi_e_diellit = (TextView) finder.castView(view, R.id.tv_perendimi_e_diellit, "field 'tv_perendimi_e_diellit'");
    view = (View) finder.findRequiredView(source, R.id.tv_perendimi_e_diellit_image, "field 'iv_perendimi_e_diellit_image'");
    target.iv_perendimi_e_diellit_image = (ImageView) finder.castView(view, R.id.tv_perendimi_e_diellit_image, "field 'iv_perendimi_e_diellit_image'");
    view = (View) finder.findRequiredView(source, R.id.iv_moti_image, "field 'iv_moti_image'");
    // SimpleDraweeView is Fresco's image view; MotiFragment loads its picture with setImageURI
    // from the weather response.
    target.iv_moti_image = (SimpleDraweeView) finder.castView(view, R.id.iv_moti_image, "field 'iv_moti_image'");
    view = (View) finder.findRequiredView(source, R.id.rv_moti_gjate_diteve, "field 'rv_moti_gjate_diteve'");
    // Both RecyclerViews are bound here without adapters or layout managers; MotiFragment.init
    // supplies those.
    target.rv_moti_gjate_diteve = (RecyclerView) finder.castView(view, R.id.rv_moti_gjate_diteve, "field 'rv_moti_gjate_diteve'");
    view = (View) finder.findRequiredView(source, R.id.rlv_suggestion, "field 'rlv_suggestion'");
    target.rlv_suggestion = (RecyclerView) finder.castView(view, R.id.rlv_suggestion, "field 'rlv_suggestion'");
    view = (View) finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = (ImageView) finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = (View) finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = (ImageView) finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = (View) finder.findRequiredView(source, R.id.bt_action, "field 'bt_action'");
    target.bt_action = (Button) finder.castView(view, R.id.bt_action, "field 'bt_action'");
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment drops its references to the
   * old view hierarchy. Any access to these fields after this call throws NullPointerException
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.tv_moti_tjeter = null;
    target.iv_moti_tjeter_underline = null;
    target.tv_place = null;
    target.tv_celcius = null;
    target.tv_era = null;
    target.iv_era_image = null;
    target.tv_lindja_e_diellit = null;
    target.iv_lindja_e_diellit_image = null;
    target.tv_perendimi_e_diellit = null;
    target.iv_perendimi_e_diellit_image = null;
    target.iv_moti_image = null;
    target.rv_moti_gjate_diteve = null;
    target.rlv_suggestion = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
  }
}
