/*
 * Binds the four views of the CustomAlert layout to the matching fields of a CustomAlert, and
 * clears those fields again on unbind.
 */
package customviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class CustomAlert$$ViewBinder<T extends CustomAlert> implements ButterKnife.ViewBinder<T> {
    // Looks up each required view by id in source and casts it to the field's type. The
    // description string names the field if the lookup or the cast fails.
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_alert_title, "field 'tv_alert_title'");
        target.tv_alert_title = finder.castView(view, R.id.tv_alert_title, "field 'tv_alert_title'");
        view = finder.findRequiredView(source, R.id.tv_alert_message, "field 'tv_alert_message'");
        target.tv_alert_message = finder.castView(view, R.id.tv_alert_message, "field 'tv_alert_message'");
        view = finder.findRequiredView(source, R.id.bt_alert_cancel, "field 'bt_alert_cancel'");
        target.bt_alert_cancel = finder.castView(view, R.id.bt_alert_cancel, "field 'bt_alert_cancel'");
        view = finder.findRequiredView(source, R.id.bt_alert_ok, "field 'bt_alert_ok'");
        target.bt_alert_ok = finder.castView(view, R.id.bt_alert_ok, "field 'bt_alert_ok'");
    }

    // Nulls every bound field so the target no longer references the views.
    @Override public void unbind(T target) {
        target.tv_alert_title = null;
        target.tv_alert_message = null;
        target.bt_alert_cancel = null;
        target.bt_alert_ok = null;
    }
}
