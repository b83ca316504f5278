/*
 * Shows and edits the personal section of a resume inside KrijoResumeActivity. After the views are
 * bound and dependencies injected, onViewCreated loads the saved profile from the server to fill
 * the form. It also starts a chain of autocomplete requests, each of which stores an ArrayAdapter
 * in a static field of KrijoResumeActivity and then starts the next. Gender is held in two flags
 * toggled by two image buttons, the birth date comes from a date picker, and a pending profile
 * photo in the static profileImagePath is uploaded on resume. validoInfot and updatePersonalInfo
 * are the public entry points for checking and saving the form.
 */
package fragments.resume;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;

import imagepicker.GaleryActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import model.AutoCompleteResponse;
import model.UserLogin;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.CircleTransform;
import utils.HelperFunctions;

public class PersonalInfo extends CustomFragment {

    /**
     * Set to the most recently created instance in onCreateView, giving static access to the
     * fragment.
     */
    public static PersonalInfo self;

    /**
     * The "image"-named ApiService binding; every request in this class goes through it, not only
     * the photo upload.
     */
    @Inject @Named("image")
    ApiService apiService;

    @Inject
    UserLogin userLogin;

    @Inject
    AppPreferences preferences;

    @Bind(R.id.datlindja_edittext)
    AutoCompleteTextView datlindjaEdittext;

    @Bind(R.id.emri_edittext)
    AutoCompleteTextView emriEdittext;
    @Bind(R.id.mbiemri_edittext)
    AutoCompleteTextView mbiemriEdittext;
    @Bind(R.id.email_edittext)
    AutoCompleteTextView emailEdittext;
    @Bind(R.id.shteti_edittext)
    AutoCompleteTextView shtetiEdittext;
    @Bind(R.id.qyteti_edittext)
    AutoCompleteTextView qytetiEdittext;
    @Bind(R.id.telefoni_edittext)
    AutoCompleteTextView telefoniEdittext;
    @Bind(R.id.po_check)
    ImageButton femerCheck;
    @Bind(R.id.jo_check)
    ImageButton mashkullCheck;
    @Bind(R.id.numri_personal_edittext)
    AutoCompleteTextView numriPersonalEdittext;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.field_holder)
    LinearLayout fieldHolder;
    @Bind(R.id.iv_user_pic)
    ImageView ivUserPic;

    /**
     * Today's date, captured once in onViewCreated with a zero-based month. It is used only as the
     * date the picker opens at, and a pick does not update it, so the picker reopens at today each
     * time.
     */
    int day, month, year;

    private Calendar calendar;

    /**
     * Both start false. fillViews and onClick always set one true and the other false, and while
     * both are false getGender returns an empty string.
     */
    boolean mashkull = false, femer = false;
    /**
     * Holds a photo id, not a full URL. fillViews and uploadImages set it, image loads append
     * ".png" to it, and getPersonalInfoHashmap sends it as photourl.
     */
    String imageUrl = "";

    List<String> shtetet = new ArrayList<>();

    /**
     * Static, so the path outlives this instance. onResume uploads whenever it is non-empty, and
     * only the delayed callback after a successful upload clears it, so a failed upload is tried
     * again on the next resume.
     */
    public static String profileImagePath = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_info_layout, container, false);
        // Views are bound first and injection follows, so the bound fields, apiService and
        // preferences are all set before onViewCreated uses them.
        ButterKnife.bind(this, view);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        AnalyticsHelper.GATrack(getContext(), "PersonalInfoFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "PersonalInfoFragment(Rezyme)", "U hap");
        self = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile request is asynchronous, so its response can later replace the email set
        // below with the server's value.
        getPersonalInfo();
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        emailEdittext.setText(preferences.getUserEmail());
        // Starts the autocomplete chain of qytetet, shtetet, drejtimet, punedhenesit, interesat,
        // aftesite and pozitat. Each request is made from the previous one's success handler, only
        // after that response parses.
        getQytetet();
    }

    /**
     * Fetches the saved profile for the stored email and handles the result on the main thread.
     * updatePersonalInfo also calls it after a successful save to refresh the form.
     */
    private void getPersonalInfo() {
        apiService.getPersonalInfo(preferences.getUserEmail(), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // After onDestroyView the bound fields are null, so a response that arrives
                    // once the view is gone is dropped instead of touching views.
                    if (emriEdittext != null) {
                        fillViews(response);
                    }
                    // The loader is hidden on success and on error.
                    KrijoResumeActivity.self.hideBrilalorLoader();
                }, e -> {
                    e.printStackTrace();
                    KrijoResumeActivity.self.hideBrilalorLoader();
                    // getContext returns null once the fragment is detached, and the toast is
                    // skipped then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Ndodhi një gabim, ju lutem provoni përsëri!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Copies the server values into every text field, including the email field, overwriting
     * whatever the user had typed.
     */
    private void fillViews(model.PersonalInfo response) {
        emriEdittext.setText(response.getPName());
        mbiemriEdittext.setText(response.getPLastName());
        emailEdittext.setText(response.getPEmail());
        shtetiEdittext.setText(response.getPStateFKStr());
        qytetiEdittext.setText(response.getPCityFKStr());
        telefoniEdittext.setText(response.getPPhoneNumber());
        datlindjaEdittext.setText(response.getPBirthday());
        numriPersonalEdittext.setText(response.getNumriLeterNjoftimit());
        // "M" in any case selects mashkull, and any other value selects femer. Only the chosen
        // button gets the filled drawable here; the other keeps its current background.
        if (response.getPGender().equalsIgnoreCase("M")) {
            mashkullCheck.setBackgroundResource(R.drawable.filled_circle);
            mashkull = true;
            femer = false;
        } else {
            femerCheck.setBackgroundResource(R.drawable.filled_circle);
            femer = true;
            mashkull = false;
        }

        imageUrl = response.getPPhotoUrl();
        // Any exception from starting the image load is only logged, and the already filled text
        // fields stay as they are.
        try {
            Glide.with(this).load("https://photos.example/rezumephotos/" + imageUrl + ".png").
                    transform(new CircleTransform(getActivity())).into(ivUserPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields. getPersonalInfo and uploadImages check these fields or
        // getActivity before using views.
        ButterKnife.unbind(this);
    }

    /**
     * Shared handler for the photo and the two gender buttons, told apart by view id.
     */
    @OnClick({R.id.iv_user_pic, R.id.po_check, R.id.jo_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_pic:
                Intent i = new Intent(getActivity(), GaleryActivity.class);
                i.putExtra("profile_picture", true);
                getActivity().startActivity(i);
                break;
            // jo_check selects mashkull and po_check selects femer. Each branch fills one circle,
            // empties the other and sets the flags so exactly one is true.
            case R.id.jo_check:
                femerCheck.setBackgroundResource(R.drawable.empty_cirlce);
                mashkullCheck.setBackgroundResource(R.drawable.filled_circle);
                mashkull = true;
                femer = false;
                break;
            case R.id.po_check:
                femerCheck.setBackgroundResource(R.drawable.filled_circle);
                mashkullCheck.setBackgroundResource(R.drawable.empty_cirlce);
                femer = true;
                mashkull = false;
                break;

            default:
                break;
        }
    }

    /**
     * Opens a date picker at today's date and writes the chosen date into datlindjaEdittext.
     */
    @OnClick(R.id.datlindja_edittext)
    void setDataSkadimit() {

        // The lambda's year parameter hides the field of the same name, so calendar.set receives
        // the picked values.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {

            String myFormat = "MM-dd-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

            // Picker months are zero-based: picking 5 March 1990 gives monthOfYear 2, and the
            // format prints 03-05-1990. This also moves the shared calendar, but the day, month
            // and year fields keep today's values.
            calendar.set(year, monthOfYear, dayOfMonth);
            String strDate = sdf.format(calendar.getTime());
            datlindjaEdittext.setText(strDate);

        };

        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), date, year, month, day);
        dpDialog.show();
    }

    /**
     * Checks name, surname, country, city, phone, birth date and personal number in that order.
     * The first one that is empty after trimming shows its own toast, and the method returns false
     * without checking the rest. Email and gender are not checked. For example, a name of three
     * spaces trims to empty, so only the name toast appears.
     */
    public boolean validoInfot() {
        boolean valid = false;
        if (emriEdittext.getText().toString() != null && !emriEdittext.getText().toString().trim().isEmpty()) {
            if (mbiemriEdittext.getText().toString() != null && !mbiemriEdittext.getText().toString().trim().isEmpty()) {
                if (shtetiEdittext.getText().toString() != null && !shtetiEdittext.getText().toString().trim().isEmpty()) {
                    if (qytetiEdittext.getText().toString() != null && !qytetiEdittext.getText().toString().trim().isEmpty()) {
                        if (telefoniEdittext.getText().toString() != null && !telefoniEdittext.getText().toString().trim().isEmpty()) {
                            if (datlindjaEdittext.getText().toString() != null && !datlindjaEdittext.getText().toString().trim().isEmpty()) {
                                if (numriPersonalEdittext.getText().toString() != null && !numriPersonalEdittext.getText().toString().trim().isEmpty()) {
                                    valid = true;
                                } else {
                                    Toast.makeText(getContext(), "Ju lutem shkruani numrin personal!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Ju lutem shkruani datelindjen!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Ju lutem shkruani telefonin!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Ju lutem shkruani qytetin", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Ju lutem shkruani shtetin!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Ju lutem shkruani mbiemrin!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Ju lutem shkruani emrin!", Toast.LENGTH_SHORT).show();
        }

        return valid;
    }

    public boolean checkFields() {
        if (!mashkull || !femer) {
            // Only direct children of fieldHolder that are MaterialEditText are checked. The
            // method returns false at the first one with zero-length text, and whitespace counts
            // as text.
            for (int i = 0; i < fieldHolder.getChildCount(); i++) {
                if (fieldHolder.getChildAt(i) instanceof MaterialEditText) {
                    if (((MaterialEditText) fieldHolder.getChildAt(i)).getText().length() <= 0) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the form data sent by updatePersonalInfo. The email comes from preferences, not from
     * the email field, so edits to that field are not sent.
     */
    private HashMap<String, String> getPersonalInfoHashmap() {


        HashMap<String, String> personalInfoMap = new HashMap<>();

        personalInfoMap.put("emri", emriEdittext.getText().toString());
        personalInfoMap.put("mbiemri", mbiemriEdittext.getText().toString());
        personalInfoMap.put("email", preferences.getUserEmail());
        personalInfoMap.put("shteti", shtetiEdittext.getText().toString());
        personalInfoMap.put("qyteti", qytetiEdittext.getText().toString());
        personalInfoMap.put("telefoni", telefoniEdittext.getText().toString());
        personalInfoMap.put("datlindja", datlindjaEdittext.getText().toString());
        personalInfoMap.put("gjinia", getGender());
        personalInfoMap.put("nrleternjoftimit", numriPersonalEdittext.getText().toString());
        personalInfoMap.put("photourl", imageUrl);

        System.out.println(personalInfoMap);

        return personalInfoMap;
    }

    /**
     * femer is tested first, giving "F", then mashkull gives "M", and with neither set the result
     * is an empty string.
     */
    private String getGender() {
        return femer ? "F" : mashkull ? "M" : "";
    }

    /**
     * Posts the form. On success it reloads through getPersonalInfo, which refills the views and
     * hides the activity's loader.
     */
    public void updatePersonalInfo() {
        apiService.updatePersonalInfo(getPersonalInfoHashmap(), ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            getPersonalInfo();
                        },
                        e -> {
                            e.printStackTrace();

                            // A non-HTTP error fails the cast, the empty catch absorbs it and the
                            // code stays 0. For example, a lost connection stays 0 and is only
                            // logged, while an HTTP 401 sends the user to the login screen.
                            int statusCode = 0;
                            try {
                                statusCode = ((HttpException) e).code();
                            } catch (Exception x) {
                            }
                            if (statusCode == 401) {
                                HelperFunctions.goLogin(getContext());
                            }
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uploads a pending photo each time the fragment resumes with a non-empty path.
        if (profileImagePath.length() > 0) {
            uploadImages();
        }
        // The same screen and event are also sent from onCreateView, so they are recorded on
        // creation and again on every resume.
        AnalyticsHelper.GATrack(getContext(), "PersonalInfoFragment(Rezyme)");
        AnalyticsHelper.GAEvent(getContext(), "PersonalInfoFragment(Rezyme)", "U hap");
    }

    private void uploadImages() {
        // Sends the file as a multipart part named "file" under its own file name. The key, the
        // device id and the logged-in user's email go as plain-text parts.
        final File file = new File(profileImagePath);
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), ServiceFactory.BRILALOR_KEY);
        RequestBody dId = RequestBody.create(MediaType.parse("text/plain"), ServiceFactory.getDeviceId(getContext()));
        RequestBody em = RequestBody.create(MediaType.parse("text/plain"), userLogin.getUser().getEmail());


        apiService.uploadResumeImage(body, key, dId, em)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        // The body is a quoted string, and removing every double quote leaves the
                        // bare id, so "abc123" with quotes becomes abc123.
                        imageUrl = response.string().replaceAll("\"", "");
                        // Reloading the circular image and clearing profileImagePath wait 2000 ms
                        // on the main thread. The check inside skips the image if the activity or
                        // views are gone by then, but the path is cleared either way.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && ivUserPic != null) {
                                    Glide.with(getActivity()).
                                            load("https://photos.example/rezumephotos/" + imageUrl + ".png").
                                            transform(new CircleTransform(getActivity())).into(ivUserPic);
                                }
                                profileImagePath = "";
                            }
                        }, 2000);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {

                    // Status handling matches updatePersonalInfo. profileImagePath is left set on
                    // failure, so the next onResume uploads again.
                    int statusCode = 0;
                    try {
                        statusCode = ((HttpException) e).code();
                    } catch (Exception x) {
                    }
                    if (statusCode == 401) {
                        HelperFunctions.goLogin(getContext());
                    }
                });
    }

    /**
     * Builds the country adapter, stores it on KrijoResumeActivity, attaches it to shtetiEdittext
     * and then calls getDrejtimet. A parse failure is logged and ends the chain, and a request
     * error ends it with nothing logged.
     */
    private void getShtetet() {
        apiService.getShtetet(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        // The adapter uses the application context, but getActivity must still be
                        // non-null when the response arrives.
                        KrijoResumeActivity.shtetiAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        shtetiEdittext.setAdapter(KrijoResumeActivity.shtetiAdapter);
                        getDrejtimet();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {

                });
    }

    /**
     * First link of the autocomplete chain, started from onViewCreated. It builds the city
     * adapter, attaches it to qytetiEdittext and then calls getShtetet. A request or parse failure
     * is logged and no later request is made.
     */
    private void getQytetet() {
        apiService.getQytetet(ServiceFactory.BRILALOR_KEY, "", userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.qytetiAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        qytetiEdittext.setAdapter(KrijoResumeActivity.qytetiAdapter);
                        getShtetet();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Stores the drejtimet adapter on KrijoResumeActivity without attaching it to any view here,
     * then calls getPunedhenesit.
     */
    private void getDrejtimet() {
        apiService.getDrejtimet(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.drejtimetAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        getPunedhenesit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Last link of the chain: it stores the pozitat adapter and starts no further request.
     */
    private void getPozitat() {
        apiService.getPozitat(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.pozitatAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Stores the aftesite adapter, then calls getPozitat.
     */
    private void getAftesite() {
        apiService.getAftesiteAC(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.aftesiteAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        getPozitat();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Stores the interesat adapter, then calls getAftesite.
     */
    private void getInteresat() {
        apiService.getInteresat(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.interesatAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        getAftesite();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Stores the punedhenesit adapter, then calls getInteresat.
     */
    private void getPunedhenesit() {
        apiService.getPunedhenesit(ServiceFactory.BRILALOR_KEY, "", ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        AutoCompleteResponse autoCompleteResponse = new AutoCompleteResponse(response.string());
                        KrijoResumeActivity.punedhenesitAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.autocomplete_item, autoCompleteResponse.getAutoComplete());
                        getInteresat();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }
}
