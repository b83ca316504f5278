/*
 * Connects MainActivity's ten view fields to the inflated layout for ButterKnife, and later clears
 * them again. bind looks up each view by its resource id through the Finder and casts it to the
 * field's declared type. unbind sets the same fields back to null so the activity no longer holds
 * its views. The list of fields here has to match the @Bind fields in MainActivity one for one.
 */
package brilalor.com;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends brilalor.com.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails during
   * binding, with the quoted field name in the message, instead of leaving a null field for later
   * code. castView relies on the generic return type matching the target field, so an id that
   * points to a view of another class fails at the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, brilalor.com.R.id.left_menu_drawer, "field 'left_menu_drawer'");
    target.left_menu_drawer = finder.castView(view, brilalor.com.R.id.left_menu_drawer, "field 'left_menu_drawer'");
    view = finder.findRequiredView(source, brilalor.com.R.id.main_fragment_container, "field 'main_fragment_container'");
    target.main_fragment_container = finder.castView(view, brilalor.com.R.id.main_fragment_container, "field 'main_fragment_container'");
    view = finder.findRequiredView(source, brilalor.com.R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, brilalor.com.R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, brilalor.com.R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, brilalor.com.R.id.loader, "field 'loader'");
    view = finder.findRequiredView(source, brilalor.com.R.id.rl_loader_holder, "field 'rl_loader_holder'");
    target.rl_loader_holder = finder.castView(view, brilalor.com.R.id.rl_loader_holder, "field 'rl_loader_holder'");
    view = finder.findRequiredView(source, brilalor.com.R.id.iv_loader, "field 'iv_loader'");
    target.iv_loader = finder.castView(view, brilalor.com.R.id.iv_loader, "field 'iv_loader'");
    view = finder.findRequiredView(source, brilalor.com.R.id.verifyBar, "field 'verifyBar'");
    target.verifyBar = finder.castView(view, brilalor.com.R.id.verifyBar, "field 'verifyBar'");
    view = finder.findRequiredView(source, brilalor.com.R.id.closeButton, "field 'closeButton'");
    target.closeButton = finder.castView(view, brilalor.com.R.id.closeButton, "field 'closeButton'");
    view = finder.findRequiredView(source, brilalor.com.R.id.dergoEmailBtn, "field 'dergoEmailBtn'");
    target.dergoEmailBtn = finder.castView(view, brilalor.com.R.id.dergoEmailBtn, "field 'dergoEmailBtn'");
    view = finder.findRequiredView(source, brilalor.com.R.id.verifyemailTxt, "field 'verifyemailTxt'");
    target.verifyemailTxt = finder.castView(view, brilalor.com.R.id.verifyemailTxt, "field 'verifyemailTxt'");
  }

  /**
   * Nulls exactly the fields that bind set; after this, any code that reads them on the target
   * sees null.
   */
  @Override public void unbind(T target) {
    target.left_menu_drawer = null;
    target.main_fragment_container = null;
    target.prl_holder = null;
    target.loader = null;
    target.rl_loader_holder = null;
    target.iv_loader = null;
    target.verifyBar = null;
    target.closeButton = null;
    target.dergoEmailBtn = null;
    target.verifyemailTxt = null;
  }
}
