/*
 * Gson-mapped record of a deviceid and email pair, a set of Boolean flags and two lajme fields,
 * filled by the keys in @SerializedName and read or replaced by unchecked accessors. The flags are
 * Boolean objects, not boolean, so each has three states: true, false, or null when its key was
 * absent or explicitly null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserRelevantContent {

    @SerializedName("deviceid")
    @Expose
    private String deviceid;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("relevantset")
    @Expose
    private Boolean relevantset;
    @SerializedName("autobus")
    @Expose
    private Boolean autobus;
    @SerializedName("moti")
    @Expose
    private Boolean moti;
    @SerializedName("vetura")
    @Expose
    private Boolean vetura;
    @SerializedName("celulare")
    @Expose
    private Boolean celulare;
    @SerializedName("patundshmeri")
    @Expose
    private Boolean patundshmeri;
    @SerializedName("pune")
    @Expose
    private Boolean pune;
    @SerializedName("lajmeinput")
    @Expose
    private Object lajmeinput;
    @SerializedName("lajmearray")
    @Expose
    private List<String> lajmearray = new ArrayList<String>();

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getRelevantset() {
        return relevantset;
    }

    public void setRelevantset(Boolean relevantset) {
        this.relevantset = relevantset;
    }

    public Boolean getAutobus() {
        return autobus;
    }

    public void setAutobus(Boolean autobus) {
        this.autobus = autobus;
    }

    public Boolean getMoti() {
        return moti;
    }

    public void setMoti(Boolean moti) {
        this.moti = moti;
    }

    public Boolean getVetura() {
        return vetura;
    }

    public void setVetura(Boolean vetura) {
        this.vetura = vetura;
    }

    public Boolean getCelulare() {
        return celulare;
    }

    public void setCelulare(Boolean celulare) {
        this.celulare = celulare;
    }

    public Boolean getPatundshmeri() {
        return patundshmeri;
    }

    public void setPatundshmeri(Boolean patundshmeri) {
        this.patundshmeri = patundshmeri;
    }

    public Boolean getPune() {
        return pune;
    }

    public void setPune(Boolean pune) {
        this.pune = pune;
    }

    public Object getLajmeinput() {
        return lajmeinput;
    }

    public void setLajmeinput(Object lajmeinput) {
        this.lajmeinput = lajmeinput;
    }

    public List<String> getLajmearray() {
        // Returns the stored list itself, so adding to it changes this object's contents.
        return lajmearray;
    }

    public void setLajmearray(List<String> lajmearray) {
        this.lajmearray = lajmearray;
    }

}
