// Stand-in for the app's backend (test server): maps request paths to handlers.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths match case-insensitively, ignoring trailing spaces ("%20") and a trailing slash. The
 * method (GET/POST) is not checked: the app uses one method per path.
 */
public final class Router {
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();

    /** Full path, e.g. "/api/llogariaapi/verifyuser". */
    public void add(String path, Handler handler) {
        exact.put(key(path), handler);
    }

    /** Path under the app's base "/api/", e.g. api("Account/Login", h) serves /api/Account/Login. */
    public void api(String path, Handler handler) {
        add("/api/" + path, handler);
    }

    /** Every path starting with prefix (e.g. "/api/Track/") not matched exactly. */
    public void prefix(String prefix, Handler handler) {
        prefixes.add(new Object[]{key(prefix), handler});
    }

    Handler find(String path) {
        String k = key(path);
        Handler h = exact.get(k);
        if (h != null) {
            return h;
        }
        Object[] best = null;
        for (Object[] p : prefixes) {
            String pre = (String) p[0];
            if (k.startsWith(pre) && (best == null || pre.length() > ((String) best[0]).length())) {
                best = p;
            }
        }
        return best == null ? null : (Handler) best[1];
    }

    static String key(String path) {
        String k = path.replace("%20", " ").trim();
        while (k.endsWith("/") && k.length() > 1) {
            k = k.substring(0, k.length() - 1).trim();
        }
        return k.toLowerCase(Locale.ROOT);
    }
}
