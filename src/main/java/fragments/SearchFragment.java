/*
 * A search screen that, depending on a static type string, shows popular keywords as tags, fetches
 * suggestions while the user types, and loads paged results into one RecyclerView. onViewCreated
 * injects dependencies, binds views, picks the adapter and scroll listener for CURRENT_TYPE and
 * wires listeners; getKeywords then picks the suggestion endpoint and loads the tags. queryData
 * reads the text field and dispatches to one request method per type, using the shared page and
 * sort fields. Responses swap the recycler's adapter, add pages, hide the tags and clear the
 * loading flag that the scroll listeners check before asking for another page. Submitting from the
 * keyboard or a suggestion instead hands the query to Search2Fragment, and an HTTP 401 on a result
 * load sends the user to login.
 */
package fragments;

import adapters.AutoSuggestionAdapter;
import adapters.SearchedNewsAdapter;
import adapters.ShpalljetAdapter;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import callbacks.PageCountCallback;

import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import model.AutoSuggestion;
import model.CkaMendonBrilalor;
import model.ComerceArray;
import model.KeywordsResponse;
import model.SearchNews;
import model.SearchedResponse;
import model.TopShpalljet;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Klikimet;
import utils.Utils;

@SuppressLint("ValidFragment")
public class SearchFragment extends CustomFragment implements PageCountCallback {
    /**
     * Static, so the type given to the one-argument constructor is shared by every instance and
     * stays until another instance sets it. It selects the adapter, the scroll listener, the
     * keyword and suggestion endpoints and the result request for the types "Web", "Lajme",
     * "Vetura", "Celulare", "Patundshmeri" and "Pune".
     */
    public static String CURRENT_TYPE = "";
    @Bind(R.id.shpallje_recycler)
    RecyclerView shpalljeRecycler;
    @Bind(R.id.tag_group)
    TagView tagview;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prl_title_holder;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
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
    @Bind(R.id.ll_rendit_holder)
    LinearLayout ll_rendit_holder;
    @Bind(R.id.tv_sipas_rendesise)
    TextView tv_sipas_rendesise;
    @Bind(R.id.tv_sipas_dates)
    TextView tv_sipas_dates;
    @Bind(R.id.brilalor_button)
    ImageView brilalor_button;
    /**
     * Sort value sent by getSearchMap. A keyboard submit resets it to 2, and the two sort tabs set
     * it to 2 or 1 before re-querying.
     */
    int sort=2;
    /**
     * Scratch values refilled from the layout manager each time a scroll listener checks whether
     * the end of the list is near.
     */
    int totalItemCount, pastVisiblesItems, visibleItemCount;
    LinearLayoutManager mLayoutManager;
    /**
     * Zero-based index of the page to request. A new query or sort change resets it to 0, the
     * scroll listeners add one, and the adapter's page buttons move it either way. The request
     * maps send it as a decimal string.
     */
    public int page = 0;
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    @Inject
    UserLogin userLogin;
    /**
     * Handle of the latest suggestion request. Result and error handlers unsubscribe it so that a
     * suggestion response arriving late cannot replace the results list.
     */
    private Subscription getAutoSuggestions;
    /**
     * Accumulates news hits across pages in the same way as moreSearchList.
     */
    SearchNews searchNews;
    ShpalljetAdapter shpalljetAdapter;
    SearchedNewsAdapter searchedNewsAdapter;
    /**
     * Accumulates Web results across pages. Page 0 starts it from its response and each later
     * page is appended to it.
     */
    SearchedResponse moreSearchList;
    String topResults;

    public SearchFragment() {

    }

    Klikimet klikimet;
    @SuppressLint("ValidFragment")
    public SearchFragment(String currentType) {
        CURRENT_TYPE=currentType;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_fragment, container, false);
    }

    /**
     * Relative endpoint path for suggestions, set by getKeywords. It stays empty for any type that
     * getKeywords does not list.
     */
    private String autoSuggestionUrl = "";
    private boolean userScrolled = false;
    /**
     * Stops a second page request while one is in flight. The scroll listeners set it before
     * calling queryData, and the result handlers, responseForCommerce and callThrowable clear it.
     */
    private boolean loading = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inicjalizo dependencies
        ((Brilalor)getActivity().getApplication()).getComponent().inject(this);
        klikimet = new Klikimet(getActivity());


        AnalyticsHelper.GATrack(getContext(), "SearchFragment");
        AnalyticsHelper.GAEvent(getContext(), "SearchFragment","U hap");

        // Binding must come before the first use of any @Bind field below. On Lollipop and above
        // the header container is padded down by the status bar height.
        ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }
        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.VISIBLE);
        // Web gets a plain hint; any other type has its name appended in lower case, so "Vetura"
        // adds "vetura" to the hint.
        if(CURRENT_TYPE.equalsIgnoreCase("web"))
            et_search.setHint("Kërko ");
        else
            et_search.setHint("Kërko "+CURRENT_TYPE.toLowerCase());
        et_search.getBackground().setColorFilter(getResources().getColor(R.color.font_light_color), PorterDuff.Mode.SRC_IN);
        et_search.clearFocus();
        bt_action.setVisibility(View.GONE);
        bt_action.setText("Filtro");
        // The keyboard opens only if the field actually took focus.
        if (et_search.requestFocus())
            openKeyboard();
        // Runs after binding because its response adds tags to tagview, and it also sets
        // autoSuggestionUrl, which the text watcher needs as soon as the user types.
        getKeywords();
        mLayoutManager = new LinearLayoutManager(getActivity());
        shpalljeRecycler.setLayoutManager(mLayoutManager);
        // Built for every type, even news and web, so responseForCommerce and the commerce scroll
        // listener always have an adapter to compare against.
        shpalljetAdapter = new ShpalljetAdapter(CURRENT_TYPE, this, this);
        if (CURRENT_TYPE == "Lajme") {
            // The adapter gets mainQuery as it is now, which is still empty because no query has
            // run yet.
            searchedNewsAdapter = new SearchedNewsAdapter(getActivity(), true,mainQuery);
            shpalljeRecycler.setAdapter(searchedNewsAdapter);
            shpalljeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        userScrolled = true;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Loads the next page when the user scrolls down to within two items of the
                    // end. For example, with 10 items and 5 visible from position 4, 5 + 4 = 9 ≥
                    // 8, so page goes up by one and a request is sent. loading stays true until a
                    // handler clears it. The adapter check skips this while the suggestion adapter
                    // is attached, and any exception here is ignored.
                    if (dy > 0 && shpalljeRecycler.getAdapter() == searchedNewsAdapter){ //check for scroll down
                        try {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                            if (!loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount-2) {
                                loading = true;
                                page = page + 1;
                                queryData();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // The adapter's page buttons step page by one in either direction and re-run queryData
            // with the current text and sort, without going through the loading guard.
            searchedNewsAdapter.changePageButton = new SearchedNewsAdapter.changePageButtons() {
                @Override
                public void onChangePage(boolean isNextPage) {
                    if(isNextPage) page++;
                    else page--;
                    queryData();
                }
            };
        } else if (CURRENT_TYPE == "Web") {
            // Same wiring as the news branch; only the adapter's boolean argument differs, and it
            // is false here.
            searchedNewsAdapter = new SearchedNewsAdapter(getActivity(), false, mainQuery);
            shpalljeRecycler.setAdapter(searchedNewsAdapter);
            shpalljeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        userScrolled = true;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (dy > 0 && shpalljeRecycler.getAdapter() == searchedNewsAdapter){ //check for scroll down
                        try {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                            if (!loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount-2) {
                                loading = true;
                                page = page + 1;
                                queryData();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });

            searchedNewsAdapter.changePageButton = new SearchedNewsAdapter.changePageButtons() {
                @Override
                public void onChangePage(boolean isNextPage) {
                    if(isNextPage) page++;
                    else page--;
                    queryData();
                }
            };
        } else
            shpalljeRecycler.setAdapter(shpalljetAdapter);

        if (CURRENT_TYPE != "Lajme" && CURRENT_TYPE != "Web") {
            // Same near-end rule as the other listeners, applied only while shpalljetAdapter is
            // attached. This listener does not track the touch-scroll state.
            shpalljeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                    if (dy > 0 && shpalljeRecycler.getAdapter() == shpalljetAdapter){ //check for scroll down
                        try {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                            if (!loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount-2) {
                                loading = true;
                                page = page + 1;
                                queryData();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
        tagview.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // Setting the text fires the text watcher, so a tag click starts a suggestion
                // lookup, not a search.
                et_search.setText(tag.text);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the send or search IME action, or a hardware Enter key-down. It resets
                // sort and page and opens Search2Fragment instead of querying here; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sort=2;
                    page=0;
                    openSearch2(et_search.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change to non-empty text starts a new suggestion request. Clearing the
                // field hides the results and the sort bar and brings the tags back.
                if (charSequence.length() > 0) {
                    getAutoSuggestion();
                } else {
                    ll_rendit_holder.setVisibility(View.GONE);
                    shpalljeRecycler.setVisibility(View.GONE);
                    tagview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        shpalljeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag on the list closes the keyboard. Returning false lets the recycler still
                // handle the touch and scroll.
                if(event.getAction()== MotionEvent.ACTION_MOVE)
                    closeKeyboard();
                return false;
            }
        });
        // Starts with the relevance tab selected, matching the initial sort of 2.
        tv_sipas_rendesise.setSelected(true);
        tv_sipas_rendesise.setOnClickListener(onClickListener);
        tv_sipas_dates.setOnClickListener(onClickListener);
        brilalor_button.setOnClickListener(onClickListener);
    }

    /**
     * Built in a field initializer, before onViewCreated. It reads the bound views only when
     * clicked, so it must not be triggered before binding.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each sort tab marks itself selected, restarts at page 0 and re-queries. The third
            // button hands cmgjArrayList, filled from the first page of web results, to the parent
            // activity.
            if (view.getId() == R.id.tv_sipas_rendesise) {
                tv_sipas_rendesise.setSelected(true);
                tv_sipas_dates.setSelected(false);
                page=0;
                sort=2;
                queryData();
            }
            if (view.getId() == R.id.tv_sipas_dates) {
                tv_sipas_rendesise.setSelected(false);
                tv_sipas_dates.setSelected(true);
                page=0;
                sort=1;
                queryData();

            }
            if (view.getId() == R.id.brilalor_button) {
               ParentAcitivity.parentInstance.openCkaMendonBrilalor(cmgjArrayList);
            }

        }
    };

    void openSearch2(String quer) {
        // Blank or whitespace-only queries do nothing. Otherwise it pops the top back-stack entry,
        // ignoring any failure, and opens Search2Fragment with the query under "QUERY".
        if (!quer.trim().equals("")) {
            HelperFunctions.hideKeyboard(getActivity());
            Search2Fragment search2Fragment = new Search2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("QUERY", quer);
            search2Fragment.setArguments(bundle);
            try {
                getFragmentManager().popBackStack();
            }catch (Exception fx){

            }
            openFragment(search2Fragment, R.id.main_fragment_container, false, true, true);
        }
    }
    void getKeywords() {
        // Web and Lajme both use the news keyword endpoint and pass their type name on. The
        // commerce types use their own endpoint with an empty type. Any other type gets no tags
        // and leaves autoSuggestionUrl empty.
        switch (CURRENT_TYPE) {
            case "Web":
                autoSuggestionUrl = "AC/WebSearchAC";
                getKeywords("Top/getTopNewsKeywords", "Web");
                break;
            case "Lajme":
                autoSuggestionUrl = "AC/NewsAC";
                getKeywords("Top/getTopNewsKeywords", "Lajme");
                break;
            case "Vetura":
                autoSuggestionUrl = "AC/VeturaAC";
                getFromTypeKeywords("Top/getTopVeturaKeywords");
                break;
            case "Celulare":
                autoSuggestionUrl = "AC/CelulareAC";
                getFromTypeKeywords("Top/getTopCelulareKeywords");
                break;
            case "Patundshmeri":
                autoSuggestionUrl = "AC/PatundshmeriAC";
                getFromTypeKeywords("Top/getTopPatundshmeriKeywords");
                break;
            case "Pune":
                autoSuggestionUrl = "AC/PunaAC";
                getFromTypeKeywords("Top/getTopPuneKeywords");
                break;

        }
    }
    /**
     * Text of the last query dispatched by queryData; createHashMapForShpalljeSearch uses it to
     * log commerce searches.
     */
    public String mainQuery = "";
    private void queryData() {
        String query = et_search.getText().toString();
        mainQuery = query;
        closeKeyboard();
        // Empty text does nothing. Only page 0 shows the loader; later pages load under the
        // visible list. Web sends the sort value under "sort" and Lajme under "order". The
        // analytics event fires for any non-empty query, including a type that matches no case.
        if (!query.equalsIgnoreCase("")) {
            switch (CURRENT_TYPE) {

                case "Web":
                    if (page == 0)
                        brilalorLoader(true);
                    getSearched(getSearchMap("sort", query));
                    break;
                case "Lajme":
                    if (page == 0)
                        brilalorLoader(true);
                    getSearchedNews(getSearchMap("order", query));
                    break;
                case "Vetura":
                    if (page == 0)
                        brilalorLoader(true);
                    getVeturat(getCommerceSearchMap(query));
                    break;
                case "Celulare":
                    if (page == 0)
                        brilalorLoader(true);
                    getCelularet(getCommerceSearchMap(query));
                    break;
                case "Patundshmeri":
                    if (page == 0)
                        brilalorLoader(true);
                    getPatundshmerit(getCommerceSearchMap(query));
                    break;
                case "Pune":
                    if (page == 0)
                        brilalorLoader(true);
                    getPunet(getCommerceSearchMap(query));
                    break;
            }
            AnalyticsHelper.GAEvent(getContext(), CURRENT_TYPE+ " search",query);
        }

    }

    private void getKeywords(String url, final String type) {
        // The email defaults to the literal string "null" when no user is logged in or the lookup
        // throws.
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        // Subscribing is delayed by 100 ms. A body that cannot be read or parsed is only logged,
        // so the tag view simply stays as it was.
        apiService
                .getKeywords(url, ServiceFactory.BRILALOR_KEY, email, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            KeywordsResponse keywordsResponse = new KeywordsResponse(new JSONArray(responseBody.string()), type);
                            tagview.addTags(keywordsResponse.getKeyWordsArray());
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        } catch (JSONException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    /**
     * Same as getKeywords, except the keyword parser always gets an empty type.
     */
    private void getFromTypeKeywords(String url) {
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        apiService
                .getKeywords(url, ServiceFactory.BRILALOR_KEY, email, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            KeywordsResponse keywordsResponse = new KeywordsResponse(new JSONArray(responseBody.string()), "");
                            tagview.addTags(keywordsResponse.getKeyWordsArray());
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        } catch (JSONException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    /**
     * The sort parameter's name varies by caller while its value is always this.sort. For example,
     * page 3 with sort 1 for news gives "page"="3" and "order"="1". The email appears under both
     * "user" and "email".
     */
    private HashMap<String, String> getSearchMap(String sort, String query) {
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("query", query);
        searchMap.put("page", String.valueOf(page));
        searchMap.put("language", "0");
        searchMap.put("pastdate", "0");
        searchMap.put(sort, String.valueOf(this.sort)); // 2 - by relevance, 1 - by date
        searchMap.put("ftype", "0");
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("mobiletype", "Android");
        searchMap.put("user", email);
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("email", email);
        return searchMap;
    }

    /**
     * Sends the page under "faqja" and carries no sort value, so the sort tabs change the request
     * only for web and news.
     */
    private HashMap<String, String> getCommerceSearchMap(String query) {
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("query", query);
        searchMap.put("faqja", String.valueOf(page));
        searchMap.put("onlyfacet", "false");
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("user", email);
        searchMap.put("mobiletype", "Android");
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("email", email);
        return searchMap;
    }

    /**
     * Replaced on each first web results page and read when the third button is clicked.
     */
    ArrayList<CkaMendonBrilalor> cmgjArrayList = new ArrayList<>();

    private void getSearched(HashMap<String, String> map) {
        apiService
                .getSearched(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<SearchedResponse>>() {
                    @Override
                    public Observable<SearchedResponse> call(ResponseBody responseBody) {
                        try {
                            // Uses the first object of the returned array. Page "0", or no earlier
                            // list, starts over; later pages append their hits, so 10 hits on page
                            // 0 plus 10 on page 1 give the adapter 20. A parse failure becomes a
                            // NullPointerException, which RxJava routes to the error handler.
                            JSONObject jso = new JSONArray(responseBody.string()).optJSONObject(0);
                            SearchedResponse tmp = new SearchedResponse(jso);
                            if(moreSearchList==null || map.get("page").equals("0")) moreSearchList =tmp;
                            else moreSearchList.searchedArrayList.addAll(tmp.searchedArrayList);
                            return Observable.just(moreSearchList);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            throw new NullPointerException();
                        }
                    }
                })
                .subscribe(new Action1<SearchedResponse>() {
                    @Override
                    public void call(SearchedResponse searchedResponse) {
                        // Page 0 refreshes cmgjArrayList and chains the top-listings request,
                        // which then updates the screen. Later pages update the screen directly,
                        // without that request.
                        if (map.get("page").equalsIgnoreCase("0")) {
                                cmgjArrayList.clear();
                                cmgjArrayList.addAll(searchedResponse.getCmgjArrayList());

                                getTopShaplljet(searchedResponse);

                        } else {
                            ll_rendit_holder.setVisibility(View.VISIBLE);
                            shpalljeRecycler.setVisibility(View.VISIBLE);
                            tagview.setVisibility(View.GONE);
                            searchedNewsAdapter.setSearchAdapter(SearchFragment.this, null, searchedResponse,null);
                            getAutoSuggestions.unsubscribe();
                            if (shpalljeRecycler.getAdapter() != searchedNewsAdapter)
                                shpalljeRecycler.setAdapter(searchedNewsAdapter);
                            brilalor_button.setVisibility(View.VISIBLE);
                            loading = false;
                            brilalorLoader(false);
                        }

                        //ruaj app=Web
                        map.put("topResults", searchedResponse.getTopResults());
                        map.put("referal", "https://portal.example/Top/Kerko?q="+map.get("query"));
                        klikimet.ruajKerkimin(map, "WebSearch");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ll_rendit_holder.setVisibility(View.GONE);
                        callThrowable(throwable);
                        // statusCode stays 0 for errors that are not HTTP errors, because the cast
                        // throws. Only 401 leads to login.
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());

                    }
                });
    }

    /**
     * Fetches top listings for the current text, then shows them with the web results it was
     * given. It scrolls to the top because this runs only for page 0. If this request fails, the
     * list is hidden even though the web results arrived.
     */
    private void getTopShaplljet(final SearchedResponse searchedResponse) {
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        HashMap<String, String> map = new HashMap<>();

        map.put("query", et_search.getText().toString());
        map.put("gjp", ServiceFactory.BRILALOR_KEY);
        map.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        map.put("email", email);
        apiService
                .getTopShpalljet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<TopShpalljet>>() {
                    @Override
                    public Observable<TopShpalljet> call(ResponseBody responseBody) {
                        try {
                            JSONObject jso = new JSONArray(responseBody.string()).optJSONObject(0);
                            return Observable.just(new TopShpalljet(jso));
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            throw new NullPointerException();
                        }
                    }
                })
                .subscribe(new Action1<TopShpalljet>() {
                    @Override
                    public void call(TopShpalljet topShpalljetResponse) {
                        ll_rendit_holder.setVisibility(View.VISIBLE);
                        shpalljeRecycler.setVisibility(View.VISIBLE);
                        tagview.setVisibility(View.GONE);
                        searchedNewsAdapter.setSearchAdapter(SearchFragment.this, null, searchedResponse,topShpalljetResponse);
                        getAutoSuggestions.unsubscribe();
                        if (shpalljeRecycler.getAdapter() != searchedNewsAdapter)
                            shpalljeRecycler.setAdapter(searchedNewsAdapter);
                        brilalor_button.setVisibility(View.VISIBLE);
                        shpalljeRecycler.scrollToPosition(0);
                        loading = false;
                        brilalorLoader(false);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ll_rendit_holder.setVisibility(View.GONE);
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());

                    }
                });
    }

    private void getSearchedNews(HashMap<String, String> map) {
        apiService
                .getSearchedNews(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<SearchNews>>() {
                    @Override
                    public Observable<SearchNews> call(ResponseBody responseBody) {
                        try {
                            // Expects a JSON object whose "hits" array holds the news. Pages add
                            // up in searchNews just as web results do in moreSearchList, but news
                            // gets no top listings and no cmgj list.
                            JSONArray jsonElements = new JSONObject(responseBody.string()).getJSONArray("hits");
                            SearchNews tmp = new SearchNews(jsonElements);
                            if(searchNews==null || map.get("page").equals("0")) searchNews =tmp;
                            else searchNews.lista.addAll(tmp.lista);
                            return Observable.just(searchNews);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            throw new NullPointerException();
                        }
                    }
                })
                .subscribe(new Action1<SearchNews>() {
                    @Override
                    public void call(SearchNews newsResponse) {
                        ll_rendit_holder.setVisibility(View.VISIBLE);
                        shpalljeRecycler.setVisibility(View.VISIBLE);
                        tagview.setVisibility(View.GONE);
                        searchedNewsAdapter.setSearchAdapter(SearchFragment.this, newsResponse, null,null);
                        getAutoSuggestions.unsubscribe();
                        if (shpalljeRecycler.getAdapter() != searchedNewsAdapter)
                            shpalljeRecycler.setAdapter(searchedNewsAdapter);
                        loading = false;
                        brilalorLoader(false);
                        //ruaj app=Lajme
                        map.put("referal", "https://portal.example/Top/kerkimel?s="+map.get("query"));
                        klikimet.ruajKerkimin(map, "NewsSearch");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ll_rendit_holder.setVisibility(View.GONE);
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());
                    }
                });
    }
    /**
     * The four commerce loaders differ only in endpoint and type name. Each success goes to
     * responseForCommerce, and their errors, unlike web and news, leave the sort bar's visibility
     * unchanged.
     */
    public void getPatundshmerit(HashMap<String, String> map) {
        apiService
                .getPatundshmerit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        responseForCommerce(responseBody, "Patundshmeri");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());
                    }
                });
    }

    public void getVeturat(HashMap<String, String> map) {
        apiService
                .getVeturat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        responseForCommerce(responseBody, "Vetura");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());
                    }
                });
    }

    public void getCelularet(HashMap<String, String> map) {
        apiService
                .getCelularet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        responseForCommerce(responseBody, "Celulare");

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());
                    }
                });
    }

    public void getPunet(HashMap<String, String> map) {
        apiService
                .getPunet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        responseForCommerce(responseBody, "Pune");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callThrowable(throwable);
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception ee) {

                        }
                        if (statusCode == 401)
                            HelperFunctions.goLogin(getContext());
                    }
                });
    }
    /**
     * Only a non-empty list replaces the adapter's items and is logged. An empty list, or a parse
     * error that is only printed, leaves the current screen as it is. loading and the loader are
     * cleared in every case because they come after the try.
     */
    void responseForCommerce(ResponseBody responseBody, String type) {
        try {
            JSONArray jsonElements = new JSONArray(responseBody.string());
            ComerceArray comerceArray = new ComerceArray(jsonElements, type);
            if (comerceArray.getComerceItems().size() > 0) {
                shpalljeRecycler.setVisibility(View.VISIBLE);
                tagview.setVisibility(View.GONE);
                shpalljetAdapter.setComerceItems(comerceArray.getComerceItems(), false);
                getAutoSuggestions.unsubscribe();
                if (shpalljeRecycler.getAdapter() != shpalljetAdapter)
                    shpalljeRecycler.setAdapter(shpalljetAdapter);
                klikimet.ruajKerkimin(createHashMapForShpalljeSearch(comerceArray,type), type);

            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        loading = false;
        brilalorLoader(false);
    }

    /**
     * Shared error path: logs the error, cancels the pending suggestion, hides the list, shows the
     * tags and clears loading so scrolling can retry.
     */
    void callThrowable(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
        getAutoSuggestions.unsubscribe();
        shpalljeRecycler.setVisibility(View.GONE);
        tagview.setVisibility(View.VISIBLE);
        loading = false;
        brilalorLoader(false);
    }

    private void getAutoSuggestion() {
        // Unlike the other requests, an unknown user is sent here as an empty string, not "null".
        String email = "";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        // The field is overwritten on each keystroke. The request uses autoSuggestionUrl and the
        // text at the time it is sent.
        getAutoSuggestions = apiService
                .getAutoSuggestion(autoSuggestionUrl, et_search.getText().toString(), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<AutoSuggestion>>() {
                    @Override
                    public Observable<AutoSuggestion> call(ResponseBody responseBody) {
                        try {
                            JSONArray jsonElements = new JSONArray(responseBody.string());
                            return Observable.just(new AutoSuggestion(jsonElements));
                        } catch (JSONException e) {
                            ThrowableExtension.printStackTrace(e);
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        throw new NullPointerException();
                    }
                })
                .subscribe(new Action1<AutoSuggestion>() {
                    @Override
                    public void call(AutoSuggestion responseBody) {
                        // The text is checked again when the response arrives, so clearing the
                        // field meanwhile discards the suggestions.
                        if(!et_search.getText().toString().equalsIgnoreCase(""))
                        {
                            if (responseBody.getAutoSuggestions().size() > 0) {
                                shpalljeRecycler.setVisibility(View.VISIBLE);
                                tagview.setVisibility(View.GONE);
                                // Swapping in a new suggestion adapter makes the scroll listeners'
                                // adapter checks fail, so no paging happens while suggestions are
                                // shown. Choosing a suggestion sets the text, which fires the
                                // watcher again, then opens Search2Fragment.
                                shpalljeRecycler.setAdapter(new AutoSuggestionAdapter(getActivity(), responseBody.getAutoSuggestions(), new AutoSuggestionAdapter.SuggestionClick() {
                                    @Override
                                    public void onSuggestionClick(String term) {
                                        et_search.setText(term);
                                        openSearch2(term);
                                    }
                                }));
                            } else {
                                shpalljeRecycler.setVisibility(View.GONE);
                                tagview.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                        shpalljeRecycler.setVisibility(View.GONE);
                        tagview.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Empty implementation of PageCountCallback.
     */
    @Override
    public void changePageCounter(String pagecounter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume turns off the left menu and logs the screen again, the same events as in
        // onViewCreated.
        enableLeftMenu(false);
        AnalyticsHelper.GATrack(getContext(), "SearchFragment");
        AnalyticsHelper.GAEvent(getContext(), "SearchFragment","U hap");
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the loader and returns false, so this fragment does not claim the back press.
        brilalorLoader(false);
        return false;
    }

    // Nisem per search per sheipalje
    public HashMap<String, String> createHashMapForShpalljeSearch(ComerceArray array, String type) {
        String email = "null";
        try
        {
            email =  userLogin.getUser().getEmail();
        }
        catch (Exception e)
        {

        }
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("query", mainQuery);
        searchMap.put("page", String.valueOf(page));
        searchMap.put("topResults", array.getTopResults());
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("mobiletype", "Android");
        searchMap.put("email", email);
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", createReferalOfShpallje(type, mainQuery));
        return searchMap;
    }
    public String createReferalOfShpallje(String type,String query) {
        String ref = "";
        // Each commerce type has its own referral path with the query appended after "q="; any
        // other type gives an empty string.
        switch (type) {

            case "Vetura":
                ref = "https://portal.example/Top/Vetura?q="+query;
                break;
            case "Celulare":
                ref = "https://portal.example/Top/Celulare?q="+query;
                break;
            case "Patundshmeri":
                ref = "https://portal.example/Top/Patundshmeri?q="+query;
                break;
            case "Pune":
                ref = "https://portal.example/Top/Pune?q="+query;
                break;
        }
        return ref;
    }
}
