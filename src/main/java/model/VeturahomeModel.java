/*
 * Gson target for a JSON object whose SmallModel key holds an array of items, each mapped into a
 * VeturaItem by its @SerializedName keys. There are no accessors; callers read the public fields
 * directly.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VeturahomeModel {

    /**
     * A non-static inner class, so creating one by hand needs an enclosing VeturahomeModel, as in
     * outer.new VeturaItem().
     */
    public class VeturaItem {
        @SerializedName("titulli")
        @Expose
        public String titulli;
        @SerializedName("modeli")
        @Expose
        public Object modeli;
        /**
         * viti, the km bounds, qmimi and the dates stay as raw JSON text and must be parsed before
         * comparing or sorting; only id, Score and the rank and count fields are numeric.
         */
        @SerializedName("viti")
        @Expose
        public String viti;
        @SerializedName("kmNga")
        @Expose
        public String kmNga;
        @SerializedName("kmDeri")
        @Expose
        public String kmDeri;
        @SerializedName("lloji")
        @Expose
        public Object lloji;
        @SerializedName("foto")
        @Expose
        public String foto;
        @SerializedName("qmimi")
        @Expose
        public String qmimi;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("createDate")
        @Expose
        public String createDate;
        @SerializedName("dataSkadimit")
        @Expose
        public String dataSkadimit;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("Score")
        @Expose
        public Double score;
        @SerializedName("adRank")
        @Expose
        public Integer adRank;
        @SerializedName("vertikalja")
        @Expose
        public Integer vertikalja;
        @SerializedName("isMarrveshje")
        @Expose
        public Integer isMarrveshje;
        @SerializedName("promoPoints")
        @Expose
        public Integer promoPoints;
        @SerializedName("ClicksCount")
        @Expose
        public Integer clicksCount;
        @SerializedName("AzureDocumentId")
        @Expose
        public String azureDocumentId;
    }

    /**
     * No initializer, so this list is null, not empty, when the JSON lacks SmallModel.
     */
    @SerializedName("SmallModel")
    @Expose
    public ArrayList<VeturaItem> VeturahomeItems;
}
