/*
 * Wires each view field of a SignUpFragment to the view with the matching resource id in the
 * inflated layout, and clears those fields again in unbind. bind looks up every id through the
 * Finder against the source object, casts the view to the field's type and assigns it. unbind sets
 * the same ten fields back to null so the fragment no longer holds the views.
 */
package fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.R;

/**
 * The type parameter lets one binder serve SignUpFragment or any subclass, since every assignment
 * goes through target.
 */
public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails, naming the
   * field in the quoted text, if the view is absent. castView then converts the view to the
   * field's declared type, which is inferred from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.met_email, "field 'met_email'");
    target.met_email = finder.castView(view, R.id.met_email, "field 'met_email'");
    view = finder.findRequiredView(source, R.id.met_password, "field 'met_password'");
    target.met_password = finder.castView(view, R.id.met_password, "field 'met_password'");
    view = finder.findRequiredView(source, R.id.bt_join_brilalor, "field 'bt_join_brilalor'");
    target.bt_join_brilalor = finder.castView(view, R.id.bt_join_brilalor, "field 'bt_join_brilalor'");
    view = finder.findRequiredView(source, R.id.bt_sign_in, "field 'bt_sign_in'");
    target.bt_sign_in = finder.castView(view, R.id.bt_sign_in, "field 'bt_sign_in'");
    view = finder.findRequiredView(source, R.id.bt_sign_in_with_fb, "field 'bt_sign_in_with_fb'");
    target.bt_sign_in_with_fb = finder.castView(view, R.id.bt_sign_in_with_fb, "field 'bt_sign_in_with_fb'");
    view = finder.findRequiredView(source, R.id.tv_forgot, "field 'tv_forgot'");
    target.tv_forgot = finder.castView(view, R.id.tv_forgot, "field 'tv_forgot'");
    // button_facebook is declared as the Facebook SDK LoginButton, so the view with this id in the
    // layout must be one or the cast step fails.
    view = finder.findRequiredView(source, R.id.button_facebook, "field 'button_facebook'");
    target.button_facebook = finder.castView(view, R.id.button_facebook, "field 'button_facebook'");
    view = finder.findRequiredView(source, R.id.skipLogin, "field 'skipLogin'");
    target.skipLogin = finder.castView(view, R.id.skipLogin, "field 'skipLogin'");
    view = finder.findRequiredView(source, R.id.eulaTxt, "field 'eulaTxt'");
    target.eulaTxt = finder.castView(view, R.id.eulaTxt, "field 'eulaTxt'");
    view = finder.findRequiredView(source, R.id.privacyTxt, "field 'privacyTxt'");
    target.privacyTxt = finder.castView(view, R.id.privacyTxt, "field 'privacyTxt'");
  }

  /**
   * The fragment's code reads these fields without null checks, so none of them may be used after
   * this runs.
   */
  @Override public void unbind(T target) {
    target.met_email = null;
    target.met_password = null;
    target.bt_join_brilalor = null;
    target.bt_sign_in = null;
    target.bt_sign_in_with_fb = null;
    target.tv_forgot = null;
    target.button_facebook = null;
    target.skipLogin = null;
    target.eulaTxt = null;
    target.privacyTxt = null;
  }
}
