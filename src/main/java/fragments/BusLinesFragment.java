/*
 * Lets the user search bus lines between the places typed into two text fields, shows the reply
 * split into departures already gone and still to come, and can narrow that list to lines that run
 * on a weekday picked from a calendar dialog. onCreateView inflates and binds the views and runs
 * injection, then onViewCreated calls init, which wires all the listeners. Typing in or focusing a
 * field narrows the fixed place tags by prefix, and tapping a tag fills a field. getBuses calls
 * the bus API and passes the parsed reply to one of the separate methods, which refill before and
 * after and build a new adapter. onDateSelected stores the picked date in fields that the
 * calendar's search button then reads.
 */
package fragments;

import adapters.BusLinesAdapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import model.BusObject;
import model.BusResponse;
import model.CmimiSipasOperatorit;
import model.UserLogin;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;
import utils.Klikimet;
import utils.Utils;

/**
 * The lint check is silenced because the class has a constructor with an argument as well as the
 * empty one.
 */
@SuppressLint("ValidFragment")
public class BusLinesFragment extends CustomFragment implements OnDateSelectedListener{

    @Inject
    AppPreferences preferences;

    /**
     * Static handle to the fragment, reassigned in each onCreateView, so it points at the instance
     * whose view was created last.
     */
    public static BusLinesFragment instance;

    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.rv_bus_lines)
    RecyclerView rv_bus_lines;
    @Bind(R.id.bottomLine)
    ImageView bottomLine;

    /**
     * Never updated in place: every search result and every calendar filter builds a new adapter
     * and sets it on the list.
     */
    BusLinesAdapter busLinesAdapter;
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
    @Bind(R.id.et_bus_nga)
    EditText et_bus_nga;
    @Bind(R.id.et_bus_ne)
    EditText et_bus_ne;
    @Bind(R.id.iv_bus_search)
    ImageView iv_bus_search;
    @Bind(R.id.prl_bus_search_holder)
    RelativeLayout prl_bus_search_holder;
    @Bind(R.id.ll_bus_tags_holder)
    LinearLayout ll_bus_tags_holder;
    @Bind(R.id.nukKaLinjaTxt)
    TextView nukKaLinjaTxt;
    @Bind(R.id.njejtLinjaTxt)
    TextView njejtLinjaTxt;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    public static String data;
    /**
     * Set together by onDateSelected and read by showCalendar and its search button. dayOfWeek
     * uses Calendar numbering, Sunday 1 to Saturday 7, and monthGlobal is 0-based as Calendar
     * gives it. Before any pick they are all 0.
     */
    public int dayOfYear;
    public int dayOfMonth;
    public int dayOfWeek;
    public int yearGlobal;
    public int monthGlobal;
    public int dayGlobal;
    @Bind(R.id.tag_group)
    TagView tag_group;

    @Inject
    @Named("bus") ApiService busApiService;

    @Inject @Named("withoutRxBus") ApiService apiService;


    /**
     * Replaced by initializeMap on each successful reply and handed to every new adapter. It is
     * null until the first reply and keeps its old value when getMap throws.
     */
    Map<String, CmimiSipasOperatorit> map;

    @Inject
    UserLogin userLogin;

    /**
     * Fixed place names offered as tags. sortTopSearches keeps this order, so this is also the
     * order in which the tags are shown.
     */
    ArrayList<String> tags = new ArrayList<>(Arrays.asList("Mitrovice", "Prishtine", "Fushe Kosove", "Peje", "Prizren", "Gjakova", "Gjilan"
            , "Skenderaj", "Deçan", "Drenas", "Vushtrri", "Ferizaj", "Viti", "Podujeve"));
    /**
     * Lines from the last reply, split by whether today's departure time has passed. Both are
     * cleared and refilled on every reply; the calendar filter works on copies, so these always
     * keep the full reply.
     */
    ArrayList<BusObject> before = new ArrayList<>();
    ArrayList<BusObject> after = new ArrayList<>();

    /**
     * Chooses the menu icon or the back icon and is passed to enableLeftMenu on resume. It stays
     * true unless the one-argument constructor sets it.
     */
    boolean fromMenu = true;

    public BusLinesFragment() {
    }

    public BusLinesFragment(boolean fromMenu) {
        this.fromMenu = fromMenu;
    }

    /**
     * Created in onCreateView and used after a successful search to record that search.
     */
    Klikimet klikimet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the inflate because the views are looked up in content. The
        // injection below fills the @Inject fields that init and getBuses rely on.
        content = inflater.inflate(R.layout.bus_lines_fragment, container, false);
        ButterKnife.bind(this, content);

        // Loads Joda-Time's time zone data, which the DateTime parsing in
        // seperateArrayForDirectLines needs.
        JodaTimeAndroid.init(getContext());

        instance = this;
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        klikimet = new Klikimet(getActivity());
        AnalyticsHelper.GATrack(getContext(), "BusLines Fragment");
        AnalyticsHelper.GAEvent(getContext(), "BusLines Fragment", "U hap");

        // From Lollipop on, the top padding equals the status bar height, so the header is pushed
        // down by that amount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // The shared header shows the menu or back icon and the logo; the search box, line and
        // action button in it are hidden here.
        if (fromMenu) iv_menu.setVisibility(View.VISIBLE);
        else iv_back.setVisibility(View.VISIBLE);
        iv_brilalor_logo.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        bt_action.setVisibility(View.GONE);

        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views and injected fields are already in place.
        init();
    }

    @TargetApi(Build.VERSION_CODES.M)
    void init() {
        rv_bus_lines.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_bus_lines.setLayoutManager(linearLayoutManager);

        // The first adapter gets the still-empty before and after lists and a null map. A search
        // replaces it.
        busLinesAdapter = new BusLinesAdapter(getActivity(), before, after, false, map, this);
        rv_bus_lines.setAdapter(busLinesAdapter);

        et_bus_ne.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The && binds tighter than ||, so the Enter key check only counts on key down. Other
                // IME actions come with a null event, so it is checked for null before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
                    handled = true;
                    // Only the first field is checked for blank text. With a blank second field,
                    // getBuses hides both messages and sends no request.
                    String text = et_bus_nga.getText().toString();
                    if (!text.trim().equals("")) {
                        getBuses(et_bus_nga.getText().toString(), et_bus_ne.getText().toString());
                    }
                }
                return handled;
            }
        });

        // requestFocus returns true only when the field actually took focus, and only then is the
        // keyboard opened.
        if (et_bus_nga.requestFocus()) {
            openKeyboard();
        }
        // Shows every place before anything has been typed.
        addTags(tags);

        // One watcher serves both fields, so the tags follow whichever field was edited last.
        et_bus_nga.addTextChangedListener(textWatcher);
        et_bus_ne.addTextChangedListener(textWatcher);

        // A tag goes into the focused field. With neither field focused it fills the first empty
        // one, the first field before the second, and does nothing when both hold text.
        tag_group.setOnTagClickListener((tag, i) -> {
            if (et_bus_nga.hasFocus()) et_bus_nga.setText(tag.text);
            else if (et_bus_ne.hasFocus()) et_bus_ne.setText(tag.text);
            else if (et_bus_nga.getText().toString().equalsIgnoreCase("")) et_bus_nga.setText(tag.text);
            else if (et_bus_ne.getText().toString().equalsIgnoreCase("")) et_bus_ne.setText(tag.text);
        });

        et_bus_nga.setOnFocusChangeListener(onFocusChangeListener);
        et_bus_ne.setOnFocusChangeListener(onFocusChangeListener);

        // Same blank check and call as the keyboard search action.
        iv_bus_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!et_bus_nga.getText().toString().trim().equals("")){
                    getBuses(et_bus_nga.getText().toString(), et_bus_ne.getText().toString());
                }            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar();
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the whole current text of the field, so the tags are filtered again from the
            // full list on every change; typing "p" leaves Prishtine, Peje, Prizren and Podujeve.
            addTags(sortTopSearches(s.toString().toLowerCase()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus changes nothing here. Gaining it shows the tags filtered by the field's
            // text and moves the list below them; the separate methods later move it back below
            // the search holder.
            if (hasFocus) {
                addTags(sortTopSearches(((EditText) v).getText().toString().toLowerCase()));
                ll_bus_tags_holder.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.ll_bus_tags_holder);
                rv_bus_lines.setLayoutParams(params);
            }
        }
    };

    /**
     * query is expected in lower case, since each tag is lowercased before the prefix test; "fu"
     * gives Fushe Kosove. An empty query returns every tag, and no match returns an empty list,
     * which leaves the tag group empty.
     */
    ArrayList<String> sortTopSearches(String query) {
        ArrayList<String> array = new ArrayList<>();
        if (query.equalsIgnoreCase("")) array.addAll(tags);
        else {
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).toLowerCase().startsWith(query)) {
                    array.add(tags.get(i));
                }
            }
        }
        return array;
    }

    /**
     * The first dialog selects today; each later one reselects the date last stored by
     * onDateSelected.
     */
    boolean calendarFirstTime = true;
    public void showCalendar() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.calendarview);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        final MaterialCalendarView widget = (MaterialCalendarView) dialog.findViewById(R.id.calendar);
        // Dates before today cannot be picked, and weeks start on Monday.
        widget.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setMinimumDate(CalendarDay.from(year, month, day))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        if(calendarFirstTime){
            widget.setSelectedDate(CalendarDay.today());
            calendarFirstTime = false;
        } else{
            widget.setSelectedDate(CalendarDay.from(yearGlobal, monthGlobal, dayGlobal));
        }
        widget.setSelectionColor(Color.parseColor("#e67e22"));
        widget.setArrowColor(Color.parseColor("#e67e22"));

        // The fragment itself receives date picks, so the date fields are updated before the
        // search button reads them.
        widget.setOnDateChangedListener(this);

        dialog.show();
        Button b = (Button) dialog.findViewById(R.id.kerkobtn);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's day of year is compared with the picked one. If today is day 100 and day
                // 105 of the same year was picked, the first branch filters the shown lines by the
                // picked weekday. Picking today, or picking nothing so dayOfYear is still 0,
                // reaches the last branch, which runs a fresh search instead.
                brilalorLoader(true);
                final Calendar current = Calendar.getInstance();
                int daysOfTheYear = current.get(Calendar.DAY_OF_YEAR);
                int year = current.get(Calendar.YEAR);
                if(daysOfTheYear < dayOfYear) removeLineFromListWhichNotTravels(dayOfWeek, false);
                else if(daysOfTheYear > dayOfYear && year < yearGlobal) removeLineFromListWhichNotTravels(dayOfWeek, false);
                else removeLineFromListWhichNotTravels(dayOfWeek, true);
                dialog.dismiss();
            }
        });


    }


    /**
     * day is a Calendar weekday, 1 for Sunday to 7 for Saturday, used as a 1-based index into the
     * rotated day flags. Flags "1111100" become "0111110", so with day 1 the line is removed and
     * with day 2 it stays. isFirst true throws away the filtered copies and repeats the search;
     * false shows them.
     */
    public void removeLineFromListWhichNotTravels(int day, boolean isFirst) {

        ArrayList<BusObject> allItemsAfter = new ArrayList<>();

        // Copies are filtered so that before and after still hold the full reply for the next
        // pick.
        ArrayList<BusObject> beforeCopy = new ArrayList<>(before);
        ArrayList<BusObject> afterCopy = new ArrayList<>(after);

        try {
            // A "0" at the selected weekday's position means the line does not run that day
            for (Iterator<BusObject> it = beforeCopy.iterator(); it.hasNext(); ) {
                BusObject obj = it.next();
                if (setSundayFirst(obj.getDitetEUdhetimit()).substring(day - 1, day).equals("0")) {
                    it.remove();
                    beforeCopy.remove(obj);
                }
            }

            for (Iterator<BusObject> it = afterCopy.iterator(); it.hasNext(); ) {
                BusObject obj = it.next();
                if (setSundayFirst(obj.getDitetEUdhetimit()).substring(day - 1, day).equals("0")) {
                    it.remove();
                    afterCopy.remove(obj);
                }
            }

            // BusLinesAdapter.run is set before each adapter is built; it is true only on the
            // filtered path below and false on every other.
            if(isFirst){
                brilalorLoader(false);
                BusLinesAdapter.run = false;
                getBuses(et_bus_nga.getText().toString(), et_bus_ne.getText().toString());
            } else{
                brilalorLoader(false);
                // On the filtered path the adapter's second list is the filtered before lines
                // followed by the filtered after lines.
                allItemsAfter.addAll(beforeCopy);
                allItemsAfter.addAll(afterCopy);
                BusLinesAdapter.run = true;
                busLinesAdapter = new BusLinesAdapter(getActivity(), beforeCopy, allItemsAfter, false, map, this);
                rv_bus_lines.setAdapter(busLinesAdapter);
                busLinesAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached in every case, including after an exception, so the loader is always hidden
        // here.
        brilalorLoader(false);
    }

    // Moves the last character to the front so the day flags start with Sunday
    public String setSundayFirst(String str) {
        // The last character moves to the front; on an empty string substring(-1) throws, which
        // the caller's catch absorbs.
        String str1, str2;
        str1 = str.substring(str.length() - 1);
        str2 = str.substring(0, str.length() - 1);
        return str1 + str2;
    }

    /**
     * Clears the group first, so the tags shown are exactly _tags, each with the same fixed style
     * and none deletable.
     */
    public void addTags(ArrayList<String> _tags) {
        tag_group.removeAll();
        for (int i = 0; i < _tags.size(); i++) {
            Tag tag = new Tag(_tags.get(i));
            tag.isDeletable = false;
            tag.radius = 10;
            tag.layoutColor = Color.parseColor("#cbcbcb");
            tag.tagTextColor = Color.parseColor("#727272");

            tag_group.addTag(tag);
        }
    }

    /**
     * Equal trimmed texts show njejtLinjaTxt and send nothing, so "Peje" and " Peje " count as
     * equal. Otherwise both messages are hidden, and the request is sent only when neither field
     * is empty.
     */
    private void getBuses(String nga, String ne) {

        HelperFunctions.hideKeyboard(getActivity());

        if (nga.trim().equals(ne.trim())) {
            njejtLinjaTxt.setVisibility(View.VISIBLE);
            nukKaLinjaTxt.setVisibility(View.GONE);
        } else {
            njejtLinjaTxt.setVisibility(View.GONE);
            nukKaLinjaTxt.setVisibility(View.GONE);

            rv_bus_lines.setVisibility(View.VISIBLE);

            if (!nga.equalsIgnoreCase("") && !ne.equalsIgnoreCase("")) {
                brilalorLoader(true);
                // Stays empty when there is no user or reading the email throws.
                String email = "";
                try {
                    email = userLogin.getUser().getEmail();

                } catch (Exception ex) {
                }
                // The request runs on an io thread and its results come back on the main thread,
                // because both handlers change views.
                busApiService.getBuses(ServiceFactory.BRILALOR_KEY, nga, ne, "Android", ServiceFactory.getDeviceId(getContext()), email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                            try {
                                // The body is parsed as a JSON array. The reply's indirect flag
                                // picks which method builds the list, and the search is recorded
                                // only after the list has been built.
                                BusResponse busResponse = new BusResponse(new JSONArray(responseBody.string()));
                                initializeMap(busResponse);
                                if (busResponse.isIndirectLine()) seperateArrayForIndirectLines(busResponse.getInd());
                                else seperateArrayForDirectLines(busResponse.getBusesArrayList());
                                brilalorLoader(false);
                                klikimet.ruajKerkimin(createHashMapForBusSearch(nga, ne), "Autobus");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }, throwable -> {
                            // code stays 0 when the error is not an HttpException, since the cast
                            // throws and is caught.
                            int code = 0;
                            try {
                                code = ((HttpException) throwable).code();
                            } catch (Exception ex) {

                            }
                            // 401 and codes other than 500 or 303 only hide the loader. 500 and
                            // 303 also show nukKaLinjaTxt in place of the list.
                            if (code == 401) {

                            } else if (code == 500 || code == 303){
                                nukKaLinjaTxt.setVisibility(View.VISIBLE);
                                rv_bus_lines.setVisibility(View.GONE);
                            }
                            brilalorLoader(false);
                            throwable.printStackTrace();
                        });
            }
        }
    }

    public void initializeMap(BusResponse busResponse) {
        try {
            map = busResponse.getMap();
        } catch (Exception ex) {
        }
    }

    /**
     * Each departure time is joined to today's date, parsed as "yyyyMMdd HH:mm" and compared with
     * now. At 14:00 a 09:30 bus goes to before and a 16:15 bus goes to after. A time that does not
     * parse leaves that line out of both lists.
     */
    void seperateArrayForDirectLines(ArrayList<BusObject> list) {
        before.clear();
        after.clear();
        for (int i = 0; i < list.size(); i++) {
            String busKoha = Utils.getTodayDate() + " " + list.get(i).getKohaENisjes();
            try {
                int hour = Integer.parseInt(list.get(i).getKohaENisjes().split(":")[0]);
                int minute = Integer.parseInt(list.get(i).getKohaENisjes().split(":")[1]);
            } catch (Exception ex) {
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
            try {
                DateTime dateTime = new DateTime();
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyyMMdd HH:mm");
                DateTime datetime2 = formatter.parseDateTime(busKoha);

                if (datetime2.isBefore(dateTime)) before.add(list.get(i));
                else after.add(list.get(i));
            } catch (Exception ex) {

            }
        }

        // false here tells the adapter the lines are direct. The tags are hidden and the list is
        // placed back below the search holder.
        BusLinesAdapter.run = false;
        busLinesAdapter = new BusLinesAdapter(getActivity(), before, after, false, map, this);

        rv_bus_lines.setAdapter(busLinesAdapter);
        ll_bus_tags_holder.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.prl_bus_search_holder);
        rv_bus_lines.setLayoutParams(params);
        rv_bus_lines.setVisibility(View.VISIBLE);

        // Clearing focus does not bring the tags back, since the focus listener acts only when a
        // field gains focus.
        et_bus_nga.clearFocus();
        et_bus_ne.clearFocus();
    }

    /**
     * Each entry is a pair of legs. The first leg's departure time decides the list, and both legs
     * are added together so they stay next to each other.
     */
    void seperateArrayForIndirectLines(ArrayList<ArrayList<BusObject>> list) {
        before.clear();
        after.clear();
        for (int i = 0; i < list.size(); i++) {
            String busKoha = Utils.getTodayDate() + " " + list.get(i).get(0).getKohaENisjes();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
            try {
                Date date = simpleDateFormat.parse(busKoha);
                if (date.getTime() < new Date().getTime()) {
                    before.add(list.get(i).get(0));
                    before.add(list.get(i).get(1));
                } else {
                    after.add(list.get(i).get(0));
                    after.add(list.get(i).get(1));
                }
            } catch (ParseException e) {
            }

        }
        BusLinesAdapter.run = false;
        busLinesAdapter = new BusLinesAdapter(getActivity(), before, after, true, map, this);

        rv_bus_lines.setAdapter(busLinesAdapter);
        ll_bus_tags_holder.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.prl_bus_search_holder);
        rv_bus_lines.setLayoutParams(params);
        rv_bus_lines.setVisibility(View.VISIBLE);

        et_bus_nga.clearFocus();
        et_bus_ne.clearFocus();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the left menu state each time the fragment comes back, and counts the view
        // again for analytics.
        enableLeftMenu(fromMenu);

        AnalyticsHelper.GATrack(getContext(), "BusLines Fragment");
        AnalyticsHelper.GAEvent(getContext(), "BusLines Fragment", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        // Only hides the loader; every back press gets false.
        brilalorLoader(false);
        return false;
    }

    /**
     * Builds the fixed set of keys stored with a recorded search; email is empty when there is no
     * user.
     */
    public HashMap<String, String> createHashMapForBusSearch(String nisja, String destinacioni) {
        String email = "";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception ex) {

        }
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("nisja", nisja);
        searchMap.put("destinacioni", destinacioni);
        searchMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        searchMap.put("mobiletype", "Android");
        searchMap.put("email", email);
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", "https://search.example/Autobus?nisja=" + nisja + "&destinacioni=" + destinacioni);
        return searchMap;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // CalendarDay months are 0-based, hence the +1 for the dd-MM-yyyy string. Parsing that
        // string back into a Calendar gives the day of year and the weekday. The selected flag is
        // ignored, and after a parse failure the fields keep their old values.
        int selectedMonth = 1 + date.getMonth();
        int selectedDay = date.getDay();
        int selectedYear = date.getYear();
        String inputString1 = selectedDay + "-" + selectedMonth + "-" + selectedYear;
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date2 = dateFormat.parse(inputString1);
            final Calendar endDate = Calendar.getInstance();
            endDate.setTime(date2);
            dayOfYear = endDate.get(Calendar.DAY_OF_YEAR);
            dayOfMonth = endDate.get(Calendar.DAY_OF_MONTH);
            dayOfWeek = endDate.get(Calendar.DAY_OF_WEEK);
            yearGlobal = endDate.get(Calendar.YEAR);
            monthGlobal = endDate.get(Calendar.MONTH);
            dayGlobal = endDate.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
