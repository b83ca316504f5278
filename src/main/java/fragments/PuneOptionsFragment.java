/*
 * Shows one filter list for "Pune" listings, picked by currentOption, and fills it from the
 * server. onViewCreated restores both string fields from the saved Bundle when no constructor set
 * them, and injects userLogin if needed. It then sends "Rajoni" (in any case) to getQytetet with
 * llojiSelektuar, and every other option to getFilters. Both paths hide the loader on success and
 * on error, and put the chosen JSONArray into currentArray and the adapter.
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
 * Allows the constructors that take arguments; the values they set survive recreation only through
 * the saved Bundle.
 */
@SuppressLint("ValidFragment")
public class PuneOptionsFragment extends ModeletFragment {

    /**
     * Each picker keeps its own option; recreation through the no-arg constructor takes it back
     * from the saved state.
     */
    public String currentOption;
    /**
     * Sent to getQytetet only when currentOption is "Rajoni"; it is saved and restored the same
     * way as currentOption.
     */
    String llojiSelektuar;

    /**
     * Its email goes with every request, so it must be set before getFilters or getQytetet runs;
     * onViewCreated injects it if the injector has not.
     */
    @Inject
    UserLogin userLogin;


    public PuneOptionsFragment() {
    }

    /**
     * Sets the option; llojiSelektuar stays null, so this form only suits options
     * other than "Rajoni".
     */
    public PuneOptionsFragment(String currentOption) {
        this.currentOption = currentOption;
    }

    public PuneOptionsFragment(String currentOption, String llojiSelektuar) {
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
        // Only null fields are read back, so a value from a constructor wins over a saved one. On
        // first creation the Bundle is null and the constructor values stand.
        if (llojiSelektuar == null && savedInstanceState != null) {
            llojiSelektuar = savedInstanceState.getString("llojiSelektuar");
        }
        if (currentOption == null && savedInstanceState != null) {
            currentOption = savedInstanceState.getString("currentOption");
        }

        AnalyticsHelper.GATrack(getContext(), "PuneOptionsFragment");
        AnalyticsHelper.GAEvent(getContext(), "PuneOptionsFragment", "U hap");

        if (userLogin == null) {
            ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        }

        // getFilters passes this static value into FiltersModel, so it is set before that call.
        ShpalljetFragment.CURRENT_TYPE = "Pune";

        tvTitle.setText(currentOption);
        showBrilalorLoader();


        adapter.setCurrentFilter(currentOption);

        // currentOption must be non-null by now. This test ignores case, but the switch in
        // getFilters matches names exactly.
        if (!currentOption.equalsIgnoreCase("Rajoni")) {
            getFilters();
        } else {
            getQytetet("PostVetura/QytetetPerShtet", llojiSelektuar);
        }


    }


    public void getQytetet(String url, String lloji) {
        apiService.getQytetet(url, lloji, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // The loader is hidden before parsing, so a body that fails to parse still
                        // clears it. The exception is printed and the list keeps its contents.
                        hideBrilalorLoader();
                        JSONArray jsonElements = new JSONArray(responseBody.string());

                        FiltersModel filtersModel = new FiltersModel();
                        filtersModel.setRajonetArray(jsonElements);


                        currentArray = filtersModel.getRajonetArray();
                        adapter.setModeletArray(filtersModel.getRajonetArray());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    hideBrilalorLoader();
                });
    }

    /**
     * Because observeOn comes before flatMap, the body is read and parsed on the main thread, not
     * on the io thread.
     */
    private void getFilters() {
        apiService.getFilters("Puna/GetPunet", true, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<FiltersModel>>() {
                    @Override
                    public Observable<FiltersModel> call(ResponseBody response) {
                        try {
                            // A JSON or IO failure here falls through to the throw below.
                            JSONArray jsonElements = new JSONArray(response.string());
                            return Observable.just(new FiltersModel(jsonElements, ShpalljetFragment.CURRENT_TYPE));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A failed parse ends the stream through the error handler
                        throw new NullPointerException();
                    }
                })
                .subscribe(filtersModel -> {
                    hideBrilalorLoader();
                    // Only these three names fill the list; any other value just hides the loader.
                    switch (currentOption) {
                        case "Lloji":
                            currentArray = filtersModel.getLlojetArray();
                            adapter.setModeletArray(filtersModel.getLlojetArray());
                            break;
                        case "Kategorit":
                            currentArray = filtersModel.getKategoritArray();
                            adapter.setModeletArray(filtersModel.getKategoritArray());
                            break;
                        case "Shteti":
                            currentArray = filtersModel.getShtetetArray();
                            adapter.setModeletArray(filtersModel.getShtetetArray());
                            break;
                    }
                }, throwable -> {
                    // Network errors and the parse failure from flatMap both end here, leaving the
                    // list as it was.
                    throwable.printStackTrace();
                    hideBrilalorLoader();
                });
    }

    @Override
    public boolean handleBackPressed() {
        // Always false: this fragment has no back-press handling of its own.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same keys that onViewCreated reads back.
        outState.putString("llojiSelektuar", llojiSelektuar);
        outState.putString("currentOption", currentOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the calls in onViewCreated, so a first opening logs from both places.
        AnalyticsHelper.GATrack(getContext(), "PuneOptionsFragment");
        AnalyticsHelper.GAEvent(getContext(), "PuneOptionsFragment", "U hap");
    }
}
