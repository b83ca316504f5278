/*
 * Shows a news feed with a horizontal category strip and a country filter, loads news from the API
 * and fetches further pages as the user scrolls. onCreateView inflates and binds the views,
 * injects dependencies and sets up the toolbar. onViewCreated then calls init, which builds both
 * lists, the scroll pager, the category callback and the country dialog, and requests the first
 * page. The shared state is the category id, the header color, the country code shteti, the page
 * counter faqja and the loading flag. The country code is also stored in SharedPreferences, and a
 * later onCreateView reads it back.
 */
package fragments;

import adapters.HomeLajmeKategoriAdapter;
import adapters.LajmeAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import model.NewsResponse;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

public class LajmeFragment extends CustomFragment {

    /**
     * Used both as the SharedPreferences file name and as the key of the stored country code
     * inside that file.
     */
    public static final String SHTETI_PREFS = "SHTETI";

    @Inject
    UserLogin userLogin;
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    /**
     * Static reference that every onCreateView overwrites, so it points to the fragment whose view
     * was created most recently.
     */
    public static LajmeFragment instance;

    @Bind(R.id.rv_lajme)
    RecyclerView rv_lajme;
    @Bind(R.id.rv_lajme_kategori)
    RecyclerView rv_lajme_kategori;


    public LajmeAdapter lajmeAdapter;
    HomeLajmeKategoriAdapter homeLajmeKategoriAdapter;

    @Bind(R.id.bt_countries)
    ImageView bt_countries;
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

    //date per filter te shtetit
    String[] shtetet;
    /**
     * Maps each label in shtetet to the one-letter code that is sent to the API and stored in
     * preferences, e.g. "Të gjitha" to "T".
     */
    Map<String, String> shtetetDict;
    String shteti;


    /**
     * Defaults used by the no-argument constructor; id "0" also turns off scroll paging in init.
     */
    boolean fromMenu = true;
    String id = "0";
    int pos = 0;
    String color = "#f48939";
    private StickyHeaderDecoration decor;

    int pastVisiblesItems, visibleItemCount, totalItemCount;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * Span counts for the two-column grid: FULL_CELL fills a whole row, and HALF_CELL takes one of
     * the two columns.
     */
    private int FULL_CELL = 2;
    private int HALF_CELL = 1;
    /**
     * Set while a next-page request is in flight, so further scroll events don't start another
     * request; it is cleared on both success and error.
     */
    private boolean loading = false;
    /**
     * Page counter for getNextNews. It starts at -1 so the first scroll-triggered increment asks
     * for page 0, and it is reset to -1 whenever a category is picked.
     */
    private int faqja = -1;

    public LajmeFragment() {
    }

    /**
     * These values are kept only in fields, not in an arguments Bundle, so a fragment that the
     * system recreates through the no-argument constructor falls back to the defaults above.
     */
    @SuppressLint("ValidFragment")
    public LajmeFragment(boolean fromMenu, String id, int pos, String color) {
        this.fromMenu = fromMenu;
        this.id = id;
        this.pos = pos;
        this.color = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        content = inflater.inflate(R.layout.lajme_fragment, container, false);
        // Binding has to come before any use of the bound views below, and injection has to come
        // before getNewsByCategoryId uses apiService and userLogin.
        ButterKnife.bind(this, content);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);

        instance = this;

        shtetet = new String[]{"Kosovë", "Shqipëri", "Maqedoni", "Të gjitha"};
        shtetetDict = new HashMap<>();
        shtetetDict.put("Kosovë", "K");
        shtetetDict.put("Shqipëri", "S");
        shtetetDict.put("Maqedoni", "M");
        shtetetDict.put("Të gjitha", "T");


        if (fromMenu) {
            iv_menu.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        iv_brilalor_logo.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        et_search.setHint("Kërko lajme");
        bt_action.setVisibility(View.GONE);
        bt_countries.setVisibility(View.VISIBLE);
        ParentAcitivity.parentInstance.updateLeftMenu(1);

        // With no stored country the code starts as "T". Otherwise the stored code is read, and
        // the first page is requested here as well as from init.
        if (!getActivity().getSharedPreferences(SHTETI_PREFS, Context.MODE_PRIVATE).contains(SHTETI_PREFS)) {
            shteti = "T";
        } else {
            shteti = getShteti();
            getNewsByCategoryId(true);
        }


        // Returning true consumes every touch, so the field opens SearchFragment on finger-up
        // instead of taking text input itself.
        et_search.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                openFragment(new SearchFragment("Lajme"), R.id.main_fragment_container, true, true, true);
            }
            return true;
        });

        setCountryImage(bt_countries);

        return content;

    }

    /**
     * apply writes the code asynchronously. The feed is then reloaded with the new code and the
     * lists are rebuilt.
     */
    public void setShteti(String s) {
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(SHTETI_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(SHTETI_PREFS, s);
        editor.apply();
        getNewsByCategoryId(true);
        init();
    }

    public String getShteti() {
        // Returns "" when nothing is stored, and also assigns the result to shteti.
        shteti = getActivity().getSharedPreferences(SHTETI_PREFS, Context.MODE_PRIVATE).getString(SHTETI_PREFS, "");
        return shteti;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.GATrack(getContext(), "LajmeFragment");
        AnalyticsHelper.GAEvent(getContext(), "LajmeFragment", "U hap");
        init();
    }

    /**
     * Detaching and reattaching the same fragment tears down its view and recreates it, so
     * onCreateView and onViewCreated run again.
     */
    void refreshFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.detach(this).attach(this).commit();
    }

    void init() {
        rv_lajme.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        // With two spans, item 0 fills a row, items 1 to 4 form two rows of two, and every item
        // from 5 on fills a row. For example, position 3 returns 1 and sits beside position 4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return FULL_CELL;
                }
                if (position == 1) {
                    return 1;
                }
                if (position == 2) {
                    return 1;
                }
                if (position == 3) {
                    return 1;
                }
                if (position == 4) {
                    return 1;
                }
                return FULL_CELL;
            }
        });
        rv_lajme.setLayoutManager(gridLayoutManager);
        lajmeAdapter = new LajmeAdapter(getActivity(), this);
        // The sticky headers take their data from lajmeAdapter, which is why their cache is
        // cleared whenever the adapter's news or header color changes.
        decor = new StickyHeaderDecoration(lajmeAdapter);
        rv_lajme.addItemDecoration(decor, 0);
        rv_lajme.setAdapter(lajmeAdapter);

        //homelajmekategoriadapter
        rv_lajme_kategori.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_lajme_kategori.setLayoutManager(linearLayoutManager);
        homeLajmeKategoriAdapter = new HomeLajmeKategoriAdapter(getActivity(), this, pos);
        rv_lajme_kategori.setAdapter(homeLajmeKategoriAdapter);
        // Brings the category whose position was passed to the constructor into view in the strip.
        rv_lajme_kategori.scrollToPosition(pos);

        rv_lajme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Paging runs only for a specific category, never for id "0", and only while the
                // list scrolls down.
                if (!id.equalsIgnoreCase("0")) {
                    if (dy > 0) {
                        try {
                            visibleItemCount = gridLayoutManager.getChildCount();
                            totalItemCount = gridLayoutManager.getItemCount();
                            pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

                            if (!loading) {
                                // Asks for more once the last visible item reaches the end of the
                                // list. For example, 4 visible items starting at position 16 out
                                // of 20 gives 20 >= 20.
                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                    loading = true;
                                    faqja++;
                                    getNextNews();
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }
        });

        // Switching category resets paging to -1, stores the new id and color for later requests,
        // scrolls to the top and reloads with the old list cleared.
        homeLajmeKategoriAdapter.kategoriClicked = (categoryId, categoryColor) -> {
            faqja = -1;
            id = categoryId;
            color = categoryColor;
            rv_lajme.scrollToPosition(0);
            getNewsByCategoryId(true);
        };

        // The adapter was created just above, so no clearing is requested.
        getNewsByCategoryId(false);

        bt_countries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
                builderSingle.setTitle("Filtro sipas shtetit");

                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, shtetet);

                builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                    String strName = arrayAdapter.getItem(which);
                    // The dialog acts only when the chosen code differs from the current one: it
                    // stores the code, reloads, updates the icon and then rebuilds the view.
                    if (!shteti.equals(shtetetDict.get(strName))) {
                        shteti = shtetetDict.get(strName);
                        setShteti(shteti);
                        setCountryImage(bt_countries);
                        refreshFragment();
                    }
                });

                builderSingle.setNegativeButton(
                        "Cancel",
                        (dialog, which) -> dialog.dismiss());

                builderSingle.show();
            }
        });
    }

    /**
     * Reads the stored code for each comparison; an empty or unknown code leaves the icon
     * unchanged.
     */
    void setCountryImage(ImageView img) {
        if (getShteti().equals("T")) {
            img.setImageResource(R.drawable.all_countries);
        } else if (getShteti().equals("K")) {
            img.setImageResource(R.drawable.kosovo);
        } else if (getShteti().equals("S")) {
            img.setImageResource(R.drawable.albania);
        } else if (getShteti().equals("M")) {
            img.setImageResource(R.drawable.macedonia);
        }
    }


    /**
     * Requests page "0" for the current id and country while the loader shows, then hands the
     * first object of the returned JSON array to the adapter. When setNewAdapter is true, the
     * adapter's previous news is cleared first.
     */
    private void getNewsByCategoryId(boolean setNewAdapter) {
        brilalorLoader(true);

        AnalyticsHelper.GAEvent(getContext(),"U hap LajmeFragment me cateogry Id ",  id);
        // Stays the literal "null" when no user or email can be read, because any exception from
        // the lookup is swallowed.
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception ex) {

        }
        // The request runs on the io scheduler. Everything after observeOn, including parsing and
        // the adapter updates, runs on the main thread.
        apiService.getNewsForCategory("0", id, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), email, shteti).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
            @Override
            public Observable<NewsResponse> call(ResponseBody responseBody) {
                try {
                    JSONArray jsonElements = new JSONArray(responseBody.string());
                    return Observable.just(new NewsResponse(jsonElements.optJSONObject(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure ends the stream with an error. The error handler hides the
                    // loader.
                    return Observable.error(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
            }
        }).subscribe(newsResponse -> {
            lajmeAdapter.setHeaderColor(color);
            // Cached sticky headers were drawn with the previous color and data, so they are
            // dropped before the new news is set.
            decor.clearHeaderCache();
            if (setNewAdapter) {
                lajmeAdapter.setNewsResponseToNull();
            }
            lajmeAdapter.setNewsResponse(newsResponse, false, color);
            brilalorLoader(false);
        }, throwable -> {
            throwable.printStackTrace();
            brilalorLoader(false);
            // Stays 0 for non-HTTP errors, because the cast fails and the exception is caught;
            // only a 401 sends the user to login.
            int statusCode = 0;
            try {
                statusCode = ((HttpException) throwable).code();
            } catch (Exception ex) {

            }
            if (statusCode == 401) {
                HelperFunctions.goLogin(getContext());
            }
        });
    }

    /**
     * Fetches page faqja for the current category and country. Unlike the first-page load, it
     * passes the whole JSON array to NewsResponse, and it passes true to setNewsResponse where the
     * first-page load passes false.
     */
    private void getNextNews() {
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception ex) {

        }
        apiService.getNextNews(String.valueOf(faqja), id, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), email, shteti).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
            @Override
            public Observable<NewsResponse> call(ResponseBody responseBody) {
                try {
                    JSONArray jsonElements = new JSONArray(responseBody.string());
                    return Observable.just(new NewsResponse(jsonElements, true));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A parse failure falls through to here, and the exception thrown inside flatMap
                // reaches the error handler below, which clears loading.
                throw new NullPointerException();
            }
        }).subscribe(newsResponse -> {
            // Clearing loading lets the scroll listener request the next page.
            loading = false;
            lajmeAdapter.setNewsResponse(newsResponse, true, color);
        }, throwable -> {
            throwable.printStackTrace();
            loading = false;
            int statusCode = 0;
            try {
                statusCode = ((HttpException) throwable).code();
            } catch (Exception ex) {

            }
            if (statusCode == 401) {
                HelperFunctions.goLogin(getContext());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The left menu is enabled only when the fragment was opened from the menu.
        enableLeftMenu(fromMenu);
        AnalyticsHelper.GATrack(getContext(), "LajmeFragment");
        AnalyticsHelper.GAEvent(getContext(), "LajmeFragment", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the loader in case a request is still showing it.
        brilalorLoader(false);
        return false;
    }
}
