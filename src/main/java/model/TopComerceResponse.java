/*
 * Splits a reply into four lists of ComerceItem, one for each of the JSON arrays vetura, celulare,
 * patundshmeri and pune, and passes each item a fixed label for its group. All four arrays must be
 * present, because each loop calls length on the result of optJSONArray without a null check. The
 * constructor fills the lists once, and the getters return them as they are.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopComerceResponse {

    ArrayList<ComerceItem> veturatArray = new ArrayList<>();
    ArrayList<ComerceItem> celularetArray = new ArrayList<>();
    ArrayList<ComerceItem> patundshmeriteArray = new ArrayList<>();
    ArrayList<ComerceItem> puneArray = new ArrayList<>();

    public TopComerceResponse(JSONObject jsonObject){
        // The local arrays share the field names, so the loops write to the fields through this.
        JSONArray veturatArray = jsonObject.optJSONArray("vetura");
        for(int i=0; i<veturatArray.length(); i++){
            this.veturatArray.add(new ComerceItem(veturatArray.optJSONObject(i),"Vetura"));
        }
        JSONArray celularetArray = jsonObject.optJSONArray("celulare");
        for(int i=0; i<celularetArray.length(); i++){
            this.celularetArray.add(new ComerceItem(celularetArray.optJSONObject(i),"Celulare"));
        }
        JSONArray patundshmeriteArray = jsonObject.optJSONArray("patundshmeri");
        for(int i=0; i<patundshmeriteArray.length(); i++){
            this.patundshmeriteArray.add(new ComerceItem(patundshmeriteArray.optJSONObject(i),"Patundshmeri"));
        }
        JSONArray puneArray = jsonObject.optJSONArray("pune");
        for(int i=0; i<puneArray.length(); i++){
            this.puneArray.add(new ComerceItem(puneArray.optJSONObject(i),"Pune"));;
        }

    }

    public ArrayList<ComerceItem> getVeturatArray() {
        return veturatArray;
    }
    public ArrayList<ComerceItem> getCelularetArray() {
        return celularetArray;
    }
    public ArrayList<ComerceItem> getPatundshmeriteArray() {
        return patundshmeriteArray;
    }
    public ArrayList<ComerceItem> getPuneArray() {
        return puneArray;
    }
}
