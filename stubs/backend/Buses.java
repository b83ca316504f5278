// Stand-in for the app's backend (test server): bus lines between towns and bus operators.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Autobus/getLinjat (the bus lines search): the lines from nisja to destinacioni, a stretch of any
 * route that stops at both in that order; with none, the connections with one change (the first
 * leg, then the earliest leg on from the change town leaving after it arrives) as [legA, legB]
 * pairs; with neither, HTTP 500 (the app's "no lines"). Autobus/Operator (an operator's page): an
 * operator by its (lower-cased) name with all its routes; Autobus/getLidhjetPerOperatorFilter: its
 * lines between the given towns (an empty town: the route's first or last stop). Data: buses.json.
 */
public final class Buses implements Area {
    static final String EVERY_DAY = "Udhëton çdo ditë";
    /** The searches each server received (nisja, destinacioni), for tests. */
    private static final Map<Store, List<String[]>> SEARCHES = Collections.synchronizedMap(new WeakHashMap<>());

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        SEARCHES.put(store, Collections.synchronizedList(new ArrayList<>()));
        router.api("Autobus/getLinjat", this::linjat);
        router.api("Autobus/Operator", this::operator);
        router.api("Autobus/getLidhjetPerOperatorFilter", this::operatorFilter);
    }

    /** The searches (nisja, destinacioni) the server with this store received, oldest first. */
    public static List<String[]> searches(Store store) {
        return new ArrayList<>(SEARCHES.get(store));
    }

    private Reply linjat(Request req) {
        String from = req.param("nisja", "").trim();
        String to = req.param("destinacioni", "").trim();
        SEARCHES.get(store).add(new String[]{from, to});
        if (from.isEmpty() || to.isEmpty()) {
            return Reply.text(400, "Shkruani nisjen dhe destinacionin");
        }
        if (J.fold(from).equals(J.fold(to))) {
            return Reply.text(400, "Nisja dhe destinacioni janë të njëjtë");
        }
        JsonObject data = store.object("buses.json");
        List<JsonObject> direct = legs(data, null, from, to, false);
        if (!direct.isEmpty()) {
            return Reply.json(J.toArray(direct));
        }
        JsonArray pairs = new JsonArray();
        for (JsonObject first : legs(data, null, from, null, false)) {
            String change = J.str(first, "Destinacioni", "");
            JsonObject next = null;
            for (JsonObject second : legs(data, null, change, to, false)) {
                if (J.str(second, "KohaENisjes", "").compareTo(J.str(first, "KohaEArritjes", "")) >= 0
                        && J.num(second, "RouteNr", -1) != J.num(first, "RouteNr", -2)) {
                    next = second;
                    break;
                }
            }
            if (next != null) {
                JsonArray pair = new JsonArray();
                pair.add(first);
                pair.add(next);
                pairs.add(pair);
            }
        }
        if (pairs.size() == 0) {
            return Reply.text(500, "Nuk ka linja");
        }
        return Reply.json(pairs);
    }

    private Reply operator(Request req) {
        JsonObject data = store.object("buses.json");
        JsonObject op = operatorNamed(data, req.param("operatori", ""));
        if (op == null) {
            return Reply.text(404, "Operatori nuk u gjet");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"Id", "Emri", "Kontakt", "Email", "Qyteti", "Shteti", "latitude", "longitude"}) {
            info.add(key, op.get(key));
        }
        // The app drops the list's first entry: the photo ids follow a leading comma.
        StringBuilder photos = new StringBuilder();
        for (JsonElement id : J.arr(op, "fotot")) {
            photos.append(',').append(id.getAsString());
        }
        info.addProperty("fotot", photos.toString());
        List<JsonObject> lines = legs(data, op, "", "", true);
        lines.sort(Comparator.comparing((JsonObject l) -> J.str(l, "Nisja", ""))
                .thenComparing(l -> J.str(l, "Destinacioni", "")));
        JsonObject out = new JsonObject();
        out.add("operatori", info);
        out.add("lidhjet", J.toArray(lines));
        return Reply.json(out);
    }

    private Reply operatorFilter(Request req) {
        JsonObject data = store.object("buses.json");
        JsonObject op = operatorNamed(data, req.param("operatori", ""));
        if (op == null) {
            return Reply.text(404, "Operatori nuk u gjet");
        }
        return Reply.json(J.toArray(legs(data, op, req.param("nisja", "").trim(), req.param("destinacioni", "").trim(), true)));
    }

    private static JsonObject operatorNamed(JsonObject data, String name) {
        for (JsonObject op : J.objects(data, "operators")) {
            if (!name.trim().isEmpty() && J.fold(J.str(op, "Emri", "")).equals(J.fold(name).trim())) {
                return op;
            }
        }
        return null;
    }

    /**
     * The stretches from a stop named from to a later stop named to, of every route (or only
     * op's), by departure time. A null to: every later stop. With ends, an empty from or to means
     * the route's first or last stop; without, an empty town matches nothing.
     */
    private static List<JsonObject> legs(JsonObject data, JsonObject op, String from, String to, boolean ends) {
        List<JsonObject> operators = J.objects(data, "operators");
        List<JsonObject> routes = J.objects(data, "routes");
        List<JsonObject> out = new ArrayList<>();
        for (int r = 0; r < routes.size(); r++) {
            JsonObject route = routes.get(r);
            int opId = J.num(route, "operator", 0);
            if (op != null && J.num(op, "Id", -1) != opId) {
                continue;
            }
            JsonObject routeOp = null;
            for (JsonObject o : operators) {
                if (J.num(o, "Id", -1) == opId) {
                    routeOp = o;
                }
            }
            JsonArray stops = J.arr(route, "stops");
            int last = stops.size() - 1;
            for (int i = 0; i < last; i++) {
                if (!at(stops, i, from, ends ? 0 : -1)) {
                    continue;
                }
                for (int j = i + 1; j <= last; j++) {
                    if (to == null || at(stops, j, to, ends ? last : -1)) {
                        out.add(line(r, route, routeOp, stops, i, j));
                    }
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject l) -> J.str(l, "KohaENisjes", "")));
        return out;
    }

    /** Stop i is named town; an empty town stands for the stop at index whenEmpty. */
    private static boolean at(JsonArray stops, int i, String town, int whenEmpty) {
        if (town.isEmpty()) {
            return i == whenEmpty;
        }
        return J.fold(stops.get(i).getAsJsonArray().get(0).getAsString()).equals(J.fold(town));
    }

    /** One BusObject: the route's stretch from stop i to stop j. */
    private static JsonObject line(int routeNr, JsonObject route, JsonObject op, JsonArray stops, int i, int j) {
        int last = stops.size() - 1;
        JsonArray a = stops.get(i).getAsJsonArray();
        JsonArray b = stops.get(j).getAsJsonArray();
        String days = J.str(route, "ditet", "1111111");
        JsonObject o = new JsonObject();
        o.addProperty("RouteNr", routeNr);
        o.addProperty("OperatorId", J.num(op, "Id", 0));
        o.addProperty("OperatorName", J.str(op, "Emri", ""));
        o.addProperty("OperatorRateScore", String.valueOf(J.num(op, "rate", 0)));
        o.addProperty("operator_type", J.num(op, "type", 1));
        o.addProperty("currency", J.num(op, "currency", 0));
        o.addProperty("Nisja", a.get(0).getAsString());
        o.addProperty("Destinacioni", b.get(0).getAsString());
        o.addProperty("KohaENisjes", a.get(1).getAsString());
        o.addProperty("KohaEArritjes", b.get(1).getAsString());
        o.addProperty("TimeSpanNisja", a.get(1).getAsString() + ":00");
        o.addProperty("DitetEUdhetimit", days.equals("1111111") ? EVERY_DAY : days);
        JsonArray first = stops.get(0).getAsJsonArray();
        JsonArray end = stops.get(last).getAsJsonArray();
        o.add("PathNisja", i > 0 ? first.get(0) : JsonNull.INSTANCE);
        o.add("PathNisjaKoha", i > 0 ? first.get(1) : JsonNull.INSTANCE);
        o.add("PathDestinacioni", j < last ? end.get(0) : JsonNull.INSTANCE);
        o.add("PathDestinacioniKoha", j < last ? end.get(1) : JsonNull.INSTANCE);
        JsonObject price = new JsonObject();
        price.addProperty("Nisja", a.get(0).getAsString());
        price.addProperty("Destinacioni", b.get(0).getAsString());
        price.addProperty("Pika_start", i);
        price.addProperty("Pika_end", j);
        price.addProperty("cmimi", b.get(2).getAsDouble() - a.get(2).getAsDouble());
        o.add("cmimet", price);
        return o;
    }
}
