// Stand-in for the app's backend (test server): JDK HttpServer on 127.0.0.1, data in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app reaches it with -Dbrilalor.backend=http://127.0.0.1:PORT, so its calls arrive under
 * "/api/". Start with BackendServer.start(port) (0 = any free port), stop with stop().
 */
public final class BackendServer {

    /** The areas served. To add an area: one class implementing Area, listed here. */
    static Area[] areas() {
        return new Area[]{
                new Accounts(),
                new Sso(),
                new Home(),
                new News(),
                new Search(),
                new WebSearch(),
                new Media(),
                new Buses(),
                new Weather(),
                new Ads(),
                new OwnAds(),
                new Resume(),
        };
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router = new Router();
    private final Store store;

    private BackendServer(int port) throws IOException {
        store = new Store();
        for (Area area : areas()) {
            area.register(router, store);
        }
        // Fire-and-forget tracking calls (Track/*) answer true.
        router.prefix("/api/Track/", req -> Reply.bool(true));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:8080" (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The in-memory state, e.g. store().verify(email) as the verification link would. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String base = url();
        try {
            Request req = new Request(ex, base);
            base = req.base;
            Handler h = router.find(req.path);
            reply = h == null ? Reply.notFound() : h.handle(req);
            if (reply == null) {
                reply = Reply.notFound();
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "Server error: " + e);
        }
        byte[] out = reply.json != null
                ? GSON.toJson(absolute(reply.json, base)).getBytes(StandardCharsets.UTF_8)
                : reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** A copy of e with strings starting "/img/" or "/page/" made absolute on base. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString() && (p.getAsString().startsWith("/img/") || p.getAsString().startsWith("/page/"))) {
                return new JsonPrimitive(base + p.getAsString());
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x, base));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), absolute(m.getValue(), base));
            }
            return o;
        }
        return e;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.url());
        System.out.println("App setting: -Dbrilalor.backend=" + server.url());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
