/*
 * Holds static helpers that the app's screens share. They convert dp to pixels, read the
 * status-bar height, and store the screen width in the static width field. They format today's
 * date and Albanian month names, and debounce clicks through one shared flag. They also draw views
 * to bitmaps and start the dial, clipboard, browser, share, e-mail and Facebook share actions.
 * Debouncing needs allowClick on a tap and getAllowClick before the next tap is handled. width
 * stays 0 until getDeviceHeightWidth has run once.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for sizes, dates, click debouncing and share/browse intents.
 */
public class Utils {
    /**
     * Screen width in px, filled by getDeviceHeightWidth.
     */
    public static int width;

    /**
     * One flag for the whole process: a tap on any screen that calls allowClick blocks every other
     * caller until the delayed reset runs.
     */
    private static boolean clickAllowed = true;

    /**
     * Ordered January to December, so getMonth maps a 1-based month number to index month - 1.
     */
    private static final String[] MONTHS = {"Janar", "Shkurt", "Mars", "Prill", "Maj", "Qershor",
            "Korrik", "Gusht", "Shtator", "Tetor", "Nëntor", "Dhjetor"};

    public static int pxFromDp(Context context, float dp) {
        // The cast truncates toward zero: 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks the platform's status_bar_height dimension up by name; getIdentifier returns 0
        // when there is none, and the method then returns a height of 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void getDeviceHeightWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Kept in the static field so later code can read it without an activity; only the width
        // is stored.
        width = displayMetrics.widthPixels;
    }

    /**
     * Today as yyyyMMdd.
     */
    public static String getTodayDate() {
        // Locale.US keeps the digits ASCII on every device locale, so the eight-character string
        // compares the same way everywhere.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Albanian name of month 1..12.
     */
    public static String getMonth(int month) {
        // A month outside 1..12 throws ArrayIndexOutOfBoundsException; 3 gives "Mars".
        return MONTHS[month - 1];
    }

    public static boolean getAllowClick() {
        return clickAllowed;
    }

    /**
     * Blocks clicks for the given milliseconds.
     */
    public static void allowClick(int millis) {
        clickAllowed = false;
        // The reset is posted to the main looper, so it runs on the UI thread. Each call posts its
        // own reset: allowClick(1000) at 0 ms and again at 500 ms re-enables clicks at 1000 ms,
        // when the first reset fires.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clickAllowed = true, millis);
    }

    public static Bitmap loadBitmapFromView(View v, int w, int h) {
        // The view draws at its current layout; anything outside the w by h area is cut off.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public static void call(Context context, String phone) {
        // A device with no dialer throws ActivityNotFoundException here; it is only logged.
        try {
            // The number goes unencoded into a tel: URI, and ACTION_DIAL only fills the dialer
            // without calling.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void copyLink(Context context, String url) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "link" is the clip's label, the url its text.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
    }

    public static void openBrowser(Context context, String url) {
        // Unlike call, this has no catch: an ActivityNotFoundException from a URL that no app
        // handles reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Context context, String title, String url, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser wrapper makes the system show its app picker with chooserTitle each time,
        // instead of a remembered default app.
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void shareEmail(Context context, String email, String subject, String text, String chooserTitle) {
        // ACTION_SENDTO with a mailto: URI limits the choice to e-mail apps; the address comes
        // from the URI, not from an extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void shareWithFacebook(Activity activity, String title, String description, String photoUrl,
                                         String url, ShareDialog shareDialog) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(title)
                .setContentDescription(description)
                .setImageUrl(Uri.parse(photoUrl))
                .setContentUrl(Uri.parse(url))
                .build();
        // The caller supplies the dialog, so any result callback registered on it handles the
        // outcome.
        shareDialog.show(content);
    }
}
