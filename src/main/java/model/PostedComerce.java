/*
 * Builds one posted ad from a JSONObject, copying each known key into a field with the same
 * spelling. Every key is read with an opt method, so a missing key gives an empty string, 0 or
 * false instead of an exception. The getters return the stored values as read, with two
 * exceptions: getData cuts Data to its first ten characters, and getDataSkadimit reparses the
 * expiry timestamp into day/month/year text. The photo id list is the only collection, and the
 * constructor fills it once.
 */
package model;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostedComerce {
    String DataSkadimit;
    String Kompania;
    String Rroga;
    /**
     * These fields share one declaration, but each is still read from its own JSON key of the same
     * spelling, longditude included.
     */
    String deviceid,latitude,longditude,NrDhomave;
    String mobiletype;
    String Id;
    String Url;
    String Titulli;
    String Data;
    String CreateDate;
    String LlojiShpalljes;
    String deletedDateMob;
    String Kategorit;
    String Lloji;
    String Rajoni;
    String status;
    String Foto;
    String Modeli;
    String Shteti;
    String Qmimi;
    String Currency;
    String Urla;
    String AdRank;
    String BrilalorRank;
    String isUrgent;
    String isMarrveshje;
    /**
     * Held as an int rather than text, so a missing or non-numeric isActive reads as 0.
     */
    int isActive;
    String number;
    String email;
    String hideEmail;
    String Viti;
    String KmNga,KmDeri,LendaDjegse,Marsh,numberSearch,targa;
    /**
     * These are boxed, but they are filled with optBoolean, so after construction they hold false
     * rather than null when the key is absent.
     */
    Boolean isUrgentBoolean,isMarrveshjeBoolean;
    String Kilometrazha,Description,Kuadratur,geoPoint;
    int vertikalja;
    /**
     * Created at declaration so the constructor can add to it directly; it stays empty when the
     * JSON has no photoIds array.
     */
    ArrayList<String> photoIds = new ArrayList<>();

    /**
     * All values come from ob in one pass; ob must not be null, because nothing guards the first
     * optString call.
     */
    public PostedComerce(JSONObject ob){
        this.DataSkadimit = ob.optString("DataSkadimit");
        this.Kompania = ob.optString("Kompania");
        this.Rroga = ob.optString("Rroga");
        this.deviceid = ob.optString("deviceid");
        this.latitude = ob.optString("latitude");
        this.longditude = ob.optString("longditude");
        this.NrDhomave = ob.optString("NrDhomave");
        this.mobiletype = ob.optString("mobiletype");
        this.Id = ob.optString("Id");
        this.Url = ob.optString("Url");
        this.Titulli = ob.optString("Titulli");
        this.Data = ob.optString("Data");
        this.CreateDate = ob.optString("CreateDate");
        this.LlojiShpalljes = ob.optString("LlojiShpalljes");
        this.deletedDateMob = ob.optString("deletedDateMob");
        this.Kategorit = ob.optString("Kategorit");
        this.Lloji = ob.optString("Lloji");
        this.Rajoni = ob.optString("Rajoni");
        this.status = ob.optString("status");
        this.Foto = ob.optString("Foto");
        this.Modeli = ob.optString("Modeli");
        this.Shteti = ob.optString("Shteti");
        this.Qmimi = ob.optString("Qmimi");
        this.Currency = ob.optString("Currency");
        this.Urla = ob.optString("Urla");
        this.AdRank = ob.optString("AdRank");
        this.BrilalorRank = ob.optString("BrilalorRank");
        this.isUrgent = ob.optString("isUrgent");
        this.isMarrveshje = ob.optString("isMarrveshje");
        // optInt returns 0 for a missing key, and org.json also turns a numeric string such as "3"
        // into 3.
        this.isActive = ob.optInt("isActive");
        this.number = ob.optString("number");
        this.email = ob.optString("email");
        this.hideEmail = ob.optString("hideEmail");
        this.Viti = ob.optString("Viti");
        this.KmNga = ob.optString("KmNga");
        this.KmDeri  = ob.optString("KmDeri");
        this.LendaDjegse = ob.optString("LendaDjegse");
        this.Marsh = ob.optString("Marsh");
        this.numberSearch = ob.optString("numberSearch");
        this.targa = ob.optString("targa");
        this.isUrgentBoolean = ob.optBoolean("isUrgentBoolean");
        this.isMarrveshjeBoolean = ob.optBoolean("isMarrveshjeBoolean");
        this.Kilometrazha = ob.optString("Kilometrazha");
        this.Description = ob.optString("Description");
        this.Kuadratur = ob.optString("Kuadratur");
        this.geoPoint = ob.optString("geoPoint");
        // Follows the same int rule as isActive, so an absent vertikalja becomes 0.
        this.vertikalja = ob.optInt("vertikalja");


        // optJSONArray yields null both when the key is missing and when its value is not an
        // array, so this one check covers both cases.
        JSONArray photoIdsArray = ob.optJSONArray("photoIds");
        if (photoIdsArray != null) {
            for (int i = 0; i < photoIdsArray.length(); i++) {
                // optString converts each element to text, so a numeric id such as 42 is stored as
                // "42".
                photoIds.add(photoIdsArray.optString(i));
            }
        }
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getMobiletype() {
        return mobiletype;
    }

    public String getId() {
        return Id;
    }

    public String getUrl() {
        return Url;
    }

    public String getTitulli() {
        return Titulli;
    }

    public String getDataStr() {
        return Data;
    }

    /**
     * Keeps characters 0 to 9 only, so Data must hold at least ten characters; an empty or shorter
     * value makes substring throw StringIndexOutOfBoundsException. Use getDataStr when the full
     * text is needed.
     */
    public String getData() {
        return Data.substring(0,10);
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getLlojiShpalljes() {
        return LlojiShpalljes;
    }

    public String getDeletedDateMob() {
        return deletedDateMob;
    }

    public String getKategorit() {
        return Kategorit;
    }

    public String getLloji() {
        return Lloji;
    }

    public String getRajoni() {
        return Rajoni;
    }

    public String getStatus() {
        return status;
    }

    public String getFoto() {
        return Foto;
    }

    public String getModeli() {
        return Modeli;
    }

    public String getShteti() {
        return Shteti;
    }

    public String getQmimi() {
        return Qmimi;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getUrla() {
        return Urla;
    }

    public String getAdRank() {
        return AdRank;
    }

    public String getBrilalorRank() {
        return BrilalorRank;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public String getIsMarrveshje() {
        return isMarrveshje;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    public String getHideEmail() {
        return hideEmail;
    }

    public String getViti() {
        return Viti;
    }

    public String getKmNga() {
        return KmNga;
    }

    public String getKmDeri() {
        return KmDeri;
    }

    public String getLendaDjegse() {
        return LendaDjegse;
    }

    public String getMarsh() {
        return Marsh;
    }

    public String getNumberSearch() {
        return numberSearch;
    }

    public String getTarga() {
        return targa;
    }

    /**
     * Returns the same field as getUrgentBoolean; both accessor names read isUrgentBoolean.
     */
    public Boolean getIsUrgentBoolean() {
        return isUrgentBoolean;
    }

    /**
     * Returns the same field as getMarrveshjeBoolean.
     */
    public Boolean getIsMarrveshjeBoolean() {
        return isMarrveshjeBoolean;
    }

    public String getKilometrazha() {
        return Kilometrazha;
    }

    public String getDescription() {
        return Description;
    }

    public String getKuadratur() {
        return Kuadratur;
    }

    public String getGeoPoint() {
        return geoPoint;
    }

    /**
     * Returns the list object itself, so a caller that adds or removes ids changes this ad's list.
     */
    public ArrayList<String> getPhotoIds() {
        return photoIds;
    }

    public int getVertikalja() {
        return vertikalja;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongditude() {
        return longditude;
    }

    public String getNrDhomave() {
        return NrDhomave;
    }

    public Boolean getUrgentBoolean() {
        return isUrgentBoolean;
    }

    public Boolean getMarrveshjeBoolean() {
        return isMarrveshjeBoolean;
    }

    public String getKompania() {
        return Kompania;
    }

    public String getRroga() {
        return Rroga;
    }

    /**
     * Turns the stored expiry text from the yyyy-MM-dd'T'HH:mm:ss pattern into dd/MM/yyyy and
     * drops the time part. When parsing fails the result is an empty string, never null.
     */
    public String getDataSkadimit() {
        String newFormat = "";
        // A new formatter is made on each call, so no SimpleDateFormat instance, which keeps parse
        // state inside itself, is shared across calls or threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date testDate = null;
        try {

            // parse reads from the start of the text and need not consume all of it, so trailing
            // text after the seconds, such as fractional seconds, is ignored. A missing value,
            // stored as an empty string, throws ParseException here.
            testDate = sdf.parse(DataSkadimit);

        }
        catch (Exception ex)

        {
            // The failure is only printed; testDate stays null, and the method goes on to return
            // the empty string.
            ThrowableExtension.printStackTrace(ex);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // Covers the failed-parse case, so formatter.format is never given null.
        if (testDate != null) {
            newFormat = formatter.format(testDate);
        }
        return newFormat;
    }
}
