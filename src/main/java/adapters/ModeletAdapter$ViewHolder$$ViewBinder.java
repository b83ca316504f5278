/*
 * Fills the two view fields of a ModeletAdapter row holder from an inflated row and clears them
 * again. bind finds each required id in source and casts it to the field's type, failing with the
 * given field description if the view is missing or of another type. unbind nulls both fields.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class ModeletAdapter$ViewHolder$$ViewBinder<T extends ModeletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_value, "field 'itemValue'");
        target.itemValue = (TextView) finder.castView(view, R.id.item_value, "field 'itemValue'");

        view = finder.findRequiredView(source, R.id.filter_cell_holder, "field 'filterCellHolder'");
        target.filterCellHolder = (LinearLayout) finder.castView(view, R.id.filter_cell_holder, "field 'filterCellHolder'");
    }

    @Override
    public void unbind(T target) {
        target.itemValue = null;
        target.filterCellHolder = null;
    }
}
