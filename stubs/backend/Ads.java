// Stand-in for the app's backend (test server): classified ads (lists with filters and facets, details, clicks, shares).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Ads of ads.json and classifieds.json, and the users' own ads of OwnAds that are approved and
 * not deleted (isActive 1 = waiting for approval: neither listed nor shown). Serves:
 * POST Vetura/GetVeturat, Celulare/GetCelularet, Patundshmerit/GetPatundshmerit, Puna/GetPunet
 * (the listings of each kind): with onlyfacet=true [[{"keys":[..], "<facet>":[{"title"}..]}]], else
 * [{"total","faqja","pageCount"}, [item..]] - the ads matching "query" and every facet key sent
 * (e.g. llojet=Audi, qmimetnga=5000), newest first, PAGE a page, page "faqja" (else "page");
 * POST {vetura,celulare}/modelperlloj: the models of the make "lloji";
 * POST {PostVetura,PostCelulare}/QytetetPerShtet: the towns of the country "shteti";
 * the models, towns, makes and kinds of ad are those of the catalogues in classifieds.json (what the
 * posting pickers and the filters offer) and those of the listed ads;
 * POST Shpallje/{Vetura,Celulare,Patundshmeri,Pune} (an ad's details): [ComerceDetailItem] of
 * "id", 404 if none;
 * POST Track/track{Vetura,Celulare,Patundshmeri,Pune}Click: counts the click of the ad in "referal";
 * POST ShareTrack/SavePost (after sharing an ad on Facebook): keeps the Facebook post of an ad.
 */
public final class Ads implements Area {
    static final int PAGE = 10;

    /** What a server keeps besides its seed data, reached from tests with Ads.of(store). */
    public static final class State {
        final Map<String, Integer> clicks = new LinkedHashMap<>();
        final List<JsonObject> shares = new ArrayList<>();

        public synchronized int clicks(String adId) {
            return clicks.getOrDefault(adId, 0);
        }

        public synchronized List<JsonObject> shares() {
            return new ArrayList<>(shares);
        }
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    public static State of(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    /** A filter key: how its chosen value selects ads, and the ad field it reads. */
    private enum Op { SAME, FROM, TO, AGREED, URGENT, DATE_FROM, DATE_TO }

    private static final class Kind {
        final String key;
        final String type;
        final Map<String, Object[]> filters = new LinkedHashMap<>();

        Kind(String key, String type) {
            this.key = key;
            this.type = type;
        }

        Kind f(String name, Op op, String field) {
            filters.put(name, new Object[]{op, field});
            return this;
        }
    }

    private static final Map<String, Kind> KINDS = new LinkedHashMap<>();

    static {
        // Key order is the order of the filter rows; "modelet" must follow "llojet".
        kind(new Kind("vetura", "Vetura").f("shtetet", Op.SAME, "shteti").f("rajonet", Op.SAME, "rajoni")
                .f("llojet", Op.SAME, "lloji").f("modelet", Op.SAME, "modeli")
                .f("lendetdjegse", Op.SAME, "lendaDjegse").f("marshet", Op.SAME, "marsh")
                .f("qmimetnga", Op.FROM, "qmimi").f("qmimetderi", Op.TO, "qmimi")
                .f("kmnga", Op.FROM, "kmNga").f("kmderi", Op.TO, "kmDeri")
                .f("vitet", Op.FROM, "viti").f("vitetderi", Op.TO, "viti")
                .f("targat", Op.SAME, "targa").f("marrveshje", Op.AGREED, "qmimi").f("urgjent", Op.URGENT, "isUrgent"));
        kind(new Kind("celulare", "Celulare").f("shtetet", Op.SAME, "shteti").f("rajonet", Op.SAME, "rajoni")
                .f("llojet", Op.SAME, "lloji").f("modelet", Op.SAME, "modeli")
                .f("llojeteshpalljes", Op.SAME, "llojiShpalljes")
                .f("qmimetnga", Op.FROM, "qmimi").f("qmimetderi", Op.TO, "qmimi")
                .f("marrveshje", Op.AGREED, "qmimi").f("urgjent", Op.URGENT, "isUrgent"));
        kind(new Kind("patundshmeri", "Patundshmeri").f("shtetet", Op.SAME, "shteti").f("rajonet", Op.SAME, "rajoni")
                .f("kategorit", Op.SAME, "kategorit").f("nrdhomave", Op.SAME, "nrDhomave")
                .f("kuadraturatnga", Op.FROM, "kuadratur").f("kuadraturatderi", Op.TO, "kuadratur")
                .f("qmimetnga", Op.FROM, "qmimi").f("qmimetderi", Op.TO, "qmimi")
                .f("llojeteshpalljes", Op.SAME, "llojiShpalljes")
                .f("marrveshje", Op.AGREED, "qmimi").f("urgjent", Op.URGENT, "isUrgent"));
        kind(new Kind("pune", "Pune").f("shtetet", Op.SAME, "shteti").f("rajonet", Op.SAME, "rajoni")
                .f("kategorit", Op.SAME, "kategorit").f("llojet", Op.SAME, "lloji")
                .f("kompanit", Op.SAME, "kompania")
                .f("datatprej", Op.DATE_FROM, "createDate").f("datatperskadim", Op.DATE_TO, "dataSkadimit"));
    }

    private static void kind(Kind k) {
        KINDS.put(k.key, k);
    }

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        of(store);
        router.api("Vetura/GetVeturat", req -> list(req, KINDS.get("vetura")));
        router.api("Celulare/GetCelularet", req -> list(req, KINDS.get("celulare")));
        router.api("Patundshmerit/GetPatundshmerit", req -> list(req, KINDS.get("patundshmeri")));
        router.api("Puna/GetPunet", req -> list(req, KINDS.get("pune")));
        router.api("vetura/modelperlloj", req -> models(req, "vetura"));
        router.api("celulare/modelperlloj", req -> models(req, "celulare"));
        router.api("PostVetura/QytetetPerShtet", this::towns);
        router.api("PostCelulare/QytetetPerShtet", this::towns);
        for (Kind k : KINDS.values()) {
            router.api("Shpallje/" + k.type, req -> detail(req, k));
            router.api("Track/track" + k.type + "Click", this::click);
        }
        router.api("ShareTrack/SavePost", this::share);
    }

    // ---- the ads ----

    /** The listed (approved) ads of a kind, the users' own ones too, newest first. */
    List<JsonObject> ads(String kind) {
        List<JsonObject> out = new ArrayList<>();
        out.addAll(J.objects(store.object("ads.json"), kind));
        out.addAll(J.objects(store.object("classifieds.json"), kind));
        out.addAll(OwnAds.listed(store, kind));
        out.removeIf(ad -> J.num(ad, "isActive", 0) == 1);
        out.sort(Comparator.comparing((JsonObject ad) -> J.str(ad, "createDate", "")).reversed());
        return out;
    }

    JsonObject ad(String kind, String id) {
        for (JsonObject ad : ads(kind)) {
            if (J.str(ad, "id", "").equals(id)) {
                return ad;
            }
        }
        return null;
    }

    private Reply list(Request req, Kind kind) {
        List<JsonObject> all = ads(kind.key);
        if ("true".equalsIgnoreCase(req.param("onlyfacet", "false"))) {
            return Reply.json(facets(kind, all));
        }
        String query = req.param("query", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : all) {
            if (J.matches(query, J.str(ad, "titulli", ""), J.str(ad, "lloji", ""), J.str(ad, "modeli", ""),
                    J.str(ad, "kategorit", ""), J.str(ad, "kompania", ""), J.str(ad, "rajoni", ""))
                    && chosen(req, kind, ad)) {
                found.add(ad);
            }
        }
        int page = req.intParam("faqja", req.intParam("page", 0));
        if (page < 0) {
            return Reply.text(400, "faqja must be 0 or more");
        }
        int pages = (found.size() + PAGE - 1) / PAGE;
        JsonArray items = new JsonArray();
        for (JsonObject ad : J.page(found, page, PAGE)) {
            items.add(item(kind, ad, page, pages));
        }
        JsonObject head = new JsonObject();
        head.addProperty("total", found.size());
        head.addProperty("faqja", page);
        head.addProperty("pageCount", pages);
        JsonArray out = new JsonArray();
        out.add(head);
        out.add(items);
        return Reply.json(out);
    }

    /** True when the ad has every value chosen in the request's filter keys. */
    private static boolean chosen(Request req, Kind kind, JsonObject ad) {
        for (Map.Entry<String, Object[]> f : kind.filters.entrySet()) {
            String want = req.param(f.getKey());
            if (want == null || want.isEmpty()) {
                continue;
            }
            String have = J.str(ad, (String) f.getValue()[1], "");
            boolean yes = J.fold(want).startsWith("po");
            switch ((Op) f.getValue()[0]) {
                case SAME:
                    if (!J.fold(have).equals(J.fold(want))) {
                        return false;
                    }
                    break;
                case FROM:
                case TO:
                    double h = number(have);
                    double w = number(want);
                    if (h < 0 || (f.getValue()[0] == Op.FROM ? h < w : h > w)) {
                        return false;
                    }
                    break;
                case AGREED:
                    if (yes != "-1".equals(have)) {
                        return false;
                    }
                    break;
                case URGENT:
                    if (yes != (J.num(ad, "isUrgent", 0) == 1)) {
                        return false;
                    }
                    break;
                case DATE_FROM:
                    if (have.compareTo(want) < 0) {
                        return false;
                    }
                    break;
                case DATE_TO:
                    if (have.substring(0, Math.min(10, have.length())).compareTo(want) > 0) {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** [[{"keys": [...], facet: [{"title": value}] ...}]]: each facet's values among the ads. */
    private JsonArray facets(Kind kind, List<JsonObject> ads) {
        JsonObject o = new JsonObject();
        JsonArray keys = new JsonArray();
        Map<String, Set<String>> towns = townsByCountry();
        for (Map.Entry<String, Object[]> f : kind.filters.entrySet()) {
            keys.add(f.getKey());
            Op op = (Op) f.getValue()[0];
            String field = (String) f.getValue()[1];
            List<String> values = new ArrayList<>();
            if (op == Op.AGREED || op == Op.URGENT) {
                values.add("Po");
                values.add("Jo");
            } else if (f.getKey().equals("shtetet")) {
                values.addAll(towns.keySet());
            } else if (f.getKey().equals("rajonet")) {
                towns.values().forEach(values::addAll);
            } else if (!f.getKey().equals("modelet")) {
                Set<String> seen = new LinkedHashSet<>(catalogued(kind, f.getKey()));
                for (JsonObject ad : ads) {
                    String v = J.str(ad, field, "");
                    if (op == Op.DATE_FROM || op == Op.DATE_TO) {
                        v = v.substring(0, Math.min(10, v.length()));
                    }
                    if (!v.isEmpty() && !(op != Op.SAME && v.equals("-1"))) {
                        seen.add(v);
                    }
                }
                values.addAll(seen);
                if (op == Op.SAME) {
                    values.sort(Comparator.comparing(J::fold));
                } else {
                    values.sort(Comparator.comparingDouble(v -> number(v.replace("-", ""))));
                }
            }
            JsonArray titles = new JsonArray();
            for (String v : values) {
                JsonObject t = new JsonObject();
                t.addProperty("title", v);
                titles.add(t);
            }
            o.add(f.getKey(), titles);
        }
        o.add("keys", keys);
        JsonArray inner = new JsonArray();
        inner.add(o);
        JsonArray out = new JsonArray();
        out.add(inner);
        return out;
    }

    /** A list row as Search{Vetura,Celulare,Patundshmeri,Pune}Model reads it. */
    private static JsonObject item(Kind kind, JsonObject ad, int page, int pages) {
        JsonObject o = new JsonObject();
        String id = J.str(ad, "id", "");
        o.addProperty("id", id);
        o.addProperty("foto", J.arr(ad, "photoIds").size() > 0 ? J.arr(ad, "photoIds").get(0).getAsString() : "");
        o.addProperty("url", url(kind, id));
        o.addProperty("urla", url(kind, id));
        o.addProperty("titulli", J.str(ad, "titulli", ""));
        o.addProperty("data", J.str(ad, "createDate", ""));
        o.addProperty("rajoni", J.str(ad, "rajoni", ""));
        o.addProperty("shteti", J.str(ad, "shteti", ""));
        o.addProperty("kategorit", J.str(ad, "kategorit", ""));
        o.addProperty("lloji", J.str(ad, "lloji", ""));
        o.addProperty("isActive", 0);
        o.addProperty("faqja", page);
        o.addProperty("pageCount", pages);
        if (kind.key.equals("pune")) {
            o.addProperty("kompania", J.str(ad, "kompania", ""));
            o.addProperty("rroga", J.str(ad, "rroga", ""));
            o.addProperty("pershkrimi", J.str(ad, "pershkrimi", ""));
            o.addProperty("dataSkadimit", J.str(ad, "dataSkadimit", ""));
            o.addProperty("burimi", "");
            return o;
        }
        o.addProperty("qmimi", J.str(ad, "qmimi", ""));
        o.addProperty("currency", J.str(ad, "currency", "€"));
        o.addProperty("llojishpalljes", J.str(ad, "llojiShpalljes", ""));
        o.addProperty("isurgent", J.num(ad, "isUrgent", 0) == 1);
        o.addProperty("modeli", J.str(ad, "modeli", ""));
        o.addProperty("kategoria", J.str(ad, "kategorit", ""));
        o.addProperty("viti", J.str(ad, "viti", ""));
        o.addProperty("kmNga", J.str(ad, "kmNga", ""));
        o.addProperty("kmDeri", J.str(ad, "kmDeri", ""));
        o.addProperty("marsh", J.str(ad, "marsh", ""));
        o.addProperty("lendaDjegse", J.str(ad, "lendaDjegse", ""));
        if (kind.key.equals("patundshmeri")) {
            o.addProperty("kuadratur", J.num(ad, "kuadratur", 0));
            o.addProperty("nrDhomave", J.num(ad, "nrDhomave", 0));
        }
        return o;
    }

    static String url(Kind kind, String id) {
        return "https://classifieds.example/Shpallje/" + kind.type + "?id=" + id;
    }

    // ---- the catalogues: models, towns, makes, kinds of ad ----

    /** A catalogue of classifieds.json ("models", "cities", "adKinds"), empty if there is none. */
    private JsonObject catalogue(String name) {
        JsonObject o = store.object("classifieds.json").getAsJsonObject(name);
        return o == null ? new JsonObject() : o;
    }

    /** The catalogue's choices of a facet: the makes ("llojet") and the kinds of ad of the kind. */
    private List<String> catalogued(Kind kind, String facet) {
        List<String> out = new ArrayList<>();
        if (facet.equals("llojet") && catalogue("models").has(kind.key)) {
            out.addAll(catalogue("models").getAsJsonObject(kind.key).keySet());
        } else if (facet.equals("llojeteshpalljes")) {
            J.arr(catalogue("adKinds"), kind.key).forEach(t -> out.add(t.getAsString()));
        }
        return out;
    }

    /** Each country's towns: the catalogue's in its order, then those of the listed ads. */
    private Map<String, Set<String>> townsByCountry() {
        Map<String, Set<String>> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> c : catalogue("cities").entrySet()) {
            Set<String> towns = out.computeIfAbsent(c.getKey(), k -> new LinkedHashSet<>());
            c.getValue().getAsJsonArray().forEach(t -> towns.add(t.getAsString()));
        }
        for (String kind : KINDS.keySet()) {
            for (JsonObject ad : ads(kind)) {
                String country = J.str(ad, "shteti", "");
                String town = J.str(ad, "rajoni", "");
                if (!country.isEmpty() && !town.isEmpty()) {
                    out.computeIfAbsent(country, k -> new LinkedHashSet<>()).add(town);
                }
            }
        }
        return out;
    }

    private Reply models(Request req, String kind) {
        String make = req.param("lloji", "");
        if (make.isEmpty()) {
            return Reply.text(400, "lloji is required");
        }
        Set<String> models = new LinkedHashSet<>();
        JsonObject makes = catalogue("models").getAsJsonObject(kind);
        for (Map.Entry<String, JsonElement> m : (makes == null ? new JsonObject() : makes).entrySet()) {
            if (J.fold(m.getKey()).equals(J.fold(make))) {
                m.getValue().getAsJsonArray().forEach(v -> models.add(v.getAsString()));
            }
        }
        for (JsonObject ad : ads(kind)) {
            if (J.fold(J.str(ad, "lloji", "")).equals(J.fold(make))) {
                models.add(J.str(ad, "modeli", ""));
            }
        }
        List<String> sorted = new ArrayList<>(models);
        sorted.sort(Comparator.comparing(J::fold));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return Reply.json(out);
    }

    private Reply towns(Request req) {
        String country = req.param("shteti", "");
        if (country.isEmpty()) {
            return Reply.text(400, "shteti is required");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> c : townsByCountry().entrySet()) {
            if (J.fold(c.getKey()).equals(J.fold(country))) {
                c.getValue().forEach(out::add);
            }
        }
        return Reply.json(out);
    }

    // ---- one ad ----

    private Reply detail(Request req, Kind kind) {
        JsonObject ad = ad(kind.key, req.param("id", ""));
        if (ad == null) {
            return Reply.text(404, "No such ad");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Url", url(kind, J.str(ad, "id", "")));
        o.addProperty("Rajoni", J.str(ad, "rajoni", ""));
        o.addProperty("Shteti", J.str(ad, "shteti", ""));
        o.addProperty("Qmimi", J.str(ad, "qmimi", ""));
        o.addProperty("Currency", J.str(ad, "currency", "€"));
        o.addProperty("LlojiShpalljes", J.str(ad, "llojiShpalljes", ""));
        o.addProperty("hideEmail", J.bool(ad, "hideEmail"));
        o.addProperty("email", J.str(ad, "email", ""));
        o.addProperty("number", J.str(ad, "number", ""));
        o.addProperty("Description", J.str(ad, "description", ""));
        o.addProperty("Data", J.str(ad, "createDate", ""));
        o.add("photoIds", J.arr(ad, "photoIds"));
        o.addProperty("Titulli", J.str(ad, "titulli", ""));
        o.addProperty("Lloji", J.str(ad, "lloji", ""));
        o.addProperty("Modeli", J.str(ad, "modeli", ""));
        o.addProperty("Viti", J.str(ad, "viti", ""));
        o.addProperty("KmDeri", J.str(ad, "kmDeri", ""));
        o.addProperty("LendaDjegse", J.str(ad, "lendaDjegse", ""));
        o.addProperty("Marsh", J.str(ad, "marsh", ""));
        o.addProperty("targa", J.str(ad, "targa", ""));
        o.addProperty("Kategorit", J.str(ad, "kategorit", ""));
        o.addProperty("Kuadratur", J.str(ad, "kuadratur", ""));
        o.addProperty("NrDhomave", J.str(ad, "nrDhomave", ""));
        o.addProperty("Rroga", J.str(ad, "rroga", ""));
        o.addProperty("Pershkrimi", J.str(ad, "pershkrimi", ""));
        o.addProperty("isUrgentBoolean", J.num(ad, "isUrgent", 0) == 1);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    /** Counts a click on the ad whose id ends the "referal" (or "linku") address. */
    private Reply click(Request req) {
        String link = req.param("referal", req.param("linku", ""));
        int at = link.lastIndexOf("id=");
        if (at < 0 || at + 3 == link.length()) {
            return Reply.text(400, "referal names no ad");
        }
        State state = of(store);
        synchronized (state) {
            state.clicks.merge(link.substring(at + 3), 1, Integer::sum);
        }
        return Reply.bool(true);
    }

    private Reply share(Request req) {
        String id = req.param("id", "");
        String postId = req.param("postId", "");
        if (id.isEmpty() || postId.isEmpty()) {
            return Reply.text(400, "id and postId are required");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "postId", "kategoria", "shareLink", "email", "deviceid"}) {
            o.addProperty(k, req.param(k, ""));
        }
        State state = of(store);
        synchronized (state) {
            state.shares.add(o);
        }
        return Reply.bool(true);
    }
}
