/*
 * Builds the full detail view of one listing from a JSON object. It first copies the fields every
 * listing shares, then copies the fields specific to the category string. The constructor is the
 * only place fields are filled, and most getters return them as read. getQmimi appends the
 * currency unless the price is the label constant, and getData reformats the stored timestamp.
 * Fields read through optString hold an empty string when their key is absent. Category fields
 * that the chosen case does not touch stay null.
 */
package model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComerceDetailItem {

    /**
     * Stored in Qmimi instead of a price when the JSON gives "-1"; getQmimi compares against it to
     * decide whether to append the currency.
     */
    private static final String ME_MAREVESHJE = "Me marrëveshje";

    public String Url;
    public String lloji;
     public String Modeli;
     public String Viti;
     public String KmDeri;
     public String Rajoni;
     public String Shteti;
     public String Qmimi;
     public String Currency;
     public String LlojiShpalljes;
     public String LendaDjegse;
     public String Marsh;
     public String targa;

     public String Titulli;
     public String Kategorit;
     public String Kuadratur;
     public String NrDhomave;
     public boolean isUrgentBoolean;

     public String Rroga;


    //Universal portion
    public boolean hideEmail;
    public String Description;
    public String Data;
    public String email;
    public String number;
    /**
     * Filled only in the constructor, either from photoIds or with the single Foto value.
     */
    public ArrayList<String> photos = new ArrayList<String>();

    public ComerceDetailItem(JSONObject value,String category){
        this.Url=value.optString("Url");
        this.Rajoni=value.optString("Rajoni");
        this.Shteti=value.optString("Shteti");

        // The comparison is on the string form, so a JSON number -1 also matches, because
        // optString renders it as "-1".
        if(value.optString("Qmimi").equalsIgnoreCase("-1")) this.Qmimi=ME_MAREVESHJE;
        else this.Qmimi=value.optString("Qmimi");

        this.Currency=value.optString("Currency");
        this.LlojiShpalljes=value.optString("LlojiShpalljes");
        this.hideEmail=value.optBoolean("hideEmail");
        this.email=value.optString("email");
        this.number=value.optString("number");
        this.Description=value.optString("Description");
        this.Data=value.optString("Data");
        // optJSONArray returns null when photoIds is missing or not an array, so length() throws
        // and the catch adds the single Foto value instead; an empty photoIds array leaves photos
        // empty.
        try {
            JSONArray photoarray = value.optJSONArray("photoIds");
            for (int i = 0; i < photoarray.length(); i++) {
                this.photos.add(photoarray.optString(i));
            }
        }catch (Exception e){

            this.photos.add(value.optString("Foto"));
        }

               // Categories match exactly and case-sensitively; any other value leaves every
               // category-specific field null. Vetura is the only case that fills Viti, KmDeri,
               // LendaDjegse, Marsh and targa.
               switch (category){
             case "Celulare":
                 this.lloji=value.optString("Lloji");
                 this.Modeli=value.optString("Modeli");
                 this.Kategorit=value.optString("Kategorit");
                 break;
             case "Vetura":
                 this.lloji=value.optString("Lloji");
                 this.Modeli=value.optString("Modeli");
                 this.Viti=value.optString("Viti");
                 this.KmDeri=value.optString("KmDeri");
                 this.LendaDjegse=value.optString("LendaDjegse");
                 this.Marsh=value.optString("Marsh");
                 this.targa=value.optString("targa");
                 break;
             case "Patundshmeri":
                 this.Titulli=value.optString("Titulli");
                 this.Kategorit=value.optString("Kategorit");
                 this.Kuadratur=value.optString("Kuadratur");
                 this.NrDhomave=value.optString("NrDhomave");
                 this.isUrgentBoolean=value.optBoolean("isUrgentBoolean");
                 break;
             case "Pune":
                   this.Titulli=value.optString("Titulli");
                   this.Kategorit=value.optString("Kategorit");
                   this.lloji=value.optString("Lloji");
                   this.Rroga=value.optString("Rroga");

                   this.Rroga=value.optString("Rroga");
                   // Overwrites the Description read from the shared Description key with the
                   // Pershkrimi value, so for Pune the shared key is ignored; this has to run
                   // after the shared read above.
                   this.Description=value.optString("Pershkrimi");
                   this.isUrgentBoolean=value.optBoolean("isUrgentBoolean");

                 break;
         }

    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getModeli() {
        return Modeli;
    }

    public String getLloji() {
        return lloji;
    }

    public String getViti() {
        return Viti;
    }

    public String getKmDeri() {
        return KmDeri;
    }

    public String getRajoni() {
        return Rajoni;
    }

    public String getShteti() {
        return Shteti;
    }

    /**
     * Returns the label alone, otherwise price and currency joined by a space, e.g. 1500 and EUR
     * give "1500 EUR"; an empty currency leaves a trailing space.
     */
    public String getQmimi() {
        if(this.Qmimi.equalsIgnoreCase(ME_MAREVESHJE)) return Qmimi;
        return Qmimi + " " + Currency;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getLendaDjegse() {
        return LendaDjegse;
    }

    public String getMarsh() {
        return Marsh;
    }

    public String getLlojiShpalljes() {
        return LlojiShpalljes;
    }

    /**
     * Parses Data as yyyy-MM-dd'T'HH:mm:ss and prints day/month/year with a 12-hour clock and no
     * AM/PM marker, so an hour of 14 prints as 02. Both formats use the default time zone, so no
     * shift occurs, and parse ignores trailing text such as fractional seconds.
     */
    public String getData() {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            testDate = sdf.parse(Data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm");

        String newFormat = formatter.format(testDate);


        return newFormat;
    }

    public String getTarga() {
        return targa;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isHideEmail() {
        return hideEmail;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }


    public String getKategorit() {
        return Kategorit;
    }


    public String getTitulli() {
        return Titulli;
    }



    public String getKuadratur() {
        return Kuadratur;
    }



    public String getNrDhomave() {
        return NrDhomave;
    }



    public boolean isUrgentBoolean() {
        return isUrgentBoolean;
    }

    public String getRroga() {
        return Rroga;
    }

    public String getUrl() {
        return Url;
    }
}
