/*
 * Boots the app under Robolectric through AppTestBase.launchApp and waits until the home news list
 * has items. It then lets the images load for three more seconds before drawing anything. draw
 * writes the window and then the whole scrolling page to PNG files, each bitmap sized from the
 * view's laid-out size. collectTexts walks the same window depth-first and gathers the texts a
 * user would see.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import brilalor.com.R;
import support.AppTestBase;

/**
 * The app's start, not a test: the backend stand-in on this machine, then the launcher activity
 * from the manifest under Robolectric, followed to the home screen. It writes a picture of the
 * screen to target/start/home.png and prints the screen's visible texts.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity main = launchApp();
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // The condition never holds, so this only lets the looper run for 3000 ms while images
        // arrive.
        waitFor("the pictures", () -> false, 3000);

        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + draw(screen, "target/start/home.png"));
        // the whole scrolling home page, below what fits on the screen too
        ViewGroup refresh = main.findViewById(R.id.homeSwiperefresh);
        // The refresh layout holds other children besides the scroll view, so only the
        // NestedScrollView's content is drawn.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof NestedScrollView) {
                // A NestedScrollView holds a single child; drawing that child at its full height
                // puts content below the screen into the PNG as well.
                View page = ((ViewGroup) refresh.getChildAt(i)).getChildAt(0);
                System.out.println("Whole home page: " + draw(page, "target/start/home-page.png"));
            }
        }
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(screen, texts);
        System.out.println("Visible texts: " + String.join(" | ", texts));
    }

    private static File draw(View view, String path) throws Exception {
        // Needs a laid-out view: a width or height of 0 makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        File file = new File(path).getAbsoluteFile();
        // Creates target/start on a clean build so the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown also checks every ancestor, so a whole hidden subtree is skipped at its root.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The LinkedHashSet keeps first-seen order and drops repeated texts; the length check
            // runs before trim, so text made only of spaces adds an empty entry.
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
