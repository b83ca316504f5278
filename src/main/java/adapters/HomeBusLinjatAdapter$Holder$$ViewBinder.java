/*
 * Links HomeBusLinjatAdapter.Holder's three TextView fields to the views with matching ids. bind
 * looks up each required view in the source and casts it into the target field, and unbind clears
 * those fields.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeBusLinjatAdapter$Holder$$ViewBinder<T extends HomeBusLinjatAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nisjaTxt, "field 'nisjaTxt'");
    target.nisjaTxt = finder.castView(view, R.id.nisjaTxt, "field 'nisjaTxt'");
    view = finder.findRequiredView(source, R.id.destinacioniTxt, "field 'destinacioniTxt'");
    target.destinacioniTxt = finder.castView(view, R.id.destinacioniTxt, "field 'destinacioniTxt'");
    view = finder.findRequiredView(source, R.id.oraNisjesTxt, "field 'oraNisjesTxt'");
    target.oraNisjesTxt = finder.castView(view, R.id.oraNisjesTxt, "field 'oraNisjesTxt'");
  }

  @Override
  public void unbind(T target) {
    target.nisjaTxt = null;
    target.destinacioniTxt = null;
    target.oraNisjesTxt = null;
  }
}
