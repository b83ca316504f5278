/*
 * Binds the six views of the password-reset layout to RiktheFjalkalimin's fields and clears them
 * on unbind. Each field is found with findRequiredView and then cast to its declared type, so a
 * missing id or a view of the wrong type fails during bind, not later.
 */
package fragments.login;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

/**
 * The generic bound lets one binder serve RiktheFjalkalimin and any subclass of it.
 */
public class RiktheFjalkalimin$$ViewBinder<T extends RiktheFjalkalimin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names in the quoted descriptions differ from the ids in letter case. The
    // descriptions name the Java field, not the resource.
    view = finder.findRequiredView(source, R.id.rikthetxt, "field 'riktheTxt'");
    target.riktheTxt = finder.<TextView>castView(view, R.id.rikthetxt, "field 'riktheTxt'");
    view = finder.findRequiredView(source, R.id.rikthetxt2, "field 'riktheTxt2'");
    target.riktheTxt2 = finder.<TextView>castView(view, R.id.rikthetxt2, "field 'riktheTxt2'");
    view = finder.findRequiredView(source, R.id.getEmail, "field 'getEmail'");
    target.getEmail = finder.<EditText>castView(view, R.id.getEmail, "field 'getEmail'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.<ImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.riktheBtn, "field 'riktheBtn'");
    target.riktheBtn = finder.<Button>castView(view, R.id.riktheBtn, "field 'riktheBtn'");
    view = finder.findRequiredView(source, R.id.resetLayout, "field 'resetLayout'");
    // The layout root is bound as a PercentRelativeLayout, so the view with this id must be that
    // class or a subclass of it.
    target.resetLayout = finder.<PercentRelativeLayout>castView(view, R.id.resetLayout, "field 'resetLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to the views of the destroyed
    // layout.
    target.riktheTxt = null;
    target.riktheTxt2 = null;
    target.getEmail = null;
    target.iv_back = null;
    target.riktheBtn = null;
    target.resetLayout = null;
  }
}
