/*
 * Holds one search hit that Gson maps from JSON, and compareTo decides whether two hits show the
 * same item.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LajmetSearchItemModel {
    @SerializedName("nId")
    @Expose
    public  String nId;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("img_url")
    @Expose
    public String imgUrl;

    @SerializedName("groupCode")
    @Expose
    public String groupCode;

    @SerializedName("moreResults")
    @Expose
    public Boolean moreResults;

    @SerializedName("newUrl")
    @Expose
    public String newUrl;

    @SerializedName("_score")
    @Expose
    public Double score;

    @SerializedName("subtitle")
    @Expose
    public String subtitle;

    @SerializedName("dateTime")
    @Expose
    public String dateTime;

    @SerializedName("DataPerAfishim")
    @Expose
    public String dataPerAfishim;

    /**
     * Typed as Object, so Gson accepts any JSON shape under query and turns it into a map, list,
     * string, number or boolean as it finds it.
     */
    @SerializedName("query")
    @Expose
    public Object query;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("nCategory")
    @Expose
    public Integer nCategory;


    /**
     * Returns 0 when score, url, title, subtitle, imgUrl and dataPerAfishim all match, and 1
     * otherwise. nId is not part of the test, and a null among the argument's compared fields
     * throws NullPointerException.
     */
    public int compareTo(Object compare){
        LajmetSearchItemModel c = (LajmetSearchItemModel)compare; 
        if(c.score.equals(score) &&
        c.url.equals(url) && 
        c.title.equals(title) && 
        c.subtitle.equals(subtitle) &&
        c.imgUrl.equals(imgUrl) && 
        c.dataPerAfishim.equals(dataPerAfishim)){
            
        return 0;
        }
        return 1;
    }
}
