/*
 * Declares the Retrofit endpoints the app calls: homepage and search GETs with query parameters,
 * and form-encoded POSTs whose fields come from a map built by the caller. It also declares a
 * form-encoded token request and account endpoints for email verification and password reset. Each
 * method only returns an unexecuted Call. ApiRequests builds the implementation from one of
 * ApiHelper's clients and enqueues it.
 */
package remote;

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
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiFunctions {
    //ken per home page
    @GET("homepage/gethomepage")
    Call<HomepageModel> getHomePage();

    //ken per search OBJECT
    @GET("search")
    Call<SearchResultModel> getSearchResults(
            @Query("q") String searchWord,
            @Query("p") int page,
            @Query("deviceId") String deviceId);

    /**
     * Hits the same path as getSearchResults and adds submenuid. The response is deserialised into
     * a generic map rather than a model class.
     */
    @GET("search")
    Call<HashMap<String, Object>> getSearchResultsSubmenu(
            @Query("q") String searchWord,
            @Query("p") int p,
            @Query("submenuid") int subMenuId,
            @Query("deviceId") String deviceId);

    // ken per search
    @GET("Submenu/GetSubmenu")
    Call<ArrayList<SubmenuModel>> getSubMenu(@Query("q") String type);

    /**
     * All three GetSubmenu variants share one path and differ only in whether q, submenuid or both
     * are sent.
     */
    @GET("Submenu/GetSubmenu")
    Call<ArrayList<SubmenuModel>> getSubMenuWithId(@Query("submenuid") int id);

    @GET("Submenu/GetSubmenu")
    Call<ArrayList<SubmenuModel>> getSubmenuWithIdAndQuery(@Query("q") String type,
                                                           @Query("submenuid") int id);

    @FormUrlEncoded
    @POST("Vetura/GetVeturat")
    Call<JsonArray> getVeturat(
            @FieldMap Map<String, String> searchMap
    );

    @FormUrlEncoded
    @POST("NewsSearch/KerkoLajme")
    Call<ArrayList<LajmethomeModel.LajmetItem>> getLajmet(
            @FieldMap Map<String, String> searchMap
    );

    @FormUrlEncoded
    @POST("Celulare/GetCelularet")
    Call<ArrayList<Object>> getCelularet(
            @FieldMap Map<String, String> searchMap
    );

    @FormUrlEncoded
    @POST("Puna/GetPunet")
    Call<ArrayList<Object>> getPunet(
            @FieldMap Map<String, String> searchMap
    );

    @FormUrlEncoded
    @POST("Patundshmerit/GetPatundshmerit")
    Call<ArrayList<Object>> getPatundshmeri(
            @FieldMap Map<String, String> searchMap
    );

    /**
     * Client-credentials grant, with all three values sent as form fields under these exact names.
     */
    @FormUrlEncoded
    @POST("token")
    Call<TokenResponseModel> getSSOToken(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret
            );

    //   ken per me kontrollu email
    @GET("/api/llogariaapi/verifyuser")
    Call<SSOResponseModel> checkVerifyEmail(@Query("useremail") String userEmail);

    /**
     * The leading slash makes this path absolute from the host root, so any path segment in the
     * client's base URL is dropped, just as for verifyuser above.
     */
    @GET("/api/llogariaapi/SendEmailVerifyUser")
    Call<SSOResponseModel> sendVerifyEmail(@Query("useremail") String useremail);

    /**
     * The model is written as the request body by the client's converter, not as form fields.
     * Without a leading slash the path resolves relative to the base URL.
     */
    @POST("api/LlogariaApi/ResetPassword")
    Call<JsonObject> resetPassword(@Body ResetEmailModel resetEmail);
}
