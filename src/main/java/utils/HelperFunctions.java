/*
 * Static UI helpers for loading asset fonts onto TextViews, starting the LoginHolder activity and
 * hiding the soft keyboard.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import brilalor.com.LoginHolder;

public class HelperFunctions {

    /**
     * style is appended verbatim after "fonts/Roboto-", so it must carry the extension, e.g.
     * "Bold.ttf"; a missing asset throws out of here uncaught.
     */
    public static void setFont( TextView txt,String style ,Context ctx){
        Typeface custom_font = Typeface.createFromAsset(ctx.getAssets(),  "fonts/Roboto-"+style);
        txt.setTypeface(custom_font);
    }

    public static void goLogin(final Context ctx) {
        ctx.startActivity(new Intent(ctx, LoginHolder.class));
    }

    public static void goLoginFromOutside( Context ctx) {
        Intent loginHolder = new Intent(ctx, LoginHolder.class);
        // Needed when ctx is not an Activity, because starting an activity from such a context
        // requires a new task.
        loginHolder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ctx.startActivity(loginHolder);
    }

    /**
     * Adds ".ttf" itself; on failure the stack trace is printed and the view keeps its current
     * typeface.
     */
    public static void setFontSettings(Activity activity , TextView textView , String font){

        try
        {
            Typeface fontSettings = Typeface.createFromAsset(activity.getAssets(), "fonts/"+font+".ttf");
            textView.setTypeface(fontSettings);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    public static void hideKeyboard(Activity activity ){
        // Only when some view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
