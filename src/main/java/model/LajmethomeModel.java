/*
 * Gson mapping for a news payload whose "LargeModel" and "SmallModel" arrays become two lists of
 * LajmetItem entries. Each field's JSON key comes from its @SerializedName, so Java names may
 * differ from the keys in case. Every field also carries @Expose, so a Gson set to map only
 * exposed fields still fills them.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LajmethomeModel {

    @SerializedName("LargeModel")
    @Expose
    public ArrayList<LajmetItem> LajmetLarge;
    @SerializedName("SmallModel")
    @Expose
    public ArrayList<LajmetItem> LajmetSmall;

    /**
     * A non-static inner class, so each item belongs to an enclosing LajmethomeModel. Keys missing
     * from the JSON leave their fields null, including the boxed Integer and Boolean ones.
     */
    public class LajmetItem {
        @SerializedName("AlbanianRank")
        @Expose
        public Integer albanianRank;
        @SerializedName("CategoryName")
        @Expose
        public String categoryName;
        @SerializedName("Comments")
        @Expose
        public Object comments;
        @SerializedName("Country")
        @Expose
        public Integer country;
        @SerializedName("DateTime")
        @Expose
        public String dateTime;
        @SerializedName("fullArticle")
        @Expose
        public Object fullArticle;
        @SerializedName("BrilalorRank")
        @Expose
        public Integer brilalorRank;
        @SerializedName("GlobalRank")
        @Expose
        public Integer globalRank;
        @SerializedName("Image")
        @Expose
        public Object image;
        /**
         * Two distinct keys, "ImgUrl" and "img_url", fill two separate fields, and neither falls
         * back to the other.
         */
        @SerializedName("ImgUrl")
        @Expose
        public String imgUrl;
        @SerializedName("img_url")
        @Expose
        public String img_url;
        @SerializedName("isTelegrafi")
        @Expose
        public Boolean isTelegrafi;
        @SerializedName("isSaved")
        @Expose
        public Boolean isSaved;
        @SerializedName("isVideo")
        @Expose
        public Boolean isVideo;
        @SerializedName("LinkTitle")
        @Expose
        public String linkTitle;
        @SerializedName("Title")
        @Expose
        public String title;

        @SerializedName("TotalResults")
        @Expose
        public Integer totalResults;
        @SerializedName("Url")
        @Expose
        public String url;
        @SerializedName("NewUrlHost")
        @Expose
        public Object newUrlHost;
        @SerializedName("PortalName")
        @Expose
        public String portalName;
        @SerializedName("crawlTime")
        @Expose
        public String crawlTime;
        @SerializedName("termRank")
        @Expose
        public Double termRank;
        @SerializedName("selectedCategories")
        @Expose
        public Object selectedCategories;
        @SerializedName("SubTitle")
        @Expose
        public String subTitle;

        @SerializedName("NCategory")
        @Expose
        public Integer nCategory;
        @SerializedName("NId")
        @Expose
        public Integer nId;
        /**
         * The item's own "LargeModel" and "SmallModel" keys are typed Object. Gson therefore keeps
         * whatever they hold in its generic map or list form rather than as LajmetItem lists.
         */
        @SerializedName("LargeModel")
        @Expose
        public Object largeModel;
        @SerializedName("SmallModel")
        @Expose
        public Object smallModel;
        @SerializedName("GroupCode")
        @Expose
        public String groupCode;
        @SerializedName("DataPerAfishim")
        @Expose
        public String dataPerAfishim;
        @SerializedName("commentModel")
        @Expose
        public Object commentModel;
        @SerializedName("ColorClass")
        @Expose
        public String colorClass;
        @SerializedName("CategoryColor")
        @Expose
        public String CategoryColor;
        @SerializedName("NewUrl")
        @Expose
        public String newUrl;

       /**
        * Returns 0 when url, title and image all match by equals, and 1 otherwise. It only tests
        * sameness and never orders items. The argument must be a LajmetItem whose url, title and
        * image are non-null, or the call throws.
        */
       public int compareTo(Object o){
            LajmetItem c = (LajmetItem)o;
            return (c.url.equals(url) && c.title.equals(title) && c.image.equals(image)) ? 0 : 1;
        }
    }
}
