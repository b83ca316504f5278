/*
 * Gson-mapped data holder: Gson fills the private fields from the JSON keys named in each
 * @SerializedName, or writes them back out under the same keys. The getters and setters read and
 * replace the fields with no checks or conversion. The annotation, not the Java field name,
 * decides the wire name, so ProviderUserId and Provider keep their capitalised JSON spelling.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("ProviderUserId")
    @Expose
    private Object providerUserId;
    @SerializedName("Provider")
    @Expose
    private Object provider;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("emri")
    @Expose
    private String emri;
    @SerializedName("mbiemri")
    @Expose
    private String mbiemri;
    @SerializedName("shteti")
    @Expose
    private Object shteti;
    @SerializedName("qyteti")
    @Expose
    private Object qyteti;
    @SerializedName("datlindja")
    @Expose
    private Object datlindja;
    @SerializedName("deviceid")
    @Expose
    private Object deviceid;
    @SerializedName("mobiletype")
    @Expose
    private Object mobiletype;
    @SerializedName("fbtoken")
    @Expose
    private Object fbtoken;
    @SerializedName("phone")
    @Expose
    private Object phone;

    /**
     * Every field starts null and stays null for any key absent from the JSON, and the getters
     * return that null as is.
     */
    public Object getProviderUserId() {
        return providerUserId;
    }

    public void setProviderUserId(Object providerUserId) {
        this.providerUserId = providerUserId;
    }

    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getEmri() {
        return emri;
    }

    public void setEmri(String emri) {
        this.emri = emri;
    }

    public String getMbiemri() {
        return mbiemri;
    }

    public void setMbiemri(String mbiemri) {
        this.mbiemri = mbiemri;
    }

    public Object getShteti() {
        return shteti;
    }

    public void setShteti(Object shteti) {
        this.shteti = shteti;
    }

    public Object getQyteti() {
        return qyteti;
    }

    public void setQyteti(Object qyteti) {
        this.qyteti = qyteti;
    }

    public Object getDatlindja() {
        return datlindja;
    }

    public void setDatlindja(Object datlindja) {
        this.datlindja = datlindja;
    }

    public Object getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(Object deviceid) {
        this.deviceid = deviceid;
    }

    public Object getMobiletype() {
        return mobiletype;
    }

    public void setMobiletype(Object mobiletype) {
        this.mobiletype = mobiletype;
    }

    public Object getFbtoken() {
        return fbtoken;
    }

    public void setFbtoken(Object fbtoken) {
        this.fbtoken = fbtoken;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

}
