/*
 * Holds one web result with the same JSON keys as SearchWebModel but reads score as an Integer
 * rather than a Double, so a fractional score fails to parse. It has no compareTo.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebResultItem {
    @SerializedName("language")
    @Expose
    public  Object language;

    @SerializedName("score")
    @Expose
    public Integer score;

    @SerializedName("size")
    @Expose
    public String size;

    @SerializedName("contentType")
    @Expose
    public String contentType;
    
    @SerializedName("site")
    @Expose
    public String site;
    
    @SerializedName("sum")
    @Expose
    public String sum;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("url")
    @Expose
    public String url;

}
