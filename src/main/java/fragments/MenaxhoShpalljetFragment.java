/*
 * Shows the listings of the user whose email AppPreferences holds in a paged list and lets the
 * user delete, restore or refresh one, or switch to a panel of category buttons that open posting
 * screens. onCreateView binds the views and injects apiService and appPreferences, then
 * onViewCreated sets up the recycler and asks for page 0. getShpalljet fetches a page, parses its
 * JSON array and hands the items to the adapter. A scroll listener asks for the next page near the
 * list's end and shares the loading flag and the currentPage field with the request callbacks.
 * Delete, restore and refresh each call the server and then reload from page 0.
 */
package fragments;

import adapters.MenaxhoAdapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import javax.inject.Inject;
import javax.inject.Named;

import model.MenaxhoShpalljetResponse;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Utils;

/**
 * Represents the menaxho shpalljet page. Lists the user's posted products with the options to
 * delete, restore and refresh them. Used also to place your products.
 */
public class MenaxhoShpalljetFragment extends CustomFragment implements View.OnClickListener {
    @Inject
    @Named("image")
    ApiService apiService;
    /**
     * Supplies the user email that is sent with every request here.
     */
    @Inject
    AppPreferences appPreferences;
    /**
     * Kept as a field so the scroll listener can read the child count, item count and first
     * visible position from it.
     */
    LinearLayoutManager mLayoutManager;
    MenaxhoAdapter adapter;
    /**
     * Scratch values that the scroll listener writes on each downward scroll before its
     * end-of-list test.
     */
    int visibleItemCount;
    int totalItemCount, pastVisiblesItems;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.prl_menu_back_holder)
    PercentRelativeLayout prlMenuBackHolder;
    @Bind(R.id.iv_brilalor_logo)
    ImageView ivBrilalorLogo;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_action)
    Button btAction;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prlTitleHolder;
    @Bind(R.id.shpallje_recycler)
    RecyclerView shpalljeRecycler;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prlHolder;
    /**
     * Set in onCreateView to the newest instance and never cleared in this class.
     */
    public static MenaxhoShpalljetFragment self;
    LayoutInflater inflater;
    @Bind(R.id.switchview)
    ViewSwitcher switchView;
    @Bind(R.id.postvetura)
    Button postVetura;
    @Bind(R.id.postpatundshmeri)
    Button postPatundshmeri;
    @Bind(R.id.postcelulare)
    Button postCelulare;
    @Bind(R.id.postpune)
    Button postPune;
    @Bind(R.id.veturaimg)
    ImageView veturaImg;
    @Bind(R.id.patundshmeriimg)
    ImageView patundshmeriImg;
    @Bind(R.id.celulareimg)
    ImageView celulareImg;
    @Bind(R.id.puneimg)
    ImageView puneImg;


    /**
     * True while a next-page request is in flight. Only the scroll listener sets it, and both
     * getShpalljet callbacks clear it.
     */
    private boolean loading = false;
    private boolean fragmentIsVisible = false;

    /**
     * Last page requested, with 0 as the first page. The scroll listener raises it, a failed page
     * lowers it, and each delete, restore or refresh resets it to 0.
     */
    private int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.menaxho_shpallet_fragment, container, false);
        this.inflater = inflater;
        // Binding has to come before any view field is used. The injection that follows fills
        // apiService and appPreferences, which the first request in onViewCreated needs.
        ButterKnife.bind(this, view);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        self = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, the holder is padded at the top by the status bar height that
            // Utils reports.
            prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        AnalyticsHelper.GATrack(getContext(), "MenaxhoShpalljetFragment");
        AnalyticsHelper.GAEvent(getContext(), "MenaxhoShpalljetFragment", "U hap");

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Shpalljet e juaja");

        adapter = new MenaxhoAdapter(this, getActivity());
        // The layout manager is kept in mLayoutManager so the scroll listener can query it.
        mLayoutManager = new LinearLayoutManager(getActivity());
        shpalljeRecycler.setLayoutManager(mLayoutManager);
        shpalljeRecycler.setAdapter(adapter);


        shpalljeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can start a page load; upward and zero
                // scrolls are ignored.
                if (dy > 0) //check for scroll down
                {
                    // Any exception in the reads or the request setup is swallowed, so a failure
                    // just skips this scroll event.
                    try {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                        if (!loading) {
                            // Loads when the last visible row is within two rows of the end.
                            // Example: 20 items, first visible 12 and 6 visible gives 12 + 6 = 18
                            // >= 20 - 2, so the next page is requested.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                                System.out.println("load more ");
                                // The flag is set before the request so later scroll events cannot
                                // start a second fetch for the same page. It is cleared when
                                // getShpalljet's answer or failure arrives.
                                loading = true;
                                currentPage++;
                                getShpalljet(false, currentPage);
                                //Do pagination.. i.e. fetch new data
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // The first request passes reset true and does not set loading, so the scroll listener is
        // not held back while page 0 is pending.
        brilalorLoader(true);
        getShpalljet(true, currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the one right after onViewCreated, and sends the same two
        // events again.
        AnalyticsHelper.GATrack(getContext(), "MenaxhoShpalljetFragment");
        AnalyticsHelper.GAEvent(getContext(), "MenaxhoShpalljetFragment", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Holds only the newest page request. Each getShpalljet call overwrites it, and onDestroyView
     * unsubscribes whichever one it holds.
     */
    private Subscription shpalljetSubscription;

    /**
     * Method which is invoked to get the post shpalljet of the user
     *
     * @param reset Boolean value to indicate if the data shall be refreshed or not
     * @param currentPage Page variable to keep track of the page we are at
     */
    void getShpalljet(final boolean reset, final int currentPage) {

        // The parameter currentPage shadows the field. In the callbacks below, currentPage is the
        // page that was asked for, while this.currentPage is the field.
        String did = ServiceFactory.getDeviceId(getContext());
        // The network call runs on the io scheduler. Because observeOn comes before flatMap, the
        // body is read and parsed on the main thread.
        shpalljetSubscription = apiService.getOwnShpalljet(appPreferences.getUserEmail(), currentPage, ServiceFactory.BRILALOR_KEY, did)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<MenaxhoShpalljetResponse>>() {
                    @Override
                    public Observable<MenaxhoShpalljetResponse> call(ResponseBody responseBody) {
                        MenaxhoShpalljetResponse response = null;
                        try {
                            // The body must be a top-level JSON array. Anything else throws here
                            // and becomes an error for the failure callback below.
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            response = new MenaxhoShpalljetResponse(jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                        return Observable.just(response);
                    }
                })
                .subscribe(response -> {
                    System.out.println("response ");
                    // The flag is cleared first so that a later scroll can ask for the next page.
                    loading = false;
                    // A non-empty page goes to the adapter with reset passed through, and the add
                    // button is revealed with a click that opens the posting panel.
                    if (response.getPostedComerces().size() > 0) {
                        adapter.setComerceItems(response.getPostedComerces(), reset);
                        shtoShpalljeBtn.setVisibility(View.VISIBLE);
                        shtoShpalljeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showPostPage();
                            }
                        });
                    } else {
                        // An empty answer only acts on page 0, where it opens the posting panel
                        // directly. An empty later page leaves the list alone, but the field stays
                        // raised, so the next scroll asks for the page after it.
                        if (currentPage <= 0) {
                            showPostPage();
                        }
                    }

                    // Called after every page, whether or not the loader was shown for it.
                    brilalorLoader(false);

                }, throwable -> {
                    throwable.printStackTrace();
                    brilalorLoader(false);
                    // A failed page frees paging again and steps the page back, so the next scroll
                    // asks for it again.
                    loading = false;
                    // Example: the field is at 3 and page 3 fails, so the field becomes 2 and the
                    // next scroll asks for 3 again; a failed page 0 leaves the field at 0.
                    if (currentPage > 0) this.currentPage--;

                    // Only an HttpException carries a status. For any other throwable, such as a
                    // parse error, the cast throws, the catch swallows that, and statusCode stays
                    // 0.
                    int statusCode = 0;
                    try {
                        statusCode = ((HttpException) throwable).code();
                    } catch (Exception ec) {

                    }

                    // A 401 sends the user to login; every other failure only prints its trace.
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    /**
     * Declared here but bound like the other view fields. This CardView serves as the add button
     * and is hidden by showPostPage.
     */
    @Bind(R.id.shtoShpalljeBtn)
    CardView shtoShpalljeBtn;

    public void showPostPage() {
        // Each call moves the switcher to its next child and wraps at the end, so with its two
        // children a second call returns to the earlier view.
        switchView.showNext();

        // All eight category views share this fragment as their listener, and onClick tells them
        // apart by id; a later call registers the same listener again.
        postVetura.setOnClickListener(this);
        postPatundshmeri.setOnClickListener(this);
        postCelulare.setOnClickListener(this);
        postPune.setOnClickListener(this);

        veturaImg.setOnClickListener(this);
        patundshmeriImg.setOnClickListener(this);
        celulareImg.setOnClickListener(this);
        puneImg.setOnClickListener(this);

        shtoShpalljeBtn.setVisibility(View.GONE);
    }

    /**
     * Method to erase a product from the list of our products
     *
     * @param vertikalja Vertical where the deleted product belongs to
     * @param id ID of the product we want to delete
     */
    public void fshijShpalljen(final int vertikalja, final String id) {
        // Asks for confirmation first; nothing is sent unless the user picks the positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("A dëshironi të fshini këtë shpallje?");
        // Cancelable, so back or a tap outside closes the dialog without calling either button
        // handler.
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Po",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The loader stays on after success until the reload ends, because
                        // getShpalljet hides it in both of its callbacks.
                        brilalorLoader(true);
                        apiService.fshijShpalljen(vertikalja, appPreferences.getUserEmail(), id, 0, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(responseBody -> {
                                    // Success resets paging and reloads page 0 with reset true, so
                                    // the list is rebuilt from the server's current data.
                                    currentPage = 0;
                                    getShpalljet(true, currentPage);

                                }, throwable -> {
                                    // On failure no reload follows, so the loader is hidden here,
                                    // and a 401 sends the user to login.
                                    brilalorLoader(false);
                                    throwable.printStackTrace();

                                    int statusCode = 0;
                                    try {
                                        statusCode = ((HttpException) throwable).code();
                                    } catch (Exception ec) {

                                    }

                                    if (statusCode == 401) {
                                        HelperFunctions.goLogin(getContext());
                                    }
                                });
                        // The toast appears as soon as the request is started, before any answer
                        // arrives.
                        Toast.makeText(getContext(), "Shpallja është fshirë me sukses!", Toast.LENGTH_SHORT).show();
                    }
                });

        builder.setNegativeButton(
                "Jo",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog and hides the loader without sending any request.
                        brilalorLoader(false);
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Method which is invoked when an errased product is reverted
     *
     * @param vertikalja Vertical where the product belongs to
     * @param id ID of the product we want to revert from the errasing process
     */
    public void riktheShpalljen(final int vertikalja, final String id) {
        // Uses the same confirm-then-call flow as fshijShpalljen, but with the restore endpoint;
        // on success the list reloads from page 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("A dëshironië të riktheni këtë shpallje?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Po",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        brilalorLoader(true);
                        apiService.riktheShpalljen(vertikalja, appPreferences.getUserEmail(), id, 0, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(responseBody -> {
                                    currentPage = 0;
                                    getShpalljet(true, currentPage);

                                }, throwable -> {
                                    brilalorLoader(false);
                                    throwable.printStackTrace();

                                    int statusCode = 0;
                                    try {
                                        statusCode = ((HttpException) throwable).code();
                                    } catch (Exception ec) {

                                    }

                                    if (statusCode == 401) {
                                        HelperFunctions.goLogin(getContext());
                                    }
                                });
                        // As with deletion, the toast appears once the request is sent, not when
                        // it succeeds.
                        Toast.makeText(getContext(), "Shpallja është rikthyer me sukses!", Toast.LENGTH_SHORT).show();
                    }
                });

        builder.setNegativeButton(
                "Jo",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        brilalorLoader(false);
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Method which refreshes the selected product and reloads the list
     *
     * @param vertikalja Vertical where the product belongs to
     * @param id ID of the product we want to refresh
     */
    public void rifreskoShpalljen(final int vertikalja, final String id) {
        // Unlike delete and restore, refresh asks for no confirmation: the loader shows and the
        // request goes out at once.
        brilalorLoader(true);
        apiService.rifreskoShpalljen(vertikalja, appPreferences.getUserEmail(), id, 0, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // Success reloads from page 0 like the other actions; failure hides the loader
                    // and sends a 401 to login.
                    currentPage = 0;
                    getShpalljet(true, currentPage);

                }, throwable -> {
                    brilalorLoader(false);
                    throwable.printStackTrace();

                    int statusCode = 0;
                    try {
                        statusCode = ((HttpException) throwable).code();
                    } catch (Exception ec) {

                    }

                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears every bound view field to null, so the pending request is
        // unsubscribed first; onViewCreated asks again.
        if (shpalljetSubscription != null)
            shpalljetSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each category has a text button and an image, and both open the same posting fragment in
        // main_fragment_container; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.postvetura:
                openFragment(new PostoVeturaFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.patundshmeriimg:
                openFragment(new PostoPatundshmeriFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.celulareimg:
                openFragment(new PostoCelularFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.puneimg:
                openFragment(new PostoPuneFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.postpatundshmeri:
                openFragment(new PostoPatundshmeriFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.postcelulare:
                openFragment(new PostoCelularFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.veturaimg:
                openFragment(new PostoVeturaFragment(), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.postpune:
                openFragment(new PostoPuneFragment(), R.id.main_fragment_container, true, true, true);
                break;
            default:
        }
    }
}
