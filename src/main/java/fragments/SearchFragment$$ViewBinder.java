/*
 * Copies views from an inflated layout into the target fragment's fields, and later clears them.
 * bind looks up each required view by resource id through the supplied finder, casts it to the
 * field's declared type and assigns it. The description string names the field in the finder's
 * failure when a view is missing or of the wrong type. unbind nulls the same thirteen fields, so
 * bind must run before any of them is read and no field is used after unbind.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.tagview.TagView;

import brilalor.com.R;

public class SearchFragment$$ViewBinder<T extends fragments.SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local is reused for every lookup, and each field is set right after its own lookup. No
   * pair depends on another, so the order only follows the field list, and a missing view stops
   * binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id, field and description stay in step with the @Bind annotation on the same field in
    // the fragment. Changing a layout id means changing all three here and that annotation.
    view = finder.findRequiredView(source, R.id.shpallje_recycler, "field 'shpalljeRecycler'");
    target.shpalljeRecycler = finder.castView(view, R.id.shpallje_recycler, "field 'shpalljeRecycler'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tagview'");
    target.tagview = finder.castView(view, R.id.tag_group, "field 'tagview'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prl_title_holder'");
    target.prl_title_holder = finder.castView(view, R.id.prl_title_holder, "field 'prl_title_holder'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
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
    view = finder.findRequiredView(source, R.id.ll_rendit_holder, "field 'll_rendit_holder'");
    target.ll_rendit_holder = finder.castView(view, R.id.ll_rendit_holder, "field 'll_rendit_holder'");
    view = finder.findRequiredView(source, R.id.tv_sipas_rendesise, "field 'tv_sipas_rendesise'");
    target.tv_sipas_rendesise = finder.castView(view, R.id.tv_sipas_rendesise, "field 'tv_sipas_rendesise'");
    view = finder.findRequiredView(source, R.id.tv_sipas_dates, "field 'tv_sipas_dates'");
    target.tv_sipas_dates = finder.castView(view, R.id.tv_sipas_dates, "field 'tv_sipas_dates'");
    view = finder.findRequiredView(source, R.id.brilalor_button, "field 'brilalor_button'");
    target.brilalor_button = finder.castView(view, R.id.brilalor_button, "field 'brilalor_button'");
  }

  /**
   * Clears exactly the fields that bind assigned and leaves the fragment's other state alone.
   * After this call, any code still reading these fields through the fragment gets null.
   */
  @Override public void unbind(T target) {
    target.shpalljeRecycler = null;
    target.tagview = null;
    target.prl_title_holder = null;
    target.prl_holder = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.ll_rendit_holder = null;
    target.tv_sipas_rendesise = null;
    target.tv_sipas_dates = null;
    target.brilalor_button = null;
  }
}
