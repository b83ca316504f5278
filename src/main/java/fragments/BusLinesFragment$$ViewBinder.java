/*
 * Looks up each bound view of the bus-lines fragment by id in the inflated layout, casts it to the
 * field's declared type and stores it on the fragment; unbind sets the same seventeen fields back
 * to null. The Finder's required lookup throws when an id is not found, so binding fails at once
 * rather than leaving a field null. bind must run before the fragment reads any of these fields,
 * and after unbind every one of them is null until bind runs again.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;

import brilalor.com.R;

public class BusLinesFragment$$ViewBinder<T extends BusLinesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the layout root passed to ButterKnife.bind, here the fragment's inflated content.
   * The text given with each call names the field in the error raised when that view is absent or
   * has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view only carries each lookup into the cast that follows it. Each id is
    // handled on its own, so the order of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.rv_bus_lines, "field 'rv_bus_lines'");
    target.rv_bus_lines = finder.castView(view, R.id.rv_bus_lines, "field 'rv_bus_lines'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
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
    view = finder.findRequiredView(source, R.id.et_bus_nga, "field 'et_bus_nga'");
    target.et_bus_nga = finder.castView(view, R.id.et_bus_nga, "field 'et_bus_nga'");
    view = finder.findRequiredView(source, R.id.et_bus_ne, "field 'et_bus_ne'");
    target.et_bus_ne = finder.castView(view, R.id.et_bus_ne, "field 'et_bus_ne'");
    view = finder.findRequiredView(source, R.id.iv_bus_search, "field 'iv_bus_search'");
    target.iv_bus_search = finder.castView(view, R.id.iv_bus_search, "field 'iv_bus_search'");
    view = finder.findRequiredView(source, R.id.prl_bus_search_holder, "field 'prl_bus_search_holder'");
    target.prl_bus_search_holder = finder.castView(view, R.id.prl_bus_search_holder, "field 'prl_bus_search_holder'");
    view = finder.findRequiredView(source, R.id.ll_bus_tags_holder, "field 'll_bus_tags_holder'");
    target.ll_bus_tags_holder = finder.castView(view, R.id.ll_bus_tags_holder, "field 'll_bus_tags_holder'");
    view = finder.findRequiredView(source, R.id.nukKaLinjaTxt, "field 'nukKaLinjaTxt'");
    target.nukKaLinjaTxt = finder.castView(view, R.id.nukKaLinjaTxt, "field 'nukKaLinjaTxt'");
    view = finder.findRequiredView(source, R.id.njejtLinjaTxt, "field 'njejtLinjaTxt'");
    target.njejtLinjaTxt = finder.castView(view, R.id.njejtLinjaTxt, "field 'njejtLinjaTxt'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tag_group'");
    target.tag_group = finder.castView(view, R.id.tag_group, "field 'tag_group'");
  }

  /**
   * Drops every view reference held by the target. A field read after this is null until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.rv_bus_lines = null;
    target.bottomLine = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.et_bus_nga = null;
    target.et_bus_ne = null;
    target.iv_bus_search = null;
    target.prl_bus_search_holder = null;
    target.ll_bus_tags_holder = null;
    target.nukKaLinjaTxt = null;
    target.njejtLinjaTxt = null;
    target.fab = null;
    target.tag_group = null;
  }
}
