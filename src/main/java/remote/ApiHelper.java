/*
 * Builds a new Retrofit with Gson conversion on every call, always pointed at BASE_URL after
 * backendUrl's optional host swap. The first three getters share one static OkHttpClient.
 * getSSOClient derives a client from it that adds an Authorization header to each request.
 */
package remote;

import android.content.Context;

import api.ServiceFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for ApiFunctions; all use the one API host.
 */
public class ApiHelper {
    private static final String BASE_URL = "https://api.app.example/api/";

    private static final OkHttpClient client = new OkHttpClient();

    public static Retrofit getClient(Context context) {
        return build(client);
    }

    public static Retrofit getSearchClient(Context context) {
        return build(client);
    }

    public static Retrofit getSSOTokenClient(Context context) {
        return build(client);
    }

    // token ("Bearer ...") goes in the Authorization header of every request.
    public static Retrofit getSSOClient(final String token) {
        // newBuilder shares the base client's connection pool and dispatcher. header replaces any
        // Authorization value a request already carries, so the given token is the one sent.
        OkHttpClient ssoClient = client.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", token)
                        .build()))
                .build();
        return build(ssoClient);
    }

    private static Retrofit build(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ServiceFactory.backendUrl(BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
