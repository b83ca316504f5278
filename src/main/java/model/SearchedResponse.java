/*
 * Splits a search reply into its results list and, when present, a second list built from
 * qkaMendonGJ.gigabits, while joining the result URLs into one string.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchedResponse {
    public ArrayList<SearchedNews> searchedArrayList = new ArrayList<>();
    ArrayList<CkaMendonBrilalor> cmgjArrayList = new ArrayList<>();
    String topResults;
    public SearchedResponse(JSONObject jsonObject){
        // results is required, because optJSONArray returns null for a missing key and the loop
        // below calls length on it.
        JSONArray results = jsonObject.optJSONArray("results");
        JSONObject ckaMendonBrilalor = jsonObject.optJSONObject("qkaMendonGJ");
        for (int i =0; i<results.length();i++)
        {
            searchedArrayList.add(new SearchedNews(results.optJSONObject(i)));
            // Appends each URL followed by §, so URLs a and b give "a§b§". The first pass starts
            // from an empty string because the field begins null, and with no results the field
            // stays null.
            topResults = (topResults == null ? "" : topResults) + searchedArrayList.get(i).url + "§";
        }
        if(ckaMendonBrilalor!=null) {
            // Once qkaMendonGJ exists, its gigabits array must exist too, because length is called
            // without a check.
            JSONArray gigabits = ckaMendonBrilalor.optJSONArray("gigabits");
            for (int i = 0; i < gigabits.length(); i++) {
                cmgjArrayList.add(new CkaMendonBrilalor(gigabits.optJSONObject(i)));
            }
        }

    }

    public ArrayList<SearchedNews> getSearchedArrayList() {
        return searchedArrayList;
    }

    public ArrayList<CkaMendonBrilalor> getCmgjArrayList() {
        return cmgjArrayList;
    }

    public String getTopResults() {
        return topResults;
    }
}
