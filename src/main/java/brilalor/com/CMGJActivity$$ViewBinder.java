/*
 * Binds CMGJActivity's parent layout, list and close icon to the views with the matching ids.
 * findRequiredView fails when an id is absent, and castView casts the view to the field's type.
 * unbind clears the three fields so the activity no longer holds those views.
 */
package brilalor.com;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class CMGJActivity$$ViewBinder<T extends brilalor.com.CMGJActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.rv_cmgj, "field 'rv_cmgj'");
    target.rv_cmgj = finder.castView(view, R.id.rv_cmgj, "field 'rv_cmgj'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
    target.rv_cmgj = null;
    target.iv_close = null;
  }
}
