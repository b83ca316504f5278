/*
 * Lists selectable string values and, when one is tapped, sends it to the matching field of the
 * posting form being filled in. Two pieces of state pick the destination: the static
 * ShpalljetFragment.CURRENT_TYPE chooses the form (Vetura, Celulare, Patundshmeri or Pune), and
 * currentFilter, set through setCurrentFilter, chooses the field. The handleTypesFor methods call
 * a setter on that form's static self, so the form must still exist when the user picks. The
 * adapter then calls directBackPressed on its own fragment to leave the list. setModeletArray and
 * setCurrentFilter should both be called before the list is shown.
 */
package adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.PostoCelularFragment;
import fragments.PostoPatundshmeriFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;
import fragments.ShpalljetFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

public class ModeletAdapter extends RecyclerView.Adapter<ModeletAdapter.ViewHolder> {

    /**
     * With the default empty filter, a tap matches no field key, so nothing is set but the list
     * still closes.
     */
    ArrayList<String> modeletArray = new ArrayList<>();
    String currentFilter = "";
    CustomFragment fragment;

    public ModeletAdapter(CustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ModeletAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modelet_item, parent, false);
        return new ModeletAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The text and the surrounding cell run the same handler, so a tap anywhere on the row
        // selects it. The lambdas read modeletArray at click time, using the position captured
        // when the row was bound.
        holder.itemValue.setText(modeletArray.get(position));
        holder.itemValue.setOnClickListener(view ->
        {
            // A switch on a null String throws NullPointerException, so CURRENT_TYPE must be
            // non-null here. An unknown type skips every setter but still goes back. For example,
            // CURRENT_TYPE "Vetura" with currentFilter "Modeli" passes the tapped text to
            // PostoVeturaFragment.self.setModeliShpalljes.
            switch (ShpalljetFragment.CURRENT_TYPE) {
                case "Vetura":
                    handleTypesForVetura(currentFilter, modeletArray.get(position));
                    break;
                case "Celulare":
                    handleTypesForCelulare(currentFilter, modeletArray.get(position));
                    break;
                case "Patundshmeri":
                    handleTypesForPatundshmeri(currentFilter, modeletArray.get(position));
                    break;
                case "Pune":
                    handleTypesForPune(currentFilter, modeletArray.get(position));
                    break;
            }
            fragment.directBackPressed();
        });

        holder.filterCellHolder.setOnClickListener(view -> {
            switch (ShpalljetFragment.CURRENT_TYPE) {
                case "Vetura":
                    handleTypesForVetura(currentFilter, modeletArray.get(position));
                    break;
                case "Celulare":
                    handleTypesForCelulare(currentFilter, modeletArray.get(position));
                    break;
                case "Patundshmeri":
                    handleTypesForPatundshmeri(currentFilter, modeletArray.get(position));
                    break;
                case "Pune":
                    handleTypesForPune(currentFilter, modeletArray.get(position));
                    break;
            }
            fragment.directBackPressed();
        });

    }

    @Override
    public int getItemCount() {
        return modeletArray.size();
    }

    /**
     * The adapter keeps the caller's list itself rather than a copy, so the caller's later changes
     * show after the next redraw. notifyDataSetChanged redraws every row.
     */
    public void setModeletArray(ArrayList<String> modeletArray) {
        this.modeletArray = modeletArray;
        notifyDataSetChanged();

    }

    /**
     * Accepts the keys LlojiShpalljes, Kategorit, Shteti and Rajoni, and ignores any other filter.
     */
    private void handleTypesForPatundshmeri(String currentFilter, String selectedFilter) {
        switch (currentFilter) {
            case "LlojiShpalljes":
                PostoPatundshmeriFragment.self.setLlojiShpalljes(selectedFilter);
                break;
            case "Kategorit":
                PostoPatundshmeriFragment.self.setKategoria(selectedFilter);
                break;
            case "Shteti":
                PostoPatundshmeriFragment.self.setShtetiShpalljes(selectedFilter);
                break;
            case "Rajoni":
                PostoPatundshmeriFragment.self.setRajoniShpalljes(selectedFilter);
                break;
        }
    }

    /**
     * Accepts Lloji, LlojiShpalljes, Modeli, Shteti and Rajoni. The second parameter is the picked
     * value, not the list.
     */
    private void handleTypesForCelulare(String currentFilter, String modeletArray) {
        switch (currentFilter) {
            case "Lloji":
                PostoCelularFragment.self.setLLoji(modeletArray);
                break;
            case "LlojiShpalljes":
                PostoCelularFragment.self.setLlojiShpalljes(modeletArray);
                break;
            case "Modeli":
                PostoCelularFragment.self.setModeli(modeletArray);
                break;
            case "Shteti":
                PostoCelularFragment.self.setShtetiText(modeletArray);
                break;
            case "Rajoni":
                PostoCelularFragment.self.setRajoniText(modeletArray);
                break;
        }
    }

    /**
     * Accepts Lloji, Kategorit, Shteti and Rajoni, and ignores any other filter.
     */
    private void handleTypesForPune(String currentFilter, String modeletArray) {
        switch (currentFilter) {
            case "Lloji":
                PostoPuneFragment.self.setLLoji(modeletArray);
                break;
            case "Kategorit":
                PostoPuneFragment.self.setKategoria(modeletArray);
                break;
            case "Shteti":
                PostoPuneFragment.self.setShteti(modeletArray);
                break;
            case "Rajoni":
                PostoPuneFragment.self.setRajoniShpalljes(modeletArray);
                break;
        }
    }

    /**
     * Accepts ten keys. Matching is exact and case-sensitive, so the plate filter must be the
     * lowercase "targa", while every other key starts with a capital letter.
     */
    private void handleTypesForVetura(String currentFilter, String modeletArray) {
        switch (currentFilter) {
            case "LlojiShpalljes":
                PostoVeturaFragment.self.setLlojiShpalljes(modeletArray);
                break;
            case "Lloji":
                PostoVeturaFragment.self.setLloji(modeletArray);
                break;
            case "Modeli":
                PostoVeturaFragment.self.setModeliShpalljes(modeletArray);
                break;
            case "Viti":
                PostoVeturaFragment.self.setViti(modeletArray);
                break;
            case "Kilometrazha":
                PostoVeturaFragment.self.setKilometrazha(modeletArray);
                break;
            case "LendaDjegse":
                PostoVeturaFragment.self.setLendaDjegse(modeletArray);
                break;
            case "Marsh":
                PostoVeturaFragment.self.setMarrshi(modeletArray);
                break;
            case "targa":
                PostoVeturaFragment.self.setTargat(modeletArray);
                break;
            case "Shteti":
                PostoVeturaFragment.self.setShtetiText(modeletArray);
                break;
            case "Rajoni":
                PostoVeturaFragment.self.setRajoniText(modeletArray);
                break;
        }
    }

    /**
     * This only stores the key. Bound rows read the field at click time, so the new key applies to
     * the next tap without a redraw.
     */
    public void setCurrentFilter(String currentFilter) {
        this.currentFilter = currentFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_value)
        TextView itemValue;
        @Bind(R.id.filter_cell_holder)
        LinearLayout filterCellHolder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
