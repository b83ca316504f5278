/*
 * Shows suggestion strings in a RecyclerView, one text row per string, and passes a tapped row's
 * text to the SuggestionClick callback. The list given to the constructor is kept by reference, so
 * the row count and texts follow that list, and the caller must call the adapter's notify methods
 * after changing it.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import brilalor.com.R;

import java.util.ArrayList;

import utils.HelperFunctions;

public class AutoSuggestionAdapter extends RecyclerView.Adapter<AutoSuggestionAdapter.ViewHolder>  {
    ArrayList<String> list = new ArrayList<>();
    Context context;
    private SuggestionClick suggestionClick;
    /**
     * The callback may be null, in which case taps do nothing.
     */
    public AutoSuggestionAdapter(Context c, ArrayList<String> list,SuggestionClick suggestionClick){
        this.context = c;
        this.list = list;
        this.suggestionClick = suggestionClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.auto_suggestion_cell, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.parent = (LinearLayout) v.findViewById(R.id.parent);
        holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
        // The font is applied once when a holder is created, not on each bind, since binding only
        // changes the text.
        HelperFunctions.setFont(holder.tv_title,"Light.ttf",context);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position));
        holder.parent.setOnClickListener(v->{
            if(suggestionClick != null){
                // Concatenating with "" turns a null entry into the text "null" instead of passing
                // null to the callback.
                suggestionClick.onSuggestionClick(""+list.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent;
        TextView tv_title;
        public ViewHolder(View v) {
            super(v);
            }
    }
    /**
     * Receives the text of the tapped row.
     */
    public  interface SuggestionClick{
        public void onSuggestionClick(String suggestion);
    }
}
