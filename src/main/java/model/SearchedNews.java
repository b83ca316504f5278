/*
 * Holds one search hit built from a JSONObject, reading eight keys with optString so that each
 * missing key becomes an empty string instead of an exception. The fields are public and also have
 * getters, except topResults, which has none.
 */
package model;

import org.json.JSONObject;

public class SearchedNews {
     public String title;
     public String contentType;

     public String sum;

     public String url;
     public String size;
     public String site;
     public String language;
     public String topResults;

    /**
     * jsonObject must be non-null; SearchedResponse passes each results element straight in.
     */
    public SearchedNews(JSONObject jsonObject){
        this.title = jsonObject.optString("title");
        this.contentType = jsonObject.optString("contentType");
        this.sum = jsonObject.optString("sum");
        this.url = jsonObject.optString("url");
        this.size = jsonObject.optString("size");
        this.site = jsonObject.optString("site");
        this.language = jsonObject.optString("language");
        this.topResults = jsonObject.optString("topResults");
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSum() {
        return sum;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getSite() {
        return site;
    }

    public String getLanguage() {
        return language;
    }

}
