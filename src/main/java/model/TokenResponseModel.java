/*
 * Receives a token reply through Gson, binding access_token, token_type, expires_in, exists and
 * IsChannelOwner to renamed fields.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class TokenResponseModel {

    @SerializedName("access_token")
    public String user_accesToken;

    @SerializedName("token_type")
    public String user_tokenType;

    @SerializedName("expires_in")
    public Integer user_expiresIn;

    /**
     * These are primitive booleans, so a missing exists or IsChannelOwner reads as false, while a
     * missing expires_in leaves user_expiresIn null.
     */
    @SerializedName("exists")
    public boolean exists;

    @SerializedName("IsChannelOwner")
    public boolean isChannelOwner;

}
