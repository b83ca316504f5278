/*
 * Runs a search screen that shows results either as a mixed page of sections whose order comes
 * from the server reply, or as one paged, optionally filtered list for a single category. Typed
 * queries, category chips, "more" buttons and the filter screen all lead to openSubMenu,
 * searchResultQuery or getFilterData, which send requests through ApiRequests. Replies come back
 * through the SearchDelegate callbacks, which parse Gson trees and hand the items to the setup
 * methods that fill the shared containers and recycler. SUBMENU_ID, PAGE, query, filterMap and the
 * loading flag are shared by all of these paths. A new search must reset PAGE to 0, each load-more
 * raises it, and a failed later page steps it back.
 */
package fragments;

import adapters.search.Search50Adapter;
import adapters.search.SearchAllBizAdapter;
import adapters.search.SearchAllCelulareAdapter;
import adapters.search.SearchAllHoteleAdapter;
import adapters.search.SearchAllLajmetAdapter;
import adapters.search.SearchAllPuneAdapter;
import adapters.search.SearchBizAdapter;
import adapters.search.SearchBlerjetAdapter;
import adapters.search.SearchCatAdapter;
import adapters.search.SearchLajmetAdapter;
import adapters.search.SearchMallAdapter;
import adapters.search.SearchPatundshmeriAdapter;
import adapters.search.SearchShpalljaAdapter;
import adapters.search.SearchVeturatAdapter;
import adapters.search.SearchVideosAdapter;
import adapters.search.SearchWebAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import brilalor.com.CustomFragment;
import brilalor.com.MainActivity;
import brilalor.com.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import model.FiltersModel;
import model.LajmethomeModel;
import model.Search.GjBizSearchItemModel;
import model.Search.GjMallSearchItemModel;
import model.Search.SearchAllHoteleModel;
import model.Search.SearchCelulareModel;
import model.Search.SearchPatundshmeriModel;
import model.Search.SearchPuneModel;
import model.Search.SearchResultModel;
import model.Search.SearchShpalljetItem;
import model.Search.SearchVeturaModel;
import model.Search.SearchVideoModel;
import model.SubmenuModel;
import model.UserLogin;

import remote.ApiInterface;
import remote.ApiRequests;

import utils.CustomScrollView;
import utils.EndlessScrollListener;
import utils.HelperFunctions;

public class Search2Fragment extends CustomFragment implements ApiInterface.SearchDelegate {

    @Bind(R.id.backLayout)
    LinearLayout backLayout;

    @Bind(R.id.searchEditText)
    EditText searchEditText;

    @Bind(R.id.searchCategoriesRecycler)
    RecyclerView searchCategoriesRecycler;

    @Bind(R.id.noResultsLayout)
    ConstraintLayout noResultsLayout;

    @Bind(R.id.noResultsLayout2)
    ConstraintLayout noResultsLayout2;

    @Bind(R.id.queryTxt)
    TextView queryTxt;

    @Bind(R.id.text1)
    TextView text1;

    @Bind(R.id.text2)
    TextView text2;

    @Bind(R.id.text3)
    TextView text3;

    @Bind(R.id.text4)
    TextView text4;

    /**
     * Looked up by id in onViewCreated instead of being bound. allNewsLayout shows it for
     * single-category lists and hides it while the scroller is visible.
     */
    LinearLayout otherItemSearch;
    @Bind(R.id.searchScroller)
    CustomScrollView searchScroller;
    @Bind(R.id.filtoBar)
    TextView filtoBar;


    /**
     * Receives the sections of the mixed results page in the order they are set up.
     * searchContainer receives the single full-list layout instead.
     */
    LinearLayout searchAllContainer;

    /**
     * Set true by the mixed-results callback and false by every category callback and by
     * showAllViaID.
     */
    boolean isTegjitha = true;
    ApiRequests apiRequests;
    String query = null;
    /**
     * 1 selects the mixed results, and 3 selects the news list. 7, 10, 11 and 12 select the
     * filterable lists mapped to TYPE_VETURA, TYPE_CELULAR, TYPE_PATUNDSHMERI and TYPE_PUNE. Any
     * other id goes through getSearchResultsSubmenu.
     */
    int SUBMENU_ID = 1;
    /**
     * Zero-based page of the current list. New searches reset it to 0, loadMore raises it before
     * sending, and failed replies lower it again when it is above 0.
     */
    int PAGE = 0;
    /**
     * Holds the platform ANDROID_ID, or the literal "NULL" when the lookup throws.
     */
    String DEVICE_ID;
    @Inject
    UserLogin userLogin;

    /**
     * The section views below are inflated once in onViewCreated and re-added to a container each
     * time results arrive. Their adapters are replaced on every page-0 result.
     */
    RecyclerView searchShpalljetRecycler;
    SearchShpalljaAdapter searchShpalljaAdapter;
    RecyclerView searchFirstRecycler;
    SearchWebAdapter firstResultsAdapter;
    RecyclerView searchAllRecycler;
    SearchAllLajmetAdapter searchAllLajmetAdapter;
    RecyclerView gjpikbizRecycler;
    SearchBizAdapter searchBizAdapter;
    RecyclerView searchSecondRecycler;
    SearchWebAdapter secondResultsAdapter;
    RecyclerView searchLajmeRecycler;
    SearchLajmetAdapter searchLajmetAdapter;

    View search_all_layout;
    RecyclerView searchmallRecycler;
    SearchMallAdapter searchMallAdapter;
    RecyclerView search50Recycler;
    Search50Adapter search50Adapter;
    RecyclerView searchvideoRecycler;
    SearchVideosAdapter searchVideosAdapter;
    SearchVideosAdapter searchALLVideosAdapter;
    View videoLayout;
    View gjmallLayout;
    View gj50Layout;
    View searchbiz_layout;
    View searchSecondweb_layout;
    View search_shpallja_layout;
    View searchFirstweb_layout;
    LinearLayout searchContainer;
    View searchlajme_layout;
    SearchAllBizAdapter searchAllBizAdapter;
    SearchVeturatAdapter searchVeturatAdapter;
    SearchAllCelulareAdapter searchAllCelulareAdapter;
    SearchPatundshmeriAdapter searchPatundshmeriAdapter;
    SearchAllPuneAdapter searchAllPuneAdapter;
    SearchBlerjetAdapter searchAllBlerjetAdapter;
    SearchAllHoteleAdapter searchAllHoteleAdapter;
    LinearLayoutManager allLajmetLayoutManager;
    GridLayoutManager blerjetGridLayoutManager;
    LinearLayoutManager videosLayoutManager;
    LinearLayoutManager veturaLayoutManager;
    LinearLayoutManager allBizLayoutManager;
    LinearLayoutManager celularetLayoutManager;
    LinearLayoutManager patundshmeriLayoutManager;
    LinearLayoutManager punetLayoutManager;
    LinearLayoutManager hoteleLayoutManager;
    /**
     * Each holds the scroll state of one list's old layout manager. It is saved just before the
     * setup method installs a new manager and restored right after, so appending a page keeps the
     * visible position.
     */
    Parcelable allNewsPosition;
    Parcelable allVeturaPosition;
    Parcelable allCelularePosition;
    Parcelable allPatundshmeriPosition;
    Parcelable allPunePosition;
    Parcelable allHotelePosition;
    Parcelable allBlerjetPosition;
    Parcelable allVideosPosition;
    Parcelable BizPosition;

    /**
     * Static, so it is shared by every instance of the fragment. getFilterData switches on it and
     * needs it set first, because a switch on a null String throws. Only the four TYPE_ values
     * below are ever assigned.
     */
    public static String CURRENT_TYPE;
    public static final String TYPE_VETURA = "Vetura";
    public static final String TYPE_PUNE = "Pune";
    public static final String TYPE_CELULAR = "Celulare";
    public static final String TYPE_LAJME = "Lajme";
    public static final String TYPE_WEB = "Web";
    public static final String TYPE_PATUNDSHMERI = "Patundshmeri";

    /**
     * Milliseconds for each alpha step of the loader pulse. The two exit scale steps use half of
     * it, 250 ms each.
     */
    private static final int DURATION = 500;
    /**
     * The exit animation grows the loader from MIN_SCALE (1.0) to MAX_SCALE (1.275), then shrinks
     * it to MIN_SCALE / 10, which is 0.1.
     */
    private static final float MAX_SCALE = 1.275f;
    private static final float MIN_SCALE = 1.0f;
    @Bind(R.id.iv_loader)
    public ImageView iv_loader;
    @Bind(R.id.rl_loader_holder)
    public RelativeLayout rl_loader_holder;

    @Bind(R.id.loader)
    public RelativeLayout loader;

    @Bind(R.id.loadMoreLoader)
    public ProgressBar loadMoreLoader;

    @Bind(R.id.loadMoreLoader2)
    public ProgressBar loadMoreLoader2;

    /**
     * Category name from the last openSubMenu call. onSearchResultsSubmenuCompleted uses it to
     * choose how to parse the reply, and the filter reset passes it back to openSubMenu.
     */
    String CURRENT_SUBMENU;
    /**
     * Filter definition returned by the filter screen. It is handed back to that screen on the
     * next open and is dropped together with filterMap when a new query or category starts.
     */
    FiltersModel filtersModelz;

    SearchCatAdapter searchCatAdapter;
    /**
     * Public because the filter screen receives it. When it is non-empty, getSearchMap returns it
     * in place of the map it built.
     */
    public HashMap<String, String> filterMap = new HashMap<>();

    /**
     * Checked at the end of each alpha step. While true the pulse keeps alternating, and once it
     * is false the next step end starts the exit scale.
     */
    boolean animShouldContinue = true;

    /**
     * True while a first page or a next page is being requested. Both scroll triggers check it so
     * one scroll to the bottom sends a single request, and every reply callback sets it back to
     * false.
     */
    boolean loading = false;
    EndlessScrollListener endlessScrollListener;
    /**
     * Latest page-0 mixed reply. The section setup methods read their data from it, and loadMore
     * reads moreResults from it.
     */
    SearchResultModel searchResultModel;

    Gson gson = new Gson();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is left for the framework to
        // attach.
        return inflater.inflate(R.layout.search2_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is touched. Everything below, including
        // setupNestedScroll, uses those fields.
        ButterKnife.bind(this, view);

        apiRequests = new ApiRequests();
        // Registers this fragment as the receiver, so every reply to the requests below arrives in
        // the on…Completed methods of this class.
        apiRequests.setSearchDelegate(this);

        AnalyticsHelper.GATrack(getContext(), "SearchFragment");
        AnalyticsHelper.GAEvent(getContext(), "SearchFragment", "U hap");

        setupNestedScroll();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openLeftMenu();
            }
        });

        try {
            // If the content resolver lookup throws, DEVICE_ID becomes "NULL", and that string is
            // still sent as deviceid.
            DEVICE_ID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            DEVICE_ID = "NULL";
        }

        // Without arguments nothing is requested here. With them, the loader is shown first and
        // SUBMENU_ID defaults to 1. A value other than 1 opens that category via showAllViaID,
        // while 1 reads "QUERY" and searches only when that query is non-empty.
        Bundle b = getArguments();
        if(b != null) {
            showBrilalorLoader();
            try {
                SUBMENU_ID = b.getInt("SUBMENU_ID", 1);
                if(SUBMENU_ID != 1) {
                    showAllViaID();
                }
                else {
                    query = b.getString("QUERY", "");
                    searchEditText.setText(query);
                    HelperFunctions.hideKeyboard(getActivity());
                    if(query != null && !query.equals(""))
                        searchResultQuery(query);
                }
            } catch (Exception ex) {
                // An exception here only prints its trace. The loader shown above then keeps
                // pulsing until a later reply hides it.
                ex.printStackTrace();
            }
        }

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When the action comes from a hardware Enter key, actionId matches neither IME
                // action and the key event is checked instead. For IME actions event can be null,
                // so it is checked for null before use.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // A search from the keyboard starts without filters. Clearing filterMap
                    // matters because a non-empty map would replace the normal request map in
                    // getSearchMap.
                    filterMap = new HashMap<>();
                    filtersModelz = null;
                    searchResultQuery(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // These containers are not bound by ButterKnife, so they are looked up directly in the
        // inflated view.
        searchContainer = (LinearLayout)view.findViewById(R.id.searchContainer);
        otherItemSearch = (LinearLayout)view.findViewById(R.id.otherItemSearch);
        searchAllContainer = (LinearLayout)view.findViewById(R.id.searchAllContainer);

        // Each section layout is inflated once with no parent so it can be added to a container
        // later. Because a view that already has a parent cannot be added again, the containers
        // are emptied before sections are re-added.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        videoLayout = inflater.inflate(R.layout.searchvideo_layout, null);
        searchvideoRecycler = (RecyclerView)videoLayout.findViewById(R.id.searchvideoRecycler);
        LinearLayout moreVideoLayout = (LinearLayout)videoLayout.findViewById(R.id.moreVideoLayout);

        gjmallLayout = inflater.inflate(R.layout.searchmall_layout, null);
        searchmallRecycler = (RecyclerView)gjmallLayout.findViewById(R.id.searchmallRecycler);
        LinearLayout moreMallLayout = (LinearLayout)gjmallLayout.findViewById(R.id.moreMallLayout);

        gj50Layout = inflater.inflate(R.layout.search50_layout, null);
        search50Recycler = (RecyclerView)gj50Layout.findViewById(R.id.search50Recycler);
        LinearLayout more50Layout = (LinearLayout)gj50Layout.findViewById(R.id.more50Layout);

        // The same layout is inflated twice so the first and second web result lists get
        // independent views and recyclers.
        searchFirstweb_layout = inflater.inflate(R.layout.searchweb_layout, null);
        searchFirstRecycler = (RecyclerView)searchFirstweb_layout.findViewById(R.id.searchWebRecycler);
        searchSecondweb_layout = inflater.inflate(R.layout.searchweb_layout, null);
        searchSecondRecycler = (RecyclerView)searchSecondweb_layout.findViewById(R.id.searchWebRecycler);

        searchbiz_layout = inflater.inflate(R.layout.searchbiz_layout, null);
        gjpikbizRecycler = (RecyclerView)searchbiz_layout.findViewById(R.id.gjpikbizRecycler);
        LinearLayout moreBizLayout = (LinearLayout)searchbiz_layout.findViewById(R.id.moreBizLayout);

        searchlajme_layout = inflater.inflate(R.layout.searchlajme_layout, null);
        searchLajmeRecycler = (RecyclerView)searchlajme_layout.findViewById(R.id.searchLajmeRecycler);
        LinearLayout moreLajmeLayout = (LinearLayout)searchlajme_layout.findViewById(R.id.moreLajmeLayout);

        search_shpallja_layout = inflater.inflate(R.layout.search_shpallja_layout, null);
        searchShpalljetRecycler = (RecyclerView)search_shpallja_layout.findViewById(R.id.searchShpalljetRecycler);

        search_all_layout = inflater.inflate(R.layout.search_all_layout, null);
        searchAllRecycler = (RecyclerView)search_all_layout.findViewById(R.id.searchAllRecycler);

        // The "more" buttons switch to a full category list. News uses id 3 with no name,
        // businesses use 5 with "Biznese", videos use 2 with "Video", and both product strips use
        // 6 with "Blerje". The name later picks the parser in onSearchResultsSubmenuCompleted.
        moreLajmeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubMenu(3, null);
            }
        });
        moreBizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubMenu(5, "Biznese");
            }
        });
        moreVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubMenu(2, "Video");
            }
        });
        moreMallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubMenu(6, "Blerje");
            }
        });
        more50Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubMenu(6, "Blerje");
            }
        });

        filtoBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen gets the current map and model. A null map in its reply means
                // the filters were cleared, so both are reset and the current category reloads
                // through openSubMenu. Any other map is stored and the filtered list is requested
                // through getFilterData.
                openFragment(new FilterFragment(filterMap, filtersModelz, new ApiInterface.FilterInterface() {
                    @Override
                    public void onFilterDone(HashMap<String, String> map, FiltersModel filters) {
                        if(map == null) {
                            filterMap = new HashMap<>();
                            filtersModelz = null;
                            openSubMenu(SUBMENU_ID, CURRENT_SUBMENU);
                        }
                        else {
                            filterMap = map;
                            filtersModelz = filters;
                            getFilterData(true, false);
                        }
                    }
                }), R.id.main_fragment_container, true, true, true);
            }
        });
    }

    /**
     * Sends the filtered request for the list chosen by CURRENT_TYPE, starting again at page 0
     * with the old list removed. filterMap itself is modified, gaining deviceid, email and, when
     * set, the query, so later getSearchMap calls reuse those keys. Any CURRENT_TYPE outside the
     * four cases sends nothing.
     */
    void getFilterData(boolean showLoader, boolean clearList) {
        String email = "null";
        try {
            // Any failure to read the user's email, such as no logged-in user, is swallowed and
            // leaves the literal "null" to be sent.
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {

        }

        if(showLoader)
            brilalorLoader(true);
        else
            brilalorLoader(false);

        PAGE = 0;
        // Removing the shown list first matters because the reply's setup method re-adds
        // search_all_layout, and that view cannot be added while it still has a parent.
        searchContainer.removeAllViews();
        filterMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        filterMap.put("email", email);
        if(query != null)
            filterMap.put("query", query);

        switch (CURRENT_TYPE) {
            case TYPE_VETURA:
                apiRequests.getSearchVeturat(getContext(), filterMap);
                break;

            case TYPE_CELULAR:
                apiRequests.getSearchCelularet(getContext(), filterMap);
                break;

            case TYPE_PATUNDSHMERI:
                apiRequests.getSearchPatundshmeri(getContext(), filterMap);
                break;

            case TYPE_PUNE:
                apiRequests.getSearchPunet(getContext(), filterMap);
                break;
        }

    }

    @Override
    public boolean handleBackPressed() {
        // Returns false, so the back press is not consumed here; it only calls
        // brilalorLoader(false) first.
        brilalorLoader(false);
        return false;
    }

    /**
     * Switches to the scroll layout, empties both containers and shows both empty-state layouts.
     * Any exception inside is swallowed, and in that case hideBrilalorLoader may not run.
     */
    public void showNoResults() {
        allNewsLayout(true);
        try {
            HelperFunctions.setFontSettings(getActivity(), text1, "Roboto-Regular");
            HelperFunctions.setFontSettings(getActivity(), text2, "Roboto-Regular");
            HelperFunctions.setFontSettings(getActivity(), text3, "Roboto-Regular");
            HelperFunctions.setFontSettings(getActivity(), text4, "Roboto-Regular");
            HelperFunctions.setFontSettings(getActivity(), queryTxt, "Roboto-Regular");

            queryTxt.setText(Html.fromHtml("Kërkimi juaj nuk dha rezultate!"));
            // Both containers are emptied so no old section or list stays visible under the
            // empty-state layouts.
            searchContainer.removeAllViews();
            searchAllContainer.removeAllViews();

            noResultsLayout.setVisibility(View.VISIBLE);
            noResultsLayout2.setVisibility(View.VISIBLE);
            hideBrilalorLoader();
        }
        catch (Exception ex) {

        }
    }

    /**
     * Used when the screen opens with a category id other than 1 and no query. getSubmenuWithId
     * loads the category chips. For ids 7, 10, 11 and 12 the list is also requested directly with
     * a map that has no query key, for example id 7 sends faqja "0". Because query is still null,
     * onSubmenuCompleted sends no second list request, and other ids get only the chips.
     */
    void showAllViaID() {
        isTegjitha = false;
        apiRequests.getSubmenuWithId(getContext(), SUBMENU_ID);

        if(SUBMENU_ID == 7) {
            CURRENT_TYPE = TYPE_VETURA;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchVeturat(getContext(), getSearchMap(null));
        }
        else if(SUBMENU_ID == 10) {
            CURRENT_TYPE = TYPE_CELULAR;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchCelularet(getContext(), getSearchMap(null));
        }
        else if(SUBMENU_ID == 11) {
            CURRENT_TYPE = TYPE_PATUNDSHMERI;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchPatundshmeri(getContext(), getSearchMap(null));
        }
        else if(SUBMENU_ID == 12) {
            CURRENT_TYPE = TYPE_PUNE;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchPunet(getContext(), getSearchMap(null));
        }
    }

    /**
     * Starts the pulsing loader. The alpha chain keeps going until hideBrilalorLoader clears
     * animShouldContinue.
     */
    public void showBrilalorLoader() {
        animShouldContinue = true;
        loader.setVisibility(View.VISIBLE);
        increaseAlhpaAnim();
    }

    public void hideBrilalorLoader() {
        // Clearing the flag lets the alpha step that is running finish, and its listener then
        // starts scaleUpLoaderView, scaleDownLoaderView and finally hides loader. The total exit
        // time is 250 + 250 ms.
        animShouldContinue = false;

        try {
            // hideKeyboard may throw, for example when no activity is attached; that failure is
            // ignored so the loader still gets hidden.
            HelperFunctions.hideKeyboard(getActivity());
        }
        catch (Exception ex) {

        }
        brilalorLoader(false);
    }

    /**
     * Fades the icon up to full opacity over 500 ms and then hands off to decreaseAlhpaAnim, so
     * one full pulse takes 1000 ms. After hideBrilalorLoader the chain ends at the next step end
     * rather than at once.
     */
    private void increaseAlhpaAnim () {
        iv_loader.animate().alpha(1).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animShouldContinue)
                    decreaseAlhpaAnim();
                else
                    scaleUpLoaderView();
            }
        });
    }

    public void setupNestedScroll() {
        // Fires a load-more when the scroller reaches its bottom. The largest scroll offset is the
        // child's height minus the scroller's height. For example, a child of 2400 px in a 1600 px
        // scroller gives diff 800, so the trigger fires only when y is exactly 800.
        searchScroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Load more once the content child is scrolled to its bottom
                View view = scrollView.getChildAt(0);
                int diff = (view.getMeasuredHeight() - scrollView.getMeasuredHeight());

                if ( y == diff ) {
                    if(!loading) {
                        loadMore();
                        // Stopping the nested scroll and setting loading keeps further scroll
                        // events at the bottom from sending more page requests before the reply
                        // arrives.
                        searchScroller.stopNestedScroll();
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Attaches a page trigger to recyclerView for whichever manager is given, trying the linear
     * one first. Its onLoadMore ignores the listener's own page count and uses loadMore, so PAGE
     * stays the single source of the page number. Each call adds one more listener to the
     * recycler.
     */
    void setupInfiniteScroll(LinearLayoutManager linearLayoutManager, GridLayoutManager gridLayoutManager, RecyclerView recyclerView) {
        if(linearLayoutManager != null) {
            endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if(!loading) {
                        loadMore();
                        loading = true;
                    }
                }
            };
        }
        else if(gridLayoutManager != null) {
            endlessScrollListener = new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if(!loading) {
                        loadMore();
                        loading = true;
                    }
                }
            };
        }

        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Only one manager is expected. When both are passed, the linear one is restored.
     */
    void restoreScrollState(LinearLayoutManager linearLayoutManager, GridLayoutManager gridLayoutManager, Parcelable parcelable) {
        if(linearLayoutManager != null)
            linearLayoutManager.onRestoreInstanceState(parcelable);
        else if(gridLayoutManager != null)
            gridLayoutManager.onRestoreInstanceState(parcelable);
    }

    /**
     * Shows or hides both page spinners together; every reply callback hides them.
     */
    void showLoader(boolean show) {
        if(show) {
            loadMoreLoader.setVisibility(View.VISIBLE);
            loadMoreLoader2.setVisibility(View.VISIBLE);
        }
        else {
            loadMoreLoader.setVisibility(View.GONE);
            loadMoreLoader2.setVisibility(View.GONE);
        }
    }

    /**
     * Raises PAGE first so the request carries the next page; for example PAGE 0 becomes 1 and
     * getSearchMap sends faqja "1", or page "1" for news. For id 1 a request goes out only when
     * the last mixed reply set moreResults, and with no reply yet the spinner is hidden again.
     * Unlisted ids use the generic submenu request with the new PAGE.
     */
    public void loadMore() {
        PAGE++;
        showLoader(true);

        if(SUBMENU_ID == 1) {
            try {
                if(searchResultModel != null) {
                    if(searchResultModel.moreResults)
                        apiRequests.getSearchResults(getContext(), query, PAGE, DEVICE_ID);
                }
                else
                    showLoader(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if(SUBMENU_ID == 7) {
            apiRequests.getSearchVeturat(getContext(), getSearchMap(query));
        }
        else if(SUBMENU_ID == 3) {
            apiRequests.getSearchLajmet(getContext(), getSearchMap(query));
        }
        else if(SUBMENU_ID == 10) {
            apiRequests.getSearchCelularet(getContext(), getSearchMap(query));
        }
        else if(SUBMENU_ID == 11) {
            apiRequests.getSearchPatundshmeri(getContext(), getSearchMap(query));
        }
        else if(SUBMENU_ID == 12) {
            apiRequests.getSearchPunet(getContext(), getSearchMap(query));
        }
        else {
            showLoader(true);
            apiRequests.getSearchResultsSubmenu(getContext(), query, PAGE, SUBMENU_ID, DEVICE_ID);
        }
    }

    private void scaleUpLoaderView(){
        // Scales the loader holder from 1.0 to 1.275 around its centre (pivot 0.5, 0.5 of its own
        // size) in 250 ms, then starts the shrink step.
        ScaleAnimation scaleAnimation = new ScaleAnimation(MIN_SCALE, MAX_SCALE, MIN_SCALE, MAX_SCALE, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION / 2);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleDownLoaderView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loader_holder.startAnimation(scaleAnimation);
    }

    private void scaleDownLoaderView(){
        // Shrinks the holder from 1.275 to 0.1 around its centre in 250 ms. Only when this step
        // ends is the loader set to GONE.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(MAX_SCALE, MIN_SCALE / 10, MAX_SCALE, MIN_SCALE / 10, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation
                        .RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION / 2);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loader_holder.startAnimation(scaleAnimation);
    }

    private void decreaseAlhpaAnim () {
        // Fades the icon down to 0.35 over 500 ms and then either fades it up again or, once the
        // flag is cleared, starts the exit scale.
        iv_loader.animate().alpha(0.35f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animShouldContinue)
                    increaseAlhpaAnim();
                else
                    scaleUpLoaderView();
            }
        });
    }

    /**
     * Starts a new query in the current category. Setting loading keeps scroll triggers quiet
     * until the first reply arrives. Only the chip request is sent here, and the list request
     * follows in onSubmenuCompleted once the chips arrive.
     */
    void searchResultQuery(String q) {
        HelperFunctions.hideKeyboard(getActivity());
        showBrilalorLoader();

        PAGE = 0;
        loading = true;
        query = q;
        try {
            noResultsLayout.setVisibility(View.GONE);
            noResultsLayout2.setVisibility(View.GONE);
            searchContainer.removeAllViews();
            searchAllContainer.removeAllViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        apiRequests.getSubmenuWithIdAndQuery(getContext(), query, SUBMENU_ID);
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsHelper.GATrack(getContext(), "SearchFragment");
        AnalyticsHelper.GAEvent(getContext(), "SearchFragment", "U hap");
    }

    /**
     * Switches to a category, resetting the page and the empty state and clearing both containers
     * before results arrive. Chips are requested with the query when it is non-empty, and without
     * it otherwise. The list request is then chosen by id: 1 for mixed results, 3 for news, 7, 10,
     * 11 and 12 for the filterable types (which also set CURRENT_TYPE and show the filter bar),
     * and page 0 of the generic submenu for anything else.
     */
    public void openSubMenu(int submenuId, String submenuName) {
        SUBMENU_ID = submenuId;
        loading = true;
        showBrilalorLoader();
        PAGE = 0;
        noResultsLayout.setVisibility(View.GONE);
        noResultsLayout2.setVisibility(View.GONE);
        SUBMENU_ID = submenuId;
        CURRENT_SUBMENU = submenuName;

        if(query != null && !query.equals(""))
            apiRequests.getSubmenuWithIdAndQuery(getContext(), query, SUBMENU_ID);
        else
            apiRequests.getSubmenuWithId(getContext(), SUBMENU_ID);

        // The swallowed exception keeps a failed clear from stopping the requests that follow.
        try {
            searchContainer.removeAllViews();
            searchAllContainer.removeAllViews();
        } catch (Exception ex) {

        }

        if(submenuId == 1)
            apiRequests.getSearchResults(getContext(), query, PAGE, DEVICE_ID);
        else if(submenuId == 3)
            apiRequests.getSearchLajmet(getContext(), getSearchMap(query));
        else if(submenuId == 7) {
            CURRENT_TYPE = TYPE_VETURA;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchVeturat(getContext(), getSearchMap(query));
        }
        else if(submenuId == 10) {
            CURRENT_TYPE = TYPE_CELULAR;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchCelularet(getContext(), getSearchMap(query));
        }
        else if(submenuId == 11) {
            CURRENT_TYPE = TYPE_PATUNDSHMERI;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchPatundshmeri(getContext(), getSearchMap(query));
        }
        else if(submenuId == 12) {
            CURRENT_TYPE = TYPE_PUNE;
            filtoBar.setVisibility(View.VISIBLE);
            apiRequests.getSearchPunet(getContext(), getSearchMap(query));
        }
        else
            apiRequests.getSearchResultsSubmenu(getContext(), query, 0, SUBMENU_ID, DEVICE_ID);
    }

    @Override
    public void onSubmenuCompleted(boolean b, ArrayList<SubmenuModel> data, String s) {
        // On success the chips are rebuilt in a horizontal list. Tapping a chip drops filters and
        // opens that category, except id 8, which opens the bus lines screen instead.
        // brilalorLoader(false) runs on both outcomes.
        if(b) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            searchCategoriesRecycler.setLayoutManager(linearLayoutManager);

            searchCatAdapter = new SearchCatAdapter(getActivity(), data, new ApiInterface.CallBacks() {
                @Override
                public void onSubMenuClick(String submenuName, int SUBMENU_ID) {
                    filterMap = new HashMap<>();
                    filtersModelz = null;
                    if(SUBMENU_ID == 8) {
                        openFragment(new BusLinesFragment(true), R.id.main_fragment_container, false, true, false);
                    }
                    else
                        openSubMenu(SUBMENU_ID, submenuName);
                }
            });
            searchCategoriesRecycler.setAdapter(searchCatAdapter);
            // The filter bar is hidden first and shown again only for the filterable ids below.
            filtoBar.setVisibility(View.GONE);

            // For a category other than 1 the list is requested only when a query exists, so a
            // category opened without a query relies on the request sent by showAllViaID or
            // openSubMenu.
            if(SUBMENU_ID != 1) {
                if(query != null) {
                    if(SUBMENU_ID == 7) {
                        filtoBar.setVisibility(View.VISIBLE);
                        apiRequests.getSearchVeturat(getContext(), getSearchMap(query));
                    }
                    else if(SUBMENU_ID == 10) {
                        filtoBar.setVisibility(View.VISIBLE);
                        apiRequests.getSearchCelularet(getContext(), getSearchMap(query));
                    }
                    else if(SUBMENU_ID == 3)
                        apiRequests.getSearchLajmet(getContext(), getSearchMap(query));
                    else if(SUBMENU_ID == 11) {
                        filtoBar.setVisibility(View.VISIBLE);
                        apiRequests.getSearchPatundshmeri(getContext(), getSearchMap(query));
                    }
                    else if(SUBMENU_ID == 12) {
                        filtoBar.setVisibility(View.VISIBLE);
                        apiRequests.getSearchPunet(getContext(), getSearchMap(query));
                    }
                    else
                        apiRequests.getSearchResultsSubmenu(getContext(), query, 0, SUBMENU_ID, DEVICE_ID);
                }
            }
            else {
                // With id 1, a null name or "Të gjitha" means the mixed results; any other name
                // uses the generic submenu request.
                if(CURRENT_SUBMENU == null || CURRENT_SUBMENU.equals("Të gjitha"))
                    apiRequests.getSearchResults(getContext(), query, 0, DEVICE_ID);
                else
                    apiRequests.getSearchResultsSubmenu(getContext(), query, 0, SUBMENU_ID, DEVICE_ID);
            }
        }
        brilalorLoader(false);
    }

    /**
     * Builds a one-item horizontal list from shpalljetDynamic.Item1. It is called before the
     * section loop, so that item sits above every other section.
     */
    void setupShpalljen() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        searchShpalljetRecycler.setLayoutManager(linearLayoutManager);
        ArrayList<SearchShpalljetItem> shpalljet = new ArrayList<>();
        shpalljet.add(searchResultModel.shpalljetDynamic.Item1);
        searchShpalljaAdapter = new SearchShpalljaAdapter(getActivity(), shpalljet, this);
        searchShpalljetRecycler.setAdapter(searchShpalljaAdapter);
        searchShpalljetRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(search_shpallja_layout);
        System.out.println();
    }

    /**
     * Each section setup below follows the same pattern. It sets the hint, uses a new layout
     * manager and adapter over data from searchResultModel, turns off nested scrolling so the
     * outer scroller does the scrolling, and appends its layout. Because every section sets the
     * hint, the last section added decides it; with sections news then video, the hint is "Kërko
     * Video".
     */
    void setupVideo() {
        searchEditText.setHint("Kërko Video");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        searchvideoRecycler.setLayoutManager(linearLayoutManager);
        searchVideosAdapter = new SearchVideosAdapter(getActivity(), searchResultModel.orderedProductsKeys.BrilalorVideo.Videos, R.layout.searchvideo_item);
        searchvideoRecycler.setAdapter(searchVideosAdapter);
        searchvideoRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(videoLayout);
    }

    void setupMall() {
        searchEditText.setHint("Kërko produkte");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        searchmallRecycler.setLayoutManager(linearLayoutManager);
        searchMallAdapter = new SearchMallAdapter(getActivity(), searchResultModel.orderedProductsKeys.BrilalorMall.hits);
        searchmallRecycler.setAdapter(searchMallAdapter);
        searchmallRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(gjmallLayout);
    }

    void setup50() {
        searchEditText.setHint("Kërko produkte");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        search50Recycler.setLayoutManager(linearLayoutManager);
        search50Adapter = new Search50Adapter(getActivity(), searchResultModel.orderedProductsKeys.Brilalor50.hits);
        search50Recycler.setAdapter(search50Adapter);
        search50Recycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(gj50Layout);
    }

    void setupFirstResults() {
        searchEditText.setHint("Kërko gjithçka");
        // The two web result sections are vertical lists, unlike the horizontal strips of the
        // other sections.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchFirstRecycler.setLayoutManager(linearLayoutManager);
        firstResultsAdapter = new SearchWebAdapter(getActivity(), searchResultModel.orderedProductsKeys.FirstResults);
        searchFirstRecycler.setAdapter(firstResultsAdapter);
        searchFirstRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(searchFirstweb_layout);
    }

    void setupSecondResults() {
        searchEditText.setHint("Kërko gjithçka");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchSecondRecycler.setLayoutManager(linearLayoutManager);
        // Only this adapter is extended later: pages above 0 of the mixed results are appended to
        // it in onSearchResultsCompleted.
        secondResultsAdapter = new SearchWebAdapter(getActivity(), searchResultModel.orderedProductsKeys.SecondResults);
        searchSecondRecycler.setAdapter(secondResultsAdapter);
        searchSecondRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(searchSecondweb_layout);
    }

    void setupBiz() {
        searchEditText.setHint("Kërko biznese");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        gjpikbizRecycler.setLayoutManager(linearLayoutManager);
        searchBizAdapter = new SearchBizAdapter(getActivity(), searchResultModel.orderedProductsKeys.PikBiz.hits);
        gjpikbizRecycler.setAdapter(searchBizAdapter);
        gjpikbizRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(searchbiz_layout);
    }

    void setupNews() {
        searchEditText.setHint("Kërko lajme");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        searchLajmeRecycler.setLayoutManager(linearLayoutManager);
        searchLajmetAdapter = new SearchLajmetAdapter(getActivity(), searchResultModel.orderedProductsKeys.BrilalorNews.hits);
        searchLajmeRecycler.setAdapter(searchLajmetAdapter);
        searchLajmeRecycler.setNestedScrollingEnabled(false);

        searchAllContainer.addView(searchlajme_layout);
    }

    /**
     * Each full-list setup installs a new layout manager and scroll trigger on the shared
     * searchAllRecycler. On page 0 it creates the adapter and shows search_all_layout, and on
     * later pages it appends through addMore. It then restores the position the callback saved
     * from the previous manager. That save has to happen before this call, because the field is
     * replaced here.
     */
    void setupAllNews(ArrayList<LajmethomeModel.LajmetItem> news) {
        searchEditText.setHint("Kërko lajme");
        allLajmetLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(allLajmetLayoutManager);
        setupInfiniteScroll(allLajmetLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchAllLajmetAdapter = new SearchAllLajmetAdapter(getActivity(), news);
            searchAllRecycler.setAdapter(searchAllLajmetAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);

            try {
                // Emptying searchContainer first prevents adding search_all_layout while it still
                // has a parent.
                searchContainer.removeAllViews();
            } catch (Exception ex) {}
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllLajmetAdapter.addMore(news);
        }

        restoreScrollState(allLajmetLayoutManager, null, allNewsPosition);
    }

    void setupAllVideos(ArrayList<SearchVideoModel> videos) {
        searchEditText.setHint("Kërko video");
        videosLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(videosLayoutManager);
        setupInfiniteScroll(videosLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchALLVideosAdapter = new SearchVideosAdapter(getActivity(), videos, R.layout.searchallvideo_item);
            searchAllRecycler.setAdapter(searchALLVideosAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            // Unlike setupAllNews this does not empty searchContainer first. It needs openSubMenu
            // or getFilterData to have cleared it, because search_all_layout cannot be added while
            // it still has a parent.
            searchContainer.addView(search_all_layout);
        }
        else {
            searchALLVideosAdapter.addMore(videos);
        }

        restoreScrollState(videosLayoutManager, null, allVideosPosition);
    }

    void setupAllBlerjet(ArrayList<GjMallSearchItemModel> videos) {
        searchEditText.setHint("Kërko produkte");
        // Products are laid out in a two-column grid, so the grid manager is passed to the scroll
        // and restore helpers in place of a linear one.
        blerjetGridLayoutManager = new GridLayoutManager(getContext(), 2);
        searchAllRecycler.setLayoutManager(blerjetGridLayoutManager);
        setupInfiniteScroll(null, blerjetGridLayoutManager, searchAllRecycler);

        if(PAGE == 0) {
            searchAllBlerjetAdapter = new SearchBlerjetAdapter(getActivity(), videos);
            searchAllRecycler.setAdapter(searchAllBlerjetAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllBlerjetAdapter.addMore(videos);
        }

        restoreScrollState(null, blerjetGridLayoutManager, allBlerjetPosition);
    }

    /**
     * Builds the request map for category lists. News (id 3) sends the page as "page" and every
     * other id as "faqja". When filterMap has entries the built map is discarded and filterMap is
     * returned, after query and faqja are written into it. For example, loadMore at PAGE 2 under
     * filters returns filterMap with faqja "2" and the deviceid and email that getFilterData
     * stored.
     */
    private HashMap<String, String> getSearchMap(String query) {
        String email = "null";
        try {
            // A missing user or email leaves the literal "null" for both the user and email keys.
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {

        }

        HashMap<String, String> searchMap = new HashMap<>();
        if(query != null)
            searchMap.put("query", query);

        if(SUBMENU_ID == 3) {
            searchMap.put("page", ""+PAGE);
        }
        else
            searchMap.put("faqja", ""+PAGE);

        searchMap.put("onlyfacet", "false");
        searchMap.put("deviceid", DEVICE_ID);
        searchMap.put("user", email);
        searchMap.put("mobiletype", "Android");
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("email", email);

        if(filterMap.size() > 0) {
            if(query != null)
                filterMap.put("query", query);
            filterMap.put("faqja", ""+PAGE);
            searchMap = filterMap;
        }
        return searchMap;
    }

    void setupAllVeturat(ArrayList<SearchVeturaModel> veturat) {
        searchEditText.setHint("Kërko vetura");
        veturaLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(veturaLayoutManager);
        setupInfiniteScroll(veturaLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchVeturatAdapter = new SearchVeturatAdapter(getActivity(), veturat, this);
            searchAllRecycler.setAdapter(searchVeturatAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchVeturatAdapter.addMore(veturat);
        }

        restoreScrollState(veturaLayoutManager, null, allVeturaPosition);
        // The list-type setups from here on end by hiding the loader themselves, and the calling
        // callback hides it again afterwards.
        hideBrilalorLoader();
    }

    void setupAllBiz(ArrayList<GjBizSearchItemModel> bizs) {
        searchEditText.setHint("Kërko biznese");
        allBizLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(allBizLayoutManager);
        setupInfiniteScroll(allBizLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchAllBizAdapter = new SearchAllBizAdapter(getActivity(), bizs);
            searchAllRecycler.setAdapter(searchAllBizAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllBizAdapter.addMore(bizs);
        }

        restoreScrollState(allBizLayoutManager, null, BizPosition);
        hideBrilalorLoader();
    }

    void setupAllHotele(ArrayList<SearchAllHoteleModel> bizs) {
        searchEditText.setHint("Kërko hotele");
        hoteleLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(hoteleLayoutManager);
        setupInfiniteScroll(hoteleLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchAllHoteleAdapter = new SearchAllHoteleAdapter(getActivity(), bizs);
            searchAllRecycler.setAdapter(searchAllHoteleAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllHoteleAdapter.addMore(bizs);
        }

        restoreScrollState(hoteleLayoutManager, null, allHotelePosition);
        hideBrilalorLoader();
    }

    void setupAllCelularet(ArrayList<SearchCelulareModel> cels) {
        searchEditText.setHint("Kërko celularë");
        celularetLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(celularetLayoutManager);
        setupInfiniteScroll(celularetLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchAllCelulareAdapter = new SearchAllCelulareAdapter(getActivity(), cels, this);
            searchAllRecycler.setAdapter(searchAllCelulareAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllCelulareAdapter.addMore(cels);
        }

        restoreScrollState(celularetLayoutManager, null, allCelularePosition);
        hideBrilalorLoader();
    }

    void setupAllPunet(ArrayList<SearchPuneModel> list) {
        searchEditText.setHint("Kërko punë");
        punetLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(punetLayoutManager);
        setupInfiniteScroll(punetLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchAllPuneAdapter = new SearchAllPuneAdapter(getActivity(), list, this);
            searchAllRecycler.setAdapter(searchAllPuneAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            searchAllPuneAdapter.addMore(list);
        }

        restoreScrollState(punetLayoutManager, null, allPunePosition);
        hideBrilalorLoader();
    }

    void setupAllPatundshmeri(ArrayList<SearchPatundshmeriModel> list) {
        searchEditText.setHint("Kërko patundshmëri");
        patundshmeriLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchAllRecycler.setLayoutManager(patundshmeriLayoutManager);
        setupInfiniteScroll(patundshmeriLayoutManager, null, searchAllRecycler);

        if(PAGE == 0) {
            searchPatundshmeriAdapter = new SearchPatundshmeriAdapter(getActivity(), list, this);
            searchAllRecycler.setAdapter(searchPatundshmeriAdapter);
            searchAllRecycler.setNestedScrollingEnabled(false);
            searchContainer.addView(search_all_layout);
        }
        else {
            // Appending here is guarded, so a failure on a later page prints its trace and keeps
            // the list already shown.
            try {
                searchPatundshmeriAdapter.addMore(list);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        restoreScrollState(patundshmeriLayoutManager, null, allPatundshmeriPosition);
        hideBrilalorLoader();
    }

    /**
     * true shows the scroller, which holds the mixed sections and the empty state, and hides
     * otherItemSearch; false does the reverse for single-category lists.
     */
    void allNewsLayout(boolean visible) {
        if(visible) {
            searchScroller.setVisibility(View.VISIBLE);
            otherItemSearch.setVisibility(View.GONE);
        }
        else {
            searchScroller.setVisibility(View.GONE);
            otherItemSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchResultsCompleted(boolean b, SearchResultModel searchResultModel, String error) {
        isTegjitha = true;
        filtoBar.setVisibility(View.GONE);

        if(b) {
            allNewsLayout(true);
            if(searchResultModel.page == 0) {
                try {
                    noResultsLayout.setVisibility(View.GONE);
                    noResultsLayout2.setVisibility(View.GONE);
                    searchContainer.removeAllViews();
                    searchAllContainer.removeAllViews();
                } catch (Exception ex) {

                }

                this.searchResultModel = searchResultModel;

                // An empty key-value map means no sections, so the empty state is shown and the
                // method returns before the common cleanup. showNoResults hides the loader itself.
                if(searchResultModel.OrderedProductKeyValue.size() == 0) {
                    hideBrilalorLoader();
                    showNoResults();
                    return;
                }

                if(searchResultModel.shpalljetDynamic != null && searchResultModel.shpalljetDynamic.Item1 != null)
                    setupShpalljen();

                // Keys are looked up as the strings "0", "1" and so on up to size - 1, and each
                // value names the section placed at that position. For example, {"0":
                // "FirstResults", "1": "BrilalorNews"} gives the web list first and the news strip
                // below it. Names matching no case add nothing.
                for(int i=0; i<searchResultModel.OrderedProductKeyValue.size(); i++) {
                    String order = searchResultModel.OrderedProductKeyValue.get(""+i);

                    switch (order) {
                        case "BrilalorNews":
                            setupNews();
                            break;

                        case "BrilalorVideo":
                            setupVideo();
                            break;

                        case "FirstResults":
                            setupFirstResults();
                            break;

                        case "SecondResults":
                            setupSecondResults();
                            break;

                        case "BrilalorMall":
                            setupMall();
                            break;

                        case "PikBiz":
                            setupBiz();
                            break;

                        case "Brilalor50":
                            setup50();
                            break;
                    }
                }
            }
            else if(searchResultModel.page > 0) {
                try {
                    // The catch skips the append when the second web list was never set up.
                    secondResultsAdapter.addItems(searchResultModel.results);
                    secondResultsAdapter.notifyDataSetChanged();
                } catch (Exception ex) {}
            }
        } else if (PAGE > 0) {
            // A failed reply for a later page steps PAGE back, so the next scroll asks for the
            // same page again.
            PAGE--;
        }
        hideBrilalorLoader();
        showLoader(false);
        loading = false;
    }

    @Override
    public void onSearchVeturatCompleted(boolean b, JsonArray data, String error) {
        filtoBar.setVisibility(View.VISIBLE);
        isTegjitha = false;
        // SUBMENU_ID is set from the reply type, so loadMore keeps requesting this list even if
        // the reply follows a request made from another path.
        SUBMENU_ID = 7;
        if(b) {
            allNewsLayout(false);
            try {
                // Element 1 of the reply array holds the items; each object in it is mapped to a
                // SearchVeturaModel with the shared Gson instance.
                JsonArray arr = data.get(1).getAsJsonArray();
                ArrayList<SearchVeturaModel> veturat = new ArrayList<>();
                for(int i=0; i<arr.size(); i++) {
                    JsonObject obj = arr.get(i).getAsJsonObject();
                    veturat.add(gson.fromJson(obj, SearchVeturaModel.class));
                }

                // The position is saved from the current manager before setupAllVeturat replaces
                // it, then restored after the new page is shown.
                if(veturaLayoutManager != null)
                    allVeturaPosition = veturaLayoutManager.onSaveInstanceState();
                setupAllVeturat(veturat);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if(PAGE == 0) {
            // A failure on a later page leaves the list that is already shown and steps the page
            // back, so the next scroll asks for it again; only a page-0 failure switches to the
            // empty state.
            showNoResults();
        } else {
            PAGE--;
        }
        brilalorLoader(false);
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }

    @Override
    public void onSearchLajmetCompleted(boolean b, ArrayList<LajmethomeModel.LajmetItem> data, String error) {
        // Marks news as the current list so loadMore and getSearchMap use id 3 and its "page" key.
        SUBMENU_ID = 3;
        isTegjitha = false;
        filtoBar.setVisibility(View.GONE);

        if(b) {
            allNewsLayout(false);
            // Saved before setupAllNews replaces allLajmetLayoutManager, for the same reason as in
            // the other list callbacks.
            if(allLajmetLayoutManager != null)
                allNewsPosition = allLajmetLayoutManager.onSaveInstanceState();
            setupAllNews(data);
        }
        else {
            if(PAGE == 0)
                showNoResults();
            else
                PAGE--;
        }
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }

    @Override
    public void onSearchCelularetCompleted(boolean b, ArrayList<Object> data, String error) {
        SUBMENU_ID = 10;
        filtoBar.setVisibility(View.VISIBLE);
        isTegjitha = false;
        if(b) {
            allNewsLayout(false);
            ArrayList<SearchCelulareModel> list = new ArrayList<>();

            if(gson.toJsonTree(data.get(1)) != null) {
                try {
                    JsonArray arr = gson.toJsonTree(data.get(1)).getAsJsonArray();
                    for(int i=0; i<arr.size(); i++) {
                        JsonObject obj = arr.get(i).getAsJsonObject();
                        list.add(gson.fromJson(obj, SearchCelulareModel.class));
                    }

                    if(celularetLayoutManager != null)
                        allCelularePosition = celularetLayoutManager.onSaveInstanceState();
                    setupAllCelularet(list);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            if(PAGE == 0)
                showNoResults();
            else
                PAGE--;
        }
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }

    @Override
    public void onSearchPunetCompleted(boolean b, ArrayList<Object> data, String error) {
        SUBMENU_ID = 12;
        filtoBar.setVisibility(View.VISIBLE);
        isTegjitha = false;
        if(b) {
            allNewsLayout(false);
            ArrayList<SearchPuneModel> list = new ArrayList<>();

            if(gson.toJsonTree(data.get(1)) != null) {
                try {
                    JsonArray arr = gson.toJsonTree(data.get(1)).getAsJsonArray();
                    for(int i=0; i<arr.size(); i++) {
                        JsonObject obj = arr.get(i).getAsJsonObject();
                        list.add(gson.fromJson(obj, SearchPuneModel.class));
                    }

                    if(punetLayoutManager != null)
                        allPunePosition = punetLayoutManager.onSaveInstanceState();
                    setupAllPunet(list);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            if(PAGE == 0)
                showNoResults();
            else
                PAGE--;
        }
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }

    @Override
    public void onSearchPatundshmeriCompleted(boolean b, ArrayList<Object> data, String error) {
        SUBMENU_ID = 11;
        filtoBar.setVisibility(View.VISIBLE);
        isTegjitha = false;
        if(b) {
            allNewsLayout(false);
            ArrayList<SearchPatundshmeriModel> list = new ArrayList<>();

            if(gson.toJsonTree(data.get(1)) != null) {
                try {
                    JsonArray arr = gson.toJsonTree(data.get(1)).getAsJsonArray();
                    for(int i=0; i<arr.size(); i++) {
                        JsonObject obj = arr.get(i).getAsJsonObject();
                        list.add(gson.fromJson(obj, SearchPatundshmeriModel.class));
                    }

                    if(patundshmeriLayoutManager != null)
                        allPatundshmeriPosition = patundshmeriLayoutManager.onSaveInstanceState();
                    setupAllPatundshmeri(list);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            if(PAGE == 0)
                showNoResults();
            else
                PAGE--;
        }
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }

    @Override
    public void onSearchResultsSubmenuCompleted(boolean b, HashMap<String, Object> searchMap, String error) {
        isTegjitha = false;
        if(b) {
            // The reply is parsed by the name of the current submenu. "Lajme" and unknown names
            // show nothing, and a null CURRENT_SUBMENU is treated as an unknown name.
            switch (CURRENT_SUBMENU == null ? "" : CURRENT_SUBMENU) {
                case "Video":
                    allNewsLayout(false);
                    try {
                        ArrayList<SearchVideoModel> vidList = new ArrayList<>();
                        // Videos are read from the "Videos" entry, while hotels, products and
                        // businesses are read from "hits". Any exception in the video case is
                        // swallowed without a trace.
                        if(gson.toJsonTree(searchMap.get("Videos")) != null) {
                            JsonArray arr = gson.toJsonTree(searchMap.get("Videos")).getAsJsonArray();
                            for(int i=0; i<arr.size(); i++) {
                                JsonObject obj = arr.get(i).getAsJsonObject();
                                vidList.add(gson.fromJson(obj, SearchVideoModel.class));
                            }

                            if(videosLayoutManager != null)
                                allVideosPosition = videosLayoutManager.onSaveInstanceState();
                            setupAllVideos(vidList);
                        }
                    } catch (Exception ex) {
                    }
                    break;
                case "Lajme":
                    break;
                case "Hotele":
                    allNewsLayout(false);
                    ArrayList<SearchAllHoteleModel> hotelList = new ArrayList<>();
                    if(gson.toJsonTree(searchMap.get("hits")) != null) {
                        try {
                            JsonArray arr = gson.toJsonTree(searchMap.get("hits")).getAsJsonArray();
                            for(int i=0; i<arr.size(); i++) {
                                JsonObject obj = arr.get(i).getAsJsonObject();
                                hotelList.add(gson.fromJson(obj, SearchAllHoteleModel.class));
                            }

                            if(hoteleLayoutManager != null)
                                allHotelePosition = hoteleLayoutManager.onSaveInstanceState();
                            setupAllHotele(hotelList);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case "Blerje":
                    allNewsLayout(false);
                    ArrayList<GjMallSearchItemModel> blerjeList = new ArrayList<>();
                    if(gson.toJsonTree(searchMap.get("hits")) != null) {
                        try {
                            JsonArray arr = gson.toJsonTree(searchMap.get("hits")).getAsJsonArray();
                            for(int i=0; i<arr.size(); i++) {
                                JsonObject obj = arr.get(i).getAsJsonObject();
                                blerjeList.add(gson.fromJson(obj, GjMallSearchItemModel.class));
                            }

                            // The product list is a grid, so its position is saved from the grid
                            // manager rather than a linear one.
                            if(blerjetGridLayoutManager != null)
                                allBlerjetPosition = blerjetGridLayoutManager.onSaveInstanceState();
                            setupAllBlerjet(blerjeList);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case "Biznese":
                    allNewsLayout(false);
                    ArrayList<GjBizSearchItemModel> bizList = new ArrayList<>();
                    if(gson.toJsonTree(searchMap.get("hits")) != null) {
                        try {
                            JsonArray arr = gson.toJsonTree(searchMap.get("hits")).getAsJsonArray();
                            for(int i=0; i<arr.size(); i++) {
                                JsonObject obj = arr.get(i).getAsJsonObject();
                                bizList.add(gson.fromJson(obj, GjBizSearchItemModel.class));
                            }

                            if(allBizLayoutManager != null)
                                BizPosition = allBizLayoutManager.onSaveInstanceState();
                            setupAllBiz(bizList);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        else {
            // A failed first page shows the empty state, while a failed later page only steps PAGE
            // back so the same page is asked for again.
            if(PAGE == 0)
                showNoResults();
            else
                PAGE--;
        }
        loading = false;
        showLoader(false);
        hideBrilalorLoader();
    }
}
