// Stand-in for the app's backend (test server): seed data and the shared in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One per server. Seed files are read from the data dir (system property "brilalor.backend.data",
 * default "stubs/backend/data" under the working directory) once, on first use. Accounts,
 * sessions and tokens live here so every area sees the same users, and the pictures that Media
 * serves. Methods are synchronized.
 */
public final class Store {
    private final File dataDir;
    private final Map<String, JsonElement> files = new HashMap<>();

    /** Accounts by lower-case e-mail; each holds the User fields plus "password" and "verified". */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Facebook users still without an e-mail, by provider user id. */
    private final Map<String, JsonObject> fbWithoutEmail = new HashMap<>();
    /** Logged-in device id -> e-mail. */
    private final Map<String, String> sessions = new HashMap<>();
    /** SSO access token -> client_id it was issued to. */
    private final Map<String, String> tokens = new HashMap<>();
    /** E-mail -> verification code sent by SendEmailVerifyUser. */
    private final Map<String, String> verifyCodes = new HashMap<>();
    /** Addresses a password reset was sent to. */
    private final Set<String> resets = new HashSet<>();
    /** Pictures by id, {content type, bytes}: the uploaded ones, and the seed files of data/img once asked for. */
    private final Map<String, Object[]> pictures = new HashMap<>();

    Store() {
        String dir = System.getProperty("brilalor.backend.data");
        dataDir = new File(dir != null && !dir.isEmpty() ? dir : "stubs/backend/data");
        for (JsonObject a : J.objects(object("accounts.json"), "accounts")) {
            accounts.put(J.str(a, "email", "").toLowerCase(Locale.ROOT), a);
        }
    }

    /**
     * A fresh copy of a seed file's JSON (e.g. data("news.json")), or null when the file is
     * missing. Callers may change the copy; keep it if the area needs to remember changes.
     */
    public synchronized JsonElement data(String name) {
        if (!files.containsKey(name)) {
            File f = new File(dataDir, name);
            JsonElement parsed = null;
            if (f.isFile()) {
                try {
                    parsed = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + f, e);
                }
            }
            files.put(name, parsed);
        }
        JsonElement e = files.get(name);
        return e == null ? null : e.deepCopy();
    }

    /** data(name) as an object, {} when missing. */
    public JsonObject object(String name) {
        JsonElement e = data(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- accounts ----

    public synchronized JsonObject account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public synchronized boolean emailTaken(String email) {
        return account(email) != null;
    }

    public synchronized void addAccount(JsonObject account) {
        accounts.put(J.str(account, "email", "").trim().toLowerCase(Locale.ROOT), account);
    }

    public synchronized JsonObject fbUser(String providerUserId) {
        for (JsonObject a : accounts.values()) {
            if (providerUserId != null && providerUserId.equals(J.str(a, "ProviderUserId", null))) {
                return a;
            }
        }
        return fbWithoutEmail.get(providerUserId);
    }

    public synchronized void putFbWithoutEmail(String providerUserId, JsonObject user) {
        fbWithoutEmail.put(providerUserId, user);
    }

    public synchronized void removeFbWithoutEmail(String providerUserId) {
        fbWithoutEmail.remove(providerUserId);
    }

    /** Marks an account verified (what the link in the verification e-mail does). */
    public synchronized boolean verify(String email) {
        JsonObject a = account(email);
        if (a == null) {
            return false;
        }
        a.addProperty("verified", true);
        verifyCodes.remove(email.trim().toLowerCase(Locale.ROOT));
        return true;
    }

    public synchronized String newVerifyCode(String email) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        verifyCodes.put(email.trim().toLowerCase(Locale.ROOT), code);
        return code;
    }

    public synchronized String verifyCode(String email) {
        return email == null ? null : verifyCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    // ---- sessions and tokens ----

    public synchronized void login(String deviceId, String email) {
        sessions.put(deviceId == null ? "" : deviceId, email);
    }

    /** Ends the session of the device (or every session of the e-mail); true if one existed. */
    public synchronized boolean logout(String deviceId, String email) {
        boolean removed = sessions.remove(deviceId == null ? "" : deviceId) != null;
        if (email != null) {
            removed |= sessions.values().removeIf(e -> e.equalsIgnoreCase(email));
        }
        return removed;
    }

    /** The e-mail logged in on the device, or null. */
    public synchronized String session(String deviceId) {
        return sessions.get(deviceId == null ? "" : deviceId);
    }

    public synchronized String issueToken(String clientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, clientId == null ? "" : clientId);
        return token;
    }

    /** The client_id a token was issued to, or null for an unknown token. */
    public synchronized String tokenOwner(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Records a reset request; false when one was already sent to the address. */
    public synchronized boolean addReset(String email) {
        return resets.add(email.trim().toLowerCase(Locale.ROOT));
    }

    // ---- pictures ----

    public synchronized void addPicture(String id, String contentType, byte[] bytes) {
        pictures.put(id, new Object[]{contentType == null ? "application/octet-stream" : contentType, bytes});
    }

    /** The picture of an id as {content type, bytes}: an uploaded one or data/img/<id>.png or .svg; null if none. */
    public synchronized Object[] picture(String id) {
        for (String[] seed : new String[][]{{"png", "image/png"}, {"svg", "image/svg+xml"}}) {
            File f = new File(dataDir, "img/" + id + "." + seed[0]);
            if (!pictures.containsKey(id) && f.isFile()) {
                try {
                    addPicture(id, seed[1], Files.readAllBytes(f.toPath()));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + f, e);
                }
            }
        }
        return pictures.get(id);
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
