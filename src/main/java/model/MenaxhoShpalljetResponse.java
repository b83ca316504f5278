/*
 * Wraps each array element in a PostedComerce. optJSONObject yields null for an element that is
 * not an object, and that null is passed to the PostedComerce constructor.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * JSON: a flat array of the user's ads, one PostedComerce object each: [{...}, {...}].
 */
public class MenaxhoShpalljetResponse {
    ArrayList<PostedComerce> postedComerces = new ArrayList<>();

    public MenaxhoShpalljetResponse(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            postedComerces.add(new PostedComerce(jsonArray.optJSONObject(i)));
        }
    }

    public ArrayList<PostedComerce> getPostedComerces() {
        return postedComerces;
    }
}
