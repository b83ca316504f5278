/*
 * Flattens a list of terms, each holding several instances, into one RecyclerView list of instance
 * rows grouped under sticky headers that show the term. The constructor builds three parallel
 * lists with one entry per instance: the instance, its term's text, and the term's index, which
 * serves as the header id. Adjacent rows from the same term share one header. Tapping a row reads
 * the static ParentAcitivity.parentInstance at tap time and asks it to open a web view for the
 * instance's domain and URL.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.CkaMendonBrilalor;

public class CMGJAdapter extends RecyclerView.Adapter<CMGJAdapter.ViewHolder> implements
        StickyHeaderAdapter<CMGJAdapter.HeaderHolder> {
    /**
     * Parallel to list: headerText.get(p) is the term shown above row p.
     */
    ArrayList<String> headerText = new ArrayList<>();
    /**
     * Parallel to list: the index of the term that row p came from, returned as its header id.
     */
    ArrayList<Integer> headerId = new ArrayList<>();
    ArrayList<CkaMendonBrilalor.Instance> list = new ArrayList<>();
    Context context;
    /**
     * Example: term A with 2 instances and term B with 1 give list [a1, a2, b1], headerText [A, A,
     * B] and headerId [0, 0, 1]. A term with no instances adds no rows and no header.
     */
    public CMGJAdapter(Context c, ArrayList<CkaMendonBrilalor>ckaMendonBrilalorList){
        this.context = c;
        for(int i=0;i<ckaMendonBrilalorList.size();i++){
            for(int j=0;j<ckaMendonBrilalorList.get(i).getInstances().size();j++){
                list.add(ckaMendonBrilalorList.get(i).getInstances().get(j));
                headerText.add(ckaMendonBrilalorList.get(i).getTerm());
                headerId.add(i);
            }
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgj_cell,
                parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.parent = (LinearLayout) v.findViewById(R.id.parent);
        holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
        holder.tv_link =  (TextView) v.findViewById(R.id.tv_link);
        return holder;
    }

    @Override
    public void onBindViewHolder(CMGJAdapter.ViewHolder holder, int position) {

        holder.tv_title.setText(list.get(position).getSentence());
        holder.tv_link.setText(list.get(position).getDomain());
        holder.parent.setOnClickListener(v->{
            // The domain is passed as the first argument and the URL as the second.
            ParentAcitivity.parentInstance.openWebView(list.get(position).getDomain(),list.get(position).getUrl());
        });

    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .cmgj_header_layout, parent, false);

        final HeaderHolder holder = new HeaderHolder(v);
        holder.header = (TextView)v.findViewById(R.id.tv_header);

        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder headerHolder, int position) {

        // The colours are set on every bind, so a reused header view always shows black text on a
        // transparent background.
        headerHolder.header.setBackgroundColor(Color.TRANSPARENT);
        headerHolder.header.setTextColor(Color.parseColor("#000000"));
        // The position is a row position, so the header text comes from the row-indexed headerText
        // list.
        headerHolder.header.setText(""+headerText.get(position));
    }

    /**
     * Ids rise in term order, so each term's rows are contiguous and fall under one header.
     */
    @Override
    public long getHeaderId(int position) {
        return headerId.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent;
        TextView tv_title,tv_link;

        public ViewHolder(View v) {
            super(v);
        }
    }
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(final View itemView) {
            super(itemView);
        }
    }
}
