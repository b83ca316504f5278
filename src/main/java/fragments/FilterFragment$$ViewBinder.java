/*
 * Connects FilterFragment's view fields to the inflated layout: bind looks up each id in source
 * through the finder, casts it to the field's type and stores it, and unbind clears the same nine
 * fields. FilterFragment triggers bind through ButterKnife.bind in onViewCreated, and its fields
 * are usable only after that.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    target.filter_recyclerview = finder.castView(view, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'bt_action' and method 'applyFilter'");
    target.bt_action = finder.castView(view, R.id.bt_action, "field 'bt_action'");
    // The listener goes onto bt_action now, before view is reused for the next lookup;
    // DebouncingOnClickListener ignores clicks that come too soon after one it handled, so a
    // double tap runs applyFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.applyFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.clearBtn, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.clearBtn, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on bt_action stays attached to
    // that view.
    target.filter_recyclerview = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.prl_holder = null;
    target.clearBtn = null;
    target.bottomLine = null;
  }
}
