/*
 * Holds a fragment, a LoginButton, a CallbackManager and a callback. LogInWithFaceBook asks for
 * profile and email, binds the button to the fragment and registers a login callback with the
 * CallbackManager. After a successful login it sends an asynchronous Graph me-request with the
 * returned token, and reports the JSON object, the response and the token string to
 * CustomFaceBookCallBack. Login cancels and errors, and Graph errors, go to the same callback's
 * onCancel and onError. The host must forward activity results to the CallbackManager, or the
 * login callback never fires.
 */
package utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import org.json.JSONObject;

/**
 * Sets up the Facebook LoginButton and, after a login, asks the Graph API for the user's profile.
 * The button itself starts the login after its click listener has run.
 */
public class FaceBookLogIn {

    private Fragment fragment;
    private LoginButton loginButton;
    private CallbackManager callbackManager;
    private CustomFaceBookCallBack callBack;

    public FaceBookLogIn(Fragment fragment, LoginButton loginButton, CallbackManager callbackManager, CustomFaceBookCallBack callBack) {
        this.fragment = fragment;
        this.loginButton = loginButton;
        this.callbackManager = callbackManager;
        this.callBack = callBack;
    }

    /**
     * Must run before the button is clicked, since the button reads these settings when it starts
     * the login.
     */
    public void LogInWithFaceBook() {
        loginButton.setReadPermissions("public_profile", "email");
        // With a fragment set, the login result is delivered to that fragment's onActivityResult
        // instead of the activity's.
        loginButton.setFragment(fragment);
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.getAccessToken();
                GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
                    // A Graph error is reported through onError with its FacebookException, so
                    // callers handle login failures and profile failures the same way.
                    if (response.getError() != null) {
                        callBack.onError(response.getError().getException());
                    } else {
                        // The token string comes from the login result captured above, not from
                        // the Graph response.
                        callBack.onSucess(object, response, token.getToken());
                    }
                });
                // SignUpFragment reads name, email, id and token_for_business.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,first_name,last_name,email,token_for_business");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callBack.onError(error);
            }
        });
    }

    public interface CustomFaceBookCallBack {
        /**
         * Implementers must use this exact method name, onSucess.
         */
        void onSucess(JSONObject object, GraphResponse response, String accessToken);

        void onError(FacebookException error);

        void onCancel();
    }
}
