// Stand-in for the app's backend (test server): the city for a position and a city's weather.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Top/getqytetinfromlocation (the device's city): [{"qyteti": the nearest city within 30 km of
 * lat/lng, or ""}].
 * Moti/getMotin (the weather): for city Q on day d (yyyyMMdd), [{"sot": [today's conditions, from
 * home.json's weather list], "ditet": [the next days, from weather.json]}]; an unknown city is a
 * 404, a missing city or a wrong date a 400. City suggestions (AC/motiac) are in News.
 */
public final class Weather implements Area {
    static final double NEAR_KM = 30;
    static final String[] DAYS = {"E hënë", "E martë", "E mërkurë", "E enjte", "E premte", "E shtunë", "E diel"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.api("Top/getqytetinfromlocation", this::cityAt);
        router.api("Moti/getMotin", this::weather);
    }

    private Reply cityAt(Request req) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.param("lat", "").trim());
            lng = Double.parseDouble(req.param("lng", "").trim());
        } catch (NumberFormatException e) {
            return Reply.text(400, "Pozita e gabuar");
        }
        String nearest = "";
        double best = NEAR_KM;
        for (JsonObject c : J.objects(store.object("weather.json"), "cities")) {
            double km = km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (km <= best) {
                best = km;
                nearest = J.str(c, "Qyteti", "");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("qyteti", nearest);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    private Reply weather(Request req) {
        String city = req.param("Q", "").trim();
        if (city.isEmpty()) {
            return Reply.text(400, "Shkruani qytetin");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("d", ""), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return Reply.text(400, "Data e gabuar");
        }
        JsonObject today = null;
        for (JsonObject c : J.objects(store.object("home.json"), "weather")) {
            if (J.fold(J.str(c, "Qyteti", "")).equals(J.fold(city))) {
                today = c;
            }
        }
        if (today == null) {
            return Reply.text(404, "Qyteti nuk u gjet");
        }
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        JsonObject sot = today.deepCopy();
        sot.addProperty("DataDita", day.format(shown));
        sot.addProperty("EmriQytetit", J.str(today, "Qyteti", ""));
        sot.add("ditet", JsonNull.INSTANCE);
        JsonArray days = new JsonArray();
        for (JsonObject c : J.objects(store.object("weather.json"), "cities")) {
            if (!J.fold(J.str(c, "Qyteti", "")).equals(J.fold(city))) {
                continue;
            }
            int n = 0;
            for (JsonElement e : J.arr(c, "ditet")) {
                JsonArray f = e.getAsJsonArray();
                LocalDate next = day.plusDays(++n);
                JsonObject o = new JsonObject();
                o.addProperty("Data", next.format(shown));
                o.addProperty("Dita", DAYS[next.getDayOfWeek().getValue() - 1]);
                o.addProperty("Min", f.get(0).getAsInt() + "°");
                o.addProperty("Max", f.get(1).getAsInt() + "°");
                o.add("IconPath", f.get(2));
                days.add(o);
            }
        }
        JsonArray sotList = new JsonArray();
        sotList.add(sot);
        JsonObject o = new JsonObject();
        o.add("sot", sotList);
        o.add("ditet", days);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.json(out);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
