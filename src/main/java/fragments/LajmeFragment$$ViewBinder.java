/*
 * Connects the eight view fields of LajmeFragment to views in an inflated layout, and lets go of
 * them again. bind looks up each view by resource ID inside source, casts it to the field's
 * declared type and assigns it to the target. The quoted field name is what the library reports if
 * a required view is absent. unbind sets the same eight fields back to null, so the fragment no
 * longer holds the views once its layout is gone.
 */
package fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class LajmeFragment$$ViewBinder<T extends LajmeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast, so a layout view of the wrong class fails during bind
    // rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.rv_lajme, "field 'rv_lajme'");
    target.rv_lajme = finder.castView(view, R.id.rv_lajme, "field 'rv_lajme'");
    view = finder.findRequiredView(source, R.id.rv_lajme_kategori, "field 'rv_lajme_kategori'");
    target.rv_lajme_kategori = finder.castView(view, R.id.rv_lajme_kategori, "field 'rv_lajme_kategori'");
    view = finder.findRequiredView(source, R.id.bt_countries, "field 'bt_countries'");
    target.bt_countries = finder.castView(view, R.id.bt_countries, "field 'bt_countries'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'bt_action'");
    target.bt_action = finder.castView(view, R.id.bt_action, "field 'bt_action'");
  }

  @Override public void unbind(T target) {
    target.rv_lajme = null;
    target.rv_lajme_kategori = null;
    target.bt_countries = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
  }
}
