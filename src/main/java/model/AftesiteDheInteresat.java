/*
 * Gson target for the nested object of an AftesitResponse: each field takes the JSON key named in
 * its @SerializedName, with exact case, and the getters only return the fields.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AftesiteDheInteresat {

    @SerializedName("Skills")
    @Expose
    public String skills;
    @SerializedName("Interests")
    @Expose
    public String interests;
    /**
     * Fields typed Object take whatever shape Gson finds, such as a map, list, string, Double or
     * null, so callers must check the runtime type before casting.
     */
    @SerializedName("Languages")
    @Expose
    public Object languages;
    @SerializedName("ReferencatDict")
    @Expose
    public Object referencatDict;
    @SerializedName("dataSkadimitPatent")
    @Expose
    public Object dataSkadimitPatent;
    @SerializedName("NiveliPatent")
    @Expose
    public String niveliPatent;
    /**
     * Boolean rather than boolean, so a missing or null key leaves this null instead of false;
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("KaPatent")
    @Expose
    public Boolean kaPatent;
    /**
     * The list fields stay null, not empty, when their key is absent.
     */
    @SerializedName("SkillsList")
    @Expose
    public List<String> skillsList = null;
    @SerializedName("InterestsList")
    @Expose
    public List<String> interestsList = null;
    @SerializedName("ReferencesList")
    @Expose
    public List<String> referencesList = null;
    /**
     * Filled by Gson as a nested object, and null when the key is missing.
     */
    @SerializedName("GjuhetDict")
    @Expose
    public GjuhetDict gjuhetDict;
    @SerializedName("ReferencatString")
    @Expose
    public String referencatString;
    /**
     * Also typed Object, so a numeric value arrives as a Double; for example, 42 becomes 42.0.
     */
    @SerializedName("username")
    @Expose
    public Object username;
    @SerializedName("gjuhaNiveli")
    @Expose
    public Object gjuhaNiveli;
    @SerializedName("gjuhet")
    @Expose
    public List<String> gjuhet = null;
    @SerializedName("nivelet")
    @Expose
    public List<String> nivelet = null;
    /**
     * Follows the same null rule as kaPatent.
     */
    @SerializedName("kaDateTeSkadimit")
    @Expose
    public Boolean kaDateTeSkadimit;

    public String getSkills() {
        return skills;
    }

    public String getInterests() {
        return interests;
    }

    public Object getLanguages() {
        return languages;
    }

    public Object getReferencatDict() {
        return referencatDict;
    }

    public Object getDataSkadimitPatent() {
        return dataSkadimitPatent;
    }

    public String getNiveliPatent() {
        return niveliPatent;
    }

    public Boolean getKaPatent() {
        return kaPatent;
    }

    public List<String> getSkillsList() {
        return skillsList;
    }

    public List<String> getInterestsList() {
        return interestsList;
    }

    public List<String> getReferencesList() {
        return referencesList;
    }

    public GjuhetDict getGjuhetDict() {
        return gjuhetDict;
    }

    public String getReferencatString() {
        return referencatString;
    }

    public Object getUsername() {
        return username;
    }

    public Object getGjuhaNiveli() {
        return gjuhaNiveli;
    }

    public List<String> getGjuhet() {
        return gjuhet;
    }

    public List<String> getNivelet() {
        return nivelet;
    }

    public Boolean getKaDateTeSkadimit() {
        return kaDateTeSkadimit;
    }
}
