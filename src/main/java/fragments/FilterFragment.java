/*
 * Shows a filter screen for the current search category: it loads filter options for
 * Search2Fragment.CURRENT_TYPE from the API, shows them through a FilterListAdapter in a
 * RecyclerView, and reports the chosen filters to a listener before leaving. onCreateView injects
 * the services, onViewCreated binds views, sets URL and then calls getFilters, whose result fills
 * the adapter. listener, URL and self are static, so all instances share the values the last one
 * set.
 */
package fragments;

import adapters.FilterListAdapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.FiltersModel;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import remote.ApiInterface;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.Utils;

public class FilterFragment extends CustomFragment {
    /**
     * Static although assigned through this.listener; an instance built with the no-arg
     * constructor uses whatever listener an earlier instance stored, or null if none did.
     */
    public static ApiInterface.FilterInterface listener;
    public static FilterFragment self;
    public static String URL = "";
    HashMap<String, String> currentFilters;
    FiltersModel currentFiltersModel;
    FilterListAdapter adapter;
    LinearLayoutManager mLayoutManager;

    @Inject
    UserLogin userLogin;

    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    @Bind(R.id.filter_recyclerview)
    RecyclerView filter_recyclerview;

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
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.clearBtn)
    Button clearBtn;
    @Bind(R.id.bottomLine)
    ImageView bottomLine;

    public FilterFragment() {
    }

    /**
     * Only this constructor sets currentFilters; the no-arg constructor leaves it null, and
     * getFilters then shows the freshly fetched model.
     */
    @SuppressLint("ValidFragment")
    public FilterFragment(HashMap<String, String> currentFilters, FiltersModel currentFiltersModel, ApiInterface.FilterInterface listener) {
        this.currentFilters = currentFilters;
        this.listener = listener;
        this.currentFiltersModel = currentFiltersModel;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        // Injection happens before onViewCreated, so userLogin and apiService are set when
        // getFilters uses them.
        return inflater.inflate(R.layout.filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any field below is touched; this also wires bt_action's click
        // to applyFilter.
        ButterKnife.bind(this, view);

        AnalyticsHelper.GATrack(getContext(), "FilterFragment");
        AnalyticsHelper.GAEvent(getContext(), "FilterFragment", "U hap");

        self = this;

        brilalorLoader(true);

        adapter = new FilterListAdapter("Celulare", this);
        mLayoutManager = new LinearLayoutManager(getActivity());

        // On Lollipop and later the top padding equals the status bar height, so the header starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        filter_recyclerview.setLayoutManager(mLayoutManager);
        filter_recyclerview.setAdapter(adapter);

        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        iv_brilalor_logo.setVisibility(View.VISIBLE);
        bt_action.setVisibility(View.VISIBLE);
        bt_action.setText("FILTRO");

        // Clearing sends null for both map and model to the listener and closes the screen without
        // applying anything.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onFilterDone(null, null);
                getFragmentManager().popBackStack();
            }
        });

        // If CURRENT_TYPE matches none of the four cases, URL keeps its previous static value,
        // which is the empty string only before any instance has set it.
        switch (Search2Fragment.CURRENT_TYPE) {
            case "Pune":
                URL = "Puna/GetPunet";
                break;
            case "Celulare":
                URL = "Celulare/GetCelularet";
                break;
            case "Vetura":
                URL = "Vetura/GetVeturat";
                break;
            case "Patundshmeri":
                URL = "Patundshmerit/GetPatundshmerit";
                break;
        }

        getFilters();
    }

    @OnClick(R.id.bt_action)
    void applyFilter() {
        // The adapter's filter map must hold more than six entries before filters are sent; with
        // six or fewer an error dialog appears and the screen stays open.
        if (adapter.getFilterMap().size() > 6) {
            listener.onFilterDone(adapter.getFilterMap(), adapter.getFilterModel());
            // An exception from popping the back stack is swallowed; the listener has already
            // received the filters by then.
            try {
                getFragmentManager().popBackStack();
            } catch (Exception e) {
            }
        } else {
            showErrorDialog("Brilalor", "Për të vazhduar tutje, ju duhet të zgjedhni se paku njëren nga inputet!"
                    , "Ok", "");
        }
    }

    private void getFilters() {
        String email;

        // Any failure reading the email, including a missing user, sends the literal string "null"
        // instead.
        try {
            email = userLogin.getUser().getEmail();
        } catch (final NullPointerException e) {
            email = "null";
        } catch (final Exception e) {
            email = "null";
        }

        apiService.getFilters(URL, true, ServiceFactory.BRILALOR_KEY, email, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<FiltersModel>>() {
                    @Override
                    public Observable<FiltersModel> call(final ResponseBody responseBody) {
                        try {
                            JSONArray jsonElements = new JSONArray(responseBody.string());
                            return Observable.just(new FiltersModel(jsonElements, Search2Fragment.CURRENT_TYPE));
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }

                        throw new NullPointerException();
                    }
                })
                .subscribe(filtersModel -> {
                    // With saved filters from the constructor, the fetched model is ignored: the
                    // saved model and map are restored and the clear button shown; otherwise the
                    // fetched model fills the adapter.
                    if(currentFilters != null && currentFilters.size() > 0) {
                        clearBtn.setVisibility(View.VISIBLE);
                        adapter.setFilterModel(currentFiltersModel);
                        adapter.setFilterMap(currentFilters);
                        brilalorLoader(false);
                    } else {
                        brilalorLoader(false);
                        adapter.setFilterModel(filtersModel);
                    }

                }, throwable -> {
                    brilalorLoader(false);
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onViewCreated on first display, so the screen is recorded a
        // second time here.
        enableLeftMenu(false);

        AnalyticsHelper.GATrack(getContext(), "FilterFragment");
        AnalyticsHelper.GAEvent(getContext(), "FilterFragment", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
