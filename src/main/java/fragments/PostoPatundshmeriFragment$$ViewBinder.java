/*
 * Binds each view field of PostoPatundshmeriFragment to its view in the layout by resource ID,
 * attaches click handlers to the tappable views, and clears those fields again on unbind. bind
 * handles each field the same way: findRequiredView looks the ID up in source, and castView
 * converts the result to the field's declared type. Where a view also has a handler, a
 * DebouncingOnClickListener is set that forwards the click to a method on the fragment. unbind
 * nulls the same fields that bind assigned, so the fragment keeps no view references after its
 * view is gone. The fragment's ButterKnife.bind and ButterKnife.unbind calls, in onCreateView,
 * onViewCreated and onDestroyView, are what reach these two methods.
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
 * The type bound T extends PostoPatundshmeriFragment lets this binder also serve subclasses.
 * Fields are assigned directly on target, so every bound field in the fragment must stay
 * non-private.
 */
public class PostoPatundshmeriFragment$$ViewBinder<T extends PostoPatundshmeriFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view that the fragment passes in, and finder resolves each ID
   * against it. The quoted description string in each call goes into the error that the finder
   * raises when an ID is missing or the view has the wrong type. That message names the field, and
   * also the method where a handler depends on the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is a scratch variable reused for every lookup. Each binding is a lookup followed by a
    // typed cast into the matching field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The header views (title, menu, back, logo, search, action button and the holders) are
    // required like the form fields. A layout without any one of them fails here, before any form
    // logic runs.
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
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    // This view carries both a field and a click method, so the description names both. A missing
    // view then reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.select_location, "field 'selectLocation' and method 'selectLocation'");
    target.selectLocation = finder.castView(view, R.id.select_location, "field 'selectLocation'");
    // The debouncing listener ignores further clicks until the current one has been handled. A
    // quick double tap therefore does not open the map, a picker or an upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so that the anonymous listener can capture it. The listener keeps a
        // reference to the fragment for as long as the view holds the listener.
        target.selectLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_pictures, "field 'uploadPictures' and method 'openPicturePicker'");
    target.uploadPictures = finder.castView(view, R.id.upload_pictures, "field 'uploadPictures'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openPicturePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    target.titulliShpalljes = finder.castView(view, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    // The clicks on lloji, kategoria, shteti and rajoni each open an option list. The edit texts
    // act as tappable display fields rather than as free typing.
    view = finder.findRequiredView(source, R.id.lloji_shpalljes, "field 'llojiShpalljes' and method 'selectLLojishpalljes'");
    target.llojiShpalljes = finder.castView(view, R.id.lloji_shpalljes, "field 'llojiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectLLojishpalljes();
      }
    });
    view = finder.findRequiredView(source, R.id.kategoria_shpalljes, "field 'kategoriaShpalljes' and method 'selectKategoria'");
    target.kategoriaShpalljes = finder.castView(view, R.id.kategoria_shpalljes, "field 'kategoriaShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectKategoria();
      }
    });
    view = finder.findRequiredView(source, R.id.kuadratura, "field 'kuadratura'");
    target.kuadratura = finder.castView(view, R.id.kuadratura, "field 'kuadratura'");
    view = finder.findRequiredView(source, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    target.cmimiShpalljes = finder.castView(view, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    // The three check buttons (marreveshje, urgjente, mos_shfaq_email) each toggle a boolean in
    // the fragment and swap the button's drawable.
    view = finder.findRequiredView(source, R.id.marreveshje_check, "field 'marreveshjeCheck' and method 'checkMarreveshje'");
    target.marreveshjeCheck = finder.castView(view, R.id.marreveshje_check, "field 'marreveshjeCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkMarreveshje();
      }
    });
    view = finder.findRequiredView(source, R.id.urgjente_check, "field 'urgjenteCheck' and method 'checkUrgjente'");
    target.urgjenteCheck = finder.castView(view, R.id.urgjente_check, "field 'urgjenteCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkUrgjente();
      }
    });
    view = finder.findRequiredView(source, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    target.pershkrimiShpalljes = finder.castView(view, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    view = finder.findRequiredView(source, R.id.mos_shfaq_email, "field 'mosShfaqEmail' and method 'checkMosShfaqEmail'");
    target.mosShfaqEmail = finder.castView(view, R.id.mos_shfaq_email, "field 'mosShfaqEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkMosShfaqEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.shteti_shpalljes, "field 'shtetiShpalljes' and method 'selectShteti'");
    target.shtetiShpalljes = finder.castView(view, R.id.shteti_shpalljes, "field 'shtetiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectShteti();
      }
    });
    view = finder.findRequiredView(source, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    target.telefoniShpalljes = finder.castView(view, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    // The posting button shares its name with the submit method it triggers. That method validates
    // the form and then sends it.
    view = finder.findRequiredView(source, R.id.posto_shpalljen, "field 'postoShpalljen' and method 'postoShpalljen'");
    target.postoShpalljen = finder.castView(view, R.id.posto_shpalljen, "field 'postoShpalljen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postoShpalljen();
      }
    });
    view = finder.findRequiredView(source, R.id.nr_dhoma, "field 'nrDhoma'");
    target.nrDhoma = finder.castView(view, R.id.nr_dhoma, "field 'nrDhoma'");
    view = finder.findRequiredView(source, R.id.scroll_holder, "field 'scroll_holder'");
    target.scroll_holder = finder.castView(view, R.id.scroll_holder, "field 'scroll_holder'");
    // The currency text view's click goes to showCategoryPicker. In the fragment, that method
    // opens the currency choice dialog.
    view = finder.findRequiredView(source, R.id.currency_textview, "field 'currencyTextview' and method 'showCategoryPicker'");
    target.currencyTextview = finder.castView(view, R.id.currency_textview, "field 'currencyTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showCategoryPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.email_shpalljes, "field 'emailShpalljes'");
    target.emailShpalljes = finder.castView(view, R.id.email_shpalljes, "field 'emailShpalljes'");
    view = finder.findRequiredView(source, R.id.rajoni_shpalljes, "field 'rajoniShpalljes' and method 'selectRajoni'");
    target.rajoniShpalljes = finder.castView(view, R.id.rajoni_shpalljes, "field 'rajoniShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectRajoni();
      }
    });
    // The pager, its indicator row, the placeholder and the pager holder are the photo area. The
    // fragment toggles visibility between placeHolder and pagerHolder depending on whether photos
    // exist.
    view = finder.findRequiredView(source, R.id.images_vp, "field 'imagesVp'");
    target.imagesVp = finder.castView(view, R.id.images_vp, "field 'imagesVp'");
    view = finder.findRequiredView(source, R.id.indicator_holder, "field 'indicatorHolder'");
    target.indicatorHolder = finder.castView(view, R.id.indicator_holder, "field 'indicatorHolder'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.place_holder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.pager_holder, "field 'pagerHolder'");
    target.pagerHolder = finder.castView(view, R.id.pager_holder, "field 'pagerHolder'");
    view = finder.findRequiredView(source, R.id.postoPatLinear, "field 'postoPatLinear'");
    target.postoPatLinear = finder.castView(view, R.id.postoPatLinear, "field 'postoPatLinear'");
  }

  /**
   * unbind clears all 33 fields that bind set, in the same order. The click listeners are not
   * detached here; they remain on the view objects themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivMenu = null;
    target.ivBack = null;
    target.prlMenuBackHolder = null;
    target.ivBrilalorLogo = null;
    target.etSearch = null;
    target.btAction = null;
    target.prlTitleHolder = null;
    target.prlHolder = null;
    target.selectLocation = null;
    target.uploadPictures = null;
    target.titulliShpalljes = null;
    target.llojiShpalljes = null;
    target.kategoriaShpalljes = null;
    target.kuadratura = null;
    target.cmimiShpalljes = null;
    target.marreveshjeCheck = null;
    target.urgjenteCheck = null;
    target.pershkrimiShpalljes = null;
    target.mosShfaqEmail = null;
    target.shtetiShpalljes = null;
    target.telefoniShpalljes = null;
    target.postoShpalljen = null;
    target.nrDhoma = null;
    target.scroll_holder = null;
    target.currencyTextview = null;
    target.emailShpalljes = null;
    target.rajoniShpalljes = null;
    target.imagesVp = null;
    target.indicatorHolder = null;
    target.placeHolder = null;
    target.pagerHolder = null;
    target.postoPatLinear = null;
  }
}
