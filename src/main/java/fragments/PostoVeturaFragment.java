/*
 * Form screen for creating or editing a car listing. Choice fields open a CarOptionsFragment of a
 * given type, and the public setX methods write a value both into its EditText and into postMap
 * under the key the request uses. Photos are picked in UploadPicturesActivity; their hashes pass
 * through that activity's static photoHashes list and are read back in onResume into fotoHashes,
 * which feeds the image ViewPager. Posting runs checkFields, then getPostMap adds the typed fields
 * to postMap, and uploadMap sends it to the create or the edit endpoint depending on isEdit.
 * isEdit becomes true only when the fragment was built with a PostedComerce, whose values
 * fillDataForEdit copies into the form.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Utils;

/**
 * The lint suppression is needed because of the constructor taking a PostedComerce. When Android
 * recreates a fragment it uses the no-argument constructor, which leaves postedComerce null, so a
 * recreated screen starts as a new listing.
 */
@SuppressLint("ValidFragment")
public class PostoVeturaFragment extends CustomFragment {

    /**
     * Each TYPE_ value is passed to CarOptionsFragment to choose the option list, and each one
     * equals the postMap key its matching setter writes (for example TYPE_MARSH and setMarrshi
     * both use "Marsh").
     */
    public static final String TYPE_LLOJI = "Lloji";
    public static final String TYPE_MODELI = "Modeli";
    public static final String TYPE_VITI = "Viti";
    public static final String TYPE_TARGA = "targa";
    public static final String TYPE_KILOMETRAZHA = "Kilometrazha";
    public static final String TYPE_LENDA_DJEGSE = "LendaDjegse";
    public static final String TYPE_MARSH = "Marsh";
    public static final String TYPE_SHTETI = "Shteti";
    public static final String TYPE_RAJONI = "Rajoni";
    public static final String TYPE_LLOJI_SHPALLJES = "LlojiShpalljes";
    /**
     * Set to the latest created instance in onCreateView; being static, it keeps pointing at that
     * instance after the view is destroyed.
     */
    public static PostoVeturaFragment self;
    /**
     * Filled by the injector call in onCreateView, so it is null before onCreateView has run.
     */
    @Inject
    @Named("image")
    ApiService apiService;
    /**
     * Request body built up over the screen's life: setters put selections in as the user picks
     * them, fillDataForEdit adds postId and Data, and getPostMap overwrites the text fields right
     * before each send, so a retry resends current values.
     */
    HashMap<String, String> postMap = new HashMap<>();
    /**
     * Chooses the edit endpoint over the create endpoint and the EditPagerAdapter over
     * DetailImageAdpater; it is set only after fillDataForEdit returns.
     */
    Boolean isEdit = false;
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
    @Bind(R.id.upload_pictures)
    ImageButton uploadPictures;
    @Bind(R.id.titulli_shpalljes)
    EditText titulliShpalljes;
    @Bind(R.id.lloji_shpalljes)
    EditText llojiShpalljes;
    @Bind(R.id.lloji)
    EditText lloji;
    @Bind(R.id.modeli_shpalljes)
    EditText modeliShpalljes;
    @Bind(R.id.viti)
    EditText viti;
    @Bind(R.id.kilometrazha)
    EditText kilometrazha;
    @Bind(R.id.lenda_djegse)
    EditText lendaDjegse;
    @Bind(R.id.marrshi)
    EditText marrshi;
    @Bind(R.id.targat)
    EditText targat;
    @Bind(R.id.cmimi_shpalljes)
    EditText cmimiShpalljes;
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
    @Bind(R.id.currency_textview)
    TextView cuirrencyTextView;
    @Bind(R.id.postoVeturatLinear)
    LinearLayout postoVeturatLinear;
    @Bind(R.id.images_vp)
    ViewPager imagesVp;
    @Bind(R.id.indicator_holder)
    LinearLayout indicatorHolder;
    @Bind(R.id.place_holder)
    LinearLayout placeHolder;
    @Bind(R.id.pager_holder)
    RelativeLayout pagerHolder;
    @Bind(R.id.scroll_holder)
    LinearLayout scrollHolder;
    /**
     * DetailImageAdpater shows photos for a new listing; EditPagerAdapter takes an array of hashes
     * for an existing one and is created lazily.
     */
    DetailImageAdpater detailImageAdpater;
    PostedComerce postedComerce;
    EditPagerAdapter editPagerAdapter;
    /**
     * Photo hashes that checkFields counts and getFototMePresje joins; onResume and
     * fillDataForEdit replace this reference rather than copying into it.
     */
    ArrayList<String> fotoHashes = new ArrayList<>();
    @Inject
    AppPreferences preferences;

    /**
     * Used for a new listing: postedComerce stays null and onViewCreated sets up the empty detail
     * adapter.
     */
    public PostoVeturaFragment() {
    }

    /**
     * Used to edit an existing listing; onViewCreated sees the non-null postedComerce and fills
     * the form from it.
     */
    public PostoVeturaFragment(PostedComerce postedComerce) {
        this.postedComerce = postedComerce;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and injection happen here so that preferences and every bound view exist before
        // onViewCreated reads them.
        View view = inflater.inflate(R.layout.krijo_shpallje_vetura, container, false);
        ButterKnife.bind(this, view);
        self = this;
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding a second time reassigns the same views from the same root, so the fields are
        // unchanged.
        ButterKnife.bind(this, view);
        // On API 21 and above the header holder is padded down by the status bar height so its
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }

        AnalyticsHelper.GATrack(getContext(), "PostoVeturaFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoVeturaFragment", "U hap");

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Posto Vetura");
        // The contact email starts as the stored user email; fillDataForEdit does not overwrite
        // it.
        emailShpalljes.setText(preferences.getUserEmail());

        detailImageAdpater = new DetailImageAdpater(getActivity());
        // Tapping the form background closes the soft keyboard.
        postoVeturatLinear.setOnClickListener(v -> HelperFunctions.hideKeyboard(getActivity()));
        imagesVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                selectPage(position, indicatorHolder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // fillDataForEdit runs while isEdit is still false, and the button label changes to the
        // edit wording afterwards.
        if (postedComerce != null) {
            fillDataForEdit(postedComerce);
            isEdit = true;
            postoShpalljen.setText("Edito shpalljen");
        } else {
            // A new listing starts with an adapter holding no photos; onResume fills it once the
            // picker has returned hashes.
            imagesVp.setAdapter(detailImageAdpater);
        }

    }


    @OnClick(R.id.lloji)
    public void openModeletFragment() {
        // Opened with TYPE_LLOJI and no parent value; the make chosen here is what the model list
        // later receives from postMap.
        openFragment(new CarOptionsFragment(TYPE_LLOJI), R.id.main_fragment_container, true, true, true);
    }


    @OnClick(R.id.upload_pictures)
    void openPicturePicker() {
        // The static list is refilled with the current hashes before the picker starts, so the
        // picker opens with the photos already chosen.
        UploadPicturesActivity.photoHashes.clear();
        UploadPicturesActivity.photoHashes.addAll(fotoHashes);
        Intent intent = new Intent(getActivity(), UploadPicturesActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean handleBackPressed() {
        brilalorLoader(false);
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound view field, so nothing may touch them once the
        // view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lloji, R.id.modeli_shpalljes, R.id.viti, R.id.kilometrazha, R.id.lenda_djegse, R.id.marrshi, R.id.targat, R.id.shteti_shpalljes, R.id.rajoni_shpalljes, R.id.lloji_shpalljes, R.id.upload_pictures, R.id.posto_shpalljen})
    public void onClick(View view) {

        // Only the ids listed in the cases act; lloji, upload_pictures and posto_shpalljen also
        // route here but have their own handlers and fall through with no effect.
        switch (view.getId()) {
            case R.id.modeli_shpalljes:
                // The model list is opened with the make stored under "Lloji", which is null if no
                // make has been chosen yet.
                openFragment(new CarOptionsFragment(TYPE_MODELI, postMap.get("Lloji")), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.viti:
                openFragment(new CarOptionsFragment(TYPE_VITI), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.kilometrazha:
                openFragment(new CarOptionsFragment(TYPE_KILOMETRAZHA), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.lenda_djegse:
                openFragment(new CarOptionsFragment(TYPE_LENDA_DJEGSE), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.marrshi:
                openFragment(new CarOptionsFragment(TYPE_MARSH), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.targat:
                openFragment(new CarOptionsFragment(TYPE_TARGA), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.shteti_shpalljes:
                openFragment(new CarOptionsFragment(TYPE_SHTETI), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.rajoni_shpalljes:
                // Likewise, the region list gets the country stored under "Shteti", or null before
                // a country is chosen.
                openFragment(new CarOptionsFragment(TYPE_RAJONI, postMap.get("Shteti")), R.id.main_fragment_container, true, true, true);
                break;
            case R.id.lloji_shpalljes:
                openFragment(new CarOptionsFragment(TYPE_LLOJI_SHPALLJES), R.id.main_fragment_container, true, true, true);
                break;
        }

    }

    @OnClick(R.id.currency_textview)
    void showCategoryPicker() {
        // The picker index runs from 0 to 2 over these three labels; the label shown in the dialog
        // is what goes into the currency field.
        String[] types = {"€", "Lek", "MKD"};
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(types);
        picker.setMinValue(0);
        picker.setMaxValue(types.length - 1);
        // Turning wrapping off makes the wheel stop at the first and last label instead of cycling
        // round.
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(picker);

        // The value-change listener only logs; the choice is read once, when Done is pressed.
        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> Log.d("fastgive", "onValueChange: "));
        // Done writes the selected label, for example picker value 1 gives "Lek"; Cancel leaves
        // the current text as it was.
        builder.setPositiveButton("Done", (dialogInterface, i) -> {
            cuirrencyTextView.setText(types[picker.getValue()]);
        });
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> {

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * These three flags are sent as the strings "true" or "false" by getPostMap.
     */
    private boolean isMarrveshjeBoolean = false;
    private boolean isUrgentBoolean = false;
    private boolean hideEmail = false;

    /**
     * Turning the by-agreement option on fills the price with spaces, so its text length is
     * non-zero for checkFields' length test; turning it off empties the price so a real value has
     * to be typed. The spaces are also what gets sent under "Qmimi".
     */
    @OnClick(R.id.marreveshje_check)
    void checkMarreveshje() {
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
     * Only flips the flag and the drawable; the flag is read when getPostMap builds the request.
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

    /**
     * Same toggle pattern, setting the background from a Drawable instead of a resource id; the
     * visible result matches the other checks.
     */
    @OnClick(R.id.mos_shfaq_email)
    void checkMosShfaqEmail() {
        if (hideEmail) {
            hideEmail = false;
            mosShfaqEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.empty_cirlce));
        } else {
            hideEmail = true;
            mosShfaqEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.filled_circle));
        }

    }


    @OnClick(R.id.posto_shpalljen)
    void postoShpalljen() {
        if (checkFields()) {
            brilalorLoader(true);
            getPostMap();
        }
    }

    /**
     * At least one photo is required before any field is looked at, e.g. with 0 hashes a toast
     * shows and false is returned. Then each direct child of scrollHolder is checked in order: an
     * EditText must have text, and a LinearLayout is checked only through its first child when
     * that child is an EditText. Views nested deeper are not checked. The first empty field stops
     * the walk with a toast showing that field's hint, and whitespace counts as text.
     */
    boolean checkFields() {
        if (fotoHashes.size() >= 1) {
            for (int i = 0; i < scrollHolder.getChildCount(); i++) {
                if (scrollHolder.getChildAt(i) instanceof EditText) {
                    if (((EditText) scrollHolder.getChildAt(i)).getText().length() < 1) {
                        Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) scrollHolder.getChildAt(i)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    if (scrollHolder.getChildAt(i) instanceof LinearLayout) {
                        if (((LinearLayout) scrollHolder.getChildAt(i)).getChildAt(0) instanceof EditText) {
                            if (((EditText) ((LinearLayout) scrollHolder.getChildAt(i)).getChildAt(0)).getText().length() < 1) {
                                Toast.makeText(getActivity(), "Ju lutem plotesoni fushen " + ((EditText) ((LinearLayout) scrollHolder.getChildAt(i)).getChildAt(0)).getHint() + " per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } else {
            Toast.makeText(getActivity(), "Ju lutem ngarkoni se paku nje foto", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Because HashMap.put replaces an existing key, the last write wins: "hideEmail" ends up
     * holding the flag string, such as "false".
     */
    private void getPostMap() {
        postMap.put("fototmepresje", getFototMePresje());
        postMap.put("Titulli", titulliShpalljes.getText().toString());
        postMap.put("Qmimi", cmimiShpalljes.getText().toString());
        postMap.put("Currency", cuirrencyTextView.getText().toString());
        postMap.put("Description", pershkrimiShpalljes.getText().toString());
        postMap.put("email", emailShpalljes.getText().toString());
        postMap.put("number", telefoniShpalljes.getText().toString());
        postMap.put("hideEmail", telefoniShpalljes.getText().toString());
        postMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        postMap.put("mobiletype", "Android");
        postMap.put("isMarrveshjeBoolean", String.valueOf(isMarrveshjeBoolean));
        postMap.put("isUrgentBoolean", String.valueOf(isUrgentBoolean));
        postMap.put("hideEmail", String.valueOf(hideEmail));
        postMap.put("hideEmail", String.valueOf(hideEmail));
        // "vertikalja" is always sent as "1" from this screen.
        postMap.put("vertikalja", String.valueOf(1));
        // The map is complete only after the puts above, so the upload has to come last.
        uploadMap();
    }

    /**
     * Keeps the listing's date string under "Data" so the edit request carries it back.
     */
    private void setData(String data) {
        postMap.put("Data", data);
    }

    private void fillDataForEdit(PostedComerce postedComerce) {
        // "postId" identifies which listing the edit request changes.
        postMap.put("postId", postedComerce.getId());

        // The setters store each choice in postMap under its request key so that an edit resends
        // it unchanged; several setText calls below then write the same values into the same
        // fields again.
        setLlojiShpalljes(postedComerce.getLlojiShpalljes());
        setLloji(postedComerce.getLloji());
        setModeliShpalljes(postedComerce.getModeli());
        setViti(postedComerce.getViti());
        setKilometrazha(postedComerce.getKilometrazha());
        setLendaDjegse(postedComerce.getLendaDjegse());
        setMarrshi(postedComerce.getMarsh());
        setTargat(postedComerce.getTarga());
        setShtetiText(postedComerce.getShteti());
        setRajoniText(postedComerce.getRajoni());
        setData(postedComerce.getDataStr());

        titulliShpalljes.setText(postedComerce.getTitulli());
        llojiShpalljes.setText(postedComerce.getLlojiShpalljes());
        cmimiShpalljes.setText(postedComerce.getQmimi());
        cuirrencyTextView.setText(postedComerce.getCurrency());
        lloji.setText(postedComerce.getLloji());
        modeliShpalljes.setText(postedComerce.getModeli());
        viti.setText(postedComerce.getViti());
        lendaDjegse.setText(postedComerce.getLendaDjegse());
        kilometrazha.setText(postedComerce.getKilometrazha());
        marrshi.setText(postedComerce.getMarsh());
        targat.setText(postedComerce.getTarga());
        pershkrimiShpalljes.setText(postedComerce.getDescription());
        shtetiShpalljes.setText(postedComerce.getShteti());
        rajoniShpalljes.setText(postedComerce.getRajoni());
        telefoniShpalljes.setText(postedComerce.getNumber());

        // The listing's own photo list becomes fotoHashes, so a post with no new photos still
        // passes the photo check when it is non-empty.
        fotoHashes = postedComerce.getPhotoIds();

        // With photos, the edit adapter and the indicator are set up and the pager replaces the
        // placeholder; with none, the placeholder stays visible.
        if (fotoHashes.size() > 0) {
            editPagerAdapter = new EditPagerAdapter(getActivity());
            imagesVp.setAdapter(editPagerAdapter);
            editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
            setupIndicator(fotoHashes.size(), indicatorHolder);
            placeHolder.setVisibility(View.GONE);
            pagerHolder.setVisibility(View.VISIBLE);
        } else {
            // isEdit is still false at this point because onViewCreated sets it only after this
            // method returns, so this branch always attaches the detail adapter.
            if (!isEdit) {
                imagesVp.setAdapter(detailImageAdpater);
            }
            placeHolder.setVisibility(View.VISIBLE);
            pagerHolder.setVisibility(View.GONE);
        }

        // A price of "-1" also counts as by-agreement. getQmimi() must not be null here, or
        // equalsIgnoreCase throws. isMarrveshjeBoolean is set to match, so the first tap on the
        // check turns it off.
        if (postedComerce.getIsMarrveshjeBoolean() || postedComerce.getQmimi().equalsIgnoreCase("-1")) {
            isMarrveshjeBoolean = true;
            cmimiShpalljes.setText("  ");
            marreveshjeCheck.setBackgroundResource(R.drawable.filled_circle);
        } else {
            marreveshjeCheck.setBackgroundResource(R.drawable.empty_cirlce);
        }

        // Only the on state is copied; when the listing is not urgent, the flag keeps its false
        // default and the drawable is left as the layout set it.
        if (postedComerce.getIsUrgentBoolean()) {
            isUrgentBoolean = true;
            urgjenteCheck.setBackgroundResource(R.drawable.filled_circle);
        }
    }

    /**
     * Sends postMap on the io scheduler and handles the result on the main thread. Success is any
     * body containing "true". Any other body only hides the loader.
     */
    public void uploadMap() {
        // A new listing goes to postoVetura and an edit to editoVetura; both handle results on the
        // main thread and share the same error path.
        if (!isEdit) {
            apiService.postoVetura(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            if (responseBody.string().contains("true")) {
                                Toast.makeText(getActivity(), "Shpallja u postua me sukses", Toast.LENGTH_SHORT).show();
                                // After going back, the 1 s delay runs the cleanup and opens the
                                // listings management screen; the photo lists are cleared so the
                                // next form starts without them.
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
                        // A throwable that is not an HttpException makes the cast throw, and the
                        // catch leaves statusCode at 0, so only an HTTP 401 leads to the login
                        // screen.
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        } catch (Exception e) {
                        }
                        if (statusCode == 401) {
                            HelperFunctions.goLogin(getContext());
                        }
                    });
        } else {
            apiService.editoVetura(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            if (responseBody.string().contains("true")) {
                                // getShpalljet(true, 0) is called on MenaxhoShpalljetFragment's
                                // static instance before the delayed cleanup runs.
                                MenaxhoShpalljetFragment.self.getShpalljet(true, 0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The fragment can be detached during the 1 s delay;
                                        // returning here keeps the toast and back navigation from
                                        // running with no activity.
                                        if (getActivity() == null)
                                            return;
                                        Toast.makeText(getActivity(), "Shpallja u editua me sukses", Toast.LENGTH_SHORT).show();
                                        fotoHashes.clear();
                                        UploadPicturesActivity.postPhotos.clear();
                                        // Dropping postedComerce keeps this instance from
                                        // refilling the old listing if its view is created again.
                                        postedComerce = null;
                                        directBackPressed();
                                    }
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
     * Each setter keeps postMap and the visible field in step; other screens can reach them
     * through the static self, and the key written is the one the request sends.
     */
    public void setLlojiShpalljes(String selectedValue) {
        postMap.put("LlojiShpalljes", selectedValue);
        llojiShpalljes.setText(selectedValue);
    }

    public void setLloji(String selectedValue) {
        postMap.put("Lloji", selectedValue);
        lloji.setText(selectedValue);
    }

    public void setModeliShpalljes(String selectedValue) {
        postMap.put("Modeli", selectedValue);
        modeliShpalljes.setText(selectedValue);
    }

    public void setViti(String selectedValue) {
        postMap.put("Viti", selectedValue);
        viti.setText(selectedValue);
    }

    public void setKilometrazha(String selectedValue) {
        postMap.put("Kilometrazha", selectedValue);
        kilometrazha.setText(selectedValue);
    }

    public void setLendaDjegse(String selectedValue) {
        postMap.put("LendaDjegse", selectedValue);
        lendaDjegse.setText(selectedValue);
    }

    public void setMarrshi(String selectedValue) {
        postMap.put("Marsh", selectedValue);
        marrshi.setText(selectedValue);
    }

    public void setTargat(String selectedValue) {
        postMap.put("targa", selectedValue);
        targat.setText(selectedValue);
    }

    public void setShtetiText(String selectedValue) {
        postMap.put("Shteti", selectedValue);
        shtetiShpalljes.setText(selectedValue);
    }

    public void setRajoniText(String selectedValue) {
        postMap.put("Rajoni", selectedValue);
        rajoniShpalljes.setText(selectedValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadPicturesActivity.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("on resume ");
        // Runs on every resume, including the return from the picker; fotoHashes then refers to
        // the same list object as the static photoHashes, not to a copy.
        if (UploadPicturesActivity.photoHashes != null && UploadPicturesActivity.photoHashes.size() > 0) {
            fotoHashes = UploadPicturesActivity.photoHashes;
            if (fotoHashes.size() > 0) {
                // A new listing only hands the list to its existing adapter; an edit with no
                // photos at load time gets its EditPagerAdapter created here, on first return from
                // the picker.
                if (!isEdit) {
                    detailImageAdpater.setPhotosArray(fotoHashes);
                } else {
                    if (editPagerAdapter == null) {

                        editPagerAdapter = new EditPagerAdapter(getActivity());
                        imagesVp.setAdapter(editPagerAdapter);
                        editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                        setupIndicator(fotoHashes.size(), indicatorHolder);
                    }
                    editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                }
                // The indicator is rebuilt for the current count, and the pager is shown in place
                // of the placeholder.
                setupIndicator(fotoHashes.size(), indicatorHolder);
                placeHolder.setVisibility(View.GONE);
                pagerHolder.setVisibility(View.VISIBLE);
            } else {
                placeHolder.setVisibility(View.VISIBLE);
                pagerHolder.setVisibility(View.GONE);
            }
        }

        AnalyticsHelper.GATrack(getContext(), "PostoVeturaFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoVeturaFragment", "U hap");
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list also show up
     * in fotoHashes.
     */
    public void setPhotosArray(ArrayList<String> photosArray) {
        fotoHashes = photosArray;
    }

    // Joins the photo hashes into one comma-separated string
    private String getFototMePresje() {
        // For ["a", "b", "c"] the loop gives "a,b,c": a comma is added after every item except the
        // last, and an empty list gives "".
        String photos = "";
        for (int i = 0; i < fotoHashes.size(); i++) {
            photos = photos + fotoHashes.get(i);
            if (i < fotoHashes.size() - 1) {
                photos = photos + ",";
            }
        }
        return photos;
    }
}
