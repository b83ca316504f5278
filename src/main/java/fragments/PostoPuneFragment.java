/*
 * Shows a form for creating a job posting, or for editing one when a PostedComerce is passed in.
 * Picker screens, the date dialog and the currency picker fill the fields, and public setters
 * store the chosen category, type, country and region in postMap. Photos come back from
 * UploadPicturesActivity through its static lists when the fragment resumes. Submitting runs
 * postoShpalljen, then checkFields, then getPostMap, then uploadMap. That last step sends postMap
 * to postoPune or editoPune, depending on isEdit, and on success leaves the screen.
 */
package fragments;

import adapters.DetailImageAdpater;
import adapters.EditPagerAdapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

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
 * Lint is suppressed because of the constructor that takes a PostedComerce. If the system
 * recreates the fragment it uses the no-argument constructor, so postedComerce is null and the
 * form opens in create mode.
 */
@SuppressLint("ValidFragment")
public class PostoPuneFragment extends CustomFragment {

    @Bind(R.id.iv_menu) ImageView ivMenu;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.prl_holder) PercentRelativeLayout prlHolder;
    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.prl_menu_back_holder) PercentRelativeLayout prlMenuBackHolder;
    @Bind(R.id.iv_brilalor_logo) ImageView ivBrilalorLogo;
    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.bt_action) Button btAction;
    @Bind(R.id.prl_title_holder) PercentRelativeLayout prlTitleHolder;
    @Bind(R.id.upload_pictures) ImageButton uploadPictures;
    @Bind(R.id.titulli_shpalljes) EditText titulliShpalljes;
    @Bind(R.id.kompania)          EditText kompania;
    @Bind(R.id.kategoria_shpalljes) EditText kategoriaShpalljes;
    @Bind(R.id.lloji_shpalljes)     EditText llojiShpalljes;
    @Bind(R.id.data_skadimit)       EditText dataSkadimit;
    @Bind(R.id.rroga)               EditText rroga;
    @Bind(R.id.currency_textview) TextView currencyTextview;
    @Bind(R.id.pershkrimi_shpalljes) EditText pershkrimiShpalljes;
    @Bind(R.id.email_shpalljes)      EditText emailShpalljes;
    @Bind(R.id.mos_shfaq_email) ImageButton mosShfaqEmail;
    @Bind(R.id.shteti_shpalljes)  EditText shtetiShpalljes;
    @Bind(R.id.rajoni_shpalljes)  EditText rajoniShpalljes;
    @Bind(R.id.telefoni_shpalljes) EditText telefoniShpalljes;
    @Bind(R.id.posto_shpalljen)        Button postoShpalljen;
    @Bind(R.id.scroll_holder)                    LinearLayout scroll_holder;
    @Bind(R.id.images_vp) ViewPager imagesVp;
    @Bind(R.id.indicator_holder) LinearLayout indicatorHolder;
    @Bind(R.id.place_holder)    LinearLayout placeHolder;
    @Bind(R.id.pager_holder)  RelativeLayout pagerHolder;

    @Bind(R.id.postoPuneLinear) LinearLayout postoPuneLinear;
    /**
     * Request parameters built up over the screen's life. The setters and fillDataForEdit store
     * Lloji, Kategorit, Shteti, Rajoni, Data and postId early. getPostMap adds the remaining keys
     * at submit and overwrites Shteti and vertikalja.
     */
    HashMap<String,String> postMap = new HashMap<>();
    public static final String TYPE_LLOJI = "Lloji";
    /**
     * The value "Kategorit" is also the postMap key that setKategoria writes.
     */
    public static final String TYPE_KATEGORIA = "Kategorit";
    public static final String TYPE_SHTETI = "Shteti";
    public static final String TYPE_RAJONI = "Rajoni";


    /**
     * Sent to the server as the string "true" or "false". checkMosShfaqEmail toggles it, and a
     * filled circle means hidden.
     */
    private boolean hideEmail = false;
    private Calendar calendar;

    private SimpleDateFormat dateFormatter;
    @Inject
    AppPreferences preferences;
    /**
     * Static handle set in onCreateView, so it points to the most recently created instance.
     */
    public static PostoPuneFragment self;
    /**
     * Set only in onViewCreated when a posting was supplied. It picks editoPune over postoPune and
     * the edit pager over the detail pager.
     */
    Boolean isEdit = false;
    DetailImageAdpater detailImageAdpater;

    EditPagerAdapter editPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.krijo_shpallje_pune,container,false);
        // This binds here, and onViewCreated binds the same view again. Both binds assign the same
        // views, and each button keeps a single click listener.
        ButterKnife.bind(this,view);
        self=this;
        ((Brilalor)getActivity().getApplication()).getComponent().inject(this);
        emailShpalljes.setText(preferences.getUserEmail());

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        calendar = Calendar.getInstance();
        // The current day, month and year become the fixed start date of the expiry dialog.
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is 2.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        detailImageAdpater = new DetailImageAdpater(getActivity());

        postoPuneLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperFunctions.hideKeyboard(getActivity());
            }
        });
        imagesVp.setAdapter(detailImageAdpater);
        // Each page change updates the dot indicator in indicatorHolder through selectPage.
        imagesVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position,indicatorHolder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    public PostoPuneFragment(){}
    public PostoPuneFragment(PostedComerce postedComerce){
        this.postedComerce=postedComerce;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // On Lollipop and newer, prlHolder's top padding is set to the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            prlHolder.setPadding(0,Utils.getStatusBarHeight(getActivity()),0,0);

        AnalyticsHelper.GATrack(getContext(), "PostoPuneFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoPuneFragment", "U hap");

        ivMenu.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Posto Pune");

        // Edit mode is set up after the views are bound, because fillDataForEdit writes to them.
        if(postedComerce!=null){
            fillDataForEdit(postedComerce);
            isEdit = true;
            postoShpalljen.setText("Edito shpalljen");
        }
    }

    @OnClick(R.id.upload_pictures)
    void openPicturePicker(){
        // Seeds the picker with the current photos. After onResume, fotoHashes can be the same
        // list object as UploadPicturesActivity.photoHashes, not a copy.
        UploadPicturesActivity.photoHashes.clear();
        UploadPicturesActivity.photoHashes.addAll(fotoHashes);
        Intent i = new Intent(getActivity(), UploadPicturesActivity.class);
        // The "isPune" extra tells UploadPicturesActivity that the picker was opened from the job
        // form.
        i.putExtra("isPune",true);
        startActivity(i);
    }

    @Override
    public boolean handleBackPressed() {
        // Turns off any loader left from a submit before the screen is left.
        brilalorLoader(false);

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.posto_shpalljen)
    void postoShpalljen(){
        // The loader appears only when validation passes. uploadMap hides it when the submit
        // fails.
        if(checkFields()){
            brilalorLoader(true);
            getPostMap();
        }
    }

    @OnClick(R.id.lloji_shpalljes)
    void selectLloji(){
        openFragment(new PuneOptionsFragment(TYPE_LLOJI),R.id.main_fragment_container, true, true, true);
    }
    @OnClick(R.id.kategoria_shpalljes)
    void selectKategoria(){
        openFragment(new PuneOptionsFragment(TYPE_KATEGORIA),R.id.main_fragment_container, true, true, true);

    }
    @OnClick(R.id.shteti_shpalljes)
    void selectShteti(){
        openFragment(new PuneOptionsFragment(TYPE_SHTETI), R.id.main_fragment_container, true, true, true);

    }
    @OnClick(R.id.rajoni_shpalljes)
    void selectRajoni(){
        // Regions depend on the chosen country. The country stored in postMap is passed along so
        // the options screen can filter by it, and without one the user is asked to pick a country
        // first.
        if(postMap.get("Shteti") != null) {
            openFragment(new PuneOptionsFragment(TYPE_RAJONI, postMap.get("Shteti")), R.id.main_fragment_container, true, true, true);
        }else{
            Toast.makeText(getActivity(),"Ju lutem zgjedhni shtetin.",Toast.LENGTH_SHORT).show();

        }
    }
    @OnClick(R.id.mos_shfaq_email)
    void checkMosShfaqEmail(){
        if(hideEmail){
            hideEmail = false;
            mosShfaqEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.empty_cirlce));

        }else{
            hideEmail = true;
            mosShfaqEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.filled_circle));
        }
    }
    @OnClick(R.id.data_skadimit)
    void showCalendarDialog(){
        setDataSkadimit();
    }

    @OnClick(R.id.currency_textview)
    void showCategoryPicker(){
        // The picker index maps straight into this array, so max value 2 must equal types.length -
        // 1. Done shows the chosen label, which is sent as Currency.
        final String[] types = {"€","Lek","MKD"};

        final NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(types);
        picker.setMinValue(0);
        picker.setMaxValue(2);
        picker.setWrapSelectorWheel(false);

        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setView(picker);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.d("fastgive", "onValueChange: ");
            }
        });

        d.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // picker.getValue() is limited to 0..2, so it always indexes types. Cancel leaves
                // the label as it was.
                currencyTextview.setText(types[picker.getValue()]);
            }
        });
        d.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });

        AlertDialog alertDialog = d.create();
        alertDialog.show();
    }

    /**
     * Returns true only when at least one photo exists and every checked field has text. It shows
     * a message naming the first empty field's hint. Only direct children of scroll_holder are
     * checked. An EditText child is read directly, and a LinearLayout child only through its first
     * child, so inputs nested deeper, and the currency TextView, are not checked.
     */
    boolean checkFields(){
        if(rroga.getText().length() == 0){
            // An empty salary is set to three spaces, so it passes the length check and is sent as
            // "   " instead of blocking submit.
            rroga.setText("   ");
        }
        // With no photos, the check fails before any field is looked at.
        if(fotoHashes.size() >= 1){
            for(int i = 0 ; i < scroll_holder.getChildCount() ; i++){
                if(scroll_holder.getChildAt(i) instanceof EditText){
                    if(((EditText) scroll_holder.getChildAt(i)).getText().length() < 1) {
                        if(scroll_holder.getChildAt(i).getId() == R.id.rroga){
                            continue;
                        }
                        Toast.makeText(getActivity(), "Ju lutem plotesoni fushen "+((EditText) scroll_holder.getChildAt(i)).getHint()+" per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                else if(scroll_holder.getChildAt(i) instanceof LinearLayout){
                    if(((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0) instanceof EditText){
                        if(((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getText().length() < 1) {
                            Toast.makeText(getActivity(), "Ju lutem plotesoni fushen "+((EditText) ((LinearLayout) scroll_holder.getChildAt(i)).getChildAt(0)).getHint()+" per te vazhduar tutje.", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }else{
            Toast.makeText(getActivity(), "Ju lutem ngarkoni se paku nje foto", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void getPostMap() {
        // Photo ids are joined with commas, and the server receives them under fototmepresje.
        postMap.put("fototmepresje",getFototMePresje());
        postMap.put("Titulli", titulliShpalljes.getText().toString());
        postMap.put("Kompania", kompania.getText().toString());
        postMap.put("DataSkadimitStr", dataSkadimit.getText().toString());
        postMap.put("Rroga",rroga.getText().toString());
        postMap.put("Currency", currencyTextview.getText().toString());
        postMap.put("Description",pershkrimiShpalljes.getText().toString());
        postMap.put("email",emailShpalljes.getText().toString());
        // Shteti is taken again from the visible field, overwriting the value the country setter
        // stored.
        postMap.put("Shteti",shtetiShpalljes.getText().toString());
        postMap.put("number",telefoniShpalljes.getText().toString());
        postMap.put("mobiletype","Android");
        postMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        postMap.put("hideEmail",String.valueOf(hideEmail));
        // vertikalja is always 2 here, which overwrites the value fillDataForEdit copied from the
        // posting being edited.
        postMap.put("vertikalja",String.valueOf(2));
        System.out.println(postMap);
        // Keys from earlier steps stay in the map, so the edit request still carries postId, Data,
        // Lloji, Kategorit and Rajoni.
        uploadMap();
    }
    private void setData(String data){
        postMap.put("Data",data);
    }

    private void fillDataForEdit(PostedComerce postedComerce) {
        postMap.put("postId",postedComerce.getId());
        postMap.put("vertikalja",String.valueOf(postedComerce.getVertikalja()));
        setKategoria(postedComerce.getKategorit());
        setLLoji(postedComerce.getLloji());
        setShteti(postedComerce.getShteti());
        setRajoniShpalljes(postedComerce.getRajoni());
        // The posting's date string is stored as Data, and only this edit path sets it.
        setData(postedComerce.getDataStr());

        titulliShpalljes.setText(postedComerce.getTitulli() );
        kompania.setText(postedComerce.getKompania()
        );
        kategoriaShpalljes.setText(postedComerce.getKategorit() );
        llojiShpalljes.setText(postedComerce.getLloji() );
        dataSkadimit.setText(postedComerce.getDataSkadimit());
        rroga.setText(postedComerce.getRroga() );
        currencyTextview.setText(postedComerce.getCurrency());
        pershkrimiShpalljes.setText(postedComerce.getDescription());
        emailShpalljes.setText(postedComerce.getEmail() );
        shtetiShpalljes.setText(postedComerce.getShteti() );
        rajoniShpalljes.setText(postedComerce.getRajoni() );
        telefoniShpalljes.setText(postedComerce.getNumber() );
        //photo handlings
        fotoHashes.add(postedComerce.getFoto());
        if(fotoHashes.size() > 0){
            // In edit mode the pager switches to EditPagerAdapter, which takes an array, and the
            // placeholder is hidden.
            editPagerAdapter = new EditPagerAdapter(getActivity());
            imagesVp.setAdapter(editPagerAdapter);
            editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
            setupIndicator(fotoHashes.size(), indicatorHolder);
            placeHolder.setVisibility(View.GONE);
            pagerHolder.setVisibility(View.VISIBLE);
        }else{
            detailImageAdpater.setPhotosArray(fotoHashes);
            placeHolder.setVisibility(View.VISIBLE);
            pagerHolder.setVisibility(View.GONE);
        }
    }

    public void uploadMap(){
        if(!isEdit) {
            // The request runs on the io scheduler, and its result is handled on the main thread,
            // so the Toasts and view changes in the callbacks are allowed.
            apiService.postoPune(postMap, ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            // The raw body is read once and success is any body containing "true".
                            // A body without it only hides the loader.
                            if (responseBody.string().contains("true")) {
                                Toast.makeText(getActivity(), "Shpallja u postua me sukses", Toast.LENGTH_SHORT).show();
                                directBackPressed();
                                // After one second the shared photo lists are cleared and the list
                                // of postings opens. The delay is counted from after
                                // directBackPressed has run.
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
                        // A failure that is not an HttpException throws inside the cast, and the
                        // exception is swallowed, so statusCode stays 0. Only an HTTP 401 sends
                        // the user to login.
                        int statusCode = 0;
                        try {
                            statusCode = ((HttpException) throwable).code();
                        }catch (Exception ex){}
                        if(statusCode == 401){
                            HelperFunctions.goLogin(getContext());
                        }
                    });
        }else{
            apiService.editoPune(postMap,ServiceFactory.BRILALOR_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            if(responseBody.string().contains("true")){
                                // The postings list reloads right away, through
                                // MenaxhoShpalljetFragment's static instance, before this screen
                                // closes.
                                MenaxhoShpalljetFragment.self.getShpalljet(true,0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The two-second delay can outlast the fragment. If it is
                                        // no longer attached, nothing further happens.
                                        if (getActivity() == null)
                                            return;
                                        Toast.makeText(getActivity(), "Shpallja u editua me sukses", Toast.LENGTH_SHORT).show();
                                        fotoHashes.clear();
                                        UploadPicturesActivity.postPhotos.clear();
                                        // Clearing postedComerce means a recreated view of this
                                        // instance won't enter edit mode again.
                                        postedComerce = null;
                                        directBackPressed();
                                    }
                                },2000);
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
                        }catch (Exception ex){}
                        if(statusCode == 401){
                            HelperFunctions.goLogin(getContext());
                        }
                    });
        }
    }

    PostedComerce postedComerce;
    /**
     * Start date for the expiry dialog, set once in onCreateView. A picked date updates calendar
     * but not these, so the dialog reopens at today.
     */
    int day,month,year;
    private void setDataSkadimit(){
        DatePickerDialog.OnDateSetListener listener = (view, pickedYear, pickedMonth, pickedDay) -> {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

            // Calendar and DatePickerDialog both use zero-based months, and the format adds one,
            // so pickedMonth 2 prints as "03".
            calendar.set(pickedYear, pickedMonth, pickedDay);

            String strDate = format.format(calendar.getTime());
            dataSkadimit.setText(strDate);
        };
        System.out.println("viti "+ year +" "+ month + " " + day);
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        dpDialog.show();
    }


    public void setLLoji(String selectedLloji){

        postMap.put("Lloji",selectedLloji);
        // The field shows the value read back from postMap, so the screen and the request always
        // agree on the type.
        llojiShpalljes.setText(postMap.get("Lloji"));
    }

    public void setKategoria(String selectedKateogira){
        postMap.put("Kategorit", selectedKateogira);
        kategoriaShpalljes.setText(postMap.get("Kategorit"));

    }
    public void setShteti(String selectedKateogira){
        postMap.put("Shteti", selectedKateogira);
        shtetiShpalljes.setText(postMap.get("Shteti"));
    }
    public void setRajoniShpalljes(String selectedKateogira){
        postMap.put("Rajoni", selectedKateogira);
        rajoniShpalljes.setText(postMap.get("Rajoni"));
    }

    /**
     * Photo ids for the posting, in upload order. onResume may replace this list with the picker's
     * shared static list.
     */
    ArrayList<String> fotoHashes = new ArrayList<>();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears UploadPicturesActivity's static photo data, so the next form starts without this
        // form's photos.
        UploadPicturesActivity.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(UploadPicturesActivity.photoHashes != null && UploadPicturesActivity.photoHashes.size() > 0){
            // The picker's list is used directly, so fotoHashes and
            // UploadPicturesActivity.photoHashes become the same object.
            fotoHashes = UploadPicturesActivity.photoHashes;
            if(fotoHashes.size() > 0){
                if(!isEdit){
                    detailImageAdpater.setPhotosArray(fotoHashes);
                }else{
                    // The edit adapter is created on first return from the picker, unless
                    // fillDataForEdit already made one. After that it only gets the new array.
                    if(editPagerAdapter == null) {
                        editPagerAdapter = new EditPagerAdapter(getActivity());
                        imagesVp.setAdapter(editPagerAdapter);
                        editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                        setupIndicator(fotoHashes.size(), indicatorHolder);
                    }
                    editPagerAdapter.setPhotosArray(fotoHashes.toArray(new String[fotoHashes.size()]));
                }
                setupIndicator(fotoHashes.size(), indicatorHolder);
                placeHolder.setVisibility(View.GONE);
                pagerHolder.setVisibility(View.VISIBLE);
            }else{
                placeHolder.setVisibility(View.VISIBLE);
                pagerHolder.setVisibility(View.GONE);
            }
        }
        // On first display this runs right after onViewCreated, so the screen and open event are
        // sent there as well.
        AnalyticsHelper.GATrack(getContext(), "PostoPuneFragment");
        AnalyticsHelper.GAEvent(getContext(), "PostoPuneFragment", "U hap");
    }

    @Inject
    @Named("image")
    ApiService apiService;

    /**
     * Joins the photo ids with commas and adds no trailing comma. For example ["a","b","c"] gives
     * "a,b,c", one id gives just that id, and an empty list gives "".
     */
    private String getFototMePresje(){
        String photos = "";
        for(int i = 0 ; i < fotoHashes.size() ; i++){
            photos+=fotoHashes.get(i);
            if(i<fotoHashes.size()-1)
                photos+=",";
        }
        return photos;
    }

}
