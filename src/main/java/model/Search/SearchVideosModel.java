/*
 * Holds a query, its score and the list of video hits under the JSON key Videos; that list stays
 * null if the key is absent.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchVideosModel {
    @SerializedName("score")
    @Expose
    public Integer score;

    @SerializedName("query")
    @Expose
    public String query;

    @SerializedName("Videos")
    @Expose
    public ArrayList<SearchVideoModel> videos = null;
}
