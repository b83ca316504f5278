/*
 * Builds an object from JSON in which an "operatori" object supplies the scalar fields and a
 * sibling "lidhjet" array supplies BusObject entries, one per element. All parsing happens in the
 * constructor.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Operator {

    public int Id;
    public String Emri;
    public String Kontakt;
    public String Email;
    public String fotot;
    public String Qyteti;
    public String Shteti;
    public String latitude;
    public String longitude;
    public ArrayList<BusObject> lidhjet;

    /*========= Konstruktori
    operatori   Obj
        lidhjet   Obj Array==============*/
    public Operator(JSONObject jsonObject){

        // "operatori" must be present, or the reads below throw on a null object. Inside it,
        // missing keys give 0 for Id and empty text for the strings.
        JSONObject innerObject = jsonObject.optJSONObject("operatori");

        this.Id = innerObject.optInt("Id");
        this.Emri = innerObject.optString("Emri");
        this.Kontakt =innerObject.optString("Kontakt");
        this.Email = innerObject.optString("Email");
        this.fotot = innerObject.optString("fotot");
        this.Qyteti= innerObject.optString("Qyteti");
        this.Shteti = innerObject.optString("Shteti");
        this.latitude = innerObject.optString("latitude");
        this.longitude = innerObject.optString("longitude");

        JSONArray lidhjetArray = jsonObject.optJSONArray("lidhjet");
        try {
            // The list is created before the loop, so a missing "lidhjet" is caught and leaves
            // lidhjet empty. A failure part way through keeps the entries added so far.
            this.lidhjet = new ArrayList<BusObject>();
            for (int i = 0; i < lidhjetArray.length(); i++) {
                lidhjet.add(new BusObject(lidhjetArray.optJSONObject(i))); }
        }catch (Exception e){


        }
    }

    public Operator getOperator() {
            return this;
    }

    public ArrayList<BusObject> getLidhjet() {
        return lidhjet;
    }
}
