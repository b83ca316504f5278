/*
 * Shows a list of editable rows, one per record in the server's EdukimetResponse, lets the user
 * add or delete rows, and sends the rows back to the server. getEdukimi loads the response,
 * setupEdukimi rebuilds all rows from it, and shtoEdukim appends a blank row. edukimetArray reads
 * each row into a map keyed by its views' tags, and uploadEdukimet posts those maps one at a time
 * and then reloads. Dependencies are injected in onCreateView, before onViewCreated calls
 * getEdukimi. The instance text-field references point at the views of the most recently built
 * row, and validoFields reads only those.
 */
package fragments.resume;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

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

import model.EdukimetEuserit;
import model.EdukimetResponse;
import model.UserLogin;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

public class EdukimiFragment extends CustomFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edukimi_layout, container, false);
        // Binding and injection both happen here, before onViewCreated calls getEdukimi, which
        // needs apiService, preferences and edukimHolder; onDestroyView undoes the binding.
        ButterKnife.bind(this, view);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        // onResume sends the same screen hit and event, so the first display sends each of them
        // twice.
        AnalyticsHelper.GATrack(getContext(), "EdukimiFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "EdukimiFragment(Rezyme)", "U hap");
        return view;
    }

    /**
     * Set in onViewCreated so other classes can reach the instance; it keeps pointing at the last
     * instance whose view was created.
     */
    public static EdukimiFragment self;
    @Bind(R.id.edukim_holder)
    LinearLayout edukimHolder;
    @Bind(R.id.page_title)
    TextView pageTitle;
    @Bind(R.id.shto_button)
    Button shtoButton;

    /**
     * The qualifier selects which ApiService binding Dagger supplies; every network call in this
     * class goes through it.
     */
    @Inject
    @Named("image")
    ApiService apiService;

    @Inject
    UserLogin userLogin;
    @Inject
    AppPreferences preferences;

    /**
     * Each of these holds the matching view of the most recently built row, from either
     * setupEdukimi or shtoEdukim; validoFields checks only these views.
     */
    AutoCompleteTextView universitetiEditText;
    AutoCompleteTextView drejtimiEdittext;
    AutoCompleteTextView dataFillimit;
    AutoCompleteTextView dataPerfundimit;
    AutoCompleteTextView shtetiEditText;
    AutoCompleteTextView qytetiEditText;
    AutoCompleteTextView pershkrimiEdittext;

    EdukimetResponse edukimetResponse;

    /**
     * Result list of edukimetArray: each call clears and refills this same instance, so a list
     * returned earlier changes when the method is called again.
     */
    ArrayList<HashMap<String, String>> edukimet = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageTitle.setText("Edukimi");
        shtoButton.setText("Shto edukim");
        // The load starts before the calendar fields below are set; this works because they are
        // read only when a date field is tapped.
        getEdukimi();
        self = this;
        // Today's date is captured once here; setData opens every date dialog on it rather than on
        // a previously picked date.
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so later callbacks such as a late network result must check
        // edukimHolder, as setupEdukimi does.
        ButterKnife.unbind(this);
    }

    private void getEdukimi() {
        // Requests the records for the stored email, with the app key and device id; the work runs
        // on an I/O thread and the result is delivered on the main thread, where views may be
        // touched.
        apiService.getEdukimi(preferences.getUserEmail(), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(edukimetResponse -> {
                    // Kept because the add-row and level-picker code reads the level and
                    // institution lists from it. Until this arrives, tapping the add button does
                    // nothing.
                    this.edukimetResponse = edukimetResponse;
                    // Rebuilding drops every row on screen, including added rows not yet uploaded;
                    // then the activity's loader is hidden, which also ends the loader shown by
                    // the remove button.
                    setupEdukimi(edukimetResponse);
                    KrijoResumeActivity.self.hideBrilalorLoader();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    // Stays 0 when the error is not an HttpException: the cast throws, the
                    // exception is swallowed, and only a real HTTP 401 sends the user to login.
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

    @OnClick(R.id.shto_button)
    void shtoEdukim() {
        if (edukimetResponse == null)
            return;
        // Inflated with edukimHolder as parent only to get its layout params; attachToRoot is
        // false, so the row is added explicitly once it is wired.
        View view = getActivity().getLayoutInflater().inflate(R.layout.edukim_layout_item, edukimHolder, false);
        AutoCompleteTextView niveliEdittext = view.findViewById(R.id.niveli_edittext);
        niveliEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the edukimetResponse field at tap time rather than a captured copy, so
                // after a reload the newest level list is offered.
                showNiveliPicker(edukimetResponse.getNiveletString().toArray(new String[edukimetResponse.getNiveletString().size()]), niveliEdittext);
            }
        });


        // Overwrites the instance fields with this new row's views, so validoFields now checks
        // this row.
        universitetiEditText = view.findViewById(R.id.uni_edittext);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, edukimetResponse.getInstitucionetString());
        universitetiEditText.setAdapter(adapter1);
        drejtimiEdittext = view.findViewById(R.id.drejtimi_edittext);
        drejtimiEdittext.setAdapter(KrijoResumeActivity.drejtimetAdapter);
        dataFillimit = view.findViewById(R.id.data_fillimit_edittext);
        dataPerfundimit = view.findViewById(R.id.data_perfundimit_edittext);
        ImageButton prezentCheck = view.findViewById(R.id.prezent_check);
        // Toggles the ongoing state: selected hides the end-date field, which makes validoFields
        // skip it, and the selected state is what edukimetArray reports for the row.
        prezentCheck.setOnClickListener(view1 -> {
            view1.setSelected(!view1.isSelected());
            if (view1.isSelected()) {
                view1.setBackgroundResource(R.drawable.filled_circle);
                dataPerfundimit.setVisibility(View.GONE);
            } else {
                view1.setBackgroundResource(R.drawable.empty_cirlce);
                dataPerfundimit.setVisibility(View.VISIBLE);
            }
        });
        shtetiEditText = view.findViewById(R.id.shteti_edittext);
        shtetiEditText.setAdapter(KrijoResumeActivity.shtetiAdapter);
        qytetiEditText = view.findViewById(R.id.qyteti_edittext);
        qytetiEditText.setAdapter(KrijoResumeActivity.qytetiAdapter);
        pershkrimiEdittext = view.findViewById(R.id.pershkrimi_edittext);

        dataFillimit.setOnClickListener(view12 -> setData(dataFillimit));

        dataPerfundimit.setOnClickListener(view13 -> setData(dataPerfundimit));

        ImageButton removeButton = view.findViewById(R.id.remove_button);
        // Removing an added row only detaches its view, with no server call; the row has no id tag
        // to delete by.
        removeButton.setOnClickListener(v -> {
            edukimHolder.removeView(view);
        });

        // These tags become the map keys in edukimetArray; the row root gets no tag, so this row's
        // map has no Id key.
        niveliEdittext.setTag("niveli");
        universitetiEditText.setTag("institucioni");
        dataFillimit.setTag("dataefillimit");
        drejtimiEdittext.setTag("drejtimi");
        dataPerfundimit.setTag("dataeperfundimit");
        shtetiEditText.setTag("shteti");
        qytetiEditText.setTag("qyteti");
        pershkrimiEdittext.setTag("pershkrimi");
        prezentCheck.setTag("vijojstudimet");

        edukimHolder.addView(view);
    }


    private void setupEdukimi(EdukimetResponse edukimetResponse) {
        // Guarded because the response can arrive after onDestroyView has nulled the bound fields.
        if (edukimHolder != null)
            edukimHolder.removeAllViews();

        List<EdukimetEuserit> edukimetEuserit = edukimetResponse.getEdukimetEuserit();
        // One row per server record; an empty list leaves the holder empty and the instance fields
        // unchanged.
        for (int i = 0; i < edukimetEuserit.size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.edukim_layout_item, edukimHolder, false);
            AutoCompleteTextView niveliEdittext = view.findViewById(R.id.niveli_edittext);
            niveliEdittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the add-row picker, this listener uses the response passed in,
                    // captured when the row was built.
                    showNiveliPicker(edukimetResponse.getNiveletString().toArray(new String[edukimetResponse.getNiveletString().size()]), niveliEdittext);
                }
            });

            AutoCompleteTextView universitetiEditText = view.findViewById(R.id.uni_edittext);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, edukimetResponse.getInstitucionetString());
            universitetiEditText.setAdapter(adapter1);
            AutoCompleteTextView drejtimiEdittext = view.findViewById(R.id.drejtimi_edittext);
            drejtimiEdittext.setAdapter(KrijoResumeActivity.drejtimetAdapter);
            AutoCompleteTextView dataFillimit = view.findViewById(R.id.data_fillimit_edittext);
            AutoCompleteTextView dataPerfundimit = view.findViewById(R.id.data_perfundimit_edittext);

            ImageButton prezentCheck = view.findViewById(R.id.prezent_check);
            // The initial ongoing state comes from the record.
            prezentCheck.setSelected(edukimetEuserit.get(i).getVijojStudimet());
            if (prezentCheck.isSelected()) {
                prezentCheck.setBackgroundResource(R.drawable.filled_circle);
                dataPerfundimit.setVisibility(View.GONE);
                // For an ongoing record the model's end value is blanked before the end-date field
                // is filled further down.
                edukimetEuserit.get(i).eduTimeTo = "";
            } else {
                prezentCheck.setBackgroundResource(R.drawable.empty_cirlce);
                dataPerfundimit.setVisibility(View.VISIBLE);
            }
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            prezentCheck.setOnClickListener(view1 -> {
                view1.setSelected(!view1.isSelected());
                if (view1.isSelected()) {
                    view1.setBackgroundResource(R.drawable.filled_circle);
                    dataPerfundimit.setVisibility(View.GONE);
                } else {
                    view1.setBackgroundResource(R.drawable.empty_cirlce);
                    dataPerfundimit.setVisibility(View.VISIBLE);
                    // Unchecking shows the end-date field again and refills it with the record's
                    // end value.
                    dataPerfundimit.setText(edukimetEuserit.get(finalI).getEduTimeTo());
                }
            });
            AutoCompleteTextView shtetiEditText = view.findViewById(R.id.shteti_edittext);
            shtetiEditText.setAdapter(KrijoResumeActivity.shtetiAdapter);
            AutoCompleteTextView qytetiEditText = view.findViewById(R.id.qyteti_edittext);
            qytetiEditText.setAdapter(KrijoResumeActivity.qytetiAdapter);
            AutoCompleteTextView pershkrimiEdittext = view.findViewById(R.id.pershkrimi_edittext);

            niveliEdittext.setText(edukimetEuserit.get(i).getLevelFKStr());
            universitetiEditText.setText(edukimetEuserit.get(i).getInstitutionFKStr());
            drejtimiEdittext.setText(edukimetEuserit.get(i).getField());
            drejtimiEdittext.setAdapter(KrijoResumeActivity.drejtimetAdapter);
            dataFillimit.setText(edukimetEuserit.get(i).getEduTimeFrom());
            dataPerfundimit.setText(edukimetEuserit.get(i).getEduTimeTo());

            dataFillimit.setOnClickListener(view12 -> setData(dataFillimit));
            dataPerfundimit.setOnClickListener(view13 -> setData(dataPerfundimit));
            qytetiEditText.setText(edukimetEuserit.get(i).getEduCityFkStr());
            shtetiEditText.setText(edukimetEuserit.get(i).getEduStateFKStr());
            pershkrimiEdittext.setText(edukimetEuserit.get(i).getDescription());

            // The root view's tag holds the record id as an Integer; edukimetArray sends it as Id,
            // and the remove button casts it back for removeEdukimi.
            view.setTag(edukimetEuserit.get(i).getId());
            niveliEdittext.setTag("niveli");
            universitetiEditText.setTag("institucioni");
            dataFillimit.setTag("dataefillimit");
            drejtimiEdittext.setTag("drejtimi");
            dataPerfundimit.setTag("dataeperfundimit");
            shtetiEditText.setTag("shteti");
            qytetiEditText.setTag("qyteti");
            pershkrimiEdittext.setTag("pershkrimi");
            prezentCheck.setTag("vijojstudimet");

            ImageButton removeButton = view.findViewById(R.id.remove_button);
            // Rows loaded from the server are deleted on the server, not just detached; the loader
            // shown here is hidden when the reload that follows a successful delete finishes.
            removeButton.setOnClickListener(v -> {
                System.out.println("remove edu");
                KrijoResumeActivity.self.showBrilalorLoader();
                removeEdukimi((Integer) view.getTag());
            });
            // Each loop iteration overwrites these, so after the loop they point at the last row's
            // views.
            this.universitetiEditText = universitetiEditText;
            this.drejtimiEdittext = drejtimiEdittext;
            this.dataFillimit = dataFillimit;
            this.dataPerfundimit = dataPerfundimit;
            this.shtetiEditText = shtetiEditText;
            this.qytetiEditText = qytetiEditText;
            this.pershkrimiEdittext = pershkrimiEdittext;
            if (edukimHolder != null)
                edukimHolder.addView(view);
        }
    }

    /**
     * Checks fields in order and shows a toast for the first empty one only. The level and
     * field-of-study fields are never checked, and the end date is skipped while it is hidden for
     * an ongoing entry.
     */
    public boolean validoFields() {
        // Only the views held by the instance fields are checked, that is the last row built; with
        // no row built yet universitetiEditText is null, so the first toast shows and false is
        // returned.
        boolean valid = false;
        if (universitetiEditText != null && !universitetiEditText.getText().toString().trim().isEmpty()) {
            if (dataFillimit != null && !dataFillimit.getText().toString().trim().isEmpty()) {
                if (dataPerfundimit != null && (dataPerfundimit.getVisibility() == View.GONE || !dataPerfundimit.getText().toString().trim().isEmpty())) {
                    if (shtetiEditText != null && !shtetiEditText.getText().toString().trim().isEmpty()) {
                        if (qytetiEditText != null && !qytetiEditText.getText().toString().trim().isEmpty()) {
                            if (pershkrimiEdittext != null && !pershkrimiEdittext.getText().toString().trim().isEmpty()) {
                                valid = true;
                            } else {
                                Toast.makeText(getContext(), "Ju lutem shkruani pershkrimin!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Ju lutem shkruani qytetin!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Ju lutem shkruani shtetin!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Ju lutem shkruani daten e perfundimit!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Ju lutem shkruani daten e fillimit!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Ju lutem shkruani universitetin!", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }


    public ArrayList<HashMap<String, String>> edukimetArray() {
        // Rebuilt from the views on every call, so the maps reflect current edits rather than the
        // loaded response.
        edukimet.clear();
        for (int i = 0; i < edukimHolder.getChildCount(); i++) {
            HashMap<String, String> edukimi = new HashMap<>();
            // Assumes each row root is a LinearLayout whose first child is the LinearLayout
            // holding the tagged fields; any other shape makes the cast throw ClassCastException.
            LinearLayout item = (LinearLayout) edukimHolder.getChildAt(i);
            LinearLayout holder = (LinearLayout) item.getChildAt(0);
            // Only rows built from server records carry an id tag; added rows produce no Id key.
            if (item.getTag() != null)
                edukimi.put("Id", String.valueOf(item.getTag()));
            edukimi.put("email", preferences.getUserEmail());
            // Only direct children of the holder are scanned, and hidden views are still children,
            // so a hidden end date is still sent. For example, a loaded row with id 12 and the
            // toggle on gives Id=12, email, one entry per text field and vijojstudimet=true.
            for (int j = 0; j < holder.getChildCount(); j++) {
                if (holder.getChildAt(j) instanceof AutoCompleteTextView) {
                    System.out.println(((AutoCompleteTextView) holder.getChildAt(j)).getText());
                    edukimi.put((String) holder.getChildAt(j).getTag(), ((AutoCompleteTextView) holder.getChildAt(j)).getText().toString());
                }
                if (holder.getChildAt(j) instanceof LinearLayout) {
                    LinearLayout prezentHolder = (LinearLayout) holder.getChildAt(j);
                    System.out.println("prezent holder " + prezentHolder.getChildCount());
                    ImageButton imageButton = (ImageButton) prezentHolder.getChildAt(0);
                    // A nested LinearLayout is taken to hold the ongoing toggle as its first
                    // child; its selected state is stored as "true" or "false" under the toggle's
                    // tag.
                    edukimi.put((String) imageButton.getTag(), String.valueOf(prezentHolder.getChildAt(0).isSelected()));
                }
            }
            edukimet.add(edukimi);
        }
        return edukimet;
    }

    /**
     * Index of the next row to upload. It persists between calls and is reset after the last row
     * succeeds or when a request fails.
     */
    int i = 0;

    public void uploadEdukimet() {
        // Each call sends only row i; the next row is sent from the success callback, so rows go
        // up strictly one after another. With three rows i goes 0, 1, 2; after the third success i
        // becomes 3, which is not below 3, so i resets to 0 and the list reloads. With no rows
        // nothing is sent.
        if (edukimetArray().size() > 0)
            apiService.updateEdukimi(edukimetArray().get(i), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            // A body without "true" ends the chain without resetting i, so the
                            // next uploadEdukimet call sends that same row again.
                            if (responseBody.string().contains("true")) {
                                i++;
                                // The row count is taken from a fresh edukimetArray, so it
                                // reflects the rows present now.
                                if (i < edukimetArray().size())
                                    uploadEdukimet();
                                else {
                                    i = 0;
                                    getEdukimi();
                                }
                            }
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }, throwable -> {
                        // Any failure resets to the first row and reloads from the server; the
                        // rebuild discards on-screen edits that were not sent.
                        i = 0;
                        getEdukimi();
                        ThrowableExtension.printStackTrace(throwable);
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

    private Calendar calendar;
    int day;
    int month;
    int year;

    /**
     * Opens a date dialog at the date captured in onViewCreated and writes the chosen date into v
     * as MM-dd-yyyy. The picker's month is zero-based like Calendar's, while MM prints it
     * one-based: month index 2 and day 5 give "03-05-" followed by the four-digit year.
     */
    void setData(AutoCompleteTextView v) {
        DatePickerDialog.OnDateSetListener listener = (view, year12, monthOfYear, dayOfMonth) -> {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
            // Mutates the shared calendar only to format it; the day, month and year fields used
            // to open the next dialog stay unchanged.
            calendar.set(year12, monthOfYear, dayOfMonth);

            String strDate = format.format(calendar.getTime());
            v.setText(strDate);

        };
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        dpDialog.show();
    }

    private void removeEdukimi(int id) {
        System.out.println("email " + preferences.getUserEmail());
        // Deletes the record with this id for the stored email. On success the body is printed and
        // the list is reloaded, which also hides the loader; on failure only the stack trace is
        // printed.
        apiService.removeEdukimi(ServiceFactory.BRILALOR_KEY, id, preferences.getUserEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        System.out.println(responseBody.string());
                        getEdukimi();
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    /**
     * Shows the given strings in a non-wrapping wheel indexed from 0 to length minus 1; Done
     * writes the chosen string into the field, and Cancel leaves the field as it is.
     */
    void showNiveliPicker(String[] nivelet, AutoCompleteTextView niveliEdittext) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(nivelet);
        picker.setMinValue(0);
        picker.setMaxValue(nivelet.length - 1);
        picker.setWrapSelectorWheel(false);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(picker);
        builder.setPositiveButton("Done", (dialogInterface, i) -> {
            niveliEdittext.setText(nivelet[picker.getValue()]);
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> {

        });

        AlertDialog alertDialog = builder.create();
        // The change listener only logs; the value is read when Done is pressed.
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            Log.d("fastgive", "onValueChange: ");
        });
        alertDialog.show();
    }

    public void onResume() {
        super.onResume();
        // Repeats the tracking sent in onCreateView, on every resume.
        AnalyticsHelper.GATrack(getContext(), "EdukimiFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "EdukimiFragment(Rezyme)", "U hap");
    }
}
