/*
 * Fills six view fields of an UploadPicturesActivity from the given source by looking each id up
 * with findRequiredView and casting it with castView. The ngarko_fotot view also gets a click
 * listener that calls target.onClick(). unbind reverses the field side of this by nulling the same
 * fields.
 */
package brilalor.com;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UploadPicturesActivity$$ViewBinder<T extends brilalor.com.UploadPicturesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same two steps, a required lookup and then a cast. The description
    // string names the field in any error raised when the id is missing from the layout or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.picture_thumb_list, "field 'pictureThumbList'");
    target.pictureThumbList = finder.castView(view, R.id.picture_thumb_list, "field 'pictureThumbList'");
    view = finder.findRequiredView(source, R.id.image_preview, "field 'imagePreview'");
    target.imagePreview = finder.castView(view, R.id.image_preview, "field 'imagePreview'");
    view = finder.findRequiredView(source, R.id.ngarko_fotot, "field 'ngarkoFotot' and method 'onClick'");
    target.ngarkoFotot = finder.castView(view, R.id.ngarko_fotot, "field 'ngarkoFotot'");
    // The listener goes on the same view object that was just stored in ngarkoFotot.
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // starts onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.loader, "field 'loader'");
    view = finder.findRequiredView(source, R.id.iv_loader, "field 'iv_loader'");
    target.iv_loader = finder.castView(view, R.id.iv_loader, "field 'iv_loader'");
    view = finder.findRequiredView(source, R.id.rl_loader_holder, "field 'rl_loader_holder'");
    target.rl_loader_holder = finder.castView(view, R.id.rl_loader_holder, "field 'rl_loader_holder'");
  }

  /**
   * Only the six fields are cleared, so the activity drops its view references. The click listener
   * stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.pictureThumbList = null;
    target.imagePreview = null;
    target.ngarkoFotot = null;
    target.loader = null;
    target.iv_loader = null;
    target.rl_loader_holder = null;
  }
}
