/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view by id
 * in the given source, casts it to the field's declared type and stores it on the target. For the
 * clickable views it also installs a listener that forwards the click to a method on the target.
 * unbind clears the same twelve fields, so the two methods must be kept in step whenever a binding
 * is added or removed.
 */
package fragments.resume;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

/**
 * To bind views to fields
 * Ky klas është një implementim me të cilin e lidhim layoutin me klasën
 */

public class AftesiteFragment$$ViewBinder<T extends AftesiteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the source, and the description string
   * names the missing field in that failure, so the inflated layout must contain every id used
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aftesite_edittext, "field 'aftesiteEdittext'");
    target.aftesiteEdittext = finder.castView(view, R.id.aftesite_edittext, "field 'aftesiteEdittext'");
    view = finder.findRequiredView(source, R.id.interesat_edittext, "field 'interesatEdittext'");
    target.interesatEdittext = finder.castView(view, R.id.interesat_edittext, "field 'interesatEdittext'");
    view = finder.findRequiredView(source, R.id.referencat_edittext, "field 'referencatEdittext'");
    target.referencatEdittext = finder.castView(view, R.id.referencat_edittext, "field 'referencatEdittext'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // po_check, jo_check and skadon_check all route to the same onClick, which tells them apart by
    // view id; a new id routed here also needs a matching case in that switch.
    view = finder.findRequiredView(source, R.id.po_check, "field 'poCheck' and method 'onClick'");
    target.poCheck = finder.castView(view, R.id.po_check, "field 'poCheck'");
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not open two dialogs or add two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.jo_check, "field 'joCheck' and method 'onClick'");
    target.joCheck = finder.castView(view, R.id.jo_check, "field 'joCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // showCategoryPicker returns without showing anything until the fragment has received its
    // category list from the server.
    view = finder.findRequiredView(source, R.id.kategoria_patentit, "field 'kategoriaPatentit' and method 'showCategoryPicker'");
    target.kategoriaPatentit = finder.castView(view, R.id.kategoria_patentit, "field 'kategoriaPatentit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showCategoryPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.skadon_check, "field 'skadonCheck' and method 'onClick'");
    target.skadonCheck = finder.castView(view, R.id.skadon_check, "field 'skadonCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // setDataSkadimit opens a date dialog and writes the chosen date into this same field.
    view = finder.findRequiredView(source, R.id.data_skadimit, "field 'dataSkadimit' and method 'setDataSkadimit'");
    target.dataSkadimit = finder.castView(view, R.id.data_skadimit, "field 'dataSkadimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setDataSkadimit();
      }
    });
    view = finder.findRequiredView(source, R.id.gjuhet_holder, "field 'gjuhetHolder'");
    target.gjuhetHolder = finder.castView(view, R.id.gjuhet_holder, "field 'gjuhetHolder'");
    // Each tap appends one empty language row to gjuhetHolder.
    view = finder.findRequiredView(source, R.id.shto_button, "field 'shtoButton' and method 'shtoGjuhe'");
    target.shtoButton = finder.castView(view, R.id.shto_button, "field 'shtoButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shtoGjuhe();
      }
    });
    view = finder.findRequiredView(source, R.id.kategoria_holder, "field 'kategoriaHolder'");
    target.kategoriaHolder = finder.castView(view, R.id.kategoria_holder, "field 'kategoriaHolder'");
  }

  /**
   * Runs when the fragment's view is destroyed; nulling the fields lets the old view hierarchy be
   * released, so code that uses them after this point must check for null.
   */
  @Override public void unbind(T target) {
    target.aftesiteEdittext = null;
    target.interesatEdittext = null;
    target.referencatEdittext = null;
    target.textView = null;
    target.poCheck = null;
    target.joCheck = null;
    target.kategoriaPatentit = null;
    target.skadonCheck = null;
    target.dataSkadimit = null;
    target.gjuhetHolder = null;
    target.shtoButton = null;
    target.kategoriaHolder = null;
  }
}
