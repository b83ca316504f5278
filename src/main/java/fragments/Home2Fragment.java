/*
 * Builds a home screen as a fragment. It inflates a layout, binds its views, shows a loader and
 * asks ApiRequests for one HomepageModel. When onHomepageCompleted reports success, the model is
 * stored in homepageModel and setupHomePage fills each section's RecyclerView and labels from it,
 * then stops the loader and the pull-to-refresh spinner. On failure it only stops them and shows
 * the error text. sets wires click handlers that open other fragments, external URLs or the login
 * screen, plus a notice whose accepted state lives in SharedPreferences. Pulling to refresh
 * repeats the same request and rebuilds every section.
 */
package fragments;

import adapters.GjproductsAdapter;
import adapters.HeadGj50Adapter;
import adapters.HeadGjMallAdapter;
import adapters.HeadLajmetAdapter;
import adapters.HeadVideosAdapter;
import adapters.HomeBusLinjatAdapter;
import adapters.HomeCelularetAdapter;
import adapters.HomeGj50Adapter;
import adapters.HomeGjBizAdapter;
import adapters.HomeGjMallAdapter;
import adapters.HomePatundshmeriAdapter;
import adapters.HomePuneAdapter;
import adapters.HomeVeturatAdapter;
import adapters.HomeVideoAdapter;
import adapters.LajmetAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ahmadrosid.svgloader.SvgLoader;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import brilalor.com.CustomFragment;
import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import model.HomepageModel;

import remote.ApiInterface;
import remote.ApiRequests;

import utils.HelperFunctions;

/**
 * Relies on inherited helpers (openFragment, enableLeftMenu and the loader toggle). It implements
 * HomePageDelegate so that the request started in getHomepage can hand back its result through
 * onHomepageCompleted.
 */
public class Home2Fragment extends CustomFragment implements ApiInterface.HomePageDelegate{

    @Bind(R.id.gjirafaproducts_recycler)
    RecyclerView gjirafaproducts_recycler;
    @Bind(R.id.home_loader)
    AVLoadingIndicatorView home_loader;

    @Bind(R.id.headLajmet_recycler)
    RecyclerView headLajmet_recycler;
    @Bind(R.id.headLajmetIndicator)
    RecyclerViewIndicator headLajmetIndicator;
    @Bind(R.id.lajmetRecycler)
    RecyclerView lajmetRecycler;

    @Bind(R.id.gjVideoHeader)
    TextView gjVideoHeader;
    @Bind(R.id.headGjvideos_recycler)
    RecyclerView headGjvideos_recycler;
    @Bind(R.id.headGjvideosIndicator)
    RecyclerViewIndicator headGjvideosIndicator;
    @Bind(R.id.gjvideosRecycler)
    RecyclerView gjvideosRecycler;

    @Bind(R.id.gj50Header)
    TextView gj50Header;
    @Bind(R.id.headGj50_recycler)
    RecyclerView headGj50_recycler;
    @Bind(R.id.headGj50Indicator)
    RecyclerViewIndicator headGj50Indicator;
    @Bind(R.id.gj50Recycler)
    RecyclerView gj50Recycler;

    @Bind(R.id.gjMallHeader)
    TextView gjMallHeader;
    @Bind(R.id.headGjmall_recycler)
    RecyclerView headGjmall_recycler;
    @Bind(R.id.headGjmallIndicator)
    RecyclerViewIndicator headGjmallIndicator;
    @Bind(R.id.gjmallRecycler)
    RecyclerView gjmallRecycler;

    @Bind(R.id.veturatRecycler)
    RecyclerView veturatRecycler;
    @Bind(R.id.celulareRecycler)
    RecyclerView celulareRecycler;
    @Bind(R.id.puneRecycler)
    RecyclerView puneRecycler;
    @Bind(R.id.patundshmeriRecycler)
    RecyclerView patundshmeriRecycler;

    @Bind(R.id.gjpikbizRecycler)
    RecyclerView gjpikbizRecycler;

    @Bind(R.id.gjBizHeader)
    TextView gjBizHeader;
    @Bind(R.id.loaderLayout)
    ConstraintLayout loaderLayout;
    @Bind(R.id.motiTxt)
    TextView motiTxt;
    @Bind(R.id.motiIcon)
    ImageView motiIcon;
    @Bind(R.id.homeLinjatRecycler)
    RecyclerView homeLinjatRecycler;
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.menu_icon)
    LinearLayout menu_icon;
    @Bind(R.id.linjatLayout)
    ConstraintLayout linjatLayout;
    @Bind(R.id.motiLayout)
    ConstraintLayout motiLayout;
    @Bind(R.id.readMore)
    Button readMore;
    @Bind(R.id.okBtn)
    Button okBtn;
    @Bind(R.id.cookieHolder)
    PercentRelativeLayout cookieHolder;

    /**
     * Null until the first successful onHomepageCompleted. Every setup method reads its section
     * from it, so none of them may run before a result arrives. A later success replaces it.
     */
    HomepageModel homepageModel;
    /**
     * Adapters are kept in fields and recreated on every load; each new one replaces the previous
     * adapter on its RecyclerView.
     */
    HeadLajmetAdapter headLajmetAdapter;
    LajmetAdapter lajmetAdapter;
    HeadGj50Adapter head50Adapter;
    HomeGj50Adapter home50Adapter;
    HeadVideosAdapter headVideosAdapter;
    HomeVideoAdapter homeVideoAdapter;
    HeadGjMallAdapter headGjMallAdapter;
    HomeGjMallAdapter homeGjMallAdapter;
    HomeGjBizAdapter homeGjBizAdapter;
    HomeBusLinjatAdapter homeBusLinjatAdapter;
    HomeVeturatAdapter homeVeturatAdapter;
    HomeCelularetAdapter homeCelularetAdapter;
    HomePuneAdapter homePuneAdapter;
    HomePatundshmeriAdapter homePatundshmeriAdapter;
    @Bind(R.id.homeSwiperefresh)
    SwipeRefreshLayout homeSwiperefresh;
    @Bind(R.id.celTxt)
    TextView celTxt;
    @Bind(R.id.veturaTxt)
    TextView veturaTxt;
    @Bind(R.id.lajmetHeader)
    TextView lajmetTitle;
    @Bind(R.id.linjaTxt)
    TextView linjaTxt;
    @Bind(R.id.shpalljetTitle)
    TextView shpalljetTitle;
    @Bind(R.id.punTxt)
    TextView punTxt;
    @Bind(R.id.celulareHeader)
    LinearLayout celulareHeader;
    @Bind(R.id.patundshmeriHeader)
    LinearLayout patundshmeriHeader;
    @Bind(R.id.veturatHeader)
    LinearLayout veturatHeader;
    @Bind(R.id.puneHeader)
    LinearLayout puneHeader;
    @Bind(R.id.moreLajmeLayout)
    LinearLayout moreLajmeLayout;
    @Bind(R.id.moreLajmeTxt)
    TextView moreLajmeTxt;
    @Bind(R.id.moreVideosLayout)
    LinearLayout moreVideosLayout;
    @Bind(R.id.moreVideosTxt)
    TextView moreVideosTxt;
    @Bind(R.id.more50Layout)
    LinearLayout more50Layout;
    @Bind(R.id.more50Txt)
    TextView more50Txt;
    @Bind(R.id.moreMallLayout)
    LinearLayout moreMallLayout;
    @Bind(R.id.moreMallTxt)
    TextView moreMallTxt;
    @Bind(R.id.moreBizLayout)
    LinearLayout moreBizLayout;
    @Bind(R.id.moreBizTxt)
    TextView moreBizTxt;
    @Bind(R.id.patundTxt)
    TextView patundTxt;
    @Bind(R.id.postTxt)
    TextView postTxt;
    @Bind(R.id.postoShpallje)
    LinearLayout postoShpallje;

    /**
     * Name of the SharedPreferences file that holds the notice choice; setCookies and getCookies
     * both open it with MODE_PRIVATE.
     */
    public static final String COOKIES_PREF = "COOKIES";

    /**
     * Inflates the layout with attachToRoot false, since the fragment framework attaches the
     * returned view itself, then binds the fields and starts the first load. The loader is shown
     * before the request, so it is visible while the call runs. The view is returned before any
     * result can arrive.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home2_fragment, container, false);
        // Must come before brilalorLoader and getHomepage. Both the loader and the later callback
        // use bound views, and an unbound field would be null.
        ButterKnife.bind(this, v);
        brilalorLoader(true);
        getHomepage();
        return v;
    }

    /**
     * Runs after onCreateView, so every bound field is set by the time sets and setFonts use them.
     * It sends the same screen name and event as onResume, so a first opening records them both
     * here and there.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.GATrack(getContext(), "HomeFragment");
        AnalyticsHelper.GAEvent(getContext(), "HomeFragment", "U hap");
        sets();
        setFonts();
    }

    /**
     * Installs every click and refresh listener once per created view. It starts with checkCookie,
     * so the notice reflects the stored choice before the user can press okBtn.
     */
    void sets() {
        checkCookie();

        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page through the static parentInstance on ParentAcitivity, so that
                // instance must exist when the button is pressed.
                ParentAcitivity.parentInstance.openWebView("Politika e Privatësisë", "https://portal.example/Top/Terms#Privacy");
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true and then reads it back. SharedPreferences.apply updates the
                // in-memory values at once and writes to disk later. The checkCookie right after
                // therefore already sees true and sets cookieHolder to GONE.
                setCookies(true);
                checkCookie();
            }
        });

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchFragment with the argument "Web"; unlike the other openFragment
                // calls in this method, its last flag is true.
                openFragment(new SearchFragment("Web"), R.id.main_fragment_container, true, true, true);
            }
        });

        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openLeftMenu();
            }
        });

        linjatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new BusLinesFragment(true), R.id.main_fragment_container, true, true, false);
            }
        });

        motiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new MotiFragment(true), R.id.main_fragment_container, true, true, false);
            }
        });

        // Pull to refresh repeats the start-up steps: show the loader and issue a new request. The
        // spinner itself is stopped only in setupHomePage or in the failure branch of
        // onHomepageCompleted.
        homeSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                brilalorLoader(true);
                getHomepage();
            }
        });

        puneHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four row headers differ only in the SUBMENU_ID number placed in the
                // Search2Fragment arguments: 12 here, 7 for veturatHeader, 10 for celulareHeader
                // and 11 for patundshmeriHeader.
                Search2Fragment search2Fragment = new Search2Fragment();
                Bundle b = new Bundle();
                b.putInt("SUBMENU_ID", 12);
                search2Fragment.setArguments(b);
                openFragment(search2Fragment, R.id.main_fragment_container, true, true, false);
            }
        });

        veturatHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search2Fragment search2Fragment = new Search2Fragment();
                Bundle b = new Bundle();
                b.putInt("SUBMENU_ID", 7);
                search2Fragment.setArguments(b);
                openFragment(search2Fragment, R.id.main_fragment_container, true, true, false);
            }
        });

        celulareHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search2Fragment search2Fragment = new Search2Fragment();
                Bundle b = new Bundle();
                b.putInt("SUBMENU_ID", 10);
                search2Fragment.setArguments(b);
                openFragment(search2Fragment, R.id.main_fragment_container, true, true, false);
            }
        });

        patundshmeriHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search2Fragment search2Fragment = new Search2Fragment();
                Bundle b = new Bundle();
                b.putInt("SUBMENU_ID", 11);
                search2Fragment.setArguments(b);
                openFragment(search2Fragment, R.id.main_fragment_container, true, true, false);
            }
        });

        moreLajmeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new LajmeFragment(true, "0", 0, "#f48939"), R.id.main_fragment_container, true, true, false);
            }
        });

        postoShpallje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the host to MainActivity to ask whether a user is logged in. A logged-in
                // user goes to MenaxhoShpalljetFragment; anyone else is sent to LoginHolder with
                // isFirstTime set to true.
                boolean loggedin=((MainActivity)getActivity()).isLoggedIn();
                if(loggedin) {
                    openFragment(new MenaxhoShpalljetFragment(), R.id.main_fragment_container, true, true, false);
                }
                else{
                    Intent i=new Intent(getContext(), LoginHolder.class);
                    i.putExtra("isFirstTime", true);
                    getContext().startActivity(i);
                }
            }
        });

        more50Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pinning the intent with setPackage makes startActivity throw
                // ActivityNotFoundException when that app is absent; the catch below then drops
                // the pin and starts the same intent unrestricted. FLAG_ACTIVITY_NEW_TASK starts
                // it in its own task. The mall and biz rows repeat this pattern.
                String url = "https://shop50.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    i.setPackage(null);
                    getActivity().startActivity(i);
                }
            }
        });

        moreMallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://mall.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    i.setPackage(null);
                    getActivity().startActivity(i);
                }
            }
        });


        moreVideosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three tries in order: the video app package, then the browser package, then no
                // package. For example, on a device with only the browser, the first startActivity
                // throws and the inner try succeeds. With neither app installed, the inner catch
                // clears the package and lets the system pick a handler or ask the user.
                String url = "https://video.portal.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.brilalor.gjirafavideo");
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Video app not installed, so try Chrome, then let the user choose
                    try {
                        i.setPackage("com.android.chrome");
                        getActivity().startActivity(i);
                    } catch (Exception e) {
                        i.setPackage(null);
                        getActivity().startActivity(i);
                    }
                }
            }
        });

        moreBizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://biz.portal.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    i.setPackage(null);
                    getActivity().startActivity(i);
                }
            }
        });
    }

    /**
     * Persists the choice under the key COOKIE_STATE. apply returns at once, while commit would
     * block until the disk write finished.
     */
    public void setCookies(boolean s) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(COOKIES_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("COOKIE_STATE", s);
        editor.apply();
    }

    /**
     * Returns the stored choice, or false when nothing has been saved yet, so on a first run the
     * notice is shown. It needs an attached activity, since getActivity() supplies the
     * preferences.
     */
    public boolean getCookies() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(COOKIES_PREF, Context.MODE_PRIVATE);
        boolean cookiesSavedState = sharedPreferences.getBoolean("COOKIE_STATE", false);
        return cookiesSavedState;
    }

    /**
     * Maps the stored flag to visibility: true hides cookieHolder with GONE so it takes no space,
     * and false shows it.
     */
    public void checkCookie() {
        boolean c = getCookies();
        if (c)
            cookieHolder.setVisibility(View.GONE);
        else
            cookieHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a fresh ApiRequests on each call and registers this fragment as its delegate before
     * starting getHomeVideo, so the result reaches onHomepageCompleted. Overlapping refreshes each
     * get their own request object, and each can call back.
     */
    public void getHomepage(){
        ApiRequests apiRequests = new ApiRequests();
        apiRequests.setHomePageDelegate(this);
        apiRequests.getHomeVideo(getContext());
    }

    /**
     * On each resume the left menu is enabled again and the screen is reported to analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableLeftMenu(true);
        AnalyticsHelper.GATrack(getContext(), "HomeFragment");
        AnalyticsHelper.GAEvent(getContext(), "HomeFragment","U hap");
    }

    /**
     * Returns false on every call and does nothing else.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Builds all sections from homepageModel in a fixed order. The final two lines run only when
     * every setup call before them returns normally; setupMoti is the only one that catches its
     * own exceptions.
     */
    void setupHomePage(){
        setupBrilalorProductsRecycler();
        setupLajmet();
        setupVideos();
        setup50();
        setupMoti();
        setupMall();
        setupShpalljet();
        setupPikBiz();
        setupBusLinjat();
        brilalorLoader(false);
        homeSwiperefresh.setRefreshing(false);
    }

    /**
     * Toggles only home_loader; the loader call used in setupHomePage and the refresh spinner are
     * left as they are.
     */
    public void hideLoader() {
        home_loader.setVisibility(View.GONE);
    }

    public void showLoader() {
        home_loader.setVisibility(View.VISIBLE);
    }

    /**
     * Gives every label and section header the same font name, and HelperFunctions.setFontSettings
     * receives the activity to load it. It runs from onViewCreated, before any data arrives; the
     * headers set later by setText keep this typeface, since setText does not change it.
     */
    public void setFonts() {
        HelperFunctions.setFontSettings(getActivity(), moreLajmeTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), more50Txt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), moreMallTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), moreVideosTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), moreBizTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), veturaTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), punTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), celTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), postTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), patundTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), lajmetTitle, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), linjaTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), shpalljetTitle, "Roboto-Regular");


        HelperFunctions.setFontSettings(getActivity(), gjVideoHeader, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), gjMallHeader, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), gj50Header, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), gjBizHeader, "Roboto-Regular");
    }

    public void setupBrilalorProductsRecycler() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gjirafaproducts_recycler.setLayoutManager(mLayoutManager);
        // Horizontal strip fed from BrilalorProducts. This throws if homepageModel is still null.
        GjproductsAdapter gjproductsAdapter = new GjproductsAdapter(getActivity(), homepageModel.BrilalorProducts);
        gjirafaproducts_recycler.setAdapter(gjproductsAdapter);
    }

    /**
     * Loads Motihome.iconPath into motiIcon with SvgLoader and builds motiTxt from qyteti, a
     * comma, temperatura and the degree-Celsius sign. With qyteti A and temperatura 21 the text is
     * "A, 21 °C". Any exception, such as Motihome being null, is printed and swallowed, so the
     * later sections still load.
     */
    void setupMoti() {
        try {
            SvgLoader.pluck().with(getActivity()).load(homepageModel.Motihome.iconPath, motiIcon);
            String moti = homepageModel.Motihome.qyteti + ", " + homepageModel.Motihome.temperatura + " \u00B0C";
            motiTxt.setText(moti);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical list of Autobusahome with nested scrolling turned off, so it does not take scroll
     * gestures on its own. Unlike the news and product adapters, its adapter also receives this
     * fragment.
     */
    void setupBusLinjat() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        homeLinjatRecycler.setLayoutManager(mLayoutManager);
        homeBusLinjatAdapter = new HomeBusLinjatAdapter(getActivity(), homepageModel.Autobusahome, this);
        homeLinjatRecycler.setNestedScrollingEnabled(false);
        homeLinjatRecycler.setAdapter(homeBusLinjatAdapter);
    }


    /**
     * Sets up two lists from Lajmethome: a horizontal pager of LajmetLarge and a vertical list of
     * LajmetSmall. setupVideos, setup50 and setupMall repeat the same structure.
     */
    void setupLajmet() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headLajmet_recycler.setLayoutManager(mLayoutManager);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        // A new PagerSnapHelper is made on every load. attachToRecyclerView throws
        // IllegalStateException if the RecyclerView already has a fling listener, such as the one
        // the previous load's helper left. Clearing it first lets a refresh attach again.
        headLajmet_recycler.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(headLajmet_recycler);
        headLajmetAdapter = new HeadLajmetAdapter(getActivity(), homepageModel.Lajmethome.LajmetLarge);
        headLajmet_recycler.setAdapter(headLajmetAdapter);
        // The indicator is pointed at the pager after the adapter is set. forceUpdateItemCount
        // makes it take the new item count, which matters when a refresh changes the number of
        // large items.
        headLajmetIndicator.setRecyclerView(headLajmet_recycler);
        headLajmetIndicator.forceUpdateItemCount();


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lajmetRecycler.setLayoutManager(layoutManager);
        lajmetAdapter = new LajmetAdapter(getActivity(), homepageModel.Lajmethome.LajmetSmall);
        lajmetRecycler.setAdapter(lajmetAdapter);
        lajmetRecycler.setNestedScrollingEnabled(false);


    }

    /**
     * Same steps as setupLajmet, but both lists scroll horizontally. Html.fromHtml renders the
     * header with the part inside <b> in bold.
     */
    void setupVideos() {
        gjVideoHeader.setText(Html.fromHtml("portal<b>Video</b>"));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headGjvideos_recycler.setLayoutManager(mLayoutManager);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        headGjvideos_recycler.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(headGjvideos_recycler);
        headVideosAdapter = new HeadVideosAdapter(getActivity(), homepageModel.GjVideo.GjVideoLargeVideos);
        headGjvideos_recycler.setAdapter(headVideosAdapter);
        headGjvideosIndicator.setRecyclerView(headGjvideos_recycler);
        headGjvideosIndicator.forceUpdateItemCount();


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gjvideosRecycler.setLayoutManager(layoutManager);
        homeVideoAdapter = new HomeVideoAdapter(getActivity(), homepageModel.GjVideo.GjVideoSmallVideos);
        gjvideosRecycler.setAdapter(homeVideoAdapter);
        gjvideosRecycler.setNestedScrollingEnabled(false);

    }

    /**
     * Fills the header and two horizontal lists from Gj50, with the same snap, indicator and
     * nested-scrolling steps as setupVideos.
     */
    void setup50() {
        gj50Header.setText(Html.fromHtml("portal<b>50</b>"));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headGj50_recycler.setLayoutManager(mLayoutManager);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        headGj50_recycler.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(headGj50_recycler);
        head50Adapter = new HeadGj50Adapter(getActivity(), homepageModel.Gj50.gj50LargeProducts);
        headGj50_recycler.setAdapter(head50Adapter);
        headGj50Indicator.setRecyclerView(headGj50_recycler);
        headGj50Indicator.forceUpdateItemCount();


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gj50Recycler.setLayoutManager(layoutManager);
        home50Adapter = new HomeGj50Adapter(getActivity(), homepageModel.Gj50.gj50SmallProducts);
        gj50Recycler.setAdapter(home50Adapter);
        gj50Recycler.setNestedScrollingEnabled(false);


    }

    /**
     * Same steps as setup50, fed from the large and small product lists of GjMall.
     */
    void setupMall() {
        gjMallHeader.setText(Html.fromHtml("portal<b>MALL</b>"));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headGjmall_recycler.setLayoutManager(mLayoutManager);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        headGjmall_recycler.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(headGjmall_recycler);
        headGjMallAdapter = new HeadGjMallAdapter(getActivity(), homepageModel.GjMall.GjMallLargeProducts);
        headGjmall_recycler.setAdapter(headGjMallAdapter);
        headGjmallIndicator.setRecyclerView(headGjmall_recycler);
        headGjmallIndicator.forceUpdateItemCount();


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gjmallRecycler.setLayoutManager(layoutManager);
        homeGjMallAdapter = new HomeGjMallAdapter(getActivity(), homepageModel.GjMall.GjMallSmallProducts);
        gjmallRecycler.setAdapter(homeGjMallAdapter);
        gjmallRecycler.setNestedScrollingEnabled(false);


    }

    /**
     * Four horizontal rows, one per model section: Veturahome, Celularehome, Punehome and
     * Patundshmerihome. Each adapter also gets this fragment. setupHomePage calls this after
     * setupMall and before setupPikBiz.
     */
    void setupShpalljet() {

        RecyclerView.LayoutManager vLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        veturatRecycler.setLayoutManager(vLayoutManager);
        homeVeturatAdapter = new HomeVeturatAdapter(getActivity(), homepageModel.Veturahome.VeturahomeItems, this);
        veturatRecycler.setAdapter(homeVeturatAdapter);
        veturatRecycler.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager cLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        celulareRecycler.setLayoutManager(cLayoutManager);
        homeCelularetAdapter = new HomeCelularetAdapter(getActivity(), homepageModel.Celularehome.CelularehomeItems, this);
        celulareRecycler.setAdapter(homeCelularetAdapter);
        celulareRecycler.setNestedScrollingEnabled(false);


        RecyclerView.LayoutManager pLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        puneRecycler.setLayoutManager(pLayoutManager);
        puneRecycler.setNestedScrollingEnabled(false);

        homePuneAdapter = new HomePuneAdapter(getActivity(), homepageModel.Punehome.PunehomeItems, this);
        puneRecycler.setAdapter(homePuneAdapter);


        RecyclerView.LayoutManager xLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        patundshmeriRecycler.setLayoutManager(xLayoutManager);
        homePatundshmeriAdapter = new HomePatundshmeriAdapter(getActivity(), homepageModel.Patundshmerihome.PatundshmerihomeItems, this);
        patundshmeriRecycler.setLayoutManager(xLayoutManager);
        patundshmeriRecycler.setAdapter(homePatundshmeriAdapter);
        patundshmeriRecycler.setNestedScrollingEnabled(false);


    }

    /**
     * Only a small horizontal list here, with no pager, snap helper or indicator, unlike the other
     * sections with a header.
     */
    void setupPikBiz(){
        gjBizHeader.setText(Html.fromHtml("portal<b>PIKBIZ</b>"));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gjpikbizRecycler.setLayoutManager(layoutManager);
        homeGjBizAdapter = new HomeGjBizAdapter(getActivity(), homepageModel.GjPbiz.GjPbizSmallProducts);
        gjpikbizRecycler.setAdapter(homeGjBizAdapter);
        gjpikbizRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Callback for the request from getHomepage. On success the new model replaces the old one
     * before setupHomePage reads it. On failure the old model and lists stay on screen, and only
     * the loader and spinner are stopped.
     */
    @Override
    public void onHomepageCompleted(boolean status, HomepageModel homepageModel, String error) {
        if(status){
            this.homepageModel = homepageModel;
            setupHomePage();
        } else {
            brilalorLoader(false);
            homeSwiperefresh.setRefreshing(false);
            // The toast is skipped when the fragment is no longer attached, since getContext()
            // then returns null.
            if (getContext() != null) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
