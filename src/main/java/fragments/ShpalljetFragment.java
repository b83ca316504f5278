/*
 * Shows a paged list of listings for one category, held in the static CURRENT_TYPE. The list is
 * either the default listing or one narrowed by a filter map passed to the constructor, and an
 * empty filterMap means default mode. onViewCreated builds the base query, sets up the
 * RecyclerView with its scroll listener, and loads the first page. Scrolling near the end
 * increments currentPage and fetches the next page, while choosing a sort order restarts at page
 * zero and replaces the list. Every load goes through one of four per-category fetch methods. Each
 * one calls the API on an IO thread, parses the JSON array on the main thread into the shared
 * adapter, and then clears the loading flag and the loader.
 */
package fragments;

import adapters.ShpalljetAdapter;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.PageCountCallback;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.ComerceArray;
import model.UserLogin;

import org.json.JSONArray;
import org.json.JSONException;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Utils;

/**
 * The constructors with arguments set the category or the filter. When Android re-creates a
 * fragment it uses the empty constructor, so filterMap is then empty and only the static
 * CURRENT_TYPE carries over.
 */
@SuppressLint("ValidFragment")
public class ShpalljetFragment extends CustomFragment implements PageCountCallback {
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.tx_pagecounter)
    TextView tx_pagecounter;
    @Bind(R.id.shpallje_recycler)
    RecyclerView shpallje_recycler;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prl_title_holder;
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
    @Bind(R.id.rendit_btn)
    Button rendit_btn;
    @Bind(R.id.menxho_btn)
    Button menaxho_btn;
    @Bind(R.id.bottomLine)
    ImageView bottomLine;
    /**
     * Static, so it is shared by every instance and overwritten by each new category fragment.
     * Values other than Vetura, Celulare, Patundshmeri and Pune match no switch branch below, so
     * no request is made for them.
     */
    public static String CURRENT_TYPE = "";
    public final static String TYPE_VETURA = "Vetura";
    public final static String TYPE_CELULAR = "Celulare";
    public final static String TYPE_PATUNDSHMERI = "Patundshmeri";
    public final static String TYPE_PUNE = "Pune";
    public final static String TYPE_WEB = "Web";
    public final static String TYPE_LAJME = "Lajme";
    /**
     * Layout metrics rewritten by the scroll listener on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    ShpalljetAdapter shpalljetAdapter;
    LinearLayoutManager mLayoutManager;
    @Inject
    UserLogin userLogin;
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    /**
     * Query for the unfiltered first page and for sort changes. Later pages use pagesMap, which
     * copies "order" from it.
     */
    HashMap<String, String> defaultMap = new HashMap<>();
    HashMap<String, String> pagesMap = new HashMap<>();
    /**
     * Non-empty means filter mode. The constructor stores the caller's map itself, and this class
     * then writes faqja, order, deviceid and email into it, so the caller sees those changes.
     */
    public HashMap<String, String> filterMap = new HashMap<>();
    /**
     * Set when a next-page request starts and cleared in both the success and error callbacks. It
     * stops one scroll gesture from firing several page requests.
     */
    private boolean loading = false;
    private boolean fragmentIsVisible = false;
    /**
     * Page index of the last requested page. It is incremented before the request, and a failed
     * request rolls it back.
     */
    private int currentPage = 0;
    /**
     * Handed to enableLeftMenu in onResume. It is true for the category constructor and the empty
     * one, and false for the filter constructor.
     */
    private boolean fromMenu = true;

    @Inject
    AppPreferences preferences;

    public ShpalljetFragment() {

    }

    @SuppressLint("ValidFragment")
    public ShpalljetFragment(String type) {
        // Writing the static here changes the category for any other instance that reads
        // CURRENT_TYPE later.
        CURRENT_TYPE = type;
        fromMenu = true;
    }

    @SuppressLint("ValidFragment")
    public ShpalljetFragment(HashMap<String, String> map) {
        // The map is kept by reference, not copied.
        filterMap = map;
        fromMenu = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        // content is the inherited field that holds the fragment's root view.
        content = inflater.inflate(R.layout.shpalljet_layout, container, false);
        // Bind must run after inflation, because the field lookups search content.
        ButterKnife.bind(this, content);
        // From Lollipop on, the top padding equals the status bar height, so the header starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        // The search field works as a button. A finger lift opens SearchFragment for the current
        // category, and returning true consumes every touch event, so the field itself never takes
        // input.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    openFragment(new SearchFragment(CURRENT_TYPE),
                            R.id.main_fragment_container, true, true, true);
                return true;
            }
        });
        HelperFunctions.setFont(rendit_btn, "Regular.ttf", getContext());
        HelperFunctions.setFont(menaxho_btn, "Regular.ttf", getContext());
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Base query for the unfiltered listing. It starts at page 0 and fills in the device id
        // and the user's email.
        defaultMap.put("page", "0");
        defaultMap.put("onlyfacet", "false");
        defaultMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        // If there is no logged-in user or anything in the chain throws, user and email are sent
        // as empty strings.
        try {
            defaultMap.put("user", userLogin.getUser().getEmail());
            defaultMap.put("email", userLogin.getUser().getEmail());
        } catch (Exception e) {
            defaultMap.put("user", "");
            defaultMap.put("email", "");
        }
        defaultMap.put("mobiletype", "Android");
        defaultMap.put("gjp", ServiceFactory.BRILALOR_KEY);


        AnalyticsHelper.GATrack(getContext(), "ShpalljeFragment");
        AnalyticsHelper.GAEvent(getContext(), "ShpalljeFragment", "U hap");
        // The fragment is passed to the adapter twice. As a PageCountCallback, it receives counter
        // text through changePageCounter.
        shpalljetAdapter = new ShpalljetAdapter(CURRENT_TYPE, this, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        shpallje_recycler.setLayoutManager(mLayoutManager);
        shpallje_recycler.setAdapter(shpalljetAdapter);
        shpallje_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                        if (!loading) {
                            // Loads when the last visible position comes within two items of the
                            // end. For example, with 20 items, 4 visible and the first visible at
                            // 14, 4 + 14 = 18 ≥ 18 triggers the next page.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                                // The flag is set before the request so that scroll events
                                // arriving while it is in flight skip this block.
                                loading = true;
                                currentPage++;
                                // Filter mode pages by writing "faqja" into filterMap. Default
                                // mode builds a fresh map that carries the sort order.
                                if (filterMap.size() > 0) {
                                    filterMap.put("faqja", String.valueOf(currentPage));
                                    getFilterData(false, false);
                                } else {
                                    getNextPage();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // The mode decides the first load and the header. Default mode shows the menu icon, the
        // search field and the Filtro button. Filter mode shows the back arrow and the logo and
        // hides the search and filter controls.
        if (filterMap.size() == 0) {
            getDefaultData(false);
            iv_menu.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
            et_search.setVisibility(View.VISIBLE);
            et_search.setHint("Kërko " + CURRENT_TYPE);
            // Tints the search field's background with the light font color.
            et_search.getBackground().setColorFilter(getResources().getColor(R.color.font_light_color), PorterDuff.Mode.SRC_IN);
            et_search.clearFocus();
            iv_brilalor_logo.setVisibility(View.GONE);
            bt_action.setVisibility(View.VISIBLE);
            bt_action.setText("Filtro");
        } else {
            // The first filtered page shows the loader and adds to the list rather than replacing
            // it.
            getFilterData(true, false);
            iv_menu.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            et_search.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            iv_brilalor_logo.setVisibility(View.VISIBLE);
            bt_action.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_action)
    void openFilterFragment() {
        openFragment(new FilterFragment(), R.id.main_fragment_container, true, true, true);
    }

    @OnClick(R.id.rendit_btn)
    void openRenditDialog() {
        final android.support.v7.app.AlertDialog.Builder builderSingle = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builderSingle.setTitle("Rendit");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                getOrderArray());
        // The label is mapped back to an API value through getOrderValue, so labels must match
        // those strings exactly. The reload clears existing items (clear = true). currentPage is
        // reset here.
        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            // which is the tapped row. It indexes into the same label array built by
            // getOrderArray.
            String strName = arrayAdapter.getItem(which);
            rendit_btn.setText(strName);
            currentPage = 0;
            if (filterMap.size() == 0) {
                defaultMap.put("order", getOrderValue(strName));
                getDefaultData(true);
            } else {
                // faqja is reset to 0 because paging starts over under the new order.
                filterMap.put("faqja", "0");
                filterMap.put("order", getOrderValue(strName));
                getFilterData(true, true);
            }
        });
        builderSingle.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builderSingle.show();
    }

    @OnClick(R.id.menxho_btn)
    void openMenagjoShpalljet() {
        openFragment(new MenaxhoShpalljetFragment(), R.id.main_fragment_container, true, true, true);
    }

    /**
     * Opens the create form matching the category only when preferences holds a user. Otherwise it
     * goes to login, and a category without a form does nothing.
     */
    @OnClick(R.id.create_button)
    void openCreateFragment() {
        if (preferences.getUserObject().getUser() != null) {
            switch (CURRENT_TYPE) {
                case TYPE_VETURA:
                    openFragment(new PostoVeturaFragment(), R.id.main_fragment_container,
                            true, true, true);
                    break;
                case TYPE_CELULAR:
                    openFragment(new PostoCelularFragment(), R.id.main_fragment_container,
                            true, true, true);
                    break;
                case TYPE_PATUNDSHMERI:
                    openFragment(new PostoPatundshmeriFragment(), R.id.main_fragment_container,
                            true, true, true);
                    break;
                case TYPE_PUNE:
                    openFragment(new PostoPuneFragment(), R.id.main_fragment_container,
                            true, true, true);
            }
        } else {
            HelperFunctions.goLoginFromOutside(getContext());
        }


    }

    /**
     * Loads the first or a re-sorted page with defaultMap. clear is forwarded as the adapter's
     * remove flag, which the sort dialog sets to true.
     */
    void getDefaultData(boolean clear) {
        brilalorLoader(true);
        switch (CURRENT_TYPE) {
            case TYPE_VETURA:
                getVeturat(defaultMap, clear);
                break;
            case TYPE_CELULAR:
                getCelularet(defaultMap, clear);
                break;
            case TYPE_PATUNDSHMERI:
                getPatundshmerit(defaultMap, clear);
                break;
            case TYPE_PUNE:
                getPunet(defaultMap, clear);
                break;
        }
    }

    /**
     * Loads with filterMap. b controls whether the loader shows: the first load passes true, and
     * scroll paging passes false so extra pages load without it.
     */
    void getFilterData(boolean b, boolean clear) {
        String email = "null";
        try {
            // When no user is available, the email stays the literal string "null".
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
        }

        brilalorLoader(b);
        // deviceid and email are written again on every call, so they are in filterMap even though
        // the caller's map lacked them.
        filterMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        filterMap.put("email", email);
        switch (CURRENT_TYPE) {
            case TYPE_VETURA:
                getVeturat(filterMap, clear);
                break;
            case TYPE_CELULAR:
                getCelularet(filterMap, clear);
                break;
            case TYPE_PATUNDSHMERI:
                getPatundshmerit(filterMap, clear);
                break;
            case TYPE_PUNE:
                getPunet(filterMap, clear);
                break;
        }
    }

    /**
     * Fetches currentPage for the default listing. The page request carries the chosen "order" key.
     */
    void getNextPage() {
        // Logs which page of which category was opened before the request goes out.
        AnalyticsHelper.GAEvent(getContext(), CURRENT_TYPE + " page " + currentPage, "U hap");
        switch (CURRENT_TYPE) {
            case TYPE_VETURA:
                getVeturat(getPagesMap(currentPage), false);
                break;
            case TYPE_CELULAR:
                getCelularet(getPagesMap(currentPage), false);
                break;
            case TYPE_PATUNDSHMERI:
                getPatundshmerit(getPagesMap(currentPage), false);
                break;
            case TYPE_PUNE:
                getPunet(getPagesMap(currentPage), false);
                break;
        }
    }


    /**
     * Fetches phone listings. shouldremove is passed to setComerceItems: callers pass true after a
     * sort change and false when adding a page.
     */
    public void getCelularet(HashMap<String, String> map, boolean shouldremove) {

        // The request runs on an IO thread, and both callbacks run on the main thread, where the
        // adapter and views can be touched.
        apiService.getCelularet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // Reads the whole body as text and parses it as a JSON array. ComerceArray
                        // turns it into items tagged with this category.
                        JSONArray jsonElements = new JSONArray(responseBody.string());
                        ComerceArray strings = new ComerceArray(jsonElements, TYPE_CELULAR);
                        shpalljetAdapter.setComerceItems(strings.getComerceItems(), shouldremove);
                        // loading is cleared only after the items reach the adapter, so the next
                        // page cannot be requested first.
                        loading = false;
                        brilalorLoader(false);
                        AnalyticsHelper.GAEvent(getContext(), "CelularFragment", "U hap");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    loading = false;
                    brilalorLoader(false);
                    // Rolls back the page advance so the same page is asked for again. For
                    // example, if page 3 fails, currentPage drops to 2 and the next trigger
                    // retries 3. The check keeps it from going below 0.
                    if (currentPage > 0) currentPage--;
                    throwable.printStackTrace();
                    int statusCode = 0;
                    try {
                        // Network errors that are not HTTP responses fail this cast. The catch
                        // then leaves statusCode at 0, so only a real 401 leads to login.
                        HttpException error = (HttpException) throwable;
                        statusCode = error.code();
                    } catch (Exception e) {
                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }


    /**
     * Same flow as getCelularet for car listings, with items tagged TYPE_VETURA.
     */
    public void getVeturat(HashMap<String, String> map, boolean shouldremove) {

        apiService.getVeturat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonElements = new JSONArray(responseBody.string());
                        ComerceArray strings = new ComerceArray(jsonElements, TYPE_VETURA);
                        shpalljetAdapter.setComerceItems(strings.getComerceItems(), shouldremove);
                        loading = false;
                        brilalorLoader(false);
                        AnalyticsHelper.GAEvent(getContext(), "VeturatFragment", "U hap");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    loading = false;
                    brilalorLoader(false);
                    if (currentPage > 0) currentPage--;
                    throwable.printStackTrace();
                    int statusCode = 0;
                    try {
                        HttpException error = (HttpException) throwable;
                        statusCode = error.code();
                    } catch (Exception e) {
                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    /**
     * Same flow as getCelularet for property listings, with items tagged TYPE_PATUNDSHMERI.
     */
    public void getPatundshmerit(HashMap<String, String> map, boolean shouldremove) {

        apiService.getPatundshmerit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonElements = new JSONArray(responseBody.string());
                        ComerceArray strings = new ComerceArray(jsonElements, TYPE_PATUNDSHMERI);
                        shpalljetAdapter.setComerceItems(strings.getComerceItems(), shouldremove);
                        loading = false;
                        brilalorLoader(false);
                        AnalyticsHelper.GAEvent(getContext(), "PatundshmeritFragment", "U hap");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    loading = false;
                    brilalorLoader(false);
                    if (currentPage > 0) currentPage--;
                    throwable.printStackTrace();
                    int statusCode = 0;
                    try {
                        HttpException error = (HttpException) throwable;
                        statusCode = error.code();
                    } catch (Exception e) {
                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    /**
     * Same flow as getCelularet for job listings, with items tagged TYPE_PUNE.
     */
    public void getPunet(HashMap<String, String> map, boolean shouldremove) {

        apiService.getPunet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonElements = new JSONArray(responseBody.string());
                        ComerceArray strings = new ComerceArray(jsonElements, TYPE_PUNE);
                        shpalljetAdapter.setComerceItems(strings.getComerceItems(), shouldremove);
                        loading = false;
                        brilalorLoader(false);
                        AnalyticsHelper.GAEvent(getContext(), "PunetFragment", "U hap");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    loading = false;
                    brilalorLoader(false);
                    if (currentPage > 0) currentPage--;
                    throwable.printStackTrace();
                    int statusCode = 0;
                    try {
                        HttpException error = (HttpException) throwable;
                        statusCode = error.code();
                    } catch (Exception e) {
                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    /**
     * Returns the sort labels for the current category. Each label must match a case in
     * getOrderValue exactly, or it falls back to "data".
     */
    public String[] getOrderArray() {
        String[] rendititVetura = {
                "Rendit sipas Datës",
                "Rendit sipas Çmimit të ulët",
                "Rendit sipas Çmimit të lartë",
                "Rendit sipas Vitit"
        };
        String[] rendititCelular = {
                "Rendit sipas Datës",
                "Rendit sipas Çmimit të ulët",
                "Rendit sipas Çmimit të lartë",
        };
        String[] rendititPatundshmerit = {
                "Rendit sipas Datës",
                "Rendit sipas Çmimit të ulët",
                "Rendit sipas Çmimit të lartë",
        };
        String[] rendititPuna = {
                "Rendit sipas Datës",
                "Rendit sipas Datës së skadimit"
        };
        // Unknown types fall back to the car ordering options
        String[] original = rendititVetura;
        switch (CURRENT_TYPE) {
            case TYPE_VETURA:
                original = rendititVetura;
                break;
            case TYPE_CELULAR:
                original = rendititCelular;
                break;
            case TYPE_PATUNDSHMERI:
                original = rendititPatundshmerit;
                break;
            case TYPE_PUNE:
                original = rendititPuna;
        }
        return original;
    }


    /**
     * Receives the counter text through PageCountCallback and shows it in tx_pagecounter.
     */
    @Override
    public void changePageCounter(String pagecounter) {
        tx_pagecounter.setText(pagecounter);
    }


    /**
     * Builds the query for a later page in default mode. The single pagesMap instance is cleared
     * and refilled on each call, so no key from an earlier page is left over.
     */
    private HashMap<String, String> getPagesMap(int page) {
        // If the user lookup throws, user and email are sent as the literal string "null".
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
        }
        pagesMap.clear();
        pagesMap.put("faqja", String.valueOf(page));
        pagesMap.put("onlyfacet", "false");
        pagesMap.put("onlyfacet", "false");
        pagesMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        pagesMap.put("user", email);
        pagesMap.put("email", email);
        pagesMap.put("mobiletype", "Android");
        pagesMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        // Copies the sort order chosen in the dialog, so later pages keep the order of the first
        // one.
        if (defaultMap.containsKey("order"))
            pagesMap.put("order", defaultMap.get("order"));
        return pagesMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("on resume ");
        // The left menu setting follows the mode this fragment was built in.
        enableLeftMenu(fromMenu);
        AnalyticsHelper.GATrack(getContext(), "ShpalljeFragment");
        AnalyticsHelper.GAEvent(getContext(), "ShpalljeFragment", "U hap");
    }

    /**
     * Hides the loader in case a request is still showing it, and returns false so this fragment
     * does not claim the back press.
     */
    @Override
    public boolean handleBackPressed() {
        brilalorLoader(false);
        return false;
    }

    /**
     * Maps a sort label to the API's order value, for example "Rendit sipas Vitit" to "viti". Any
     * label without a case keeps the default "data".
     */
    public String getOrderValue(String orderName) {
        String orderValue = "data";
        switch (orderName) {
            case "Rendit sipas Datës":
                orderValue = "data";
                break;
            case "Rendit sipas Çmimit të ulët":
                orderValue = "qmimiU";
                break;
            case "Rendit sipas Çmimit të lartë":
                orderValue = "qmimiL";
                break;
            case "Rendit sipas Vitit":
                orderValue = "viti";
                break;
            case "Rendit sipas Datës së skadimit":
                orderValue = "datask";
                break;
        }
        return orderValue;
    }
}
