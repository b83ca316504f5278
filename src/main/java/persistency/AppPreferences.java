/*
 * Keeps the signed-in user's data in one private SharedPreferences file: a user JSON string,
 * email, access token and vehicle id. Getters return an empty string or 0 when nothing has been
 * saved. getUserObject parses the stored user string as a JSON array and maps its first element to
 * a UserLogin with Gson.
 */
package persistency;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import model.UserLogin;

import org.json.JSONArray;
import org.json.JSONException;

import utils.HelperFunctions;

public class AppPreferences {
    private static final String USER_PREFERENCES_KEY = "userPreferences";
    private static final String USER = "user";
    private static final String USER_EMAIL_KEY = "userEmail";
    private static final String ACCESS_TOKEN_KEY = "accessToken";
    private static final String VEHICLE_ID_KEY = "vehicleId";

    /**
     * Kept only so getUserObject can send the user to the login screen when no user can be read.
     */
    Context ctx;
    private SharedPreferences userPreferences;

    public AppPreferences(Context context) {
        this.userPreferences = context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE);
        this.ctx = context;
    }

    public void saveUser(String user) {
        // apply writes to disk in the background. The other setters use commit, which writes
        // synchronously and blocks the caller.
        userPreferences.edit().putString(USER, user).apply();
    }

    public String getUser() {
        return userPreferences.getString(USER, "");
    }

    public void saveUserEmail(String userEmail) {
        userPreferences.edit().putString(USER_EMAIL_KEY, userEmail).commit();
    }

    public String getUserEmail() {
        return userPreferences.getString(USER_EMAIL_KEY, "");
    }

    public void saveAccessToken(String accessToken) {
        userPreferences.edit().putString(ACCESS_TOKEN_KEY, accessToken).commit();
    }

    public String getAccessToken() {
        return userPreferences.getString(ACCESS_TOKEN_KEY, "");
    }

    public void saveVehicleId(long vehicleId) {
        userPreferences.edit().putLong(VEHICLE_ID_KEY, vehicleId).commit();
    }

    public long getVehicleId() {
        // The default of 0 also stands for "no vehicle saved", so callers cannot tell a stored 0
        // from an absent value.
        return userPreferences.getLong(VEHICLE_ID_KEY, 0);
    }

    public void deleteExpiredAccessToken() {
        userPreferences.edit().remove(ACCESS_TOKEN_KEY).commit();
    }

    public void deletePrefs(){
        // Removes every key in this file, including the user, email, token and vehicle id.
        userPreferences.edit().clear().apply();
    }

    public UserLogin getUserObject() {
        UserLogin ul;

        try {
            JSONArray json = new JSONArray(getUser());
            // optJSONObject(0) gives null for "[]" or for a first element that is not an object.
            // String.valueOf(null) is "null", which Gson turns into a null UserLogin, so the
            // branch below runs.
            ul = new Gson().fromJson(String.valueOf(json.optJSONObject(0)), UserLogin.class);
            if (ul == null) {
                HelperFunctions.goLoginFromOutside(ctx);
                ul = new UserLogin();
            }

        } catch (JSONException e) {
            // An empty or malformed user string lands here, for example "" when nothing was saved.
            // It yields a blank UserLogin without redirecting to login.
            e.printStackTrace();
            ul = new UserLogin();
        }

        return ul;
    }

}
