/*
 * Binds JoinStepFour's code field and next button to its layout by id, and unbind sets both back
 * to null so the fragment holds no views after teardown.
 */
package fragments.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.R;

public class JoinStepFour$$ViewBinder<T extends JoinStepFour> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view stops binding here with an error naming met_enter_code.
    view = finder.findRequiredView(source, R.id.met_enter_code, "field 'met_enter_code'");
    target.met_enter_code = finder.castView(view, R.id.met_enter_code, "field 'met_enter_code'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
  }

  @Override
  public void unbind(T target) {
    target.met_enter_code = null;
    target.iv_next = null;
  }
}
