/*
 * Connects a PostoVeturaFragment to its inflated layout. bind looks up each required view by
 * resource id inside source, casts it to the type of the matching field and stores it on the
 * target. For clickable views it also installs a DebouncingOnClickListener that forwards the tap
 * to one or more of the fragment's handler methods. unbind sets every bound field back to null.
 * bind must run after the layout exists and before any bound field is read; the fragment calls it
 * through ButterKnife.bind in onCreateView and onViewCreated, and calls unbind through
 * ButterKnife.unbind in onDestroyView.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

/**
 * Generic in T so the same binder also serves subclasses of PostoVeturaFragment; the field writes
 * below need those fields to be visible from this package.
 */
public class PostoVeturaFragment$$ViewBinder<T extends PostoVeturaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when the id is missing from
   * source, and castView fails the same way when the view's class does not match the field type. A
   * layout change that drops or retypes one of these views therefore breaks binding at once, not
   * at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached to whatever view it
    // holds at that moment, so a lookup must stay directly above its setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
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
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    // The upload button runs two handlers in order: openPicturePicker starts the picker, then
    // onClick runs, and onClick's switch has no case for this id.
    view = finder.findRequiredView(source, R.id.upload_pictures, "field 'uploadPictures', method 'openPicturePicker', and method 'onClick'");
    target.uploadPictures = finder.castView(view, R.id.upload_pictures, "field 'uploadPictures'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished dispatching, so a double tap does not run the handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openPicturePicker();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    target.titulliShpalljes = finder.castView(view, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    view = finder.findRequiredView(source, R.id.lloji_shpalljes, "field 'llojiShpalljes' and method 'onClick'");
    target.llojiShpalljes = finder.castView(view, R.id.lloji_shpalljes, "field 'llojiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The make field also runs two handlers: openModeletFragment opens the make list, and onClick,
    // which has no case for R.id.lloji, does nothing further.
    view = finder.findRequiredView(source, R.id.lloji, "field 'lloji', method 'openModeletFragment', and method 'onClick'");
    target.lloji = finder.castView(view, R.id.lloji, "field 'lloji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openModeletFragment();
        target.onClick(p0);
      }
    });
    // From here down to the plate field, each choice field forwards only to onClick, whose switch
    // picks the CarOptionsFragment type by view id.
    view = finder.findRequiredView(source, R.id.modeli_shpalljes, "field 'modeliShpalljes' and method 'onClick'");
    target.modeliShpalljes = finder.castView(view, R.id.modeli_shpalljes, "field 'modeliShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viti, "field 'viti' and method 'onClick'");
    target.viti = finder.castView(view, R.id.viti, "field 'viti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kilometrazha, "field 'kilometrazha' and method 'onClick'");
    target.kilometrazha = finder.castView(view, R.id.kilometrazha, "field 'kilometrazha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lenda_djegse, "field 'lendaDjegse' and method 'onClick'");
    target.lendaDjegse = finder.castView(view, R.id.lenda_djegse, "field 'lendaDjegse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.marrshi, "field 'marrshi' and method 'onClick'");
    target.marrshi = finder.castView(view, R.id.marrshi, "field 'marrshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.targat, "field 'targat' and method 'onClick'");
    target.targat = finder.castView(view, R.id.targat, "field 'targat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    target.cmimiShpalljes = finder.castView(view, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    // The three round check buttons do not go through onClick; each calls its own toggle method,
    // which flips a boolean and swaps the drawable.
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
    view = finder.findRequiredView(source, R.id.email_shpalljes, "field 'emailShpalljes'");
    target.emailShpalljes = finder.castView(view, R.id.email_shpalljes, "field 'emailShpalljes'");
    view = finder.findRequiredView(source, R.id.mos_shfaq_email, "field 'mosShfaqEmail' and method 'checkMosShfaqEmail'");
    target.mosShfaqEmail = finder.castView(view, R.id.mos_shfaq_email, "field 'mosShfaqEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkMosShfaqEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.shteti_shpalljes, "field 'shtetiShpalljes' and method 'onClick'");
    target.shtetiShpalljes = finder.castView(view, R.id.shteti_shpalljes, "field 'shtetiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rajoni_shpalljes, "field 'rajoniShpalljes' and method 'onClick'");
    target.rajoniShpalljes = finder.castView(view, R.id.rajoni_shpalljes, "field 'rajoniShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    target.telefoniShpalljes = finder.castView(view, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    // The post button calls onClick first, which has no case for this id, and then postoShpalljen,
    // which validates and sends the form.
    view = finder.findRequiredView(source, R.id.posto_shpalljen, "field 'postoShpalljen', method 'onClick', and method 'postoShpalljen'");
    target.postoShpalljen = finder.castView(view, R.id.posto_shpalljen, "field 'postoShpalljen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
        target.postoShpalljen();
      }
    });
    // The currency label opens the currency picker dialog rather than an options fragment.
    view = finder.findRequiredView(source, R.id.currency_textview, "field 'cuirrencyTextView' and method 'showCategoryPicker'");
    target.cuirrencyTextView = finder.castView(view, R.id.currency_textview, "field 'cuirrencyTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showCategoryPicker();
      }
    });
    // The remaining views are only stored; the photo pager, indicator and the two holders are
    // switched between in code, and scrollHolder is the container checkFields walks.
    view = finder.findRequiredView(source, R.id.postoVeturatLinear, "field 'postoVeturatLinear'");
    target.postoVeturatLinear = finder.castView(view, R.id.postoVeturatLinear, "field 'postoVeturatLinear'");
    view = finder.findRequiredView(source, R.id.images_vp, "field 'imagesVp'");
    target.imagesVp = finder.castView(view, R.id.images_vp, "field 'imagesVp'");
    view = finder.findRequiredView(source, R.id.indicator_holder, "field 'indicatorHolder'");
    target.indicatorHolder = finder.castView(view, R.id.indicator_holder, "field 'indicatorHolder'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.place_holder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.pager_holder, "field 'pagerHolder'");
    target.pagerHolder = finder.castView(view, R.id.pager_holder, "field 'pagerHolder'");
    view = finder.findRequiredView(source, R.id.scroll_holder, "field 'scrollHolder'");
    target.scrollHolder = finder.castView(view, R.id.scroll_holder, "field 'scrollHolder'");
  }

  /**
   * After this runs, any code that still reads these fields, such as an upload callback finishing
   * later, gets null.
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
    target.uploadPictures = null;
    target.titulliShpalljes = null;
    target.llojiShpalljes = null;
    target.lloji = null;
    target.modeliShpalljes = null;
    target.viti = null;
    target.kilometrazha = null;
    target.lendaDjegse = null;
    target.marrshi = null;
    target.targat = null;
    target.cmimiShpalljes = null;
    target.marreveshjeCheck = null;
    target.urgjenteCheck = null;
    target.pershkrimiShpalljes = null;
    target.emailShpalljes = null;
    target.mosShfaqEmail = null;
    target.shtetiShpalljes = null;
    target.rajoniShpalljes = null;
    target.telefoniShpalljes = null;
    target.postoShpalljen = null;
    target.cuirrencyTextView = null;
    target.postoVeturatLinear = null;
    target.imagesVp = null;
    target.indicatorHolder = null;
    target.placeHolder = null;
    target.pagerHolder = null;
    target.scrollHolder = null;
  }
}
