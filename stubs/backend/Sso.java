// Stand-in for the app's backend (test server): the single-sign-on calls (token, verify, reset).
package backend;

import com.google.gson.JsonObject;

/**
 * POST /api/token (an access token), GET /api/llogariaapi/verifyuser and SendEmailVerifyUser (is
 * the e-mail verified, send the verification e-mail), POST /api/api/LlogariaApi/ResetPassword (the
 * forgotten password; a relative path, hence the doubled "api"), and GET
 * /api/llogariaapi/ConfirmEmail?useremail=&code= (the verification e-mail's link, printed on
 * stdout).
 * The last three need "Authorization: Bearer <access_token from /api/token>".
 */
public final class Sso implements Area {
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("token", this::token);
        router.add("/api/llogariaapi/verifyuser", this::verifyUser);
        router.add("/api/llogariaapi/SendEmailVerifyUser", this::sendVerify);
        router.add("/api/llogariaapi/ConfirmEmail", this::confirm);
        router.add("/api/api/LlogariaApi/ResetPassword", this::resetPassword);
    }

    private Reply token(Request req) {
        if (!"client_credentials".equals(req.param("grant_type", "")) && !"password".equals(req.param("grant_type", ""))) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "unsupported_grant_type");
            return Reply.json(400, err);
        }
        String clientId = req.param("client_id", "");
        JsonObject t = new JsonObject();
        t.addProperty("access_token", store.issueToken(clientId));
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", 86399);
        t.addProperty("exists", store.emailTaken(clientId));
        t.addProperty("IsChannelOwner", false);
        return Reply.json(t);
    }

    /** null when the bearer token is good, else the 401 answer. */
    private Reply denied(Request req) {
        if (store.tokenOwner(req.bearer()) != null) {
            return null;
        }
        return Reply.json(401, answer(false, "Authorization has been denied for this request."));
    }

    static JsonObject answer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        o.addProperty("Success", success);
        return o;
    }

    private Reply verifyUser(Request req) {
        Reply no = denied(req);
        if (no != null) {
            return no;
        }
        JsonObject a = store.account(req.param("useremail"));
        if (a == null) {
            return Reply.json(answer(false, "Përdoruesi nuk ekziston."));
        }
        boolean verified = J.bool(a, "verified");
        return Reply.json(answer(verified, verified ? "Llogaria është e verifikuar." : "Llogaria nuk është e verifikuar."));
    }

    private Reply sendVerify(Request req) {
        Reply no = denied(req);
        if (no != null) {
            return no;
        }
        String email = req.param("useremail", "");
        JsonObject a = store.account(email);
        if (a == null) {
            return Reply.json(answer(false, "Përdoruesi nuk ekziston."));
        }
        if (J.bool(a, "verified")) {
            return Reply.json(answer(false, "Llogaria është verifikuar më parë."));
        }
        String code = store.newVerifyCode(email);
        System.out.println("[backend] verification link for " + email + ": " + req.base
                + "/api/llogariaapi/ConfirmEmail?useremail=" + email + "&code=" + code);
        return Reply.json(answer(true, "Emaili për verifikim u dërgua në " + email + "."));
    }

    private Reply confirm(Request req) {
        String email = req.param("useremail", "");
        String code = store.verifyCode(email);
        if (code != null && code.equals(req.param("code", "")) && store.verify(email)) {
            return Reply.html("<html><body><h3>Llogaria u verifikua.</h3></body></html>");
        }
        return Reply.text(400, "Linku i verifikimit nuk është valid.");
    }

    /** Success only for a known address, once; the app shows Message otherwise. */
    private Reply resetPassword(Request req) {
        Reply no = denied(req);
        if (no != null) {
            return no;
        }
        String email = req.param("email", "").trim();
        if (email.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.json(answer(false, "Email adresa jo valide!"));
        }
        if (store.account(email) == null) {
            return Reply.json(answer(false, "Nuk ekziston asnjë llogari me këtë email."));
        }
        if (!store.addReset(email)) {
            return Reply.json(answer(false, "Kërkesa për rikthim të fjalëkalimit është dërguar më parë në këtë email."));
        }
        System.out.println("[backend] password reset e-mail for " + email);
        return Reply.json(answer(true, "Emaili për rikthim të fjalëkalimit u dërgua."));
    }
}
