/*
 * Loads one section of a resume from the server and lets the user edit it and send it back.
 * onViewCreated starts getAftesite, whose result flows through setupViews and setupGjuhet to fill
 * the text fields, the kaPatent and expiry toggles and one row per stored language; onClick and
 * the picker dialogs then change that state. uploadInteresat reads the current widget state,
 * including every row still in gjuhetHolder, into interesatMap, posts it and opens
 * RezymeProfileActivity on success. Both requests send an HTTP 401 to HelperFunctions.goLogin. All
 * of these methods need the views bound, that is, between onCreateView and onDestroyView.
 */
package fragments.resume;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import brilalor.com.RezymeProfileActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import model.AftesitResponse;
import model.UserLogin;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

/**
 * Ky klas paraqet fragmentin e cilit po manipelohet nga krijoResumeActivity
 */

public class AftesiteFragment extends CustomFragment {

    /**
     * Holds the instance whose view was most recently created; it is set in onViewCreated and not
     * reset in onDestroyView, so it can refer to a fragment whose views are already unbound.
     */
    public static AftesiteFragment self;

    @Inject
    @Named("image")
    ApiService apiService;
    @Bind(R.id.aftesite_edittext)
    AutoCompleteTextView aftesiteEdittext;
    @Bind(R.id.interesat_edittext)
    AutoCompleteTextView interesatEdittext;
    @Bind(R.id.referencat_edittext)
    AutoCompleteTextView referencatEdittext;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.po_check)
    ImageButton poCheck;
    @Bind(R.id.jo_check)
    ImageButton joCheck;
    /**
     * Current choice of the po/jo pair: set from the server in setupViews, changed by onClick and
     * sent as the KaPatent entry by uploadInteresat.
     */
    boolean kaPatent;
    @Bind(R.id.kategoria_patentit)
    AutoCompleteTextView kategoriaPatentit;

    @Bind(R.id.skadon_check)
    ImageButton skadonCheck;
    @Bind(R.id.data_skadimit)
    AutoCompleteTextView dataSkadimit;
    @Bind(R.id.gjuhet_holder)
    LinearLayout gjuhetHolder;
    @Bind(R.id.shto_button)
    Button shtoButton;
    /**
     * Reused on every upload; the same nine keys are overwritten on each call, so no entry from an
     * earlier call survives with a stale value.
     */
    HashMap<String, String> interesatMap = new HashMap<>();


    @Inject
    UserLogin userLogin;


    @Inject
    AppPreferences preferences;

    /**
     * calendar, day, year and month are set in onViewCreated. day, year and month give the initial
     * date of the expiry dialog, while calendar is also reused to format the picked date.
     */
    private Calendar calendar;
    int day;
    int year;
    int month;
    /**
     * Category names for showCategoryPicker; null until the first successful getAftesite response,
     * which is why that picker returns early on null.
     */
    String[] kategorite;

    /**
     * Choices offered by the language and level pickers; setupGjuhet replaces them with the server
     * lists, and until then the pickers see these initial empty lists.
     */
    List<String> gjuhet = new ArrayList<>();
    List<String> nivelet = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel the initial load; a response arriving after unbinding would
     * otherwise reach the nulled view fields.
     */
    private Subscription aftesiteSubscription;
    @Bind(R.id.kategoria_holder)
    LinearLayout kategoriaHolder;

    /**
     * Ky metod pune në menyjë inicializimet
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.aftesite_layout, container, false);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        // Injection comes before binding and both come before returning, so apiService,
        // preferences and every bound view exist by the time onViewCreated starts the load.
        ButterKnife.bind(this, view);
        AnalyticsHelper.GATrack(getContext(), "AftesiteDheInteresatFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "AftesiteDheInteresatFragment(Rezyme)", "U hap");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        self = this;
        // The request is asynchronous and its result is delivered later on the main thread, so the
        // calendar fields set below are ready before any response or click can use them.
        getAftesite();
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);


    }

    /**
     * Thirret sapo të hapet fragmenti AftesiteFragment për të pranu të dhënat të Aftesitë nga serveri
     */

    private void getAftesite() {
        // The call runs on the io scheduler and its result is delivered on the main thread,
        // because both callbacks update views; the loader is hidden on success and on failure
        // alike.
        aftesiteSubscription = apiService.getAftesite(
                preferences.getUserEmail(),
                ServiceFactory.BRILALOR_KEY,
                ServiceFactory.getDeviceId(getContext())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aftesitResponse -> {
                    setupViews(aftesitResponse);
                    KrijoResumeActivity.self.hideBrilalorLoader();
                }, throwable -> {
                    throwable.printStackTrace();
                    KrijoResumeActivity.self.hideBrilalorLoader();
                    // A failure that is not an HttpException (for example no network) fails the
                    // cast, which the empty catch absorbs, so code stays 0 and the error is only
                    // logged; only an HTTP 401 sends the user to login.
                    int code = 0;
                    try {
                        HttpException ex = (HttpException) throwable;
                        code = ex.code();
                    } catch (Exception e) {

                    }
                    if (code == 401)
                        HelperFunctions.goLogin(getContext());
                });
    }

    /**
     * Pas marrjes së përgjigjes nga serveri metoda setupViews i mbush setuptojmë textview dhe Viewsat
     *
     * @param aftesitResponse
     */
    private void setupViews(AftesitResponse aftesitResponse) {
        // Copied into an array because NumberPicker.setDisplayedValues takes a String array.
        kategorite = aftesitResponse.getPatentNivelet().toArray(new String[aftesitResponse.getPatentNivelet().size()]);
        aftesiteEdittext.setText(aftesitResponse.getAftesiteDheInteresat().getSkills());
        aftesiteEdittext.setAdapter(KrijoResumeActivity.aftesiteAdapter);
        interesatEdittext.setText(aftesitResponse.getAftesiteDheInteresat().getInterests());
        interesatEdittext.setAdapter(KrijoResumeActivity.interesatAdapter);
        kaPatent = aftesitResponse.getAftesiteDheInteresat().getKaPatent();
        // Both branches set both circles and both visibility states, so the result does not depend
        // on what was shown before; onClick repeats the same pairs.
        if (kaPatent) {
            poCheck.setBackgroundResource(R.drawable.filled_circle);
            joCheck.setBackgroundResource(R.drawable.empty_cirlce);
            kategoriaHolder.setVisibility(View.VISIBLE);
            kategoriaPatentit.setVisibility(View.VISIBLE);
            kategoriaPatentit.setText(aftesitResponse.getAftesiteDheInteresat().getNiveliPatent());
        } else {
            joCheck.setBackgroundResource(R.drawable.filled_circle);
            poCheck.setBackgroundResource(R.drawable.empty_cirlce);
            kategoriaHolder.setVisibility(View.GONE);
            kategoriaPatentit.setVisibility(View.GONE);
        }
        // The server flag is kept as the button's selected state, which uploadInteresat later
        // sends as KaSkadim; a selected button shows the empty circle together with the date
        // field.
        skadonCheck.setSelected(aftesitResponse.getAftesiteDheInteresat().getKaDateTeSkadimit());
        if (skadonCheck.isSelected()) {
            skadonCheck.setBackgroundResource(R.drawable.empty_cirlce);
            dataSkadimit.setVisibility(View.VISIBLE);
        } else {
            skadonCheck.setBackgroundResource(R.drawable.filled_circle);
            dataSkadimit.setVisibility(View.GONE);
        }
        setupGjuhet(aftesitResponse);
        // References are stored with § in place of spaces (see getReferencatString), so this turns
        // them back: "a§b" is shown as "a b".
        String referencat = aftesitResponse.getAftesiteDheInteresat().getReferencatString().replaceAll("§", " ");
        referencatEdittext.setText(referencat);


    }

    /**
     * Përmes metodës setupGjuhet mbushim të dhënat të cilat i marrim nga serveri
     *
     * @param aftesitResponse
     */
    private void setupGjuhet(AftesitResponse aftesitResponse) {
        // Clearing first stops a repeated call from doubling the rows.
        gjuhetHolder.removeAllViews();
        gjuhet = aftesitResponse.getLanguages();
        nivelet = aftesitResponse.getLanguagesNivelet();
        // The stored language and level lists are read with the same index j, so the level list
        // must be at least as long as the language list.
        for (int j = 0; j < aftesitResponse.getAftesiteDheInteresat().getGjuhet().size(); j++) {
            // Each row is inflated against gjuhetHolder to get matching layout params, but is
            // added to it only at the end of the iteration.
            View view = getActivity().getLayoutInflater().inflate(R.layout.gjuhet_layout_item, gjuhetHolder, false);
            final AutoCompleteTextView gjuhaEdittext = (AutoCompleteTextView) view.findViewById(R.id.gjuha_edittext);

            gjuhaEdittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGjuhaPicker(gjuhet.toArray(new String[gjuhet.size()]), gjuhaEdittext);
                }
            });
            final AutoCompleteTextView niveliEdittext = (AutoCompleteTextView) view.findViewById(R.id.niveli_edittext);
            niveliEdittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNiveliPicker(nivelet.toArray(new String[nivelet.size()]), niveliEdittext);
                }
            });

            gjuhaEdittext.setText(aftesitResponse.getAftesiteDheInteresat().getGjuhet().get(j));
            niveliEdittext.setText(aftesitResponse.getAftesiteDheInteresat().getNivelet().get(j));
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.remove_button);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the row is enough to drop it from the upload, because getGjuhet
                    // reads only the rows still in gjuhetHolder.
                    gjuhetHolder.removeView(view);
                }
            });
            gjuhetHolder.addView(view);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbinding keeps the load callback from running against the nulled
        // views.
        if (aftesiteSubscription != null)
            aftesiteSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * Ndryshon gjendjen e patentës dhe të datës së skadimit sipas butonit të shtypur
     *
     * @param view
     */
    @OnClick({R.id.po_check, R.id.jo_check, R.id.skadon_check})
    public void onClick(View view) {
        // po and jo exclude each other: each sets kaPatent and shows or hides the category row.
        // skadon flips its own selected state, so two taps bring it back to where it started.
        switch (view.getId()) {
            case R.id.po_check:
                kaPatent = true;
                kategoriaHolder.setVisibility(View.VISIBLE);
                kategoriaPatentit.setVisibility(View.VISIBLE);
                poCheck.setBackgroundResource(R.drawable.filled_circle);
                joCheck.setBackgroundResource(R.drawable.empty_cirlce);
                break;
            case R.id.jo_check:
                kaPatent = false;
                kategoriaHolder.setVisibility(View.GONE);
                kategoriaPatentit.setVisibility(View.GONE);
                joCheck.setBackgroundResource(R.drawable.filled_circle);
                poCheck.setBackgroundResource(R.drawable.empty_cirlce);
                break;
            case R.id.skadon_check:
                skadonCheck.setSelected(!skadonCheck.isSelected());
                if (skadonCheck.isSelected()) {
                    skadonCheck.setBackgroundResource(R.drawable.empty_cirlce);
                    dataSkadimit.setVisibility(View.VISIBLE);
                } else {
                    skadonCheck.setBackgroundResource(R.drawable.filled_circle);
                    dataSkadimit.setVisibility(View.GONE);
                }

                break;
        }
    }


    /**
     * getAftesiteString metoda ka per qellim që të marrim atë që është shënu nga përdoruesi si dhe të zavendësojmë hapsirën bosh me presje
     *
     * @return
     */
    private String getAftesiteString() {
        // Every space becomes a comma: "java android" is sent as "java,android", and a double
        // space gives an empty item, as in "a,,b".
        String aftestieMePresje = aftesiteEdittext.getText().toString().replaceAll(" ", ",");
        return aftestieMePresje;
    }

    private String getInteresatString() {
        String aftestieMePresje = interesatEdittext.getText().toString().replaceAll(" ", ",");
        return aftestieMePresje;
    }

    private String getReferencatString() {
        // § separates words here instead of a comma, and setupViews turns it back into spaces when
        // the section is loaded.
        String aftestieMePresje = referencatEdittext.getText().toString().replaceAll(" ", "§");
        return aftestieMePresje;
    }


    /**
     * Joins one name-level pair per row, in display order: rows (English, B2) and (German, A1)
     * give "English-B2,German-A1", and no rows give an empty string. Each row root must be a
     * LinearLayout whose first two children are the language and level fields, so the row layout
     * has to keep that order.
     */
    private String getGjuhet() {
        String gjuhetString = "";
        for (int i = 0; i < gjuhetHolder.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) gjuhetHolder.getChildAt(i);
            AutoCompleteTextView gjuha = (AutoCompleteTextView) view.getChildAt(0);
            AutoCompleteTextView niveli = (AutoCompleteTextView) view.getChildAt(1);
            gjuhetString += gjuha.getText().toString() + "-" + niveli.getText().toString();
            // A comma goes only between pairs, never after the last one.
            if (i < gjuhetHolder.getChildCount() - 1)
                gjuhetString += ",";
        }
        return gjuhetString;
    }


    /**
     * Dërgon aftësitë, interesat, referencat dhe gjuhët në server
     */

    public void uploadInteresat() {
        // Every value is read from the views at call time, so this method must run while the views
        // are bound.
        interesatMap.put("aftesite", getAftesiteString());
        interesatMap.put("interesat", getInteresatString());
        interesatMap.put("referencat", getReferencatString());
        interesatMap.put("KaPatent", String.valueOf(kaPatent));
        interesatMap.put("niveliPatentit", kategoriaPatentit.getText().toString());
        interesatMap.put("gjuha-Niveli", getGjuhet());
        interesatMap.put("dataSkadimitPatent", dataSkadimit.getText().toString());
        // The email here comes from userLogin, while getAftesite sends preferences.getUserEmail().
        interesatMap.put("email", userLogin.getUser().getEmail());
        interesatMap.put("KaSkadim", String.valueOf(skadonCheck.isSelected()));
        apiService.updateInteresat(interesatMap, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // On success the current activity is finished and the profile screen is
                    // started.
                    Toast.makeText(getActivity(), "Resumeja është ruajtur me sukses", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                    Intent i = new Intent(getContext(), RezymeProfileActivity.class);
                    startActivity(i);

                }, throwable -> {
                    // Same error handling as getAftesite: the loader is hidden and only an HTTP
                    // 401 leads to login.
                    KrijoResumeActivity.self.hideBrilalorLoader();
                    throwable.printStackTrace();
                    int code = 0;
                    try {
                        HttpException ex = (HttpException) throwable;
                        code = ex.code();
                    } catch (Exception e) {

                    }
                    if (code == 401)
                        HelperFunctions.goLogin(getContext());
                });
    }

    /**
     * Shton një rresht të ri për gjuhën dhe nivelin
     */

    @OnClick(R.id.shto_button)
    void shtoGjuhe() {
        // Builds a row the same way as setupGjuhet but leaves both fields empty; its pickers read
        // gjuhet and nivelet when clicked, so they offer whatever lists are current at that
        // moment.
        View view = getActivity().getLayoutInflater().inflate(R.layout.gjuhet_layout_item, gjuhetHolder, false);
        final AutoCompleteTextView gjuhaEdittext = (AutoCompleteTextView) view.findViewById(R.id.gjuha_edittext);
        gjuhaEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGjuhaPicker(gjuhet.toArray(new String[gjuhet.size()]), gjuhaEdittext);
            }
        });
        final AutoCompleteTextView niveliEdittext = (AutoCompleteTextView) view.findViewById(R.id.niveli_edittext);
        niveliEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNiveliPicker(nivelet.toArray(new String[nivelet.size()]), niveliEdittext);
            }
        });
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.remove_button);
        imageButton.setOnClickListener(v -> gjuhetHolder.removeView(view));
        gjuhetHolder.addView(view);
    }

    @OnClick(R.id.data_skadimit)
    void setDataSkadimit() {

        // The lambda's year parameter hides the field of the same name. monthOfYear is zero-based,
        // as Calendar expects, and the pattern prints it one-based, so month 0 appears as 01.
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            SimpleDateFormat dt1 = new SimpleDateFormat("MM-dd-yyyy");
            // Only calendar takes the picked date; day, year and month keep their initial values,
            // so the dialog always reopens at the date set in onViewCreated.
            calendar.set(year, monthOfYear, dayOfMonth);
            String strDate = dt1.format(calendar.getTime());
            dataSkadimit.setText(strDate);
        };
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        dpDialog.show();
    }

    @OnClick(R.id.kategoria_patentit)
    void showCategoryPicker() {
        // Before the first response there is nothing to choose from, so the tap does nothing.
        if (kategorite == null)
            return;
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(kategorite);
        picker.setMinValue(0);
        // The picker indexes straight into kategorite, so Done stores the category at the picker's
        // current position. The picker is not shown until setupViews has filled kategorite.
        picker.setMaxValue(kategorite.length - 1);
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        d.setPositiveButton("Done", (dialogInterface, which) -> {
            kategoriaPatentit.setText(kategorite[picker.getValue()]);
        });
        d.setNegativeButton("Cancel", (dialogInterface, which) -> {
        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();

    }

    /**
     * Shows the given choices in a NumberPicker inside a dialog. Done writes the entry at the
     * picker's position into the target field and Cancel leaves the field unchanged. The range 0
     * to length - 1 maps each position to exactly one array entry, and the value-change listener
     * only logs.
     */
    void showNiveliPicker(String[] nivelet, AutoCompleteTextView niveliEdittext) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(nivelet);
        picker.setMinValue(0);
        picker.setMaxValue(nivelet.length - 1);
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> Log.d("fastgive", "onValueChange: "));
        d.setPositiveButton("Done", (dialogInterface, which) -> {
            niveliEdittext.setText(nivelet[picker.getValue()]);
        });
        d.setNegativeButton("Cancel", (dialogInterface, which) -> {
        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();

    }

    /**
     * Works the same way as showNiveliPicker, using the language choices; the second parameter is
     * the field that receives the chosen language.
     */
    void showGjuhaPicker(String[] gjuhet, AutoCompleteTextView niveliEdittext) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(gjuhet);
        picker.setMinValue(0);
        picker.setMaxValue(gjuhet.length - 1);
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> Log.d("fastgive", "onValueChange: "));
        d.setPositiveButton("Done", (dialogInterface, which) -> {
            niveliEdittext.setText(gjuhet[picker.getValue()]);
        });
        d.setNegativeButton("Cancel", (dialogInterface, which) -> {
        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking is sent here as well as in onCreateView, so a newly created view reports both
        // at creation and again on resume.
        AnalyticsHelper.GATrack(getContext(), "AftesiteDheInteresatFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "AftesiteDheInteresatFragment(Rezyme)", "U hap");
    }
}
