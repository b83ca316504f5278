/*
 * Builds ComerceItem objects from the array at index 1 of a JSON array, passing type to each, and
 * records their ids as a "§"-terminated string; for example, ids 7 and 9 give "7§9§".
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ComerceArray {

    ArrayList<ComerceItem> comerceItems = new ArrayList<>();
    String topResults = "";

    public ComerceArray(JSONArray array, String type) {
        if (array.length() > 0) {
           try {
               JSONArray newArray = array.getJSONArray(1);
               for (int i = 0; i < newArray.length(); i++) {
                   this.comerceItems.add(new ComerceItem(newArray.optJSONObject(i), type));
                   this.topResults += this.comerceItems.get(i).id + "§";
               }
           } catch (JSONException e) {
               // This is thrown, for example, when the outer array has only one element; the
               // exception is printed and any items added before it remain.
               e.printStackTrace();
           }
        }
    }

    public ArrayList<ComerceItem> getComerceItems() {
        return comerceItems;
    }

    public String getTopResults() {
        return topResults;
    }
}
