/*
 * Pulls three string lists out of a nested JSON array and exposes them through getters.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EstateProperties {

    ArrayList<String> shtetetArray = new ArrayList<String>();
    ArrayList<String> kategoriteArray = new ArrayList<String>();
    ArrayList<String> llojeteshpalljesArray = new ArrayList<String>();

    /**
     * Expects element 0 of basicProperties to be an array whose element 0 is an object holding the
     * arrays shtetet, kategorite and llojeteshpalljes. Only that first object is read. Items are
     * copied in order through optString, so non-string items become their string form.
     */
    public EstateProperties(JSONArray basicProperties){


        JSONArray json = basicProperties.optJSONArray(0);
        JSONObject jsonObject = json.optJSONObject(0);

        JSONArray shtetet = jsonObject.optJSONArray("shtetet");
        for(int i=0;i<shtetet.length();i++){
            shtetetArray.add(shtetet.optString(i));
        }
        JSONArray kategorite = jsonObject.optJSONArray("kategorite");
        for(int i=0;i<kategorite.length();i++){
            kategoriteArray.add(kategorite.optString(i));
        }
        JSONArray llojeteshpalljes = jsonObject.optJSONArray("llojeteshpalljes");
        for(int i=0;i<llojeteshpalljes.length();i++){
            llojeteshpalljesArray.add(llojeteshpalljes.optString(i));
        }






    }

    public ArrayList<String> getShtetetArray() {
        return shtetetArray;
    }

    public ArrayList<String> getKategoriteArray() {
        return kategoriteArray;
    }

    public ArrayList<String> getLlojeteshpalljesArray() {
        return llojeteshpalljesArray;
    }


}
