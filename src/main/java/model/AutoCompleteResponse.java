/*
 * Parses a JSON array into a list of strings. Text that is not an array makes the constructor
 * throw JSONException, and getString turns numbers and other values into their text form.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON: a flat array of strings, e.g. ["Prishtine", "Prizren"].
 */
public class AutoCompleteResponse {
    ArrayList<String> autoComplete = new ArrayList<>();

    public AutoCompleteResponse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            autoComplete.add(array.getString(i));
        }
    }

    public ArrayList<String> getAutoComplete() {
        return autoComplete;
    }
}
