/*
 * Holds one education entry of a user as deserialised by Gson, with each field bound to the JSON
 * key named in its SerializedName. Most FK ids come paired with a Str field carrying their text
 * form; eduCountryFK has none. The two date getters turn stored timestamps into month-day-year
 * strings. Only the end-date getter has a fallback, returning the raw stored value when parsing
 * fails.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EdukimetEuserit {

    /**
     * Expose only matters when the Gson instance is built to exclude unannotated fields; every
     * field here carries it, so none are dropped.
     */
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("eduID")
    @Expose
    public String eduID;
    @SerializedName("LevelFK")
    @Expose
    public Integer levelFK;
    @SerializedName("LevelFKStr")
    @Expose
    public String levelFKStr;
    @SerializedName("InstitutionFK")
    @Expose
    public Integer institutionFK;
    @SerializedName("InstitutionFKStr")
    @Expose
    public String institutionFKStr;
    @SerializedName("EduTimeFrom")
    @Expose
    public String eduTimeFrom;
    @SerializedName("EduTimeTo")
    @Expose
    public String eduTimeTo;
    @SerializedName("Field")
    @Expose
    public String field;
    @SerializedName("EduCountryFK")
    @Expose
    public Integer eduCountryFK;
    @SerializedName("EduStateFK")
    @Expose
    public Integer eduStateFK;
    @SerializedName("EduStateFKStr")
    @Expose
    public String eduStateFKStr;
    @SerializedName("EduCityFK")
    @Expose
    public Integer eduCityFK;
    @SerializedName("EduCityFkStr")
    @Expose
    public String eduCityFkStr;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("vijojStudimet")
    @Expose
    public Boolean vijojStudimet;
    /**
     * Typed as Object so Gson accepts whatever JSON shape this key carries.
     */
    @SerializedName("ErrorMessage")
    @Expose
    public Object errorMessage;
    @SerializedName("IsValid")
    @Expose
    public Boolean isValid;

    public Integer getId() {
        return id;
    }

    public String getEduID() {
        return eduID;
    }

    public Integer getLevelFK() {
        return levelFK;
    }

    public String getLevelFKStr() {
        return levelFKStr;
    }

    public Integer getInstitutionFK() {
        return institutionFK;
    }

    public String getInstitutionFKStr() {
        return institutionFKStr;
    }

    /**
     * Parses eduTimeFrom as yyyy-MM-dd'T'HH:mm:ss and prints MM-dd-yyyy, dropping the time. Unlike
     * getEduTimeTo, it has no path that returns the raw value.
     */
    public String getEduTimeFrom() {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            testDate = sdf.parse(eduTimeFrom);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");

        String newFormat = formatter.format(testDate);


        return newFormat;
    }

    /**
     * newFormat starts as the raw eduTimeTo, so any failure returns that value unchanged. When
     * parsing fails, testDate stays null, format throws, and the outer catch keeps the raw string,
     * which is null when the key was absent.
     */
    public String getEduTimeTo() {

        String newFormat = eduTimeTo;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date testDate = null;
            try {
                testDate = sdf.parse(eduTimeTo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");

            newFormat = formatter.format(testDate);
        }
        catch (Exception e){
            // unparsable date: keep the raw value
        }



        return newFormat;
    }

    public String getField() {
        return field;
    }

    public Integer getEduCountryFK() {
        return eduCountryFK;
    }

    public Integer getEduStateFK() {
        return eduStateFK;
    }

    public String getEduStateFKStr() {
        return eduStateFKStr;
    }

    public Integer getEduCityFK() {
        return eduCityFK;
    }

    public String getEduCityFkStr() {
        return eduCityFkStr;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getVijojStudimet() {
        return vijojStudimet;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public Boolean getValid() {
        return isValid;
    }
}
