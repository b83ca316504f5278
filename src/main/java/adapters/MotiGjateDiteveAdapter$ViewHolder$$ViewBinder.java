/*
 * Fills the five view fields of a MotiGjateDiteveAdapter row holder from an inflated weather row
 * and clears them again. bind finds each required id in source and casts it to the field's type,
 * which for the icon is a Fresco SimpleDraweeView. It fails with the given field description if a
 * view is missing or of another type. unbind sets all five fields to null, after which calling a
 * method on any of them throws NullPointerException.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

public class MotiGjateDiteveAdapter$ViewHolder$$ViewBinder<T extends MotiGjateDiteveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_moti_image, "field 'iv_moti_image'");
        target.iv_moti_image = (SimpleDraweeView) finder.castView(view, R.id.iv_moti_image, "field 'iv_moti_image'");

        view = finder.findRequiredView(source, R.id.tv_dita, "field 'tv_dita'");
        target.tv_dita = (TextView) finder.castView(view, R.id.tv_dita, "field 'tv_dita'");

        view = finder.findRequiredView(source, R.id.tv_high_temp, "field 'tv_high_temp'");
        target.tv_high_temp = (TextView) finder.castView(view, R.id.tv_high_temp, "field 'tv_high_temp'");

        view = finder.findRequiredView(source, R.id.tv_low_temp, "field 'tv_low_temp'");
        target.tv_low_temp = (TextView) finder.castView(view, R.id.tv_low_temp, "field 'tv_low_temp'");

        view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.ll_parent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    }

    @Override
    public void unbind(T target) {
        target.iv_moti_image = null;
        target.tv_dita = null;
        target.tv_high_temp = null;
        target.tv_low_temp = null;
        target.ll_parent = null;
    }
}
