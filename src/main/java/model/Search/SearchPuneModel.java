/*
 * Holds one listing hit from search results that Gson maps from JSON, and compareTo serves as an
 * equality test over nearly all of its fields.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchPuneModel {
    @SerializedName("dataSkadimit")
    @Expose
    public  String dataSkadimit;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("titulli")
    @Expose
    public String titulli;

    @SerializedName("shteti")
    @Expose
    public String shteti;


    @SerializedName("data")
    @Expose
    public String data;

    @SerializedName("rroga")
    @Expose
    public String rroga;

    @SerializedName("kompania")
    @Expose
    public String kompania;

    @SerializedName("rajoni")
    @Expose
    public String rajoni;

    @SerializedName("foto")
    @Expose
    public String foto;

    @SerializedName("lloji")
    @Expose
    public String lloji;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("kategorit")
    @Expose
    public String kategorit;

    @SerializedName("faqja")
    @Expose
    public Integer faqja;

    @SerializedName("pageCount")
    @Expose
    public Integer pageCount;

    @SerializedName("pershkrimi")
    @Expose
    public String pershkrimi;

    @SerializedName("burimi")
    @Expose
    public String burimi;

    @SerializedName("isActive")
    @Expose
    public Integer isActive;

    /**
     * Returns 0 only when data, dataSkadimit, foto, id, kompania, lloji, rajoni, shteti, titulli,
     * url, rroga and faqja all match, and 1 otherwise. kategorit, pageCount, pershkrimi, burimi
     * and isActive are ignored.
     */
    public int compareTo(Object compare){
        SearchPuneModel c = (SearchPuneModel)compare; 
        // The && chain stops at the first mismatch, but a null in any field it reaches on the
        // argument throws NullPointerException. For example, a listing whose JSON lacks foto
        // cannot be compared once data, dataSkadimit and foto are reached.
        if(c.data.equals(data) && c.dataSkadimit.equals(dataSkadimit) && 
                c.foto.equals(foto) && c.id.equals(id) && 
                c.kompania.equals(kompania) && c.lloji.equals(lloji) &&
        c.rajoni.equals(rajoni) && c.shteti.equals(shteti) && 
        c.titulli.equals(titulli) && c.url.equals(url) && 
        c.rroga.equals(rroga) &&
        c.faqja.equals(faqja)){
            
        return 0;
        }
        return 1;
    }
}
