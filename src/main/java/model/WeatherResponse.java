/*
 * Splits a JSON object into one WeatherSotObject from its sot array and a list of WeatherDayObject
 * from every ditet element, in order.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherResponse {

    WeatherSotObject sotObject;
    ArrayList<WeatherDayObject> ditetArray = new ArrayList<>();

    public WeatherResponse(JSONObject jsonObject){
        JSONArray jsonArray = jsonObject.optJSONArray("sot");
        // Any sot element after the first is ignored; a missing or empty sot array makes this line
        // throw NullPointerException, as does a missing ditet below.
        sotObject = new WeatherSotObject(jsonArray.optJSONObject(0));

        jsonArray = jsonObject.optJSONArray("ditet");
        for (int i=0; i<jsonArray.length(); i++){
            ditetArray.add(new WeatherDayObject(jsonArray.optJSONObject(i)));
        }
    }

    public WeatherSotObject getSotObject() {
        return sotObject;
    }

    public ArrayList<WeatherDayObject> getDitetArray() {
        return ditetArray;
    }
}
