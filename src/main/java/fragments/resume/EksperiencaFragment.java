/*
 * Shows the user's work-experience entries as editable rows, saves them back one row at a time,
 * and deletes single entries on the server. A fetch feeds setupEksperiencat, which inflates one
 * row per entry into edukimHolder. The user then edits rows, adds blank ones or removes them, and
 * getEksperiencatArray reads the rows back into string maps that uploadEksperiencat sends in order
 * before fetching again. Each row carries its server id as its view tag and each input carries its
 * map key as its tag, so reading rows back depends on those tags. Binding and injection in
 * onCreateView must finish before onViewCreated starts the first fetch.
 */
package fragments.resume;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import model.EksperiencatResponse;
import model.ExperiencateUserit;
import model.UserLogin;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

public class EksperiencaFragment extends CustomFragment {


    /**
     * The "image"-qualified binding; it serves the fetch, update and remove calls.
     */
    @Inject
    @Named("image")
    ApiService apiService;
    @Inject
    UserLogin userLogin;

    @Inject
    AppPreferences preferences;

    @Bind(R.id.page_title)
    TextView pageTitle;
    @Bind(R.id.edukim_holder)
    LinearLayout edukimHolder;
    @Bind(R.id.shto_button)
    Button shtoButton;

    /**
     * Output of getEksperiencatArray, cleared and refilled on every call, so callers always get
     * this same list object.
     */
    ArrayList<HashMap<String, String>> eksperiencat = new ArrayList<>();
    /**
     * Last fetched response. It stays null until the first fetch succeeds, and it supplies the
     * position suggestions for every row.
     */
    EksperiencatResponse eksperiencatResponse;
    /**
     * Only the fetch subscription is held, so onDestroyView can cancel it.
     */
    private Subscription eksperiencatSubscription;

    /**
     * Today's date, captured once in onViewCreated, is where every date picker opens. calendar
     * itself is overwritten by each picked date, but day, month and year are not.
     */
    private Calendar calendar;
    int day, month, year;

    /**
     * Index of the next row to upload. It advances only after a reply containing "true" and resets
     * to 0 after the last row succeeds or a request fails; a reply without "true" leaves it
     * mid-way for the next call.
     */
    int i = 0;

    /**
     * Static handle to the most recent instance whose view was created, set in onViewCreated.
     */
    public static EksperiencaFragment self;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edukimi_layout, container, false);
        // Both binding and injection happen here, before onViewCreated needs the bound views and
        // the injected apiService and preferences.
        ButterKnife.bind(this, v);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);

        AnalyticsHelper.GATrack(getContext(), "ExperiencaFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "ExperiencaFragment(Rezyme)", "U hap");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        pageTitle.setText("Eksperienca");
        shtoButton.setText("Shto eksperiencë");
        // The fetch starts before calendar is set. That order is harmless because calendar is read
        // only when a date field is clicked.
        getExperiencat();

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
    }

    /**
     * Fetches the entries for the stored email, caches the response, rebuilds the rows on the main
     * thread and hides the activity's loader. On error, the cast to HttpException sits inside a
     * try, so a non-HTTP failure leaves statusCode at 0. Only a 401 sends the user to login; other
     * errors leave the current rows untouched.
     */
    private void getExperiencat() {
        eksperiencatSubscription = apiService.getEksperiencat(preferences.getUserEmail(),
                ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(eksperiencatResponse -> {
                    this.eksperiencatResponse = eksperiencatResponse;
                    setupEksperiencat(eksperiencatResponse);
                    KrijoResumeActivity.self.hideBrilalorLoader();
                }, throwable -> {
                    throwable.printStackTrace();
                    int statusCode = 0;
                    try {
                        statusCode = ((HttpException) throwable).code();
                    } catch (Exception e) {

                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }

                });
    }

    /**
     * Replaces every row with one row per fetched entry. An empty list leaves edukimHolder empty.
     */
    private void setupEksperiencat(EksperiencatResponse eksperiencatResponse) {
        edukimHolder.removeAllViews();
        List<ExperiencateUserit> experiencat = eksperiencatResponse.getExperiencateUserit();
        for (int i = 0; i < experiencat.size(); i++) {

            View view = getActivity().getLayoutInflater().inflate(R.layout.eksperienca_layout_item, edukimHolder, false);

            AutoCompleteTextView punedhenesi = (AutoCompleteTextView) view.findViewById(R.id.punedhensi_edittext);
            punedhenesi.setAdapter(KrijoResumeActivity.punedhenesitAdapter);

            AutoCompleteTextView pozita = (AutoCompleteTextView) view.findViewById(R.id.pozita_edittext);

            // Each row gets its own adapter over the same position strings from the response.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.autocomplete_item,
                    eksperiencatResponse.getPozitatString());
            pozita.setAdapter(adapter);

            AutoCompleteTextView dataFillimit = (AutoCompleteTextView) view.findViewById(R.id.data_fillimit_edittext);
            AutoCompleteTextView dataMbarimit = (AutoCompleteTextView) view.findViewById(R.id.data_perfundimit_edittext);

            ImageButton prezentCheck = (ImageButton) view.findViewById(R.id.prezent_check);
            // Rows for a current job start with the check filled and the end-date field hidden.
            prezentCheck.setSelected(experiencat.get(i).getEndePunoj());
            if (prezentCheck.isSelected()) {
                prezentCheck.setBackgroundResource(R.drawable.filled_circle);
                dataMbarimit.setVisibility(View.GONE);
                // exTimeTo is blanked before the end-date text is set below, so a current job
                // shows an empty end date and getEksperiencatArray reads "" for it.
                experiencat.get(i).exTimeTo = "";
            } else {
                prezentCheck.setBackgroundResource(R.drawable.empty_cirlce);
                dataMbarimit.setVisibility(View.VISIBLE);
            }
            // Toggling changes only the selection, the drawable and the end-date visibility. Any
            // end-date text stays and is still read back.
            prezentCheck.setOnClickListener(view1 -> {
                view1.setSelected(!view1.isSelected());
                if (view1.isSelected()) {
                    view1.setBackgroundResource(R.drawable.filled_circle);
                    dataMbarimit.setVisibility(View.GONE);
                } else {
                    view1.setBackgroundResource(R.drawable.empty_cirlce);
                    dataMbarimit.setVisibility(View.VISIBLE);
                }

            });

            AutoCompleteTextView shtetiEditText = (AutoCompleteTextView) view.findViewById(R.id.shteti_edittext);
            shtetiEditText.setAdapter(KrijoResumeActivity.shtetiAdapter);

            AutoCompleteTextView qytetiEditText = (AutoCompleteTextView) view.findViewById(R.id.qyteti_edittext);
            qytetiEditText.setAdapter(KrijoResumeActivity.qytetiAdapter);

            AutoCompleteTextView pergjithesit = (AutoCompleteTextView) view.findViewById(R.id.pegjegjesit_edittext);

            punedhenesi.setText(experiencat.get(i).getEmployerFKStr());
            pozita.setText(experiencat.get(i).getPositionFKStr());
            dataFillimit.setText(experiencat.get(i).getExTimeFrom());
            dataFillimit.setOnClickListener(v -> setData(dataFillimit));
            dataMbarimit.setText(experiencat.get(i).getExTimeTo());
            dataMbarimit.setOnClickListener(v -> setData(dataMbarimit));

            qytetiEditText.setText(experiencat.get(i).getExCityFkStr());
            shtetiEditText.setText(experiencat.get(i).getExStateFKStr());
            pergjithesit.setText(experiencat.get(i).getResponsibilities());

            // The entry's server id. The remove button reads it back as an Integer, and
            // getEksperiencatArray sends it as "Id".
            view.setTag(eksperiencatResponse.getExperiencateUserit().get(i).getId());

            // These tags become the keys of the maps built by getEksperiencatArray, so renaming
            // one changes the field name sent on upload.
            punedhenesi.setTag("punedhenesi");
            pozita.setTag("pozita");
            shtetiEditText.setTag("shteti");
            qytetiEditText.setTag("qyteti");
            pergjithesit.setTag("pergjegjsite");
            dataFillimit.setTag("dataefillimit");
            dataMbarimit.setTag("dataeperfundimit");
            prezentCheck.setTag("endepunoj");


            ImageButton removeButton = (ImageButton) view.findViewById(R.id.remove_button);
            // A fetched row is deleted on the server first; the rows are rebuilt only after that
            // call succeeds and the refetch returns.
            removeButton.setOnClickListener(v -> {
                KrijoResumeActivity.self.showBrilalorLoader();
                removeEksperienca((Integer) view.getTag());
            });
            edukimHolder.addView(view);

        }


    }

    /**
     * Reads every row into a map. "Id" is added only when the row has an id tag, which only
     * fetched rows have, and "email" is always added. For each direct child of the row's first
     * inner LinearLayout, it adds tag → text for an AutoCompleteTextView, or for a nested
     * LinearLayout, its first child's tag → "true"/"false" selection. A fetched row with id 12
     * thus yields Id="12", email, and one entry per tagged field found. The casts require this
     * layout shape; any other arrangement throws ClassCastException.
     */
    public ArrayList<HashMap<String, String>> getEksperiencatArray() {
        eksperiencat.clear();
        for (int i = 0; i < edukimHolder.getChildCount(); i++) {
            HashMap<String, String> edukimi = new HashMap<>();
            LinearLayout view = (LinearLayout) edukimHolder.getChildAt(i);
            LinearLayout v = (LinearLayout) view.getChildAt(0);

            if (view.getTag() != null)
                edukimi.put("Id", String.valueOf(view.getTag()));
            edukimi.put("email", preferences.getUserEmail());

            for (int j = 0; j < v.getChildCount(); j++) {

                if (v.getChildAt(j) instanceof AutoCompleteTextView) {
                    System.out.println(((AutoCompleteTextView) v.getChildAt(j)).getText());
                    edukimi.put((String) v.getChildAt(j).getTag(), ((AutoCompleteTextView) v.getChildAt(j)).getText().toString());
                }

                if (v.getChildAt(j) instanceof LinearLayout) {
                    LinearLayout prezentHolder = (LinearLayout) v.getChildAt(j);
                    ImageButton imageButton = (ImageButton) prezentHolder.getChildAt(0);
                    // String.valueOf turns the current-job selection into "true" or "false".
                    edukimi.put((String) imageButton.getTag(), String.valueOf(prezentHolder.getChildAt(0).isSelected()));
                }


            }
            eksperiencat.add(edukimi);
        }
        return eksperiencat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the fetch keeps its callback from touching views that unbind is about to
        // clear.
        if (eksperiencatSubscription != null) {
            eksperiencatSubscription.unsubscribe();
        }
        // Clears the three bound view fields through the view binder.
        ButterKnife.unbind(this);
    }


    /**
     * Opens a date picker at the date captured in onViewCreated and writes the pick into v as
     * MM-dd-yyyy. The listener's month is zero-based like Calendar's and the formatter adds one:
     * day 5 of month index 2 becomes "03-05-" followed by the four-digit year.
     */
    void setData(AutoCompleteTextView v) {
        DatePickerDialog.OnDateSetListener callBack = (view, yearr, monthOfYeear, dayOfMonthh) -> {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
            calendar.set(yearr, monthOfYeear, dayOfMonthh);
            String strDate = df.format(calendar.getTime());
            v.setText(strDate);
        };

        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), callBack, year, month, day);
        dpDialog.show();
    }

    /**
     * Adds an empty row with no id tag. Removing it only drops the view, with no server call.
     * Needs eksperiencatResponse, so it does nothing until the first fetch has returned.
     */
    @OnClick(R.id.shto_button)
    void shtoEksperience() {
        if (eksperiencatResponse == null) {
            return;
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.eksperienca_layout_item,
                edukimHolder, false);

        AutoCompleteTextView punedhenesi = (AutoCompleteTextView) view.findViewById(R.id.punedhensi_edittext);
        punedhenesi.setAdapter(KrijoResumeActivity.punedhenesitAdapter);

        AutoCompleteTextView pozita = (AutoCompleteTextView) view.findViewById(R.id.pozita_edittext);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.autocomplete_item,
                eksperiencatResponse.getPozitatString());
        pozita.setAdapter(adapter);

        AutoCompleteTextView dataFillimit = (AutoCompleteTextView) view.findViewById(R.id.data_fillimit_edittext);
        AutoCompleteTextView dataMbarimit = (AutoCompleteTextView) view.findViewById(R.id.data_perfundimit_edittext);

        ImageButton prezentCheck = (ImageButton) view.findViewById(R.id.prezent_check);

        prezentCheck.setOnClickListener(view1 -> {
            view1.setSelected(!view1.isSelected());
            if (view1.isSelected()) {
                view1.setBackgroundResource(R.drawable.filled_circle);
                dataMbarimit.setVisibility(View.GONE);
            } else {
                view1.setBackgroundResource(R.drawable.empty_cirlce);
                dataMbarimit.setVisibility(View.VISIBLE);
            }

        });

        AutoCompleteTextView shtetiEditText = (AutoCompleteTextView) view.findViewById(R.id.shteti_edittext);
        shtetiEditText.setAdapter(KrijoResumeActivity.shtetiAdapter);

        AutoCompleteTextView qytetiEditText = (AutoCompleteTextView) view.findViewById(R.id.qyteti_edittext);
        qytetiEditText.setAdapter(KrijoResumeActivity.qytetiAdapter);

        AutoCompleteTextView pergjithesit = (AutoCompleteTextView) view.findViewById(R.id.pegjegjesit_edittext);


        dataFillimit.setOnClickListener(v -> setData(dataFillimit));
        dataMbarimit.setOnClickListener(v -> setData(dataMbarimit));

        punedhenesi.setTag("punedhenesi");
        pozita.setTag("pozita");
        shtetiEditText.setTag("shteti");
        qytetiEditText.setTag("qyteti");
        pergjithesit.setTag("pergjegjsite");
        dataFillimit.setTag("dataefillimit");
        dataMbarimit.setTag("dataeperfundimit");
        prezentCheck.setTag("endepunoj");

        ImageButton removeButton = (ImageButton) view.findViewById(R.id.remove_button);
        removeButton.setOnClickListener(v -> edukimHolder.removeView(view));
        edukimHolder.addView(view);

    }

    /**
     * Sends the row at index i and, on a reply containing "true", calls itself for the next row,
     * so requests go strictly one after another. With three rows, i runs 0, 1, 2; after the third
     * success i becomes 3, which is not below 3, so the list is fetched again and i returns to 0.
     * The rows are re-read from the views at each step, so later steps see edits made meanwhile. A
     * failed request also triggers a fetch and resets i.
     */
    public void uploadEksperiencat() {
        // With no rows, nothing is sent and no callback runs.
        if (getEksperiencatArray().size() > 0) {
            apiService.updateEksperiencat(getEksperiencatArray().get(i),
                    ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            // string() reads the whole body, so it is read once and then only
                            // searched.
                            if (responseBody.string().contains("true")) {
                                i++;
                                if (i < getEksperiencatArray().size()) {
                                    uploadEksperiencat();
                                } else {
                                    getExperiencat();
                                    i = 0;
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        getExperiencat();
                        i = 0;
                        throwable.printStackTrace();
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception e) {

                        }
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        }

                    });
        }
    }

    /**
     * Deletes one entry by id and fetches again on success, which rebuilds the rows and hides the
     * loader. On failure it only hides the loader, and the row stays.
     */
    private void removeEksperienca(int id) {
        apiService.removeEksperience(ServiceFactory.BRILALOR_KEY,
                id, preferences.getUserEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // The refetch sits inside the try, so an IOException while reading the
                        // body skips it.
                        System.out.println(responseBody.string());
                        getExperiencat();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    KrijoResumeActivity.self.hideBrilalorLoader();

                });
    }
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.GATrack(getContext(), "ExperiencaFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "ExperiencaFragment(Rezyme)", "U hap");
    }


}
