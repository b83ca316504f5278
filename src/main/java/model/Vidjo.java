/*
 * Reads Url and Quality from one JSONObject via optString, so an absent key becomes an empty
 * string; there are no setters.
 */
package model;

import org.json.JSONObject;

public class Vidjo {
    String Url;
    String Quality;

    public Vidjo(JSONObject jsonObject){
        Url = jsonObject.optString("Url");
        Quality = jsonObject.optString("Quality");
    }

    public String getUrl() {
        return Url;
    }

    public String getQuality() {
        return Quality;
    }
}
