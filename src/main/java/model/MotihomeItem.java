/*
 * Plain Gson data holder: each public field is filled from the JSON key named in its
 * @SerializedName, and fields stay null when their key is absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotihomeItem {

    @SerializedName("Periudha")
    @Expose
    public Integer periudha;
    @SerializedName("PeriudhaString")
    @Expose
    public String periudhaString;
    @SerializedName("Era")
    @Expose
    public String era;
    @SerializedName("DataDita")
    @Expose
    public String dataDita;
    /**
     * EmriQytetit and ditet are typed Object, so Gson keeps them as its generic map, list, string
     * or Double form.
     */
    @SerializedName("EmriQytetit")
    @Expose
    public Object emriQytetit;
    /**
     * Integer, so a fractional JSON value such as 21.5 makes Gson fail the parse, while Drejtimi
     * takes a Double.
     */
    @SerializedName("Temperatura")
    @Expose
    public Integer temperatura;
    @SerializedName("Drejtimi")
    @Expose
    public Double drejtimi;
    @SerializedName("DrejtimiText")
    @Expose
    public String drejtimiText;
    @SerializedName("LindjaDiellit")
    @Expose
    public String lindjaDiellit;
    @SerializedName("PerendimiDiellit")
    @Expose
    public String perendimiDiellit;
    @SerializedName("ditet")
    @Expose
    public Object ditet;
    @SerializedName("Qyteti")
    @Expose
    public String qyteti;
    @SerializedName("IconText")
    @Expose
    public String iconText;
    @SerializedName("IconPath")
    @Expose
    public String iconPath;
}
