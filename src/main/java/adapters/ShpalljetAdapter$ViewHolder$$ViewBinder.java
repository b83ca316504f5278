/*
 * Connects the six views of one listing row to the fields of a ShpalljetAdapter.ViewHolder, and
 * releases them again. bind finds each view by its resource id inside the source view, casts it to
 * the field's type and stores it on the target. unbind clears the same fields. The quoted field
 * names are used only in the finder's error text.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

public class ShpalljetAdapter$ViewHolder$$ViewBinder<T extends ShpalljetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids makes bind throw instead
   * of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shpallje_thumb, "field 'shpallje_thumb'");
    target.shpallje_thumb = finder.castView(view, R.id.shpallje_thumb, "field 'shpallje_thumb'");
    view = finder.findRequiredView(source, R.id.brand_name_textview, "field 'brant_name_textview'");
    target.brant_name_textview = finder.castView(view, R.id.brand_name_textview, "field 'brant_name_textview'");
    view = finder.findRequiredView(source, R.id.model_name_textview, "field 'model_name_textview'");
    target.model_name_textview = finder.castView(view, R.id.model_name_textview, "field 'model_name_textview'");
    view = finder.findRequiredView(source, R.id.price_name_textview, "field 'price_name_textview'");
    target.price_name_textview = finder.castView(view, R.id.price_name_textview, "field 'price_name_textview'");
    view = finder.findRequiredView(source, R.id.qyteti_textview, "field 'qyteti_textview'");
    target.qyteti_textview = finder.castView(view, R.id.qyteti_textview, "field 'qyteti_textview'");
    view = finder.findRequiredView(source, R.id.tx_urgjent, "field 'tx_urgjent'");
    target.tx_urgjent = finder.castView(view, R.id.tx_urgjent, "field 'tx_urgjent'");
  }

  /**
   * Nulls all six fields, which must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.shpallje_thumb = null;
    target.brant_name_textview = null;
    target.model_name_textview = null;
    target.price_name_textview = null;
    target.qyteti_textview = null;
    target.tx_urgjent = null;
  }
}
