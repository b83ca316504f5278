/*
 * Gson data holder for a profile record: name, email, phone, photo link, gender, birthday,
 * country, state and city keys, and several untyped extras. All fields are private and reached
 * through getter and setter pairs. Gson fills the private fields directly by reflection from the
 * keys in @SerializedName rather than through the setters. Every accessor passes its value
 * straight through except getPBirthday, which reformats the stored timestamp text on each call.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfo {

    @SerializedName("PId")
    @Expose
    private Integer pId;
    @SerializedName("PName")
    @Expose
    private String pName;
    @SerializedName("PLastName")
    @Expose
    private String pLastName;
    @SerializedName("PEmail")
    @Expose
    private String pEmail;
    /**
     * The state and city ids have separate text forms in "PStateFKStr" and "PCityFKStr", while the
     * country id has none. Nothing here keeps an id and its text in step.
     */
    @SerializedName("PCountryFK")
    @Expose
    private Integer pCountryFK;
    @SerializedName("PStateFK")
    @Expose
    private Integer pStateFK;
    @SerializedName("PCityFK")
    @Expose
    private Integer pCityFK;
    @SerializedName("PStateFKStr")
    @Expose
    private String pStateFKStr;
    @SerializedName("PCityFKStr")
    @Expose
    private String pCityFKStr;
    @SerializedName("PPhoneNumber")
    @Expose
    private String pPhoneNumber;
    @SerializedName("PPhotoUrl")
    @Expose
    private String pPhotoUrl;
    @SerializedName("PBirthday")
    @Expose
    private String pBirthday;
    @SerializedName("PGender")
    @Expose
    private String pGender;
    @SerializedName("NumriLeterNjoftimit")
    @Expose
    private String numriLeterNjoftimit;
    @SerializedName("PUserProfileFK")
    @Expose
    private Integer pUserProfileFK;
    /**
     * These four fields are typed Object, so Gson stores whatever the JSON holds, whether a
     * string, number, map or null, without conversion.
     */
    @SerializedName("Password")
    @Expose
    private Object password;
    @SerializedName("ConfirmPassword")
    @Expose
    private Object confirmPassword;
    @SerializedName("verificationToken")
    @Expose
    private Object verificationToken;
    @SerializedName("punaID")
    @Expose
    private Object punaID;

    public Integer getPId() {
        return pId;
    }

    public void setPId(Integer pId) {
        this.pId = pId;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public String getPLastName() {
        return pLastName;
    }

    public void setPLastName(String pLastName) {
        this.pLastName = pLastName;
    }

    public String getPEmail() {
        return pEmail;
    }

    public void setPEmail(String pEmail) {
        this.pEmail = pEmail;
    }

    public Integer getPCountryFK() {
        return pCountryFK;
    }

    public void setPCountryFK(Integer pCountryFK) {
        this.pCountryFK = pCountryFK;
    }

    public Integer getPStateFK() {
        return pStateFK;
    }

    public void setPStateFK(Integer pStateFK) {
        this.pStateFK = pStateFK;
    }

    public Integer getPCityFK() {
        return pCityFK;
    }

    public void setPCityFK(Integer pCityFK) {
        this.pCityFK = pCityFK;
    }


    public String getPStateFKStr() {
        return pStateFKStr;
    }

    public void setPStateFKStr(String pStateFKStr) {
        this.pStateFKStr = pStateFKStr;
    }

    public String getPCityFKStr() {
        return pCityFKStr;
    }

    public void setPCityFKStr(String pCityFKStr) {
        this.pCityFKStr = pCityFKStr;
    }

    public String getPPhoneNumber() {
        return pPhoneNumber;
    }

    public void setPPhoneNumber(String pPhoneNumber) {
        this.pPhoneNumber = pPhoneNumber;
    }

    public String getPPhotoUrl() {
        return pPhotoUrl;
    }

    public void setPPhotoUrl(String pPhotoUrl) {
        this.pPhotoUrl = pPhotoUrl;
    }

    /**
     * The value is stored as "yyyy-MM-dd'T'HH:mm:ss" and returned as "MM-dd-yyyy", for example
     * "1990-05-17T00:00:00" becomes "05-17-1990". Any text after the seconds is ignored; a missing
     * or unreadable birthday is returned as an empty text.
     */
    public String getPBirthday() {

        // A new formatter is built on each call, so no formatter instance is shared between calls.
        // Both formatters use the default time zone, so parsing and formatting agree on the
        // calendar date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            // Parsing is lenient by default, so "1990-13-01T00:00:00" rolls over to "01-01-1991".
            // A date-only text such as "1990-05-17" throws instead and yields an empty text.
            testDate = sdf.parse(pBirthday);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
        String newFormat = formatter.format(testDate);

        return newFormat;
    }

    /**
     * Stores the text as given. Because the getter returns a different format, passing its result
     * back here stores "05-17-1990", which the getter can no longer parse and then returns as
     * empty.
     */
    public void setPBirthday(String pBirthday) {
        this.pBirthday = pBirthday;
    }

    public String getPGender() {
        return pGender;
    }

    public void setPGender(String pGender) {
        this.pGender = pGender;
    }

    public String getNumriLeterNjoftimit() {
        return numriLeterNjoftimit;
    }

    public void setNumriLeterNjoftimit(String numriLeterNjoftimit) {
        this.numriLeterNjoftimit = numriLeterNjoftimit;
    }

    public Integer getPUserProfileFK() {
        return pUserProfileFK;
    }

    public void setPUserProfileFK(Integer pUserProfileFK) {
        this.pUserProfileFK = pUserProfileFK;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(Object confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public Object getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(Object verificationToken) {
        this.verificationToken = verificationToken;
    }

    public Object getPunaID() {
        return punaID;
    }

    public void setPunaID(Object punaID) {
        this.punaID = punaID;
    }
}
