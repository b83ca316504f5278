/*
 * Checks where home's portal links go. Every item tap and "more" layout must start an ACTION_VIEW
 * for the expected URL. Video links are bound by package to the video app and the rest to Chrome.
 * With activity checking on and only a generic browser installed, the same links must be sent
 * without a package so any browser can take them. Once Chrome is added, a video link goes to
 * Chrome. URLs come from the home page JSON or from fixed portal addresses.
 */
package dashboard;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;


import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Portal links: products, videos, 50, mall and businesses on home open in the video app or a browser. */
@Config(qualifiers = "w411dp-h891dp")
public class PortalLinksTest extends AppTestBase {
    static final String CHROME = "com.android.chrome";
    static final String VIDEO_APP = "com.brilalor.gjirafavideo";

    @Test
    public void homeLinksOpenTheVideoAppOrChrome() throws Exception {
        MainActivity main = HomeSteps.openHome();
        JsonObject home = HomeSteps.homePage(backend);

        HomeSteps.tapItem(main.findViewById(R.id.gjirafaproducts_recycler), 0);
        // BrilalorProducts is a bare array, hence the null list name passed to first.
        assertView(main, first(home, "BrilalorProducts", null).get("ProductUrl").getAsString(), CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.headGjvideos_recycler), 0);
        assertView(main, first(home, "GjVideo", "LargeModel").get("VideoUrl").getAsString(), VIDEO_APP);
        HomeSteps.tapItem(main.findViewById(R.id.gjvideosRecycler), 0);
        assertView(main, first(home, "GjVideo", "SmallModel").get("VideoUrl").getAsString(), VIDEO_APP);
        HomeSteps.tapItem(main.findViewById(R.id.headGj50_recycler), 0);
        assertView(main, first(home, "Gj50", "LargeModels").get("seo").getAsString(), CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.gj50Recycler), 0);
        assertView(main, first(home, "Gj50", "SmallModels").get("seo").getAsString(), CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.headGjmall_recycler), 0);
        // Mall items carry only SeName, so the expected link is built by prefixing the shop
        // address.
        assertView(main, "https://shop.example/" + first(home, "GjMall", "LargeModel").get("SeName").getAsString(), CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.gjmallRecycler), 0);
        assertView(main, "https://shop.example/" + first(home, "GjMall", "SmallModel").get("SeName").getAsString(), CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.gjpikbizRecycler), 0);
        assertView(main, first(home, "GjPbiz", "SmallModel").get("Link").getAsString(), CHROME);

        HomeSteps.click(main, R.id.moreVideosLayout);
        assertView(main, "https://video.portal.example/", VIDEO_APP);
        HomeSteps.click(main, R.id.more50Layout);
        assertView(main, "https://shop50.example/", CHROME);
        HomeSteps.click(main, R.id.moreMallLayout);
        assertView(main, "https://mall.example/", CHROME);
        HomeSteps.click(main, R.id.moreBizLayout);
        assertView(main, "https://biz.portal.example/", CHROME);
    }

    @Test
    public void withoutTheVideoAppOrChromeAnyBrowserOpensThem() throws Exception {
        // With activity checking on, starting an intent that no installed activity handles fails,
        // so the package choices below depend on what is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a generic browser is installed at first: neither the video app nor Chrome is
        // present, so the links must fall back to no package.
        installBrowser("org.example.browser");
        MainActivity main = HomeSteps.openHome();
        JsonObject home = HomeSteps.homePage(backend);

        HomeSteps.tapItem(main.findViewById(R.id.headGjvideos_recycler), 0);
        assertView(main, first(home, "GjVideo", "LargeModel").get("VideoUrl").getAsString(), null);
        HomeSteps.click(main, R.id.moreVideosLayout);
        assertView(main, "https://video.portal.example/", null);
        HomeSteps.tapItem(main.findViewById(R.id.gjpikbizRecycler), 0);
        assertView(main, first(home, "GjPbiz", "SmallModel").get("Link").getAsString(), null);

        // with Chrome installed a video goes to Chrome
        installBrowser(CHROME);
        HomeSteps.tapItem(main.findViewById(R.id.gjvideosRecycler), 0);
        // A video link with Chrome present but no video app goes to Chrome rather than to any
        // browser.
        assertView(main, first(home, "GjVideo", "SmallModel").get("VideoUrl").getAsString(), CHROME);
    }

    /** An app that views http and https links. */
    static void installBrowser(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
        // addActivityIfNotPresent keeps a second call for the same package from adding a duplicate
        // activity.
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit starts only match activities that declare the default category, so the filter
        // needs it as well as the two schemes.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    static void assertView(MainActivity main, String url, String pkg) {
        Intent i = HomeSteps.started(main);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(url), i.getData());
        // A null pkg means the intent must be left open to any handler, with no package set.
        if (pkg == null) {
            assertNull(i.getPackage());
        } else {
            assertEquals(pkg, i.getPackage());
        }
    }

    private static JsonObject first(JsonObject home, String section, String list) {
        // When list is null the section itself is the array; otherwise the section is an object
        // holding the named array. Only element 0 is taken.
        return (list == null ? home.getAsJsonArray(section) : home.getAsJsonObject(section).getAsJsonArray(list))
                .get(0).getAsJsonObject();
    }
}
