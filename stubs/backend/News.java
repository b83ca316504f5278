// Stand-in for the app's backend (test server): news lists, keywords and autocomplete.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Lajmet/GetNews (the news lists by category and country, also in the older home's "?json=" form),
 * Lajmet/getnextnews (their next pages), Top/getTop*Keywords (the searches' top keywords), AC/*
 * (the search boxes' suggestions). Articles come from data/news.json (the news lists also from
 * data/news-feed.json).
 */
public final class News implements Area {
    /** Story groups per page of the 24-hour list (the app heads its rows in blocks of ten). */
    static final int PAGE = 10;
    private static final Map<String, Integer> COUNTRY = new HashMap<>();

    static {
        COUNTRY.put("K", 1);
        COUNTRY.put("S", 2);
        COUNTRY.put("M", 3);
    }

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("Lajmet/GetNews", this::getNews);
        router.api("Lajmet/getnextnews", this::nextNews);
        router.api("Top/getTopNewsKeywords", req -> topKeywords());
        router.api("Top/getTopWebKeywords", req -> topKeywords());
        router.api("Top/getTopVeturaKeywords", req -> adKeywords("vetura"));
        router.api("Top/getTopCelulareKeywords", req -> adKeywords("celulare"));
        router.api("Top/getTopPatundshmeriKeywords", req -> adKeywords("patundshmeri"));
        router.api("Top/getTopPuneKeywords", req -> adKeywords("pune"));
        router.api("AC/WebSearchAC", req -> suggest(req, webTexts()));
        router.api("AC/NewsAC", req -> suggest(req, newsTexts()));
        router.api("AC/motiac", req -> suggest(req, cityTexts()));
        router.api("AC/VeturaAC", req -> suggest(req, adTexts("vetura")));
        router.api("AC/CelulareAC", req -> suggest(req, adTexts("celulare")));
        router.api("AC/PatundshmeriAC", req -> suggest(req, adTexts("patundshmeri")));
        router.api("AC/PunaAC", req -> suggest(req, adTexts("pune")));
    }

    // ---- article data ----

    /** All articles, newest first. */
    static List<JsonObject> articles(Store store) {
        List<JsonObject> list = J.objects(store.object("news.json"), "articles");
        list.sort(Comparator.comparing((JsonObject a) -> J.str(a, "DateTime", "")).reversed());
        return list;
    }

    /** The articles of news.json and news-feed.json, newest first: what the news lists choose from. */
    static List<JsonObject> feed(Store store) {
        List<JsonObject> list = J.objects(store.object("news.json"), "articles");
        list.addAll(J.objects(store.object("news-feed.json"), "articles"));
        list.sort(Comparator.comparing((JsonObject a) -> J.str(a, "DateTime", "")).reversed());
        return list;
    }

    /** Category id -> {id, name, color}. */
    static Map<String, JsonObject> categories(Store store) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject c : J.objects(store.object("news.json"), "categories")) {
            map.put(J.str(c, "id", ""), c);
        }
        return map;
    }

    /** "2024-05-14T09:30:00" -> "14.05.2024 09:30". */
    static String shownDate(String iso) {
        if (iso == null || iso.length() < 16) {
            return iso == null ? "" : iso;
        }
        return iso.substring(8, 10) + "." + iso.substring(5, 7) + "." + iso.substring(0, 4) + " " + iso.substring(11, 16);
    }

    static String slug(String title) {
        return J.fold(title).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    /** The CatMrNews shape (org.json, every value read as a string). */
    static JsonObject catMr(JsonObject a) {
        String id = J.str(a, "NId", "");
        JsonObject o = new JsonObject();
        o.addProperty("NId", id);
        o.addProperty("Url", "/page/lajmi/" + id);
        o.addProperty("Title", J.str(a, "Title", ""));
        o.addProperty("LinkTitle", slug(J.str(a, "Title", "")));
        o.addProperty("SubTitle", J.str(a, "SubTitle", ""));
        o.addProperty("ImgUrl", J.str(a, "ImgUrl", ""));
        o.addProperty("DateTime", J.str(a, "DateTime", ""));
        o.addProperty("DataPerAfishim", shownDate(J.str(a, "DateTime", "")));
        o.addProperty("NewUrl", "/page/lajmi/" + id);
        o.addProperty("NewUrlHost", J.str(a, "PortalName", ""));
        o.addProperty("GroupCode", J.str(a, "GroupCode", id));
        o.addProperty("PortalName", J.str(a, "PortalName", ""));
        o.addProperty("fullArticle", J.str(a, "SubTitle", ""));
        o.addProperty("NCategory", J.str(a, "NCategory", "0"));
        o.addProperty("GlobalRank", J.num(a, "BrilalorRank", 0));
        o.addProperty("AlbanianRank", J.num(a, "BrilalorRank", 0));
        o.addProperty("BrilalorRank", J.num(a, "BrilalorRank", 0));
        o.addProperty("Country", country(a));
        for (String k : new String[]{"TotalResults", "termRank", "Image", "isSaved", "isTelegrafi", "selectedCategories"}) {
            o.add(k, Home.orNull(a, k));
        }
        o.addProperty("isVideo", J.bool(a, "isVideo"));
        JsonObject cm = new JsonObject();
        cm.addProperty("share_count", J.num(a, "shares", 0));
        cm.addProperty("like_count", J.num(a, "likes", 0));
        cm.addProperty("comment_count", J.num(a, "comments", 0));
        o.add("commentModel", cm);
        o.addProperty("crawlTime", J.str(a, "DateTime", ""));
        o.addProperty("Comments", J.num(a, "comments", 0));
        return o;
    }

    /** The LajmethomeModel.LajmetItem shape (Gson: ids and ranks are numbers). */
    static JsonObject lajmetItem(JsonObject a, Map<String, JsonObject> cats) {
        JsonObject o = catMr(a);
        JsonObject cat = cats.get(J.str(a, "NCategory", ""));
        o.addProperty("NId", J.num(a, "NId", 0));
        o.addProperty("NCategory", J.num(a, "NCategory", 0));
        o.addProperty("img_url", J.str(a, "ImgUrl", ""));
        o.addProperty("CategoryName", cat == null ? "Lajme" : J.str(cat, "name", "Lajme"));
        o.addProperty("CategoryColor", cat == null ? "#e67e22" : J.str(cat, "color", "#e67e22"));
        o.addProperty("ColorClass", "cat-" + J.str(a, "NCategory", "0"));
        o.addProperty("Comments", J.num(a, "comments", 0));
        o.add("commentModel", JsonNull.INSTANCE);
        o.add("LargeModel", JsonNull.INSTANCE);
        o.add("SmallModel", JsonNull.INSTANCE);
        return o;
    }

    static int country(JsonObject a) {
        Integer c = COUNTRY.get(J.str(a, "region", "").toUpperCase(Locale.ROOT));
        return c == null ? 0 : c;
    }

    /** Articles of a category ("0" or empty = all) and region (K/S/M; T or empty = all). */
    static List<JsonObject> filter(List<JsonObject> all, String category, String region) {
        List<JsonObject> out = new ArrayList<>();
        String reg = region == null ? "" : region.trim().toUpperCase(Locale.ROOT);
        for (JsonObject a : all) {
            boolean catOk = category == null || category.isEmpty() || category.equals("0")
                    || category.equals(J.str(a, "NCategory", ""));
            boolean regOk = reg.isEmpty() || reg.equals("T") || reg.equals(J.str(a, "region", "").toUpperCase(Locale.ROOT));
            if (catOk && regOk) {
                out.add(a);
            }
        }
        return out;
    }

    /** Story groups (same GroupCode) in the order of their first article. */
    static List<List<JsonObject>> groups(List<JsonObject> articles) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonObject a : articles) {
            map.computeIfAbsent(J.str(a, "GroupCode", J.str(a, "NId", "")), k -> new ArrayList<>()).add(a);
        }
        return new ArrayList<>(map.values());
    }

    static JsonArray groupsJson(List<List<JsonObject>> groups) {
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : groups) {
            JsonArray ga = new JsonArray();
            for (JsonObject a : g) {
                ga.add(catMr(a));
            }
            out.add(ga);
        }
        return out;
    }

    // ---- endpoints ----

    /** Fields may also come as the "json" query parameter (the older home's form). */
    private static String field(Request req, String name) {
        String json = req.param("json");
        if (json != null && !json.isEmpty()) {
            try {
                JsonElement e = new JsonParser().parse(json);
                if (e.isJsonObject() && e.getAsJsonObject().has(name)) {
                    return J.str(e.getAsJsonObject(), name, null);
                }
            } catch (RuntimeException ignored) {
                // not JSON: fall back to the plain fields
            }
        }
        return req.param(name);
    }

    /** [ {"cat_mR": top stories, "cat_24H": newest stories (page 0), "vidNews", "socialNews"} ] */
    private Reply getNews(Request req) {
        List<JsonObject> arts = filter(feed(store), field(req, "category"), field(req, "region"));
        List<List<JsonObject>> byDate = groups(arts);

        List<List<JsonObject>> top = new ArrayList<>(byDate);
        top.sort(Comparator.comparingInt((List<JsonObject> g) -> J.num(g.get(0), "BrilalorRank", 0)).reversed());
        top = top.subList(0, Math.min(5, top.size()));

        List<List<JsonObject>> videos = new ArrayList<>();
        for (List<JsonObject> g : byDate) {
            if (J.bool(g.get(0), "isVideo")) {
                videos.add(g);
            }
        }
        JsonArray social = new JsonArray();
        for (JsonObject a : arts) {
            if (J.bool(a, "social")) {
                social.add(catMr(a));
            }
        }
        int page = parse(field(req, "instance"), 0);
        JsonObject o = new JsonObject();
        o.add("cat_mR", groupsJson(top));
        o.add("cat_24H", groupsJson(J.page(byDate, page, PAGE)));
        o.add("vidNews", groupsJson(videos));
        o.add("socialNews", social);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    /**
     * More of the 24-hour list: instance n (the app counts 0, 1, ... after GetNews) gives page
     * n + 1, so GetNews' first page is not repeated. Past the end: [].
     */
    private Reply nextNews(Request req) {
        List<JsonObject> arts = filter(feed(store), req.param("category"), req.param("region"));
        int instance = parse(req.param("instance"), 0);
        return Reply.json(groupsJson(J.page(groups(arts), instance + 1, PAGE)));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** [{"keyword": w}]: the words found most often in the newest titles. */
    private Reply topKeywords() {
        Map<String, Integer> count = new HashMap<>();
        Map<String, String> shown = new HashMap<>();
        List<JsonObject> arts = articles(store);
        for (JsonObject a : arts.subList(0, Math.min(20, arts.size()))) {
            for (String w : J.str(a, "Title", "").split("[^\\p{L}\\p{N}]+")) {
                if (w.length() >= 5) {
                    String k = J.fold(w);
                    count.merge(k, 1, Integer::sum);
                    shown.putIfAbsent(k, w.toLowerCase(Locale.ROOT));
                }
            }
        }
        List<String> words = new ArrayList<>(count.keySet());
        words.sort(Comparator.comparing((String k) -> -count.get(k)).thenComparing(k -> k));
        JsonArray out = new JsonArray();
        for (String k : words.subList(0, Math.min(10, words.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", shown.get(k));
            out.add(o);
        }
        return Reply.json(out);
    }

    /** Plain strings: the makes/categories of the ads of a kind, most frequent first. */
    private Reply adKeywords(String kind) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject ad : J.objects(store.object("ads.json"), kind)) {
            String k = J.str(ad, "lloji", J.str(ad, "kategorit", ""));
            if (!k.isEmpty()) {
                count.merge(k, 1, Integer::sum);
            }
        }
        List<String> keys = new ArrayList<>(count.keySet());
        keys.sort(Comparator.comparing((String k) -> -count.get(k)));
        JsonArray out = new JsonArray();
        for (String k : keys) {
            out.add(k);
        }
        return Reply.json(out);
    }

    // ---- autocomplete ----

    /** [{"text": s}] for up to 10 texts containing the typed "term" (prefix matches first). */
    static Reply suggest(Request req, List<String> texts) {
        String term = J.fold(req.param("term", req.param("q", ""))).trim();
        List<String> first = new ArrayList<>();
        List<String> rest = new ArrayList<>();
        TreeSet<String> seen = new TreeSet<>();
        for (String t : texts) {
            String f = J.fold(t);
            if (term.isEmpty() || !f.contains(term) || !seen.add(f)) {
                continue;
            }
            (f.startsWith(term) ? first : rest).add(t);
        }
        first.addAll(rest);
        JsonArray out = new JsonArray();
        for (String t : first.subList(0, Math.min(10, first.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("text", t);
            out.add(o);
        }
        return Reply.json(out);
    }

    private List<String> newsTexts() {
        List<String> out = new ArrayList<>();
        for (JsonObject a : articles(store)) {
            out.add(J.str(a, "Title", ""));
        }
        return out;
    }

    private List<String> cityTexts() {
        List<String> out = new ArrayList<>();
        for (JsonObject c : J.objects(store.object("home.json"), "weather")) {
            out.add(J.str(c, "Qyteti", ""));
        }
        return out;
    }

    private List<String> adTexts(String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject ad : J.objects(store.object("ads.json"), kind)) {
            out.add(J.str(ad, "titulli", ""));
            if (ad.has("lloji")) {
                out.add(J.str(ad, "lloji", ""));
            }
        }
        return out;
    }

    private List<String> webTexts() {
        List<String> out = new ArrayList<>();
        for (JsonObject p : J.objects(store.object("search.json"), "pages")) {
            out.add(J.str(p, "title", ""));
        }
        out.addAll(newsTexts());
        for (String kind : new String[]{"vetura", "celulare", "patundshmeri", "pune"}) {
            out.addAll(adTexts(kind));
        }
        for (JsonObject b : J.objects(store.object("businesses.json"), "businesses")) {
            out.add(J.str(b, "Name", ""));
        }
        out.addAll(cityTexts());
        return out;
    }
}
