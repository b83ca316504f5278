/*
 * Gson mapping in which the payload's "SmallModel" array becomes a list of PatundshmeriItem
 * entries. Each item field is filled from the key in its @SerializedName, and any absent key
 * leaves that field null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PatundshmerihomeModel {

    /**
     * Only "SmallModel" is mapped, so Gson skips any other top-level keys in the payload.
     */
    @SerializedName("SmallModel")
    @Expose
    public ArrayList<PatundshmeriItem> PatundshmerihomeItems;

    /**
     * A non-static inner class, so each item is tied to an enclosing PatundshmerihomeModel
     * instance.
     */
    public class PatundshmeriItem {

        @SerializedName("AzureDocumentId")
        @Expose
        public String azureDocumentId;
        @SerializedName("Score")
        @Expose
        public Integer score;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("promoPoints")
        @Expose
        public Integer promoPoints;
        @SerializedName("titulli")
        @Expose
        public String titulli;
        @SerializedName("currency")
        @Expose
        public String currency;

        /**
         * modeli and lloji are typed Object, so Gson keeps them in its generic map, list, string
         * or number form.
         */
        @SerializedName("modeli")
        @Expose
        public Object modeli;
        /**
         * qmimi and kuadratur are read as text, so a JSON number here arrives in its string form
         * and needs parsing before any arithmetic.
         */
        @SerializedName("qmimi")
        @Expose
        public String qmimi;
        @SerializedName("lloji")
        @Expose
        public Object lloji;
        @SerializedName("kuadratur")
        @Expose
        public String kuadratur;
        @SerializedName("vertikalja")
        @Expose
        public Integer vertikalja;
        @SerializedName("ClicksCount")
        @Expose
        public Integer clicksCount;
        @SerializedName("isMarrveshje")
        @Expose
        public Integer isMarrveshje;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("foto")
        @Expose
        public String foto;
        @SerializedName("dataSkadimit")
        @Expose
        public String dataSkadimit;
        @SerializedName("createDate")
        @Expose
        public String createDate;
        @SerializedName("adRank")
        @Expose
        public Integer adRank;
    }
}
