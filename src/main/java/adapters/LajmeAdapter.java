/*
 * Feeds a RecyclerView of news rows at fixed positions. Row 0 pages through home news, rows 1 to 4
 * show social news in cells, rows 5 to 14 and 16 onward list last-24h news, and row 15 holds a
 * horizontal video list once ten last-24h items exist. setNewsResponse stores or appends data and
 * triggers a full rebind; getItemCount and getItemViewType fix each row's kind, and
 * onBindViewHolder maps rows to list indexes. As a StickyHeaderAdapter it groups rows under
 * headers through getHeaderId, whose ids past row 16 come from maps that header binds extend ten
 * rows at a time.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.HashMap;

import model.NewsResponse;

import utils.HelperFunctions;
import utils.Utils;

public class LajmeAdapter extends RecyclerView.Adapter<LajmeAdapter.ViewHolder>  implements StickyHeaderAdapter<LajmeAdapter.HeaderHolder> {
    private Context context;

    private CustomFragment fragment;
    /**
     * Row kinds returned by getItemViewType and switched on when creating and binding rows; each
     * one selects a layout and the set of ViewHolder fields it fills.
     */
    private static final int TYPE_LAJME = 1,TYPE_GRID=2,TYPE_LIST=3,TYPE_FOOTER=4;
    /**
     * Header text color as a string for Color.parseColor; it is replaced on every setNewsResponse
     * or setHeaderColor call.
     */
    private String currentColor = "#f48939";
    /**
     * Maps a row position from 16 upward to the first position of its ten-row page, which
     * getHeaderId returns as the header id. The companion map gives the same rows their page
     * number for the header text. Entries are only added here, never replaced.
     */
    private HashMap<Integer, Integer> headerPositionMap = new HashMap<>();
    private HashMap<Integer, Integer> headerCurrentPageMap = new HashMap<>();


    /**
     * Half-open window [from, to) of positions that the next setHeaderPositionMaps call fills,
     * plus the page number it records. It starts at 16..25 as page 1, and each paged header bind
     * shifts it by ten, e.g. to 26..35 as page 2.
     */
    private int from = 16;
    private int to = 26;
    private int currentPage=1;

    /**
     * Holds the first response passed in; later responses are appended into its lists, so every
     * row index in the binding code points into these combined lists.
     */
    NewsResponse newsResponse;
    public LajmeAdapter(Context context,CustomFragment fragment) {
        this.context = context;
        this.fragment = fragment;

    }

    /**
     * The first call keeps the response object itself and maps the first header page; later calls
     * append the new response's home, social, last-24h and video items to the kept lists. With
     * loadMore, the last-24h list grows from the new response's load-more list instead of its
     * last-24h list. Either way setHeaderColor ends with notifyDataSetChanged, so all rows and
     * headers rebind.
     */
    public void setNewsResponse(NewsResponse newsResponse, boolean loadMore, String color) {
        if (this.newsResponse == null) {
            this.newsResponse = newsResponse;
            setHeaderPositionMaps();
        } else {
            this.newsResponse.getHomeNewsArrayList().addAll(newsResponse.getHomeNewsArrayList());
            this.newsResponse.getSocialNewsArrayList().addAll(newsResponse.getSocialNewsArrayList());
            if (loadMore) {
                this.newsResponse.getLast24newsArrayList().addAll(newsResponse.getLoadMoreNewsArrayList());
            } else {
                this.newsResponse.getLast24newsArrayList().addAll(newsResponse.getLast24newsArrayList());
            }
            this.newsResponse.getVideoNewsArrayList().addAll(newsResponse.getVideoNewsArrayList());

        }

        setHeaderColor(color);
    }
    /**
     * Makes getItemCount report 0 and sends the next setNewsResponse down the fresh-start branch.
     * It does not notify the view and leaves the header maps and the page window as they are.
     */
    public void setNewsResponseToNull(){
        newsResponse = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout and fills only the ViewHolder fields its binding
        // code reads; the other fields stay null.
        ViewHolder viewHolder = null;


        View v;

        if (viewType == TYPE_LAJME) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lajme_cell, parent, false);
            viewHolder = new ViewHolder(v);
            initLajmeCell(v,viewHolder);
        }
        // Grid cells cache their title, category badge, link line, image and social counters; the
        // title font is set once here rather than on every bind.
        if(viewType==TYPE_GRID){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lajme_grid_cell, parent, false);
            viewHolder = new ViewHolder(v);
            viewHolder.prl_holder = ((PercentRelativeLayout) v.findViewById(R.id.prl_holder));
            viewHolder.tv_title = ((TextView) v.findViewById(R.id.tv_title));
            viewHolder.category_name = ((TextView) v.findViewById(R.id.category_name));
            viewHolder.tv_link = ((TextView) v.findViewById(R.id.tv_link));

            HelperFunctions.setFont(viewHolder.tv_title,"Regular.ttf",context);
            viewHolder.iv_image = (SimpleDraweeView) v.findViewById(R.id.iv_image);

            viewHolder.tv_likes = ((TextView) v.findViewById(R.id.tv_likes));
            viewHolder.tv_comments = ((TextView) v.findViewById(R.id.tv_comments));
            viewHolder.tv_shares = ((TextView) v.findViewById(R.id.tv_shares));

        }
        // List rows have no category badge or counters; tv_number later shows the item's news
        // counter prefixed with a plus sign.
        if(viewType==TYPE_LIST){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lajme_list_cell, parent, false);
            viewHolder = new ViewHolder(v);
            viewHolder.prl_holder = ((PercentRelativeLayout) v.findViewById(R.id.prl_holder));
            viewHolder.tv_title = ((TextView) v.findViewById(R.id.tv_title));
            HelperFunctions.setFont(viewHolder.tv_title,"Regular.ttf",context);
            viewHolder.iv_image = (SimpleDraweeView) v.findViewById(R.id.iv_image);
            viewHolder.tv_desc= ((TextView) v.findViewById(R.id.tv_desc));
            HelperFunctions.setFont(viewHolder.tv_desc,"Light.ttf",context);
            viewHolder.tv_number= ((TextView) v.findViewById(R.id.tv_number));

        }
        if(viewType==TYPE_FOOTER){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lajme_footer_cell, parent, false);
            viewHolder = new ViewHolder(v);
            initFooterCells(v,viewHolder);

        }



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The pager row binds only when home news exist. The image adapter gets the whole home
        // list, the fragment rebuilds the indicator for that many pages and marks page 0, and the
        // pager returns to its first page when the indicator has entries, so a rebind starts from
        // the first page.
        if(holder.getItemViewType()==TYPE_LAJME
                && newsResponse != null
                && newsResponse.getHomeNewsArrayList().size() > 0) {

            holder.homeLajmeImageAdapter.setList(newsResponse.getHomeNewsArrayList());

            if(newsResponse.getHomeNewsArrayList().size()>0){
                fragment.setupIndicator(newsResponse.getHomeNewsArrayList().size(),holder.indicator_holder);
            }
            fragment.selectPage(0,holder.indicator_holder);

            if(holder.indicator_holder.getChildCount()>0){
                holder.pv_lajme_pager.setCurrentItem(0);
            }

            fragment.selectPage(holder.pv_lajme_pager.getCurrentItem(),holder.indicator_holder);

        }
        // Rows 1 to 4 read social item position - 1, so row 3 shows item 2. The size check skips a
        // row whose item does not exist, leaving its views as they were.
        if(holder.getItemViewType()==TYPE_GRID
                && newsResponse != null
                && newsResponse.getSocialNewsArrayList().size() > position - 1) {
            setGridParams(holder, position);
            holder.tv_title.setText(newsResponse.getSocialNewsArrayList().get(position - 1).getTitle());
            holder.tv_link.setText(newsResponse.getSocialNewsArrayList().get(position - 1).getDataPerAfishim() + "   →   " + newsResponse.getSocialNewsArrayList().get(position - 1).getPortalName());
            // The image URL is the item's image name under a fixed host path with a .png suffix.
            String url = "https://static.example/ljm/" + newsResponse.getSocialNewsArrayList().get(position - 1).getImgUrl() + ".png";
            holder.iv_image.setImageURI(Uri.parse(url));

            // Category codes map to the same index in list and color, in the order of the id
            // array; for example code "4" gives index 2. Any other code hides the badge.
            switch (newsResponse.getSocialNewsArrayList().get(position - 1).getNCategory()) {
                case "0":
                    holder.category_name.setText(list[0]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[0]));
                    break;
                case "8":
                    holder.category_name.setText(list[1]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[1]));
                    break;
                case "4":
                    holder.category_name.setText(list[2]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[2]));
                    break;
                case "2":
                    holder.category_name.setText(list[3]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[3]));
                    break;
                case "3":
                    holder.category_name.setText(list[4]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[4]));
                    break;
                case "5":
                    holder.category_name.setText(list[5]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[5]));
                    break;
                case "6":
                    holder.category_name.setText(list[6]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[6]));
                    break;
                case "12":
                    holder.category_name.setText(list[7]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[7]));
                    break;
                case "13":
                    holder.category_name.setText(list[8]);
                    holder.category_name.setBackgroundColor(Color.parseColor(color[8]));
                    break;
                default:
                    holder.category_name.setVisibility(View.GONE);
                    break;
            }
            holder.tv_likes.setText(newsResponse.getSocialNewsArrayList().get(position - 1).getLike_count());
            holder.tv_comments.setText(newsResponse.getSocialNewsArrayList().get(position - 1).getComment_count());
            holder.tv_shares.setText(newsResponse.getSocialNewsArrayList().get(position - 1).getShare_count());

            // The listener captures this bind's position, so a rebind at another position installs
            // a fresh listener.
            holder.prl_holder.setOnClickListener(onClick(holder,position));
        }
        // Rows 5 to 14 read last-24h item position - 5, and rows from 16 read position - 6 because
        // row 15 holds the video list. For example, row 14 shows item 9 and row 16 shows item 10,
        // so no item is skipped. With fewer than ten items the rows end before 15 and only the
        // first branch runs.
        if(holder.getItemViewType()==TYPE_LIST
                && newsResponse != null
                && newsResponse.getLast24newsArrayList().size() > 0) {
            if (position < 15) {
                holder.tv_title.setText(newsResponse.getLast24newsArrayList().get(position-5).getTitle());
                holder.tv_desc.setText(newsResponse.getLast24newsArrayList().get(position-5).getDataPerAfishim() + "   →   " + newsResponse.getLast24newsArrayList().get(position-5).getPortalName());
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setText("+" + newsResponse.getLast24newsArrayList().get(position-5).getNewsCounter());
                String url = "https://static.example/ljm/" + newsResponse.getLast24newsArrayList().get(position-5).getImgUrl() + ".png";
                holder.iv_image.setImageURI(Uri.parse(url));
                holder.prl_holder.setOnClickListener(onClick(holder, position));
            }else{
                holder.tv_title.setText(newsResponse.getLast24newsArrayList().get(position-6).getTitle());
                holder.tv_desc.setText(newsResponse.getLast24newsArrayList().get(position-6).getDataPerAfishim() + "   →   " + newsResponse.getLast24newsArrayList().get(position-6).getPortalName());
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setText("+" + newsResponse.getLast24newsArrayList().get(position-6).getNewsCounter());
                String url = "https://static.example/ljm/" + newsResponse.getLast24newsArrayList().get(position-6).getImgUrl() + ".png";
                holder.iv_image.setImageURI(Uri.parse(url));
                holder.prl_holder.setOnClickListener(onClick(holder, position));
            }

        }
        // The video row hands its horizontal list the whole video list, rebuilds the indicator for
        // that many items, and scrolls back to the first item when the list already has children,
        // marking page 0.
        if(holder.getItemViewType()==TYPE_FOOTER
                && newsResponse != null
                && newsResponse.getVideoNewsArrayList().size() > 0) {
            holder.lajmeFooterAdapter.setList(newsResponse.getVideoNewsArrayList());
            if(newsResponse.getVideoNewsArrayList().size()>0){
                fragment.setupIndicator(newsResponse.getVideoNewsArrayList().size(),holder.indicator_holder);
            }
            fragment.selectPage(0,holder.indicator_holder);

            if(holder.rv_footer.getChildCount()>0){
                holder.rv_footer.scrollToPosition(0);
            }

            fragment.selectPage(0,holder.indicator_holder);

        }


    }
    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {

        // The shared color is applied first so that the video header below can override it with
        // white.
        viewholder.textHeader.setTextColor(Color.parseColor(currentColor));

        // The position is that of the row the header is bound for, and the texts follow the groups
        // that getHeaderId forms: row 0, the social rows, the video row, the paged rows from 16
        // onward, and the remaining list rows.
        if(position == 0){
            viewholder.textHeader.setText("Kryesoret");
        } else if(position == 1 || position == 2){
            viewholder.textHeader.setText("Më të komentuarat në rrjetet sociale");
        } else if(position != 5 && position >= 15){
            if(position == 15){
                viewholder.textHeader.setText("Top lajmet me video");
                viewholder.textHeader.setTextColor(Brilalor.getInstance().getResources().getColor(R.color.white));
                viewholder.textHeader.setBackgroundColor(Brilalor.getInstance().getResources().getColor(R.color.mdtp_dark_gray));
                viewholder.bottomLine.setBackgroundColor(Brilalor.getInstance().getResources().getColor(R.color.mdtp_dark_gray));
            }else{
                viewholder.textHeader.setText("Lajme të tjera (" + String.valueOf(headerCurrentPageMap.get(position)) + ")");
                // Extend the header mapping to the next page of ten items
                from += 10;
                to += 10;
                currentPage+=1;
                setHeaderPositionMaps();
            }

        } else if(viewholder.textHeader.getText().length() == 0){
            viewholder.textHeader.setText("24 orët e fundit");
        }

    }

    /**
     * Rows sharing an id share one sticky header. Row 0 maps to 0, rows 1 to 4 to 1, rows 5 to 14
     * to 5, row 15 to 15 and row 16 to 16. Later rows take the start of their ten-row page from
     * headerPositionMap, so row 31 gives 26 once that page is mapped.
     */
    @Override
    public long getHeaderId(int position) {

        if(position == 0){
            return position;
        } else if(position != 1 && position >= 5){

            if(position == 5 || position < 15){
                return 5;
            } else if(position == 15){
               return  position;
            }

            if(position == 16){
                return position;
            } else if(position > 16) {
                return headerPositionMap.get(position);
            }

            return -1;
        }

        return 1;
    }

    /**
     * Records every position from from to to - 1 with page start from and page currentPage. Keys
     * already present are left alone, so repeating a call with the same window changes nothing. It
     * runs for the first response and again on each paged header bind.
     */
    void setHeaderPositionMaps(){

        for(int i = from; i < to ; i++){

            if(!headerPositionMap.containsKey(i)){
                headerPositionMap.put(i,from);
                headerCurrentPageMap.put(i,currentPage);
            }

        }
    }


    /**
     * Adds six fixed rows to the last-24h count: the pager, four grid cells and the footer, which
     * exists only from ten last-24h items on, so fewer items add five rows. For
     * example, 20 last-24h items give 26 rows. The result is 0 when there is no response or the
     * last-24h list is empty.
     */
    @Override
    public int getItemCount() {
        return newsResponse!=null && newsResponse.getLast24newsArrayList().size()>0?(newsResponse.getLast24newsArrayList().size()<10?5:6) + newsResponse.getLast24newsArrayList().size():0;

    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_LAJME;
        // Positions 0 to 15 pick fixed kinds, and everything from 16 onward is a list row. Row 15
        // is reached, and so becomes the video list, only when the count is at least 16, which
        // takes ten or more last-24h items.
        switch (position%getItemCount()) {

            case 0:
                viewType=TYPE_LAJME;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                viewType=TYPE_GRID;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                viewType=TYPE_LIST;
                break;
            case 15:
                viewType=TYPE_FOOTER;
                break;
            default:
                viewType=TYPE_LIST;
                break;
        }
        return viewType;
    }


    /**
     * A click on prl_holder opens the item's URL in the parent activity's web view with its portal
     * name. It uses the same index shift as binding: grid rows use position - 1, list rows before
     * 15 use position - 5, and later list rows use position - 6.
     */
    private View.OnClickListener onClick(final ViewHolder holder, final int position) {
        return v -> {

            switch (v.getId()) {
                case R.id.prl_holder:
                    if(holder.getItemViewType()==TYPE_GRID){
                        ParentAcitivity.parentInstance.openWebView(newsResponse.getSocialNewsArrayList().get(position - 1).getPortalName(),newsResponse.getSocialNewsArrayList().get(position - 1).getNewUrl());
                    }
                    if(holder.getItemViewType()==TYPE_LIST){
                        if(position<15) {
                            ParentAcitivity.parentInstance.openWebView(newsResponse.getLast24newsArrayList().get(position - 5).getPortalName(), newsResponse.getLast24newsArrayList().get(position - 5).getNewUrl());
                        }else{
                            ParentAcitivity.parentInstance.openWebView(newsResponse.getLast24newsArrayList().get(position - 6).getPortalName(), newsResponse.getLast24newsArrayList().get(position - 6).getNewUrl());
                        }
                    }

                    break;
            }
        };
    }


    /**
     * One holder class serves all four row kinds; the creation code for each kind fills only the
     * fields that kind uses, so fields of the other kinds are null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        PercentRelativeLayout prl_holder;
        RecyclerView rv_lajme_kategori;
        PercentRelativeLayout prl_home_title_cell;
        TextView tv_cell_title;
        ViewPager pv_lajme_pager;
        HomeLajmeImageAdapter homeLajmeImageAdapter;
        LinearLayout indicator_holder;

        RecyclerView rv_footer;
        LajmeFooterAdapter lajmeFooterAdapter;
        LinearLayoutManager linearLayoutManager;
        TextView tv_title;
        SimpleDraweeView iv_image;
        TextView category_name;
        TextView tv_likes;
        TextView tv_comments;
        TextView tv_shares;

        TextView tv_desc;
        TextView tv_number;
        TextView tv_link;


        public ViewHolder(View v) {
            super(v);
        }
    }

    void initLajmeCell(View v,ViewHolder holder){
        //Main layout
        holder.prl_holder = (PercentRelativeLayout) v.findViewById(R.id.prl_holder);

        //Category Menu
        holder.rv_lajme_kategori = (RecyclerView) v.findViewById(R.id.rv_lajme_kategori);
        // The pager row shows neither the category menu nor the title cell, so both are hidden
        // once at creation.
        holder.rv_lajme_kategori.setVisibility(View.GONE);

        holder.prl_home_title_cell= (PercentRelativeLayout) v.findViewById(R.id.prl_home_title_cell);
        holder.prl_home_title_cell.setVisibility(View.GONE);
        holder.tv_cell_title= (TextView) v.findViewById(R.id.tv_cell_title);
        HelperFunctions.setFont(holder.tv_cell_title,"Light.ttf",context);

        holder.pv_lajme_pager = (ViewPager) v.findViewById(R.id.pv_lajme_pager);
        // The listener reads holder.indicator_holder only when a page is selected, by which time
        // the lines below have assigned that field.
        holder.pv_lajme_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragment.selectPage(position,holder.indicator_holder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each pager row gets its own image adapter; binding later hands it the home list.
        holder.homeLajmeImageAdapter = new HomeLajmeImageAdapter(context);
        holder.indicator_holder = (LinearLayout) v.findViewById(R.id.indicator_holder);
        holder.pv_lajme_pager.setAdapter(holder.homeLajmeImageAdapter);

        // Fixes the pager row's height at 200dp, converted through Utils.pxFromDp, with full
        // parent width.
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,Utils.pxFromDp(context,200));
        holder.prl_holder.setLayoutParams(lay);

    }

    void initFooterCells(View v,ViewHolder holder){
        holder.rv_footer = (RecyclerView) v.findViewById(R.id.rv_footer);
        holder.indicator_holder = (LinearLayout) v.findViewById(R.id.indicator_holder);
        // setHasFixedSize tells RecyclerView that changes to the video items do not change the
        // list's own size.
        holder.rv_footer.setHasFixedSize(true);
        holder.linearLayoutManager = new LinearLayoutManager(context);
        holder.linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_footer.setLayoutManager(holder.linearLayoutManager);
        holder.lajmeFooterAdapter = new  LajmeFooterAdapter(context);
        holder.rv_footer.setAdapter( holder.lajmeFooterAdapter);
        holder.rv_footer.setOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling stops does the first visible item index become the selected
                // indicator page, so the indicator does not change mid-scroll.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int currentPage = holder.linearLayoutManager.findFirstVisibleItemPosition();
                    fragment.selectPage(currentPage,holder.indicator_holder);
                }
            }
        });
    }

    /**
     * list, id and color are parallel arrays: index i holds one category's label, code and badge
     * color, in the same order as the cases in onBindViewHolder.
     */
    String[] list = {"Kryesore","Aktuale","Sport","Politikë","Ekonomi","Teknologji","Art dhe Kulturë","Showbiz","Shëndetësi"};
    String[] id = {"0","8","4","2","3","5","6","12","13"};
    String[] color = {"#e67e22","#e81e25","#72A700","#0e8990","#f0d00c","#afb29f","#B60047","#6e398b","#2ecc71"};
    /**
     * Each of grid rows 1 to 4 gets a 200dp-tall layout with 2dp margins on two sides: row 1 right
     * and bottom, row 2 left and bottom plus a 30dp top, row 3 right and top, and row 4 left and
     * top. Other positions keep their current params.
     */
    void setGridParams(ViewHolder holder,int position){
        if(position==1){
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,Utils.pxFromDp(context,200));
            lay.setMargins(0,0,Utils.pxFromDp(context,2),Utils.pxFromDp(context,2));
            holder.prl_holder.setLayoutParams(lay);
        }else if(position==2){
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,Utils.pxFromDp(context,200));
            lay.setMargins(Utils.pxFromDp(context,2),Utils.pxFromDp(context,30),0,Utils.pxFromDp(context,2));
            holder.prl_holder.setLayoutParams(lay);
        }else if(position==3){
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,Utils.pxFromDp(context,200));
            lay.setMargins(0,Utils.pxFromDp(context,2),Utils.pxFromDp(context,2),0);
            holder.prl_holder.setLayoutParams(lay);
        }else if(position==4){
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.pxFromDp(context,200));
            lay.setMargins(Utils.pxFromDp(context,2),Utils.pxFromDp(context,2),0,0);
            holder.prl_holder.setLayoutParams(lay);
        }

    }



    /**
     * Stores a color string for Color.parseColor, which throws IllegalArgumentException at header
     * bind time on text it cannot parse. It then rebinds every row and header through
     * notifyDataSetChanged.
     */
    public void setHeaderColor(String color){

        currentColor = color;

        notifyDataSetChanged();
    }



    /**
     * Both views are set by ButterKnife.bind in the constructor through the matching ViewBinder,
     * which fails if header_layout lacks either id.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.textHeader)
        TextView textHeader;

        @Bind(R.id.bottomLine)
        View bottomLine;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);


        }
    }

}
