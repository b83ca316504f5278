// Stand-in for the app's backend (test server): the user's résumé, kept per section, and its lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Resume/* and PostImages/UploadResumeImage: the résumé builder's calls. Each account's résumé is
 * kept here per section: personal info, education rows, experience rows, skills/languages/licence;
 * seeded from data/resume.json through the same save code the requests use. Pick and autocomplete
 * lists come from the same file. An e-mail without an account gets 401; a row or field the server
 * can't take is refused (rows: {"IsValid":false,"ErrorMessage":…}, other saves: 400 with the
 * reason).
 */
public final class Resume implements Area {
    private static final String[] PERSONAL_FIELDS = {"PId", "PName", "PLastName", "PEmail", "PCountryFK", "PStateFK",
            "PCityFK", "PStateFKStr", "PCityFKStr", "PPhoneNumber", "PPhotoUrl", "PBirthday", "PGender",
            "NumriLeterNjoftimit", "PUserProfileFK", "Password", "ConfirmPassword", "verificationToken", "punaID"};

    /** One account's résumé. */
    private static final class Cv {
        JsonObject personal;
        final List<JsonObject> educations = new ArrayList<>();
        final List<JsonObject> experiences = new ArrayList<>();
        JsonObject skills;
    }

    private Store store;
    private JsonObject data;
    private final Map<String, Cv> cvs = new HashMap<>();
    /** Uploaded photo id -> owner's lower-case e-mail. */
    private final Map<String, String> photos = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        this.data = store.object("resume.json");
        router.api("Resume/personalinfoget", this::personalGet);
        router.api("Resume/personalinfopost", this::personalPost);
        router.api("PostImages/UploadResumeImage", this::uploadPhoto);
        router.api("Resume/QytetetAC", req -> autocomplete(req, "qytetet"));
        router.api("Resume/ShtetetAC", req -> autocomplete(req, "shtetet"));
        router.api("Resume/DrejtimetAC", req -> autocomplete(req, "drejtimet"));
        router.api("Resume/PuneDhenesitAC", req -> autocomplete(req, "punedhenesit"));
        router.api("Resume/InteresatAC", req -> autocomplete(req, "interesat"));
        router.api("Resume/aftesitAC", req -> autocomplete(req, "aftesite"));
        router.api("Resume/PozitatAc", req -> autocomplete(req, "pozitat"));
        router.api("Resume/educationGet", this::educationGet);
        router.api("Resume/educationPost", req -> rowPost(req, true));
        router.api("Resume/LargoEdukim", req -> rowRemove(req, true));
        router.api("Resume/experienceGet", this::experienceGet);
        router.api("Resume/experiencepost", req -> rowPost(req, false));
        router.api("Resume/LargoExperience", req -> rowRemove(req, false));
        router.api("Resume/AftesitDheInteresatGet", this::skillsGet);
        router.api("Resume/AftesitDheInteresatPost", this::skillsPost);
        router.api("Resume/Profile", this::profile);
        seed();
    }

    private void seed() {
        JsonObject resumes = data.has("resumes") ? data.getAsJsonObject("resumes") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : resumes.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            Cv cv = cv(e.getKey());
            if (r.has("personal")) {
                cv.personal = r.getAsJsonObject("personal").deepCopy();
                cv.personal.addProperty("PId", nextId++);
                cv.personal.addProperty("PEmail", e.getKey());
                cv.personal.addProperty("PBirthday", iso(J.str(cv.personal, "PBirthday", "")));
            }
            for (JsonObject row : J.objects(r, "educations")) {
                saveRow(cv, true, field(row));
            }
            for (JsonObject row : J.objects(r, "experiences")) {
                saveRow(cv, false, field(row));
            }
            if (r.has("skills")) {
                saveSkills(cv, e.getKey(), field(r.getAsJsonObject("skills")));
            }
        }
    }

    private static Function<String, String> field(JsonObject o) {
        return k -> J.str(o, k, null);
    }

    private synchronized Cv cv(String email) {
        return cvs.computeIfAbsent(email.trim().toLowerCase(Locale.ROOT), k -> new Cv());
    }

    /** The account named by the request's "email", or null. */
    private JsonObject account(Request req) {
        return store.account(req.param("email", ""));
    }

    private static Reply unauthorized() {
        return Reply.text(401, "Përdoruesi nuk është i kyçur.");
    }

    // ---- personal info ----

    private synchronized Reply personalGet(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        return Reply.json(personalInfo(account, cv(J.str(account, "email", ""))));
    }

    /** The saved personal info, or one started from the account (gender "" and no photo). */
    private JsonObject personalInfo(JsonObject account, Cv cv) {
        JsonObject p = new JsonObject();
        for (String f : PERSONAL_FIELDS) {
            p.add(f, JsonNull.INSTANCE);
        }
        if (cv.personal != null) {
            for (Map.Entry<String, JsonElement> e : cv.personal.entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        } else {
            p.addProperty("PName", J.str(account, "emri", ""));
            p.addProperty("PLastName", J.str(account, "mbiemri", ""));
            p.addProperty("PPhoneNumber", J.str(account, "phone", ""));
            p.addProperty("PCityFKStr", J.str(account, "qyteti", ""));
            p.addProperty("PStateFKStr", "");
            p.addProperty("PBirthday", fromSignUpDate(J.str(account, "datlindja", "")));
            p.addProperty("PGender", "");
            p.addProperty("NumriLeterNjoftimit", "");
            p.addProperty("PPhotoUrl", "");
        }
        p.addProperty("PEmail", J.str(account, "email", ""));
        p.add("PStateFK", listId("shtetet", J.str(p, "PStateFKStr", "")));
        p.add("PCityFK", listId("qytetet", J.str(p, "PCityFKStr", "")));
        return p;
    }

    private synchronized Reply personalPost(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        String email = J.str(account, "email", "");
        String[][] required = {{"emri", "emri"}, {"mbiemri", "mbiemri"}, {"shteti", "shteti"}, {"qyteti", "qyteti"},
                {"telefoni", "telefoni"}, {"datlindja", "datëlindja"}, {"nrleternjoftimit", "numri personal"}};
        for (String[] r : required) {
            if (req.param(r[0], "").trim().isEmpty()) {
                return Reply.text(400, "Mungon " + r[1] + ".");
            }
        }
        Date birthday = date(req.param("datlindja"));
        if (birthday == null || birthday.after(new Date())) {
            return Reply.text(400, "Datëlindja nuk është e saktë (MM-dd-yyyy).");
        }
        String gender = req.param("gjinia", "");
        if (!gender.equals("M") && !gender.equals("F")) {
            gender = "";
        }
        String photo = req.param("photourl", "");
        Cv cv = cv(email);
        String current = cv.personal == null ? "" : J.str(cv.personal, "PPhotoUrl", "");
        if (!photo.isEmpty() && !photo.equals(current) && !email.equalsIgnoreCase(photos.get(photo))) {
            return Reply.text(400, "Fotografia nuk është ngarkuar.");
        }
        JsonObject p = cv.personal == null ? new JsonObject() : cv.personal;
        if (!p.has("PId")) {
            p.addProperty("PId", nextId++);
        }
        p.addProperty("PName", req.param("emri").trim());
        p.addProperty("PLastName", req.param("mbiemri").trim());
        p.addProperty("PStateFKStr", req.param("shteti").trim());
        p.addProperty("PCityFKStr", req.param("qyteti").trim());
        p.addProperty("PPhoneNumber", req.param("telefoni").trim());
        p.addProperty("PBirthday", iso(req.param("datlindja")));
        p.addProperty("PGender", gender);
        p.addProperty("NumriLeterNjoftimit", req.param("nrleternjoftimit").trim());
        p.addProperty("PPhotoUrl", photo);
        cv.personal = p;
        return Reply.bool(true);
    }

    /** Keeps the uploaded picture and answers its id as a JSON string. */
    private synchronized Reply uploadPhoto(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        Request.Part file = req.file();
        if (file == null || file.bytes.length == 0) {
            return Reply.text(400, "Nuk u dërgua asnjë fotografi.");
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        photos.put(id, J.str(account, "email", "").toLowerCase(Locale.ROOT));
        return Reply.json(new JsonPrimitive(id));
    }

    /** The strings of a list in resume.json that contain every word of "term". */
    private Reply autocomplete(Request req, String list) {
        JsonArray out = new JsonArray();
        String term = req.param("term", "");
        for (JsonElement e : J.arr(data, list)) {
            if (J.matches(term, e.getAsString())) {
                out.add(e.getAsString());
            }
        }
        return Reply.json(out);
    }

    // ---- education and experience rows ----

    private synchronized Reply educationGet(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        JsonObject o = new JsonObject();
        o.add("nivelet", selectList("nivelet"));
        o.add("institucionet", selectList("institucionet"));
        o.add("edukimetEuserit", J.toArray(cv(J.str(account, "email", "")).educations));
        return Reply.json(o);
    }

    private synchronized Reply experienceGet(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        JsonObject o = new JsonObject();
        o.add("pozitat", selectList("pozitat"));
        o.add("experiencateUserit", J.toArray(cv(J.str(account, "email", "")).experiences));
        return Reply.json(o);
    }

    /** Adds the row or, with an "Id" of the user's, changes it; bare true when kept. */
    private synchronized Reply rowPost(Request req, boolean education) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        String error = saveRow(cv(J.str(account, "email", "")), education, req::param);
        if (error != null) {
            JsonObject refused = new JsonObject();
            refused.addProperty("IsValid", false);
            refused.addProperty("ErrorMessage", error);
            return Reply.json(refused);
        }
        return Reply.bool(true);
    }

    /** The reason a row can't be kept, or null after keeping it. */
    private String saveRow(Cv cv, boolean education, Function<String, String> f) {
        List<JsonObject> rows = education ? cv.educations : cv.experiences;
        JsonObject row = null;
        String id = value(f, "Id");
        if (!id.isEmpty()) {
            row = findRow(rows, id);
            if (row == null) {
                return "Ky rresht nuk ekziston.";
            }
        }
        String place = value(f, education ? "institucioni" : "punedhenesi");
        if (place.isEmpty()) {
            return education ? "Mungon institucioni." : "Mungon punëdhënësi.";
        }
        String level = education ? value(f, "niveli") : value(f, "pozita");
        if (education && !level.isEmpty() && listId("nivelet", level).isJsonNull()) {
            return "Niveli i edukimit nuk njihet.";
        }
        if (!education && level.isEmpty()) {
            return "Mungon pozita.";
        }
        Date from = date(value(f, "dataefillimit"));
        if (from == null) {
            return "Data e fillimit nuk është e saktë (MM-dd-yyyy).";
        }
        boolean ongoing = "true".equalsIgnoreCase(value(f, education ? "vijojstudimet" : "endepunoj"));
        String toText = ongoing ? "" : value(f, "dataeperfundimit");
        Date to = date(toText);
        if (!ongoing && (to == null || to.before(from))) {
            return "Data e përfundimit nuk është e saktë.";
        }
        if (row == null) {
            row = new JsonObject();
            int newId = nextId++;
            row.addProperty("Id", newId);
            row.addProperty(education ? "eduID" : "expID", String.valueOf(newId));
            rows.add(row);
        }
        String state = value(f, "shteti");
        String city = value(f, "qyteti");
        if (education) {
            row.add("LevelFK", listId("nivelet", level));
            row.addProperty("LevelFKStr", level);
            row.add("InstitutionFK", listId("institucionet", place));
            row.addProperty("InstitutionFKStr", place);
            row.addProperty("EduTimeFrom", iso(value(f, "dataefillimit")));
            row.addProperty("EduTimeTo", iso(toText));
            row.addProperty("Field", value(f, "drejtimi"));
            row.add("EduCountryFK", listId("shtetet", state));
            row.add("EduStateFK", listId("shtetet", state));
            row.addProperty("EduStateFKStr", state);
            row.add("EduCityFK", listId("qytetet", city));
            row.addProperty("EduCityFkStr", city);
            row.addProperty("Description", value(f, "pershkrimi"));
            row.addProperty("vijojStudimet", ongoing);
        } else {
            row.add("EmployerFK", listId("punedhenesit", place));
            row.addProperty("EmployerFKStr", place);
            row.add("PositionFK", listId("pozitat", level));
            row.addProperty("PositionFKStr", level);
            row.add("CountryFK", listId("shtetet", state));
            row.add("ExStateFK", listId("shtetet", state));
            row.addProperty("ExStateFKStr", state);
            row.add("ExCityFK", listId("qytetet", city));
            row.addProperty("ExCityFkStr", city);
            row.addProperty("Responsibilities", value(f, "pergjegjsite"));
            row.add("SkillsGainedFK", JsonNull.INSTANCE);
            row.addProperty("ExTimeFrom", iso(value(f, "dataefillimit")));
            row.addProperty("ExTimeTo", iso(toText));
            row.addProperty("endePunoj", ongoing);
        }
        row.add("ErrorMessage", JsonNull.INSTANCE);
        row.addProperty("IsValid", true);
        return null;
    }

    private synchronized Reply rowRemove(Request req, boolean education) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        Cv cv = cv(J.str(account, "email", ""));
        List<JsonObject> rows = education ? cv.educations : cv.experiences;
        JsonObject row = findRow(rows, req.param("Id", ""));
        if (row == null) {
            return Reply.json(404, new JsonPrimitive(false));
        }
        rows.remove(row);
        return Reply.bool(true);
    }

    private static JsonObject findRow(List<JsonObject> rows, String id) {
        for (JsonObject r : rows) {
            if (J.str(r, "Id", "").equals(id.trim())) {
                return r;
            }
        }
        return null;
    }

    // ---- skills, interests, references, languages, driving licence ----

    private synchronized Reply skillsGet(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        JsonObject o = new JsonObject();
        o.add("aftesiteDheInteresat", skills(cv(J.str(account, "email", "")), J.str(account, "email", "")));
        o.add("languages", J.arr(data, "languages"));
        o.add("languagesNivelet", J.arr(data, "languagesNivelet"));
        o.add("patentNivelet", J.arr(data, "patentNivelet"));
        return Reply.json(o);
    }

    private JsonObject skills(Cv cv, String email) {
        if (cv.skills != null) {
            return cv.skills;
        }
        JsonObject s = new JsonObject();
        s.addProperty("Skills", "");
        s.addProperty("Interests", "");
        s.addProperty("Languages", "");
        s.add("ReferencatDict", JsonNull.INSTANCE);
        s.addProperty("dataSkadimitPatent", "");
        s.addProperty("NiveliPatent", "");
        s.addProperty("KaPatent", false);
        s.add("SkillsList", new JsonArray());
        s.add("InterestsList", new JsonArray());
        s.add("ReferencesList", new JsonArray());
        s.add("GjuhetDict", new JsonObject());
        s.addProperty("ReferencatString", "");
        s.addProperty("username", email);
        s.addProperty("gjuhaNiveli", "");
        s.add("gjuhet", new JsonArray());
        s.add("nivelet", new JsonArray());
        s.addProperty("kaDateTeSkadimit", false);
        return s;
    }

    private synchronized Reply skillsPost(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        String email = J.str(account, "email", "");
        String error = saveSkills(cv(email), email, req::param);
        return error == null ? Reply.bool(true) : Reply.text(400, error);
    }

    /** The reason the section can't be kept, or null after keeping it. */
    private String saveSkills(Cv cv, String email, Function<String, String> f) {
        JsonArray gjuhet = new JsonArray();
        JsonArray nivelet = new JsonArray();
        JsonObject dict = new JsonObject();
        String pairs = value(f, "gjuha-Niveli");
        for (String pair : pairs.split(",")) {
            if (pair.trim().isEmpty() || pair.trim().equals("-")) {
                continue;
            }
            int dash = pair.indexOf('-');
            String lang = dash < 0 ? pair.trim() : pair.substring(0, dash).trim();
            String level = dash < 0 ? "" : pair.substring(dash + 1).trim();
            if (!contains(J.arr(data, "languages"), lang) || !contains(J.arr(data, "languagesNivelet"), level)) {
                return "Gjuha ose niveli nuk njihet: " + pair.trim();
            }
            gjuhet.add(lang);
            nivelet.add(level);
            dict.addProperty(lang, level);
        }
        boolean kaPatent = "true".equalsIgnoreCase(value(f, "KaPatent"));
        String category = kaPatent ? value(f, "niveliPatentit") : "";
        if (kaPatent && !contains(J.arr(data, "patentNivelet"), category)) {
            return "Zgjidhni kategorinë e patentës.";
        }
        boolean kaSkadim = kaPatent && "true".equalsIgnoreCase(value(f, "KaSkadim"));
        String expiry = kaSkadim ? value(f, "dataSkadimitPatent") : "";
        if (kaSkadim && date(expiry) == null) {
            return "Data e skadimit nuk është e saktë (MM-dd-yyyy).";
        }
        JsonArray skills = split(value(f, "aftesite"), ",");
        JsonArray interests = split(value(f, "interesat"), ",");
        String references = value(f, "referencat");
        JsonObject s = skills(new Cv(), email);
        s.addProperty("Skills", join(skills));
        s.addProperty("Interests", join(interests));
        s.addProperty("Languages", pairs);
        s.addProperty("gjuhaNiveli", pairs);
        s.add("SkillsList", skills);
        s.add("InterestsList", interests);
        s.add("ReferencesList", split(references.replace("§", " "), ","));
        s.addProperty("ReferencatString", references);
        s.addProperty("KaPatent", kaPatent);
        s.addProperty("NiveliPatent", category);
        s.addProperty("kaDateTeSkadimit", kaSkadim);
        s.addProperty("dataSkadimitPatent", iso(expiry));
        JsonObject gjuhetDict = new JsonObject();
        for (String lang : new String[]{"Gjermanisht", "Spanjisht", "Anglisht", "Shqip"}) {
            gjuhetDict.add(lang, dict.has(lang) ? dict.get(lang) : JsonNull.INSTANCE);
        }
        s.add("GjuhetDict", gjuhetDict);
        s.add("gjuhet", gjuhet);
        s.add("nivelet", nivelet);
        cv.skills = s;
        return null;
    }

    // ---- the profile ----

    /** {"kaRezyme":…} and, once personal info is saved, every section as the app's models read it. */
    private synchronized Reply profile(Request req) {
        JsonObject account = account(req);
        if (account == null) {
            return unauthorized();
        }
        String email = J.str(account, "email", "");
        Cv cv = cv(email);
        JsonObject o = new JsonObject();
        o.addProperty("kaRezyme", cv.personal != null);
        if (cv.personal != null) {
            o.add("PersonalInfo", personalInfo(account, cv));
            o.add("Educations", J.toArray(cv.educations));
            o.add("Experiences", J.toArray(cv.experiences));
            o.add("AftesiteInteresat", skills(cv, email));
        }
        return Reply.json(o);
    }

    // ---- helpers ----

    private static String value(Function<String, String> f, String key) {
        String v = f.apply(key);
        return v == null ? "" : v.trim();
    }

    /** A list of resume.json as the app's select items: Text, Value (1-based), Disabled, Group, Selected. */
    private JsonArray selectList(String list) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : J.arr(data, list)) {
            JsonObject item = new JsonObject();
            item.addProperty("Text", e.getAsString());
            item.addProperty("Value", String.valueOf(i++));
            item.addProperty("Disabled", false);
            item.add("Group", JsonNull.INSTANCE);
            item.addProperty("Selected", false);
            out.add(item);
        }
        return out;
    }

    /** The 1-based place of text in a list of resume.json (accents and case ignored), or null. */
    private JsonElement listId(String list, String text) {
        int i = 1;
        for (JsonElement e : J.arr(data, list)) {
            if (!text.isEmpty() && J.fold(e.getAsString()).equals(J.fold(text))) {
                return new JsonPrimitive(i);
            }
            i++;
        }
        return JsonNull.INSTANCE;
    }

    private static boolean contains(JsonArray list, String text) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray split(String text, String sep) {
        JsonArray out = new JsonArray();
        for (String s : text.split(sep)) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static String join(JsonArray items) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsString());
        }
        return String.join(", ", list);
    }

    /** MM-dd-yyyy, strictly, or null. */
    static Date date(String text) {
        if (text == null || !text.trim().matches("\\d{2}-\\d{2}-\\d{4}")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("MM-dd-yyyy", Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date the app sent (MM-dd-yyyy) as the server keeps and answers it, "yyyy-MM-dd'T'HH:mm:ss"; "" stays "". */
    static String iso(String text) {
        Date d = date(text);
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(d);
    }

    /** The sign-up date "d/M/yyyy" as the server answers dates; without one, the empty date 0001-01-01. */
    private static String fromSignUpDate(String text) {
        SimpleDateFormat in = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(in.parse(text));
        } catch (ParseException e) {
            return "0001-01-01T00:00:00";
        }
    }
}
