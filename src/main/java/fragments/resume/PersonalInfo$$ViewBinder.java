/*
 * Connects a PersonalInfo fragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it on the target. It also attaches click
 * listeners that forward to the fragment's handlers. unbind nulls all thirteen fields that bind
 * set, and the fragment's async callbacks test those fields for null before touching views.
 */
package fragments.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

public class PersonalInfo$$ViewBinder<T extends PersonalInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onClick'");
    target.ivUserPic = finder.castView(view, R.id.iv_user_pic, "field 'ivUserPic'");
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled. The picture and both gender buttons all call the same onClick, which tells
    // them apart by the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.emri_edittext, "field 'emriEdittext'");
    target.emriEdittext = finder.castView(view, R.id.emri_edittext, "field 'emriEdittext'");
    view = finder.findRequiredView(source, R.id.mbiemri_edittext, "field 'mbiemriEdittext'");
    target.mbiemriEdittext = finder.castView(view, R.id.mbiemri_edittext, "field 'mbiemriEdittext'");
    view = finder.findRequiredView(source, R.id.email_edittext, "field 'emailEdittext'");
    target.emailEdittext = finder.castView(view, R.id.email_edittext, "field 'emailEdittext'");
    view = finder.findRequiredView(source, R.id.shteti_edittext, "field 'shtetiEdittext'");
    target.shtetiEdittext = finder.castView(view, R.id.shteti_edittext, "field 'shtetiEdittext'");
    view = finder.findRequiredView(source, R.id.qyteti_edittext, "field 'qytetiEdittext'");
    target.qytetiEdittext = finder.castView(view, R.id.qyteti_edittext, "field 'qytetiEdittext'");
    view = finder.findRequiredView(source, R.id.telefoni_edittext, "field 'telefoniEdittext'");
    target.telefoniEdittext = finder.castView(view, R.id.telefoni_edittext, "field 'telefoniEdittext'");
    view = finder.findRequiredView(source, R.id.datlindja_edittext, "field 'datlindjaEdittext' and method 'setDataSkadimit'");
    target.datlindjaEdittext = finder.castView(view, R.id.datlindja_edittext, "field 'datlindjaEdittext'");
    // A click on the birth date field opens the date picker through setDataSkadimit, which takes
    // no view argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setDataSkadimit();
        }
      });
    view = finder.findRequiredView(source, R.id.po_check, "field 'femerCheck' and method 'onClick'");
    target.femerCheck = finder.castView(view, R.id.po_check, "field 'femerCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jo_check, "field 'mashkullCheck' and method 'onClick'");
    target.mashkullCheck = finder.castView(view, R.id.jo_check, "field 'mashkullCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.numri_personal_edittext, "field 'numriPersonalEdittext'");
    target.numriPersonalEdittext = finder.castView(view, R.id.numri_personal_edittext, "field 'numriPersonalEdittext'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.field_holder, "field 'fieldHolder'");
    target.fieldHolder = finder.castView(view, R.id.field_holder, "field 'fieldHolder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets a network response that arrives after the view is destroyed see null and
    // skip its view updates, as getPersonalInfo and uploadImages do.
    target.ivUserPic = null;
    target.emriEdittext = null;
    target.mbiemriEdittext = null;
    target.emailEdittext = null;
    target.shtetiEdittext = null;
    target.qytetiEdittext = null;
    target.telefoniEdittext = null;
    target.datlindjaEdittext = null;
    target.femerCheck = null;
    target.mashkullCheck = null;
    target.numriPersonalEdittext = null;
    target.textView = null;
    target.fieldHolder = null;
  }
}
