/*
 * Shows one operator's details as a list. Once the view exists, it requests the operator's info
 * for its name, parses the JSON reply into an Operator, and configureView fills a RecyclerView
 * adapter from the operator's lidhjet entries and shows the back button. The name comes from the
 * constructor or, when that is null, from saved state, and onSaveInstanceState writes it back
 * under the same key. The activity's isFromOperatorPage flag is set when loading starts and
 * cleared by goBack and onDestroyView. A 401 reply calls HelperFunctions.goLogin.
 */
package fragments;

import adapters.OperatorAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.MainActivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.Operator;
import model.UserLogin;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

/**
 * Built through the constructor that takes an operator name; the system recreates it from saved
 * state through the no-argument constructor, and onViewCreated takes the name back from that state.
 */
@SuppressLint("ValidFragment")
public class OperatorPage extends CustomFragment {
    /**
     * Lower-cased by the constructor and sent as the operatori request parameter.
     */
    public String operatorName;
    /**
     * Set from the parsed reply in getOperatorInfo and read by configureView, which empties its
     * lidhjet list after filling the adapter.
     */
    Operator operator;

    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    @Bind(R.id.operator_recycler)
    RecyclerView operatorRecycler;
    @Inject
    UserLogin userLogin;

    @Bind(R.id.iv_back)
    ImageView iv_back;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.content = inflater.inflate(R.layout.operator_fragment, container, false);
        // Binding must follow inflation and come before configureView runs, because configureView
        // uses operatorRecycler and iv_back.
        ButterKnife.bind(this, content);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);

        return this.content;
    }

    @SuppressLint("ValidFragment")
    public OperatorPage(String operatorName) {
        // A null name throws NullPointerException here, and lower-casing means a name given as
        // "ABC" is requested as "abc".
        this.operatorName = operatorName.toLowerCase();
    }

    public OperatorPage() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A name from the constructor wins, and the saved value is read only when none was set, so
        // a restored page requests the same operator.
        if (operatorName == null && savedInstanceState != null) {
            operatorName = savedInstanceState.getString("operatorName");
        }

        AnalyticsHelper.GAEvent(getContext(), "OperatorPage", "U hap");

        // The loader is turned off at the end of configureView, and also when the request or
        // parsing fails.
        brilalorLoader(true);

        ((MainActivity) getActivity()).isFromOperatorPage = true;
        getOperatorInfo(getOperatorMap(operatorName));
    }

    /*AKSIONET*/

    /**
     * <p/>
     * Operator Info Call
     */
    public void getOperatorInfo(HashMap<String, String> map) {
        // The request runs on an IO thread and both callbacks run on the main thread, so
        // configureView and the loader calls can touch views.
        apiService.getOperatorInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject json = new JSONObject(responseBody.string());
                        operator = new Operator(json).getOperator();
                        operator.lidhjet = operator.getLidhjet();
                        configureView();
                    } catch (IOException e) {
                        e.printStackTrace();
                        brilalorLoader(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        brilalorLoader(false);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    brilalorLoader(false);
                    // A non-HTTP error fails the cast, the empty catch swallows the
                    // ClassCastException and code stays 0, so only an HTTP 401 reply calls
                    // goLogin.
                    int code = 0;
                    try {
                        HttpException httpException = (HttpException) throwable;
                        code = httpException.code();
                    } catch (Exception e) {

                    }
                    if (code == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    public HashMap<String, String> getOperatorMap(String operatorName) {
        String email;

        try {
            // If reading the user's email throws, the request still goes out, with an empty email
            // value instead.
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
            email = "";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("operatori", operatorName);
        map.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        map.put("email", email);
        map.put("mobiletype", "Android");
        map.put("gjp", ServiceFactory.BRILALOR_KEY);

        return map;
    }

    public void configureView() {

        OperatorAdapter adapter = new OperatorAdapter(getContext(), operator, apiService, this);
        operatorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        int categoriesSize = operator.lidhjet.size();
        // Each entry adds a separator and then an item, so entries A and B give the adapter
        // separator A, A, separator B, B.
        for (int i = 0; i < categoriesSize; i++) {
            adapter.addSeparatorItem(operator.lidhjet.get(i));
            adapter.addItem(operator.lidhjet.get(i));
        }
        operator.lidhjet = new ArrayList<>();
        operatorRecycler.setAdapter(adapter);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        brilalorLoader(false);
    }

    /**
     * Pops the top back-stack entry and then clears the activity flag. Any exception, such as
     * getActivity returning null once detached, is swallowed, and if popBackStack throws, the flag
     * stays set.
     */
    public void goBack() {
        try {
            getActivity().getSupportFragmentManager().popBackStack();
            ((MainActivity) getActivity()).isFromOperatorPage = false;
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page whose view is gone, e.g. one restored and then replaced by home, takes no more
        // back presses.
        ((MainActivity) getActivity()).isFromOperatorPage = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("operatorName", operatorName);
    }
}
