// Stand-in for the app's backend (test server): the home page (homepage/gethomepage).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * GET homepage/gethomepage (the home page): the HomepageModel built from home.json, news.json,
 * videos.json, ads.json and businesses.json. Every section is non-null.
 */
public final class Home implements Area {
    /** Ad kinds in ads.json and their "vertikalja" code. */
    static final String[] KINDS = {"vetura", "pune", "celulare", "patundshmeri"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("homepage/gethomepage", this::homepage);
    }

    static int vertikalja(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].equals(kind)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The ad's first photo as a URL on this server. */
    static String photo(JsonObject ad) {
        JsonArray ids = J.arr(ad, "photoIds");
        return ids.size() == 0 ? "/img/noimg.png" : "/img/" + ids.get(0).getAsString() + ".png";
    }

    /** An ad in the shape of the home page's small ad models; ClicksCount is the clicks counted by Ads. */
    private JsonObject homeAd(String kind, JsonObject ad) {
        String id = J.str(ad, "id", "0");
        JsonObject o = new JsonObject();
        o.addProperty("id", J.num(ad, "id", 0));
        o.addProperty("AzureDocumentId", id);
        o.addProperty("titulli", J.str(ad, "titulli", ""));
        o.addProperty("foto", photo(ad));
        o.addProperty("url", "/page/shpallje/" + kind + "/" + id);
        o.addProperty("vertikalja", vertikalja(kind));
        o.addProperty("createDate", J.str(ad, "createDate", ""));
        o.addProperty("dataSkadimit", J.str(ad, "dataSkadimit", ""));
        o.addProperty("isMarrveshje", "-1".equals(J.str(ad, "qmimi", "")) ? 1 : 0);
        for (String k : new String[]{"adRank", "promoPoints", "Score"}) {
            o.add(k, orNull(ad, k));
        }
        o.addProperty("ClicksCount", Ads.of(store).clicks(id));
        o.add("modeli", ad.has("modeli") ? ad.get("modeli") : JsonNull.INSTANCE);
        o.add("lloji", ad.has("lloji") ? ad.get("lloji") : JsonNull.INSTANCE);
        if (kind.equals("pune")) {
            o.addProperty("kompania", J.str(ad, "kompania", ""));
            o.addProperty("rroga", J.str(ad, "rroga", ""));
            o.add("qmimi", JsonNull.INSTANCE);
            o.add("currency", JsonNull.INSTANCE);
        } else {
            o.addProperty("qmimi", J.str(ad, "qmimi", "-1"));
            o.addProperty("currency", J.str(ad, "currency", "€"));
        }
        if (kind.equals("vetura")) {
            o.addProperty("viti", J.str(ad, "viti", ""));
            o.addProperty("kmNga", J.str(ad, "kmNga", ""));
            o.addProperty("kmDeri", J.str(ad, "kmDeri", ""));
        }
        if (kind.equals("patundshmeri")) {
            o.addProperty("kuadratur", J.str(ad, "kuadratur", ""));
        }
        return o;
    }

    private Reply homepage(Request req) {
        JsonObject home = store.object("home.json");
        JsonObject out = new JsonObject();
        out.add("BrilalorProducts", J.arr(home, "products"));
        out.add("Lajmethome", news());
        List<JsonObject> videos = J.objects(store.object("videos.json"), "videos");
        for (JsonObject v : videos) {
            v.addProperty("ViewsStr", viewsText(J.num(v, "Views", 0)));
        }
        out.add("GjVideo", largeSmall(videos, 3, "LargeModel", "SmallModel"));
        out.add("Gj50", largeSmall(J.objects(home, "deals50"), 3, "LargeModels", "SmallModels"));
        out.add("GjMall", largeSmall(J.objects(home, "mall"), 3, "LargeModel", "SmallModel"));
        List<JsonObject> cities = J.objects(home, "weather");
        out.add("Motihome", cities.isEmpty() ? JsonNull.INSTANCE : weather(cities.get(0)));
        JsonObject ads = store.object("ads.json");
        out.add("Veturahome", small(ads, "vetura"));
        out.add("Celularehome", small(ads, "celulare"));
        out.add("Patundshmerihome", small(ads, "patundshmeri"));
        out.add("Punehome", small(ads, "pune"));
        JsonObject biz = new JsonObject();
        biz.add("SmallModel", J.arr(store.object("businesses.json"), "businesses"));
        out.add("GjPbiz", biz);
        out.add("Autobusahome", nextBuses(J.objects(home, "buses"), LocalTime.now(), 5));
        return Reply.json(out);
    }

    /** Top-ranked stories (one article per story) as LargeModel, the newest others as SmallModel. */
    private JsonObject news() {
        Map<String, JsonObject> cats = News.categories(store);
        List<JsonObject> firsts = new ArrayList<>();
        for (List<JsonObject> g : News.groups(News.articles(store))) {
            firsts.add(g.get(0));
        }
        List<JsonObject> ranked = new ArrayList<>(firsts);
        ranked.sort(Comparator.comparingInt((JsonObject a) -> J.num(a, "BrilalorRank", 0)).reversed());
        List<JsonObject> large = ranked.subList(0, Math.min(5, ranked.size()));
        JsonArray largeJson = new JsonArray();
        JsonArray smallJson = new JsonArray();
        for (JsonObject a : large) {
            largeJson.add(News.lajmetItem(a, cats));
        }
        for (JsonObject a : firsts) {
            if (!large.contains(a) && smallJson.size() < 6) {
                smallJson.add(News.lajmetItem(a, cats));
            }
        }
        JsonObject o = new JsonObject();
        o.add("LargeModel", largeJson);
        o.add("SmallModel", smallJson);
        return o;
    }

    /** A video's view count as shown beside it: 950, 9.2K, 1.5M. */
    static String viewsText(int views) {
        if (views < 1000) {
            return String.valueOf(views);
        }
        double n = views < 1000000 ? views / 1000.0 : views / 1000000.0;
        String s = String.format(java.util.Locale.ROOT, "%.1f", n);
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        return s + (views < 1000000 ? "K" : "M");
    }

    private static JsonObject largeSmall(List<JsonObject> items, int large, String largeKey, String smallKey) {
        int n = Math.min(large, items.size());
        JsonObject o = new JsonObject();
        o.add(largeKey, J.toArray(items.subList(0, n)));
        o.add(smallKey, J.toArray(items.subList(n, items.size())));
        return o;
    }

    private JsonObject small(JsonObject ads, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : J.objects(ads, kind)) {
            list.add(homeAd(kind, ad));
        }
        JsonObject o = new JsonObject();
        o.add("SmallModel", list);
        return o;
    }

    /** The MotihomeItem / WeatherSotObject fields of one city. */
    static JsonObject weather(JsonObject city) {
        JsonObject o = city.deepCopy();
        o.addProperty("DataDita", java.time.LocalDate.now().toString());
        o.add("EmriQytetit", JsonNull.INSTANCE);
        o.add("ditet", JsonNull.INSTANCE);
        return o;
    }

    /** The next departures after now (wrapping to tomorrow's first ones). */
    static JsonArray nextBuses(List<JsonObject> buses, LocalTime now, int count) {
        List<JsonObject> sorted = new ArrayList<>(buses);
        sorted.sort(Comparator.comparing((JsonObject b) -> J.str(b, "OraNisjes", "")));
        String nowText = now.withNano(0).toString();
        List<JsonObject> after = new ArrayList<>();
        List<JsonObject> before = new ArrayList<>();
        for (JsonObject b : sorted) {
            (J.str(b, "OraNisjes", "").compareTo(nowText) >= 0 ? after : before).add(b);
        }
        after.addAll(before);
        JsonArray out = new JsonArray();
        for (JsonObject b : after.subList(0, Math.min(count, after.size()))) {
            JsonObject o = b.deepCopy();
            o.addProperty("OraNisjesTime", java.time.LocalDate.now() + "T" + J.str(b, "OraNisjes", ""));
            out.add(o);
        }
        return out;
    }

    static JsonElement orNull(JsonObject o, String key) {
        return o.has(key) ? o.get(key) : JsonNull.INSTANCE;
    }
}
