package adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiService;
import api.ServiceFactory;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import model.BusObject;
import model.Operator;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

/**
 * Adapter for one operator's screen. Rows 0 to 3 are fixed (info, map, images, search), and every
 * later row N shows lidhjet.get(N - 4). So with 3 connections there are 7 rows, and row 6 reads
 * index 2.
 */
public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.ViewHolder> {
    public  Context context;
    Operator operator;
    public MapView mapView;
    CustomFragment fragment;

    /**
     * Static and shared by every instance: the rows the page was built with, shown again when a
     * search returns an empty list.
     */
    public static ArrayList<BusObject> copiedObject;



    ArrayList<BusObject> lidhjet = new ArrayList<>();
    private static final int OPERATOR_INFO = 0;
    private static final int MAP_VIEW = 1;
    private static final int IMAGES_VIEW = 2;
    private static final int SEARCH_VIEW = 3;
    private static final int LIDHJET = 4;
    private static final int SEPARATOR = 5;

    // map stuff
    @Nullable
    GoogleMap map;
    ApiService apiService;




    /**
     * Holds the lidhjet indices recorded by addSeparatorItem. getItemViewType does not read it;
     * separator rows come from position parity alone.
     */
    private TreeSet mSeparatorsSet = new TreeSet();

    public OperatorAdapter(Context ctx, Operator operatori, ApiService apiService, CustomFragment fragment) {
        this.context = ctx;
        this.operator = operatori;
        this.apiService = apiService;
        this.fragment = fragment;
        copiedObject = lidhjet;
    }

    /**
     * Records index size - 1, which is the index of the item just added. It must be read after the
     * add; read before it, the index would be one too low.
     */
    public void addSeparatorItem(final BusObject item) {
        lidhjet.add(item);
        // save separator position
        mSeparatorsSet.add(lidhjet.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(final BusObject item) {
        lidhjet.add(item);
        notifyDataSetChanged();
    }

    /** Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p/>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
       View v;

        if (viewType == OPERATOR_INFO) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_info, parent, false);
            holder = new ViewHolder(v);


            holder.operator_title = (TextView) v.findViewById(R.id.operator_title);
            holder.operator_qytetishteti = (TextView) v.findViewById(R.id.operator_qytetishteti);
            holder.operator_tel = (TextView) v.findViewById(R.id.operator_tel);
            holder.operator_email = (TextView) v.findViewById(R.id.operator_email);
            holder.tel = (TextView) v.findViewById(R.id.tel);
            holder.email = (TextView) v.findViewById(R.id.email);



            HelperFunctions.setFont(holder.tel, "Regular.ttf", context);
            HelperFunctions.setFont(holder.email, "Regular.ttf", context);

        }
        // Only one MapView is kept in the field. A second holder of this type would replace it,
        // and the callback below would then resume the newer view.
        if (viewType == MAP_VIEW) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_map, parent, false);
                mapView = (MapView) v.findViewById(R.id.mapView);
                // The map state bundle is null, so nothing is restored when the row is rebuilt.
                mapView.onCreate(null);
                mapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {

                        // Updates the location and zoom of the MapView
                        try {
                            LatLng coordinates = new LatLng(Double.parseDouble(operator.latitude), Double.parseDouble(operator.longitude));
                            googleMap.addMarker(new MarkerOptions().position(coordinates).title("Test"));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 15));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The map is resumed after the camera has been placed, or without a marker
                        // when latitude or longitude do not parse as doubles.
                        mapView.onResume();
                    }
                });

            holder = new ViewHolder(v);
        }
        if (viewType == IMAGES_VIEW) {

            // The ImagesView
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_images, parent, false);

            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.image_recycler);

            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(horizontalLayoutManagaer);

            // The image list is built once, when the holder is created. A holder recycled for
            // another bind keeps the same operator.fotot.
            OperatorImagesAdapter operatorImagesAdapter = new OperatorImagesAdapter(context, operator.fotot);
            recyclerView.setAdapter(operatorImagesAdapter);

            holder = new ViewHolder(v);
        }
        if (viewType == SEARCH_VIEW) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_searchview, parent, false);
            holder = new ViewHolder(v);

            holder.et_bus_nga = (EditText)v.findViewById(R.id.et_bus_nga);
            holder.et_bus_deri = (EditText)v.findViewById(R.id.et_bus_ne);
            holder.iv_bus_search = (ImageView)v.findViewById(R.id.iv_bus_search);


        }
        if(viewType == SEPARATOR){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_header, parent, false);
            holder = new ViewHolder(v);
            holder.nga = (TextView) v.findViewById(R.id.nga);
            holder.ne = (TextView) v.findViewById(R.id.ne);

        }
        if (viewType == LIDHJET) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_cell, parent, false);

            holder = new ViewHolder(v);

            holder.hane = (TextView) v.findViewById(R.id.hane);
            holder.marte = (TextView) v.findViewById(R.id.marte);
            holder.merkure = (TextView) v.findViewById(R.id.merkure);
            holder.enjte = (TextView) v.findViewById(R.id.enjte);
            holder.premte = (TextView) v.findViewById(R.id.premte);
            holder.shtune = (TextView) v.findViewById(R.id.shtune);
            holder.dille = (TextView) v.findViewById(R.id.dille);
            holder.ditetlinear = (LinearLayout) v.findViewById(R.id.ditetlinear);

            holder.udhtimilabel = (TextView) v.findViewById(R.id.udhtimilabel);

            holder.tv_nga = (TextView) v.findViewById(R.id.tv_nga);
            holder.tv_ne = (TextView) v.findViewById(R.id.tv_ne);
            holder.tv_ora_e_nisjes = (TextView) v.findViewById(R.id.tv_ora_e_nisjes);
            holder.tv_ora_e_arritjes = (TextView) v.findViewById(R.id.tv_ora_e_arritjes);
            holder.tv_bus_operator = (TextView) v.findViewById(R.id.tv_bus_operator);
            holder.qmimiDirekt = (TextView) v.findViewById(R.id.qmimi);


        }
        // A viewType that matches none of the branches gives a null holder.
        return holder;

    }
    /**
     * Puts all seven day labels back to the active colour before each bind. A recycled holder may
     * still show grey days from its last item, and setDitetEUdhetimit only ever greys days, never
     * restores them.
     */
    public void setDitetUdhtimitDefault(ViewHolder holder){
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
     * Reads one character per weekday, starting with index 0 for hane. '1' leaves the day in its
     * default style; any other character greys it. For example, "1111100" greys shtune and dille.
     * Characters past the seventh change nothing, and a shorter string leaves the remaining days
     * active.
     */
    public void setDitetEUdhetimit(String ditet, ViewHolder holder){
        boolean haneB = false;

        int count =0;
        // each character is one weekday: '1' travels, anything else is greyed out
        for (char a : ditet.toCharArray()) {
          if(a=='1')
              haneB = true;
            else
              haneB=false;
          if(!haneB) {
              switch (count) {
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

            count++;
        }


    }

    /** Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p/>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this
     * method again if the position of the item changes in the data set unless the item
     * itself is invalidated or the new position cannot be determined. For this reason, you
     * should only use the <code>position</code> parameter while acquiring the related data
     * item inside this method and should not keep a copy of it. If you need the position of
     * an item later on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()}
     * which will have the updated adapter position.
     * <p/>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle payloads efficiently.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder.getItemViewType() == OPERATOR_INFO) {
            holder.operator_title.setText(operator.Emri);
            HelperFunctions.setFont(holder.operator_title, "Medium.ttf", context);
            holder.operator_qytetishteti.setText(operator.Qyteti + "," + operator.Shteti);
            HelperFunctions.setFont(holder.operator_qytetishteti, "Regular.ttf", context);
            holder.operator_tel.setText(operator.Kontakt);
            HelperFunctions.setFont(holder.operator_tel, "Regular.ttf", context);

            holder.operator_email.setText(operator.Email);
            HelperFunctions.setFont(holder.operator_email, "Regular.ttf", context);

        }

        if (holder.getItemViewType() == LIDHJET) {

            setDitetUdhtimitDefault(holder);
            // Subtracting 4 skips the four fixed rows, so lidhjet index 0 is adapter row 4.
            holder.tv_nga.setText(lidhjet.get(position - 4).getKohaENisjes());

            holder.tv_ne.setText(lidhjet.get(position-4).getKohaEArritjes());

            holder.tv_bus_operator.setText(operator.Emri.toLowerCase());

            holder.qmimiDirekt.setVisibility(View.GONE);

            setDitetEUdhetimit(lidhjet.get(position-4).getDitetEUdhetimit(),holder);
        }

        if (holder.getItemViewType() == SEPARATOR) {
            // A separator uses the same lidhjet indexing as a connection row. Its nisja and
            // destinacioni are shown as a header.
            holder.nga.setText(lidhjet.get(position - 4).getNisja());


            holder.ne.setText(lidhjet.get(position - 4).getDestinacioni());

            HelperFunctions.setFont(holder.nga, "Regular.ttf", context);
            HelperFunctions.setFont(holder.ne, "Regular.ttf", context);
        }
        if (holder.getItemViewType() == SEARCH_VIEW) {
            holder.iv_bus_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loader is turned off once JSON parsing finishes, and also by the error
                    // handler and the catch blocks.
                    fragment.brilalorLoader(true);
                    apiService.getOperatorLidhje(getOperatorMap(operator.Emri.toLowerCase(), holder.et_bus_nga.getText().toString(), holder.et_bus_deri.getText().toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseBody -> {
                                try {

                                    JSONArray JS = new JSONArray(responseBody.string());


                                    // A new list replaces the current rows, each line as a header
                                    // row and a row, as OperatorPage builds them. If the body
                                    // can't be read or parsed, the old rows stay.
                                    lidhjet = new ArrayList<>();
                                    for (BusObject line : getLidhjetArray(JS)) {
                                        addSeparatorItem(line);
                                        addItem(line);
                                    }

                                    // The refresh runs before the empty-result fallback. The swap
                                    // to copiedObject only shows on the next refresh.
                                    notifyDataSetChanged();

                                    if(lidhjet.size()==0)
                                        lidhjet = copiedObject;

                                    fragment.brilalorLoader(false);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    fragment.brilalorLoader(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    fragment.brilalorLoader(false);
                                }

                            }, throwable -> {
                                throwable.printStackTrace();
                                fragment.brilalorLoader(false);
                                int statusCode = 0;
                                try {
                                    // The cast fails for anything that isn't an HttpException. The
                                    // status then stays 0, and only 401 sends the user to login.
                                    statusCode = ((HttpException) throwable).code();
                                } catch (Exception e) {
                                }

                                if (statusCode == 401)
                                    HelperFunctions.goLogin(context);

                            });
                }
            });
        }


    }

    /**
     * An element that is not an object reaches BusObject as null from optJSONObject. Any exception
     * during the loop throws away every parsed item and returns an empty list.
     */
    public ArrayList<BusObject> getLidhjetArray(JSONArray lidhjetArray) {
        ArrayList<BusObject> list;
        try {
            list = new ArrayList<>();
            for (int i = 0; i < lidhjetArray.length(); i++) {
                list.add(new BusObject(lidhjetArray.optJSONObject(i)));
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Builds the query for getOperatorLidhje. The operator name is lower-cased by the caller, and
     * the device id and BRILALOR_KEY are added on every request.
     */
    public HashMap<String, String> getOperatorMap(String operatori,String nisja, String destinacioni) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operatori", operatori);
        map.put("deviceid", ServiceFactory.getDeviceId(context));
        map.put("nisja", nisja);
        map.put("destinacioni", destinacioni);
        map.put("mobiletype", "Android");
        map.put("gjp", ServiceFactory.BRILALOR_KEY);
        return map;
    }

    @Override
    public int getItemViewType(int position) {
        // Every even position from 4 upward is a separator and every odd one from 5 upward is a
        // connection row. Rows 4, 6, 8 are headers and 5, 7, 9 are cells, whatever the lidhjet
        // items hold.
        if (position > 2 && position %2==0) {
            return SEPARATOR;
        }
        switch (position) {
            case 0:
                return OPERATOR_INFO;
            case 1:
                return MAP_VIEW;
            case 2:
                return IMAGES_VIEW;
            case 3:
                return SEARCH_VIEW;
            default:
                return LIDHJET;

        }

    }

    @Override
    public int getItemCount() {
        // The four fixed rows are always present, even when lidhjet is empty.
        return 4 + lidhjet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView operator_title, operator_qytetishteti, operator_tel, operator_email;
        TextView tel, email;
        MapView mapView;


        // lidhjet
        TextView hane, marte, merkure, enjte, premte, shtune, dille;
        LinearLayout ditetlinear;
        TextView nga, ne;

        //SearchView
        TextView et_bus_nga, et_bus_deri;
        ImageView iv_bus_search;


        TextView udhtimilabel;
        TextView tv_nga, tv_ne, tv_ora_e_nisjes, tv_ora_e_arritjes, tv_bus_operator, qmimiDirekt;

        public ViewHolder(View v) {
            super(v);

        }
    }

}
