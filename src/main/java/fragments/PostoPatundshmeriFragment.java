/*
 * Form screen for creating or editing a property listing: it collects text fields, option
 * selections, three toggles, photos and a map location into postMap and sends that map to the
 * server. Option choices arrive through the public setters setKategoria, setLlojiShpalljes,
 * setShtetiShpalljes, setRajoniShpalljes and setLocation, and the static self field holds the
 * latest instance. Photos round-trip through UploadPicturesActivity's static photoHashes list,
 * which is read back in onResume. Constructing the fragment with a PostedComerce switches it to
 * edit mode: fillDataForEdit prefills the fields and postMap, and uploadMap then calls the edit
 * endpoint instead of the create one. Submitting runs checkFields, then getPostMap fills the
 * remaining keys and calls uploadMap.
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

import com.google.android.gms.maps.model.LatLng;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.MapsActivity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Utils;

/**
 * The lint suppression is needed because of the one-argument constructor. The PostedComerce passed
 * there is kept only in a field, not in fragment arguments, so an instance built through the empty
 * constructor has postedComerce null and opens in create mode.
 */
@SuppressLint("ValidFragment")
public class PostoPatundshmeriFragment extends CustomFragment {
    /**
     * These four values are passed to PatundshmeriOptionsFragment to pick which list it shows.
     * Each one also equals the postMap key that the matching setter writes, which is why
     * selectRajoni can read postMap.get(TYPE_SHTETI).
     */
    public static final String TYPE_KATEGORIA = "Kategorit";
    public static final String TYPE_SHTETI = "Shteti";
    public static final String TYPE_RAJONI = "Rajoni";
    public static final String TYPE_LLOJISHPALLJES = "LlojiShpalljes";

    /**
     * self is assigned in onViewCreated to the instance whose views were just bound. Being static,
     * it outlives that view and is not cleared in onDestroyView.
     */
    public static PostoPatundshmeriFragment self;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.prl_menu_back_holder)
    PercentRelativeLayout prlMenuBackHolder;
    @Bind(R.id.iv_brilalor_logo)
    ImageView ivBrilalorLogo;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.bt_action)
    Button btAction;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prlTitleHolder;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prlHolder;
    @Bind(R.id.select_location)
    ImageButton selectLocation;
    @Bind(R.id.upload_pictures)
    ImageButton uploadPictures;
    @Bind(R.id.titulli_shpalljes)
    EditText titulliShpalljes;
    @Bind(R.id.lloji_shpalljes)
    EditText llojiShpalljes;
    @Bind(R.id.kategoria_shpalljes)
    EditText kategoriaShpalljes;
    @Bind(R.id.kuadratura)
    EditText kuadratura;
    @Bind(R.id.cmimi_shpalljes)
    EditText cmimiShpalljes;
    @Bind(R.id.marreveshje_check)
    ImageButton marreveshjeCheck;
    @Bind(R.id.urgjente_check)
    ImageButton urgjenteCheck;
    @Bind(R.id.pershkrimi_shpalljes)
    EditText pershkrimiShpalljes;
    @Bind(R.id.mos_shfaq_email)
    ImageButton mosShfaqEmail;
    @Bind(R.id.shteti_shpalljes)
    EditText shtetiShpalljes;
    @Bind(R.id.telefoni_shpalljes)
    EditText telefoniShpalljes;
    @Bind(R.id.posto_shpalljen)
    Button postoShpalljen;
    @Bind(R.id.nr_dhoma)
    EditText nrDhoma;
    @Bind(R.id.scroll_holder)
    LinearLayout scroll_holder;
    @Bind(R.id.currency_textview)
    TextView currencyTextview;
    @Bind(R.id.email_shpalljes)
    EditText emailShpalljes;
    @Bind(R.id.rajoni_shpalljes)
    EditText rajoniShpalljes;
    @Bind(R.id.images_vp)
    ViewPager imagesVp;
    @Bind(R.id.indicator_holder)
    LinearLayout indicatorHolder;
    @Bind(R.id.place_holder)
    LinearLayout placeHolder;
    @Bind(R.id.pager_holder)
    RelativeLayout pagerHolder;
    @Bind(R.id.postoPatLinear)
    LinearLayout postoPatLinear;
    /**
     * postMap builds up request parameters over the fragment's life. The setters and
     * fillDataForEdit write into it first, and getPostMap then adds or overwrites the rest just
     * before upload. Keys are never removed, so a repeated submit resends every earlier value.
     */
    HashMap<String, String> postMap = new HashMap<>();
    /**
     * apiService and preferences are filled by the injection in onCreateView. They stay null until
     * that call has run.
     */
    @Inject
    @Named("image")
    ApiService apiService;
    @Inject
    AppPreferences preferences;
    /**
     * Each flag mirrors the filled or empty circle on its button. getPostMap sends the flags as
     * the strings "true" and "false".
     */
    private boolean isMarrveshjeBoolean = false;
    private boolean isUrgentBoolean = false;
    private boolean hideEmail = false;
    /**
     * detailImageAdpater backs the pager in create mode. editPagerAdapter is created only once
     * edit-mode photos exist, in fillDataForEdit or in onResume.
     */
    DetailImageAdpater detailImageAdpater;
    EditPagerAdapter editPagerAdapter;
    /**
     * isEdit becomes true in onViewCreated only after fillDataForEdit returns, so it still reads
     * false while the prefill runs.
     */
    Boolean isEdit = false;

    /**
     * After onResume, fotoHashes can refer to the very same list object as
     * UploadPicturesActivity.photoHashes. In that case, changes to either list show in both.
     */
    ArrayList<String> fotoHashes = new ArrayList<>();
    PostedComerce postedComerce;

    public PostoPatundshmeriFragment() {
    }

    /**
     * Passing a listing here puts the fragment in edit mode once onViewCreated runs.
     */
    public PostoPatundshmeriFragment(PostedComerce postedComerce) {
        this.postedComerce = postedComerce;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.krijo_shpallje_patundshmeri, container, false);
        ButterKnife.bind(this, view);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This binds the same view a second time, repeating the field assignments made in
        // onCreateView.
        ButterKnife.bind(this, view);
        AnalyticsHelper.GATrack(getContext(), "PostoPatundshmeriFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoPatundshmeriFragment", "U hap");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the header holder gets top padding equal to the status bar height,
            // so its content sits below the status bar.
            prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }
        ivMenu.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Posto Patundshmeri");
        self = this;
        // A tap on empty space in the form closes the soft keyboard.
        postoPatLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hide keyboard when all screen is clicked
                HelperFunctions.hideKeyboard(getActivity());
            }
        });

        detailImageAdpater = new DetailImageAdpater(getActivity());
        imagesVp.setAdapter(detailImageAdpater);
        // Only onPageSelected acts: it moves the highlighted indicator dot to the shown photo
        // through selectPage.
        imagesVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position, indicatorHolder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The prefill runs before isEdit is set. The button label then marks edit mode.
        if (postedComerce != null) {
            fillDataForEdit(postedComerce);
            isEdit = true;
            postoShpalljen.setText("Edito shpalljen");
        }
        // The email field always shows the stored user email, including in edit mode, because
        // fillDataForEdit does not set that field.
        emailShpalljes.setText(preferences.getUserEmail());
    }

    @OnClick(R.id.upload_pictures)
    void openPicturePicker() {
        // This hands the current photo list to UploadPicturesActivity through its static list. The
        // result is read back in onResume when this fragment returns.
        UploadPicturesActivity.photoHashes.clear();
        UploadPicturesActivity.photoHashes.addAll(fotoHashes);
        Intent i = new Intent(getActivity(), UploadPicturesActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.select_location)
    void selectLocation() {
        // The chosen location is expected back through setLocation, which fills the lat and lot
        // keys.
        getActivity().startActivity(new Intent(getActivity(), MapsActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.posto_shpalljen)
    void postoShpalljen() {
        // checkFields shows its own toast when it fails, so a failed check simply does nothing
        // more here.
        if (checkFields()) {
            // The loader stays up until uploadMap hides it on failure, or until a back press hides
            // it.
            brilalorLoader(true);
            getPostMap();
        }
    }

    @OnClick(R.id.marreveshje_check)
    void checkMarreveshje() {
        // Turning the toggle on writes three spaces into the price field, so checkFields'
        // non-empty test passes without a typed price. Turning it off empties the field, so a real
        // price must then be entered.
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

    @OnClick(R.id.kategoria_shpalljes)
    void selectKategoria() {
        // Each option screen replaces this one in main_fragment_container. The chosen value comes
        // back through the matching setter.
        openFragment(new PatundshmeriOptionsFragment(TYPE_KATEGORIA), R.id.main_fragment_container, true, true, true);
    }

    @OnClick(R.id.rajoni_shpalljes)
    void selectRajoni() {
        // The rajoni list depends on the chosen shteti, read from postMap. In edit mode,
        // fillDataForEdit only fills the shteti text, so the key is absent and the toast shows
        // until a shteti is picked again.
        if (postMap.get(TYPE_SHTETI) != null)
            openFragment(new PatundshmeriOptionsFragment(TYPE_RAJONI, postMap.get(TYPE_SHTETI)), R.id.main_fragment_container, true, true, true);
        else
            Toast.makeText(getActivity(), "Ju lutem zgjedhni shtetin.", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.shteti_shpalljes)
    void selectShteti() {
        openFragment(new PatundshmeriOptionsFragment(TYPE_SHTETI), R.id.main_fragment_container, true, true, true);
    }

    @OnClick(R.id.lloji_shpalljes)
    void selectLLojishpalljes() {
        openFragment(new PatundshmeriOptionsFragment(TYPE_LLOJISHPALLJES), R.id.main_fragment_container, true, true, true);
    }

    @Override
    public boolean handleBackPressed() {
        // This hides the loader so it does not stay over the screen being returned to. Returning
        // false does not consume the press here.
        brilalorLoader(false);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing UploadPicturesActivity's static data stops photos from this form from carrying
        // over to the next one opened.
        UploadPicturesActivity.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This acts only when the upload screen left at least one photo. Otherwise the pager keeps
        // whatever the prefill or an earlier resume set.
        if (UploadPicturesActivity.photoHashes != null && UploadPicturesActivity.photoHashes.size() > 0) {
            fotoHashes = UploadPicturesActivity.photoHashes;
            if (fotoHashes.size() > 0) {

                if (!isEdit) {
                    detailImageAdpater.setPhotosArray(fotoHashes);
                } else {
                    // This handles edit mode when the prefill found no photos: the edit adapter is
                    // created here and swapped into the pager.
                    if (editPagerAdapter == null) {
                        editPagerAdapter = new EditPagerAdapter(getActivity());
                        imagesVp.setAdapter(editPagerAdapter);
                        editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                        setupIndicator(fotoHashes.size(), indicatorHolder);
                    }
                    editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                }
                // The indicator is rebuilt with one dot per photo. The placeholder is hidden and
                // the pager shown.
                setupIndicator(fotoHashes.size(), indicatorHolder);
                placeHolder.setVisibility(View.GONE);
                pagerHolder.setVisibility(View.VISIBLE);
            } else {
                placeHolder.setVisibility(View.VISIBLE);
                pagerHolder.setVisibility(View.GONE);
            }

        }
        AnalyticsHelper.GATrack(getContext(), "PostoPatundshmeriFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoPatundshmeriFragment", "U hap");
    }

    /**
     * Validation requires at least one photo, then walks only the direct children of
     * scroll_holder. The first empty field found fails the check, and the toast names its hint. A
     * child counts as a field if it is an EditText, or a LinearLayout whose first child is an
     * EditText. nr_dhoma is exempt. For the wrapped case, the ID compared is the wrapper's, not
     * the inner EditText's. Deeper nesting and visibility are not considered.
     */
    boolean checkFields() {
        if (fotoHashes.size() >= 1) {
            for (int i = 0; i < scroll_holder.getChildCount(); i++) {
                if (scroll_holder.getChildAt(i) instanceof EditText && ((EditText) scroll_holder.getChildAt(i)).getText().length() < 1 && scroll_holder.getChildAt(i).getId() != R.id.nr_dhoma) {
                    Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) scroll_holder.getChildAt(i)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (scroll_holder.getChildAt(i) instanceof LinearLayout && ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0) instanceof EditText) {
                    if (((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getText().length() < 1 && scroll_holder.getChildAt(i).getId() != R.id.nr_dhoma) {
                        Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), "Ju lutem ngarkoni se paku nje foto", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*
    * fillMap
    * */
    private void getPostMap() {
        // Kategorit, postId, Data, lat and lot are not read here. They come only from
        // setKategoria, fillDataForEdit or setLocation. When the marreveshje toggle is on, Qmimi
        // may be the whitespace placeholder.
        postMap.put("fototmepresje", getFototMePresje());
        postMap.put("Titulli", titulliShpalljes.getText().toString());
        postMap.put("LlojiShpalljes", llojiShpalljes.getText().toString());
        postMap.put("Qmimi", cmimiShpalljes.getText().toString());
        postMap.put("Currency", currencyTextview.getText().toString());
        postMap.put("Description", pershkrimiShpalljes.getText().toString());
        postMap.put("email", emailShpalljes.getText().toString());
        postMap.put("Shteti", shtetiShpalljes.getText().toString());
        postMap.put("Rajoni", rajoniShpalljes.getText().toString());
        postMap.put("number", telefoniShpalljes.getText().toString());
        postMap.put("Kuadratur", kuadratura.getText().toString());
        // An empty room count is sent as "0". For example, a hidden, empty nrDhoma gives NrDhomave
        // = "0".
        if (nrDhoma.getText().length() > 0) {
            postMap.put("NrDhomave", nrDhoma.getText().toString());
        } else {
            postMap.put("NrDhomave", String.valueOf(0));

        }
        postMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        postMap.put("mobiletype", "Android");
        // statuses
        postMap.put("isMarrveshjeBoolean", String.valueOf(isMarrveshjeBoolean));
        postMap.put("isUrgentBoolean", String.valueOf(isUrgentBoolean));
        postMap.put("hideEmail", String.valueOf(hideEmail));
        // The full parameter map, including email and phone, is printed to standard output before
        // sending.
        System.out.println(postMap);
        // Upload starts only after every key above is in place.
        uploadMap();
    }

    private void setData(String data){
        postMap.put("Data",data);
    }

    private void fillDataForEdit(PostedComerce postedComerce) {
        // The prefill writes postId, Data and Kategorit straight into postMap, because getPostMap
        // never reads them from fields. Lloji goes through setLlojiShpalljes, so it updates both
        // the map and the field.
        postMap.put("postId", postedComerce.getId());

        setData(postedComerce.getDataStr());

        postMap.put("Kategorit", postedComerce.getKategorit());
        titulliShpalljes.setText(postedComerce.getTitulli());
        setLlojiShpalljes(postedComerce.getLlojiShpalljes());
        kategoriaShpalljes.setText(postedComerce.getKategorit());
        kuadratura.setText(postedComerce.getKuadratur());
        nrDhoma.setText(postedComerce.getNrDhomave());
        cmimiShpalljes.setText(postedComerce.getQmimi());
        pershkrimiShpalljes.setText(postedComerce.getDescription());
        shtetiShpalljes.setText(postedComerce.getShteti());
        rajoniShpalljes.setText(postedComerce.getRajoni());
        telefoniShpalljes.setText(postedComerce.getNumber());
        // The listing's photo list replaces fotoHashes, so getFototMePresje resends those photo
        // identifiers unless new uploads replace them.
        fotoHashes = postedComerce.getPhotoIds();
        // Price "-1" counts as "by agreement" just like the flag, and the field gets whitespace so
        // validation passes. isMarrveshjeBoolean is set to match.
        if (postedComerce.getIsMarrveshjeBoolean() == true || postedComerce.getQmimi().equalsIgnoreCase("-1")) {
            isMarrveshjeBoolean = true;
            cmimiShpalljes.setText("  ");
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
        } else {
            marreveshjeCheck.setBackgroundResource(R.drawable.empty_cirlce);

        }

        // Urgency is only switched on, never off. hideEmail is not restored from the listing and
        // stays at its default.
        if (postedComerce.getIsUrgentBoolean()) {
            isUrgentBoolean = true;
            urgjenteCheck.setBackgroundResource(R.drawable.filled_circle);
        }

        // With photos, the edit adapter replaces the create-mode adapter. onResume later reuses it
        // instead of making a new one.
        if (fotoHashes.size() > 0) {
            editPagerAdapter = new EditPagerAdapter(getActivity());
            imagesVp.setAdapter(editPagerAdapter);
            editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
            setupIndicator(fotoHashes.size(), indicatorHolder);
            placeHolder.setVisibility(View.GONE);
            pagerHolder.setVisibility(View.VISIBLE);
        } else {
            // When called from onViewCreated, isEdit is still false here, so the create-mode
            // adapter is set again.
            if (!isEdit)
                imagesVp.setAdapter(detailImageAdpater);
            placeHolder.setVisibility(View.VISIBLE);
            pagerHolder.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.currency_textview)
    void showCategoryPicker() {
        // The picker index 0 to 2 maps directly into types. For example, a value of 1 makes Done
        // write "Lek". Cancel leaves the current label unchanged, and the value listener only
        // logs.
        String[] types = new String[]{"€", "Lek", "MKD"};

        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(types);
        picker.setMinValue(0);
        picker.setMaxValue(2);
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        picker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> Log.d("fastgive", "onValueChange: "));
        d.setPositiveButton("Done", (dialogInterface, i) -> {
            currencyTextview.setText(types[picker.getValue()]);
        });
        d.setNegativeButton("Cancel", (dialogInterface, i) -> {

        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();
    }

    public void uploadMap() {
        // Create and edit use different endpoints with the same map and key. Each request runs on
        // the io scheduler, and its callbacks run on the main thread.
        if (!isEdit) {
            apiService.postoPatundshmeri(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            String response = responseBody.string();

                            // Success is judged by the response body text containing "true". Any
                            // other body just hides the loader and keeps the form open.
                            if (response.contains("true")) {
                                Toast.makeText(getActivity(), "Shpallja u postua me sukses", Toast.LENGTH_SHORT).show();
                                // After leaving this screen, a one-second delay passes before the
                                // photo lists are cleared and the listings management screen is
                                // opened.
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
                        brilalorLoader(false);
                        // A throwable that is not an HttpException fails the cast and leaves
                        // statusCode at 0. Only a 401 sends the user to login.
                        int statusCode = 0;
                        try {
                            HttpException error = (HttpException) throwable;
                            statusCode = error.code();
                        } catch (Exception e) {

                        }
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        }
                    });
        } else {
            apiService.editoPatundshmeri(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            String response = responseBody.string();

                            if (response.contains("true")) {
                                // The listings screen is refreshed through its static self
                                // reference before this screen closes.
                                MenaxhoShpalljetFragment.self.getShpalljet(true, 0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The two-second delay can outlast this fragment's
                                        // attachment, so the toast and navigation are skipped when
                                        // there is no activity.
                                        if (getActivity() == null)
                                            return;
                                        Toast.makeText(getActivity(), "Shpallja u editua me sukses", Toast.LENGTH_SHORT).show();
                                        fotoHashes.clear();
                                        UploadPicturesActivity.postPhotos.clear();
                                        // Clearing postedComerce, together with the photo lists,
                                        // leaves no edit data on this instance.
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
                        brilalorLoader(false);
                        int statusCode = 0;
                        try {
                            HttpException error = (HttpException) throwable;
                            statusCode = error.code();
                        } catch (Exception e) {

                        }
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        }
                    });
        }

    }

    /**
     * Only "Banesa", "Shtepi/Vila" and "Dhoma" show the room count field; any other category hides
     * it. A hidden field is still read in getPostMap, where empty text becomes "0".
     */
    public void setKategoria(String selectedKateogira) {
        postMap.put("Kategorit", selectedKateogira);
        kategoriaShpalljes.setText(postMap.get("Kategorit"));
        switch (selectedKateogira) {
            case "Banesa":
                nrDhoma.setVisibility(View.VISIBLE);
                break;
            case "Shtepi/Vila":
                nrDhoma.setVisibility(View.VISIBLE);
                break;
            case "Dhoma":
                nrDhoma.setVisibility(View.VISIBLE);
                break;
            default:
                nrDhoma.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Each setter stores the value under the key that getPostMap also writes, then shows it in the
     * field. The map and the field therefore agree until the field's text is changed.
     */
    public void setLlojiShpalljes(String selectedKateogira) {
        postMap.put("LlojiShpalljes", selectedKateogira);
        llojiShpalljes.setText(postMap.get("LlojiShpalljes"));
    }

    public void setShtetiShpalljes(String selectedKateogira) {
        postMap.put("Shteti", selectedKateogira);
        shtetiShpalljes.setText(postMap.get("Shteti"));
    }

    public void setRajoniShpalljes(String selectedKateogira) {
        postMap.put("Rajoni", selectedKateogira);
        rajoniShpalljes.setText(postMap.get("Rajoni"));
    }

    /**
     * The identifiers are joined with commas and no trailing comma. For example, ["a","b","c"]
     * gives "a,b,c", and an empty list gives an empty string.
     */
    private String getFototMePresje() {
        String photos = "";
        for (int i = 0; i < fotoHashes.size(); i++) {
            photos += fotoHashes.get(i);
            if (i < fotoHashes.size() - 1)
                photos += ",";
        }
        return photos;
    }

    /**
     * The coordinates go under the keys "lat" and "lot". A null location throws inside the try and
     * is swallowed, leaving any earlier values in postMap.
     */
    public void setLocation(LatLng location) {
        try {
            postMap.put("lat", String.valueOf(location.latitude));
            postMap.put("lot", String.valueOf(location.longitude));
        } catch (Exception e) {

        }
    }
}
