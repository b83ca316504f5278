// Stand-in for the app's backend (test server): the search screen's own web search (sorted, paged) and its top items.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * POST Search/Kerko (the search screen's web results): [{"results": [SearchedNews], "qkaMendonGJ":
 * {"gigabits": [...]}}] over the seed's web pages that hold every word of "query", PAGE a page
 * ("page" from 0); "sort" 1 puts the newest pages first, else the most relevant (query words in the
 * title count twice). The "Çka mendon" terms are the words found most often in the matching pages
 * besides the query's own, each with the pages it occurs in.
 * POST topshpallja/gettopshpalljen (the rows above them): [{"weather": the city the query names,
 * "news": the newest article matching the query}], each left out when nothing fits.
 */
public final class WebSearch implements Area {
    static final int PAGE = 5;
    private static final int TERMS = 3;
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "dhe", "per", "te", "me", "nga", "ne", "se", "si", "qe", "i", "e", "a", "para", "tuaj", "sot"));

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("Search/Kerko", this::kerko);
        router.api("topshpallja/gettopshpalljen", this::topItems);
    }

    private Reply kerko(Request req) {
        String q = req.param("query", "");
        if (q.trim().isEmpty()) {
            return Reply.text(400, "query mungon");
        }
        int page = Math.max(0, req.intParam("page", 0));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : J.objects(store.object("search.json"), "pages")) {
            if (J.matches(q, J.str(p, "title", ""), J.str(p, "sum", ""), J.str(p, "site", ""))) {
                found.add(p);
            }
        }
        if ("1".equals(req.param("sort"))) {
            found.sort((a, b) -> J.str(b, "date", "").compareTo(J.str(a, "date", "")));
        } else {
            found.sort((a, b) -> relevance(q, b) - relevance(q, a));
        }
        JsonArray results = new JsonArray();
        List<JsonObject> pageItems = J.page(found, page, PAGE);
        for (int i = 0; i < pageItems.size(); i++) {
            JsonObject r = Search.web(pageItems.get(i), page * PAGE + i);
            r.addProperty("topResults", i < 3 && page == 0);
            results.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        JsonObject cm = new JsonObject();
        cm.add("gigabits", terms(q, found));
        o.add("qkaMendonGJ", cm);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    private static int relevance(String q, JsonObject page) {
        int score = 0;
        for (String w : J.fold(q).trim().split("\\s+")) {
            score += (J.fold(J.str(page, "title", "")).contains(w) ? 2 : 0) + (J.fold(J.str(page, "sum", "")).contains(w) ? 1 : 0);
        }
        return score;
    }

    /** The words most often found in the pages (query words and short or common words left out). */
    private static JsonArray terms(String q, List<JsonObject> pages) {
        Set<String> skip = new HashSet<>(Arrays.asList(J.fold(q).trim().split("\\s+")));
        Map<String, List<JsonObject>> seen = new LinkedHashMap<>();
        for (JsonObject p : pages) {
            Set<String> words = new HashSet<>();
            for (String w : J.fold(J.str(p, "title", "") + " " + J.str(p, "sum", "")).split("[^a-z0-9]+")) {
                if (w.length() > 3 && !COMMON.contains(w) && !skip.contains(w) && words.add(w)) {
                    seen.computeIfAbsent(w, k -> new ArrayList<>()).add(p);
                }
            }
        }
        List<Map.Entry<String, List<JsonObject>>> ranked = new ArrayList<>(seen.entrySet());
        ranked.sort((a, b) -> b.getValue().size() - a.getValue().size());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : ranked.subList(0, Math.min(TERMS, ranked.size()))) {
            JsonObject t = new JsonObject();
            t.addProperty("term", e.getKey());
            t.addProperty("score", e.getValue().size());
            JsonArray instances = new JsonArray();
            for (JsonObject p : e.getValue()) {
                JsonObject in = new JsonObject();
                in.addProperty("sentence", J.str(p, "title", "") + ". " + J.str(p, "sum", ""));
                in.addProperty("url", J.str(p, "url", ""));
                in.addProperty("domain", J.str(p, "site", ""));
                instances.add(in);
            }
            t.add("instances", instances);
            out.add(t);
        }
        return out;
    }

    private Reply topItems(Request req) {
        String q = req.param("query", "");
        JsonObject o = new JsonObject();
        for (JsonObject city : J.objects(store.object("home.json"), "weather")) {
            if (names(q, J.str(city, "Qyteti", ""))) {
                o.add("weather", Home.weather(city));
                break;
            }
        }
        if (!q.trim().isEmpty()) {
            for (JsonObject a : News.articles(store)) {
                if (J.matches(q, J.str(a, "Title", ""), J.str(a, "SubTitle", ""))) {
                    o.add("news", News.catMr(a));
                    break;
                }
            }
        }
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    /** True when a word of the query is the city's name, whatever its ending ("Prishtina", "Prishtinë"). */
    private static boolean names(String q, String city) {
        String c = stem(J.fold(city));
        for (String w : J.fold(q).split("[^a-z0-9]+")) {
            if (w.length() > 3 && stem(w).equals(c)) {
                return true;
            }
        }
        return false;
    }

    private static String stem(String w) {
        return w.replaceAll("[aeiouy]$", "");
    }
}
