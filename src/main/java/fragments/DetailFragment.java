/*
 * Shows one listing's detail screen. onCreateView inflates and binds the layout and sets the
 * toolbar state. onViewCreated requests the listing by currentType and id, parses the first JSON
 * object of the reply into a ComerceDetailItem, and fills the label/value rows through one of four
 * per-type methods chosen by showDetailDataBasedOnType. The success callback also keeps the first
 * photo, the URL and the publisher's email and phone for the floating buttons and the share
 * handler, and passes a map from createHashMapForShpalljeClick to klikimet.ruajKlikimin. On
 * failure the loader is hidden and the fragment either shows a dialog or goes back, and
 * onDestroyView cancels a pending request before unbinding.
 */
package fragments;

import adapters.DetailImageAdpater;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.MainActivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.ComerceDetailItem;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import toan.android.floatingactionmenu.FloatingActionButton;

import utils.Klikimet;
import utils.Utils;

/**
 * Fragment showing one listing's detail screen. It has non-default constructors that carry the
 * listing type and id, and it does not put them in a Bundle. They are kept in the saved instance
 * state, so a fragment the system recreates through the no-arg constructor gets them back. If
 * currentType is still null, the switch statements on it throw before any case is tried.
 */
@SuppressLint("ValidFragment")
public class DetailFragment extends CustomFragment {

    /**
     * Set in onCreateView to whichever instance created its view last, so when several detail
     * fragments exist it refers to the newest.
     */
    public static DetailFragment instance;
    /**
     * Filled by the injection in onCreateView and null before it. The named qualifier picks which
     * ApiService binding the component supplies.
     */
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    /**
     * Used only to read the current user's email, which is sent with the detail request.
     */
    @Inject
    UserLogin userLogin;
    @Bind(R.id.sv_holder)
    ScrollView sv_holder;
    @Bind(R.id.header_txt)
    TextView header_txt;
    @Bind(R.id.bottomLine)
    ImageView bottomLine;
    @Bind(R.id.images_vp)
    ViewPager images_vp;
    @Bind(R.id.tx_brand)
    TextView tx_brand;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_email)
    TextView tv_email;
    /**
     * Nine label/value pairs: static holds the label and dynamic holds the value. Each setup
     * method writes both, so the meaning of a slot changes with the type; slot 1 is the year for
     * Vetura and the ad type for Celulare.
     */
    @Bind(R.id.tv_static_1)
    TextView tv_static_1;
    @Bind(R.id.tv_dynamic_1)
    TextView tv_dynamic_1;
    @Bind(R.id.tv_static_2)
    TextView tv_static_2;
    @Bind(R.id.tv_dynamic_2)
    TextView tv_dynamic_2;
    @Bind(R.id.tv_static_3)
    TextView tv_static_3;
    @Bind(R.id.tv_dynamic_3)
    TextView tv_dynamic_3;
    @Bind(R.id.tv_static_4)
    TextView tv_static_4;
    @Bind(R.id.tv_dynamic_4)
    TextView tv_dynamic_4;
    @Bind(R.id.tv_static_5)
    TextView tv_static_5;
    @Bind(R.id.tv_dynamic_5)
    TextView tv_dynamic_5;
    @Bind(R.id.tv_static_6)
    TextView tv_static_6;
    @Bind(R.id.tv_dynamic_6)
    TextView tv_dynamic_6;
    @Bind(R.id.tv_static_7)
    TextView tv_static_7;
    @Bind(R.id.tv_dynamic_7)
    TextView tv_dynamic_7;
    @Bind(R.id.tv_static_8)
    TextView tv_static_8;
    @Bind(R.id.tv_dynamic_8)
    TextView tv_dynamic_8;
    @Bind(R.id.tv_static_9)
    TextView tv_static_9;
    @Bind(R.id.tv_dynamic_9)
    TextView tv_dynamic_9;
    @Bind(R.id.fab_email)
    FloatingActionButton fabEmail;
    @Bind(R.id.fab_phone)
    FloatingActionButton fabPhone;
    @Bind(R.id.indicator_holder)
    LinearLayout indicator_holder;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_brilalor_logo)
    ImageView iv_brilalor_logo;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.bt_action)
    Button bt_action;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    /**
     * Created in onViewCreated and given the photo list when the reply arrives.
     */
    DetailImageAdpater detailImageAdpater;
    /**
     * Filled in the success callback. A share tapped before the reply arrives passes empty url and
     * photoUrl.
     */
    private String url = "";
    String photoUrl = "";
    private String PUBLISHER_EMAIL = "";
    private String PUBLISHER_PHONE = "";
    private String DetailFragment_2 = "";
    /**
     * Set only by the one-argument constructor and sent as the "query" entry of the click map.
     */
    String query = "";
    /**
     * Chooses the error path: true shows a dialog that then goes back, false goes back at once.
     */
    private boolean isOwnShpallje = false;
    @Bind(R.id.data_holder_6)
    RelativeLayout dataHolder6;
    @Bind(R.id.data_holder_7)
    RelativeLayout dataHolder7;
    @Bind(R.id.data_holder_8)
    RelativeLayout dataHolder8;
    @Bind(R.id.data_holder_9)
    RelativeLayout dataHolder9;
    Klikimet klikimet;
    private String currentType;
    private String id;
    /**
     * Kept so onDestroyView can cancel the request.
     */
    private Subscription detailSubscription;

    public DetailFragment() {
    }

    public DetailFragment(String query) {
        this.query = query;
    }

    public DetailFragment(String currentType, String id) {
        this.currentType = currentType;
        this.id = id;
    }

    /**
     * isOwnShpallje must not be null, because the Boolean is unboxed into the primitive field.
     */
    public DetailFragment(String currentType, String id, Boolean isOwnShpallje) {
        this.currentType = currentType;
        this.id = id;
        this.isOwnShpallje = isOwnShpallje;
    }

    /**
     * Restores the type and id only when saved state exists. The defaults passed to getString keep
     * the constructor values when a key is missing. isOwnShpallje and query are not saved, so a
     * recreated fragment has false and the empty string.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentType = savedInstanceState.getString("detail_current_type", currentType);
            id = savedInstanceState.getString("detail_id", id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("detail_current_type", currentType);
        outState.putString("detail_id", id);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment manager, not
        // by this call.
        content = inflater.inflate(R.layout.detail_fragment, container, false);
        // Must run before the visibility calls below, which use the bound fields. The injection on
        // the next line makes apiService and userLogin usable from onViewCreated on.
        ButterKnife.bind(this, content);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        instance = this;
        klikimet = new Klikimet(getActivity());

        // From Lollipop on, the header container gets a top padding equal to the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);

        // Toolbar state for this screen: back arrow, logo and share shown; menu, search, action
        // button and bottom line hidden.
        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        iv_brilalor_logo.setVisibility(View.VISIBLE);
        bt_action.setVisibility(View.GONE);
        iv_share.setVisibility(View.VISIBLE);

        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.GATrack(getContext(), "DetailFragment");
        AnalyticsHelper.GAEvent(getContext(), "DetailFragment", "U hap");

        detailImageAdpater = new DetailImageAdpater(this, getActivity());
        images_vp.setAdapter(detailImageAdpater);
        // setOnPageChangeListener replaces any earlier listener. Only page selection is handled;
        // it passes the new position and indicator_holder to selectPage.
        images_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position, indicator_holder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The loader stays visible until showDetailDataBasedOnType, the error callback or
        // handleBackPressed hides it.
        brilalorLoader(true);

        // Any exception while reading the email, for example getUser returning null, leaves email
        // empty, and the request is still sent.
        String email = "";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
        }

        // subscribeOn puts the call on the io scheduler. observeOn comes before flatMap, so the
        // body read, the JSON parsing and both subscribe callbacks run on the main thread, where
        // the views are updated.
        detailSubscription = apiService.getDetail(currentType, id, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<ComerceDetailItem>>() {
                    @Override
                    public Observable<ComerceDetailItem> call(ResponseBody responseBody) {

                        try {
                            // Only the first element is used. An empty array makes
                            // getJSONObject(0) throw JSONException, which ends in the error
                            // callback.
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            // currentType is passed in so the item is built for the same type that
                            // the display switch uses later.
                            ComerceDetailItem item = new ComerceDetailItem(jsonArray.getJSONObject(0), currentType);
                            return Observable.just(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse or read failure ends in the error callback written here.
                            return Observable.error(e);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                    }
                }).subscribe(comerceDetailItem -> {

            detailImageAdpater.setPhotosArray(comerceDetailItem.photos);
            // An empty photo list leaves photoUrl empty.
            photoUrl = comerceDetailItem.photos.isEmpty() ? "" : comerceDetailItem.photos.get(0);
            url = comerceDetailItem.getUrl();
            PUBLISHER_EMAIL = comerceDetailItem.getEmail();
            PUBLISHER_PHONE = comerceDetailItem.getNumber();
            showDetailDataBasedOnType(comerceDetailItem);
            sv_holder.setVisibility(View.VISIBLE);
            // setupIndicator gets the size of the same photo list that was given to the adapter.
            setupIndicator(comerceDetailItem.getPhotos().size(), indicator_holder);

            // The referral part of the map uses the id parsed out of the item's Url field by
            // getIdOfShpallje, while "linku" takes getUrl.
            klikimet.ruajKlikimin(createHashMapForShpalljeClick(query, comerceDetailItem.getUrl(), currentType, getIdOfShpallje(comerceDetailItem.Url)), currentType);

        }, throwable -> {
            // Runs for network, read and parse failures alike. The loader is hidden here because
            // the success path that would hide it did not run.
            brilalorLoader(false);
            if (isOwnShpallje)
                showErrorDialog();
            else
                directBackPressed();
            throwable.printStackTrace();
        });


        // The listeners are set after subscribing, but they read PUBLISHER_EMAIL and
        // PUBLISHER_PHONE when clicked. A tap before the reply passes empty strings; a tap after
        // it passes the stored values.
        fabEmail.setOnClickListener(emailView ->
                        emailPublisher(PUBLISHER_EMAIL)
        );
        fabPhone.setOnClickListener(phoneView ->
                        callPublisher(PUBLISHER_PHONE)
        );

    }

    /**
     * Returns the value of the first query parameter, or an empty string. For example,
     * "a?id=5&x=1" splits on "?" into "a" and "id=5&x=1", then on "=" into "id", "5&x", "1",
     * giving "5&x". With no "?" or no "=" the index throws, and a null url throws too; the catch
     * returns "".
     */
    public String getIdOfShpallje(String url) {
        String s = "";
        try {
            s = url.split("\\?")[1].split("=")[1];
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and it goes back just
     * like the non-own error path.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("Shpallja juaj nuk është aprovuar ende!")
                .setCancelable(false)
                .setPositiveButton("Në rregull", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        directBackPressed();

                    }
                }).show();
    }

    /**
     * Maps currentType to a short category code for the share dialog; a type outside the four
     * cases leaves kategoria empty. The title and description are read from tx_brand and tv_desc,
     * so they carry whatever the setup method wrote, including the hidden tx_brand text.
     */
    @OnClick(R.id.iv_share)
    void shperndaje() {
        String kategoria = "";
        switch (currentType) {
            case "Vetura":
                kategoria = "vet";
                break;
            case "Celulare":
                kategoria = "cel";
                break;
            case "Patundshmeri":
                kategoria = "vend";
                break;

            case "Pune":
                kategoria = "pun";
                break;
        }

        MainActivity.instance.openShareDialog(id, kategoria, tx_brand.getText().toString(), tv_desc.getText().toString(), photoUrl, url);
    }

    private void callPublisher(String phone) {
        Utils.call(getActivity(), phone);
    }

    private void emailPublisher(String email) {
        Utils.shareEmail(getActivity(), email, "", "", "Kontakto");
    }

    /**
     * A type that matches no case fills no rows, but the loader is still hidden after the switch.
     */
    void showDetailDataBasedOnType(ComerceDetailItem comerceDetailItem) {
        switch (currentType) {
            case "Vetura":
                setupDetailForVetura(comerceDetailItem);
                break;

            case "Celulare":
                setupDetailForCelular(comerceDetailItem);
                break;

            case "Patundshmeri":
                setupDetailForPatundshmeri(comerceDetailItem);
                break;

            case "Pune":
                setupDetailForPune(comerceDetailItem);
                break;

        }
        brilalorLoader(false);
    }

    /**
     * Unlike the other setup methods this one checks for null and catches exceptions. A failure
     * partway leaves the earlier rows filled and the later ones unchanged. Slots 2 and 6 both show
     * getKategorit.
     */
    private void setupDetailForCelular(ComerceDetailItem comerceDetailItem) {
        if (comerceDetailItem != null) {
            try {

                dataHolder6.setVisibility(View.VISIBLE);
                dataHolder7.setVisibility(View.VISIBLE);
                dataHolder8.setVisibility(View.VISIBLE);
                dataHolder9.setVisibility(View.VISIBLE);

                //set the title
                header_txt.setText(comerceDetailItem.getLloji() + " " + comerceDetailItem.getModeli());
                tx_brand.setText(comerceDetailItem.getLloji());
                tx_brand.setVisibility(View.GONE);

                tv_dynamic_1.setText(comerceDetailItem.getLlojiShpalljes());
                tv_static_1.setText("Lloji i Shpalljes");

                tv_dynamic_2.setText(comerceDetailItem.getKategorit());
                tv_static_2.setText("Kategoria");

                tv_dynamic_3.setText(comerceDetailItem.getLloji());
                tv_static_3.setText("Lloji");

                tv_dynamic_4.setText(comerceDetailItem.getModeli());
                tv_static_4.setText("Modeli");

                tv_dynamic_5.setText(comerceDetailItem.getQmimi());
                tv_static_5.setText("Çmimi");

                tv_dynamic_6.setText(comerceDetailItem.getKategorit());
                tv_static_6.setText("Kategoria");

                tv_dynamic_7.setText(comerceDetailItem.getData());
                tv_static_7.setText("Data");

                tv_dynamic_8.setText(comerceDetailItem.getRajoni());
                tv_static_8.setText("Rajoni");

                tv_dynamic_9.setText(comerceDetailItem.getShteti());
                tv_static_9.setText("Shteti");

                tv_desc.setText(comerceDetailItem.getDescription());
                tv_tel.setText(comerceDetailItem.getNumber());
                // isHideEmail true hides the email line. tv_tel is filled either way.
                if (!comerceDetailItem.isHideEmail()) {
                    tv_email.setVisibility(View.VISIBLE);
                    tv_email.setText(comerceDetailItem.getEmail());
                } else
                    tv_email.setVisibility(View.GONE);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * tx_brand gets a composed line: modeli "X", lloji "Y", viti "N" and km "120" give "X Y, N /
     * 120 km". The line is hidden on screen but shperndaje still shares it.
     */
    private void setupDetailForVetura(ComerceDetailItem comerceDetailItem) {
        dataHolder6.setVisibility(View.VISIBLE);
        dataHolder7.setVisibility(View.VISIBLE);
        dataHolder8.setVisibility(View.VISIBLE);
        dataHolder9.setVisibility(View.VISIBLE);

        //set the title
        header_txt.setText(comerceDetailItem.getLloji() + " " + comerceDetailItem.getModeli());
        tx_brand.setText(comerceDetailItem.getModeli() + " " + comerceDetailItem.getLloji() + ", " + comerceDetailItem.getViti() + " / " + comerceDetailItem.getKmDeri() + " km");
        tx_brand.setVisibility(View.GONE);

        tv_dynamic_1.setText(comerceDetailItem.getViti());
        tv_static_1.setText("Viti");

        tv_dynamic_2.setText(comerceDetailItem.getKmDeri());
        tv_static_2.setText("Kilometrazha");

        tv_dynamic_3.setText(comerceDetailItem.getLendaDjegse());
        tv_static_3.setText("Lenda Djegëse");

        tv_dynamic_4.setText(comerceDetailItem.getMarsh());
        tv_static_4.setText("Marshi");

        tv_dynamic_5.setText(comerceDetailItem.getQmimi());
        tv_static_5.setText("Çmimi");

        tv_dynamic_6.setText(comerceDetailItem.getLlojiShpalljes());
        tv_static_6.setText("Lloji i Shpalljes");

        tv_dynamic_7.setText(comerceDetailItem.getLloji());
        tv_static_7.setText("Lloji");

        tv_dynamic_8.setText(comerceDetailItem.getData());
        tv_static_8.setText("Data e Shpalljes");

        tv_dynamic_9.setText(comerceDetailItem.getTarga());
        tv_static_9.setText("Targa / e doganuar në");

        tv_desc.setText(comerceDetailItem.getDescription());
        tv_tel.setText(comerceDetailItem.getNumber());
        if (!comerceDetailItem.isHideEmail()) {
            tv_email.setVisibility(View.VISIBLE);
            tv_email.setText(comerceDetailItem.getEmail());
        } else
            tv_email.setVisibility(View.GONE);


    }


    private void setupDetailForPatundshmeri(ComerceDetailItem comerceDetailItem) {
        dataHolder6.setVisibility(View.VISIBLE);
        dataHolder7.setVisibility(View.VISIBLE);
        dataHolder8.setVisibility(View.VISIBLE);
        dataHolder9.setVisibility(View.VISIBLE);


        tx_brand.setText(comerceDetailItem.getTitulli());
        tx_brand.setVisibility(View.GONE);

        header_txt.setText(comerceDetailItem.getTitulli());

        tv_dynamic_1.setText(comerceDetailItem.getLlojiShpalljes());
        tv_static_1.setText("Lloji i shpalljes");

        tv_dynamic_2.setText(comerceDetailItem.getKategorit());
        tv_static_2.setText("Kategoria");

        tv_dynamic_3.setText(comerceDetailItem.getKuadratur());
        tv_static_3.setText("Kuadratura");

        tv_dynamic_4.setText(comerceDetailItem.getNrDhomave());
        tv_static_4.setText("Numri i dhomave");

        tv_dynamic_5.setText(comerceDetailItem.getQmimi());
        tv_static_5.setText("Çmimi");

        // Slot 6 shows the urgent flag as "PO" or "JO" from isUrgentBoolean.
        if (comerceDetailItem.isUrgentBoolean())
            tv_dynamic_6.setText("PO");
        else
            tv_dynamic_6.setText("JO");
        tv_static_6.setText("Urgjent");

        tv_dynamic_7.setText(comerceDetailItem.getData());
        tv_static_7.setText("Data");

        tv_dynamic_8.setText(comerceDetailItem.getRajoni());
        tv_static_8.setText("Rajoni");

        tv_dynamic_9.setText(comerceDetailItem.getShteti());
        tv_static_9.setText("Shteti");

        tv_desc.setText(comerceDetailItem.getDescription());
        tv_tel.setText(comerceDetailItem.getNumber());
        if (!comerceDetailItem.isHideEmail()) {
            tv_email.setVisibility(View.VISIBLE);
            tv_email.setText(comerceDetailItem.getEmail());
        } else
            tv_email.setVisibility(View.GONE);
    }

    /**
     * Only six slots apply here. Holders 7 to 9 are hidden, and holder 6 is hidden when Rroga is
     * null or empty. Otherwise holder 6 keeps whatever visibility it already had, because this
     * method never sets it visible.
     */
    private void setupDetailForPune(ComerceDetailItem comerceDetailItem) {
        dataHolder7.setVisibility(View.GONE);
        dataHolder8.setVisibility(View.GONE);
        dataHolder9.setVisibility(View.GONE);


        tx_brand.setText(comerceDetailItem.getTitulli());
        tx_brand.setVisibility(View.GONE);

        header_txt.setText(comerceDetailItem.getTitulli());

        tv_dynamic_1.setText(comerceDetailItem.getLloji());
        tv_static_1.setText("Lloji");

        tv_dynamic_2.setText(comerceDetailItem.getKategorit());
        tv_static_2.setText("Kategoria");

        tv_dynamic_3.setText(comerceDetailItem.getRajoni());
        tv_static_3.setText("Rajoni");

        tv_dynamic_4.setText(comerceDetailItem.getShteti());
        tv_static_4.setText("Shteti");

        tv_dynamic_5.setText(comerceDetailItem.getData());
        tv_static_5.setText("Data");


        if (comerceDetailItem.getRroga() == null || comerceDetailItem.getRroga().equals(""))
            dataHolder6.setVisibility(View.GONE);
        else {
            tv_dynamic_6.setText(comerceDetailItem.getRroga());
            tv_static_6.setText("Rroga");

        }

        tv_desc.setText(comerceDetailItem.getDescription());
        tv_tel.setText(comerceDetailItem.getNumber());
        if (!comerceDetailItem.isHideEmail()) {
            tv_email.setVisibility(View.VISIBLE);
            tv_email.setText(comerceDetailItem.getEmail());
        } else
            tv_email.setVisibility(View.GONE);


    }


    /**
     * Builds the map given to klikimet.ruajKlikimin. Next to the caller's values it adds the
     * device id, the fixed "Android" platform and the service key under "gjp".
     */
    public HashMap<String, String> createHashMapForShpalljeClick(String mainQuery, String linku, String type, String id) {
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("query", mainQuery);
        searchMap.put("linku", linku);
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("mobiletype", "Android");
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", createReferalOfShpallje(type, id));

        return searchMap;
    }

    /**
     * Appends id to a per-type listing address. A type outside the four cases returns an empty
     * string, and a null type throws on the switch.
     */
    public String createReferalOfShpallje(String type, String id) {
        String s = "";
        switch (type) {
            case "Vetura":
                s = "https://classifieds.example/Shpallje/Vetura?id=" + id;
                break;

            case "Celulare":
                s = "https://classifieds.example/Shpallje/Celulare?id=" + id;
                break;

            case "Patundshmeri":
                s = "https://classifieds.example/Shpallje/Patundshmeri?id=" + id;
                break;

            case "Pune":
                s = "https://classifieds.example/Shpallje/Pune?id=" + id;
                break;

        }
        return s;

    }


    /**
     * Turns the left menu off on every resume, so coming back from another screen keeps it
     * disabled, and sends the same analytics screen and event as onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableLeftMenu(false);
        AnalyticsHelper.GATrack(getContext(), "DetailFragment");
        AnalyticsHelper.GAEvent(getContext(), "DetailFragment", "U hap");
    }

    /**
     * Hides the loader and returns false, so the press is not marked as handled here.
     */
    @Override
    public boolean handleBackPressed() {
        brilalorLoader(false);
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views. The pending request is unsubscribed first so that its subscriber
        // does not touch them.
        if (detailSubscription != null)
            detailSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }
}
