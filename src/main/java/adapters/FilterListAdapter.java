/*
 * Shows one row per filter key and lets the user pick a value for each row from a dialog, then
 * turns the picks into request parameters. setFilterModel supplies the keys and a parallel list of
 * selected values, where an empty string means no choice, and the rows read and write that list by
 * position. Picking a Llojet value can fetch a new Modelet list from the server. The Modelet row
 * won't open until the row above it holds a value. getFilterMap collects every non-empty pick plus
 * fixed device and user fields.
 */
package adapters;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.FilterFragment;

import brilalor.com.Brilalor;
import brilalor.com.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.FiltersModel;
import model.UserLogin;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    @Inject
    UserLogin userLogin;

    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    /**
     * keys and the model's selected-filter list are indexed alike: row i shows keys[i] and
     * selectedFilters[i].
     */
    private ArrayList<String> keys = new ArrayList<>();
    FiltersModel filterModel;
    /**
     * Holds either the map passed to setFilterMap or the one last built by getFilterMap;
     * getFilterMap clears and refills this same instance.
     */
    HashMap<String,String> filterMap = new HashMap<>();
    private String TYPE;
    private FilterFragment filterFragment;

    public FilterListAdapter(String type, FilterFragment filterFragment) {
        this.TYPE = type;
        this.filterFragment = filterFragment;
        this.TYPE = type;
        // Injecting in the constructor fills userLogin and apiService before any row can trigger a
        // request.
        Brilalor.getInstance().getComponent().inject(this);
    }

    @Override
    public FilterListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Upper-cases only the first letter for display, so "llojet" becomes "Llojet". Keys must
        // be non-empty or substring throws. The clear handler's exact match on "Llojet" relies on
        // this form.
        final String key = keys.get(position).substring(0,1).toUpperCase()+keys.get(position).substring(1);
        holder.filter_key.setText(key);
        holder.filter_value.setText(filterModel.getSelectedFilters().get(position));

        holder.filter_key.setOnClickListener(v -> opeNumberPicker(key, position));

        holder.filter_cell_holder.setOnClickListener(v -> opeNumberPicker(key, position));

        holder.clear_filter.setOnClickListener(v -> {
            // Clearing the Llojet row also clears the next row, the one whose picker checks this
            // row, and reports null to the fragment's listener.
            if (key.equals("Llojet")) {
                FilterFragment.listener.onFilterDone(null,null);
                filterModel.getSelectedFilters().set(position,"");
                filterModel.getSelectedFilters().set(position+1,"");
            }else {
                filterModel.getSelectedFilters().set(position,"");
            }
            notifyDataSetChanged();
        });

        if (filterModel.getSelectedFilters().get(position).equalsIgnoreCase("")) {
            holder.clear_filter.setVisibility(View.GONE);
        }else {
            holder.clear_filter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.filter_key)
        TextView filter_key;
        @Bind(R.id.filter_value)
        TextView filter_value;
        @Bind(R.id.filter_cell_holder)
        RelativeLayout filter_cell_holder;
        @Bind(R.id.clear_filter)
        ImageView clear_filter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public void setFilterModel(FiltersModel filtersModel) {
        this.keys = filtersModel.getKeysArray();
        this.filterModel = filtersModel;
        notifyDataSetChanged();
    }

    public FiltersModel getFilterModel() {
        return filterModel;
    }

    /**
     * Opens a single-choice dialog for one row, filled from filterModel.getArrayBasedOnKey with
     * the lowercased title.
     */
    private void opeNumberPicker(final String title, final int position) {
        if (title.equalsIgnoreCase("Modelet")) {
            // A Modelet row opens only after the row just above it has a value; otherwise an error
            // dialog asks for that choice first. Because it reads position-1, this row must not be
            // at position 0.
            if (!filterModel.getSelectedFilters().get(position-1).equalsIgnoreCase("")) {
                final AlertDialog.Builder builderSingle = new AlertDialog.Builder(filterFragment.getActivity());
                builderSingle.setTitle(title);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(filterFragment.getActivity(),
                        android.R.layout.simple_list_item_1, filterModel.getArrayBasedOnKey(title.toLowerCase()));

                builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                    String strName = arrayAdapter.getItem(which);
                    filterModel.getSelectedFilters().set(position,strName);
                    if (title.toLowerCase().equalsIgnoreCase("llojet")) {
                        if (FilterFragment.URL.equals("Vetura/GetVeturat")) {
                            getModelet("vetura/modelperlloj",strName);
                        }else if (FilterFragment.URL.equals("Celulare/GetCelularet")) {
                            getModelet("celulare/modelperlloj",strName);
                        }
                    }
                    notifyDataSetChanged();
                });
                builderSingle.setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                });
                builderSingle.show();
            }else {
                filterFragment.showErrorDialog("Dyqani","Ju lutem zgjedhni se pari modelin per te vazhduar me llojin!","N\u00eb rregull","");
            }
        }else {
            final AlertDialog.Builder builderSingle = new AlertDialog.Builder(filterFragment.getActivity());
            builderSingle.setTitle(title);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(filterFragment.getActivity(),
                    android.R.layout.simple_list_item_1, filterModel.getArrayBasedOnKey(title.toLowerCase()));

            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                String strName = arrayAdapter.getItem(which);
                filterModel.getSelectedFilters().set(position,strName);
                // Picking a Llojet value requests the matching Modelet list, choosing the endpoint
                // from the fragment's current URL. For any other URL nothing is fetched, and the
                // rebind shows the stored pick with its clear icon.
                if (title.equalsIgnoreCase("Llojet")) {
                    if (FilterFragment.URL.equals("Vetura/GetVeturat")) {
                        getModelet("vetura/modelperlloj",strName);
                    }else if (FilterFragment.URL.equals("Celulare/GetCelularet")) {
                        getModelet("celulare/modelperlloj",strName);
                    }
                }
                notifyDataSetChanged();
            });
            builderSingle.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
            builderSingle.show();
        }

    }

    public void setFilterMap(HashMap<String, String> filterMap) {
        this.filterMap = filterMap;
        notifyDataSetChanged();
    }

    public HashMap<String,String> getFilterMap(){
        // Uses the string "null" as the user value when reading the logged-in user's email throws.
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e) {
        }
        filterMap.clear();
        // For example, keys [llojet, modelet] with picks ["A", ""] add only llojet=A; blank picks
        // are left out.
        for (int ii = 0 ; ii < keys.size();ii ++) {
            if (!filterModel.getSelectedFilters().get(ii).equalsIgnoreCase(""))
            filterMap.put(keys.get(ii), filterModel.getSelectedFilters().get(ii));
        }
        // The fixed entries go in after the picks, so a filter key with the same name as one of
        // them would be replaced.
        filterMap.put("faqja",String.valueOf(0));
        filterMap.put("onlyfacet","false");
        filterMap.put("deviceid",ServiceFactory.getDeviceId(filterFragment.getContext()));
        filterMap.put("user",email);
        filterMap.put("mobiletype","ios");
        filterMap.put("gjp",ServiceFactory.BRILALOR_KEY);
        // The returned map is the adapter's own field, so a later call clears what the caller
        // holds.
        return filterMap;
    }

    public void getModelet(String controller, String lloji) {
        String email = "null";
        try {
            email = userLogin.getUser().getEmail();
        }catch (Exception e) {
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // notifyDataSetChanged has to be called.
        apiService.getModelet(controller,lloji,ServiceFactory.BRILALOR_KEY,email,ServiceFactory.getDeviceId(filterFragment.getContext()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        // The body is parsed as a JSON array and stored as the model's Modelet
                        // list; a parse failure is only logged.
                        JSONArray jsonElements = new JSONArray(response.string());
                        filterModel.setModeletArray(jsonElements);
                        notifyDataSetChanged();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                },throwable -> {
                });
    }
}
