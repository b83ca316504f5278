/*
 * Holds one Gson-deserialized response: a nested AftesiteDheInteresat object and three string
 * lists. Each field is filled from the JSON key in its @SerializedName and is read back through a
 * plain getter.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AftesitResponse {

    @SerializedName("aftesiteDheInteresat")
    @Expose
    public AftesiteDheInteresat aftesiteDheInteresat;
    /**
     * The lists start as null and stay null when their key is missing from the JSON, so callers
     * must check before iterating.
     */
    @SerializedName("languages")
    @Expose
    public List<String> languages = null;
    @SerializedName("languagesNivelet")
    @Expose
    public List<String> languagesNivelet = null;
    @SerializedName("patentNivelet")
    @Expose
    public List<String> patentNivelet = null;

    public List<String> getLanguages() {
        return languages;
    }

    public List<String> getLanguagesNivelet() {
        return languagesNivelet;
    }

    public List<String> getPatentNivelet() {
        return patentNivelet;
    }

    public AftesiteDheInteresat getAftesiteDheInteresat() {
        return aftesiteDheInteresat;
    }
}
