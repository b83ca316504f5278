/*
 * Shows search results in a RecyclerView in one of two modes, fixed at construction. In news
 * search, rows come from a SearchNews list. In web search, rows for the non-null parts of a
 * TopShpalljet come first, followed by the SearchedResponse results. Both modes end with a footer
 * row. setSearchAdapter must run before the list asks for its size, because getItemCount and
 * getItemViewType read what it stores. Clicks open a web view or fragment through
 * ParentAcitivity.parentInstance and record the click via Klikimet, using maps built from the
 * SearchFragment's query.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ServiceFactory;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.MotiFragment;
import fragments.SearchFragment;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SearchNews;
import model.SearchedResponse;
import model.TopShpalljet;

import utils.HelperFunctions;
import utils.Klikimet;
import utils.Utils;

public class SearchedNewsAdapter extends RecyclerView.Adapter<SearchedNewsAdapter.ViewHolder> {

    private Context context;

    SearchNews newsResponse;
    SearchedResponse searchedResponse;
    TopShpalljet topShpalljet;
    SearchFragment fragment;


    /**
     * Names of the top entries that are present, in the fixed order set by setSearchAdapter. Its
     * size is the offset between adapter positions and search-result indices. It is rebuilt only
     * in web mode, so in news mode it stays empty.
     */
    ArrayList<String> listSize = new ArrayList<>();

    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_LIST = 0;
    private static final int TYPE_VETURA = 3;
    private static final int TYPE_PATUNDSHMERI = 4;
    private static final int TYPE_PUNA = 5;
    private static final int TYPE_CELULARE = 6;
    private static final int TYPE_WEATHER = 7;
    public changePageButtons changePageButton;
    boolean isNewsSearch = true;
    Activity actvity;
    String query = "";

    Klikimet klikimet;


    public SearchedNewsAdapter(Context context, boolean isNewsSearch, String query) {
        this.context = context;
        this.isNewsSearch = isNewsSearch;
        // The Context must be an Activity, or this cast throws ClassCastException; Klikimet is
        // built from it.
        actvity = (Activity) context;
        klikimet = new Klikimet(actvity);

    }

    /**
     * Keeps the responses for the current mode, drops the others, then refreshes. In web mode
     * listSize is rebuilt from scratch, with one name for each non-null part of topShpalljet. For
     * example, if only weather and news are present it holds weather then news, so two top rows
     * come before the results. A null topShpalljet leaves listSize empty.
     */
    public void setSearchAdapter(SearchFragment fragment, SearchNews newsResponse, SearchedResponse searchedResponse, TopShpalljet topShpalljet) {
        this.fragment = fragment;

        if (isNewsSearch) {
            this.newsResponse = newsResponse;
            this.searchedResponse = null;
            this.topShpalljet = null;

        } else {
            listSize = new ArrayList<>();
            this.newsResponse = null;
            this.searchedResponse = searchedResponse;
            this.topShpalljet = topShpalljet;

            if(topShpalljet != null){
                if (topShpalljet.getVetura() != null)
                    listSize.add("vetura");
                if (topShpalljet.getPatundshmeri() != null)
                    listSize.add("patundshmeri");
                if (topShpalljet.getPuna() != null)
                    listSize.add("puna");
                if (topShpalljet.getCelulare() != null)
                    listSize.add("celulare");
                if (topShpalljet.getWeather() != null)
                    listSize.add("weather");
                if (topShpalljet.getNews() != null)
                    listSize.add("news");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each view type gets its own layout, and only the fields that layout uses are looked up. The
     * four ad-type rows share one layout and bind no fields. A view type not listed here leaves
     * holder null.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        ViewHolder holder = null;

        //list for search
        if (viewType == TYPE_LIST) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lajme_list_cell, parent, false);
            holder = new ViewHolder(v);
            holder.prl_holder = (RelativeLayout) v.findViewById(R.id.prl_holder);
            holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
            holder.iv_image = (SimpleDraweeView) v.findViewById(R.id.iv_image);
            holder.tv_link = (TextView) v.findViewById(R.id.tv_link);
            holder.tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        }

        //footer for change pages
        if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_change_buttons, parent, false);
            holder = new ViewHolder(v);
            holder.tv_prapa = (TextView) v.findViewById(R.id.tv_prapa);
            holder.tv_faqja = (TextView) v.findViewById(R.id.tv_faqja);
            holder.tv_para = (TextView) v.findViewById(R.id.tv_para);
            holder.tv_para.setSelected(true);

        }

        if (viewType == TYPE_VETURA) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_moti_cell, parent, false);
            holder = new ViewHolder(v);

        }
        if (viewType == TYPE_PATUNDSHMERI) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_moti_cell, parent, false);
            holder = new ViewHolder(v);
        }
        if (viewType == TYPE_PUNA) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_moti_cell, parent, false);
            holder = new ViewHolder(v);
        }
        if (viewType == TYPE_CELULARE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_moti_cell, parent, false);
            holder = new ViewHolder(v);

        }
        if (viewType == TYPE_WEATHER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_shpallje_weather_cell, parent, false);
            holder = new ViewHolder(v);
            holder.prl_holder = (RelativeLayout) v.findViewById(R.id.prl_holder);
            holder.iv_image = (SimpleDraweeView) v.findViewById(R.id.iv_moti_image);
            holder.tv_moti_details = (TextView) v.findViewById(R.id.tv_moti_details);


        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (holder.getItemViewType() == TYPE_LIST) {
            if (isNewsSearch) {
                // From API 24 the flags form of Html.fromHtml is used with compact mode. Older
                // versions use the one-argument form and set no custom fonts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The bold span markup is rewritten to strong tags in the model object itself.
                    // Later binds of the same item therefore find no span left, and the replace
                    // changes nothing.
                    newsResponse.getLista().get(position).title = newsResponse.getLista().get(position).title
                            .replace("<span style='font-weight: bold;'>", "<strong>")
                            .replace("</span>", "</strong>");
                    holder.tv_title.setText(Html.fromHtml(newsResponse.getLista().get(position).gettitle(), Html.FROM_HTML_MODE_COMPACT));
                    HelperFunctions.setFont(holder.tv_title, "Regular.ttf", context);
                    holder.tv_link.setText(Html.fromHtml(parseDate(newsResponse.getLista().get(position).getdatetime()), Html.FROM_HTML_MODE_COMPACT));
                    holder.tv_desc.setText(Html.fromHtml(newsResponse.getLista().get(position).getsubtitle(),Html.FROM_HTML_MODE_COMPACT));
                    HelperFunctions.setFont(holder.tv_desc, "Light.ttf", context);
                    holder.iv_image.setImageURI(Uri.parse("https://static.example/ljm/" + newsResponse.getLista().get(position).getimgurl() + ".png"));
                } else {
                    newsResponse.getLista().get(position).title = newsResponse.getLista().get(position).title
                            .replace("<span style='font-weight: bold;'>", "<strong>")
                            .replace("</span>", "</strong>");
                    holder.tv_title.setText(Html.fromHtml(newsResponse.getLista().get(position).gettitle()));
                    holder.tv_link.setText(Html.fromHtml(parseDate(newsResponse.getLista().get(position).getdatetime())));
                    holder.tv_desc.setText(Html.fromHtml(newsResponse.getLista().get(position).getsubtitle()));
                    holder.iv_image.setImageURI(Uri.parse("https://static.example/ljm/" + newsResponse.getLista().get(position).getimgurl() + ".png"));
                }

            } else {
                // In web mode the top "news" entry also arrives here, because it maps to
                // TYPE_LIST. Results start after the top rows: with listSize at 2, position 3
                // shows result index 1.
                if (position < listSize.size()) {
                    showTopShpalljet(holder, topShpalljet);
                } else {
                    holder.tv_title.setText(Html.fromHtml(searchedResponse.getSearchedArrayList().get(position - listSize.size()).getTitle()));
                    HelperFunctions.setFont(holder.tv_title, "Regular.ttf", context);
                    holder.tv_link.setText((Html.fromHtml(searchedResponse.getSearchedArrayList().get(position - listSize.size()).getUrl())));
                    HelperFunctions.setFont(holder.tv_link, "Regular.ttf", context);
                    holder.tv_desc.setText(Html.fromHtml(searchedResponse.getSearchedArrayList().get(position - listSize.size()).getSum()));
                    HelperFunctions.setFont(holder.tv_desc, "Light.ttf", context);
                    // Result rows hide the image. showTopShpalljet sets it visible again, since a
                    // recycled holder may have been hidden here.
                    holder.iv_image.setVisibility(View.GONE);
                }
            }
            // Both layouts that give TYPE_LIST look up prl_holder, so no null check is needed
            // here.
            holder.prl_holder.setOnClickListener(onClick(holder, position));
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            // The footer hides all three page buttons.
            holder.tv_para.setVisibility(View.GONE);
            holder.tv_prapa.setVisibility(View.GONE);
            holder.tv_faqja.setVisibility(View.GONE);
        } else {
            showTopShpalljet(holder, topShpalljet);
            // Only the weather layout looks up prl_holder; ad-type rows have none and get no
            // listener.
            if (holder.prl_holder != null)
                holder.prl_holder.setOnClickListener(onClick(holder, position));
        }
    }

    /**
     * Turns a timestamp shaped like YYYY-MM-DDThh:mm:ss into "DD <month name> YYYY", taking the
     * name from Utils.getMonth. A null input is returned as is by the first catch. A date part
     * without three dash-separated fields, or with a non-numeric month, is returned with only the
     * part after "T" cut off.
     */
    public String parseDate(String data) {
        String onlyDate = data;
        try {
            onlyDate = data.split("T")[0];
        } catch (Exception e1) {
            return onlyDate;
        }

        try {
            String splittedDate[] = onlyDate.split("-");
            String muaji = splittedDate[1];

            int month = Integer.parseInt(muaji);

            muaji = Utils.getMonth(month);

            onlyDate = splittedDate[2] + " " + muaji + " " + splittedDate[0];
        } catch (Exception e1) {
        }
        return onlyDate;

    }

    @Override
    public int getItemCount() {
        // One row per top entry, one per result, plus the footer. For example, 2 top entries and 5
        // results give 8 rows, with the footer at position 7. The response for the current mode
        // must already be set.
        return isNewsSearch ? listSize.size() + newsResponse.getLista().size()+1 : listSize.size() + searchedResponse.getSearchedArrayList().size()+1;

    }

    /**
     * Top-entry names map to their own types, the first position past the data is the footer, and
     * everything else is a plain list row.
     */
    @Override
    public int getItemViewType(int position) {
        if (!isNewsSearch) {
            if (position < listSize.size()) {
                if (listSize.get(position).equalsIgnoreCase("vetura"))
                    return TYPE_VETURA;
                if (listSize.get(position).equalsIgnoreCase("patundshmeri"))
                    return TYPE_PATUNDSHMERI;
                if (listSize.get(position).equalsIgnoreCase("puna"))
                    return TYPE_PUNA;
                if (listSize.get(position).equalsIgnoreCase("celulare"))
                    return TYPE_CELULARE;
                if (listSize.get(position).equalsIgnoreCase("weather"))
                    return TYPE_WEATHER;
                if (listSize.get(position).equalsIgnoreCase("news"))
                    return TYPE_LIST;
            }
            if (position == listSize.size() + searchedResponse.getSearchedArrayList().size()) {
                return TYPE_FOOTER;
            }
        } else {
            if (position == listSize.size() + newsResponse.getLista().size()) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_LIST;
    }


    public static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    /**
     * The listener captures the bound position and reads the data at that index when clicked.
     */
    private View.OnClickListener onClick(final ViewHolder holder, final int position) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isNewsSearch) {
                    String title = "";
                    try {
                        title = getDomainName(newsResponse.getLista().get(position).getnewurl());

                    } catch (Exception e) {
                    }

                    ParentAcitivity.parentInstance.openWebView(title, newsResponse.getLista().get(position).getnewurl());
                    try {
                        // Logging uses the fragment's current page. Any failure is swallowed, so
                        // it cannot undo the web view already opened.
                        klikimet.ruajKlikimin(createHashMapForLajmeClick(newsResponse.getLista().get(position).getnewurl(), newsResponse.getLista().get(position).getNid(), Integer.toString(fragment.page)), "NewsSearch");
                    } catch (Exception e) {
                    }
                }else {
                    // Among top rows only weather and news have a prl_holder listener. Weather
                    // opens MotiFragment in the main container; the news entry opens its URL.
                    if (position < listSize.size()) {
                        if (holder.getItemViewType() == TYPE_WEATHER)
                            ParentAcitivity.parentInstance.openFragment(new MotiFragment(false, true), R.id.main_fragment_container, true, true, true);
                        if (holder.getItemViewType() == TYPE_LIST)
                            ParentAcitivity.parentInstance.openWebView(topShpalljet.getNews().getNewUrlHost(), topShpalljet.getNews().getNewUrl());
                    } else {
                        // Result rows open the site and URL at the result index, offset by
                        // listSize, then log a "Search" click.
                        ParentAcitivity.parentInstance.openWebView(searchedResponse.getSearchedArrayList().get(position - listSize.size()).getSite(), searchedResponse.getSearchedArrayList().get(position - listSize.size()).getUrl());
                        try {
                            klikimet.ruajKlikimin(createHashMapForWebClick(searchedResponse.getSearchedArrayList().get(position - listSize.size()).url), "Search");
                        } catch (Exception e) {
                        }
                    }
                }
            }
        };
    }

    /**
     * Fills a holder from topShpalljet by view type; only weather and news rows get content here.
     * The matching part of topShpalljet must be non-null, which holds for top rows because
     * listSize names only non-null parts.
     */
    void showTopShpalljet(ViewHolder holder, TopShpalljet topShpalljet) {
        if (holder.getItemViewType() == TYPE_VETURA) {

        }
        if (holder.getItemViewType() == TYPE_PATUNDSHMERI) {

        }
        if (holder.getItemViewType() == TYPE_PUNA) {

        }
        if (holder.getItemViewType() == TYPE_CELULARE) {

        }
        if (holder.getItemViewType() == TYPE_WEATHER) {
            holder.iv_image.setImageURI(Uri.parse(topShpalljet.getWeather().getIconPath()));
            // Shows the city and the approximate temperature in degrees Celsius.
            holder.tv_moti_details.setText("Temperatura ne " + topShpalljet.getWeather().getQyteti() + " eshte rreth " + topShpalljet.getWeather().getTemperatura() + "\u00B0C");
            HelperFunctions.setFont(holder.tv_moti_details, "Light.ttf", context);
        }
        if (holder.getItemViewType() == TYPE_LIST) {
            holder.tv_title.setText(Html.fromHtml(topShpalljet.getNews().getTitle()));
            HelperFunctions.setFont(holder.tv_title, "Regular.ttf", context);
            holder.tv_link.setText(Html.fromHtml(topShpalljet.getNews().getDataPerAfishim()));
            HelperFunctions.setFont(holder.tv_link, "Regular.ttf", context);
            holder.tv_desc.setText(Html.fromHtml(topShpalljet.getNews().getSubTitle()));
            HelperFunctions.setFont(holder.tv_desc, "Light.ttf", context);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.iv_image.setImageURI(Uri.parse("https://static.example/ljm/" + topShpalljet.getNews().getImgUrl() + ".png"));
        }

    }

    /**
     * Fields are set only for the view types whose layouts define them in onCreateViewHolder; the
     * rest stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_link, tv_desc;
        SimpleDraweeView iv_image;
        RelativeLayout prl_holder;
        TextView tv_prapa, tv_faqja, tv_para, tv_moti_details;


        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Callback for a page change, where isNext tells forward from back.
     */
    public interface changePageButtons {
        void onChangePage(boolean isNext);
    }


    /**
     * Builds the parameters recorded for a web-result click. They are the fragment's query, the
     * clicked link, the device id, the platform, a key constant from ServiceFactory and a referral
     * URL built from the query. fragment must have been set by setSearchAdapter first.
     */
    public HashMap<String, String> createHashMapForWebClick(String linku) {

        HashMap<String, String> searchMap = new HashMap<String, String>();
        searchMap.put("query", fragment.mainQuery);
        searchMap.put("linku", linku);
        searchMap.put("deviceid", ServiceFactory.getDeviceId(context));
        searchMap.put("mobiletype", "Android");
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", "https://search.example/Top/Kerko?q=" + fragment.mainQuery);

        return searchMap;
    }
    /**
     * Same parameters as createHashMapForWebClick, plus the news id and page number, with a
     * different referral path.
     */
    public HashMap<String, String> createHashMapForLajmeClick(String linku,String lajmiId,String faqja) {

        HashMap<String, String> searchMap = new HashMap<String, String>();
        searchMap.put("query", fragment.mainQuery);
        searchMap.put("linku", linku);
        searchMap.put("lajmiId", lajmiId);
        searchMap.put("faqja", faqja);
        searchMap.put("deviceid", ServiceFactory.getDeviceId(context));
        searchMap.put("mobiletype", "Android");
        searchMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        searchMap.put("referal", "https://search.example/Top/kerkimel?s=" + fragment.mainQuery);

        return searchMap;
    }

}
