/*
 * Feeds a RecyclerView a fixed set of eight cells: one image cell, one TYPE_LAJME cell with a
 * ViewPager and indicator, one TYPE_BUS card, one TYPE_MOTI card and four TYPE_COMMERCE rows that
 * share one layout. getItemViewType maps each position to a view type. onCreateViewHolder inflates
 * the matching layout, and an init helper fills only the ViewHolder fields that layout has.
 * onBindViewHolder then loads the data stored by setList and attaches click listeners. Every click
 * goes through the onClick factory, which picks an action from the clicked view's id and the
 * cell's position and opens screens through the CustomFragment passed to the constructor.
 */
package adapters;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.BusLinesFragment;
import fragments.BrilalorVideoFragment;
import fragments.MotiFragment;
import fragments.SearchFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

import model.CatMrNews;
import model.TopComerceResponse;
import model.WeatherResponse;

import utils.HelperFunctions;
import utils.Utils;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    /**
     * The view-type constants run from 0 to 4. onCreateViewHolder and onBindViewHolder compare
     * against them one by one, so a new type needs a branch in both methods and a case in
     * getItemViewType.
     */
    private static final int TYPE_STREAM = 0;
    private static final int TYPE_LAJME = 1;
    private static final int TYPE_BUS = 2;
    private static final int TYPE_MOTI = 3;
    private static final int TYPE_COMMERCE = 4;
    /**
     * Starts as an empty list so a bind before setList finds no entries. setList may replace it
     * with null, which the TYPE_LAJME bind checks for.
     */
    private ArrayList<CatMrNews> catMrNewses = new ArrayList<>();
    /**
     * Both responses stay null until setList runs. Their cells then keep their layout defaults but
     * still get titles and click listeners.
     */
    private TopComerceResponse topComerceResponse;
    private WeatherResponse weatherResponse;
    private Context context;
    /**
     * Host used for openFragment, setupIndicator and selectPage, and also handed to the child
     * adapters of the TYPE_LAJME and TYPE_MOTI cells.
     */
    private CustomFragment fragment;

    /**
     * A single holder class serves all five layouts. Each init helper fills only its own layout's
     * fields, so fields for other cell types stay null on a given holder, and the bind branches
     * touch only the fields of their own type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //CATEGORY STREAM:
        SimpleDraweeView sdv_image_stupcat;
        //LAJME:
        ViewPager pv_lajme_pager;
        HomeLajmeImageAdapter homeLajmeImageAdapter;
        LinearLayout indicator_holder;
        RecyclerView rv_lajme_kategori;
        HomeLajmeKategoriAdapter homeLajmeKategoriAdapter;
        TextView tv_cell_title;
        ImageView iv_cell_title_underline;
        LinearLayout ll_home_cell_search_holder;
        //BUS & MOTI
        PercentRelativeLayout prl_holder;
        SimpleDraweeView iv_moti_image;
        TextView tv_location, tv_moti_details, tv_moti;
        RecyclerView rv_moti_gjate_diteve;
        MotiGjateDiteveAdapter motiGjateDiteveAdapter;
        //COMMERCE
        RecyclerView rv_commerce;
        HomeCommerceAdapter homeCommerceAdapter;

        public ViewHolder(View v) {
            super(v);

        }
    }

    public HomeAdapter(Context context, CustomFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Stores the caller's list reference rather than a copy, along with both responses, then
     * rebinds every cell. This is the only way data reaches the cells.
     */
    public void setList(ArrayList<CatMrNews> list, TopComerceResponse topComerceResponse, WeatherResponse weatherResponse) {
        catMrNewses = list;
        this.topComerceResponse = topComerceResponse;
        this.weatherResponse = weatherResponse;
        notifyDataSetChanged();
    }

    /**
     * The five if-blocks are mutually exclusive. A viewType outside 0 to 4 matches none of them
     * and returns a null holder, but getItemViewType never produces such a value.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        ViewHolder vh = null;

        if (viewType == TYPE_STREAM) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_stream_cell, parent, false);
            vh = new ViewHolder(v);
            vh.sdv_image_stupcat = (SimpleDraweeView) v.findViewById(R.id.sdv_image_stupcat);
        }
        if (viewType == TYPE_LAJME) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_lajme_cell, parent, false);
            vh = new ViewHolder(v);
            initLajmeCell(v, vh);
        }
        if (viewType == TYPE_BUS) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_bus_cell, parent, false);
            vh = new ViewHolder(v);
            initBusCell(v, vh);
        }
        if (viewType == TYPE_MOTI) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_moti_cell, parent, false);
            vh = new ViewHolder(v);
            initMotiCell(v, vh);
        }
        if (viewType == TYPE_COMMERCE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_commerce_cell, parent, false);
            vh = new ViewHolder(v);
            initCommerceCells(v, vh);
        }
        return vh;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that exception
     * is the only signal used here: reaching the next line means installed, and catching it means
     * not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Returns true only when a launch intent exists and startActivity does not throw
     * ActivityNotFoundException.
     */
    public static boolean openApp(Context context, String packageName) {
        boolean opened = false;
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage gives null when the package has no launchable activity, so
            // the method returns false without trying to start anything.
            if (i == null) {
                return false;
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            opened = true;
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        return opened;
    }

    /**
     * Branches on the holder's view type, not on position alone. setCellTitle and onClick still
     * read the position to choose the title text, the fragment and the commerce category.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_STREAM) {
            // Any exception while setting the fixed image or its listener is swallowed, so the
            // cell simply stays blank.
            try {
                holder.sdv_image_stupcat.setImageURI(Uri.parse("https://static-cdn.example/fix/stupcatNH.jpg"));
                holder.sdv_image_stupcat.setOnClickListener(onClick(holder, position));
            } catch (Exception ex) {

            }
        }

        if (holder.getItemViewType() == TYPE_LAJME) {
            setCellTitle(holder, position);
            if (catMrNewses != null) {
                // Hands the same list to the pager's adapter on every bind. The indicator is
                // rebuilt from the list size only when the list is non-empty.
                holder.homeLajmeImageAdapter.setList(catMrNewses);
                if (catMrNewses.size() > 0)
                    fragment.setupIndicator(catMrNewses.size(), holder.indicator_holder);

            }
            holder.ll_home_cell_search_holder.setOnClickListener(onClick(holder, position));

            // After a rebind, the indicator is re-highlighted to the pager's current page so the
            // two stay in step. This is skipped while the indicator has no child views, for
            // example when the list was empty.
            if (holder.indicator_holder.getChildCount() > 0)
                fragment.selectPage(holder.pv_lajme_pager.getCurrentItem(), holder.indicator_holder);

        }
        if (holder.getItemViewType() == TYPE_BUS) {
            setCellTitle(holder, position);
            // The whole card opens the full screen. onClick tells the TYPE_BUS and TYPE_MOTI cards
            // apart by position, since both layouts use the prl_holder id.
            holder.prl_holder.setOnClickListener(onClick(holder, position));
            holder.ll_home_cell_search_holder.setOnClickListener(onClick(holder, position));
        }
        if (holder.getItemViewType() == TYPE_MOTI) {
            setCellTitle(holder, position);
            // All four text and image values come from getSotObject(), and getDitetArray() feeds
            // the horizontal day list. If weatherResponse is null the card keeps its inflated
            // contents.
            if (weatherResponse != null) {
                holder.iv_moti_image.setImageURI(Uri.parse(weatherResponse.getSotObject().getIconPath()));
                holder.tv_location.setText(weatherResponse.getSotObject().getQyteti());
                holder.tv_moti_details.setText(weatherResponse.getSotObject().getEra());
                holder.tv_moti.setText(weatherResponse.getSotObject().getTemperatura());
                holder.motiGjateDiteveAdapter.setList(weatherResponse.getDitetArray());
            }
            holder.prl_holder.setOnClickListener(onClick(holder, position));
            holder.ll_home_cell_search_holder.setOnClickListener(onClick(holder, position));
        }
        if (holder.getItemViewType() == TYPE_COMMERCE) {
            setCellTitle(holder, position);
            if (topComerceResponse != null) {
                // A new HomeCommerceAdapter is built on every bind for positions 4 to 7. Each gets
                // the same topComerceResponse but its own position, from which the child adapter
                // can tell the four rows apart.
                holder.homeCommerceAdapter = new HomeCommerceAdapter(context, topComerceResponse, position);
                holder.rv_commerce.setAdapter(holder.homeCommerceAdapter);
            }
            holder.ll_home_cell_search_holder.setOnClickListener(onClick(holder, position));
        }
    }

    /**
     * position % getItemCount() is position % 8. For example, position 3 gives TYPE_MOTI, and
     * positions 4, 5, 6 and 7 all fall to default as TYPE_COMMERCE.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position % getItemCount()) {
            case 0:
                return TYPE_STREAM;
            case 1:
                return TYPE_LAJME;
            case 2:
                return TYPE_BUS;
            case 3:
                return TYPE_MOTI;
            default:
                return TYPE_COMMERCE;
        }
    }

    /**
     * The cell count is fixed at 8 whether or not setList has run. getItemViewType, setCellTitle
     * and onClick's commerce switch all assume positions 0 to 7.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Builds a new lambda for each view it is attached to. The lambda captures the holder and
     * position, and checks the clicked view's id against each layout id in turn.
     */
    private View.OnClickListener onClick(HomeAdapter.ViewHolder holder, int position) {
        return v -> {

            if (v.getId() == R.id.sdv_image_stupcat) {
                // The banner tap proceeds only when Utils.getAllowClick() is true, then calls
                // Utils.allowClick(1000) before doing anything else.
                if (!Utils.getAllowClick())
                    return;
                Utils.allowClick(1000);
                // If the package is installed, the tap launches it directly. Otherwise it asks
                // through a cancelable dialog, and both answers open a BrilalorVideoFragment in
                // main_fragment_container, each with a different URL.
                boolean installed = isAppInstalled(context, "com.brilalor.gjirafavideo");
                if (installed) {
                    openApp(context, "com.brilalor.gjirafavideo");
                } else {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage("Deshironi te instaloni aplikacionin BrilalorVideo?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    fragment.openFragment(new BrilalorVideoFragment("https://play.google.com/store/apps/details?id=com.brilalor.gjirafavideo"), R.id.main_fragment_container, true, true, false);
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    fragment.openFragment(new BrilalorVideoFragment("https://video-portal.example/"), R.id.main_fragment_container, true, true, false);
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            }


            // prl_holder exists only in the TYPE_BUS and TYPE_MOTI layouts, so position 2 opens
            // BusLinesFragment and the only other case, position 3, opens MotiFragment(false).
            if (v.getId() == R.id.prl_holder) {
                if (position == 2)
                    fragment.openFragment(new BusLinesFragment(false), R.id.main_fragment_container, true, true, true);
                else
                    fragment.openFragment(new MotiFragment(false), R.id.main_fragment_container, true, true, true);
            }
            // The search holder's action depends on the cell's type. TYPE_MOTI opens MotiFragment
            // with a second true argument, unlike the card tap.
            if (v.getId() == R.id.ll_home_cell_search_holder) {
                if (holder.getItemViewType() == TYPE_LAJME) {
                    fragment.openFragment(new SearchFragment("Lajme"), R.id.main_fragment_container, true, true, true);
                }
                if (holder.getItemViewType() == TYPE_BUS) {
                    fragment.openFragment(new BusLinesFragment(false), R.id.main_fragment_container, true, true, true);
                }
                if (holder.getItemViewType() == TYPE_MOTI) {
                    fragment.openFragment(new MotiFragment(false, true), R.id.main_fragment_container, true, true, true);
                }
                if (holder.getItemViewType() == TYPE_COMMERCE) {
                    String CURRENT_TYPE = "";
                    // The position is turned into the category string for SearchFragment: for
                    // example, position 6 gives "Patundshmeri". getItemViewType gives
                    // TYPE_COMMERCE only for positions 4 to 7, so one of the four cases always
                    // applies.
                    switch (position) {
                        case 4:
                            CURRENT_TYPE = "Vetura";
                            break;
                        case 5:
                            CURRENT_TYPE = "Pune";
                            break;
                        case 6:
                            CURRENT_TYPE = "Patundshmeri";
                            break;
                        case 7:
                            CURRENT_TYPE = "Celulare";
                            break;
                    }
                    fragment.openFragment(new SearchFragment(CURRENT_TYPE), R.id.main_fragment_container, true, true, true);
                }
            }
        };
    }

    /**
     * Position 0, the image cell, has no title and never calls this method. Positions 1 to 7 each
     * get a fixed label.
     */
    private void setCellTitle(ViewHolder holder, int position) {
        switch (position) {
            case 1:
                holder.tv_cell_title.setText("Lajme");
                break;
            case 2:
                holder.tv_cell_title.setText("Linja të busëve");
                break;
            case 3:
                holder.tv_cell_title.setText("Moti");
                break;
            case 4:
                holder.tv_cell_title.setText("Vetura");
                break;
            case 5:
                holder.tv_cell_title.setText("Punë");
                break;
            case 6:
                holder.tv_cell_title.setText("Patundshmëri");
                break;
            case 7:
                holder.tv_cell_title.setText("Celularë");
                break;
        }
        // The underline is sized inside post() because the title's width is only known after
        // layout.
        holder.tv_cell_title.post(() -> {
            // Underline width is the title width plus 3% of Utils.width, and its height is 3 dp.
            // For example, a 200 px title with Utils.width 1080 gives 200 + 32.4, which the cast
            // truncates to 232 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (holder.tv_cell_title.getWidth() + (0.03 * Utils.width)), Utils.pxFromDp(context, 3));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.iv_cell_title_underline.setLayoutParams(params);
        });

    }

    void initLajmeCell(View v, HomeAdapter.ViewHolder holder) {
        holder.tv_cell_title = (TextView) v.findViewById(R.id.tv_cell_title);
        holder.pv_lajme_pager = (ViewPager) v.findViewById(R.id.pv_lajme_pager);
        // The listener reads holder.indicator_holder when a page is selected, not when the
        // listener is created, so assigning that field a few lines later is enough.
        holder.pv_lajme_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragment.selectPage(position, holder.indicator_holder);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        holder.indicator_holder = (LinearLayout) v.findViewById(R.id.indicator_holder);
        holder.rv_lajme_kategori = (RecyclerView) v.findViewById(R.id.rv_lajme_kategori);
        // The pager adapter starts empty. onBindViewHolder fills it through setList.
        holder.homeLajmeImageAdapter = new HomeLajmeImageAdapter(context);
        holder.pv_lajme_pager.setAdapter(holder.homeLajmeImageAdapter);
        holder.rv_lajme_kategori.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_lajme_kategori.setLayoutManager(linearLayoutManager);
        holder.homeLajmeKategoriAdapter = new HomeLajmeKategoriAdapter(context, fragment);
        holder.rv_lajme_kategori.setAdapter(holder.homeLajmeKategoriAdapter);
        holder.iv_cell_title_underline = (ImageView) v.findViewById(R.id.iv_cell_title_underline);
        holder.ll_home_cell_search_holder = (LinearLayout) v.findViewById(R.id.ll_home_cell_search_holder);

    }

    /**
     * Fills only the title, underline, card and search fields. Those are all that the TYPE_BUS
     * bind and click paths use.
     */
    void initBusCell(View v, HomeAdapter.ViewHolder holder) {
        holder.tv_cell_title = (TextView) v.findViewById(R.id.tv_cell_title);
        holder.prl_holder = (PercentRelativeLayout) v.findViewById(R.id.prl_holder);
        holder.iv_cell_title_underline = (ImageView) v.findViewById(R.id.iv_cell_title_underline);
        holder.ll_home_cell_search_holder = (LinearLayout) v.findViewById(R.id.ll_home_cell_search_holder);
    }

    void initMotiCell(View v, HomeAdapter.ViewHolder holder) {
        holder.tv_cell_title = (TextView) v.findViewById(R.id.tv_cell_title);
        holder.prl_holder = (PercentRelativeLayout) v.findViewById(R.id.prl_holder);
        holder.iv_cell_title_underline = (ImageView) v.findViewById(R.id.iv_cell_title_underline);
        holder.iv_moti_image = (SimpleDraweeView) v.findViewById(R.id.iv_moti_image);
        holder.tv_location = (TextView) v.findViewById(R.id.tv_location);
        // The font is applied once per holder here rather than on every bind.
        HelperFunctions.setFont(holder.tv_location, "Regular.ttf", context);
        holder.tv_moti_details = (TextView) v.findViewById(R.id.tv_moti_details);
        holder.tv_moti = (TextView) v.findViewById(R.id.tv_moti);
        holder.ll_home_cell_search_holder = (LinearLayout) v.findViewById(R.id.ll_home_cell_search_holder);
        holder.rv_moti_gjate_diteve = (RecyclerView) v.findViewById(R.id.rv_moti_gjate_diteve);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_moti_gjate_diteve.setLayoutManager(linearLayoutManager);
        // The day adapter is created empty and receives getDitetArray() during bind.
        holder.motiGjateDiteveAdapter = new MotiGjateDiteveAdapter(context, fragment);
        holder.rv_moti_gjate_diteve.setAdapter(holder.motiGjateDiteveAdapter);
    }

    /**
     * No adapter is attached here. onBindViewHolder sets a fresh HomeCommerceAdapter on
     * rv_commerce each time a row is bound with a non-null response.
     */
    void initCommerceCells(View v, HomeAdapter.ViewHolder holder) {
        holder.tv_cell_title = (TextView) v.findViewById(R.id.tv_cell_title);
        holder.rv_commerce = (RecyclerView) v.findViewById(R.id.rv_commerce);
        holder.rv_commerce.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_commerce.setLayoutManager(linearLayoutManager);
        holder.iv_cell_title_underline = (ImageView) v.findViewById(R.id.iv_cell_title_underline);
        holder.ll_home_cell_search_holder = (LinearLayout) v.findViewById(R.id.ll_home_cell_search_holder);
    }
}
