// Stand-in for the toanvc floating action menu's FloatingActionButton (not served): a plain ImageButton.
package toan.android.floatingactionmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    /**
     * The library's own attributes go unread here.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
