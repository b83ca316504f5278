/*
 * Holds one listing hit parsed by Gson. qmimi is kept as a String, while kuadratur, nrDhomave,
 * faqja and pageCount are Integer, and compareTo is an equality test over most of the String
 * fields.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchPatundshmeriModel {
    @SerializedName("currency")
    @Expose
    public  String currency;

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

    @SerializedName("foto")
    @Expose
    public String foto;

    @SerializedName("shteti")
    @Expose
    public String shteti;

    @SerializedName("isurgent")
    @Expose
    public Boolean isurgent;

    @SerializedName("isActive")
    @Expose
    public Integer isActive;

    @SerializedName("pageCount")
    @Expose
    public Integer pageCount;

    @SerializedName("urla")
    @Expose
    public String urla;

    @SerializedName("faqja")
    @Expose
    public Integer faqja;

    @SerializedName("kuadratur")
    @Expose
    public Integer kuadratur;

    @SerializedName("kategorit")
    @Expose
    public String kategorit;

    @SerializedName("nrDhomave")
    @Expose
    public Integer nrDhomave;

    /**
     * Returns 0 only if id, url, titulli, qmimi, llojishpalljes, data, rajoni, foto, shteti,
     * currency and faqja all match, and 1 otherwise. isurgent, isActive, pageCount, urla,
     * kuadratur, kategorit and nrDhomave take no part.
     */
    public int compareTo(Object compare){
        SearchPatundshmeriModel c = (SearchPatundshmeriModel)compare; 
        // Each equals runs on the argument's field, so a null there throws NullPointerException.
        // faqja is compared with Integer.equals, which compares values, not references.
        if(c.id.equals(id) && c.url.equals(url) && 
                c.titulli.equals(titulli) && c.qmimi.equals(qmimi) &&
                c.llojishpalljes.equals(llojishpalljes) && c.data.equals(data) &&
                c.rajoni.equals(rajoni) && c.foto.equals(foto) && 
                c.shteti.equals(shteti) && 
                c.currency.equals(currency) &&
                c.faqja.equals(faqja)){
            
        return 0;
        }
        return 1;
    }

}
