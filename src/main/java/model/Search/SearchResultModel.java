/*
 * This is the top-level shape of a search response as Gson reads it. It holds the query and paging
 * data, a list of web results, the sectioned results in OrderedProductsKeys and the up to six
 * listings in ShpalljetDynamicModel. Fields typed as Object take whatever JSON value arrives,
 * which Gson turns into maps, lists, strings, numbers or booleans.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultModel {
    @SerializedName("query")
    @Expose
    public  String query;

    /**
     * Typed as Object rather than a number type, so by default Gson gives a numeric totalResults
     * back as a Double, which the reader must cast or convert.
     */
    @SerializedName("totalResults")
    @Expose
    public Object totalResults;

    @SerializedName("moreResults")
    @Expose
    public Boolean moreResults;

    @SerializedName("results")
    @Expose
    public ArrayList<SearchWebModel> results = null;

    @SerializedName("page")
    @Expose
    public Integer page;

    @SerializedName("pastDate")
    @Expose
    public Object pastDate;

    @SerializedName("suggestions")
    @Expose
    public Object suggestions;

    @SerializedName("shpalljetDynamic")
    @Expose
    public ShpalljetDynamicModel shpalljetDynamic;

    @SerializedName("ProductResults")
    @Expose
    public Object productResults;

    @SerializedName("docsInCollection")
    @Expose
    public Object docsInCollection;

    @SerializedName("sort")
    @Expose
    public Object sort;

    @SerializedName("OrderedProductsKeys")
    @Expose
    public OrderedProductsKeys orderedProductsKeys;


    @SerializedName("hits")
    @Expose
    public Object hits;

    @SerializedName("ftype")
    @Expose
    public Object ftype;

    @SerializedName("isInsertedToRedis")
    @Expose
    public Boolean isInsertedToRedis;

    @SerializedName("lang")
    @Expose
    public Object lang;

    @SerializedName("responseTimeMS")
    @Expose
    public Object responseTimeMS;
    
    @SerializedName("OrderedProductKeyValue")
    @Expose
    public HashMap<String,String> OrderedProductKeyValue;
}
