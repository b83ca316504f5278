/*
 * Binds JoinStepThree's phone number field and next button by id, and unbind clears both
 * references.
 */
package fragments.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.R;

public class JoinStepThree$$ViewBinder<T extends JoinStepThree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an error naming met_phone_number if the layout has no such view, and
    // castView then gives the view the field's type.
    view = finder.findRequiredView(source, R.id.met_phone_number, "field 'met_phone_number'");
    target.met_phone_number = finder.castView(view, R.id.met_phone_number, "field 'met_phone_number'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
  }

  @Override
  public void unbind(T target) {
    target.met_phone_number = null;
    target.iv_next = null;
  }
}
