// Stand-in for the app's backend (test server): an answer to send back.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Either JSON (written by the server, which turns strings starting with "/img/" or "/page/" into
 * absolute URLs on this server) or raw bytes.
 */
public final class Reply {
    final int status;
    final String contentType;
    final JsonElement json;
    final byte[] bytes;

    private Reply(int status, String contentType, JsonElement json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    public static Reply json(JsonElement json) {
        return json(200, json);
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json, null);
    }

    public static Reply bool(boolean value) {
        return json(new JsonPrimitive(value));
    }

    public static Reply text(int status, String text) {
        return bytes(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] bytes) {
        return new Reply(status, contentType, null, bytes);
    }

    public static Reply notFound() {
        return text(404, "Not found");
    }
}
