/*
 * Holds one listing hit from search results, with every field bound by Gson to the JSON key in its
 * SerializedName annotation; compareTo gives a loose equality test.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCelulareModel {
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

    @SerializedName("shteti")
    @Expose
    public String shteti;

    @SerializedName("isurgent")
    @Expose
    public Boolean isurgent;

    @SerializedName("isActive")
    @Expose
    public Integer isActive;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("pageCount")
    @Expose
    public Integer pageCount;

    @SerializedName("kategoria")
    @Expose
    public String kategoria;

    @SerializedName("urla")
    @Expose
    public String urla;

    @SerializedName("lloji")
    @Expose
    public String lloji;

    @SerializedName("faqja")
    @Expose
    public Integer faqja;

    @SerializedName("modeli")
    @Expose
    public String modeli;

    /**
     * Returns 0 when only foto and id match, and 1 otherwise, so two entries with the same id and
     * foto count as equal even if their other fields differ. A null foto or id on the argument
     * throws NullPointerException, and an argument of another class throws ClassCastException at
     * the cast.
     */
    public int compareTo(Object compare){
        SearchCelulareModel c = (SearchCelulareModel)compare; 
        if(c.foto.equals(foto) && c.id.equals(id)){
            
        return 0;
        }
        return 1;
    }
}
