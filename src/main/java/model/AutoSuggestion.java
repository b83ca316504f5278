/*
 * Turns a JSON array of objects into a list of their "text" values, kept in array order.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class AutoSuggestion implements Serializable {

    private ArrayList<String> autoSuggestions = new ArrayList<>();

    public AutoSuggestion(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object gives null here and throws NullPointerException; an
            // object without "text" adds "".
            this.autoSuggestions.add(array.optJSONObject(i).optString("text"));
        }
    }

    public ArrayList<String> getAutoSuggestions() {
        return autoSuggestions;
    }
}
