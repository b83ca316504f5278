/*
 * Builds one bus line record from a JSONObject. Plain fields are copied with optInt and optString,
 * the "cso" object becomes a map of per-operator prices, and the "cmimet" object is turned into a
 * CmimetModel by Gson. Each nested part is parsed in its own try block, so a malformed or missing
 * part leaves only its field null. BusResponse builds these objects and takes the price map from
 * the first one.
 */
package model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusObject {

    private int OperatorId;
    private String Nisja;
    private String Destinacioni;
    private String OperatorName;
    private String DitetEUdhetimit;
    private String KohaENisjes;
    private String KohaEArritjes;
    private String OperatorRateScore;
    private String TimeSpanNisja;
    private String pathNisja;
    private String pathNisjaKoha;
    private String pathDestinacioni;
    private String pathDestinacioniKoha;
    private int valuta;
    private int operator_type;
    private Map<String, CmimiSipasOperatorit> dict;
    private CmimetModel cmimetModel;

    /**
     * A null object throws NullPointerException on the first read; BusResponse relies on this to
     * tell a nested array apart from an object.
     */
    public BusObject(JSONObject object) {
        // Missing keys give 0 for the int fields and "" for the string fields, never null.
        this.OperatorId = object.optInt("OperatorId");
        this.Nisja = object.optString("Nisja");
        this.Destinacioni = object.optString("Destinacioni");
        this.OperatorName = object.optString("OperatorName");
        this.DitetEUdhetimit = object.optString("DitetEUdhetimit");
        this.KohaENisjes = object.optString("KohaENisjes");
        this.KohaEArritjes = object.optString("KohaEArritjes");
        this.OperatorRateScore = object.optString("OperatorRateScore");
        this.TimeSpanNisja = object.optString("TimeSpanNisja");
        this.pathNisja = object.optString("PathNisja");
        this.pathNisjaKoha = object.optString("PathNisjaKoha");
        this.pathDestinacioni = object.optString("PathDestinacioni");
        this.pathDestinacioniKoha = object.optString("PathDestinacioniKoha");
        // valuta is read from the JSON key "currency", not from a key of the same name.
        this.valuta = object.optInt("currency");
        this.operator_type = object.optInt("operator_type");
        // If "cso" holds something other than an object, optJSONObject returns null and length()
        // throws; that exception is swallowed, and it and an empty object both leave dict null.
        if (object.has("cso")) {
            try {
                JSONObject jsonObject = object.optJSONObject("cso");
                int length = jsonObject.length();
                if (length != 0)
                    this.dict = createArrayOfCmimetEOperatorve(jsonObject);
            } catch (Exception ignored) {

            }
        }

        // When "cmimet" is missing, String.valueOf turns the null into the text "null"; in that
        // case, or if Gson fails, cmimetModel ends up null.
        JSONObject jsonObject = object.optJSONObject("cmimet");
        try {
            Gson g = new Gson();
            this.cmimetModel = g.fromJson(String.valueOf(jsonObject), CmimetModel.class);
        } catch (Exception ignored) {

        }
    }

    public int getOperatorType() {
        return operator_type;
    }

    public int getValuta() {
        return valuta;
    }

    public String getNisja() {
        return Nisja;
    }

    public int getOperatorId() {
        return OperatorId;
    }

    public String getDestinacioni() {
        return Destinacioni;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getDitetEUdhetimit() {
        return DitetEUdhetimit;
    }

    public String getKohaENisjes() {
        return KohaENisjes;
    }

    public String getKohaEArritjes() {
        return KohaEArritjes;
    }

    public String getOperatorRateScore() {
        return OperatorRateScore;
    }

    public String getTimeSpanNisja() {
        return TimeSpanNisja;
    }

    public CmimetModel getCmimetModel() {
        return cmimetModel;
    }

    public String getPathNisja() {
        return pathNisja;
    }

    public String getPathNisjaKoha() {
        return pathNisjaKoha;
    }

    public String getPathDestinacioni() {
        return pathDestinacioni;
    }

    public String getPathDestinacioniKoha() {
        return pathDestinacioniKoha;
    }

    public Map<String, CmimiSipasOperatorit> getCmimetSipasOperatorit() {
        return dict;
    }

    /**
     * Walks every key of jsonObj and keeps only the values that are themselves objects, converting
     * each with Gson; for example, {"5": {...}, "x": 3} yields a map with the single key "5".
     */
    public Map<String, CmimiSipasOperatorit> createArrayOfCmimetEOperatorve(JSONObject jsonObj) {
        Map<String, CmimiSipasOperatorit> map;
        try {
            map = new HashMap<>();
            Iterator<?> keys = jsonObj.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                 if (jsonObj.get(key) instanceof JSONObject) {
                    Object jsonObject = jsonObj.get(key);
                    Gson gson = new Gson();
                    CmimiSipasOperatorit cM = gson.fromJson(jsonObject.toString(), CmimiSipasOperatorit.class);
                    map.put(key, cM);
                }
            }
        } catch (JSONException e) {
            // A JSONException discards the partial map; a Gson parse error is not caught here and
            // reaches the constructor, which leaves dict null.
            map = null;
        }

        return map;
    }
}
