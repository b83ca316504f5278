/*
 * Copies fourteen keys from one sot element into String fields through optString and exposes them
 * through getters only. Whatever JSON type a value has, it is kept as its text, so nothing is
 * parsed or validated here.
 */
package model;

import org.json.JSONObject;

public class WeatherSotObject {

    /**
     * Read from a ditet key inside this sot element itself; it is unrelated to the top-level ditet
     * array that WeatherResponse turns into WeatherDayObject items.
     */
    String ditet;
    String Periudha;
    String PeriudhaString;
    String Temperatura;
    String IconText;
    String IconPath;
    String Era;
    /**
     * DrejtimiText and Drejtimi come from two separate keys and are stored independently; neither
     * is derived from the other.
     */
    String DrejtimiText;
    String LindjaDiellit;
    String PerendimiDiellit;
    String DataDita;
    String Qyteti;
    String EmriQytetit;
    String Drejtimi;

    /**
     * optString turns an absent key into an empty string, so the getters return empty strings
     * rather than null for missing keys; a null jsonObject, as from an empty sot array, throws on
     * the first call.
     */
    public WeatherSotObject(JSONObject jsonObject){
        ditet = jsonObject.optString("ditet");
        Periudha = jsonObject.optString("Periudha");
        PeriudhaString = jsonObject.optString("PeriudhaString");
        Temperatura = jsonObject.optString("Temperatura");
        IconText = jsonObject.optString("IconText");
        IconPath = jsonObject.optString("IconPath");
        Era = jsonObject.optString("Era");
        DrejtimiText = jsonObject.optString("DrejtimiText");
        LindjaDiellit = jsonObject.optString("LindjaDiellit");
        PerendimiDiellit = jsonObject.optString("PerendimiDiellit");
        DataDita = jsonObject.optString("DataDita");
        Qyteti = jsonObject.optString("Qyteti");
        EmriQytetit = jsonObject.optString("EmriQytetit");
        Drejtimi = jsonObject.optString("Drejtimi");
    }

    public String getDitet() {
        return ditet;
    }

    public String getPeriudha() {
        return Periudha;
    }

    public String getPeriudhaString() {
        return PeriudhaString;
    }

    public String getTemperatura() {
        return Temperatura;
    }

    public String getIconText() {
        return IconText;
    }

    public String getIconPath() {
        return IconPath;
    }

    public String getEra() {
        return Era;
    }

    public String getDrejtimiText() {
        return DrejtimiText;
    }

    public String getDrejtimi() {
        return Drejtimi;
    }

    public String getLindjaDiellit() {
        return LindjaDiellit;
    }

    public String getPerendimiDiellit() {
        return PerendimiDiellit;
    }

    public String getDataDita() {
        return DataDita;
    }

    public String getQyteti() {
        return Qyteti;
    }

    public String getEmriQytetit() {
        return EmriQytetit;
    }
}
