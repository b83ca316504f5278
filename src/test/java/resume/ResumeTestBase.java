package resume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import brilalor.com.RezymeProfileActivity;
import fragments.resume.EdukimiFragment;
import fragments.resume.EksperiencaFragment;
import fragments.resume.PersonalInfo;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the résumé tests: a logged-in user, the way in from the drawer, the server's view. */
public abstract class ResumeTestBase extends AppTestBase {
    private static final AtomicInteger USERS = new AtomicInteger();

    @Before
    public void forgetEditorState() {
        PersonalInfo.profileImagePath = "";
        KrijoResumeActivity.pozitatAdapter = null;
    }

    /** A new account on the server, stored on the device the way SignUpFragment stores a login. */
    protected String newUser() {
        String email = "cv" + USERS.incrementAndGet() + "-" + getClass().getSimpleName().toLowerCase() + "@app.example";
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", "test1234");
        account.addProperty("emri", "Drita");
        account.addProperty("mbiemri", "Berisha");
        account.addProperty("qyteti", "Prizren");
        account.addProperty("datlindja", "2/9/1995");
        account.addProperty("phone", "+383 49 555 111");
        account.addProperty("verified", true);
        backend.store().addAccount(account);
        storeLogin(email);
        return email;
    }

    protected static void storeLogin(String email) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("emri", "Drita");
        JsonObject wrapper = new JsonObject();
        wrapper.add("user", user);
        JsonArray array = new JsonArray();
        array.add(wrapper);
        RuntimeEnvironment.getApplication().getSharedPreferences("userPreferences", Context.MODE_PRIVATE).edit()
                .putString("user", array.toString()).putString("userEmail", email).commit();
    }

    /** Launcher → home → the user's picture in the drawer → the résumé profile, loaded. */
    protected static Activity openProfile() {
        Activity main = launchApp();
        main.findViewById(R.id.iv_user_pic).performClick();
        Activity profile = follow(main);
        assertEquals(RezymeProfileActivity.class, profile.getClass());
        waitFor("the profile", () -> profile.findViewById(R.id.rezyme_progress).getVisibility() == View.GONE);
        return profile;
    }

    /** The profile's create/edit button → the résumé editor, its first page loaded. */
    protected static ActivityController<KrijoResumeActivity> openEditor(Activity profile) {
        profile.findViewById(R.id.bt_krijo_resume).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(KrijoResumeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<KrijoResumeActivity> editor = Robolectric.buildActivity(KrijoResumeActivity.class, next).setup();
        waitFor("the autocomplete lists", () -> KrijoResumeActivity.pozitatAdapter != null);
        return editor;
    }

    protected static int page(Activity editor) {
        return ((ViewPager) editor.findViewById(R.id.resume_view_pager)).getCurrentItem();
    }

    protected static void save(Activity editor) {
        tap(editor.getWindow().getDecorView(), R.id.ruaj_textview);
    }

    /** A tap on a view inside the given one; the looper runs after it, as frames pass between a user's taps. */
    protected static void tap(View in, int id) {
        in.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** True once the fragment's field (its server answer) is set. */
    protected static boolean loaded(Object fragment, String field) {
        try {
            java.lang.reflect.Field f = fragment.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(fragment) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user whose personal info the server already keeps. */
    protected String userWithPersonalInfo() {
        String email = newUser();
        keepPersonalInfo(email);
        return email;
    }

    /**
     * The user's editor on the given page (1 education, 2 experience, 3 skills), reached from the
     * drawer by saving each page before it as the user does.
     */
    protected static ActivityController<KrijoResumeActivity> editorOnPage(String email, int page) {
        ActivityController<KrijoResumeActivity> editor = openEditor(openProfile());
        View info = PersonalInfo.self.getView();
        waitFor("the personal info", () -> text(info, R.id.telefoni_edittext).equals("049555111"));
        save(editor.get());
        if (page >= 2) {
            waitFor("the education step", () -> loaded(EdukimiFragment.self, "edukimetResponse"));
            View edu = EdukimiFragment.self.getView();
            tap(edu, R.id.shto_button);
            fillEducation(lastRow(edu), "Kolegji AAB", "10-01-2013", "07-01-2016");
            save(editor.get());
            waitFor("the education row", () -> kept(email).getAsJsonArray("Educations").size() == 1);
        }
        if (page >= 3) {
            waitFor("the experience step", () -> loaded(EksperiencaFragment.self, "eksperiencatResponse"));
            save(editor.get());
        }
        assertEquals(page, page(editor.get()));
        return editor;
    }

    /** The last row of a step's list (edukim_holder). */
    protected static View lastRow(View step) {
        ViewGroup rows = step.findViewById(R.id.edukim_holder);
        return rows.getChildAt(rows.getChildCount() - 1);
    }

    protected static void fillEducation(View row, String institution, String from, String to) {
        type(row, R.id.uni_edittext, institution);
        type(row, R.id.drejtimi_edittext, "Ekonomi");
        type(row, R.id.data_fillimit_edittext, from);
        type(row, R.id.data_perfundimit_edittext, to);
        type(row, R.id.shteti_edittext, "Kosovë");
        type(row, R.id.qyteti_edittext, "Prishtinë");
        type(row, R.id.pershkrimi_edittext, "Studime");
    }

    /** The text of a view inside the given one. */
    protected static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    protected static void type(View in, int id, String text) {
        ((TextView) in.findViewById(id)).setText(text);
    }

    /** What the server answers to a form POST under /api/ (an object or an array). */
    protected static com.google.gson.JsonElement server(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return new JsonParser().parse(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The résumé the server keeps for the e-mail (Resume/Profile). */
    protected static JsonObject kept(String email) {
        return server("Resume/Profile", "email", email).getAsJsonObject();
    }

    /** Saves personal info on the server directly, for tests whose job starts after that step. */
    protected static void keepPersonalInfo(String email) {
        assertEquals("true", server("Resume/personalinfopost", "email", email, "emri", "Drita", "mbiemri", "Berisha",
                "shteti", "Kosovë", "qyteti", "Prizren", "telefoni", "049555111", "datlindja", "09-02-1995",
                "gjinia", "F", "nrleternjoftimit", "1112223334", "photourl", "").toString());
    }
}
