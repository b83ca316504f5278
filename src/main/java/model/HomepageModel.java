/*
 * Gson root for the homepage response: each field maps one top-level key to its section model.
 * Deserializing this class fills every nested model in a single pass. A key missing from the JSON
 * leaves its field null, so callers check each section before use. "BrilalorProducts" and
 * "Autobusahome" are plain lists rather than wrapper objects.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomepageModel {
    @Expose
    @SerializedName("Gj50")
    public Gj50Model Gj50;
    @Expose
    @SerializedName("GjMall")
    public GjMallModel GjMall;
    @Expose
    @SerializedName("GjPbiz")
    public GjPbizModel GjPbiz;
    @Expose
    @SerializedName("GjVideo")
    public GjVideoModel GjVideo;
    @Expose
    @SerializedName("BrilalorProducts")
    public ArrayList<GjproductModel> BrilalorProducts;
    @Expose
    @SerializedName("Lajmethome")
    public LajmethomeModel Lajmethome;
    @Expose
    @SerializedName("Motihome")
    public MotihomeItem Motihome;
    @Expose
    @SerializedName("Veturahome")
    public VeturahomeModel Veturahome;
    @Expose
    @SerializedName("Celularehome")
    public CelularehomeModel Celularehome;
    @Expose
    @SerializedName("Patundshmerihome")
    public PatundshmerihomeModel Patundshmerihome;
    @Expose
    @SerializedName("Punehome")
    public PunehomeModel Punehome;
    @Expose
    @SerializedName("Autobusahome")
    public ArrayList<BusItem> Autobusahome;
}
