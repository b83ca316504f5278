/*
 * Binds the nine view fields of a MenaxhoAdapter row holder to the views of an inflated row, and
 * releases them again. bind looks up each id in source through the finder, casts the found view to
 * the field's declared type and stores it on the target. unbind clears the same nine fields.
 * ButterKnife.bind in the holder's constructor leads here, so the fields are filled before
 * onBindViewHolder reads them.
 */
package adapters;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class MenaxhoAdapter$ViewHolder$$ViewBinder<T extends MenaxhoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup, because each result is used at once by the
        // cast that follows. The description string is what ButterKnife puts in its error when a
        // required view is missing or has the wrong type, so it must name the field.
        View view;
        view = finder.findRequiredView(source, R.id.shpallje_thumb, "field 'shpalljeThumb'");
        target.shpalljeThumb = (ImageView) finder.castView(view, R.id.shpallje_thumb, "field 'shpalljeThumb'");

        view = finder.findRequiredView(source, R.id.item_holder, "field 'itemHolder'");
        target.itemHolder = (PercentRelativeLayout) finder.castView(view, R.id.item_holder, "field 'itemHolder'");

        view = finder.findRequiredView(source, R.id.titulli_textview, "field 'titulliTextView'");
        target.titulliTextView = (TextView) finder.castView(view, R.id.titulli_textview, "field 'titulliTextView'");

        view = finder.findRequiredView(source, R.id.statusi_textview, "field 'statusiTextView'");
        target.statusiTextView = (TextView) finder.castView(view, R.id.statusi_textview, "field 'statusiTextView'");

        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");

        view = finder.findRequiredView(source, R.id.edito_button, "field 'editoButton'");
        target.editoButton = (ImageButton) finder.castView(view, R.id.edito_button, "field 'editoButton'");

        view = finder.findRequiredView(source, R.id.rifresko_button, "field 'rifreskoButton'");
        target.rifreskoButton = (ImageButton) finder.castView(view, R.id.rifresko_button, "field 'rifreskoButton'");

        view = finder.findRequiredView(source, R.id.fshij_button, "field 'fshijButton'");
        target.fshijButton = (ImageButton) finder.castView(view, R.id.fshij_button, "field 'fshijButton'");

        view = finder.findRequiredView(source, R.id.rikthe_button_button, "field 'riktheButtonButton'");
        target.riktheButtonButton = (ImageButton) finder.castView(view, R.id.rikthe_button_button, "field 'riktheButtonButton'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder drop its references to the row's views. After this,
        // calling a method on any of these fields before a new bind throws NullPointerException.
        target.shpalljeThumb = null;
        target.itemHolder = null;
        target.titulliTextView = null;
        target.statusiTextView = null;
        target.cardView = null;
        target.editoButton = null;
        target.rifreskoButton = null;
        target.fshijButton = null;
        target.riktheButtonButton = null;
    }
}
