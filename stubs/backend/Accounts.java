// Stand-in for the app's backend (test server): sign-up, login, Facebook login, logout.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Account/Login, Account/Register, Account/checkEmail, Account/FbUser, Account/Logout: log in, sign
 * up, is the e-mail taken, Facebook login, log out. Accounts are seeded from data/accounts.json and
 * kept in Store.
 */
public final class Accounts implements Area {
    static final String[] USER_FIELDS = {"ProviderUserId", "Provider", "email", "password", "emri", "mbiemri",
            "shteti", "qyteti", "datlindja", "deviceid", "mobiletype", "fbtoken", "phone"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("Account/Login", this::login);
        router.api("Account/Register", this::register);
        router.api("Account/checkEmail", this::checkEmail);
        router.api("Account/FbUser", this::facebook);
        router.api("Account/Logout", this::logout);
    }

    /** [ {"user": {...}} ] for the right password; otherwise 401 (the app shows its toast). */
    private Reply login(Request req) {
        JsonObject account = store.account(req.param("email"));
        String password = req.param("password", "");
        if (account == null || J.str(account, "password", null) == null
                || !J.str(account, "password", "").equals(password)) {
            JsonArray err = new JsonArray();
            err.add("Emaili ose fjalëkalimi nuk është i saktë.");
            return Reply.json(401, err);
        }
        return loggedIn(account, req);
    }

    private Reply loggedIn(JsonObject account, Request req) {
        String device = req.param("deviceid", "");
        account.addProperty("deviceid", device);
        store.login(device, J.str(account, "email", null));
        return Reply.json(userArray(account));
    }

    /** The login answer: an array whose element 0 is {"user": User} (see model/UserLogin.java). */
    static JsonArray userArray(JsonObject account) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("user", user(account));
        JsonArray a = new JsonArray();
        a.add(wrapper);
        return a;
    }

    /** The User fields of an account; the password is not sent back. */
    static JsonObject user(JsonObject account) {
        JsonObject u = new JsonObject();
        for (String f : USER_FIELDS) {
            if (f.equals("password") || !account.has(f)) {
                u.add(f, JsonNull.INSTANCE);
            } else {
                u.add(f, account.get(f));
            }
        }
        return u;
    }

    /** ["accountcreated"], or [error text] when a field is missing or the address is taken. */
    private Reply register(Request req) {
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        String emri = req.param("emri", "").trim();
        String mbiemri = req.param("mbiemri", "").trim();
        String message;
        if (email.isEmpty() || password.isEmpty() || emri.isEmpty() || mbiemri.isEmpty()) {
            message = "Ju lutem plotësoni të gjitha fushat (email, fjalëkalimi, emri, mbiemri).";
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            message = "Email adresa nuk është valide.";
        } else if (store.emailTaken(email)) {
            message = "Ky email është i regjistruar më parë.";
        } else {
            JsonObject a = new JsonObject();
            a.addProperty("email", email);
            a.addProperty("password", password);
            a.addProperty("emri", emri);
            a.addProperty("mbiemri", mbiemri);
            a.addProperty("shteti", req.param("shteti", ""));
            a.addProperty("qyteti", req.param("qyteti", ""));
            a.addProperty("datlindja", req.param("datlindja", ""));
            a.addProperty("deviceid", req.param("deviceid", ""));
            a.addProperty("mobiletype", req.param("mobiletype", ""));
            a.addProperty("verified", false);
            store.addAccount(a);
            message = "accountcreated";
        }
        JsonArray out = new JsonArray();
        out.add(message);
        return Reply.json(out);
    }

    /** Bare true when the address belongs to an account. */
    private Reply checkEmail(Request req) {
        return Reply.bool(store.emailTaken(req.param("email", "")));
    }

    /**
     * Finds or creates the Facebook user. Without an e-mail (and none known for the Facebook id)
     * the user comes back with "email": null and the app asks for one, then calls again.
     */
    private Reply facebook(Request req) {
        String fbId = req.param("provideruserid", "");
        String email = req.param("email", "").trim();
        if (email.equalsIgnoreCase("null")) {
            email = "";
        }
        JsonObject account = email.isEmpty() ? store.fbUser(fbId) : store.account(email);
        if (account == null && !email.isEmpty() && !fbId.isEmpty()) {
            // A Facebook user first seen without an e-mail now gives one.
            JsonObject pending = store.fbUser(fbId);
            if (pending != null && J.str(pending, "email", null) == null) {
                account = pending;
                account.addProperty("email", email);
                store.removeFbWithoutEmail(fbId);
                store.addAccount(account);
            }
        }
        if (account == null) {
            account = new JsonObject();
            if (email.isEmpty()) {
                account.add("email", JsonNull.INSTANCE);
            } else {
                account.addProperty("email", email);
            }
            account.addProperty("emri", req.param("emri", ""));
            account.addProperty("mbiemri", req.param("mbiemri", ""));
            account.addProperty("verified", true);
            if (email.isEmpty()) {
                store.putFbWithoutEmail(fbId, account);
            } else {
                store.addAccount(account);
            }
        }
        account.addProperty("Provider", req.param("provider", "facebook"));
        account.addProperty("ProviderUserId", fbId);
        for (String f : new String[]{"fbtoken", "mobiletype"}) {
            if (req.param(f) != null) {
                account.addProperty(f, req.param(f));
            }
        }
        if (J.str(account, "email", null) == null) {
            return Reply.json(userArray(account));
        }
        return loggedIn(account, req);
    }

    /** True when a session of the device or the e-mail ended. */
    private Reply logout(Request req) {
        return Reply.bool(store.logout(req.param("deviceid"), req.param("email")));
    }
}
