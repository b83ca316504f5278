/*
 * Maps one listing as Gson reads it, with the same keys and field types as PunehomeModel.PuneItem.
 * The boxed Integer and Double fields stay null when their key is absent, so they need a null
 * check before unboxing.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShpalljeModel {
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
     * currency, lloji, modeli and qmimi are typed Object, so their Java type follows the JSON:
     * Gson gives Double for a number, String for text and a map for an object.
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
