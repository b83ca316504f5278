/*
 * Turns a profile JSONObject into a RezymeProfile through one static call, parseObject. The
 * kaRezyme flag decides the work. When it is false, only the flag is set and every other field
 * stays null. When it is true, the PersonalInfo object, the Educations and Experiences arrays and
 * the AftesiteInteresat object are each handed to Gson in their text form. The three ktheX helpers
 * share the single Gson instance created for each parse.
 */
package model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RezymeProfile {
    public boolean kaRezyme;
    public PersonalInfo personalInfo;
    public ArrayList<EdukimetEuserit> edukimet;
    public ArrayList<ExperiencateUserit> eksperiencat;
    public AftesiteDheInteresat aftesiteDheInteresat;

    public static RezymeProfile parseObject(JSONObject object) throws JSONException {
        Gson g = new Gson();
        RezymeProfile rezymeProfile = new RezymeProfile();
        // get throws JSONException when kaRezyme is missing, and the cast throws
        // ClassCastException unless the value is a JSON boolean, so the string "true" is rejected.
        rezymeProfile.kaRezyme = (boolean) object.get("kaRezyme");
        if(rezymeProfile.kaRezyme) {
            JSONObject jsonPI = object.optJSONObject("PersonalInfo");
            // A missing PersonalInfo gives null, String.valueOf turns that into the text null, and
            // Gson reads that text as a null result rather than failing.
            rezymeProfile.personalInfo = g.fromJson(String.valueOf(jsonPI),PersonalInfo.class);
            JSONArray jsonEdu = object.optJSONArray("Educations");
            // ktheEdukimet and ktheEksperiencat loop over the array directly, so a missing
            // "Educations" or "Experiences" array is passed as an empty array.
            rezymeProfile.edukimet = ktheEdukimet(jsonEdu != null ? jsonEdu : new JSONArray(),g);
            JSONArray jsonEksp = object.optJSONArray("Experiences");
            rezymeProfile.eksperiencat = ktheEksperiencat(jsonEksp != null ? jsonEksp : new JSONArray(),g);
            JSONObject jsonAftesite = object.optJSONObject("AftesiteInteresat");
            // Unlike the arrays, a missing AftesiteInteresat is passed on as null, and
            // ktheAftesite then yields null through the same text-null path.
            rezymeProfile.aftesiteDheInteresat = ktheAftesite(jsonAftesite,g);
        }
        return rezymeProfile;
    }

    public static ArrayList<EdukimetEuserit> ktheEdukimet(JSONArray jsonArray,Gson g){
        ArrayList<EdukimetEuserit> lista = new ArrayList<>();
        for(int i=0; i<jsonArray.length(); i++) {
            // optJSONObject returns null for an element that is not an object, and that becomes a
            // null entry, so the list length always equals the array length.
            EdukimetEuserit edukimetEuserit = g.fromJson(String.valueOf(jsonArray.optJSONObject(i)),EdukimetEuserit.class);
            lista.add(edukimetEuserit);
        }
        return lista;
    }

    public static ArrayList<ExperiencateUserit> ktheEksperiencat(JSONArray jsonArray,Gson g){
        ArrayList<ExperiencateUserit> lista = new ArrayList<>();
        for(int i=0; i<jsonArray.length(); i++) {
            ExperiencateUserit eksperiencatResponse = g.fromJson(String.valueOf(jsonArray.optJSONObject(i)),ExperiencateUserit.class);
            lista.add(eksperiencatResponse);
        }
        return lista;
    }

    public static AftesiteDheInteresat ktheAftesite(JSONObject jsonObject, Gson g){
        AftesiteDheInteresat aftesiteDheInteresat =  g.fromJson(String.valueOf(jsonObject),AftesiteDheInteresat.class);
        return aftesiteDheInteresat;
    }

}
