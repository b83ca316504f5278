/*
 * Feeds a RecyclerView with bus departures taken from a list of BusObject items. Position 0 is a
 * header that repeats the first item's times, operator and star rating, and it holds two tabs that
 * swap between the before and after lists. getItemViewType picks one of five row kinds.
 * onCreateViewHolder inflates the matching layout and looks up its views through initHeaderViews
 * or initListViews, and onBindViewHolder fills those views from the list field. Every method reads
 * that field, and the tab listeners replace it before calling notifyDataSetChanged. In indirect
 * mode each row after the header joins two consecutive items as the two legs of one trip;
 * otherwise each item from index 1 on gets its own row.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fragments.BusLinesFragment;
import fragments.OperatorPage;

import brilalor.com.R;

import java.util.ArrayList;
import java.util.Map;

import model.BusObject;
import model.CmimiSipasOperatorit;

import utils.HelperFunctions;

/**
 * Holds state that changes between binds: list, selected and headerObject are reassigned at run
 * time, so each bind reads the list that is current at that moment rather than one fixed at
 * creation.
 */
public class BusLinesAdapter extends RecyclerView.Adapter<BusLinesAdapter.ViewHolder> {

    /**
     * Static, so one value is seen by every instance of this adapter; when true, disableSelectTabs
     * hides the tab bar and changes the header caption on each header bind.
     */
    public static boolean run = false;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder. Codes 2 to 4 are returned only in direct mode, chosen by which path fields
     * an item has.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LIST = 1;
    private static final int TYPE_NDERLIDHJE = 2;
    private static final int TYPE_NDERLIDHJE_DESTINACION = 3;
    private static final int TYPE_NDERLIDHJE_BOTH = 4;
    /**
     * Per-operator prices keyed by the operator id written as a decimal string, so id 12 is looked
     * up as "12". The map may be null, and then every item keeps the price from its own model.
     */
    private final Map<String, CmimiSipasOperatorit> cmimetSipasOperatorit;
    /**
     * The list now on screen. It starts as afterList and is replaced by the tab listeners; every
     * bind and type lookup indexes it, so it must be the list the item count was computed from.
     */
    ArrayList<BusObject> list = new ArrayList<>();
    ArrayList<BusObject> beforeList = new ArrayList<>();
    ArrayList<BusObject> afterList = new ArrayList<>();
    BusObject headerObject = null;
    /**
     * Fixed at construction; it chooses both the row layout and how row positions map to list
     * indexes.
     */
    boolean indirect = false;
    /**
     * Which tab is drawn as selected: 1 for before, any other value for after. It starts at 2 to
     * match list starting as afterList.
     */
    int selected = 2;
    private Context context;
    /**
     * Used by the operator click listeners to open an operator page in the main fragment
     * container.
     */
    BusLinesFragment busLinesFragment;

    /**
     * Keeps the caller's lists by reference, not as copies, so later changes the caller makes to
     * them show after the next notifyDataSetChanged. The after list is the one shown first.
     */
    public BusLinesAdapter(Context context, ArrayList<BusObject> beforeList,
                           ArrayList<BusObject> afterList,boolean indirect,
                           Map<String, CmimiSipasOperatorit> cmimetSipasOperatorit,
                           BusLinesFragment busLinesFragment) {
        this.context = context;
        this.beforeList = beforeList;
        this.afterList = afterList;
        this.list = afterList;
        // list and afterList start as the same object, so the first screen and the after tab show
        // the same data.
        this.indirect = indirect;
        this.busLinesFragment = busLinesFragment;

        // The header shows the first entry of the list on screen; it is taken again on each header
        // bind, so the before tab shows its own first entry. It stays null when afterList is
        // empty, but then the item count is 0 and the header is never bound.
        if (list.size() > 0) {
            headerObject = afterList.get(0);
        }

        this.cmimetSipasOperatorit = cmimetSipasOperatorit;
    }

    /**
     * Inflates the layout for the given type. The five if blocks are separate checks, and each of
     * the five type codes matches exactly one of them, which sets holder. For TYPE_LIST the layout
     * depends on indirect, and initListViews then looks up the second-leg views only in that mode.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View v;
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bus_header_cell, parent, false);
            holder = new ViewHolder(v);
            initHeaderViews(holder, v);
        }

        if (viewType == TYPE_LIST) {
            // The indirect layout holds two legs, with a second set of stars, a price per leg and
            // a second row of day cells.
            if(indirect){
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.indirect_bus_cell, parent, false);
                holder = new ViewHolder(v);
            }else{
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bus_cell, parent, false);
                holder = new ViewHolder(v);
            }

            initListViews(holder, v,TYPE_LIST);
        }


        if (viewType == TYPE_NDERLIDHJE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bus_nderlidhje, parent, false);
            holder = new ViewHolder(v);
            initListViews(holder, v,viewType);
        }

        if (viewType == TYPE_NDERLIDHJE_DESTINACION) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bus_nderlidhje_destinacion, parent, false);
                holder = new ViewHolder(v);
                initListViews(holder, v,viewType);
        }


        if (viewType == TYPE_NDERLIDHJE_BOTH) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bus_nderlidhje_both, parent, false);
            holder = new ViewHolder(v);
            initListViews(holder, v,viewType);
        }

        // holder comes from whichever branch matched viewType.
        return holder;
    }

    /**
     * Looks up the header's views: the departure and arrival times, the operator, the five stars,
     * the caption, the two margin views and the before/after tab bar that setSelectedTab and
     * disableSelectTabs drive.
     */
    void initHeaderViews(final ViewHolder holder, View v) {
        holder.tv_ora_e_nisjes = (TextView) v.findViewById(R.id.tv_ora_e_nisjes);
        holder.tv_ora_e_arritjes = (TextView) v.findViewById(R.id.tv_ora_e_arritjes);
        holder.tv_bus_operator = (TextView) v.findViewById(R.id.tv_bus_operator);
        holder.iv_rate1 = (ImageView) v.findViewById(R.id.iv_rate1);
        holder.iv_rate2 = (ImageView) v.findViewById(R.id.iv_rate2);
        holder.iv_rate3 = (ImageView) v.findViewById(R.id.iv_rate3);
        holder.iv_rate4 = (ImageView) v.findViewById(R.id.iv_rate4);
        holder.iv_rate5 = (ImageView) v.findViewById(R.id.iv_rate5);
        holder.headerTxtNisja = (TextView) v.findViewById(R.id.headerTxtNisja);
        holder.viewMargin = (View) v.findViewById(R.id.viewMargin);
        holder.viewMargin2 = (View) v.findViewById(R.id.viewMargin2);
        holder.ll_bus_tab_holder = (LinearLayout) v.findViewById(R.id.ll_bus_tab_holder);
        holder.tv_before = (TextView) v.findViewById(R.id.tv_before);
        holder.tv_after = (TextView) v.findViewById(R.id.tv_after);

    }

    /**
     * Looks up a row's views by id. The day cells and their label are looked up for every list
     * type, because onBindViewHolder resets the day cells for each non-header type, so each list
     * layout needs those ids. The other fields depend on the type: the three path layouts fill
     * different field sets, and TYPE_LIST fills the direct-row views plus, when indirect, the
     * second-leg views.
     */
    void initListViews(final ViewHolder holder, View v,int viewType) {

        holder.hane = (TextView) v.findViewById(R.id.hane);
        holder.marte = (TextView) v.findViewById(R.id.marte);
        holder.merkure = (TextView) v.findViewById(R.id.merkure);
        holder.enjte = (TextView) v.findViewById(R.id.enjte);
        holder.premte = (TextView) v.findViewById(R.id.premte);
        holder.shtune = (TextView) v.findViewById(R.id.shtune);
        holder.dille = (TextView) v.findViewById(R.id.dille);
        holder.ditetlinear = (LinearLayout) v.findViewById(R.id.ditetlinear);
        holder.udhtimilabel = (TextView) v.findViewById(R.id.udhtimilabel);

        // TYPE_NDERLIDHJE fills nisjaTxt, operatorTxt and qmimiTxt, while
        // TYPE_NDERLIDHJE_DESTINACION fills nisjatxt, operatori and qmimi. The bind code for each
        // type must read the same set that is looked up here, or it meets null fields.
        if (viewType == TYPE_NDERLIDHJE) {
            holder.pathNisjaTxt = (TextView) v.findViewById(R.id.pathnisja);
            holder.pathNisjaKohaTxt = (TextView) v.findViewById(R.id.pathnisja_time);
            holder.nisjaTxt = (TextView) v.findViewById(R.id.nisja);
            holder.nisjaKohaTxt = (TextView) v.findViewById(R.id.nisja_time);
            holder.destinacioniTxt = (TextView) v.findViewById(R.id.destinacioni);
            holder.destinacioniKohaTxt = (TextView) v.findViewById(R.id.destinacioni_time);
            holder.operatorTxt = (TextView) v.findViewById(R.id.operator);
            holder.qmimiTxt = (TextView) v.findViewById(R.id.qmimi);
        }else if(viewType == TYPE_NDERLIDHJE_DESTINACION){
            holder.nisjatxt = (TextView) v.findViewById(R.id.nisja);
            holder.nisjakohatxt = (TextView) v.findViewById(R.id.nisja_time);
            holder.destinacioni = (TextView) v.findViewById(R.id.destinacioni);
            holder.destinacionikohatxt = (TextView) v.findViewById(R.id.destinacioni_time);
            holder.pathDestinacioni = (TextView) v.findViewById(R.id.pathdestinacioni);
            holder.pathDestinacioniKoha = (TextView) v.findViewById(R.id.pathdestinacioni_time);
            holder.operatori = (TextView) v.findViewById(R.id.operator);
            holder.qmimi = (TextView) v.findViewById(R.id.qmimi);
        }else if(viewType == TYPE_NDERLIDHJE_BOTH){
            holder.pathNisjaTxt = (TextView) v.findViewById(R.id.pathnisja);
            holder.pathNisjaKohaTxt = (TextView) v.findViewById(R.id.pathnisja_time);
            holder.nisjaTxt = (TextView) v.findViewById(R.id.nisja);
            holder.nisjaKohaTxt = (TextView) v.findViewById(R.id.nisja_time);
            holder.destinacioniTxt = (TextView) v.findViewById(R.id.destinacioni);
            holder.destinacioniKohaTxt = (TextView) v.findViewById(R.id.destinacioni_time);
            holder.pathDestinacioni = (TextView) v.findViewById(R.id.pathdestinacioni);
            holder.pathDestinacioniKoha = (TextView) v.findViewById(R.id.pathdestinacioni_time);
            holder.operatorTxt = (TextView) v.findViewById(R.id.operator);
            holder.qmimiTxt = (TextView) v.findViewById(R.id.qmimi);
        } else{
            holder.tv_nga = (TextView) v.findViewById(R.id.tv_nga);
            holder.tv_ne = (TextView) v.findViewById(R.id.tv_ne);
            holder.tv_ora_e_nisjes = (TextView) v.findViewById(R.id.tv_ora_e_nisjes);
            holder.tv_ora_e_arritjes = (TextView) v.findViewById(R.id.tv_ora_e_arritjes);
            holder.tv_bus_operator = (TextView) v.findViewById(R.id.tv_bus_operator);
            holder.iv_rate1 = (ImageView) v.findViewById(R.id.iv_rate1);
            holder.iv_rate2 = (ImageView) v.findViewById(R.id.iv_rate2);
            holder.iv_rate3 = (ImageView) v.findViewById(R.id.iv_rate3);
            holder.iv_rate4 = (ImageView) v.findViewById(R.id.iv_rate4);
            holder.iv_rate5 = (ImageView) v.findViewById(R.id.iv_rate5);
            // The direct price view uses the same qmimi id as the path layouts but is kept in its
            // own field, qmimiDirekt.
            holder.qmimiDirekt = (TextView) v.findViewById(R.id.qmimi);

            // Adds the transfer place and time, the second operator with its own stars, one price
            // per leg and a second row of day cells with its own label.
            if(indirect){
                holder.tv_nderrimi = (TextView) v.findViewById(R.id.tv_nderrimi);
                holder.tv_ora_e_nderrimit = (TextView) v.findViewById(R.id.tv_ora_e_nderrimit);
                holder.tv_bus_operator_right = (TextView) v.findViewById(R.id.tv_bus_operator_right);
                holder.iv_rate1_right = (ImageView) v.findViewById(R.id.iv_rate1_right);
                holder.iv_rate2_right = (ImageView) v.findViewById(R.id.iv_rate2_right);
                holder.iv_rate3_right = (ImageView) v.findViewById(R.id.iv_rate3_right);
                holder.iv_rate4_right = (ImageView) v.findViewById(R.id.iv_rate4_right);
                holder.iv_rate5_right = (ImageView) v.findViewById(R.id.iv_rate5_right);
                holder.qmimiIndirekt1 = (TextView) v.findViewById(R.id.qmimi1);
                holder.qmimiIndirekt2 = (TextView) v.findViewById(R.id.qmimi2);
                holder.ditetlinear = (LinearLayout) v.findViewById(R.id.ditetlinear);
                holder.ditetlinear2 = (LinearLayout) v.findViewById(R.id.ditetlinear2);

                holder.hane2 = (TextView) v.findViewById(R.id.hane2);
                holder.marte2 = (TextView) v.findViewById(R.id.marte2);
                holder.merkure2 = (TextView) v.findViewById(R.id.merkure2);
                holder.enjte2 = (TextView) v.findViewById(R.id.enjte2);
                holder.premte2 = (TextView) v.findViewById(R.id.premte2);
                holder.shtune2 = (TextView) v.findViewById(R.id.shtune2);
                holder.dille2 = (TextView) v.findViewById(R.id.dille2);
                holder.udhtimilabel2 = (TextView) v.findViewById(R.id.udhtimilabel2);
            }
        }
    }

    /**
     * Fills a row from list by its type. In direct mode position indexes list directly, so the
     * item at index 0 appears only in the header. In indirect mode row p shows items 2p-2 and 2p-1
     * as two legs. The click listeners capture the position at bind time but read list again when
     * clicked, so after a tab switch they check the item now at that index.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_NDERLIDHJE) {
            // The day cells go back to their default look first because setDitetEUdhetimit only
            // greys days. Without this reset, a recycled row would keep the grey days of an
            // earlier item.
            setDitetUdhtimitDefault(holder);
            // Position is never 0 here, since position 0 is always the header type.
            holder.pathNisjaTxt.setText(list.get(position).getPathNisja());
            holder.pathNisjaKohaTxt.setText(list.get(position).getPathNisjaKoha());
            holder.nisjaTxt.setText(list.get(position).getNisja());
            holder.nisjaKohaTxt.setText(list.get(position).getKohaENisjes());
            holder.destinacioniTxt.setText(list.get(position).getDestinacioni());
            holder.destinacioniKohaTxt.setText(list.get(position).getKohaEArritjes());


            HelperFunctions.setFont(holder.pathNisjaTxt, "Regular.ttf", context);
            holder.pathNisjaTxt.setTextColor(Color.parseColor("#dddddd"));
            HelperFunctions.setFont(holder.nisjaTxt, "Regular.ttf", context);
            HelperFunctions.setFont(holder.destinacioniTxt, "Regular.ttf", context);
            HelperFunctions.setFont(holder.qmimiTxt, "Light.ttf", context);
            holder.qmimiTxt.setTextColor(Color.parseColor("#777777"));


            holder.operatorTxt.setText(list.get(position).getOperatorName());

            // Only type 3 operators get a clickable name. The else branch clears the listener, so a
            // recycled view does not keep an earlier one.
            if(list.get(position).getOperatorType() == 3){
                holder.operatorTxt.setTextColor(Color.parseColor("#e67e22"));
                holder.operatorTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(list.get(position).getOperatorType() == 3){
                            busLinesFragment.openFragment(new OperatorPage(holder.operatorTxt.getText().toString()),R.id.main_fragment_container, true, true, true);
                        }
                    }
                });
            }else{
                holder.operatorTxt.setOnClickListener(null);
                HelperFunctions.setFont(holder.operatorTxt, "Light.ttf", context);
                holder.operatorTxt.setTextColor(Color.parseColor("#777777"));
            }


            // The days text either equals the fixed text tested below, which is then shown in the
            // label in place of the seven cells, or it is read as day flags by setDitetEUdhetimit.
            // A null days text would throw NullPointerException at equals.
            String ditetEUdhetimit = list.get(position).getDitetEUdhetimit();
            if (ditetEUdhetimit.equals("Udhëton çdo ditë")) {
                holder.ditetlinear.setVisibility(View.GONE);
                holder.udhtimilabel.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setText(ditetEUdhetimit);
            } else {
                holder.ditetlinear.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setVisibility(View.GONE);
                setDitetEUdhetimit(ditetEUdhetimit, holder);
            }

            // When the item has no price model the text is cleared, so a recycled view does not
            // show the old price. A zero price clears the field as well, because setQmimi
            // clears the text for zero.
            if (list.get(position).getCmimetModel() != null) {
                double qmimi = list.get(position).getCmimetModel().cmimi;
                setQmimi(qmimi, holder.qmimiTxt, list.get(position).getValuta());
            } else {
                holder.qmimiTxt.setText("");
            }

            // When found, the per-operator price overwrites the text just set from the model. In
            // this type the lookup runs even when the item has no price model, so an operator
            // price can fill a field that was just cleared. A map price of 0 clears the field,
            // because setQmimi writes empty text for zero.
            int operatorId = list.get(position).getOperatorId();
            if (cmimetSipasOperatorit != null) {

                CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                if (val != null) {
                    setQmimi(val.price, holder.qmimiTxt, val.valuta);
                }
            }
        } else if(holder.getItemViewType() == TYPE_NDERLIDHJE_DESTINACION){
            // Same steps as TYPE_NDERLIDHJE, but with the end path instead of the start path,
            // written into the second field set (nisjatxt, destinacioni, operatori, qmimi).
            setDitetUdhtimitDefault(holder);
            holder.nisjatxt.setText(list.get(position).getNisja());
            holder.nisjakohatxt.setText(list.get(position).getKohaENisjes());
            holder.destinacioni.setText(list.get(position).getDestinacioni());
            holder.destinacionikohatxt.setText(list.get(position).getKohaEArritjes());

            holder.pathDestinacioni.setText(list.get(position).getPathDestinacioni());
            holder.pathDestinacioniKoha.setText(list.get(position).getPathDestinacioniKoha());

            holder.operatori.setText(list.get(position).getOperatorName());
            // Operator type 3 again gets the highlight colour and a listener that opens an
            // OperatorPage named by the text in the view. Other types clear the listener and use
            // the light grey style.
            if(list.get(position).getOperatorType() == 3){
                holder.operatori.setTextColor(Color.parseColor("#e67e22"));
                holder.operatori.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(list.get(position).getOperatorType() == 3){
                            busLinesFragment.openFragment(new OperatorPage(holder.operatori.getText().toString()),R.id.main_fragment_container, true, true, true);
                        }
                    }
                });
            }else{
                holder.operatori.setOnClickListener(null);
                HelperFunctions.setFont(holder.operatori, "Light.ttf", context);
                holder.operatori.setTextColor(Color.parseColor("#777777"));
            }

            HelperFunctions.setFont(holder.nisjatxt, "Regular.ttf", context);
            HelperFunctions.setFont(holder.destinacioni, "Regular.ttf", context);
            HelperFunctions.setFont(holder.pathDestinacioni, "Regular.ttf", context);
            holder.pathDestinacioni.setTextColor(Color.parseColor("#dddddd"));
            HelperFunctions.setFont(holder.qmimi, "Light.ttf", context);
            holder.qmimi.setTextColor(Color.parseColor("#777777"));


            String ditetEUdhetimit = list.get(position).getDitetEUdhetimit();
            if (ditetEUdhetimit.equals("Udhëton çdo ditë")) {
                holder.ditetlinear.setVisibility(View.GONE);
                holder.udhtimilabel.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setText(ditetEUdhetimit);
            } else {
                holder.ditetlinear.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setVisibility(View.GONE);
                setDitetEUdhetimit(ditetEUdhetimit, holder);
            }

            if (list.get(position).getCmimetModel() != null) {
                double qmimi = list.get(position).getCmimetModel().cmimi;
                setQmimi(qmimi, holder.qmimi, list.get(position).getValuta());
            } else {
                holder.qmimi.setText("");
            }

            // As in the first path type, the map lookup runs whether or not the item had a price
            // model, and it replaces any model price set just above.
            int operatorId = list.get(position).getOperatorId();
            if (cmimetSipasOperatorit != null) {

                CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                if (val != null) {
                    setQmimi(val.price, holder.qmimi, val.valuta);
                }
            }
        } else if(holder.getItemViewType() == TYPE_NDERLIDHJE_BOTH){
            // Sets both the start path and the end path. The start-path views come from the first
            // field set and the end-path views from the second, as initListViews looked them up
            // for this type.
            setDitetUdhtimitDefault(holder);
            holder.pathNisjaTxt.setText(list.get(position).getPathNisja());
            holder.pathNisjaKohaTxt.setText(list.get(position).getPathNisjaKoha());
            holder.nisjaTxt.setText(list.get(position).getNisja());
            holder.nisjaKohaTxt.setText(list.get(position).getKohaENisjes());
            holder.destinacioniTxt.setText(list.get(position).getDestinacioni());
            holder.destinacioniKohaTxt.setText(list.get(position).getKohaEArritjes());

            holder.pathDestinacioni.setText(list.get(position).getPathDestinacioni());
            holder.pathDestinacioniKoha.setText(list.get(position).getPathDestinacioniKoha());


            HelperFunctions.setFont(holder.pathNisjaTxt, "Regular.ttf", context);
            holder.pathNisjaTxt.setTextColor(Color.parseColor("#dddddd"));
            HelperFunctions.setFont(holder.nisjaTxt, "Regular.ttf", context);
            HelperFunctions.setFont(holder.destinacioniTxt, "Regular.ttf", context);

            HelperFunctions.setFont(holder.pathDestinacioni, "Regular.ttf", context);
            holder.pathDestinacioni.setTextColor(Color.parseColor("#dddddd"));


            String ditetEUdhetimit = list.get(position).getDitetEUdhetimit();
            if (ditetEUdhetimit.equals("Udhëton çdo ditë")) {
                holder.ditetlinear.setVisibility(View.GONE);
                holder.udhtimilabel.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setText(ditetEUdhetimit);
            } else {
                holder.ditetlinear.setVisibility(View.VISIBLE);
                holder.udhtimilabel.setVisibility(View.GONE);
                setDitetEUdhetimit(ditetEUdhetimit, holder);
            }


            HelperFunctions.setFont(holder.qmimiTxt, "Light.ttf", context);
            holder.operatorTxt.setText(list.get(position).getOperatorName());
            if(list.get(position).getOperatorType() == 3){
                holder.operatorTxt.setTextColor(Color.parseColor("#e67e22"));
                holder.operatorTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(list.get(position).getOperatorType() == 3){
                            busLinesFragment.openFragment(new OperatorPage(holder.operatorTxt.getText().toString()),R.id.main_fragment_container, true, true, true);
                        }
                    }
                });
            }else{
                holder.operatorTxt.setOnClickListener(null);
                HelperFunctions.setFont(holder.operatorTxt, "Light.ttf", context);
                holder.operatorTxt.setTextColor(Color.parseColor("#777777"));
            }


            if (list.get(position).getCmimetModel() != null) {
                double qmimi = list.get(position).getCmimetModel().cmimi;
                setQmimi(qmimi, holder.qmimiTxt, list.get(position).getValuta());
            } else {
                holder.qmimiTxt.setText("");
            }

            // Operator price override with the same order and rules as in the other two path
            // types.
            int operatorId = list.get(position).getOperatorId();
            if (cmimetSipasOperatorit != null) {

                CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                if (val != null) {
                    setQmimi(val.price, holder.qmimiTxt, val.valuta);
                }
            }
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            // setSelectedTab runs first and disableSelectTabs second, so when run is true its
            // caption and hidden tab bar replace the visible tab bar that was just set.
            setSelectedTab(holder);
            disableSelectTabs(holder);
            // The header always shows index 0 of the current list, so after a tab switch it shows
            // the first item of the newly chosen list.
            headerObject = list.get(0);
            holder.tv_ora_e_nisjes.setText(headerObject.getKohaENisjes());
            holder.tv_ora_e_arritjes.setText(headerObject.getKohaEArritjes());
            holder.tv_bus_operator.setText(headerObject.getOperatorName());
            // The rating text must parse as an int, or Integer.parseInt throws
            // NumberFormatException. Values outside 1 to 5 leave all five stars empty.
            setOperatorScore(holder, Integer.parseInt(headerObject.getOperatorRateScore()));
        } else {
            // Only TYPE_LIST rows reach this branch. In indirect mode row p reads the first leg at
            // index (p - 1) * 2 and the second leg at 2 * p - 1; for row 2 that is indexes 2 and
            // 3, and for row 1 indexes 0 and 1.
            if (indirect) {
                setDitetUdhtimitDefault(holder);
                String ditetEUdhetimit = list.get((position - 1) * 2).getDitetEUdhetimit();
                if (ditetEUdhetimit.equals("Udhëton çdo ditë")) {
                    holder.udhtimilabel.setVisibility(View.VISIBLE);
                    holder.udhtimilabel.setText("Udhëton çdo ditë");
                    holder.ditetlinear.setVisibility(View.GONE);
                } else {
                    holder.udhtimilabel.setVisibility(View.GONE);
                    holder.ditetlinear.setVisibility(View.VISIBLE);
                    setDitetEUdhetimit(ditetEUdhetimit, holder);
                }

                // The origin comes from the first leg and the destination from the second, so the
                // row reads as one trip from the first leg's start to the second leg's end. The
                // same split holds for the two times and the two operators.
                holder.tv_nga.setText(list.get((position - 1) * 2).getNisja());
                holder.tv_ne.setText(list.get(2 * position - 1).getDestinacioni());
                holder.tv_ora_e_nisjes.setText(list.get((position - 1) * 2).getKohaENisjes());
                holder.tv_ora_e_arritjes.setText(list.get(2 * position - 1).getKohaEArritjes());
                holder.tv_bus_operator.setText(list.get((position - 1) * 2).getOperatorName());
                holder.tv_bus_operator_right.setText(list.get(2 * position - 1).getOperatorName());

                // Both legs' ratings must parse as ints; the first fills the left stars and the
                // second fills the right stars.
                setOperatorScore(holder, Integer.parseInt(list.get((position - 1) * 2).getOperatorRateScore()));
                setIndirectOperatorScore(holder, Integer.parseInt(list.get(2 * position - 1).getOperatorRateScore()));


                // The transfer point is the first leg's destination. The transfer window runs from
                // the first leg's arrival to the second leg's departure; if those are 10:30 and
                // 11:00, the text is "10:30 - 11:00".
                holder.tv_nderrimi.setText(list.get((position - 1) * 2).getDestinacioni());
                holder.tv_ora_e_nderrimit.setText(list.get((position - 1) * 2).getKohaEArritjes() + " - " + list.get(2 * position - 1).getKohaENisjes());

                // The second row of day cells is reset before the second leg's days are applied,
                // for the same recycling reason as the first row.
                setDitetUdhtimitDefaultIndirect(holder);

                String ditetEUdhetimit2 = list.get(2 * position - 1).getDitetEUdhetimit();
                if (ditetEUdhetimit2.equals("Udhëton çdo ditë")) {
                    holder.udhtimilabel2.setVisibility(View.VISIBLE);
                    holder.udhtimilabel2.setText("Udhëton çdo ditë");
                    holder.ditetlinear2.setVisibility(View.GONE);
                } else {
                    holder.udhtimilabel2.setVisibility(View.GONE);
                    holder.ditetlinear2.setVisibility(View.VISIBLE);
                    setDitetEUdhetimitIndirect(ditetEUdhetimit2, holder);
                }

                HelperFunctions.setFont(holder.tv_nga, "Medium.ttf", context);
                HelperFunctions.setFont(holder.tv_ne, "Medium.ttf", context);
                HelperFunctions.setFont(holder.tv_ora_e_nisjes, "Regular.ttf", context);
                holder.tv_ora_e_nisjes.setTextColor(Color.parseColor("#777777"));
                HelperFunctions.setFont(holder.tv_ora_e_arritjes, "Regular.ttf", context);
                holder.tv_ora_e_arritjes.setTextColor(Color.parseColor("#777777"));
                HelperFunctions.setFont(holder.qmimiIndirekt1, "Light.ttf", context);
                HelperFunctions.setFont(holder.qmimiIndirekt2, "Light.ttf", context);

                // An indirect leg with no price model has its price text cleared, so a
                // recycled row does not show the price of an earlier row.
                if (list.get((position - 1) * 2).getCmimetModel() != null) {
                    double qmimi = list.get((position - 1) * 2).getCmimetModel().cmimi;

                    setQmimi(qmimi, holder.qmimiIndirekt1, list.get((position - 1) * 2).getValuta());

                    // Inside the model block, the operator price may replace the model price for
                    // this leg. When the leg has no price model the lookup is skipped, and the
                    // field stays empty.
                    int operatorId = list.get((position - 1) * 2).getOperatorId();
                    if (cmimetSipasOperatorit != null) {
                        CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                        if (val != null) {
                            setQmimi(val.price, holder.qmimiIndirekt1, val.valuta);
                        }
                    }

                } else {
                    holder.qmimiIndirekt1.setText("");
                }

                // Same rule for the second leg, writing to its own price view.
                if (list.get(2 * position - 1).getCmimetModel() != null) {
                    double qmimi = list.get(2 * position - 1).getCmimetModel().cmimi;

                    setQmimi(qmimi, holder.qmimiIndirekt2, list.get(2 * position - 1).getValuta());

                    int operatorId = list.get(2 * position - 1).getOperatorId();
                    if (cmimetSipasOperatorit != null) {
                        CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                        if (val != null) {
                            setQmimi(val.price, holder.qmimiIndirekt2, val.valuta);
                        }
                    }

                } else {
                    holder.qmimiIndirekt2.setText("");
                }

            } else {

                // A direct TYPE_LIST row. Here tv_nga and tv_ne receive the departure and arrival
                // times, not place names.
                setDitetUdhtimitDefault(holder);
                holder.tv_nga.setText(list.get(position).getKohaENisjes());
                HelperFunctions.setFont(holder.tv_nga, "Regular.ttf", context);
                holder.tv_ne.setText(list.get(position).getKohaEArritjes());
                HelperFunctions.setFont(holder.tv_ne, "Regular.ttf", context);


                holder.tv_bus_operator.setText(list.get(position).getOperatorName());
                HelperFunctions.setFont(holder.tv_bus_operator, "Regular.ttf", context);
                HelperFunctions.setFont(holder.qmimiDirekt, "Light.ttf", context);
                holder.qmimiDirekt.setTextColor(Color.parseColor("#777777"));

                String ditetEUdhetimit = list.get(position).getDitetEUdhetimit();
                if (ditetEUdhetimit.equals("Udhëton çdo ditë")) {
                    holder.ditetlinear.setVisibility(View.GONE);
                    holder.udhtimilabel.setVisibility(View.VISIBLE);
                    holder.udhtimilabel.setText(ditetEUdhetimit);

                } else {
                    holder.ditetlinear.setVisibility(View.VISIBLE);
                    holder.udhtimilabel.setVisibility(View.GONE);
                    setDitetEUdhetimit(ditetEUdhetimit, holder);
                }

                // The same reasoning about recycled views applies here. The listener is
                // cleared when the type is not 3.
                if (list.get(position).getOperatorType() == 3) {
                    holder.tv_bus_operator.setTextColor(Color.parseColor("#e67e22"));
                    holder.tv_bus_operator.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (list.get(position).getOperatorType() == 3) {
                                busLinesFragment.openFragment(new OperatorPage(holder.tv_bus_operator.getText().toString()), R.id.main_fragment_container, true, true, true);
                            }
                        }
                    });
                } else {
                    holder.tv_bus_operator.setOnClickListener(null);
                    HelperFunctions.setFont(holder.tv_bus_operator, "Light.ttf", context);
                    holder.tv_bus_operator.setTextColor(Color.parseColor("#777777"));
                }

                // The model price is written first, and the operator price may replace it. As with
                // the indirect legs, the lookup runs only when the item has a price model.
                if (list.get(position).getCmimetModel() != null) {
                    double qmimi = list.get(position).getCmimetModel().cmimi;

                    setQmimi(qmimi, holder.qmimiDirekt, list.get(position).getValuta());

                    int operatorId = list.get(position).getOperatorId();
                    if (cmimetSipasOperatorit != null) {
                        CmimiSipasOperatorit val = cmimetSipasOperatorit.get(Integer.toString(operatorId));
                        if (val != null) {
                            setQmimi(val.price, holder.qmimiDirekt, val.valuta);
                        }
                    }

                } else {
                    holder.qmimiDirekt.setText("");
                }

            }

        }
    }

    /**
     * Position 0 is always the header. Because position is below getItemCount, the modulo leaves
     * it unchanged, so only position 0 gives 0. For the other rows, indirect mode always uses
     * TYPE_LIST. Direct mode chooses by the path fields, where the text "null" means that path is
     * absent: both paths present give BOTH, only the start path gives NDERLIDHJE, only the end
     * path gives DESTINACION, and neither gives TYPE_LIST.
     */
    @Override
    public int getItemViewType(int position) {
        final int modeEight = position % getItemCount();

        switch (modeEight) {
            case 0:
                return TYPE_HEADER;
            default:
                if(!indirect) {
                    // Guards the index; a position past the end of list falls through to
                    // TYPE_LIST.
                    if(list.size() > position) {
                        // These compare the text against the literal "null" with equals(), so
                        // the result does not depend on the string instance the model hands back.
                        if (!"null".equals(list.get(position).getPathNisja()) && !"null".equals(list.get(position).getPathDestinacioni())) {
                            return TYPE_NDERLIDHJE_BOTH;
                        } else if (!"null".equals(list.get(position).getPathNisja())) {
                            return TYPE_NDERLIDHJE;
                        } else if (!"null".equals(list.get(position).getPathDestinacioni())) {
                            return TYPE_NDERLIDHJE_DESTINACION;
                        }
                    }
                }
                // Reached by every indirect row, and by direct rows whose start and end paths are
                // both the text "null".
                return TYPE_LIST;
        }
    }

    /**
     * An empty list gives zero rows, so no header is shown. Otherwise direct mode gives one row
     * per item, with index 0 shown as the header. Indirect mode gives the header plus one row per
     * pair, using integer division: 6 items give 4 rows, and 5 items give 3 rows, which leaves the
     * last item unshown.
     */
    @Override
    public int getItemCount() {
        if(list.size() == 0){
            return list.size();
        }
        return indirect ? (list.size() / 2) + 1 : list.size();
    }


    /**
     * Holds every view that any row layout might have. Only the fields looked up for the holder's
     * type are set and the rest stay null, so the bind code for a type must touch only the fields
     * that initHeaderViews or initListViews filled for it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_nga;
        TextView tv_ne;
        TextView tv_ora_e_nisjes;
        TextView tv_ora_e_arritjes;
        TextView tv_bus_operator;
        ImageView iv_rate1;
        ImageView iv_rate2;
        ImageView iv_rate3;
        ImageView iv_rate4;
        ImageView iv_rate5;
        TextView hane;
        TextView marte;
        TextView merkure;
        TextView enjte;
        TextView premte;
        TextView shtune;
        TextView dille;
        LinearLayout ditetlinear;

        TextView udhtimilabel;

        View viewMargin;
        View viewMargin2;

        LinearLayout ll_bus_tab_holder;

        TextView tv_before;

        TextView tv_after;

        TextView headerTxtNisja;


        // 1 nderlidhje
        TextView pathNisjaTxt;

        TextView pathNisjaKohaTxt;

        TextView nisjaTxt;

        TextView nisjaKohaTxt;

        TextView destinacioniTxt;

        TextView destinacioniKohaTxt;

        TextView operatorTxt;

        TextView qmimiTxt;

        // 2 nderlidhje

        TextView nisjatxt;

        TextView nisjakohatxt;

        TextView destinacioni;

        TextView destinacionikohatxt;

        TextView pathDestinacioni;

        TextView pathDestinacioniKoha;

        TextView operatori;

        TextView qmimi;


        // indirect
        ImageView iv_rate1_right;
        ImageView iv_rate2_right;
        ImageView iv_rate3_right;
        ImageView iv_rate4_right;
        ImageView iv_rate5_right;


        TextView tv_nderrimi;
        TextView tv_ora_e_nderrimit;
        TextView tv_bus_operator_right;
        TextView qmimiIndirekt1;
        TextView qmimiIndirekt2;
        TextView qmimiDirekt;
        LinearLayout ditetlinear2;
        TextView hane2;
        TextView marte2;
        TextView merkure2;
        TextView enjte2;
        TextView premte2;
        TextView shtune2;
        TextView dille2;
        TextView udhtimilabel2;

        /**
         * The fields are filled by initHeaderViews or initListViews, which onCreateViewHolder
         * calls right after constructing the holder.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Acts only when the static run flag is true. It forces the after tab to look selected, hides
     * the tab bar and changes the header caption and margins. It does not change list, so the
     * header then shows whichever list is current. When run is false, the state drawn by
     * setSelectedTab stays as it is.
     */
    public void disableSelectTabs(final ViewHolder holder) {
        if (run) {
            holder.headerTxtNisja.setText("Autobusi i parë niset në ora");
            holder.tv_after.setSelected(true);
            holder.tv_before.setSelected(false);
            holder.ll_bus_tab_holder.setVisibility(View.GONE);
            holder.viewMargin.setVisibility(View.GONE);
            holder.viewMargin2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Draws the tab state from selected and installs both tab listeners. Each listener sets
     * selected, redraws the tabs at once, swaps list and then calls notifyDataSetChanged, so the
     * item count, view types and header are computed again. The listeners are set again on each
     * header bind, replacing the earlier ones.
     */
    void setSelectedTab(final ViewHolder holder) {

        holder.headerTxtNisja.setText("Autobusi i radhës niset në ora");
        holder.ll_bus_tab_holder.setVisibility(View.VISIBLE);

        if (selected == 1) {
            holder.tv_before.setSelected(true);
            holder.tv_after.setSelected(false);
        } else {
            holder.tv_before.setSelected(false);
            holder.tv_after.setSelected(true);
        }

        holder.tv_before.setOnClickListener(v -> {
            selected = 1;
            setSelectedTab(holder);
            // list must be swapped before notifyDataSetChanged, so that the redraw, including the
            // header and the item count, reads the before list.
            list = beforeList;
            notifyDataSetChanged();
        });

        holder.tv_after.setOnClickListener(v -> {
            selected = 2;
            setSelectedTab(holder);
            list = afterList;
            notifyDataSetChanged();
        });
    }


    /**
     * Resets all five stars to empty, then fills the first n stars for n from 1 to 5. A score of 3
     * fills iv_rate1 to iv_rate3 and leaves the last two empty; the reset keeps a recycled view
     * from still showing a higher earlier score.
     */
    void setOperatorScore(ViewHolder holder, int stars) {
        resetStars(holder);
        switch (stars) {
            case 1:
                holder.iv_rate1.setBackgroundResource(R.mipmap.starfull);
                break;
            case 2:
                holder.iv_rate1.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2.setBackgroundResource(R.mipmap.starfull);
                break;
            case 3:
                holder.iv_rate1.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3.setBackgroundResource(R.mipmap.starfull);
                break;
            case 4:
                holder.iv_rate1.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate4.setBackgroundResource(R.mipmap.starfull);
                break;
            case 5:
                holder.iv_rate1.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate4.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate5.setBackgroundResource(R.mipmap.starfull);
                break;
        }
    }

    void resetStars(ViewHolder holder) {
        holder.iv_rate1.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate2.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate3.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate4.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate5.setBackgroundResource(R.mipmap.starempty);
    }


    /**
     * Same rule as setOperatorScore, applied to the second leg's stars in indirect rows.
     */
    void setIndirectOperatorScore(ViewHolder holder, int stars) {
        resetIndirectStars(holder);
        switch (stars) {
            case 1:
                holder.iv_rate1_right.setBackgroundResource(R.mipmap.starfull);
                break;
            case 2:
                holder.iv_rate1_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2_right.setBackgroundResource(R.mipmap.starfull);
                break;
            case 3:
                holder.iv_rate1_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3_right.setBackgroundResource(R.mipmap.starfull);
                break;
            case 4:
                holder.iv_rate1_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate4_right.setBackgroundResource(R.mipmap.starfull);
                break;
            case 5:
                holder.iv_rate1_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate2_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate3_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate4_right.setBackgroundResource(R.mipmap.starfull);
                holder.iv_rate5_right.setBackgroundResource(R.mipmap.starfull);
                break;
        }
    }

    void resetIndirectStars(ViewHolder holder) {
        holder.iv_rate1_right.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate2_right.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate3_right.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate4_right.setBackgroundResource(R.mipmap.starempty);
        holder.iv_rate5_right.setBackgroundResource(R.mipmap.starempty);
    }


    /**
     * Maps a currency code to the suffix printed after a price: 1 gives "Lek", 2 gives "MKD", and
     * 0 or any other value gives "€". The suffix is joined with no space, so setQmimi(15.0, txt,
     * 1) writes "Çmimi: 15Lek".
     */
    public String ktheValuten(int val) {
        String valuta = "€";
        switch (val) {
            case 0:
                return valuta = "€";
            case 1:
                return valuta = "Lek";
            case 2:
                return valuta = "MKD";
            default:
                return valuta = "€";
        }
    }

    /**
     * A zero price clears the text. Whole values drop the decimal part: 15.0 shows as
     * "Çmimi: 15€" and 15.5 shows as "Çmimi: 15.5€". The cast to int assumes the price fits in an
     * int.
     */
    public void setQmimi(double vlera, TextView txt, int valuta) {
        if (vlera != 0) {
            if (vlera % 1 == 0) {
                int vleraInt = (int) vlera;
                txt.setText("Çmimi: " + Integer.toString(vleraInt) + ktheValuten(valuta));
            } else {
                // Double.toString keeps the decimal digits, for example 15.25 gives "15.25", but a
                // fractional value of at least ten million is printed in E notation, as 12345678.5
                // gives "1.23456785E7".
                txt.setText("Çmimi: " + Double.toString(vlera) + ktheValuten(valuta));
            }
        } else {
            txt.setText("");
        }
    }


    /**
     * Reads the string one char per cell, from index 0 for hane through index 6 for dille. Any
     * char other than '1' greys that cell, and '1' leaves it as the caller's reset drew it. For
     * "1101100" the cells at indexes 2, 5 and 6 (merkure, shtune, dille) turn grey. Chars past
     * index 6 match no case and are ignored, and a string shorter than seven leaves the remaining
     * cells untouched.
     */
    public void setDitetEUdhetimit(String str, ViewHolder holder) {

        int index = 0;

        for (char c : str.toCharArray()) {
            boolean bool = false;
            if (c == '1') {
                bool = true;
            } else if (c == '0') {
                bool = false;
            }

            if (!bool) {
                switch (index) {
                    case 0:
                        holder.hane.setTextColor(Color.parseColor("#777777"));
                        holder.hane.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 1:
                        holder.marte.setTextColor(Color.parseColor("#777777"));
                        holder.marte.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 2:
                        holder.merkure.setTextColor(Color.parseColor("#777777"));
                        holder.merkure.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 3:
                        holder.enjte.setTextColor(Color.parseColor("#777777"));
                        holder.enjte.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 4:
                        holder.premte.setTextColor(Color.parseColor("#777777"));
                        holder.premte.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 5:
                        holder.shtune.setTextColor(Color.parseColor("#777777"));
                        holder.shtune.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 6:
                        holder.dille.setTextColor(Color.parseColor("#777777"));
                        holder.dille.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                }
            }

            index++;
        }
    }


    /**
     * Same parsing as setDitetEUdhetimit, applied to the second leg's cells hane2 through dille2.
     */
    public void setDitetEUdhetimitIndirect(String str, ViewHolder holder) {


        int index = 0;

        for (char c : str.toCharArray()) {
            boolean bool = false;
            if (c == '1') {
                bool = true;
            } else if (c == '0') {
                bool = false;
            }

            if (!bool) {
                switch (index) {
                    case 0:
                        holder.hane2.setTextColor(Color.parseColor("#777777"));
                        holder.hane2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 1:
                        holder.marte2.setTextColor(Color.parseColor("#777777"));
                        holder.marte2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 2:
                        holder.merkure2.setTextColor(Color.parseColor("#777777"));
                        holder.merkure2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 3:
                        holder.enjte2.setTextColor(Color.parseColor("#777777"));
                        holder.enjte2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 4:
                        holder.premte2.setTextColor(Color.parseColor("#777777"));
                        holder.premte2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 5:
                        holder.shtune2.setTextColor(Color.parseColor("#777777"));
                        holder.shtune2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                    case 6:
                        holder.dille2.setTextColor(Color.parseColor("#777777"));
                        holder.dille2.setBackgroundResource(R.drawable.round_corner_border_grey);
                        break;
                }
            }

            index++;
        }
    }



    /**
     * Sets all seven cells of the first row to the orange text and round_corner_border background.
     * setDitetEUdhetimit then greys cells day by day from that state, so this must run before it
     * on each bind.
     */
    public void setDitetUdhtimitDefault(ViewHolder holder) {
        holder.hane.setTextColor(Color.parseColor("#e67e22"));
        holder.hane.setBackgroundResource(R.drawable.round_corner_border);
        holder.marte.setTextColor(Color.parseColor("#e67e22"));
        holder.marte.setBackgroundResource(R.drawable.round_corner_border);
        holder.merkure.setTextColor(Color.parseColor("#e67e22"));
        holder.merkure.setBackgroundResource(R.drawable.round_corner_border);
        holder.enjte.setTextColor(Color.parseColor("#e67e22"));
        holder.enjte.setBackgroundResource(R.drawable.round_corner_border);
        holder.premte.setTextColor(Color.parseColor("#e67e22"));
        holder.premte.setBackgroundResource(R.drawable.round_corner_border);
        holder.shtune.setTextColor(Color.parseColor("#e67e22"));
        holder.shtune.setBackgroundResource(R.drawable.round_corner_border);
        holder.dille.setTextColor(Color.parseColor("#e67e22"));
        holder.dille.setBackgroundResource(R.drawable.round_corner_border);
    }

    /**
     * The same reset for the second leg's row of cells, run before setDitetEUdhetimitIndirect.
     */
    public void setDitetUdhtimitDefaultIndirect(ViewHolder holder) {
        holder.hane2.setTextColor(Color.parseColor("#e67e22"));
        holder.hane2.setBackgroundResource(R.drawable.round_corner_border);
        holder.marte2.setTextColor(Color.parseColor("#e67e22"));
        holder.marte2.setBackgroundResource(R.drawable.round_corner_border);
        holder.merkure2.setTextColor(Color.parseColor("#e67e22"));
        holder.merkure2.setBackgroundResource(R.drawable.round_corner_border);
        holder.enjte2.setTextColor(Color.parseColor("#e67e22"));
        holder.enjte2.setBackgroundResource(R.drawable.round_corner_border);
        holder.premte2.setTextColor(Color.parseColor("#e67e22"));
        holder.premte2.setBackgroundResource(R.drawable.round_corner_border);
        holder.shtune2.setTextColor(Color.parseColor("#e67e22"));
        holder.shtune2.setBackgroundResource(R.drawable.round_corner_border);
        holder.dille2.setTextColor(Color.parseColor("#e67e22"));
        holder.dille2.setBackgroundResource(R.drawable.round_corner_border);
    }
}
