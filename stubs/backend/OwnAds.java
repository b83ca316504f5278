// Stand-in for the app's backend (test server): the users' own ads (post, edit, photos, manage).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The logged-in user's ads, seeded from own-ads.json and kept in memory in the PostedComerce
 * shape: ManageShpalljet/getshpalljet (page of 10, newest first, deleted ones too), refresh (once a
 * day), delete and restore; posting (new ads wait for approval: isActive 1) and editing the four
 * kinds; photo upload (PostImages/uploadimage stores the picture, answers its id); the car form's
 * properties. Every call names a known account by "email" (else 401); an ad of another user or of
 * another kind is not found (404); a wrong request gets 400 with a message. The other pickers (models,
 * towns, facets) are served by Ads; the countries and their towns are the catalogue of classifieds.json.
 */
public final class OwnAds implements Area {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Fields a post or edit form may set, as the app names them (PostedComerce keys). */
    private static final String[] FORM_FIELDS = {"Titulli", "Currency", "Description", "number", "LlojiShpalljes",
            "Lloji", "Modeli", "Viti", "Kilometrazha", "LendaDjegse", "Marsh", "targa", "Shteti", "Rajoni",
            "Kategorit", "Kuadratur", "NrDhomave", "Kompania", "Rroga"};
    private static final Map<Store, OwnAds> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private Store store;
    private JsonObject seed;
    private final List<JsonObject> ads = new ArrayList<>();
    private int nextId = 1;
    private int nextPhoto = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed = store.object("own-ads.json");
        for (JsonObject ad : J.objects(seed, "ads")) {
            ads.add(ad);
            nextId = Math.max(nextId, J.num(ad, "Id", 0) + 1);
        }
        BY_STORE.put(store, this);
        router.api("ManageShpalljet/getshpalljet", this::list);
        router.api("ManageShpalljet/rifreskoShpalljen", req -> change(req, "refresh"));
        router.api("ManageShpalljet/fshijSHpalljen", req -> change(req, "delete"));
        router.api("ManageShpalljet/riktheShpalljen", req -> change(req, "restore"));
        router.api("PostVetura/PostVeturen", req -> save(req, 1, false));
        router.api("PostPune/postopunen", req -> save(req, 2, false));
        router.api("PostCelulare/PostoCelulare", req -> save(req, 3, false));
        router.api("PostPatundshmeri/PostoPatundshmerine", req -> save(req, 4, false));
        router.api("EditVetura/editcar", req -> save(req, 1, true));
        router.api("EditPune/editjob", req -> save(req, 2, true));
        router.api("EditCelulare/editphone", req -> save(req, 3, true));
        router.api("EditPatundshmeri/patundshmeriedit", req -> save(req, 4, true));
        router.api("PostImages/uploadimage", this::upload);
        router.api("PostVetura/getProperties", this::carProperties);
    }

    /**
     * The approved, not deleted own ads of a kind ("vetura", "pune", "celulare", "patundshmeri")
     * in the shape of ads.json, for the listings to show beside the seed ads.
     */
    public static List<JsonObject> listed(Store store, String kind) {
        OwnAds area = BY_STORE.get(store);
        List<JsonObject> out = new ArrayList<>();
        if (area == null) {
            return out;
        }
        synchronized (area) {
            for (JsonObject ad : area.sorted(null)) {
                if (J.num(ad, "vertikalja", 0) == Home.vertikalja(kind) && !deleted(ad) && J.num(ad, "isActive", 0) != 1) {
                    out.add(listingAd(ad));
                }
            }
        }
        return out;
    }

    private static JsonObject listingAd(JsonObject ad) {
        JsonObject o = new JsonObject();
        String[][] names = {{"id", "Id"}, {"titulli", "Titulli"}, {"lloji", "Lloji"}, {"modeli", "Modeli"},
                {"viti", "Viti"}, {"kmNga", "Kilometrazha"}, {"lendaDjegse", "LendaDjegse"}, {"marsh", "Marsh"},
                {"targa", "targa"}, {"kategorit", "Kategorit"}, {"kuadratur", "Kuadratur"}, {"nrDhomave", "NrDhomave"},
                {"kompania", "Kompania"}, {"rroga", "Rroga"}, {"qmimi", "Qmimi"}, {"rajoni", "Rajoni"},
                {"shteti", "Shteti"}, {"description", "Description"}, {"pershkrimi", "Description"},
                {"currency", "Currency"}, {"llojiShpalljes", "LlojiShpalljes"}, {"createDate", "Data"},
                {"dataSkadimit", "DataSkadimit"}, {"email", "email"}, {"number", "number"}};
        for (String[] n : names) {
            o.addProperty(n[0], J.str(ad, n[1], ""));
        }
        o.addProperty("isUrgent", J.bool(ad, "isUrgentBoolean") ? 1 : 0);
        o.addProperty("hideEmail", J.bool(ad, "hideEmail"));
        o.add("photoIds", J.arr(ad, "photoIds").deepCopy());
        return o;
    }

    // ---- ManageShpalljet ----

    private synchronized Reply list(Request req) {
        String email = req.param("email", "");
        if (store.account(email) == null) {
            return refused(401, "Ju lutem kyçuni.");
        }
        JsonArray page = new JsonArray();
        for (JsonObject ad : J.page(sorted(email), req.intParam("page", 0), PAGE_SIZE)) {
            page.add(ad);
        }
        return Reply.json(page);
    }

    private synchronized Reply change(Request req, String what) {
        String email = req.param("email", "");
        if (store.account(email) == null) {
            return refused(401, "Ju lutem kyçuni.");
        }
        JsonObject ad = find(email, req.param("id", ""), req.intParam("vertikalja", 0));
        if (ad == null) {
            return refused(404, "Shpallja nuk u gjet.");
        }
        String now = LocalDateTime.now().format(TIME);
        switch (what) {
            case "refresh":
                if (deleted(ad)) {
                    return refused(400, "Shpallja e fshirë nuk mund të rifreskohet.");
                }
                if (J.str(ad, "Data", "").startsWith(LocalDate.now().toString())) {
                    return refused(400, "Shpallja është rifreskuar sot.");
                }
                ad.addProperty("Data", now);
                break;
            case "delete":
                if (deleted(ad)) {
                    return refused(400, "Shpallja është fshirë më parë.");
                }
                ad.addProperty("status", "d");
                ad.addProperty("deletedDateMob", now);
                break;
            default:
                if (!deleted(ad)) {
                    return refused(400, "Shpallja nuk është e fshirë.");
                }
                ad.addProperty("status", "a");
                ad.addProperty("deletedDateMob", "");
        }
        return Reply.bool(true);
    }

    // ---- posting and editing ----

    private synchronized Reply save(Request req, int vertikalja, boolean edit) {
        String email = req.param("email", "");
        if (store.account(email) == null) {
            return refused(401, "Ju lutem kyçuni.");
        }
        JsonObject ad = null;
        if (edit) {
            ad = find(email, req.param("postId", ""), vertikalja);
            if (ad == null) {
                return refused(404, "Shpallja nuk u gjet.");
            }
        }
        String problem = problem(req, vertikalja, ad);
        if (problem != null) {
            return refused(400, problem);
        }
        if (ad == null) {
            String now = LocalDateTime.now().format(TIME);
            ad = new JsonObject();
            ad.addProperty("Id", String.valueOf(nextId++));
            ad.addProperty("vertikalja", vertikalja);
            ad.addProperty("email", store.account(email).get("email").getAsString());
            ad.addProperty("Data", now);
            ad.addProperty("CreateDate", now);
            ad.addProperty("status", "a");
            ad.addProperty("isActive", 1);
            ad.addProperty("deletedDateMob", "");
            ads.add(ad);
        }
        for (String f : FORM_FIELDS) {
            String v = req.param(f);
            if (v != null) {
                ad.addProperty(f, v.trim());
            }
        }
        boolean byAgreement = "true".equals(req.param("isMarrveshjeBoolean"));
        ad.addProperty("Qmimi", vertikalja == 2 ? "" : byAgreement ? "-1" : req.param("Qmimi", "").trim());
        ad.addProperty("isMarrveshjeBoolean", byAgreement);
        ad.addProperty("isUrgentBoolean", "true".equals(req.param("isUrgentBoolean")));
        ad.addProperty("hideEmail", req.param("hideEmail", "false"));
        if (vertikalja == 2) {
            ad.addProperty("DataSkadimit", expiry(req).atStartOfDay().format(TIME));
        }
        if (req.param("lat") != null) {
            ad.addProperty("latitude", req.param("lat"));
            ad.addProperty("longditude", req.param("lot", ""));
        }
        JsonArray ids = new JsonArray();
        for (String id : photoIds(req)) {
            ids.add(id);
        }
        ad.add("photoIds", ids);
        ad.addProperty("Foto", ids.get(0).getAsString());
        return Reply.bool(true);
    }

    /** What is wrong with a post or edit form, or null. */
    private String problem(Request req, int vertikalja, JsonObject editing) {
        List<String> ids = photoIds(req);
        if (ids.isEmpty()) {
            return "Ju lutem ngarkoni se paku nje foto";
        }
        for (String id : ids) {
            if (store.picture(id) == null && !(editing != null && J.arr(editing, "photoIds").contains(new JsonPrimitive(id)))) {
                return "Foto e panjohur: " + id;
            }
        }
        List<String> required = new ArrayList<>(List.of("Titulli", "Shteti", "Rajoni"));
        switch (vertikalja) {
            case 1:
                required.addAll(List.of("LlojiShpalljes", "Lloji", "Modeli", "Viti"));
                break;
            case 2:
                required.addAll(List.of("Lloji", "Kategorit", "Kompania", "DataSkadimitStr"));
                break;
            case 3:
                required.addAll(List.of("LlojiShpalljes", "Lloji", "Modeli"));
                break;
            default:
                required.addAll(List.of("LlojiShpalljes", "Kategorit", "Kuadratur"));
        }
        if (vertikalja != 2 && !"true".equals(req.param("isMarrveshjeBoolean"))) {
            required.add("Qmimi");
        }
        for (String f : required) {
            if (req.param(f, "").trim().isEmpty()) {
                return "Mungon fusha " + f + ".";
            }
        }
        if (!cityList(req.param("Shteti").trim()).contains(req.param("Rajoni").trim())) {
            return "Rajoni " + req.param("Rajoni") + " nuk është në " + req.param("Shteti") + ".";
        }
        if (vertikalja == 2) {
            try {
                if (expiry(req).isBefore(LocalDate.now())) {
                    return "Data e skadimit ka kaluar.";
                }
            } catch (DateTimeParseException e) {
                return "Data e skadimit duhet të jetë dd-MM-yyyy.";
            }
        }
        return null;
    }

    /** A job's expiry as the form sends it: dd-MM-yyyy as picked, dd/MM/yyyy as an edit form shows the kept one. */
    private static LocalDate expiry(Request req) {
        return LocalDate.parse(req.param("DataSkadimitStr", "").trim().replace('/', '-'), DAY);
    }

    private static List<String> photoIds(Request req) {
        List<String> ids = new ArrayList<>();
        for (String id : req.param("fototmepresje", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    // ---- photos ----

    private synchronized Reply upload(Request req) {
        if (store.account(req.param("email", "")) == null) {
            return refused(401, "Ju lutem kyçuni.");
        }
        Request.Part file = req.file();
        if (file == null || file.bytes.length == 0) {
            return refused(400, "Nuk ka foto.");
        }
        if (file.bytes.length / (1024 * 1024) > 8) {
            return refused(400, "Imazhi është më i madh se 8MB.");
        }
        String id = "u" + (nextPhoto++) + Integer.toHexString(java.util.Arrays.hashCode(file.bytes) & 0xfffff);
        store.addPicture(id, file.contentType, file.bytes);
        return Reply.json(new JsonPrimitive(id));
    }

    // ---- pickers ----

    private Reply carProperties(Request req) {
        JsonObject props = seed.getAsJsonObject("carProperties").deepCopy();
        JsonArray years = new JsonArray();
        for (int y = LocalDate.now().getYear(); y >= J.num(seed, "firstYear", 1990); y--) {
            years.add(String.valueOf(y));
        }
        props.add("vitet", years);
        props.add("shtetet", countries());
        JsonArray inner = new JsonArray();
        inner.add(props);
        JsonArray outer = new JsonArray();
        outer.add(inner);
        return Reply.json(outer);
    }

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        for (String c : cities().keySet()) {
            out.add(c);
        }
        return out;
    }

    /** The catalogue's towns of each country (classifieds.json). */
    private JsonObject cities() {
        return store.object("classifieds.json").getAsJsonObject("cities");
    }

    private List<String> cityList(String country) {
        List<String> out = new ArrayList<>();
        for (JsonElement c : J.arr(cities(), country)) {
            out.add(c.getAsString());
        }
        return out;
    }

    // ---- helpers ----

    /** The ads of the e-mail (all users for null), newest "Data" first. */
    private List<JsonObject> sorted(String email) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : ads) {
            if (email == null || J.str(ad, "email", "").equalsIgnoreCase(email.trim())) {
                out.add(ad);
            }
        }
        out.sort((a, b) -> J.str(b, "Data", "").compareTo(J.str(a, "Data", "")));
        return out;
    }

    private JsonObject find(String email, String id, int vertikalja) {
        for (JsonObject ad : sorted(email)) {
            if (J.str(ad, "Id", "").equals(id.trim()) && J.num(ad, "vertikalja", 0) == vertikalja) {
                return ad;
            }
        }
        return null;
    }

    private static boolean deleted(JsonObject ad) {
        return "d".equalsIgnoreCase(J.str(ad, "status", ""));
    }

    private static Reply refused(int status, String message) {
        return Reply.json(status, new JsonPrimitive(message));
    }
}
