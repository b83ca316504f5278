/*
 * Connects the job-posting form layout to a PostoPuneFragment. bind runs once per view hierarchy.
 * It finds every view by id, casts it to the type of the matching field, and stores it on the
 * target. For views that react to taps, it also attaches a listener that calls one of the
 * fragment's handler methods. unbind clears the same fields, so the fragment stops holding views
 * from a hierarchy that is being torn down.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

/**
 * The type parameter lets the same binder fill PostoPuneFragment or any subclass of it, since it
 * only writes fields the base class declares.
 */
public class PostoPuneFragment$$ViewBinder<T extends fragments.PostoPuneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then assigns it,
    // so a listener attached after an assignment goes to the view that was just found.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field in that error. A layout missing any of these ids therefore fails at bind time, not
    // later at first use.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    // castView casts the found view to the field's declared type, here ImageView. If the layout
    // puts a different widget under this id, binding fails with the same description.
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    target.prlMenuBackHolder = finder.castView(view, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    target.ivBrilalorLogo = finder.castView(view, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'btAction'");
    target.btAction = finder.castView(view, R.id.bt_action, "field 'btAction'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prlTitleHolder'");
    target.prlTitleHolder = finder.castView(view, R.id.prl_title_holder, "field 'prlTitleHolder'");
    // The description names both the field and the click method, so a missing view reports which
    // handler could not be wired.
    view = finder.findRequiredView(source, R.id.upload_pictures, "field 'uploadPictures' and method 'openPicturePicker'");
    target.uploadPictures = finder.castView(view, R.id.upload_pictures, "field 'uploadPictures'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // opens the picture picker only once. setOnClickListener replaces any earlier listener, so
    // binding the same view twice still leaves one listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPicturePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    target.titulliShpalljes = finder.castView(view, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    view = finder.findRequiredView(source, R.id.kompania, "field 'kompania'");
    target.kompania = finder.castView(view, R.id.kompania, "field 'kompania'");
    // The category, type, country and region fields are EditTexts that open a selection screen on
    // tap instead of taking typed text.
    view = finder.findRequiredView(source, R.id.kategoria_shpalljes, "field 'kategoriaShpalljes' and method 'selectKategoria'");
    target.kategoriaShpalljes = finder.castView(view, R.id.kategoria_shpalljes, "field 'kategoriaShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKategoria();
      }
    });
    view = finder.findRequiredView(source, R.id.lloji_shpalljes, "field 'llojiShpalljes' and method 'selectLloji'");
    target.llojiShpalljes = finder.castView(view, R.id.lloji_shpalljes, "field 'llojiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLloji();
      }
    });
    // A tap on the expiry-date field opens a date dialog through showCalendarDialog.
    view = finder.findRequiredView(source, R.id.data_skadimit, "field 'dataSkadimit' and method 'showCalendarDialog'");
    target.dataSkadimit = finder.castView(view, R.id.data_skadimit, "field 'dataSkadimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalendarDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.rroga, "field 'rroga'");
    target.rroga = finder.castView(view, R.id.rroga, "field 'rroga'");
    // The currency label is wired to showCategoryPicker, which shows the currency picker, not a
    // category list.
    view = finder.findRequiredView(source, R.id.currency_textview, "field 'currencyTextview' and method 'showCategoryPicker'");
    target.currencyTextview = finder.castView(view, R.id.currency_textview, "field 'currencyTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCategoryPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    target.pershkrimiShpalljes = finder.castView(view, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    view = finder.findRequiredView(source, R.id.email_shpalljes, "field 'emailShpalljes'");
    target.emailShpalljes = finder.castView(view, R.id.email_shpalljes, "field 'emailShpalljes'");
    // This button toggles whether the email is hidden, through checkMosShfaqEmail, which also
    // swaps the button's background.
    view = finder.findRequiredView(source, R.id.mos_shfaq_email, "field 'mosShfaqEmail' and method 'checkMosShfaqEmail'");
    target.mosShfaqEmail = finder.castView(view, R.id.mos_shfaq_email, "field 'mosShfaqEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMosShfaqEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.shteti_shpalljes, "field 'shtetiShpalljes' and method 'selectShteti'");
    target.shtetiShpalljes = finder.castView(view, R.id.shteti_shpalljes, "field 'shtetiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShteti();
      }
    });
    // The region handler opens its list only after a country is stored, so it may only show a
    // message.
    view = finder.findRequiredView(source, R.id.rajoni_shpalljes, "field 'rajoniShpalljes' and method 'selectRajoni'");
    target.rajoniShpalljes = finder.castView(view, R.id.rajoni_shpalljes, "field 'rajoniShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRajoni();
      }
    });
    view = finder.findRequiredView(source, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    target.telefoniShpalljes = finder.castView(view, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    // The submit button's click runs validation and, if that passes, the upload. Debouncing here
    // stops a fast double tap from sending the posting twice.
    view = finder.findRequiredView(source, R.id.posto_shpalljen, "field 'postoShpalljen' and method 'postoShpalljen'");
    target.postoShpalljen = finder.castView(view, R.id.posto_shpalljen, "field 'postoShpalljen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postoShpalljen();
      }
    });
    // scroll_holder is the container whose direct children checkFields walks to find empty inputs,
    // so its child order sets which empty field is reported first.
    view = finder.findRequiredView(source, R.id.scroll_holder, "field 'scroll_holder'");
    target.scroll_holder = finder.castView(view, R.id.scroll_holder, "field 'scroll_holder'");
    view = finder.findRequiredView(source, R.id.images_vp, "field 'imagesVp'");
    target.imagesVp = finder.castView(view, R.id.images_vp, "field 'imagesVp'");
    view = finder.findRequiredView(source, R.id.indicator_holder, "field 'indicatorHolder'");
    target.indicatorHolder = finder.castView(view, R.id.indicator_holder, "field 'indicatorHolder'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.place_holder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.pager_holder, "field 'pagerHolder'");
    target.pagerHolder = finder.castView(view, R.id.pager_holder, "field 'pagerHolder'");
    // postoPuneLinear is the root the fragment gives a tap listener that hides the soft keyboard.
    view = finder.findRequiredView(source, R.id.postoPuneLinear, "field 'postoPuneLinear'");
    target.postoPuneLinear = finder.castView(view, R.id.postoPuneLinear, "field 'postoPuneLinear'");
  }

  /**
   * Called from the fragment's onDestroyView. After it runs every bound field is null, so code
   * that runs later, such as a delayed network callback, must not read these views.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, one assignment per field bound above,
    // so a field added to bind needs a matching line here.
    target.ivMenu = null;
    target.tvTitle = null;
    target.prlHolder = null;
    target.ivBack = null;
    target.prlMenuBackHolder = null;
    target.ivBrilalorLogo = null;
    target.etSearch = null;
    target.btAction = null;
    target.prlTitleHolder = null;
    target.uploadPictures = null;
    target.titulliShpalljes = null;
    target.kompania = null;
    target.kategoriaShpalljes = null;
    target.llojiShpalljes = null;
    target.dataSkadimit = null;
    target.rroga = null;
    target.currencyTextview = null;
    target.pershkrimiShpalljes = null;
    target.emailShpalljes = null;
    target.mosShfaqEmail = null;
    target.shtetiShpalljes = null;
    target.rajoniShpalljes = null;
    target.telefoniShpalljes = null;
    target.postoShpalljen = null;
    target.scroll_holder = null;
    target.imagesVp = null;
    target.indicatorHolder = null;
    target.placeHolder = null;
    target.pagerHolder = null;
    // No listeners are removed here. They stay on the views, which are discarded along with their
    // hierarchy.
    target.postoPuneLinear = null;
  }
}
