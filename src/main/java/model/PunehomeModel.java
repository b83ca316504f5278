/*
 * Maps a JSON reply whose SmallModel array Gson reads into a list of PuneItem objects. PuneItem
 * carries the same keys and field types as ShpalljeModel.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PunehomeModel {

    /**
     * Numeric fields use boxed types, so a key that is absent or null leaves null rather than 0,
     * and callers must check before unboxing.
     */
    public class PuneItem {
        @Expose
        @SerializedName("adRank")
        public Integer adRank;
        @Expose
        @SerializedName("AzureDocumentId")
        public String azureDocumentId;
        @Expose
        @SerializedName("ClicksCount")
        public Integer clicksCount;
        @Expose
        @SerializedName("createDate")
        public String createDate;
        /**
         * currency, lloji, modeli and qmimi are typed Object, so Gson stores whatever JSON type
         * arrives: a number as Double, text as String and an object as a map.
         */
        @Expose
        @SerializedName("currency")
        public Object currency;
        @Expose
        @SerializedName("dataSkadimit")
        public String dataSkadimit;
        @Expose
        @SerializedName("foto")
        public String foto;
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("isMarrveshje")
        public Integer isMarrveshje;
        @Expose
        @SerializedName("kompania")
        public String kompania;
        @Expose
        @SerializedName("lloji")
        public Object lloji;
        @Expose
        @SerializedName("modeli")
        public Object modeli;
        @Expose
        @SerializedName("promoPoints")
        public Integer promoPoints;
        @Expose
        @SerializedName("qmimi")
        public Object qmimi;
        @Expose
        @SerializedName("rroga")
        public String rroga;
        @Expose
        @SerializedName("Score")
        public Double score;
        @Expose
        @SerializedName("titulli")
        public String titulli;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("vertikalja")
        public Integer vertikalja;
    }

    /**
     * Left null, not empty, when the reply has no SmallModel key.
     */
    @Expose
    @SerializedName("SmallModel")
    public ArrayList<PuneItem> PunehomeItems;
}
