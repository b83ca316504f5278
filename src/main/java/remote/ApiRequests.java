/*
 * Runs each API call asynchronously and routes its outcome to a registered delegate. Every method
 * builds an ApiFunctions from one of ApiHelper's clients and enqueues the call. onResponse maps to
 * the delegate with true and the body, or with false and the HTTP reason. onFailure reports false
 * with a null body. Delegates live in static fields, so a setter on any instance replaces the
 * listener for all instances. The matching setter must have run before a response arrives, since
 * callbacks call the field directly.
 */
package remote;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.HomepageModel;
import model.LajmethomeModel;
import model.ResetEmailModel;
import model.SSOResponseModel;
import model.Search.SearchResultModel;
import model.SubmenuModel;
import model.TokenResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequests {

    /**
     * Static, so shared by every ApiRequests; the last setter call wins and the previous listener
     * stops receiving results, even for requests already in flight.
     */
    public static ApiInterface.HomePageDelegate homePageDelegate;
    public static ApiInterface.SearchDelegate searchDelegate;
    public static ApiInterface.SSOToken onSSOToken;
    public static ApiInterface.VerifyEmailDelegate verifyEmailDelegate;
    /**
     * Private unlike the others, so it can only be set through setOnSSOResetPassword.
     */
    private static ApiInterface.SSOResetPassword onSSOResetPassword;

    /**
     * Writes the static field, so the change applies to every instance at once.
     */
    public void setHomePageDelegate(ApiInterface.HomePageDelegate homePageDelegate) {
        ApiRequests.homePageDelegate = homePageDelegate;
    }

    public void setSearchDelegate(ApiInterface.SearchDelegate searchDelegate) {
        ApiRequests.searchDelegate = searchDelegate;
    }

    public void setVerifyEmailDelegate(ApiInterface.VerifyEmailDelegate verifyEmailDelegate) {
        ApiRequests.verifyEmailDelegate = verifyEmailDelegate;
    }

    public void setOnSSOResetPassword(ApiInterface.SSOResetPassword onSSOResetPassword) {
        ApiRequests.onSSOResetPassword = onSSOResetPassword;
    }

    public void setOnSSOToken(ApiInterface.SSOToken onSSOToken) {
        ApiRequests.onSSOToken = onSSOToken;
    }

    public void getHomeVideo(Context context) {
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        System.out.println();

        // Uses the general client from ApiHelper.getClient, while the submenu and search-page
        // calls below use getSearchClient.
        apiInterface.getHomePage().enqueue(new Callback<HomepageModel>() {
            @Override
            public void onResponse(Call<HomepageModel> call, Response<HomepageModel> response) {
                // isSuccessful holds for 2xx codes. A 404, for example, takes the else branch with
                // its reason phrase as the message and a null model.
                if (response.isSuccessful()) {
                    homePageDelegate.onHomepageCompleted(true, response.body(), "");
                } else {
                    homePageDelegate.onHomepageCompleted(false, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<HomepageModel> call, Throwable t) {
                // The try keeps an exception from building or showing the toast from escaping, so
                // the delegate call below is still reached.
                try {
                    // Shows the offline toast only for DNS failures, which are matched on the text
                    // of the exception message. Every failure is then reported to the delegate.
                    if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve")) {
                        Toast.makeText(context, "Nuk keni çasje në internet.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
                // getMessage can be null, so an empty string is sent instead in that case.
                homePageDelegate.onHomepageCompleted(false, null, t != null && t.getMessage() != null ? t.getMessage() : "");
            }
        });
    }

    public void getSubmenu(Context context, String term) {

        ApiFunctions apiInterface = ApiHelper.getSearchClient(context).create(ApiFunctions.class);

        // Sends only the q parameter; the result goes to onSubmenuCompleted.
        apiInterface.getSubMenu(term).enqueue(new Callback<ArrayList<SubmenuModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SubmenuModel>> call, Response<ArrayList<SubmenuModel>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSubmenuCompleted(true, response.body(), "");
                } else {
                    // Retrofit's body() is null for non-2xx responses, so the delegate gets a null
                    // list here as in onFailure.
                    searchDelegate.onSubmenuCompleted(false, response.body(), response.message());
                }
            }

            // Network failures reach the delegate as a failure too.
            @Override
            public void onFailure(Call<ArrayList<SubmenuModel>> call, Throwable t) {
                // The message can be null for exceptions that carry no text.
                searchDelegate.onSubmenuCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSubmenuWithId(Context context, int id) {

        ApiFunctions apiInterface = ApiHelper.getSearchClient(context).create(ApiFunctions.class);

        // Sends only submenuid and reports to the same onSubmenuCompleted as getSubmenu.
        apiInterface.getSubMenuWithId(id).enqueue(new Callback<ArrayList<SubmenuModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SubmenuModel>> call, Response<ArrayList<SubmenuModel>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSubmenuCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSubmenuCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SubmenuModel>> call, Throwable t) {
                searchDelegate.onSubmenuCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSubmenuWithIdAndQuery(Context context, String term, int id) {

        ApiFunctions apiInterface = ApiHelper.getSearchClient(context).create(ApiFunctions.class);

        // Sends both q and submenuid; the result is again reported through onSubmenuCompleted.
        apiInterface.getSubmenuWithIdAndQuery(term, id).enqueue(new Callback<ArrayList<SubmenuModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SubmenuModel>> call, Response<ArrayList<SubmenuModel>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSubmenuCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSubmenuCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SubmenuModel>> call, Throwable t) {
                searchDelegate.onSubmenuCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchResults(Context context, String term, int page, String deviceId) {

        ApiFunctions apiInterface = ApiHelper.getSearchClient(context).create(ApiFunctions.class);

        // page is passed unchanged as p and deviceId as deviceId.
        apiInterface.getSearchResults(term, page, deviceId).enqueue(new Callback<SearchResultModel>() {
            @Override
            public void onResponse(Call<SearchResultModel> call, Response<SearchResultModel> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchResultsCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchResultsCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchResultModel> call, Throwable t) {
                searchDelegate.onSearchResultsCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchResultsSubmenu(Context context, String term, int page, int subMenuId, String deviceId) {

        ApiFunctions apiInterface = ApiHelper.getSearchClient(context).create(ApiFunctions.class);

        // Results arrive as a raw map and go to onSearchResultsSubmenuCompleted, not to
        // onSearchResultsCompleted.
        apiInterface.getSearchResultsSubmenu(term, page, subMenuId, deviceId).enqueue(new Callback<HashMap<String, Object>>() {
            @Override
            public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchResultsSubmenuCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchResultsSubmenuCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
                searchDelegate.onSearchResultsSubmenuCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchVeturat(Context context, Map<String, String> map) {
        // The category searches use the general client, and the caller's map becomes the form
        // fields of the POST.
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        apiInterface.getVeturat(map).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchVeturatCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchVeturatCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                searchDelegate.onSearchVeturatCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchLajmet(Context context, Map<String, String> map) {
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        // Reports the decoded list of LajmetItem to onSearchLajmetCompleted.
        apiInterface.getLajmet(map).enqueue(new Callback<ArrayList<LajmethomeModel.LajmetItem>>() {
            @Override
            public void onResponse(Call<ArrayList<LajmethomeModel.LajmetItem>> call, Response<ArrayList<LajmethomeModel.LajmetItem>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchLajmetCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchLajmetCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LajmethomeModel.LajmetItem>> call, Throwable t) {
                searchDelegate.onSearchLajmetCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchCelularet(Context context, Map<String, String> map) {
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        // The response list is left as plain Objects, so the listener must interpret each element
        // itself.
        apiInterface.getCelularet(map).enqueue(new Callback<ArrayList<Object>>() {
            @Override
            public void onResponse(Call<ArrayList<Object>> call, Response<ArrayList<Object>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchCelularetCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchCelularetCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Object>> call, Throwable t) {
                searchDelegate.onSearchCelularetCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchPunet(Context context, Map<String, String> map) {
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        // Same pattern as getSearchCelularet, reporting to onSearchPunetCompleted.
        apiInterface.getPunet(map).enqueue(new Callback<ArrayList<Object>>() {
            @Override
            public void onResponse(Call<ArrayList<Object>> call, Response<ArrayList<Object>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchPunetCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchPunetCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Object>> call, Throwable t) {
                searchDelegate.onSearchPunetCompleted(false, null, t.getMessage());
            }
        });
    }

    public void getSearchPatundshmeri(Context context, Map<String, String> map) {
        ApiFunctions apiInterface = ApiHelper.getClient(context).create(ApiFunctions.class);
        // Same pattern, reporting to onSearchPatundshmeriCompleted.
        apiInterface.getPatundshmeri(map).enqueue(new Callback<ArrayList<Object>>() {
            @Override
            public void onResponse(Call<ArrayList<Object>> call, Response<ArrayList<Object>> response) {
                if (response.isSuccessful()) {
                    searchDelegate.onSearchPatundshmeriCompleted(true, response.body(), "");
                } else {
                    searchDelegate.onSearchPatundshmeriCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Object>> call, Throwable t) {
                searchDelegate.onSearchPatundshmeriCompleted(false, null, t.getMessage());
            }
        });
    }

    // requests a client-credentials token, using the email as client id
    public void getSSOClientToken(Context context, String email) {
        // Uses the client from getSSOTokenClient, not the main or search client.
        ApiFunctions apiInterface = ApiHelper.getSSOTokenClient(context).create(ApiFunctions.class);

        // Grant type and client secret are fixed literals; only client_id changes from call to
        // call.
        apiInterface.getSSOToken("client_credentials", email, "CLIENT_SECRET_PLACEHOLDER").enqueue(new Callback<TokenResponseModel>() {
            @Override
            public void onResponse(Call<TokenResponseModel> call, Response<TokenResponseModel> response) {
                if (response.isSuccessful()) {
                    onSSOToken.onCompletedSSOToken(true, response.body(), "");
                } else {
                    // HTTP errors reach the delegate, and so do transport failures below.
                    onSSOToken.onCompletedSSOToken(false, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<TokenResponseModel> call, Throwable t) {
                // Logs the stack trace before reporting, so the cause is kept even when the
                // message is empty.
                Log.e("ContentValues", "onFailure: ", t);
                onSSOToken.onCompletedSSOToken(false, null, t != null && t.getMessage() != null ? t.getMessage() : "");
            }
        });
    }

    //check email verified
    public void checkVerifyEmail(Context context, String email, String TOKEN) {

        // The client is built from the TOKEN argument; context is not passed to ApiHelper here.
        ApiFunctions apiInterface = ApiHelper.getSSOClient(TOKEN).create(ApiFunctions.class);

        apiInterface.checkVerifyEmail(email).enqueue(new Callback<SSOResponseModel>() {
            @Override
            public void onResponse(Call<SSOResponseModel> call, Response<SSOResponseModel> response) {
                if (response.isSuccessful()) {
                    // Reports to onVerifyEmailCheckCompleted, with a null body on HTTP errors.
                    verifyEmailDelegate.onVerifyEmailCheckCompleted(true, response.body(), "");
                } else {
                    verifyEmailDelegate.onVerifyEmailCheckCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<SSOResponseModel> call, Throwable t) {

            }
        });
    }

    public void sendVerifyEmail(Context context, String email, String TOKEN) {
        // Same client setup as checkVerifyEmail, reporting to onsendVerifyEmailCompleted on the
        // same delegate.
        ApiFunctions apiInterface = ApiHelper.getSSOClient(TOKEN).create(ApiFunctions.class);

        apiInterface.sendVerifyEmail(email).enqueue(new Callback<SSOResponseModel>() {
            @Override
            public void onResponse(Call<SSOResponseModel> call, Response<SSOResponseModel> response) {
                if (response.isSuccessful()) {
                    verifyEmailDelegate.onsendVerifyEmailCompleted(true, response.body(), "");
                } else {
                    verifyEmailDelegate.onsendVerifyEmailCompleted(false, response.body(), response.message());
                }
            }

            @Override
            public void onFailure(Call<SSOResponseModel> call, Throwable t) {

            }
        });

    }

    public void resetPassword(String email, String token){
        // Takes no Context; the client comes only from the token.
        ApiFunctions apiInterface = ApiHelper.getSSOClient(token).create(ApiFunctions.class);

        ResetEmailModel rem = new ResetEmailModel();
        // The email is wrapped in a ResetEmailModel so it travels as the request body.
        rem.setEmail(email);

        apiInterface.resetPassword(rem).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // On success the raw JsonObject is passed on without further parsing.
                if(response.isSuccessful())
                    onSSOResetPassword.onCompletedSSOResetPassword(true,response.body(),"");
                else{
                    // The body is passed as null here, and the message comes from errorBody rather
                    // than the reason phrase used by the other methods.
                    onSSOResetPassword.onCompletedSSOResetPassword(false,null,response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures report the fixed text "onFailure" instead of the exception
                // message, so the listener cannot tell causes apart.
                onSSOResetPassword.onCompletedSSOResetPassword(false,null,"onFailure");

            }
        });
    }
}
