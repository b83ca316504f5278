/*
 * Gson target for a list of phone listings: the "SmallModel" key becomes a list of CelulareItem
 * objects, and each maps its fields from the JSON keys in @SerializedName.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CelularehomeModel {

    /**
     * Null, not empty, when "SmallModel" is missing.
     */
    @SerializedName("SmallModel")
    @Expose
    public ArrayList<CelulareItem> CelularehomeItems;

    /**
     * Declared non-static, so plain Java code can construct it only through an enclosing
     * CelularehomeModel.
     */
    public class CelulareItem {
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("vertikalja")
        @Expose
        public Integer vertikalja;
        @SerializedName("lloji")
        @Expose
        public String lloji;
        @SerializedName("titulli")
        @Expose
        public String titulli;
        @SerializedName("foto")
        @Expose
        public String foto;
        @SerializedName("isMarrveshje")
        @Expose
        public Integer isMarrveshje;
        @SerializedName("createDate")
        @Expose
        public String createDate;
        @SerializedName("dataSkadimit")
        @Expose
        public String dataSkadimit;
        @SerializedName("adRank")
        @Expose
        public Integer adRank;
        @SerializedName("modeli")
        @Expose
        public String modeli;
        /**
         * Gson accepts a JSON number for these string fields as text; for example, 120 becomes
         * "120".
         */
        @SerializedName("qmimi")
        @Expose
        public String qmimi;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("promoPoints")
        @Expose
        public Integer promoPoints;
        @SerializedName("AzureDocumentId")
        @Expose
        public String azureDocumentId;
        @SerializedName("ClicksCount")
        @Expose
        public Integer clicksCount;
        @SerializedName("Score")
        @Expose
        public Double score;

    }

}
