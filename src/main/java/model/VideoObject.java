/*
 * Copies nine fields out of one org.json JSONObject in the constructor and exposes each through a
 * getter; there are no setters.
 */
package model;

import org.json.JSONObject;

public class VideoObject {

    String Videoid;
    String title;
    String isNew;
    String score;
    String imgurl;

    String confirmed;
    String qualities;
    String likeCount;
    String viewCount;

    /**
     * Every field goes through optString, so a missing key yields an empty string rather than
     * null, and numbers are stored as their text, e.g. a viewCount of 120 becomes "120"; a null
     * jsonObject throws NullPointerException on the first call.
     */
    public VideoObject(JSONObject jsonObject){

        Videoid = jsonObject.optString("Videoid");
        title = jsonObject.optString("title");
        isNew = jsonObject.optString("isNew");
        score = jsonObject.optString("score");
        imgurl = jsonObject.optString("imgurl");

        confirmed = jsonObject.optString("confirmed");
        qualities = jsonObject.optString("qualities");
        likeCount = jsonObject.optString("likeCount");
        viewCount = jsonObject.optString("viewCount");

    }

    public String getVideoid() {
        return Videoid;
    }

    public String getTitle() {
        return title;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getScore() {
        return score;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public String getQualities() {
        return qualities;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getImgurl() {
        return imgurl;
    }
}
