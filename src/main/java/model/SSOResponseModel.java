/*
 * Carries the Message text and the Success flag of a JSON reply, read by Gson.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSOResponseModel {
    @Expose
    @SerializedName("Message")
    public String message;
    @Expose
    @SerializedName("Success")
    public Boolean success;
}
