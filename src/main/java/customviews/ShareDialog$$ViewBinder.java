/*
 * Binds the share dialog's root layout and its two share buttons to the fields of a ShareDialog,
 * and clears them on unbind.
 */
package customviews;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import brilalor.com.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
    // Each view is required. Lookup and cast go through the finder, with the field named in the
    // description for error reporting.
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.bt_general_share, "field 'bt_general_share'");
        target.bt_general_share = finder.castView(view, R.id.bt_general_share, "field 'bt_general_share'");
        view = finder.findRequiredView(source, R.id.bt_facebook_share, "field 'bt_facebook_share'");
        target.bt_facebook_share = finder.castView(view, R.id.bt_facebook_share, "field 'bt_facebook_share'");
    }

    // Drops all three references so the target no longer holds the views.
    @Override public void unbind(T target) {
        target.parent = null;
        target.bt_general_share = null;
        target.bt_facebook_share = null;
    }
}
