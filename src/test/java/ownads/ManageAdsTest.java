/*
 * Checks the "my ads" screen, MenaxhoShpalljetFragment, against the ads the backend keeps, using
 * OwnAdsSupport's loginAs, launch, shown, click and waitFor. Most tests enter through
 * openFromDrawer as USER, then find rows by title among the laid-out children of
 * shpallje_recycler. The tests cover: status texts and paging (10 rows, then 11 after a scroll), a
 * page request retried after a network failure, an unknown user being sent to LoginHolder, an
 * account without ads getting the four post kinds, delete and restore behind a confirmation,
 * details for approved ads, and a refresh that can be used once a day. Delete and restore are also
 * checked in the public listing through PostAdTest.call.
 */
package ownads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import brilalor.com.LoginHolder;
import brilalor.com.R;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoVeturaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Managing my ads, deleting and restoring them, refreshing them: from the drawer or home, against the server's kept ads;
 * my approved ads are in the listings and open their details there.
 */
public class ManageAdsTest extends OwnAdsSupport {

    /** Opens "Menaxho shpalljet" from the drawer (row 9) and waits for its first page. */
    MenaxhoShpalljetFragment openFromDrawer() {
        // The user is logged in before launch, so the app starts with that account.
        loginAs(USER);
        launch();
        tapDrawerRow(main, 9);
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        // Waits for laid-out child views, not only an adapter count, because row() searches
        // children.
        waitFor("my ads", () -> list(manage).getChildCount() > 0);
        return manage;
    }

    static RecyclerView list(MenaxhoShpalljetFragment f) {
        return f.getView().findViewById(R.id.shpallje_recycler);
    }

    /** The laid-out row of the ad with this title. */
    static View row(MenaxhoShpalljetFragment f, String title) {
        RecyclerView list = list(f);
        // Only views currently laid out are searched, so an ad scrolled off screen is not found
        // even if the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (title.equals(text(r, R.id.titulli_textview))) {
                return r;
            }
        }
        // The failure message lists the titles that were on screen, which shows what the list held
        // at that moment.
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    @Test
    public void drawerRowListsMyAdsWithTheirStatusPagesAndOpensTheFourKinds() {
        MenaxhoShpalljetFragment manage = openFromDrawer();
        assertEquals("Statusi: Aktive", text(row(manage, "Volkswagen Passat B7"), R.id.statusi_textview));
        assertEquals("Statusi: Në pritje", text(row(manage, "Samsung Galaxy A52"), R.id.statusi_textview));
        // A deleted ad offers restore in place of edit.
        View deleted = row(manage, "Banesë 3+1 në Dardani");
        assertEquals("Statusi: E fshirë", text(deleted, R.id.statusi_textview));
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.rikthe_button_button).getVisibility());
        assertEquals(View.GONE, deleted.findViewById(R.id.edito_button).getVisibility());
        assertEquals(10, list(manage).getAdapter().getItemCount());

        // Scrolling far past the end asks for the next page; one more ad there brings the count to
        // 11.
        list(manage).scrollBy(0, 20000);
        waitFor("page 2", () -> list(manage).getAdapter().getItemCount() == 11);

        // The add button switches the ViewSwitcher to child 1, the four post kinds, and hides
        // itself.
        click(manage, R.id.shtoShpalljeBtn);
        ViewSwitcher kinds = manage.getView().findViewById(R.id.switchview);
        assertEquals(1, kinds.getDisplayedChild());
        assertEquals(View.GONE, manage.getView().findViewById(R.id.shtoShpalljeBtn).getVisibility());
        click(manage, R.id.postvetura);
        assertEquals("Posto Vetura", text(shown(PostoVeturaFragment.class), R.id.tv_title));
    }

    @Test
    public void aPageThatFailsOnTheNetworkIsAskedForAgainOnTheNextScroll() {
        MenaxhoShpalljetFragment manage = openFromDrawer();
        // Takes the port after the last colon of the backend URL, e.g. a URL ending ":8123" gives
        // 8123, so the restarted server listens where the app still sends requests.
        int port = Integer.parseInt(backend.url().substring(backend.url().lastIndexOf(':') + 1));
        backend.stop();
        list(manage).scrollBy(0, 20000);
        // The condition is never true, so this only lets up to 1500 ms pass while the page-2
        // request fails.
        waitFor("the failed page", () -> false, 1500);
        // The failed page adds nothing; the first 10 rows stay.
        assertEquals(10, list(manage).getAdapter().getItemCount());

        backend = BackendServer.start(port);
        // Scrolling away and back to the end is what asks for page 2 again once the server is
        // back.
        list(manage).scrollBy(0, -20000);
        list(manage).scrollBy(0, 20000);
        waitFor("page 2", () -> list(manage).getAdapter().getItemCount() == 11);
    }

    @Test
    public void aUserTheServerNoLongerKnowsIsSentToLogIn() {
        // An e-mail with no account on the server.
        loginAs("gone@app.example");
        launch();
        tapDrawerRow(main, 9);
        shown(MenaxhoShpalljetFragment.class);
        waitFor("the login screen", () -> {
            // getNextStartedActivity removes each intent it returns, so every poll looks at the
            // next started activity.
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && LoginHolder.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aUserWithoutAdsGetsTheFourKindsFromHome() {
        JsonObject account = new JsonObject();
        account.addProperty("email", "bosh@app.example");
        account.addProperty("password", "test1234");
        // An account without ads, so the screen has nothing to list.
        backend.store().addAccount(account);
        loginAs("bosh@app.example");
        launch();
        main.findViewById(R.id.postoShpallje).performClick();
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        ViewSwitcher kinds = manage.getView().findViewById(R.id.switchview);
        // With an empty list the screen switches to the kinds by itself, without a tap on the add
        // button.
        waitFor("the four kinds", () -> kinds.getDisplayedChild() == 1);
        assertEquals(0, list(manage).getAdapter().getItemCount());
    }

    @Test
    public void deleteAndRestoreAskFirstAndTheListFollowsTheServer() throws Exception {
        MenaxhoShpalljetFragment manage = openFromDrawer();
        String title = "Volkswagen Passat B7";

        row(manage, title).findViewById(R.id.fshij_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A dëshironi të fshini këtë shpallje?", org.robolectric.Shadows.shadowOf(ask).getMessage().toString());
        // Cancelling keeps the ad; the 700 ms pause below gives any request that should not happen
        // time to show up in the status.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("a moment", () -> false, 700);
        assertEquals("Statusi: Aktive", text(row(manage, title), R.id.statusi_textview));

        row(manage, title).findViewById(R.id.fshij_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("toast", () -> "Shpallja është fshirë me sukses!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("deleted", () -> "Statusi: E fshirë".equals(text(row(manage, title), R.id.statusi_textview)));
        assertEquals(View.GONE, row(manage, title).findViewById(R.id.fshij_button).getVisibility());
        // Once deleted, ad 5001 is missing from the public car search, not only from this list.
        assertFalse(PostAdTest.call("Vetura/GetVeturat", "query=Passat").contains("\"id\":\"5001\""));

        row(manage, title).findViewById(R.id.rikthe_button_button).performClick();
        AlertDialog restore = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A dëshironië të riktheni këtë shpallje?", org.robolectric.Shadows.shadowOf(restore).getMessage().toString());
        restore.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("toast", () -> "Shpallja është rikthyer me sukses!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("restored", () -> "Statusi: Aktive".equals(text(row(manage, title), R.id.statusi_textview)));
        // After the restore the same search finds 5001 again.
        assertTrue(PostAdTest.call("Vetura/GetVeturat", "query=Passat").contains("\"id\":\"5001\""));
    }

    @Test
    public void myApprovedAdOpensItsDetailsAndAPendingOneSaysItWaits() {
        MenaxhoShpalljetFragment manage = openFromDrawer();
        row(manage, "Volkswagen Passat B7").findViewById(R.id.shpallje_thumb).performClick();
        fragments.DetailFragment detail = shown(fragments.DetailFragment.class);
        // The details are shown only when sv_holder becomes visible.
        waitFor("the details", () -> detail.getView().findViewById(R.id.sv_holder).getVisibility() == View.VISIBLE);
        assertEquals("Volkswagen Passat", text(detail.getView(), R.id.header_txt));
        // Back returns to a new "my ads" view, so its rows are awaited again below.
        main.onBackPressed();

        MenaxhoShpalljetFragment again = shown(MenaxhoShpalljetFragment.class);
        waitFor("my ads", () -> list(again).getChildCount() > 0);
        // Cleared so the latest dialog can only come from the tap below.
        org.robolectric.shadows.ShadowDialog.reset();
        row(again, "Samsung Galaxy A52").findViewById(R.id.shpallje_thumb).performClick();
        waitFor("the dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog waits = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The alert's message view is looked up under the window's content view by
        // android.R.id.message.
        assertEquals("Shpallja juaj nuk është aprovuar ende!", text(waits.findViewById(android.R.id.content), android.R.id.message));
    }

    @Test
    public void refreshMovesTheAdUpAndIsDisabledForTheRestOfTheDay() {
        MenaxhoShpalljetFragment manage = openFromDrawer();
        String title = "Samsung Galaxy A52";
        View refresh = row(manage, title).findViewById(R.id.rifresko_button);
        assertTrue(refresh.isEnabled());
        // Cleared so that a null below proves refresh opened no confirmation.
        ShadowAlertDialog.reset();
        refresh.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The refreshed ad moves to the top of the list.
        waitFor("refreshed on top", () -> title.equals(text(list(manage).getChildAt(0), R.id.titulli_textview)));
        // Only the refreshed ad's button is disabled; other ads can still be refreshed.
        assertFalse(row(manage, title).findViewById(R.id.rifresko_button).isEnabled());
        assertTrue(row(manage, "Volkswagen Passat B7").findViewById(R.id.rifresko_button).isEnabled());
    }
}
