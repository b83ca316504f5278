/*
 * Connects VideoFragment to its inflated layout. bind looks up each required view by id in the
 * source, casts it to the type of the matching target field and stores it. For the views that
 * carry a click handler, it also sets a debounced listener that calls the target method. unbind
 * undoes only the field part, setting those fields back to null, so bind must run before the
 * fragment touches any view field.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

/**
 * The type parameter lets one binder serve VideoFragment and its subclasses. It writes the fields
 * and calls the click methods directly, so those members cannot be private in VideoFragment.
 */
public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view handed in by the fragment, and the finder decides how lookups run
   * on it. findRequiredView throws when an id is absent, and castView throws when a view is not of
   * the field's type; the quoted description goes into that error, naming the field and method
   * concerned. Steps run top to bottom, so an early failure leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The texture view is both stored and made tappable: a tap calls showControls to bring the
    // playback controls back.
    view = finder.findRequiredView(source, R.id.video_texture, "field 'textureView' and method 'showControls'");
    target.textureView = finder.castView(view, R.id.video_texture, "field 'textureView'");
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run the re-enable step it posts, so a quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showControls();
      }
    });
    view = finder.findRequiredView(source, R.id.video_recyclerview, "field 'videoRecyclerview'");
    target.videoRecyclerview = finder.castView(view, R.id.video_recyclerview, "field 'videoRecyclerview'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prl_title_holder'");
    target.prl_title_holder = finder.castView(view, R.id.prl_title_holder, "field 'prl_title_holder'");
    // Tapping the dimming background closes the quality chooser through hideVideoQuality.
    view = finder.findRequiredView(source, R.id.dissmissable_background, "field 'dissmissable_background' and method 'hideVideoQuality'");
    target.dissmissable_background = finder.castView(view, R.id.dissmissable_background, "field 'dissmissable_background'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideVideoQuality();
      }
    });
    view = finder.findRequiredView(source, R.id.controls_holder, "field 'controls_holder'");
    target.controls_holder = finder.castView(view, R.id.controls_holder, "field 'controls_holder'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = finder.findRequiredView(source, R.id.name_underline, "field 'name_underline'");
    target.name_underline = finder.castView(view, R.id.name_underline, "field 'name_underline'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'bt_action'");
    target.bt_action = finder.castView(view, R.id.bt_action, "field 'bt_action'");
    // The play button both fills its field and toggles playback through playPauseVideo.
    view = finder.findRequiredView(source, R.id.play_pause_button, "field 'play_pause_button' and method 'playPauseVideo'");
    target.play_pause_button = finder.castView(view, R.id.play_pause_button, "field 'play_pause_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPauseVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.epizodet_title, "field 'epizodet_title'");
    target.epizodet_title = finder.castView(view, R.id.epizodet_title, "field 'epizodet_title'");
    view = finder.findRequiredView(source, R.id.current_time, "field 'current_time'");
    target.current_time = finder.castView(view, R.id.current_time, "field 'current_time'");
    // Tapping the current quality label opens the chooser built from the fetched sources.
    view = finder.findRequiredView(source, R.id.video_quality_textview, "field 'video_quality_textview' and method 'showQualityChooser'");
    target.video_quality_textview = finder.castView(view, R.id.video_quality_textview, "field 'video_quality_textview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQualityChooser();
      }
    });
    view = finder.findRequiredView(source, R.id.full_time, "field 'full_time'");
    target.full_time = finder.castView(view, R.id.full_time, "field 'full_time'");
    view = finder.findRequiredView(source, R.id.view_count, "field 'view_count'");
    target.view_count = finder.castView(view, R.id.view_count, "field 'view_count'");
    view = finder.findRequiredView(source, R.id.likes_count, "field 'likes_count'");
    target.likes_count = finder.castView(view, R.id.likes_count, "field 'likes_count'");
    view = finder.findRequiredView(source, R.id.video_name, "field 'video_name'");
    target.video_name = finder.castView(view, R.id.video_name, "field 'video_name'");
    view = finder.findRequiredView(source, R.id.video_seekbar, "field 'video_seekbar'");
    target.video_seekbar = finder.castView(view, R.id.video_seekbar, "field 'video_seekbar'");
    view = finder.findRequiredView(source, R.id.video_header, "field 'video_header'");
    target.video_header = finder.castView(view, R.id.video_header, "field 'video_header'");
    view = finder.findRequiredView(source, R.id.video_quality_holder, "field 'video_quality_holder'");
    target.video_quality_holder = finder.castView(view, R.id.video_quality_holder, "field 'video_quality_holder'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
    // The full-screen button is looked up only for its listener; the fragment keeps no field for
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fullscree_ib, "method 'startFullScreenActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFullScreenActivity();
      }
    });
  }

  /**
   * Clears the 24 view fields that bind filled so the fragment stops holding the old views; the
   * click listeners stay on those views.
   */
  @Override
  public void unbind(T target) {
    target.textureView = null;
    target.videoRecyclerview = null;
    target.prl_holder = null;
    target.prl_title_holder = null;
    target.dissmissable_background = null;
    target.controls_holder = null;
    target.iv_menu = null;
    target.name_underline = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.play_pause_button = null;
    target.epizodet_title = null;
    target.current_time = null;
    target.video_quality_textview = null;
    target.full_time = null;
    target.view_count = null;
    target.likes_count = null;
    target.video_name = null;
    target.video_seekbar = null;
    target.video_header = null;
    target.video_quality_holder = null;
    target.bottomLine = null;
  }
}
