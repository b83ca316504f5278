/*
 * Builds the summary of one listing from a JSON object with lowercase keys. It maps the category
 * string to a case number, then reads only the fields that category uses. Shared fields such as
 * id, page data, date and the urgent flag are read after the switch whatever the category. String
 * fields start empty, so fields a category skips read back as empty strings rather than null.
 * getQmimi and getDataSkadimit format their values on every call.
 */
package model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ComerceItem {
    private static final String ME_MAREVESHJE = "Me marrëveshje";

    String lloji="";
    String modeli="";
    String viti="";
    String kmDeri="";
    String qmimi="";
    String foto="";
    String currency="";
    String titulli="";
    String kompania="";
    String faqja="";
    String pageCount="";
    String dataSkadimit="";
    String id="";
    String rajoni="";
    boolean isurgent=false;
    String AzureDocumentId;



    public ComerceItem(JSONObject value,String category){

        // opt stays -1 for an unrecognised category, so the second switch matches no case and only
        // the shared fields below it are set.
        int opt=-1;
        switch (category){
            case "Vetura":
                opt=0;
                break;
            case "Celulare":
                opt=1;
                break;
            case "Patundshmeri":
                opt=2;
                break;
            case "Pune":
                opt=3;
                break;
        }

        switch (opt){
            case 0:
                this.lloji=value.optString("lloji");
                this.titulli=value.optString("titulli");
                this.modeli=value.optString("modeli");
                this.viti=value.optString("viti");
                this.kmDeri=value.optString("kmDeri");
                this.rajoni = value.optString("rajoni");
                // A price of "-1" becomes the label constant, which getQmimi then returns without
                // a currency.
                if(value.optString("qmimi").equalsIgnoreCase("-1")) this.qmimi=ME_MAREVESHJE;
                else this.qmimi=value.optString("qmimi");
                this.foto=value.optString("foto");
                // Falls back to the capitalised Foto key when foto is absent or empty, since
                // optString returns an empty string for a missing key; each case repeats this
                // step.
                if(foto.equalsIgnoreCase("")) this.foto = value.optString("Foto");
                this.currency = value.optString("currency");
                break;
            case 1:
                this.lloji=value.optString("lloji");
                this.titulli=value.optString("titulli");
                this.modeli=value.optString("modeli");
                if(value.optString("qmimi").equalsIgnoreCase("-1")) this.qmimi=ME_MAREVESHJE;
                else this.qmimi=value.optString("qmimi");
                this.foto=value.optString("foto");
                if(foto.equalsIgnoreCase("")) this.foto = value.optString("Foto");
                this.currency = value.optString("currency");
                break;
            // Reads modeli but not lloji, viti, kmDeri or rajoni, which keep their empty defaults.
            case 2:
                this.titulli=value.optString("titulli");
                this.modeli=value.optString("modeli");
                if(value.optString("qmimi").equalsIgnoreCase("-1")) this.qmimi=ME_MAREVESHJE;
                else this.qmimi=value.optString("qmimi");
                this.foto=value.optString("foto");
                if(foto.equalsIgnoreCase("")) this.foto = value.optString("Foto");
                this.currency = value.optString("currency");
                break;
            // Reads no price or currency, so qmimi stays empty and getQmimi returns a single
            // space.
            case 3:
                this.titulli=value.optString("titulli");
                this.kompania=value.optString("kompania");
                this.foto=value.optString("foto");
                if(foto.equalsIgnoreCase("")) this.foto = value.optString("Foto");
                break;
        }
        this.faqja=value.optString("faqja");
        // dataSkadimit holds the createDate value; getDataSkadimit reformats it.
        this.dataSkadimit=value.optString("createDate");
        this.pageCount = value.optString("pageCount");
        this.id=value.optString("id");
        this.AzureDocumentId=value.optString("AzureDocumentId");
        this.isurgent=value.optBoolean("isurgent");


    }


    public String getLloji() {
        return lloji;
    }

    public String getModeli() {
        return modeli;
    }

    public String getViti() {
        return viti;
    }

    public String getKmDeri() {
        return kmDeri;
    }

    /**
     * e.g. qmimi 25000 with currency EUR gives "25000 EUR"; the label constant is returned as is.
     */
    public String getQmimi() {
        if(this.qmimi.equalsIgnoreCase(ME_MAREVESHJE)) return this.qmimi;
        return this.qmimi + " " + currency;
    }

    public String getFoto() {
        return foto;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTitulli() {
        return titulli;
    }

    public String getKompania() {
        return kompania;
    }

    public String getFaqja() {
        return faqja;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getId() {
        return id;
    }

    public String getAzureDocumentId() {
        return AzureDocumentId;
    }

    public String getRajoni() {
        return rajoni;
    }

    public boolean isurgent() {
        return isurgent;
    }

    /**
     * Parses yyyy-MM-dd'T'HH:mm:ss and prints only day/month/year, dropping the time of day; parse
     * ignores any text after the seconds.
     */
    public String getDataSkadimit() {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            testDate = sdf.parse(dataSkadimit);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        String newFormat = formatter.format(testDate);


        return newFormat;
    }
}
