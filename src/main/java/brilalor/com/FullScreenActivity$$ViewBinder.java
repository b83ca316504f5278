/*
 * Binds FullScreenActivity's video surface, control bar, time labels, seek bar and play button to
 * their view ids, and attaches click handlers. The play button calls playPauseVideo and the
 * full-screen button calls exitFullscreen. Each goes through a DebouncingOnClickListener, which
 * drops repeated clicks arriving in quick succession. A missing view fails binding at once, naming
 * the field or method that needed it.
 */
package brilalor.com;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FullScreenActivity$$ViewBinder<T extends brilalor.com.FullScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_texture, "field 'textureView'");
    target.textureView = finder.castView(view, R.id.video_texture, "field 'textureView'");
    view = finder.findRequiredView(source, R.id.controls_holder, "field 'controls_holder'");
    target.controls_holder = finder.castView(view, R.id.controls_holder, "field 'controls_holder'");
    view = finder.findRequiredView(source, R.id.current_time, "field 'current_time'");
    target.current_time = finder.castView(view, R.id.current_time, "field 'current_time'");
    view = finder.findRequiredView(source, R.id.full_time, "field 'full_time'");
    target.full_time = finder.castView(view, R.id.full_time, "field 'full_time'");
    view = finder.findRequiredView(source, R.id.video_seekbar, "field 'video_seekbar'");
    target.video_seekbar = finder.castView(view, R.id.video_seekbar, "field 'video_seekbar'");
    // The description names both uses, so a failure message shows the field and the handler that
    // need the view.
    view = finder.findRequiredView(source, R.id.play_pause_button, "field 'play_pause_button' and method 'playPauseVideo'");
    target.play_pause_button = finder.castView(view, R.id.play_pause_button, "field 'play_pause_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPauseVideo();
      }
    });
    // This button is needed only for its click handler, so no field holds it.
    view = finder.findRequiredView(source, R.id.fullscree_ib, "method 'exitFullscreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exitFullscreen();
      }
    });
  }

  /**
   * Clears the six fields only; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.textureView = null;
    target.controls_holder = null;
    target.current_time = null;
    target.full_time = null;
    target.video_seekbar = null;
    target.play_pause_button = null;
  }
}
