/*
 * Turns each element of a JSON array into a Vidjo, keeping array order; an empty array gives an
 * empty list.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;

public class VidjoResponse {

    ArrayList<Vidjo> vidjoArrayList = new ArrayList<>();

    public VidjoResponse(JSONArray jsonArray){
        for (int i=0; i<jsonArray.length(); i++){
            // A non-object element yields null here, and the Vidjo constructor then throws
            // NullPointerException.
            Vidjo v = new Vidjo(jsonArray.optJSONObject(i));
            vidjoArrayList.add(v);
        }
    }

    public ArrayList<Vidjo> getVidjoArrayList() {
        return vidjoArrayList;
    }
}
