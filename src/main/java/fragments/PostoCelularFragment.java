/*
 * Drives the form for posting a new listing or editing an existing one. Given a PostedComerce,
 * onViewCreated fills the fields from it and switches to edit mode; otherwise the form starts
 * empty. Picks from CelularOptionsFragment screens return through public setters, reachable via
 * the static self, that write postMap and the matching field. Photos are shared with
 * UploadPicturesActivity through its static photoHashes and read back in onResume. On submit,
 * checkFields gates the request, getPostMap fills postMap from the views, and uploadMap sends a
 * create or an edit depending on isEdit.
 */
package fragments;

import adapters.DetailImageAdpater;
import adapters.EditPagerAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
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
import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.PostedComerce;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Utils;

/**
 * The PostedComerce arrives through a non-default constructor that only keeps it in a field; if
 * the system recreates the fragment through the empty constructor, postedComerce is null and the
 * form opens in create mode.
 */
@SuppressLint("ValidFragment")
public class PostoCelularFragment extends CustomFragment {

    /**
     * Bound views are assigned in onCreateView by the generated binder and nulled in
     * onDestroyView, so they are valid only while the view exists.
     */
    @Bind(R.id.upload_pictures)
    ImageButton uploadPictures;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.postoCelLinear)
    LinearLayout postoCelLinear;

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

    @Bind(R.id.prl_holder)
    PercentRelativeLayout prlHolder;

    @Bind(R.id.titulli_shpalljes)
    EditText titulliShpalljes;

    @Bind(R.id.lloji_shpalljes)
    EditText llojiShpalljes;

    @Bind(R.id.lloji)
    EditText lloji;

    @Bind(R.id.modeli)
    EditText modeli;

    @Bind(R.id.cmimi_shpalljes)
    EditText cmimiShpalljes;

    @Bind(R.id.currency_textview)
    TextView currencyTextview;

    @Bind(R.id.marreveshje_check)
    ImageButton marreveshjeCheck;

    @Bind(R.id.urgjente_check)
    ImageButton urgjenteCheck;

    @Bind(R.id.pershkrimi_shpalljes)
    EditText pershkrimiShpalljes;

    @Bind(R.id.email_shpalljes)
    EditText emailShpalljes;

    @Bind(R.id.mos_shfaq_email)
    ImageButton mosShfaqEmail;

    @Bind(R.id.shteti_shpalljes)
    EditText shtetiShpalljes;

    @Bind(R.id.rajoni_shpalljes)
    EditText rajoniShpalljes;

    @Bind(R.id.telefoni_shpalljes)
    EditText telefoniShpalljes;

    @Bind(R.id.posto_shpalljen)
    Button postoShpalljen;

    @Bind(R.id.scroll_holder)
    LinearLayout scroll_holder;

    @Bind(R.id.images_vp)
    ViewPager imagesVp;

    @Bind(R.id.indicator_holder)
    LinearLayout indicatorHolder;

    @Bind(R.id.place_holder)
    LinearLayout placeHolder;

    @Bind(R.id.pager_holder)
    RelativeLayout pagerHolder;

    /**
     * Holds both the picker selections, keyed by the TYPE_ constants, and the request fields added
     * in getPostMap; the whole map is sent, so the picker keys travel to the server too.
     */
    HashMap<String, String> postMap = new HashMap<String, String>();

    /**
     * Points at the most recently created instance, set in onCreateView, so other screens can call
     * the setters without holding a reference to this fragment.
     */
    public static PostoCelularFragment self;
    /**
     * Toggled by the check buttons and sent as the strings true or false.
     */
    private boolean isMarrveshjeBoolean = false;
    private boolean isUrgentBoolean = false;
    private boolean hideEmail = false;
    /**
     * Only the latest request is kept, and onDestroy unsubscribes it.
     */
    private Subscription postSubscription;
    /**
     * Becomes true only after fillDataForEdit has returned, so code inside that method still sees
     * false.
     */
    Boolean isEdit = false;

    @Inject
    @Named("image")
    ApiService apiService;

    @Inject
    AppPreferences preferences;

    DetailImageAdpater detailImageAdpater;

    String fototMePresje = "";

    EditPagerAdapter editPagerAdapter;


    /**
     * Photo ids of the listing. The field is reassigned to other list objects in onResume and
     * fillDataForEdit rather than copied into, and getFototMePresje joins it for the request.
     */
    ArrayList<String> fotoHashes = new ArrayList<>();

    /**
     * These names double as postMap keys and as the type handed to CelularOptionsFragment.
     */
    public static final String TYPE_LLOJI = "Lloji";

    public static final String TYPE_MODELI = "Modeli";

    public static final String TYPE_RAJONI = "Rajoni";

    public static final String TYPE_SHTETI = "Shteti";

    public static final String TYPE_LLOJISHPALLJES = "LlojiShpalljes";

    // PostedComerce to edit
    PostedComerce postedComerce;


    public PostoCelularFragment() {
    }

    /**
     * Opening the form through this constructor turns on edit mode for that listing.
     */
    public PostoCelularFragment(PostedComerce postedComerce) {
        this.postedComerce = postedComerce;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.krijo_shpallje_celular, container, false);
        // Binding and injection both happen here, before onViewCreated, which reads preferences
        // and the bound fields.
        ButterKnife.bind(this, view);
        self = this;
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
                Setting status bar padding if the Android version is
                that of Lollipop and above
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pushes the content down by the status bar height so the header starts below it.
            prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        // GA Track view
        AnalyticsHelper.GATrack(getContext(), "PostoCelularFragment");
        // GA Track Event
        AnalyticsHelper.GAEvent(getContext(), "PostoCelularFragment", "U hap");

        // A tap on the background closes the soft keyboard.
        postoCelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperFunctions.hideKeyboard(getActivity());
            }
        });

        ivBack.setVisibility(View.VISIBLE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Posto Celular");

        // Prefilled from the stored user email; in edit mode fillDataForEdit replaces it with the
        // listing's email.
        emailShpalljes.setText(preferences.getUserEmail());

        // Created before the edit branch below because fillDataForEdit hands the photos to it.
        detailImageAdpater = new DetailImageAdpater(getActivity());

        imagesVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator row in step with the page shown.
                selectPage(position, indicatorHolder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // In edit mode the pager is left to fillDataForEdit, which attaches an EditPagerAdapter
        // only when the listing has photos; isEdit is raised only after the fill returns.
        if (postedComerce != null) {
            fillDataForEdit(postedComerce);
            isEdit = true;
            postoShpalljen.setText("Edito shpalljen");
        } else {
            imagesVp.setAdapter(detailImageAdpater);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so the view fields must not be used after this point.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.upload_pictures)
    void openPicturePicker() {
        // photoHashes is static and shared with the picker screen, so it is reset to this form's
        // current selection before the picker opens, instead of keeping whatever an earlier form
        // left in it. When fotoHashes is that same list, the clear empties it and the picker
        // starts from its postPhotos, which still hold these photos, as in the car form.
        UploadPicturesActivity.photoHashes.clear();
        UploadPicturesActivity.photoHashes.addAll(fotoHashes);
        Intent i = new Intent(getActivity(), UploadPicturesActivity.class);
        startActivity(i);
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the loader when the user goes back, then returns false.
        brilalorLoader(false);
        return false;
    }

    @OnClick(R.id.lloji)
    public void openLlojiFragment() {
        openFragment(new CelularOptionsFragment(TYPE_LLOJI), R.id.main_fragment_container, true, true, true);
    }

    @OnClick(R.id.lloji_shpalljes)
    public void openLlojiShpalljesFragment() {
        openFragment(new CelularOptionsFragment(TYPE_LLOJISHPALLJES), R.id.main_fragment_container, true, true, true);
    }

    @OnClick(R.id.modeli)
    public void openModeletFragment() {
        // The model list depends on the chosen type, so the stored lloji value is passed along;
        // without one the user gets a toast asking to choose it first.
        if (postMap.get(TYPE_LLOJI) != null) {
            openFragment(new CelularOptionsFragment(TYPE_MODELI, postMap.get(TYPE_LLOJI)), R.id.main_fragment_container, true, true, true);
        } else {
            Toast.makeText(getActivity(), "Ju lutem zgjedhni Llojin", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void onDestroy() {
        // Unsubscribing before the fragment goes away stops the request callbacks from running on
        // it.
        if (postSubscription != null) {
            postSubscription.unsubscribe();
        }
        super.onDestroy();
        UploadPicturesActivity.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on return from the picker. Only a non-empty shared list is taken over; an empty one
        // leaves the current photos and pager as they are.
        if (UploadPicturesActivity.photoHashes != null) {
            if (UploadPicturesActivity.photoHashes.size() > 0) {
                // After this assignment fotoHashes and UploadPicturesActivity.photoHashes are the
                // same list object, so later changes on either side show up in both.
                fotoHashes = UploadPicturesActivity.photoHashes;
                if (fotoHashes.size() > 0) {
                    // Create mode updates the adapter attached in onViewCreated; edit mode uses
                    // the EditPagerAdapter, which takes an array instead of a list.
                    if (!isEdit) {
                        detailImageAdpater.setPhotosArray(fotoHashes);
                    } else {
                        // editPagerAdapter is still null when the listing had no photos at load
                        // time, so it is made and attached the first time photos arrive.
                        if (editPagerAdapter == null) {
                            editPagerAdapter = new EditPagerAdapter(getActivity());
                            imagesVp.setAdapter(editPagerAdapter);
                            editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                            setupIndicator(fotoHashes.size(), indicatorHolder);
                        }
                        editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                    }
                    setupIndicator(fotoHashes.size(), indicatorHolder);
                    // With at least one photo the placeholder hides and the pager shows.
                    placeHolder.setVisibility(View.GONE);
                    pagerHolder.setVisibility(View.VISIBLE);
                } else {
                    placeHolder.setVisibility(View.VISIBLE);
                    pagerHolder.setVisibility(View.GONE);
                }
            }
        }


        // GA Track view
        AnalyticsHelper.GATrack(getContext(), "PostoCelularFragment");
        // GA Track Event
        AnalyticsHelper.GAEvent(getContext(), "PostoCelularFragment", "U hap");
    }

    /**
     * Each setter records the value in postMap under its TYPE_ key and shows it in the field, so
     * both getPostMap and a later options screen see it.
     */
    public void setLLoji(String selectedLloji) {
        postMap.put(TYPE_LLOJI, selectedLloji);
        lloji.setText(postMap.get(TYPE_LLOJI));
    }

    public void setModeli(String selectedModeli) {
        postMap.put(TYPE_MODELI, selectedModeli);
        modeli.setText(postMap.get(TYPE_MODELI));
    }

    public void setShtetiText(String selectedValue) {
        postMap.put(TYPE_SHTETI, selectedValue);
        shtetiShpalljes.setText(selectedValue);
    }

    public void setRajoniText(String selectedValue) {
        postMap.put(TYPE_RAJONI, selectedValue);
        rajoniShpalljes.setText(selectedValue);
    }

    /**
     * TYPE_LLOJISHPALLJES is the same key getPostMap writes from the llojiShpalljes field, so the
     * value actually sent is that field's text.
     */
    public void setLlojiShpalljes(String selectedValue) {
        postMap.put(TYPE_LLOJISHPALLJES, selectedValue);
        llojiShpalljes.setText(selectedValue);
    }

    @OnClick(R.id.posto_shpalljen)
    void postoShpalljen() {
        // The loader shows only when validation passes; getPostMap goes on to call uploadMap.
        if (checkFields()) {
            brilalorLoader(true);
            getPostMap();
        }
    }


    @OnClick({R.id.rajoni_shpalljes, R.id.shteti_shpalljes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rajoni_shpalljes:
                // Regions depend on the chosen country; if none was picked, postMap.get returns
                // null and that null is what CelularOptionsFragment receives.
                openFragment(new CelularOptionsFragment(TYPE_RAJONI, postMap.get
                                (TYPE_SHTETI)), R.id.main_fragment_container,
                        true, true, true);
                break;
            case R.id.shteti_shpalljes:
                openFragment(new CelularOptionsFragment(TYPE_SHTETI), R.id.main_fragment_container,
                        true, true, true);
                break;
        }
    }

    /**
     * Marreveshje button click toggles
     * the state and the check background.
     * When checked the price field is
     * filled with blanks, otherwise cleared.
     */
    @OnClick(R.id.marreveshje_check)
    void checkMarreveshje() {
        // The three spaces let the price field pass the non-empty test in checkFields while
        // Marreveshje is on; getPostMap blanks it again before reading the price.
        if (isMarrveshjeBoolean) {
            isMarrveshjeBoolean = false;
            marreveshjeCheck.setBackgroundResource(R.drawable.empty_cirlce);
            cmimiShpalljes.setText("");
        } else {
            isMarrveshjeBoolean = true;
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
            cmimiShpalljes.setText("   ");
        }
    }

    /**
     * Urgjente button click toggles
     * the state and the check background.
     */
    @OnClick(R.id.urgjente_check)
    void checkUrgjente() {
        if (isUrgentBoolean) {
            isUrgentBoolean = false;
            urgjenteCheck.setBackgroundResource(R.drawable.empty_cirlce);
        } else {
            isUrgentBoolean = true;
            urgjenteCheck.setBackgroundResource(R.drawable.filled_circle);
        }
    }

    @OnClick(R.id.currency_textview)
    void showCategoryPicker() {
        // Picker values 0 to 2 index this array, so the min and max below must match its length;
        // picking the second row gives value 1 and sets Lek.
        String[] types = {
                "€",
                "Lek",
                "MKD"
        };

        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(types);
        picker.setMinValue(0);
        picker.setMaxValue(2);
        // With wrapping off, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);

        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        picker.setOnValueChangedListener((numberPicker, i, i1) -> Log.d("fastgive", "onValueChange: "));
        d.setPositiveButton("Done", (dialogInterface, i) -> {

            // Only Done writes the label; Cancel and the value-change listener leave it unchanged.
            currencyTextview.setText(types[picker.getValue()]);

        });
        d.setNegativeButton("Cancel", (dialogInterface, i) -> {

        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();

    }

    /**
     * Works like @checkMarreveshje, for hiding the email
     */
    @OnClick(R.id.mos_shfaq_email)
    void checkMosShfaqEmail() {
        if (hideEmail) {
            hideEmail = false;
            mosShfaqEmail.setBackgroundResource(R.drawable.empty_cirlce);
        } else {
            hideEmail = true;
            mosShfaqEmail.setBackgroundResource(R.drawable.filled_circle);
        }
    }

    /**
     * Check if at least one photo is uploaded and all views are filled
     *
     * @return true if the post can be sent
     */
    boolean checkFields() {
        // Needs at least one photo, then checks only direct children of scroll_holder. An EditText
        // must hold at least one character, and a LinearLayout counts only through its first child
        // when that child is an EditText. The first empty field ends the check with a toast naming
        // its hint, while a row with id nr_dhoma may stay empty. Spaces count as content, so the
        // three spaces set by checkMarreveshje pass.
        if (fotoHashes.size() >= 1) {
            for (int i = 0; i < scroll_holder.getChildCount(); i++) {
                if (scroll_holder.getChildAt(i) instanceof EditText) {
                    if (((EditText) scroll_holder.getChildAt(i)).getText().length() < 1) {
                        Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) scroll_holder.getChildAt(i)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (scroll_holder.getChildAt(i) instanceof LinearLayout) {
                    if (((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0) instanceof EditText) {
                        if (((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getText().length() < 1) {
                            if (scroll_holder.getChildAt(i).getId() == R.id.nr_dhoma) {

                            } else {
                                Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), "Ju lutem ngarkoni se paku nje foto", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Puts all the values that will be send
     * to the server in a Map.
     */
    private void getPostMap() {
        // Photo ids go first, as one comma-joined string.
        postMap.put("fototmepresje", getFototMePresje());
        postMap.put("Titulli", titulliShpalljes.getText().toString());
        postMap.put("LlojiShpalljes", llojiShpalljes.getText().toString());
        postMap.put("Currency", currencyTextview.getText().toString());
        postMap.put("Description", pershkrimiShpalljes.getText().toString());
        postMap.put("email", emailShpalljes.getText().toString());
        postMap.put("number", telefoniShpalljes.getText().toString());
        // This hideEmail entry is replaced by the flag put further down, so the flag string is
        // what gets sent.
        postMap.put("hideEmail", telefoniShpalljes.getText().toString());
        postMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));

        postMap.put("isMarrveshjeBoolean", String.valueOf(isMarrveshjeBoolean));
        // With Marreveshje on, the placeholder spaces are cleared so Qmimi is sent empty.
        if (isMarrveshjeBoolean) {
            cmimiShpalljes.setText("");
        }
        postMap.put("Qmimi", cmimiShpalljes.getText().toString());

        postMap.put("isUrgentBoolean", String.valueOf(isUrgentBoolean));
        postMap.put("hideEmail", String.valueOf(hideEmail));

        postMap.put("hideEmail", String.valueOf(hideEmail));
        // Always sends the string 3 under vertikalja.
        postMap.put("vertikalja", String.valueOf(3));
        System.out.println(postMap);
        uploadMap();
    }

    /**
     * Sends the map to the server
     */
    public void uploadMap() {
        // isEdit picks the create or the edit endpoint. Both run the request on an io thread and
        // deliver results on the main thread, where views and toasts can be touched.
        if (!isEdit) {
            postSubscription = apiService.postoCelular(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.
                            mainThread())
                    .subscribe(responseBody -> {
                        try {
                            // Success is judged by the body text containing true anywhere.
                            // string() reads the body once and can throw IOException, which is
                            // handled like a failure.
                            if (responseBody.string().contains("true")) {
                                Toast.makeText(getActivity(), "Shpallja u postua me sukses", Toast.LENGTH_SHORT).show();
                                // The form closes first; a second later the photo lists are
                                // emptied and the listings screen opens.
                                directBackPressed();
                                new Handler().postDelayed(() -> {
                                    fotoHashes.clear();
                                    UploadPicturesActivity.postPhotos.clear();
                                    openFragment(new MenaxhoShpalljetFragment(), R.id.main_fragment_container, true, true, true);
                                }, 1000);
                            } else {
                                brilalorLoader(false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            brilalorLoader(false);
                        }


                    }, throwable -> {
                        throwable.printStackTrace();
                        // Non-HTTP errors such as a dropped connection fail the cast, so the empty
                        // catch leaves statusCode at 0 and they get the generic retry toast; only
                        // 401 sends the user to login.
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception e) {

                        }

                        brilalorLoader(false);
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        } else {
                            Toast.makeText(getActivity(), "Ju lutem provoni perseri", Toast.LENGTH_SHORT).show();
                        }

                    });
        } else {
            postSubscription = apiService.editoCelular(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.
                            mainThread())
                    .subscribe(responseBody -> {
                        try {
                            if (responseBody.string().contains("true")) {
                                // The listings screen is asked to reload through its static self
                                // before this form closes.
                                MenaxhoShpalljetFragment.self.getShpalljet(true, 0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After the two-second delay the fragment may no longer be
                                        // attached, in which case nothing else runs.
                                        if (getActivity() == null)
                                            return;
                                        fotoHashes.clear();
                                        UploadPicturesActivity.postPhotos.clear();
                                        Toast.makeText(getActivity(), "Shpallja u editua me sukses", Toast.LENGTH_SHORT).show();
                                        // With postedComerce dropped, a rebuilt view opens empty
                                        // instead of refilling the old data.
                                        postedComerce = null;
                                        directBackPressed();
                                    }
                                }, 2000);

                            } else {
                                brilalorLoader(false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            brilalorLoader(false);
                        }


                    }, throwable -> {
                        throwable.printStackTrace();
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception e) {

                        }

                        brilalorLoader(false);
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        } else {
                            Toast.makeText(getActivity(), "Ju lutem provoni perseri", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }


    // Put data string in map
    private void setData(String data) {
        postMap.put("Data", data);
    }

    // Fill data for edit
    private void fillDataForEdit(PostedComerce postedComerce) {
        // postId tells the edit endpoint which listing to change.
        postMap.put("postId", postedComerce.getId());

        // The setters store the picker values in postMap, so a resubmit without new picks still
        // sends them.
        setData(postedComerce.getDataStr());
        setLLoji(postedComerce.getLloji());
        setModeli(postedComerce.getModeli());
        setRajoniText(postedComerce.getRajoni());
        setShtetiText(postedComerce.getShteti());
        setLlojiShpalljes(postedComerce.getLlojiShpalljes());

        titulliShpalljes.setText(postedComerce.getTitulli());
        llojiShpalljes.setText(postedComerce.getLlojiShpalljes());
        lloji.setText(postedComerce.getLloji());
        modeli.setText(postedComerce.getModeli());
        System.out.println("marrveshje " + postedComerce.getIsMarrveshjeBoolean());


        // A stored price of -1 is handled like the Marreveshje flag: the check fills and no price
        // is shown.
        if (postedComerce.getQmimi().equalsIgnoreCase("-1")) {
            isMarrveshjeBoolean = true;
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
        } else {
            cmimiShpalljes.setText(postedComerce.getQmimi());
        }

        currencyTextview.setText(postedComerce.getCurrency());

        pershkrimiShpalljes.setText(postedComerce.getDescription());
        emailShpalljes.setText(postedComerce.getEmail());
        shtetiShpalljes.setText(postedComerce.getShteti());
        rajoniShpalljes.setText(postedComerce.getRajoni());
        telefoniShpalljes.setText(postedComerce.getNumber());

        // From here fotoHashes is the listing's own list object.
        fotoHashes = postedComerce.getPhotoIds();
        // detailImageAdpater is not attached to the pager in edit mode, so this only hands it the
        // list.
        detailImageAdpater.setPhotosArray(fotoHashes);


        if (postedComerce.getIsMarrveshjeBoolean()) {
            isMarrveshjeBoolean = true;
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
            cmimiShpalljes.setText("   ");
        }

        if (postedComerce.getIsUrgentBoolean()) {
            isUrgentBoolean = true;
            urgjenteCheck.setBackgroundResource(R.drawable.filled_circle);
        }

        // The adapter made here is the one onResume reuses, since onResume builds a new one only
        // while editPagerAdapter is null.
        if (fotoHashes.size() > 0) {
            editPagerAdapter = new EditPagerAdapter(getActivity());
            imagesVp.setAdapter(editPagerAdapter);
            editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
            setupIndicator(fotoHashes.size(), indicatorHolder);
            placeHolder.setVisibility(View.GONE);
            pagerHolder.setVisibility(View.VISIBLE);
        } else {
            // isEdit is still false during this call, so with no photos detailImageAdpater gets
            // the empty list.
            if (!isEdit) {
                detailImageAdpater.setPhotosArray(fotoHashes);
            }
            placeHolder.setVisibility(View.VISIBLE);
            pagerHolder.setVisibility(View.GONE);
        }

        // Runs last, so it decides the final price display: two spaces, enough for checkFields,
        // with the check filled; otherwise the check is shown empty.
        if (postedComerce.getIsMarrveshjeBoolean() ||
                postedComerce.getQmimi().equalsIgnoreCase("-1")) {
            cmimiShpalljes.setText("  ");
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
        } else {
            marreveshjeCheck.setBackgroundResource(R.drawable.empty_cirlce);
        }


    }

    /**
     * Joins the ids with commas and no trailing comma: a, b, c becomes a,b,c, and an empty list
     * gives an empty string.
     */
    private String getFototMePresje() {
        String photos = "";
        for (int i = 0; i < fotoHashes.size(); i++) {
            photos += fotoHashes.get(i);
            if (i < fotoHashes.size() - 1) {
                photos += ",";
            }
        }
        return photos;
    }

}
