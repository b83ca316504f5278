/*
 * Gson model with only a user field; getUser returns null when the parsed JSON has no "user" key.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON: element 0 of Account/Login's (and Account/FbUser's) array: {"user": {User fields}}.
 */
public class UserLogin {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
