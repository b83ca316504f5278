/*
 * Connects the three views of one video row to a VideoAdapter.ViewHolder. bind looks up each view
 * by resource id in the source, casts it to the field's type and stores it, and fails if any id is
 * missing. unbind sets the three fields back to null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_thumb_iv, "field 'video_thumb'");
    target.video_thumb = finder.castView(view, R.id.video_thumb_iv, "field 'video_thumb'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.name_underline, "field 'name_underline'");
    target.name_underline = finder.castView(view, R.id.name_underline, "field 'name_underline'");
  }

  @Override public void unbind(T target) {
    target.video_thumb = null;
    target.videoTitle = null;
    target.name_underline = null;
  }
}
