/*
 * Drives a weather screen. After its view is created, it sends the coordinates stored in Constants
 * to the API to get a city name, then fetches that city's weather and fills the today views and a
 * horizontal list of days. Every change to the search text requests auto-suggestions, which are
 * shown in a vertical list. Tapping a suggestion, or using the keyboard search action, loads the
 * weather for that city. While the fragment is resumed, GPS fixes go to a LocationListener that
 * writes the coordinates into Constants and repeats the city-then-weather lookup. Network work
 * runs on the io scheduler and results arrive on the main thread.
 */
package fragments;

import adapters.AutoSuggestionAdapter;
import adapters.MotiGjateDiteveAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.AutoSuggestion;
import model.UserLogin;
import model.WeatherResponse;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.Constants;
import utils.HelperFunctions;
import utils.Klikimet;
import utils.Utils;

/**
 * The lint suppression allows the argument constructors below. The framework recreates fragments
 * through the no-argument constructor, so after recreation fromMenu reverts to true and openSearch
 * to false.
 */
@SuppressLint("ValidFragment")
public class MotiFragment extends CustomFragment {

    /**
     * The Named qualifier selects which ApiService binding the component supplies. Both injected
     * fields stay null until inject runs in onCreateView, so getLocation, getWeather and
     * getAutoSuggestion must not run before that.
     */
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    @Inject UserLogin userLogin;
    /**
     * Overwritten with the current fragment each time a view is created; nothing in this class
     * clears it.
     */
    static public MotiFragment instance;

    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;

    @Bind(R.id.tv_moti_tjeter)
    TextView tv_moti_tjeter;

    @Bind(R.id.iv_moti_tjeter_underline)
    ImageView iv_moti_tjeter_underline;

    @Bind(R.id.tv_place)
    TextView tv_place;
    @Bind(R.id.tv_celcius)
    TextView tv_celcius;
    @Bind(R.id.tv_era)
    TextView tv_era;
    @Bind(R.id.tv_era_image)
    ImageView iv_era_image;

    @Bind(R.id.tv_lindja_e_diellit)
    TextView tv_lindja_e_diellit;
    @Bind(R.id.tv_lindja_e_diellit_image)
    ImageView iv_lindja_e_diellit_image;
    @Bind(R.id.tv_perendimi_e_diellit)
    TextView tv_perendimi_e_diellit;
    @Bind(R.id.tv_perendimi_e_diellit_image)
    ImageView iv_perendimi_e_diellit_image;

    @Bind(R.id.iv_moti_image)
    SimpleDraweeView iv_moti_image;

    @Bind(R.id.rv_moti_gjate_diteve)
    RecyclerView rv_moti_gjate_diteve;
    /**
     * Created in init and refilled through setList with the day array of each successful weather
     * response.
     */
    MotiGjateDiteveAdapter motiGjatDiteveAdapter;

    @Bind(R.id.rlv_suggestion)
    RecyclerView rlv_suggestion;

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

    /**
     * Receives the map from createHashMapForWeather after each successful weather load.
     */
    Klikimet klikimet;

    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Holds the most recent suggestion request. It stays null until the first non-empty text
     * change. Each new request replaces the stored one, and getWeather unsubscribes whichever one
     * is stored at that moment.
     */
    private Subscription getAutoSuggestions;

    /**
     * fromMenu chooses between the menu icon and the back icon and is passed to enableLeftMenu on
     * every resume. openSearch is only consulted when fromMenu is false.
     */
    boolean fromMenu = true;
    boolean openSearch = false;

    public MotiFragment() {
    }

    public MotiFragment(boolean fromMenu) {
        this.fromMenu = fromMenu;
    }

    public MotiFragment(boolean fromMenu, boolean openSearch) {
        this.fromMenu = fromMenu;
        this.openSearch = openSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view goes into the inherited content field and is returned at the end of
        // this method.
        content = inflater.inflate(R.layout.moti_fragment, container, false);
        // Binding has to come first because every @Bind field used below is null until it runs.
        ButterKnife.bind(this, content);
        instance = MotiFragment.this;

        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);

        klikimet = new Klikimet(getActivity());

        // From API 21 on, the holder is padded at the top by the status bar height so its content
        // starts below the bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        iv_brilalor_logo.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        et_search.setHint("Kërko qytetin");
        // Only the IME search action loads weather, using the raw typed text. Returning false for
        // other actions leaves them to the default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getWeather(et_search.getText().toString());
                handled = true;
            }
            return handled;
        });
        bt_action.setVisibility(View.GONE);

        if(fromMenu)
            iv_menu.setVisibility(View.VISIBLE);
        else{
            iv_back.setVisibility(View.VISIBLE);
            // This nested if belongs to the else branch, so focus and keyboard are requested only
            // when the screen was not opened from the menu and openSearch is set.
            if(openSearch)
                if (et_search.requestFocus()) {
                    openKeyboard();
                }
        }

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change with non-empty text fires a new request. For example, typing "Pri"
                // sends three requests, for "P", "Pr" and "Pri". Clearing the field hides the list
                // instead.
                if(s.length() > 0)
                    getAutoSuggestion();
                else
                    rlv_suggestion.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return content;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run before getLocation, because the chain can reach getWeather, whose success
        // handler uses locationManager, locationListener and motiGjatDiteveAdapter, all created in
        // init.
        init();

        // Uses whatever coordinates Constants holds at this moment, which may come from an earlier
        // fix.
        getLocation();

        // onResume sends the same two tracking calls and also runs after first creation, so a
        // first opening reports them twice.
        AnalyticsHelper.GATrack(getContext(), "MotiFragment");
        AnalyticsHelper.GAEvent(getContext(), "MotiFragment", "U hap");
    }

    void init() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        rv_moti_gjate_diteve.setHasFixedSize(true);
        rlv_suggestion.setHasFixedSize(true);
        // Each RecyclerView gets its own manager: horizontal for the days and vertical for the
        // suggestions.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_moti_gjate_diteve.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_suggestion.setLayoutManager(linearLayoutManager2);
        // Returning false leaves the event to the list, so scrolling still works while the
        // keyboard closes.
        rlv_suggestion.setOnTouchListener((v, event) -> {
            // Hide the keyboard while the suggestion list is being scrolled
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                closeKeyboard();
            }
            return false;
        });
        motiGjatDiteveAdapter = new MotiGjateDiteveAdapter(getActivity(), this);
        rv_moti_gjate_diteve.setAdapter(motiGjatDiteveAdapter);
        // Size the underline to the measured width of the title once it is laid out
        tv_moti_tjeter.post(() -> {
            // The title's width is only known after layout, which is why this runs in a posted
            // Runnable. The underline is 3 dp tall and sits 1 dp below the title.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tv_moti_tjeter.getWidth(), Utils.pxFromDp(getActivity(), 3));
            params.addRule(RelativeLayout.BELOW, R.id.tv_moti_tjeter);
            params.setMargins(0, Utils.pxFromDp(getActivity(), 1), 0, 0);
            iv_moti_tjeter_underline.setLayoutParams(params);
        });

        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                // These static values are what getLocation reads, so the next lookup uses this
                // fix.
                Constants.latitude = location.getLatitude();
                Constants.longitude = location.getLongitude();

                // Removing updates after the first fix makes the listener single-shot until the
                // next onResume registers it again. The permission check mirrors the one used when
                // registering.
                if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.removeUpdates(locationListener);
                }
                // Repeats the city lookup with the new coordinates, which in turn reloads the
                // weather.
                getLocation();
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };
    }

    private void getLocation() {
        // When no user or email can be read, the literal text "null" is sent. The empty catch
        // absorbs any failure from getUser or getEmail.
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e){}
        // Coordinates are sent as their String.valueOf decimal form.
        apiService.getLocation(String.valueOf(Constants.latitude), String.valueOf(Constants.longitude),
                ServiceFactory.BRILALOR_KEY,
                ServiceFactory.getDeviceId(getContext()),
                email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonArray = new JSONArray(responseBody.string());
                        // Reads "qyteti" from the first array element. A missing or empty value
                        // falls back to a fixed default city. An empty array makes getJSONObject
                        // throw, the catch ignores it, and no weather is loaded.
                        String qyteti = jsonArray.getJSONObject(0).optString("qyteti", "");
                        if(qyteti.equalsIgnoreCase(""))
                            qyteti = "Prishtine";
                        getWeather(qyteti);
                    } catch (Exception ex) {
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    private void getWeather(String qyteti) {
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e){}
        closeKeyboard();
        // The loader shown here is hidden in both the success handler and the error handler.
        brilalorLoader(true);
        apiService.getWeather(qyteti, Utils.getTodayDate(), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(responseBody -> {
                    try {
                        JSONArray jsonArray = new JSONArray(responseBody.string());
                        return Observable.just(new WeatherResponse(jsonArray.optJSONObject(0)));

                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    throw new NullPointerException();
                })
                .subscribe(inWeatherResponse -> {
                    // Any exception in these three steps is ignored, for example unsubscribe on a
                    // null getAutoSuggestions when nothing was typed. An exception skips the
                    // remaining steps in the block, but the view updates after it still run.
                    try {
                        if(rlv_suggestion.getVisibility() == View.VISIBLE)
                            rlv_suggestion.setVisibility(View.GONE);
                        if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            locationManager.removeUpdates(locationListener);
                        }
                        // Cancels a pending suggestion request so that its late response cannot
                        // reopen the list over the result.
                        getAutoSuggestions.unsubscribe();
                    }catch (Exception e){}
                    tv_place.setText(inWeatherResponse.getSotObject().getQyteti());
                    // The temperature is shown with a unit suffix, so 12 is displayed as "12°C".
                    tv_celcius.setText(inWeatherResponse.getSotObject().getTemperatura() + "°C");
                    tv_era.setText(inWeatherResponse.getSotObject().getEra());
                    tv_era.setSelected(true);

                    tv_lindja_e_diellit.setText(inWeatherResponse.getSotObject().getLindjaDiellit());
                    tv_perendimi_e_diellit.setText(inWeatherResponse.getSotObject().getPerendimiDiellit());

                    iv_moti_image.setImageURI(Uri.parse(inWeatherResponse.getSotObject().getIconPath()));

                    motiGjatDiteveAdapter.setList(inWeatherResponse.getDitetArray());

                    brilalorLoader(false);

                    // Records the city exactly as requested, not the name returned in the
                    // response.
                    klikimet.ruajKlikimin(createHashMapForWeather(qyteti), "Moti");
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    if(getAutoSuggestions != null)
                        getAutoSuggestions.unsubscribe();
                    rlv_suggestion.setVisibility(View.GONE);

                    brilalorLoader(false);
                    // code stays 0 for failures that are not HTTP errors, including the parse
                    // NullPointerException, because the failed cast is swallowed. Only 401
                    // triggers an action, which sends the user to login; every other failure just
                    // hides the loader and the list.
                    int code = 0;
                    try {
                        code = ((HttpException) throwable).code();
                    }catch (Exception e){

                    }
                    switch (code){
                        case 401:
                            HelperFunctions.goLogin(getContext());
                            break;
                    }
                });
    }

    private void getAutoSuggestion(){
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e){}
        // The request sends the current field text, not the CharSequence from onTextChanged; the
        // two are the same at call time.
        getAutoSuggestions =
                apiService.getAutoSuggestion("AC/motiac", et_search.getText().toString(),
                        ServiceFactory.BRILALOR_KEY,
                        ServiceFactory.getDeviceId(getContext()),
                        email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Func1<ResponseBody, Observable<AutoSuggestion>>() {
                            @Override
                            public Observable<AutoSuggestion> call(ResponseBody result) {
                                try {
                                    JSONArray jsonElements = new JSONArray(result.string());
                                    return Observable.just(new AutoSuggestion(jsonElements));
                                } catch (JSONException e) {
                                    ThrowableExtension.printStackTrace(e);
                                } catch (IOException e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                                // A failed parse throws here, which routes to the error handler
                                // and hides the list.
                                throw new NullPointerException();
                            }
                        })
                        .subscribe(responseBody -> {
                            // A response that arrives after the field was cleared is ignored,
                            // because onTextChanged has already hidden the list for empty text.
                            if(!et_search.getText().toString().equalsIgnoreCase("")){
                                if(responseBody.getAutoSuggestions().size() > 0) {
                                    rlv_suggestion.setVisibility(View.VISIBLE);
                                    // A new adapter is built for every response. Tapping a term
                                    // calls setText, which fires onTextChanged and one more
                                    // suggestion request. getWeather's success handler then
                                    // unsubscribes that request and hides the list.
                                    rlv_suggestion.setAdapter(new AutoSuggestionAdapter(getActivity(), responseBody.getAutoSuggestions(), term -> {
                                        et_search.setText(term);
                                        getWeather(et_search.getText().toString());
                                    }));
                                }else
                                    rlv_suggestion.setVisibility(View.GONE);
                            }
                        }, throwable -> {
                            ThrowableExtension.printStackTrace(throwable);
                            rlv_suggestion.setVisibility(View.GONE);
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen re-applies the left-menu state
        // chosen at construction.
        enableLeftMenu(fromMenu);

        // Updates start 1.5 s after resume, unless the screen was paused in the meantime. The GPS
        // provider reports every 500 ms, with no minimum distance, until the first fix or onPause.
        new Handler().postDelayed(() -> {
            // Skips registration if the fragment was paused during the 1.5 s delay, so no updates
            // run for a paused screen.
            if (!isResumed()) return;
            try {
                if (ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, locationListener);
                }
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }, 1500);

        AnalyticsHelper.GATrack(getContext(), "MotiFragment");
        AnalyticsHelper.GAEvent(getContext(), "MotiFragment", "U hap");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same permission check as the registration in onResume, so updates are removed
        // in exactly the cases where they could have been requested.
        if( ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(Brilalor.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationManager.removeUpdates(locationListener);
    }

    @Override
    public boolean handleBackPressed() {
        brilalorLoader(false);
        return  false;
    }


    /**
     * Builds the map that getWeather passes to ruajKlikimin with the label "Moti". The email
     * defaults to the text "null" in the same way as the request methods. The referal value
     * appends the city to a fixed prefix without URL encoding.
     */
    public HashMap<String, String> createHashMapForWeather(String qyteti){
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e){}
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("qyteti", qyteti);
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("mobiletype", "Android");
        searchMap.put("email", email);
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", "https://weather-portal.example/Moti/Index?Q="+qyteti);
        return searchMap;
    }
}
