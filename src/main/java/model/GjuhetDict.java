/*
 * Gson target holding four strings mapped from the "Gjermanisht", "Spanjisht", "Anglisht" and
 * "Shqip" keys. Each getter returns its field as stored, which is null when the key was absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GjuhetDict {
    @Expose
    @SerializedName("Gjermanisht")
    public String gjermanisht;
    @Expose
    @SerializedName("Spanjisht")
    public String spanjisht;
    @Expose
    @SerializedName("Anglisht")
    public String anglisht;
    @Expose
    @SerializedName("Shqip")
    public String shqip;

    public String getShqip() {
        return shqip;
    }

    public String getAnglisht() {
        return anglisht;
    }

    public String getSpanjisht() {
        return spanjisht;
    }

    public String getGjermanisht() {
        return gjermanisht;
    }
}
