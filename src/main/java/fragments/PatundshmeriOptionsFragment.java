/*
 * Shows one list of filter options, with the title and the adapter filter set to currentOption.
 * When currentOption is "Rajoni" in any case, it loads regions for llojiSelektuar from a fixed
 * path. Otherwise it loads the whole filter set and picks the array that matches currentOption.
 * Both requests run on an IO thread, then on the main thread they hide the loader and hand the
 * chosen array to currentArray and the adapter. Both strings are saved and restored, so a
 * recreated fragment repeats the same request.
 */
package fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.AnalyticsHelper;
import api.ServiceFactory;

import brilalor.com.Brilalor;

import java.io.IOException;

import javax.inject.Inject;

import model.EstateProperties;
import model.FiltersModel;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Constructors that take arguments are used, so a fragment the system recreates gets only the
 * no-argument constructor and takes currentOption back from its saved state.
 */
@SuppressLint("ValidFragment")
public class PatundshmeriOptionsFragment extends ModeletFragment {

    /**
     * Chooses which list is shown, and must be non-null by onViewCreated, because equalsIgnoreCase
     * is called on it there.
     */
    public String currentOption;
    static EstateProperties estateProperties;
    @Inject
    UserLogin userLogin;
    /**
     * Passed as the lloji argument of getQytetet when currentOption is Rajoni.
     */
    String llojiSelektuar;

    public PatundshmeriOptionsFragment() {
    }

    public PatundshmeriOptionsFragment(String currentOption) {
        this.currentOption = currentOption;
    }

    public PatundshmeriOptionsFragment(String currentOption, String llojiSelektuar) {
        this.currentOption = currentOption;
        this.llojiSelektuar = llojiSelektuar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each field is restored only if the constructor left it null.
        if (llojiSelektuar == null && savedInstanceState != null) {
            llojiSelektuar = savedInstanceState.getString("llojiSelektuar");
        }
        if (currentOption == null && savedInstanceState != null) {
            currentOption = savedInstanceState.getString("currentOption");
        }

        AnalyticsHelper.GATrack(getContext(), "PatundshmeriOptionsFragment");
        AnalyticsHelper.GAEvent(getContext(), "PatundshmeriOptionsFragment", "U hap");

        // inject here if the dependencies have not been injected yet
        if (userLogin == null) {
            ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        }

        // Set before getFilters runs, because the FiltersModel built there reads this static
        // value.
        ShpalljetFragment.CURRENT_TYPE = "Patundshmeri";
        tvTitle.setText(currentOption);
        adapter.setCurrentFilter(currentOption);

        showBrilalorLoader();

        // The check ignores case, so "rajoni" also loads regions; every other option goes to
        // getFilters.
        if (!currentOption.equalsIgnoreCase("Rajoni")) {
            getFilters();
        } else {
            getQytetet("PostVetura/QytetetPerShtet", llojiSelektuar);
        }
    }

    /**
     * Hides the loader before parsing, so a parse failure only prints its trace and leaves the
     * list as it was.
     */
    public void getQytetet(String url, String lloji){
        apiService.getQytetet(url, lloji, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        hideBrilalorLoader();
                        JSONArray jsonArray = new JSONArray(responseBody.string());
                        FiltersModel filtersModel = new FiltersModel();
                        filtersModel.setRajonetArray(jsonArray);
                        // The same region array goes to both currentArray and the adapter.
                        currentArray = filtersModel.getRajonetArray();
                        adapter.setModeletArray(filtersModel.getRajonetArray());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    hideBrilalorLoader();
                    throwable.printStackTrace();
                });
    }

    private void getFilters() {
        // observeOn comes before flatMap, so the JSON parsing in call runs on the main thread.
        apiService.getFilters("Patundshmerit/GetPatundshmerit", true, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<FiltersModel>>() {
                    @Override
                    public Observable<FiltersModel> call(ResponseBody responseBody) {
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            return Observable.just(new FiltersModel(jsonArray, ShpalljetFragment.CURRENT_TYPE));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Turns a parse failure into an error, which the error handler prints
                        // after hiding the loader.
                        throw new NullPointerException();
                    }
                })
                .subscribe(filtersModel -> {
                    hideBrilalorLoader();
                    // Matches are exact and case-sensitive. An option outside these three cases
                    // leaves currentArray at its earlier value, and that value is still passed to
                    // the adapter. For example, "Shteti" shows getShtetetArray.
                    switch (currentOption) {
                        case "LlojiShpalljes":
                            currentArray = filtersModel.getLlojetShpallesArray();
                            break;
                        case "Kategorit":
                            currentArray = filtersModel.getKategoritArray();
                            break;
                        case "Shteti":
                            currentArray = filtersModel.getShtetetArray();
                            break;
                    }
                    adapter.setModeletArray(currentArray);
                }, throwable -> {
                    hideBrilalorLoader();
                    throwable.printStackTrace();
                });
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onViewCreated reads.
        outState.putString("llojiSelektuar", llojiSelektuar);
        outState.putString("currentOption", currentOption);
    }

    @Override
    public void onResume() {
        // On first display this runs after onViewCreated, so the same screen view and event are
        // logged from both methods.
        super.onResume();

        AnalyticsHelper.GATrack(getContext(), "PatundshmeriOptionsFragment");
        AnalyticsHelper.GAEvent(getContext(), "PatundshmeriOptionsFragment", "U hap");
    }
}
