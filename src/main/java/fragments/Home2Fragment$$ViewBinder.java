/*
 * Copies view references from an inflated layout into the fields of a Home2Fragment, and clears
 * them again. bind walks a fixed list of resource IDs. For each ID it asks the Finder for the view
 * under source, casts it to the declared type of the matching field and assigns it to target.
 * unbind sets the same fields back to null, so the fragment stops holding views once its layout is
 * released. bind must run before any code reads these fields, and unbind only after the last such
 * read; otherwise that read sees null.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;

import brilalor.com.R;

/**
 * Typed on T extends Home2Fragment, so the same binder also fills subclasses of the fragment. It
 * writes the fields directly. That only compiles because they are not private and this class sits
 * in the same package as the fragment.
 */
public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches; from Home2Fragment it is the view returned by inflate
   * in onCreateView. Lookups run in field order. The first ID that is missing, or whose view has
   * the wrong type, stops bind with an exception, and fields after it stay unset. The quoted
   * string in each call is only a label the Finder puts into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; it holds the untyped view only until the next line casts
    // and stores it.
    View view;
    // Each pair follows one pattern. findRequiredView fetches the view by ID and fails instead of
    // returning null. castView then converts it to the field's declared type, here RecyclerView,
    // using the same ID and label in its own error. Adding a field means adding both lines here
    // and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.gjirafaproducts_recycler, "field 'gjirafaproducts_recycler'");
    target.gjirafaproducts_recycler = finder.castView(view, R.id.gjirafaproducts_recycler, "field 'gjirafaproducts_recycler'");
    // castView takes its result type from the assignment, so the same call yields an
    // AVLoadingIndicatorView here and a RecyclerView above; a layout view of another class makes
    // this line fail.
    view = finder.findRequiredView(source, R.id.home_loader, "field 'home_loader'");
    target.home_loader = finder.castView(view, R.id.home_loader, "field 'home_loader'");
    view = finder.findRequiredView(source, R.id.headLajmet_recycler, "field 'headLajmet_recycler'");
    target.headLajmet_recycler = finder.castView(view, R.id.headLajmet_recycler, "field 'headLajmet_recycler'");
    // The indicator is cast to RecyclerViewIndicator. The fragment later attaches it to
    // headLajmet_recycler, so both lookups must succeed for that setup to work.
    view = finder.findRequiredView(source, R.id.headLajmetIndicator, "field 'headLajmetIndicator'");
    target.headLajmetIndicator = finder.castView(view, R.id.headLajmetIndicator, "field 'headLajmetIndicator'");
    view = finder.findRequiredView(source, R.id.lajmetRecycler, "field 'lajmetRecycler'");
    target.lajmetRecycler = finder.castView(view, R.id.lajmetRecycler, "field 'lajmetRecycler'");
    view = finder.findRequiredView(source, R.id.gjVideoHeader, "field 'gjVideoHeader'");
    target.gjVideoHeader = finder.castView(view, R.id.gjVideoHeader, "field 'gjVideoHeader'");
    view = finder.findRequiredView(source, R.id.headGjvideos_recycler, "field 'headGjvideos_recycler'");
    target.headGjvideos_recycler = finder.castView(view, R.id.headGjvideos_recycler, "field 'headGjvideos_recycler'");
    view = finder.findRequiredView(source, R.id.headGjvideosIndicator, "field 'headGjvideosIndicator'");
    target.headGjvideosIndicator = finder.castView(view, R.id.headGjvideosIndicator, "field 'headGjvideosIndicator'");
    view = finder.findRequiredView(source, R.id.gjvideosRecycler, "field 'gjvideosRecycler'");
    target.gjvideosRecycler = finder.castView(view, R.id.gjvideosRecycler, "field 'gjvideosRecycler'");
    view = finder.findRequiredView(source, R.id.gj50Header, "field 'gj50Header'");
    target.gj50Header = finder.castView(view, R.id.gj50Header, "field 'gj50Header'");
    view = finder.findRequiredView(source, R.id.headGj50_recycler, "field 'headGj50_recycler'");
    target.headGj50_recycler = finder.castView(view, R.id.headGj50_recycler, "field 'headGj50_recycler'");
    view = finder.findRequiredView(source, R.id.headGj50Indicator, "field 'headGj50Indicator'");
    target.headGj50Indicator = finder.castView(view, R.id.headGj50Indicator, "field 'headGj50Indicator'");
    view = finder.findRequiredView(source, R.id.gj50Recycler, "field 'gj50Recycler'");
    target.gj50Recycler = finder.castView(view, R.id.gj50Recycler, "field 'gj50Recycler'");
    view = finder.findRequiredView(source, R.id.gjMallHeader, "field 'gjMallHeader'");
    target.gjMallHeader = finder.castView(view, R.id.gjMallHeader, "field 'gjMallHeader'");
    view = finder.findRequiredView(source, R.id.headGjmall_recycler, "field 'headGjmall_recycler'");
    target.headGjmall_recycler = finder.castView(view, R.id.headGjmall_recycler, "field 'headGjmall_recycler'");
    view = finder.findRequiredView(source, R.id.headGjmallIndicator, "field 'headGjmallIndicator'");
    target.headGjmallIndicator = finder.castView(view, R.id.headGjmallIndicator, "field 'headGjmallIndicator'");
    view = finder.findRequiredView(source, R.id.gjmallRecycler, "field 'gjmallRecycler'");
    target.gjmallRecycler = finder.castView(view, R.id.gjmallRecycler, "field 'gjmallRecycler'");
    // veturatRecycler and the three lists after it are the rows that setupShpalljet fills. Each is
    // looked up separately, so one missing ID stops bind before the later ones are assigned.
    view = finder.findRequiredView(source, R.id.veturatRecycler, "field 'veturatRecycler'");
    target.veturatRecycler = finder.castView(view, R.id.veturatRecycler, "field 'veturatRecycler'");
    view = finder.findRequiredView(source, R.id.celulareRecycler, "field 'celulareRecycler'");
    target.celulareRecycler = finder.castView(view, R.id.celulareRecycler, "field 'celulareRecycler'");
    view = finder.findRequiredView(source, R.id.puneRecycler, "field 'puneRecycler'");
    target.puneRecycler = finder.castView(view, R.id.puneRecycler, "field 'puneRecycler'");
    view = finder.findRequiredView(source, R.id.patundshmeriRecycler, "field 'patundshmeriRecycler'");
    target.patundshmeriRecycler = finder.castView(view, R.id.patundshmeriRecycler, "field 'patundshmeriRecycler'");
    view = finder.findRequiredView(source, R.id.gjpikbizRecycler, "field 'gjpikbizRecycler'");
    target.gjpikbizRecycler = finder.castView(view, R.id.gjpikbizRecycler, "field 'gjpikbizRecycler'");
    view = finder.findRequiredView(source, R.id.gjBizHeader, "field 'gjBizHeader'");
    target.gjBizHeader = finder.castView(view, R.id.gjBizHeader, "field 'gjBizHeader'");
    // loaderLayout must be a ConstraintLayout in the layout file; a view of another layout class
    // passes findRequiredView but fails castView.
    view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
    target.loaderLayout = finder.castView(view, R.id.loaderLayout, "field 'loaderLayout'");
    view = finder.findRequiredView(source, R.id.motiTxt, "field 'motiTxt'");
    target.motiTxt = finder.castView(view, R.id.motiTxt, "field 'motiTxt'");
    view = finder.findRequiredView(source, R.id.motiIcon, "field 'motiIcon'");
    target.motiIcon = finder.castView(view, R.id.motiIcon, "field 'motiIcon'");
    view = finder.findRequiredView(source, R.id.homeLinjatRecycler, "field 'homeLinjatRecycler'");
    target.homeLinjatRecycler = finder.castView(view, R.id.homeLinjatRecycler, "field 'homeLinjatRecycler'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.menu_icon, "field 'menu_icon'");
    target.menu_icon = finder.castView(view, R.id.menu_icon, "field 'menu_icon'");
    view = finder.findRequiredView(source, R.id.linjatLayout, "field 'linjatLayout'");
    target.linjatLayout = finder.castView(view, R.id.linjatLayout, "field 'linjatLayout'");
    view = finder.findRequiredView(source, R.id.motiLayout, "field 'motiLayout'");
    target.motiLayout = finder.castView(view, R.id.motiLayout, "field 'motiLayout'");
    view = finder.findRequiredView(source, R.id.readMore, "field 'readMore'");
    target.readMore = finder.castView(view, R.id.readMore, "field 'readMore'");
    // okBtn and readMore belong to the notice inside cookieHolder; the fragment hides cookieHolder
    // once okBtn has stored the choice.
    view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
    view = finder.findRequiredView(source, R.id.cookieHolder, "field 'cookieHolder'");
    target.cookieHolder = finder.castView(view, R.id.cookieHolder, "field 'cookieHolder'");
    view = finder.findRequiredView(source, R.id.veturatHeader, "field 'veturatHeader'");
    target.veturatHeader = finder.castView(view, R.id.veturatHeader, "field 'veturatHeader'");
    view = finder.findRequiredView(source, R.id.celulareHeader, "field 'celulareHeader'");
    target.celulareHeader = finder.castView(view, R.id.celulareHeader, "field 'celulareHeader'");
    view = finder.findRequiredView(source, R.id.patundshmeriHeader, "field 'patundshmeriHeader'");
    target.patundshmeriHeader = finder.castView(view, R.id.patundshmeriHeader, "field 'patundshmeriHeader'");
    view = finder.findRequiredView(source, R.id.puneHeader, "field 'puneHeader'");
    target.puneHeader = finder.castView(view, R.id.puneHeader, "field 'puneHeader'");
    // Each more…Layout is a clickable row and each more…Txt is its label. The fragment sets
    // listeners on the layouts and fonts on the labels, so both halves of every pair are needed.
    view = finder.findRequiredView(source, R.id.moreLajmeLayout, "field 'moreLajmeLayout'");
    target.moreLajmeLayout = finder.castView(view, R.id.moreLajmeLayout, "field 'moreLajmeLayout'");
    view = finder.findRequiredView(source, R.id.moreLajmeTxt, "field 'moreLajmeTxt'");
    target.moreLajmeTxt = finder.castView(view, R.id.moreLajmeTxt, "field 'moreLajmeTxt'");
    view = finder.findRequiredView(source, R.id.moreVideosLayout, "field 'moreVideosLayout'");
    target.moreVideosLayout = finder.castView(view, R.id.moreVideosLayout, "field 'moreVideosLayout'");
    view = finder.findRequiredView(source, R.id.moreVideosTxt, "field 'moreVideosTxt'");
    target.moreVideosTxt = finder.castView(view, R.id.moreVideosTxt, "field 'moreVideosTxt'");
    view = finder.findRequiredView(source, R.id.more50Layout, "field 'more50Layout'");
    target.more50Layout = finder.castView(view, R.id.more50Layout, "field 'more50Layout'");
    view = finder.findRequiredView(source, R.id.more50Txt, "field 'more50Txt'");
    target.more50Txt = finder.castView(view, R.id.more50Txt, "field 'more50Txt'");
    view = finder.findRequiredView(source, R.id.moreMallLayout, "field 'moreMallLayout'");
    target.moreMallLayout = finder.castView(view, R.id.moreMallLayout, "field 'moreMallLayout'");
    view = finder.findRequiredView(source, R.id.moreMallTxt, "field 'moreMallTxt'");
    target.moreMallTxt = finder.castView(view, R.id.moreMallTxt, "field 'moreMallTxt'");
    view = finder.findRequiredView(source, R.id.moreBizLayout, "field 'moreBizLayout'");
    target.moreBizLayout = finder.castView(view, R.id.moreBizLayout, "field 'moreBizLayout'");
    view = finder.findRequiredView(source, R.id.moreBizTxt, "field 'moreBizTxt'");
    target.moreBizTxt = finder.castView(view, R.id.moreBizTxt, "field 'moreBizTxt'");
    view = finder.findRequiredView(source, R.id.veturaTxt, "field 'veturaTxt'");
    target.veturaTxt = finder.castView(view, R.id.veturaTxt, "field 'veturaTxt'");
    view = finder.findRequiredView(source, R.id.punTxt, "field 'punTxt'");
    target.punTxt = finder.castView(view, R.id.punTxt, "field 'punTxt'");
    view = finder.findRequiredView(source, R.id.celTxt, "field 'celTxt'");
    target.celTxt = finder.castView(view, R.id.celTxt, "field 'celTxt'");
    view = finder.findRequiredView(source, R.id.patundTxt, "field 'patundTxt'");
    target.patundTxt = finder.castView(view, R.id.patundTxt, "field 'patundTxt'");
    view = finder.findRequiredView(source, R.id.postTxt, "field 'postTxt'");
    target.postTxt = finder.castView(view, R.id.postTxt, "field 'postTxt'");
    view = finder.findRequiredView(source, R.id.postoShpallje, "field 'postoShpallje'");
    target.postoShpallje = finder.castView(view, R.id.postoShpallje, "field 'postoShpallje'");
    // Here the ID and the field name differ: the view with ID lajmetHeader goes into lajmetTitle.
    // The label names the field, so an error from this pair mentions lajmetTitle, while the layout
    // only has lajmetHeader.
    view = finder.findRequiredView(source, R.id.lajmetHeader, "field 'lajmetTitle'");
    target.lajmetTitle = finder.castView(view, R.id.lajmetHeader, "field 'lajmetTitle'");
    view = finder.findRequiredView(source, R.id.linjaTxt, "field 'linjaTxt'");
    target.linjaTxt = finder.castView(view, R.id.linjaTxt, "field 'linjaTxt'");
    view = finder.findRequiredView(source, R.id.shpalljetTitle, "field 'shpalljetTitle'");
    target.shpalljetTitle = finder.castView(view, R.id.shpalljetTitle, "field 'shpalljetTitle'");
    // Last lookup. homeSwiperefresh is assigned only if every lookup above it succeeded, and the
    // fragment uses it in sets and after every homepage load.
    view = finder.findRequiredView(source, R.id.homeSwiperefresh, "field 'homeSwiperefresh'");
    target.homeSwiperefresh = finder.castView(view, R.id.homeSwiperefresh, "field 'homeSwiperefresh'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order. It does not detach
   * listeners or adapters; it only drops the fragment's references. Code that runs after unbind
   * and touches these fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    // This list must stay in step with bind: a field bound there but left out here keeps pointing
    // at the old view after unbind.
    target.gjirafaproducts_recycler = null;
    target.home_loader = null;
    target.headLajmet_recycler = null;
    target.headLajmetIndicator = null;
    target.lajmetRecycler = null;
    target.gjVideoHeader = null;
    target.headGjvideos_recycler = null;
    target.headGjvideosIndicator = null;
    target.gjvideosRecycler = null;
    target.gj50Header = null;
    target.headGj50_recycler = null;
    target.headGj50Indicator = null;
    target.gj50Recycler = null;
    target.gjMallHeader = null;
    target.headGjmall_recycler = null;
    target.headGjmallIndicator = null;
    target.gjmallRecycler = null;
    target.veturatRecycler = null;
    target.celulareRecycler = null;
    target.puneRecycler = null;
    target.patundshmeriRecycler = null;
    target.gjpikbizRecycler = null;
    target.gjBizHeader = null;
    target.loaderLayout = null;
    target.motiTxt = null;
    target.motiIcon = null;
    target.homeLinjatRecycler = null;
    target.searchEditText = null;
    target.menu_icon = null;
    target.linjatLayout = null;
    target.motiLayout = null;
    target.readMore = null;
    target.okBtn = null;
    target.cookieHolder = null;
    target.veturatHeader = null;
    target.celulareHeader = null;
    target.patundshmeriHeader = null;
    target.puneHeader = null;
    target.moreLajmeLayout = null;
    target.moreLajmeTxt = null;
    target.moreVideosLayout = null;
    target.moreVideosTxt = null;
    target.more50Layout = null;
    target.more50Txt = null;
    target.moreMallLayout = null;
    target.moreMallTxt = null;
    target.moreBizLayout = null;
    target.moreBizTxt = null;
    target.veturaTxt = null;
    target.punTxt = null;
    target.celTxt = null;
    target.patundTxt = null;
    target.postTxt = null;
    target.postoShpallje = null;
    target.lajmetTitle = null;
    target.linjaTxt = null;
    target.shpalljetTitle = null;
    target.homeSwiperefresh = null;
  }
}
