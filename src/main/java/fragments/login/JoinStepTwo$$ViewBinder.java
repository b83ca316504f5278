/*
 * Binds the four views of the JoinStepTwo layout to the target's fields and clears them on unbind.
 * Each field is found with findRequiredView and then cast to its declared type, so a missing id or
 * a wrong view type fails during bind, not later.
 */
package fragments.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.R;

/**
 * Works for any subclass of JoinStepTwo, so the same binder serves every fragment that extends it.
 */
public class JoinStepTwo$$ViewBinder<T extends JoinStepTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed only so that a lookup or cast failure can name the field it
    // was filling.
    view = finder.findRequiredView(source, R.id.met_email, "field 'met_email'");
    target.met_email = finder.<MaterialEditText>castView(view, R.id.met_email, "field 'met_email'");
    view = finder.findRequiredView(source, R.id.met_password, "field 'met_password'");
    target.met_password = finder.<MaterialEditText>castView(view, R.id.met_password, "field 'met_password'");
    view = finder.findRequiredView(source, R.id.met_confirm_password, "field 'met_confirm_password'");
    target.met_confirm_password = finder.<MaterialEditText>castView(view, R.id.met_confirm_password, "field 'met_confirm_password'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.<ImageView>castView(view, R.id.iv_next, "field 'iv_next'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to the views of the destroyed
    // layout.
    target.met_email = null;
    target.met_password = null;
    target.met_confirm_password = null;
    target.iv_next = null;
  }
}
