/*
 * Holds five text fields read by optString from one element of the ditet array that
 * WeatherResponse parses; no setters.
 */
package model;

import org.json.JSONObject;

public class WeatherDayObject {

    String Data;
    String Dita;
    String Min;
    String Max;
    String IconPath;

    /**
     * Min and Max stay strings, so 12 arrives as "12" and must be parsed before any arithmetic;
     * absent keys give empty strings.
     */
    public WeatherDayObject(JSONObject jsonObject){
        Data = jsonObject.optString("Data");
        Dita = jsonObject.optString("Dita");
        Min = jsonObject.optString("Min");
        Max = jsonObject.optString("Max");
        IconPath = jsonObject.optString("IconPath");
    }

    public String getData() {
        return Data;
    }

    public String getDita() {
        return Dita;
    }

    public String getMin() {
        return Min;
    }

    public String getMax() {
        return Max;
    }

    public String getIconPath() {
        return IconPath;
    }
}
