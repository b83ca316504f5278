/*
 * Builds Retrofit service proxies that return RxJava observables and parse bodies with Gson. It
 * also keeps two static values that request code adds to its parameter maps. Every base URL goes
 * through backendUrl, so one system property can redirect all calls aimed at the API host, while
 * URLs for other hosts pass through unchanged.
 */
package api;

import android.content.Context;
import android.provider.Settings;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Rx Retrofit services and holds the key and device id sent with every call.
 */
public class ServiceFactory {
    /**
     * Set by the screens from the native key.
     */
    public static String BRILALOR_KEY;
    /**
     * Last device id read by getDeviceId; the application reads it as it starts.
     */
    public static String ANDROID_DEVICE_ID;

    private static final String API_HOST = "https://api.app.example";

    public static String getDeviceId(Context context) {
        // Reads the platform's ANDROID_ID on every call and overwrites the static field, so the
        // field is filled only after this has run at least once.
        ANDROID_DEVICE_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ANDROID_DEVICE_ID;
    }

    /**
     * Builds a new Retrofit instance on every call; how many services exist depends on how often
     * callers ask and whether they keep the result.
     */
    public static <T> T createRetrofitService(final Class<T> clazz, final String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(backendUrl(baseUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Same service as createRetrofitService; ApiModule keeps it as separate singletons.
     */
    public static <T> T createRetrofitBusService(final Class<T> clazz, final String baseUrl) {
        return createRetrofitService(clazz, baseUrl);
    }

    /**
     * With the system property "brilalor.backend" set (e.g. http://127.0.0.1:8080), the API host
     * of url is replaced by it.
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty("brilalor.backend");
        // Only a prefix match counts: with the property set to X, API_HOST followed by "/api/"
        // becomes X followed by "/api/". Any other host, or a missing property, returns url as
        // given.
        if (backend != null && url.startsWith(API_HOST)) {
            return backend + url.substring(API_HOST.length());
        }
        return url;
    }
}
