/*
 * Turns a JSON array of keywords into a list of grey, rounded tags that cannot be deleted; the
 * constructor builds the whole list and getKeyWordsArray hands it back. The type argument decides
 * whether each element is read as an object with a "keyword" field or as plain text.
 */
package model;

import android.graphics.Color;

import com.cunoraz.tagview.Tag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeywordsResponse {
    ArrayList<Tag> keyWordsArray;

    public KeywordsResponse(JSONArray dataArray, String type) {
        keyWordsArray = new ArrayList<>();
        // "Lajme" and "Web" match in any letter case; every other type takes the plain-text branch
        // below.
        if (type.equalsIgnoreCase("Lajme") || type.equalsIgnoreCase("Web")) {


            for (int i = 0; i < dataArray.length(); i++) {
                try {
                    JSONObject ob = dataArray.getJSONObject(i);
                    Tag tag = new Tag(ob.optString("keyword"));

                    tag.radius = 2f;
                    tag.isDeletable = false;
                    // This later radius of 10 is the one that stays, replacing the 2 set just
                    // above; the plain-text branch does the same.
                    tag.radius = 10f;
                    tag.layoutColor = Color.parseColor("#cbcbcb");
                    tag.tagTextColor = Color.parseColor("#727272");

                    keyWordsArray.add(tag);

                } catch (JSONException e) {
                    // An element that is not an object is left out of the list, and the loop goes
                    // on with the next one.
                    e.printStackTrace();
                }

            }

        } else {
            for (int i = 0; i < dataArray.length(); i++) {
                // optString does not throw here, so an element that is not text is still added
                // using its string form.
                Tag tag = new Tag(dataArray.optString(i));
                tag.radius = 2f;
                tag.isDeletable = false;
                tag.radius = 10f;
                tag.layoutColor = Color.parseColor("#cbcbcb");
                tag.tagTextColor = Color.parseColor("#727272");

                keyWordsArray.add(tag);
            }
        }

    }

    public ArrayList<Tag> getKeyWordsArray() {
        return keyWordsArray;
    }
}
