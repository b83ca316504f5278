/*
 * Holds one listing hit that Gson reads from JSON, keeping qmimi, viti, kmDeri and kmNga as
 * Strings, and compareTo is an equality test across sixteen fields.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchVeturaModel {
    @SerializedName("foto")
    @Expose
    public  String foto;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("titulli")
    @Expose
    public String titulli;

    @SerializedName("qmimi")
    @Expose
    public String qmimi;

    @SerializedName("llojishpalljes")
    @Expose
    public String llojishpalljes;

    @SerializedName("data")
    @Expose
    public String data;

    @SerializedName("rajoni")
    @Expose
    public String rajoni;

    @SerializedName("isurgent")
    @Expose
    public Boolean isurgent;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("isActive")
    @Expose
    public Integer isActive;

    @SerializedName("kategorit")
    @Expose
    public String kategorit;

    @SerializedName("shteti")
    @Expose
    public String shteti;

    @SerializedName("urla")
    @Expose
    public String urla;

    @SerializedName("modeli")
    @Expose
    public String modeli;

    @SerializedName("pageCount")
    @Expose
    public Integer pageCount;

    @SerializedName("faqja")
    @Expose
    public Integer faqja;

    /**
     * viti, kmDeri and kmNga are Strings, so compareTo compares them as text. For example, "2010"
     * and "02010" do not match.
     */
    @SerializedName("viti")
    @Expose
    public String viti;

    @SerializedName("lloji")
    @Expose
    public String lloji;

    @SerializedName("kmDeri")
    @Expose
    public String kmDeri;

    @SerializedName("kmNga")
    @Expose
    public String kmNga;

    @SerializedName("marsh")
    @Expose
    public String marsh;

    @SerializedName("lendaDjegse")
    @Expose
    public String lendaDjegse;

    /**
     * Returns 0 only when all sixteen fields in the condition match, and 1 otherwise. isurgent,
     * isActive, kategorit, urla, pageCount, marsh and lendaDjegse are left out.
     */
    public int compareTo(Object compare){
        SearchVeturaModel c = (SearchVeturaModel)compare;
        // Every equals call is made on the argument's field, so a null in any field reached before
        // a mismatch throws NullPointerException. faqja, an Integer, is compared by value.
        if(c.id.equals(id) && 
                c.data.equals(data) && 
                c.foto.equals(foto) && c.kmDeri.equals(kmDeri) 
                && c.kmNga.equals(kmNga) && 
                c.lloji.equals(lloji) &&
                c.llojishpalljes.equals(llojishpalljes) && c.modeli.equals(modeli) && 
                c.qmimi.equals(qmimi) && c.rajoni.equals(rajoni) && c.titulli.equals(titulli) && 
                c.url.equals(url) && c.viti.equals(viti)
                && c.shteti.equals(shteti) && 
                c.currency.equals(currency) && 
                c.faqja.equals(faqja)){
            
        return 0;
        }
        return 1;
    }
}
