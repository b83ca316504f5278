/*
 * Holds one work-experience entry of a user as deserialised by Gson, with each field bound to the
 * JSON key named in its SerializedName. Most FK ids come paired with a Str field carrying their
 * text form; countryFK and skillsGainedFK have none. The two date getters turn stored timestamps
 * into month-day-year strings. Only the end-date getter has a fallback, returning the raw stored
 * value when parsing fails.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExperiencateUserit {

    /**
     * Expose only matters when the Gson instance is built to exclude unannotated fields; every
     * field here carries it, so none are dropped.
     */
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("expID")
    @Expose
    public String expID;
    @SerializedName("EmployerFK")
    @Expose
    public Integer employerFK;
    @SerializedName("EmployerFKStr")
    @Expose
    public String employerFKStr;
    @SerializedName("PositionFK")
    @Expose
    public Integer positionFK;
    @SerializedName("PositionFKStr")
    @Expose
    public String positionFKStr;
    @SerializedName("CountryFK")
    @Expose
    public Integer countryFK;
    @SerializedName("ExStateFK")
    @Expose
    public Integer exStateFK;
    @SerializedName("ExStateFKStr")
    @Expose
    public String exStateFKStr;
    @SerializedName("ExCityFK")
    @Expose
    public Integer exCityFK;
    @SerializedName("ExCityFkStr")
    @Expose
    public String exCityFkStr;
    @SerializedName("Responsibilities")
    @Expose
    public String responsibilities;
    @SerializedName("SkillsGainedFK")
    @Expose
    public Integer skillsGainedFK;
    @SerializedName("ExTimeFrom")
    @Expose
    public String exTimeFrom;
    @SerializedName("ExTimeTo")
    @Expose
    public String exTimeTo;
    @SerializedName("endePunoj")
    @Expose
    public Boolean endePunoj;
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

    public String getExpID() {
        return expID;
    }

    public Integer getEmployerFK() {
        return employerFK;
    }

    public String getEmployerFKStr() {
        return employerFKStr;
    }

    public Integer getPositionFK() {
        return positionFK;
    }

    public String getPositionFKStr() {
        return positionFKStr;
    }

    public Integer getCountryFK() {
        return countryFK;
    }

    public Integer getExStateFK() {
        return exStateFK;
    }

    public String getExStateFKStr() {
        return exStateFKStr;
    }

    public Integer getExCityFK() {
        return exCityFK;
    }

    public String getExCityFkStr() {
        return exCityFkStr;
    }

    public String getResponsibilities() {
        return responsibilities;
    }

    public Integer getSkillsGainedFK() {
        return skillsGainedFK;
    }

    /**
     * Parses exTimeFrom as yyyy-MM-dd'T'HH:mm:ss and prints MM-dd-yyyy, dropping the time. Unlike
     * getExTimeTo, it has no path that returns the raw value.
     */
    public String getExTimeFrom() {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            testDate = sdf.parse(exTimeFrom);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");

        String newFormat = formatter.format(testDate);


        return newFormat;
    }

    /**
     * newFormat starts as the raw exTimeTo, so any failure returns that value unchanged. When
     * parsing fails, testDate stays null, format throws, and the outer catch keeps the raw string,
     * which is null when the key was absent.
     */
    public String getExTimeTo() {


        String newFormat=exTimeTo;

        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date testDate = null;
            try {
                testDate = sdf.parse(exTimeTo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");

             newFormat = formatter.format(testDate);
        }
        catch(Exception e){
            // unparsable date: keep the raw value
        }



        return newFormat;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public Boolean getEndePunoj() {
        return endePunoj;
    }

    public Boolean getValid() {
        return isValid;
    }
}
