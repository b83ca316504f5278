/*
 * Splits a server JSON payload into lists of CatMrNews. The object constructor fills four lists
 * from the "cat_mR", "cat_24H", "vidNews" and "socialNews" keys. The array constructor fills
 * either the load-more list or the search list, plus a "§"-joined string of the found ids,
 * depending on its flag. Lists that a constructor does not touch stay empty.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsResponse {

    public NewsResponse(JSONObject homeDataObject){

        //cat_mR
        JSONArray catMrArray = homeDataObject.optJSONArray("cat_mR");
        // All four keys must be present, since a missing one makes optJSONArray return null and
        // the loop throw. In the first three keys, each element is itself an array: its first
        // object becomes the item, and its length is passed along with it.
        for(int i=0 ; i<catMrArray.length() ; i++){
            JSONArray newsArray = catMrArray.optJSONArray(i);
            homeNewsArrayList.add(new CatMrNews(newsArray.optJSONObject(0), newsArray.length()));
        }

        //cat_24H
        JSONArray cat_24H = homeDataObject.optJSONArray("cat_24H");
        for(int i=0 ; i<cat_24H.length() ; i++){
            JSONArray newsArray = cat_24H.optJSONArray(i);
            last24newsArrayList.add(new CatMrNews(newsArray.optJSONObject(0), newsArray.length()));
        }

        //vidNews
        JSONArray vidNews = homeDataObject.optJSONArray("vidNews");
        for(int i=0 ; i<vidNews.length() ; i++){
            JSONArray newsArray = vidNews.optJSONArray(i);
            videoNewsArrayList.add(new CatMrNews(newsArray.optJSONObject(0), newsArray.length()));
        }

        //socialNews
        JSONArray socialNews = homeDataObject.optJSONArray("socialNews");
        for(int i=0 ; i<socialNews.length() ; i++){
            // Social entries are plain objects rather than nested arrays, so each is used directly
            // with a count of 0.
            socialNewsArrayList.add(new CatMrNews(socialNews.optJSONObject(i), 0));
        }
    }

    public NewsResponse(JSONArray searchArray, boolean isLoadMore){

        if(isLoadMore){
            for(int i=0 ; i<searchArray.length() ; i++){
                JSONArray newsArray = searchArray.optJSONArray(i);
                JSONObject ob = newsArray.optJSONObject(0);
                loadMoreNewsArrayList.add(new CatMrNews(ob, newsArray.length()));
            }
        }else{
            for(int i=0 ; i<searchArray.length() ; i++){

                JSONObject ob = searchArray.optJSONObject(i);
                searchedNewsArrayList.add(new CatMrNews(ob, 0));
                // Each found NId is appended with a trailing "§", so ids 12 and 40 give "12§40§".
                // get(i) refers to ob because exactly one item is added per pass.
                topResults += (searchedNewsArrayList.get(i).NId + "§");
            }
        }
    }

    /**
     * Although declared after the constructors, these initializers run before either constructor
     * body, so the lists already exist when the loops add to them.
     */
    ArrayList<CatMrNews> homeNewsArrayList = new ArrayList<>();
    ArrayList<CatMrNews> last24newsArrayList = new ArrayList<>();
    ArrayList<CatMrNews> videoNewsArrayList = new ArrayList<>();
    ArrayList<CatMrNews> socialNewsArrayList = new ArrayList<>();
    ArrayList<CatMrNews> searchedNewsArrayList = new ArrayList<>();
    ArrayList<CatMrNews> loadMoreNewsArrayList = new ArrayList<>();
    String topResults = "";

    public ArrayList<CatMrNews> getHomeNewsArrayList() {
        return homeNewsArrayList;
    }

    public ArrayList<CatMrNews> getLast24newsArrayList() {
        return last24newsArrayList;
    }

    public ArrayList<CatMrNews> getVideoNewsArrayList() {
        return videoNewsArrayList;
    }

    public ArrayList<CatMrNews> getSocialNewsArrayList() {
        return socialNewsArrayList;
    }

    public ArrayList<CatMrNews> getSearchedNewsArrayList() {
        return searchedNewsArrayList;
    }

    public ArrayList<CatMrNews> getLoadMoreNewsArrayList() { return loadMoreNewsArrayList; }

    public String getTopResults() { return topResults; }
}
