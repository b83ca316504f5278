/*
 * Builds the home screen, which shows a list combining news, top listings and weather, and keeps
 * it current from the device location. onCreateView binds views, injects services and sets the
 * request key before the first request, and init() then sets up the list, the pull-to-refresh and
 * a delayed location subscription. The data loads as a chain: getHomeNews stores the news, then
 * getHomePatundshmerit stores the listings and fills the adapter, then getLocation turns the
 * stored coordinates into a city, and getWeather refills the adapter with the weather. The three
 * responses are kept in fields so each step can pass all of them to the adapter together.
 */
package fragments;

import adapters.HomeAdapter;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;

import model.NewsResponse;
import model.TopComerceResponse;
import model.UserLogin;
import model.WeatherResponse;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.Constants;
import utils.HelperFunctions;
import utils.Utils;

public class HomeFragment extends CustomFragment {
    /**
     * Assigned to the fragment whenever its view is created in onCreateView.
     */
    public static HomeFragment instance;

    /**
     * Injected in onCreateView before getHomeNews runs. Every request in this class goes through
     * it.
     */
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    /**
     * Each request sends userLogin.getUser().getEmail(), so getUser() must return non-null before
     * any request starts.
     */
    @Inject
    UserLogin userLogin;

    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.prl_home_search_holder)
    PercentRelativeLayout prl_home_search_holder;
    @Bind(R.id.tv_home_search)
    TextView tv_home_search;
    @Bind(R.id.rv_home)
    RecyclerView rv_home;
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_brilalor_logo)
    ImageView iv_brilalor_logo;
    @Bind(R.id.et_search)
    EditText et_search;

    @Bind(R.id.bt_action)
    Button bt_action;

    @Bind(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @Bind(R.id.bottomLine)
    ImageView bottomLine;


    public HomeAdapter homeAdapter;
    LinearLayoutManager linearLayoutManager;

    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * These cached results let each step re-send all three to the adapter. weatherResponse is
     * still null at the first setList of a fresh load.
     */
    private NewsResponse newsResponse = null;
    private TopComerceResponse topComerceResponse = null;
    private WeatherResponse weatherResponse = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: inflate, then bind views, then inject services, and only then start
        // requests, because getHomeNews needs apiService and userLogin.
        content = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, content);
        instance = this;
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        // From API 21 the holder is padded by the status bar height so its content starts below
        // the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        // These toolbar views are shared layout elements. Home shows the menu and logo and hides
        // the search field, the line and the action button.
        iv_menu.setVisibility(View.VISIBLE);
        iv_brilalor_logo.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        bt_action.setVisibility(View.GONE);

        HelperFunctions.setFont(tv_home_search, "Regular.ttf", getContext());

        tv_home_search.setOnClickListener(v -> openFragment(new SearchFragment("Web"), R.id.main_fragment_container, true, true, true));

        // The key must be set before any request below, since every call passes
        // ServiceFactory.BRILALOR_KEY.
        String key = homeAPIKey();
        // Base64-decodes the string from the native library, decrypts it and stores it as the
        // request key. If decrypt fails, the key is set to the empty string.
        ServiceFactory.BRILALOR_KEY = decrypt(fromBase64(key));

        // The chain's subscribers use homeAdapter, which init() creates from onViewCreated. Their
        // results are delivered on the main thread.
        getHomeNews();
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.GATrack(getContext(), "HomeFragment");
        AnalyticsHelper.GAEvent(getContext(), "HomeFragment", "U hap");
        init();
    }

    void init() {
        // locationManager must be set here before onPause, which calls removeUpdates on it.
        locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);

        rv_home.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_home.setLayoutManager(linearLayoutManager);
        homeAdapter = new HomeAdapter(getActivity(), this);
        rv_home.setAdapter(homeAdapter);

        rv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the search bar up with the list. For example, after 120 px of scrolling
                // its y becomes -120, so it scrolls away with the first item.
                prl_home_search_holder.setY(-rv_home.computeVerticalScrollOffset());
            }
        });

        srl_home.setColorSchemeColors(Brilalor.getInstance().getResources().getColor(R.color.brilalor_color));
        // A pull-to-refresh reruns the whole chain from the news request.
        srl_home.setOnRefreshListener(() -> getHomeNews());

        // On each fix, stores the coordinates in Constants and stops further updates if both
        // permissions are held. It then reruns getLocation so the weather follows the new
        // position.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Constants.latitude = location.getLatitude();
                Constants.longitude = location.getLongitude();

                if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    locationManager.removeUpdates(locationListener);
                }
                getLocation();

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        // Waits 500 ms, then subscribes only if the network provider exists and is enabled and
        // both location permissions are granted. Otherwise no updates are requested and Constants
        // keeps its earlier coordinates.
        new Handler().postDelayed(() -> {
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) &&
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Requests updates at most every 500 ms with no minimum distance. The listener
                    // cancels them after the first fix.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, locationListener);
                }
            }
        }, 500);
    }

    /**
     * Returns the Base64 text that onCreateView decrypts into ServiceFactory.BRILALOR_KEY.
     */
    public native String homeAPIKey();

    // Loads the native library that provides homeAPIKey().
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * First step of the load chain. It runs on the io scheduler, is observed on the main thread,
     * and on success passes control to getHomePatundshmerit.
     */
    private void getHomeNews() {
        apiService
                .getHomeNews("Lajmet/GetNews?json={ \"instance\": 1, \"category\":2, \"region\": \"K\", \"deviceid\": ServiceFactory.ANDROID_ID, \"user\": \"124\" }",
                        ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        try {
                            // The body is a JSON array, and only its first element is used. An
                            // empty array makes optJSONObject return null, which is then passed to
                            // the constructor.
                            JSONArray object = new JSONArray(responseBody.string());
                            return Observable.just(new NewsResponse(object.optJSONObject(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (srl_home.isRefreshing()) {
                                srl_home.setRefreshing(false);
                            }
                        }
                        // Reached only after a parse failure. RxJava routes an exception thrown
                        // inside flatMap to the subscriber's error handler, so the chain stops
                        // there and the next step is never called.
                        throw new NullPointerException();
                    }
                }).subscribe(inNewsResponse -> {
            newsResponse = inNewsResponse;
            getHomePatundshmerit();
        }, throwable -> {
            throwable.printStackTrace();
            if (srl_home.isRefreshing()) {
                srl_home.setRefreshing(false);
            }
        });
    }

    /**
     * Second step. It needs newsResponse from the first step, fills the adapter without weather,
     * hides the loader, and starts the location lookup.
     */
    private void getHomePatundshmerit() {
        apiService
                .getTopShpalljet(ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<TopComerceResponse>>() {
                    @Override
                    public Observable<TopComerceResponse> call(ResponseBody responseBody) {
                        try {
                            JSONArray object = new JSONArray(responseBody.string());
                            return Observable.just(new TopComerceResponse(object.optJSONObject(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (srl_home.isRefreshing()) {
                                srl_home.setRefreshing(false);
                            }
                        }
                        throw new NullPointerException();
                    }
                }).subscribe(inTopComerceResponse -> {
            topComerceResponse = inTopComerceResponse;

            // weatherResponse is null on a first load, and on a refresh it still holds the
            // previous weather until getWeather finishes.
            homeAdapter.setList(newsResponse.getHomeNewsArrayList(), topComerceResponse, weatherResponse);
            getLocation();
            brilalorLoader(false);
        }, throwable -> {
            throwable.printStackTrace();
            if (srl_home.isRefreshing()) {
                srl_home.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the stored Constants coordinates and reads the city name from the first element of the
     * response. Any parse exception is swallowed, so getWeather is then not called.
     */
    private void getLocation() {
        apiService
                .getLocation(String.valueOf(Constants.latitude), String.valueOf(Constants.longitude),
                        ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        String cityName = new JSONArray(responseBody.string()).getJSONObject(0).optString("qyteti", "");
                        // optString gives "" when "qyteti" is missing, and either case falls back
                        // to a fixed city name.
                        if(cityName.equalsIgnoreCase("")){
                            cityName = "Prishtine";
                        }
                        getWeather(cityName);
                    } catch (Exception e) {

                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Last step. It fetches the weather for the city and today's date, refills the adapter with
     * all three results, and ends the refresh spinner on success or failure.
     */
    private void getWeather(String location) {
        apiService
                .getWeather(location, Utils.getTodayDate(), ServiceFactory.BRILALOR_KEY,
                        ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(responseBody -> {
                    try {
                        JSONArray array = new JSONArray(responseBody.string());
                        return Observable.just(new WeatherResponse(array.optJSONObject(0)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (srl_home.isRefreshing()) {
                            srl_home.setRefreshing(false);
                        }
                    }
                    throw new NullPointerException();
                }).subscribe(inWeatherResponse -> {
            weatherResponse = inWeatherResponse;

            // Reads newsResponse, which the first step of the chain sets.
            homeAdapter.setList(newsResponse.getHomeNewsArrayList(), topComerceResponse, weatherResponse);


            if (srl_home.isRefreshing()) {
                srl_home.setRefreshing(false);
            }
        }, throwable -> {
            throwable.printStackTrace();
            if (srl_home.isRefreshing()) {
                srl_home.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also repeats the screen tracking done in onViewCreated each time the fragment resumes.
        enableLeftMenu(true);
        AnalyticsHelper.GATrack(getContext(), "HomeFragment");
        AnalyticsHelper.GAEvent(getContext(), "HomeFragment", "U hap");
    }

    public static byte[] fromBase64(String base64) {
        // NO_WRAP means the input has no line breaks. Android's Base64.decode throws
        // IllegalArgumentException on malformed input.
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    /**
     * Decrypts with Triple DES in ECB mode and PKCS7 padding and decodes the result as UTF-8. Any
     * failure, including a wrong key or bad padding, is swallowed and returns "".
     */
    public String decrypt(byte[] message) {
        String decripted = "";
        try {
            String brilalorKey = "<DESEDE_KEY_PLACEHOLDER>";
            // The key bytes come from getBytes() with the platform default charset.
            final SecretKey key = new SecretKeySpec(brilalorKey.getBytes(), "DESede");
            // ECB uses no IV, so init needs only the mode and the key.
            final Cipher decipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
            decipher.init(Cipher.DECRYPT_MODE, key);

            final byte[] plainText = decipher.doFinal(message);
            decripted = new String(plainText, "utf-8");
        } catch (Exception e) {

        }

        return decripted;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates whenever the fragment pauses. Without both permissions granted,
        // no updates were requested, so there is nothing to remove.
        if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Always hides the loader and then returns false.
        brilalorLoader(false);
        return false;
    }
}
