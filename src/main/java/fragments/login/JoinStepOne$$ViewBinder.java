/*
 * Connects JoinStepOne's first name, last name and birthday fields and its next button to the
 * views with matching ids, and unbind nulls all four fields.
 */
package fragments.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.R;

public class JoinStepOne$$ViewBinder<T extends JoinStepOne> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once, naming the field, if the layout lacks that id, so all four views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.met_first_name, "field 'met_first_name'");
    target.met_first_name = finder.castView(view, R.id.met_first_name, "field 'met_first_name'");
    view = finder.findRequiredView(source, R.id.met_last_name, "field 'met_last_name'");
    target.met_last_name = finder.castView(view, R.id.met_last_name, "field 'met_last_name'");
    view = finder.findRequiredView(source, R.id.met_birthday, "field 'met_birthday'");
    target.met_birthday = finder.castView(view, R.id.met_birthday, "field 'met_birthday'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the old view tree.
    target.met_first_name = null;
    target.met_last_name = null;
    target.met_birthday = null;
    target.iv_next = null;
  }
}
