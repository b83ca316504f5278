/*
 * Wraps each element of a JSON array in a VideoObject, keeping array order.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;

public class VideoResponse {

    ArrayList<VideoObject> videoObjects = new ArrayList<>();

    public VideoResponse(JSONArray jsonArray){
        for (int i=0; i<jsonArray.length(); i++){
            // optJSONObject returns null for a non-object element, which makes the VideoObject
            // constructor throw.
            VideoObject object = new VideoObject(jsonArray.optJSONObject(i));
            videoObjects.add(object);
        }
    }

    public ArrayList<VideoObject> getVideoObjects() {
        return videoObjects;
    }
}
