// Stand-in for the app's backend (test server): a parsed request (query, form, JSON, multipart).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Request {

    /** One part of a multipart/form-data body. filename is null for plain fields. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    /** Decoded path, e.g. "/api/Account/Login". */
    public final String path;
    /** "http://host:port" as the client addressed this server. */
    public final String base;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    /** The body parsed as JSON when it is JSON, else null. */
    public final JsonElement json;
    public final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    Request(HttpExchange ex, String fallbackBase) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        String host = header("Host");
        base = host == null || host.isEmpty() ? fallbackBase : "http://" + host;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        body = readAll(ex.getRequestBody());
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement parsed = null;
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(header("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(text, form);
        } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            try {
                parsed = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                parsed = null;
            }
        } else if (text.contains("=")) {
            parseUrlEncoded(text, form);
        }
        json = parsed;
    }

    /** A header by name (any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The Authorization header, or null. */
    public String authorization() {
        return header("Authorization");
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    public String bearer() {
        String a = authorization();
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return a.substring(7).trim();
    }

    /**
     * A field from the query, the form, multipart text fields or a JSON object body, in that
     * order; exact name first, then any case. Null when absent.
     */
    public String param(String name) {
        String v = find(name, false);
        return v != null ? v : find(name, true);
    }

    /** param(name), or def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The first multipart part holding a file, or null. */
    public Part file() {
        for (Part p : parts) {
            if (p.filename != null) {
                return p;
            }
        }
        return null;
    }

    private String find(String name, boolean anyCase) {
        String v = lookup(query, name, anyCase);
        if (v == null) {
            v = lookup(form, name, anyCase);
        }
        if (v == null) {
            for (Part p : parts) {
                if (p.filename == null && (anyCase ? p.name.equalsIgnoreCase(name) : p.name.equals(name))) {
                    return p.text();
                }
            }
        }
        if (v == null && json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                if (anyCase ? e.getKey().equalsIgnoreCase(name) : e.getKey().equals(name)) {
                    JsonElement el = e.getValue();
                    return el.isJsonNull() ? null : el.isJsonPrimitive() ? el.getAsString() : el.toString();
                }
            }
        }
        return v;
    }

    private static String lookup(Map<String, String> map, String name, boolean anyCase) {
        if (!anyCase) {
            return map.get(name);
        }
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            readPart(start, next);
            pos = next;
        }
    }

    private void readPart(int from, int to) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headEnd = indexOf(body, sep, from);
        if (headEnd < 0 || headEnd > to) {
            return;
        }
        String head = new String(body, from, headEnd - from, StandardCharsets.UTF_8);
        int dataStart = headEnd + 4;
        int dataEnd = to;
        if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
            dataEnd -= 2;
        }
        String name = null;
        String filename = null;
        String type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        parts.add(new Part(name == null ? "" : name, filename, type, data));
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(attr + "=")) {
                return p.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
