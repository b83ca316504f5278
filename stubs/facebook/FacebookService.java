// Stand-in for Facebook's sign-in service (test server): the login dialog and the Graph API's /me, over HTTPS on 127.0.0.1.
package facebook;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The Facebook SDK reaches it when FacebookSdk.setFacebookDomain(domain()) is set and the client
 * trusts sslContext() (a certificate for 127.0.0.1 made with the JDK's keytool on start).
 * GET /{version}/dialog/oauth: the login page; it signs in the person set with signIn(id) and
 * answers with the redirect the SDK waits for (redirect_uri#access_token=&expires_in=&signed_request=).
 * GET /{version}/me?fields=&access_token=: that person's profile, only the asked fields; a field
 * the person doesn't share (an e-mail of null) is left out, as Facebook does.
 */
public final class FacebookService {
    private final HttpsServer https;
    private final SSLContext ssl;
    private final X509TrustManager trust;
    private final Map<String, JsonObject> people = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private String signedIn;
    private boolean meRefused;

    private FacebookService() throws Exception {
        KeyStore ks = selfSigned();
        trust = trustManager(ks);
        ssl = sslContext(ks, trust);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.start();
    }

    public static FacebookService start() {
        try {
            return new FacebookService();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the Facebook stand-in", e);
        }
    }

    public void stop() {
        https.stop(0);
    }

    /** For FacebookSdk.setFacebookDomain: the SDK prefixes "graph." and "m.", left as user info. */
    public String domain() {
        return "@127.0.0.1:" + https.getAddress().getPort();
    }

    public String url() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** Trusts this service's certificate (and only it). */
    public SSLContext sslContext() {
        return ssl;
    }

    /** The trust of sslContext(), for clients that take it apart (OkHttp). */
    public X509TrustManager trustManager() {
        return trust;
    }

    /** A Facebook account; email null for one that doesn't share an address. */
    public synchronized void addPerson(String id, String name, String email) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        int space = name.indexOf(' ');
        p.addProperty("first_name", space < 0 ? name : name.substring(0, space));
        p.addProperty("last_name", space < 0 ? "" : name.substring(space + 1));
        if (email != null) {
            p.addProperty("email", email);
        }
        p.addProperty("token_for_business", "biz-" + id);
        people.put(id, p);
    }

    /** The person who signs in on the login page (as typing their password there would). */
    public synchronized void signIn(String id) {
        signedIn = id;
    }

    /** While set, /me refuses every token, as Facebook does once the person has removed the app. */
    public synchronized void refuseMe(boolean refuse) {
        meRefused = refuse;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/dialog/oauth")) {
            String redirect = q.get("redirect_uri");
            // Any client_id and redirect_uri are accepted here; Facebook checks both against the
            // app's settings.
            if (redirect == null || q.get("client_id") == null || signedIn == null || !people.containsKey(signedIn)) {
                send(ex, 400, error("Invalid login request.", 100));
                return;
            }
            String token = "fb-" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, signedIn);
            // The part before the dot is the token in base64url, not an HMAC-SHA256 of the payload
            // keyed with the app secret, which is how Facebook signs it.
            String signed = web64(token) + "." + payload(signedIn);
            // Every asked scope comes back granted and none denied, whereas Facebook reports what
            // the person actually allowed.
            String location = redirect + "#access_token=" + token + "&expires_in=5183999"
                    + "&granted_scopes=" + enc(q.getOrDefault("scope", "public_profile")) + "&denied_scopes="
                    + "&signed_request=" + enc(signed) + (q.containsKey("e2e") ? "&e2e=" + enc(q.get("e2e")) : "");
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        if (path.endsWith("/me")) {
            String who = tokens.get(q.get("access_token"));
            if (who == null || meRefused) {
                send(ex, 400, error("Invalid OAuth access token.", 190));
                return;
            }
            JsonObject person = people.get(who);
            JsonObject out = new JsonObject();
            // A field the person lacks or that does not exist is dropped without a word, whereas
            // Facebook answers an unknown field with an error.
            for (String field : q.getOrDefault("fields", "id,name").split(",")) {
                if (person.has(field.trim())) {
                    out.add(field.trim(), person.get(field.trim()));
                }
            }
            send(ex, 200, out);
            return;
        }
        send(ex, 404, error("Unknown path " + path, 803));
    }

    /**
     * The signed request's payload, base64url without padding as Facebook sends it. The SDK reads
     * it with the standard alphabet, so a nonce is chosen that keeps it out of "-" and "_".
     */
    private static String payload(String userId) {
        for (int nonce = 0; ; nonce++) {
            JsonObject p = new JsonObject();
            p.addProperty("algorithm", "HMAC-SHA256");
            p.addProperty("user_id", userId);
            p.addProperty("issued_at", System.currentTimeMillis() / 1000);
            p.addProperty("nonce", nonce);
            String encoded = web64(p.toString());
            if (!encoded.contains("-") && !encoded.contains("_")) {
                return encoded;
            }
        }
    }

    private static String web64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String message, int code) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("type", "OAuthException");
        e.addProperty("code", code);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
                }
            }
        }
        return q;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A key and certificate for 127.0.0.1 from the JDK's keytool. */
    private static KeyStore selfSigned() throws Exception {
        File dir = Files.createTempDirectory("facebook-stand-in").toFile();
        File store = new File(dir, "service.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "service", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, "standin".toCharArray());
        }
        store.delete();
        dir.delete();
        return ks;
    }

    /** Serves the key store's certificate and trusts it. */
    private static SSLContext sslContext(KeyStore ks, X509TrustManager trust) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "standin".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), new TrustManager[]{trust}, null);
        return ctx;
    }

    private static X509TrustManager trustManager(KeyStore ks) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509", "SunJSSE");
        tmf.init(ks);
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }
}
