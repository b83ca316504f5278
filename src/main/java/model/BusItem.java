/*
 * Gson target for one bus entry: each public string field takes the capitalized JSON key in its
 * @SerializedName and stays null when that key is absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusItem {

    @SerializedName("Nisja")
    @Expose
    public String nisja;
    @SerializedName("Destinacioni")
    @Expose
    public String destinacioni;
    @SerializedName("OraNisjes")
    @Expose
    public String oraNisjes;
    @SerializedName("OraNisjesTime")
    @Expose
    public String oraNisjesTime;
}
