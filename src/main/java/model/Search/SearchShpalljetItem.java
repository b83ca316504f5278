/*
 * Holds one listing from the dynamic section of a search response. It is a flat set of public
 * fields that Gson fills from the JSON keys named in each SerializedName annotation, and it has no
 * methods.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchShpalljetItem {
    /**
     * isUrgent, isMarrveshje and isActive are Integer, not Boolean, so a JSON true or false under
     * these keys fails to parse. A missing key leaves the field null.
     */
    @SerializedName("isUrgent")
    @Expose
    public Integer isUrgent;

    @SerializedName("adRank")
    @Expose
    public Integer adRank;

    @SerializedName("data")
    @Expose
    public String data;

    @SerializedName("kategorit")
    @Expose
    public String kategorit;

    @SerializedName("isMarrveshje")
    @Expose
    public Integer isMarrveshje;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * qmimi and qmimiEuro are both Integer here, while SearchVeturaModel keeps qmimi as a String,
     * so a price with decimals or text in it will not parse into this class.
     */
    @SerializedName("qmimiEuro")
    @Expose
    public Integer qmimiEuro;

    @SerializedName("llojiShpalljes")
    @Expose
    public String llojiShpalljes;

    @SerializedName("numberSearch")
    @Expose
    public String numberSearch;
    @SerializedName("marsh")
    @Expose
    public String marsh;

    @SerializedName("kmDeri")
    @Expose
    public Integer kmDeri;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("targa")
    @Expose
    public String targa;

    /**
     * The year comes twice from separate keys: vitiString as text and viti as an Integer.
     */
    @SerializedName("vitiString")
    @Expose
    public String vitiString;

    @SerializedName("lendaDjegse")
    @Expose
    public String lendaDjegse;

    @SerializedName("qmimi")
    @Expose
    public Integer qmimi;

    @SerializedName("rajoni")
    @Expose
    public String rajoni;

    @SerializedName("shteti")
    @Expose
    public String shteti;

    @SerializedName("brilalorRank")
    @Expose
    public Integer brilalorRank;

    @SerializedName("isActive")
    @Expose
    public Integer isActive;

    @SerializedName("createDate")
    @Expose
    public String createDate;

    @SerializedName("titulli")
    @Expose
    public String titulli;

    @SerializedName("foto")
    @Expose
    public String foto;

    @SerializedName("kmNga")
    @Expose
    public Integer kmNga;

    @SerializedName("modeli")
    @Expose
    public String modeli;

    @SerializedName("urla")
    @Expose
    public String urla;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("viti")
    @Expose
    public Integer viti;

    @SerializedName("lloji")
    @Expose
    public String lloji;

    @SerializedName("searchscore")
    @Expose
    public Integer searchscore;
}
