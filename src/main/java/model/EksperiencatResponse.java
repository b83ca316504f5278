/*
 * Holds the Gson-parsed positions and the user's work-experience entries, and flattens the
 * positions into their text in source order.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EksperiencatResponse {

    @SerializedName("pozitat")
    @Expose
    public List<Pozitat> pozitat = null;
    @SerializedName("experiencateUserit")
    @Expose
    public List<ExperiencateUserit> experiencateUserit = null;

    public List<Pozitat> getPozitat() {
        return pozitat;
    }

    public List<ExperiencateUserit> getExperiencateUserit() {
        return experiencateUserit;
    }

    /**
     * Index i of the result matches pozitat element i; pozitat must be non-null.
     */
    public List<String> getPozitatString(){
        List<String> s = new ArrayList<>();
        for (int i = 0; i < pozitat.size(); i++) {
            s.add(pozitat.get(i).getText());
        }
        return s;
    }
}
