/*
 * Gson request body with a single email field; if setEmail is never called, the field stays null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body sent: {"email": "..."}
 */
public class ResetEmailModel {

    @SerializedName("email")
    @Expose
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
