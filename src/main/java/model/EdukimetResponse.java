/*
 * Wraps a Gson-parsed response holding education levels, institutions and the user's education
 * entries, and flattens the first two into lists of their text.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EdukimetResponse {

    /**
     * Each list stays null when its key is missing from the JSON.
     */
    @SerializedName("nivelet")
    @Expose
    public List<Nivelet> nivelet = null;
    @SerializedName("institucionet")
    @Expose
    public List<Institucionet> institucionet = null;
    @SerializedName("edukimetEuserit")
    @Expose
    public List<EdukimetEuserit> edukimetEuserit = null;

    public List<Nivelet> getNivelet() {
        return nivelet;
    }

    public List<Institucionet> getInstitucionet() {
        return institucionet;
    }

    public List<EdukimetEuserit> getEdukimetEuserit() {
        return edukimetEuserit;
    }

    /**
     * Collects each institution's getText() in source order, so index i of the result matches
     * institucionet element i; institucionet must be non-null.
     */
    public List<String> getInstitucionetString(){
        List<String> s = new ArrayList<>();
        for (int i = 0; i < institucionet.size(); i++) {
            s.add(institucionet.get(i).getText());
        }
       return s;
    }

    public List<String> getNiveletString(){
        List<String> s = new ArrayList<>();
        for (int i = 0; i < nivelet.size(); i++) {
            s.add(nivelet.get(i).getText());
        }
        return s;
    }

}
