/*
 * Reads filter option lists for car listings from the first object of the first inner array of a
 * JSON array. Each named JSON array is copied into its own string list in source order. Each
 * getter returns the field's own list, so changes made by one caller are seen by later callers.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarProperties {

    /**
     * The lists start empty and are only appended to in the constructor.
     */
    ArrayList<String> llojetArray = new ArrayList<>();
    ArrayList<String> shtetetArray = new ArrayList<>();
    ArrayList<String> rajonetArray = new ArrayList<>();
    ArrayList<String> kmNgaArray = new ArrayList<>();
    ArrayList<String> lendetDjegseArray = new ArrayList<>();
    ArrayList<String> marshetArray = new ArrayList<>();
    ArrayList<String> vitetArray = new ArrayList<>();
    ArrayList<String> llojetShpallesArray = new ArrayList<>();
    ArrayList<String> currencyArray = new ArrayList<>();
    ArrayList<String> targatArray = new ArrayList<>();
    ArrayList<String> modeletArray = new ArrayList<>();
    ArrayList<String> keysArray = new ArrayList<>();

    public CarProperties (JSONArray array) {
        // Requires the first element to be an array whose first element is an object; otherwise a
        // null is dereferenced below and the constructor throws NullPointerException.
        JSONObject object = array.optJSONArray(0).optJSONObject(0);

        // Each key must be present and hold an array; a missing key makes optJSONArray return null
        // and length() throw, so no CarProperties is created.
        JSONArray llojet = object.optJSONArray("llojet");
        for (int i = 0; i < llojet.length(); i++) {
            llojetArray.add(llojet.optString(i));
        }

        JSONArray shtetet = object.optJSONArray("shtetet");
        for (int i = 0; i < shtetet.length(); i++) {
            shtetetArray.add(shtetet.optString(i));
        }

        JSONArray kmnga = object.optJSONArray("kmnga");
        for (int i = 0; i < kmnga.length(); i++) {
            kmNgaArray.add(kmnga.optString(i));
        }

        JSONArray lendetdjegse = object.optJSONArray("lendetdjegse");
        for (int i = 0; i < lendetdjegse.length(); i++) {
            lendetDjegseArray.add(lendetdjegse.optString(i));
        }

        JSONArray marshet = object.optJSONArray("marshet");
        for (int i = 0; i < marshet.length(); i++) {
            marshetArray.add(marshet.optString(i));
        }

        JSONArray vitet = object.optJSONArray("vitet");
        for (int i = 0; i < vitet.length(); i++) {
            // optString turns non-string entries into text; for example, a numeric year 2010
            // becomes "2010".
            vitetArray.add(vitet.optString(i));
        }

        // The JSON key "llojeteshpalljes" fills llojetShpallesArray; the spellings differ, so
        // renaming either side must keep the key text unchanged.
        JSONArray llojeteshpalljes = object.optJSONArray("llojeteshpalljes");
        for (int i = 0; i < llojeteshpalljes.length(); i++) {
            llojetShpallesArray.add(llojeteshpalljes.optString(i));
        }

        JSONArray currency = object.optJSONArray("currency");
        for (int i = 0; i < currency.length(); i++) {
            currencyArray.add(currency.optString(i));
        }

        JSONArray targat = object.optJSONArray("targat");
        for (int i = 0; i < targat.length(); i++) {
            targatArray.add(targat.optString(i));
        }

        // The "keys" array is copied the same way, so list positions match the JSON order.
        JSONArray keys = object.optJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            keysArray.add(keys.optString(i));
        }

    }

    public ArrayList<String> getLlojetArray() {
        return llojetArray;
    }

    public ArrayList<String> getShtetetArray() {
        return shtetetArray;
    }

    public ArrayList<String> getRajonetArray() {
        return rajonetArray;
    }

    public ArrayList<String> getKmNgaArray() {
        return kmNgaArray;
    }

    public ArrayList<String> getLendetDjegseArray() {
        return lendetDjegseArray;
    }

    public ArrayList<String> getMarshetArray() {
        return marshetArray;
    }

    public ArrayList<String> getVitetArray() {
        return vitetArray;
    }

    public ArrayList<String> getLlojetShpallesArray() {
        return llojetShpallesArray;
    }

    public ArrayList<String> getCurrencyArray() {
        return currencyArray;
    }

    public ArrayList<String> getTargatArray() {
        return targatArray;
    }

    public ArrayList<String> getModeletArray() {
        return modeletArray;
    }

    public ArrayList<String> getKeysArray() {
        return keysArray;
    }
}
