/*
 * Mirrors the JSON object that splits a search response into sections: two lists of web results
 * plus one wrapper per section, each wrapper holding a score and its list of hits. Gson fills the
 * nested wrapper classes straight from the keys in their SerializedName annotations. A section
 * missing from the JSON leaves its field null, so readers must check each one before they use it.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import model.Gj50Model;

public class OrderedProductsKeys {
    @SerializedName("FirstResults")
    @Expose
    public ArrayList<SearchWebModel> FirstResults;
    @SerializedName("Brilalor50")
    @Expose
    public Brilalor50 Brilalor50;
    @SerializedName("SecondResults")
    @Expose
    public ArrayList<SearchWebModel> SecondResults;
    @SerializedName("BrilalorVideo")
    @Expose
    public BrilalorVideo BrilalorVideo;
    @SerializedName("BrilalorMall")
    @Expose
    public BrilalorMall BrilalorMall;
    @SerializedName("BrilalorNews")
    @Expose
    public BrilalorNews BrilalorNews;
    @SerializedName("PikBiz")
    @Expose
    public PikBiz PikBiz;

    /**
     * Besides its hits, this section carries two String-to-Integer maps read from portals_filters
     * and category_filters, plus a count.
     */
    public class BrilalorNews{
        
        @SerializedName("hits")
        @Expose
        public ArrayList<LajmetSearchItemModel> hits = null;

        @SerializedName("portals_filters")
        @Expose
        public HashMap<String, Integer> portals_filters;

        @SerializedName("category_filters")
        @Expose
        public HashMap<String, Integer> category_filters;

        @SerializedName("count")
        @Expose
        public Integer count;

        @SerializedName("score")
        @Expose
        public Integer score;
    }
    
    public class PikBiz{
        @SerializedName("hits")
        @Expose
        public ArrayList<GjBizSearchItemModel> hits;

        @SerializedName("score")
        @Expose
        public Integer score;
        
        
    }

    public class BrilalorMall{
        @SerializedName("score")
        @Expose
        public Integer score;

        @SerializedName("hits")
        @Expose
        public ArrayList<GjMallSearchItemModel> hits = null;


    }
    
    public class Brilalor50{
        @SerializedName("score")
        @Expose
        public Integer score;

        @SerializedName("hits")
        @Expose
        public ArrayList<Gj50Model.Gj50Product> hits;


    }

    public class BrilalorVideo{
        @SerializedName("score")
        @Expose
        public Integer score;


        /**
         * The JSON key is the capitalised Videos, the same key that SearchVideosModel reads.
         */
        @SerializedName("Videos")
        @Expose
        public ArrayList<SearchVideoModel> Videos = null;


    }
}
