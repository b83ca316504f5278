// Stand-in for the app's backend (test server): search over the seed data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Submenu/GetSubmenu (the results page's tabs), GET search?q=&p= (its sections), GET
 * search?q=&p=&submenuid= (one tab's results), POST NewsSearch/KerkoLajme (the news tab: an array
 * of LajmetItem; the search screen's news, recognised by its "order" or "language" field:
 * {"hits": [SearchNewsModel]}). Every word of q must occur in an item.
 */
public final class Search implements Area {
    static final int WEB_PAGE = 6;
    static final int PAGE = 10;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("Submenu/GetSubmenu", this::submenu);
        router.api("search", this::search);
        router.api("NewsSearch/KerkoLajme", this::kerkoLajme);
    }

    // ---- matching items of each kind ----

    List<JsonObject> pages(String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.objects(store.object("search.json"), "pages")) {
            if (J.matches(q, J.str(p, "title", ""), J.str(p, "sum", ""), J.str(p, "site", ""))) {
                out.add(p);
            }
        }
        return out;
    }

    List<JsonObject> news(String q) {
        Map<String, JsonObject> cats = News.categories(store);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : News.articles(store)) {
            JsonObject cat = cats.get(J.str(a, "NCategory", ""));
            if (J.matches(q, J.str(a, "Title", ""), J.str(a, "SubTitle", ""), J.str(a, "PortalName", ""),
                    cat == null ? "" : J.str(cat, "name", ""))) {
                out.add(a);
            }
        }
        return out;
    }

    List<JsonObject> videos(String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : J.objects(store.object("videos.json"), "videos")) {
            JsonObject ch = v.has("channel") ? v.getAsJsonObject("channel") : new JsonObject();
            if (J.matches(q, J.str(v, "Title", ""), J.str(ch, "Title", ""))) {
                out.add(v);
            }
        }
        return out;
    }

    List<JsonObject> listed(String file, String key, String q, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : J.objects(store.object(file), key)) {
            String[] texts = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                texts[i] = J.str(o, fields[i], "");
            }
            if (J.matches(q, texts)) {
                out.add(o);
            }
        }
        return out;
    }

    List<JsonObject> ads(String kind, String q) {
        return listed("ads.json", kind, q, "titulli", "lloji", "modeli", "kategorit", "kompania", "rajoni", "shteti");
    }

    List<JsonObject> buses(String q) {
        return listed("home.json", "buses", q, "Nisja", "Destinacioni");
    }

    /** How many items a submenu has for q. */
    int count(int submenu, String q) {
        switch (submenu) {
            case 1:
                int all = pages(q).size() + news(q).size() + videos(q).size();
                for (int id : new int[]{4, 5, 6, 7, 8, 10, 11, 12}) {
                    all += count(id, q);
                }
                return all;
            case 2:
                return videos(q).size();
            case 3:
                return news(q).size();
            case 4:
                return listed("businesses.json", "hotels", q, "Name", "Description", "City").size();
            case 5:
                return listed("businesses.json", "businesses", q, "Name", "Description", "City").size();
            case 6:
                return listed("home.json", "mall", q, "Name", "ShortDescription").size();
            case 7:
                return ads("vetura", q).size();
            case 8:
                return buses(q).size();
            case 10:
                return ads("celulare", q).size();
            case 11:
                return ads("patundshmeri", q).size();
            case 12:
                return ads("pune", q).size();
            default:
                return 0;
        }
    }

    // ---- shapes ----

    static JsonObject web(JsonObject p, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("title", J.str(p, "title", ""));
        o.addProperty("url", J.str(p, "url", ""));
        o.addProperty("sum", J.str(p, "sum", ""));
        o.addProperty("site", J.str(p, "site", ""));
        o.addProperty("size", (J.str(p, "sum", "").length() / 10 + 8) + " KB");
        o.addProperty("contentType", "text/html");
        o.addProperty("score", 100.0 - rank);
        o.addProperty("language", "sq");
        return o;
    }

    static JsonObject newsHit(JsonObject a, String q, int rank, boolean more) {
        String id = J.str(a, "NId", "");
        JsonObject o = new JsonObject();
        o.addProperty("nId", id);
        o.addProperty("title", J.str(a, "Title", ""));
        o.addProperty("subtitle", J.str(a, "SubTitle", ""));
        o.addProperty("img_url", J.str(a, "ImgUrl", ""));
        o.addProperty("groupCode", J.str(a, "GroupCode", id));
        o.addProperty("moreResults", more);
        o.addProperty("newUrl", "/page/lajmi/" + id);
        o.addProperty("url", "/page/lajmi/" + id);
        o.addProperty("_score", 10.0 - rank * 0.1);
        o.addProperty("dateTime", J.str(a, "DateTime", ""));
        o.addProperty("DataPerAfishim", News.shownDate(J.str(a, "DateTime", "")));
        o.addProperty("query", q);
        o.addProperty("nCategory", J.num(a, "NCategory", 0));
        return o;
    }

    static JsonObject video(JsonObject v) {
        JsonObject ch = v.has("channel") ? v.getAsJsonObject("channel") : new JsonObject();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Id", "Title", "ThumbnailUrl", "Duration", "Views", "Date", "VideoUrl"}) {
            o.add(k, Home.orNull(v, k));
        }
        o.addProperty("ViewsStr", J.num(v, "Views", 0) + " shikime");
        JsonObject c = new JsonObject();
        c.add("Id", Home.orNull(ch, "Id"));
        c.add("Title", Home.orNull(ch, "Title"));
        c.add("LogoUrl", Home.orNull(ch, "LogoUrl"));
        c.add("ChannelUrl", Home.orNull(ch, "Link"));
        o.add("Channel", c);
        return o;
    }

    static JsonObject mallHit(JsonObject m, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("id", J.num(m, "id", 0));
        o.addProperty("name", J.str(m, "Name", ""));
        double price;
        try {
            price = Double.parseDouble(J.str(m.getAsJsonObject("Price"), "price", "0"));
        } catch (RuntimeException e) {
            price = 0;
        }
        o.addProperty("price", price);
        o.addProperty("_score", 10.0 - rank * 0.1);
        o.addProperty("seo", "/page/mall/" + J.str(m, "SeName", ""));
        o.addProperty("image_thumbnail", m.has("Picture") ? J.str(m.getAsJsonObject("Picture"), "ImageUrl", "") : "");
        o.addProperty("product_code", J.str(m, "product_code", ""));
        o.addProperty("store_quantity", J.num(m, "store_quantity", 0));
        return o;
    }

    static JsonObject bizHit(JsonObject b, int rank) {
        JsonObject o = b.deepCopy();
        o.addProperty("EncodedUniqueId", "biz-" + J.str(b, "Id", ""));
        if (!o.has("basePrice")) {
            o.add("basePrice", JsonNull.INSTANCE);
        }
        o.addProperty("_score", 100 - rank);
        o.add("isOpen", isOpen(b, LocalTime.now()));
        return o;
    }

    /** {open now by the business's daily hours, the time it closes (when open) or opens (when closed)}. */
    private static JsonObject isOpen(JsonObject b, LocalTime now) {
        LocalTime opens = LocalTime.parse(J.str(b, "Opens", "00:00"));
        LocalTime closes = LocalTime.parse(J.str(b, "Closes", "00:00"));
        boolean afterOpening = !now.isBefore(opens);
        boolean beforeClosing = now.isBefore(closes);
        boolean open = opens.isBefore(closes) ? afterOpening && beforeClosing : afterOpening || beforeClosing;
        JsonObject o = new JsonObject();
        o.addProperty("m_Item1", open);
        o.addProperty("m_Item2", (open ? closes : opens).toString());
        return o;
    }

    /** A car ad as SearchShpalljetItem (foto keeps a 4-character extension the app strips). */
    static JsonObject dynamicAd(JsonObject ad) {
        JsonObject o = new JsonObject();
        String id = J.str(ad, "id", "");
        JsonArray photos = J.arr(ad, "photoIds");
        int price = J.num(ad, "qmimi", -1);
        o.addProperty("id", id);
        o.addProperty("foto", (photos.size() == 0 ? "noimg" : photos.get(0).getAsString()) + ".jpg");
        o.addProperty("titulli", J.str(ad, "titulli", ""));
        o.addProperty("qmimi", price);
        o.addProperty("qmimiEuro", price);
        o.addProperty("currency", J.str(ad, "currency", "€"));
        o.addProperty("url", "/page/shpallje/vetura/" + id);
        o.addProperty("urla", "/page/shpallje/vetura/" + id);
        for (String k : new String[]{"lloji", "modeli", "marsh", "lendaDjegse", "targa", "rajoni", "shteti", "kategorit",
                "llojiShpalljes", "number", "createDate"}) {
            o.add(k, Home.orNull(ad, k));
        }
        o.addProperty("viti", J.num(ad, "viti", 0));
        o.addProperty("vitiString", J.str(ad, "viti", ""));
        o.addProperty("kmNga", J.num(ad, "kmNga", 0));
        o.addProperty("kmDeri", J.num(ad, "kmDeri", 0));
        o.addProperty("data", J.str(ad, "createDate", ""));
        o.addProperty("status", "a");
        o.addProperty("isUrgent", J.num(ad, "isUrgent", 0));
        o.addProperty("isMarrveshje", price == -1 ? 1 : 0);
        o.addProperty("isActive", 1);
        o.addProperty("adRank", 0);
        o.addProperty("brilalorRank", 0);
        o.addProperty("searchscore", 1);
        o.addProperty("numberSearch", J.str(ad, "number", "").replaceAll("\\D", ""));
        return o;
    }

    // ---- endpoints ----

    private Reply submenu(Request req) {
        String q = req.param("q", "");
        int active = req.intParam("submenuid", 1);
        JsonArray out = new JsonArray();
        for (JsonObject s : J.objects(store.object("search.json"), "submenus")) {
            int id = J.num(s, "Id", 0);
            int n = count(id, q);
            JsonObject o = s.deepCopy();
            o.addProperty("hasResults", q.isEmpty() || n > 0);
            o.addProperty("isActive", id == active);
            o.addProperty("ScoreRange", (double) n);
            out.add(o);
        }
        return Reply.json(out);
    }

    private Reply search(Request req) {
        String q = req.param("q", "");
        int p = Math.max(0, req.intParam("p", 0));
        String sub = req.param("submenuid");
        if (sub != null && !sub.isEmpty() && !"1".equals(sub.trim())) {
            return Reply.json(submenuResults(req.intParam("submenuid", 0), q, p));
        }
        List<JsonObject> hits = pages(q);
        JsonArray results = new JsonArray();
        List<JsonObject> pageHits = J.page(hits, p, WEB_PAGE);
        for (int i = 0; i < pageHits.size(); i++) {
            results.add(web(pageHits.get(i), p * WEB_PAGE + i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("query", q);
        o.addProperty("totalResults", hits.size());
        o.addProperty("moreResults", hits.size() > (p + 1) * WEB_PAGE);
        o.add("results", results);
        o.addProperty("page", p);
        o.add("pastDate", JsonNull.INSTANCE);
        o.add("suggestions", JsonNull.INSTANCE);
        o.add("ProductResults", JsonNull.INSTANCE);
        o.addProperty("docsInCollection", hits.size());
        o.add("sort", JsonNull.INSTANCE);
        o.add("hits", JsonNull.INSTANCE);
        o.add("ftype", JsonNull.INSTANCE);
        o.addProperty("isInsertedToRedis", false);
        o.addProperty("lang", "sq");
        o.addProperty("responseTimeMS", 1);
        Map<String, String> order = new LinkedHashMap<>();
        JsonObject keys = new JsonObject();
        if (p == 0) {
            JsonArray first = new JsonArray();
            JsonArray second = new JsonArray();
            for (int i = 0; i < results.size(); i++) {
                (i < 3 ? first : second).add(results.get(i));
            }
            keys.add("FirstResults", first);
            keys.add("SecondResults", second);
            keys.add("BrilalorNews", newsSection(q));
            keys.add("BrilalorVideo", videoSection(q));
            keys.add("BrilalorMall", mallSection(q));
            keys.add("PikBiz", bizSection(q));
            keys.add("Brilalor50", dealsSection(q));
            addIf(order, "FirstResults", first.size());
            addIf(order, "BrilalorNews", keys.getAsJsonObject("BrilalorNews").getAsJsonArray("hits").size());
            addIf(order, "BrilalorVideo", keys.getAsJsonObject("BrilalorVideo").getAsJsonArray("Videos").size());
            addIf(order, "SecondResults", second.size());
            addIf(order, "BrilalorMall", keys.getAsJsonObject("BrilalorMall").getAsJsonArray("hits").size());
            addIf(order, "PikBiz", keys.getAsJsonObject("PikBiz").getAsJsonArray("hits").size());
            addIf(order, "Brilalor50", keys.getAsJsonObject("Brilalor50").getAsJsonArray("hits").size());
            List<JsonObject> cars = ads("vetura", q);
            if (!q.trim().isEmpty() && !cars.isEmpty()) {
                JsonObject dyn = new JsonObject();
                dyn.add("Item1", dynamicAd(cars.get(0)));
                o.add("shpalljetDynamic", dyn);
            } else {
                o.add("shpalljetDynamic", JsonNull.INSTANCE);
            }
        } else {
            o.add("shpalljetDynamic", JsonNull.INSTANCE);
        }
        o.add("OrderedProductsKeys", keys);
        JsonObject orderJson = new JsonObject();
        for (Map.Entry<String, String> e : order.entrySet()) {
            orderJson.addProperty(e.getKey(), e.getValue());
        }
        o.add("OrderedProductKeyValue", orderJson);
        return Reply.json(o);
    }

    private static void addIf(Map<String, String> order, String name, int size) {
        if (size > 0) {
            order.put(String.valueOf(order.size()), name);
        }
    }

    private JsonObject newsSection(String q) {
        List<JsonObject> found = news(q);
        JsonArray hits = new JsonArray();
        Map<String, Integer> portals = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, JsonObject> cats = News.categories(store);
        for (int i = 0; i < found.size(); i++) {
            JsonObject a = found.get(i);
            if (i < 5) {
                hits.add(newsHit(a, q, i, found.size() > 5));
            }
            portals.merge(J.str(a, "PortalName", ""), 1, Integer::sum);
            JsonObject cat = cats.get(J.str(a, "NCategory", ""));
            categories.merge(cat == null ? J.str(a, "NCategory", "") : J.str(cat, "name", ""), 1, Integer::sum);
        }
        JsonObject o = new JsonObject();
        o.add("hits", hits);
        o.add("portals_filters", counts(portals));
        o.add("category_filters", counts(categories));
        o.addProperty("count", found.size());
        o.addProperty("score", found.size());
        return o;
    }

    private static JsonObject counts(Map<String, Integer> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private JsonObject videoSection(String q) {
        JsonArray list = new JsonArray();
        for (JsonObject v : videos(q)) {
            list.add(video(v));
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", list.size());
        o.add("Videos", list);
        return o;
    }

    private JsonObject mallSection(String q) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = listed("home.json", "mall", q, "Name", "ShortDescription");
        for (int i = 0; i < found.size(); i++) {
            JsonObject hit = mallHit(found.get(i), i);
            // this section's cells put the shop's own address before seo
            hit.addProperty("seo", J.str(found.get(i), "SeName", ""));
            list.add(hit);
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", list.size());
        o.add("hits", list);
        return o;
    }

    private JsonObject bizSection(String q) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = listed("businesses.json", "businesses", q, "Name", "Description", "City");
        for (int i = 0; i < found.size(); i++) {
            list.add(bizHit(found.get(i), i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", list.size());
        o.add("hits", list);
        return o;
    }

    private JsonObject dealsSection(String q) {
        JsonObject o = new JsonObject();
        List<JsonObject> found = listed("home.json", "deals50", q, "product", "product_code");
        for (JsonObject d : found) {
            // this section's cells put the shop's own address before seo
            d.addProperty("seo", News.slug(J.str(d, "product", "")));
        }
        o.addProperty("score", found.size());
        o.add("hits", J.toArray(found));
        return o;
    }

    /** One tab's results: {"Videos": [...]} for Video (2), {"hits": [...]} for the others; PAGE a page. */
    private JsonObject submenuResults(int submenu, String q, int p) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> found;
        switch (submenu) {
            case 2:
                for (JsonObject v : videos(q)) {
                    items.add(video(v));
                }
                break;
            case 3:
                found = news(q);
                for (int i = 0; i < found.size(); i++) {
                    items.add(newsHit(found.get(i), q, i, false));
                }
                break;
            case 4:
            case 5:
                found = listed("businesses.json", submenu == 4 ? "hotels" : "businesses", q, "Name", "Description", "City");
                for (int i = 0; i < found.size(); i++) {
                    items.add(bizHit(found.get(i), i));
                }
                break;
            case 6:
                found = listed("home.json", "mall", q, "Name", "ShortDescription");
                for (int i = 0; i < found.size(); i++) {
                    items.add(mallHit(found.get(i), i));
                }
                break;
            case 7:
                for (JsonObject ad : ads("vetura", q)) {
                    items.add(dynamicAd(ad));
                }
                break;
            case 8:
                items.addAll(buses(q));
                break;
            default:
                break;
        }
        JsonObject o = new JsonObject();
        o.addProperty("query", q);
        o.addProperty("page", p);
        o.addProperty("totalResults", items.size());
        o.addProperty("moreResults", items.size() > (p + 1) * PAGE);
        o.addProperty("score", items.size());
        o.add(submenu == 2 ? "Videos" : "hits", J.toArray(J.page(items, p, PAGE)));
        return o;
    }

    private Reply kerkoLajme(Request req) {
        String q = req.param("query", req.param("q", ""));
        int page = Math.max(0, req.intParam("page", req.intParam("faqja", 0)));
        List<JsonObject> found = news(q);
        if ("1".equals(req.param("order")) || "date".equalsIgnoreCase(req.param("order", ""))) {
            found.sort((a, b) -> J.str(b, "DateTime", "").compareTo(J.str(a, "DateTime", "")));
        }
        List<JsonObject> pageItems = J.page(found, page, PAGE);
        boolean legacy = req.param("order") != null || req.param("language") != null;
        if (legacy) {
            JsonArray hits = new JsonArray();
            for (int i = 0; i < pageItems.size(); i++) {
                hits.add(newsHit(pageItems.get(i), q, page * PAGE + i, false));
            }
            JsonObject o = new JsonObject();
            o.add("hits", hits);
            o.addProperty("count", found.size());
            return Reply.json(o);
        }
        Map<String, JsonObject> cats = News.categories(store);
        JsonArray out = new JsonArray();
        for (JsonObject a : pageItems) {
            out.add(News.lajmetItem(a, cats));
        }
        return Reply.json(out);
    }
}
