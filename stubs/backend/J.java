// Stand-in for the app's backend (test server): small JSON helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class J {
    private J() {
    }

    public static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key, "").trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str(o, key, "").trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key, "false")) || "1".equals(str(o, key, "0"));
    }

    public static JsonArray arr(JsonObject o, String key) {
        return Store.array(o, key);
    }

    public static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    public static JsonArray toArray(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    /** Lower case without accents: "Shëndetësi" -> "shendetesi". */
    public static String fold(String s) {
        if (s == null) {
            return "";
        }
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** True when every word of the query occurs in one of the texts (accents and case ignored). */
    public static boolean matches(String query, String... texts) {
        String q = fold(query).trim();
        if (q.isEmpty()) {
            return true;
        }
        StringBuilder all = new StringBuilder();
        for (String t : texts) {
            all.append(' ').append(fold(t));
        }
        for (String word : q.split("\\s+")) {
            if (!all.toString().contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** items[page*size .. page*size+size). */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, page) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }
}
