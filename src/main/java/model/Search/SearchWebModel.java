/*
 * Holds one web search result as Gson reads it, with compareTo serving as an equality test.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchWebModel {
    @SerializedName("language")
    @Expose
    public  Object language;

    @SerializedName("size")
    @Expose
    public String size;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("score")
    @Expose
    public Double score;

    @SerializedName("contentType")
    @Expose
    public String contentType;

    @SerializedName("site")
    @Expose
    public String site;

    @SerializedName("sum")
    @Expose
    public String sum;

    /**
     * Returns 0 when title, sum, url, size and score all match, and 1 otherwise. language,
     * contentType and site are ignored, and a null compared field on the argument throws
     * NullPointerException.
     */
    public int compareTo(Object compare){
        SearchWebModel c = (SearchWebModel)compare; 
        if(c.title.equals(title) && c.sum.equals(sum) && c.url.equals(url) 
                && c.size.equals(size) &&
                c.score.equals(score)){
            
        return 0;
        }
        return 1;
    }
}
