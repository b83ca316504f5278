/*
 * Holds one news search item read from a JSONObject. Each text key is read with optString, so a
 * missing key gives an empty string, and nCategory gives 0 when absent. The getters return the
 * public fields unchanged under lower-case names such as geturl and getimgurl.
 */
package model;

import org.json.JSONObject;

public class SearchNewsModel {
    public String nId,url, title,subtitle,img_url,dateTime,newUrl,groupCode;
    public int nCategory;
    /**
     * obj must not be null, because nothing guards the first optString call.
     */
    public SearchNewsModel(JSONObject obj){
        this.nId = obj.optString("nId");
        this.url = obj.optString("url");
        this.title = obj.optString("title");
        this.subtitle = obj.optString("subtitle");
        this.img_url = obj.optString("img_url");
        this.dateTime = obj.optString("dateTime");
        this.newUrl = obj.optString("newUrl");
        this.groupCode = obj.optString("groupCode");
        this.nCategory = obj.optInt("nCategory");
    }

    public String getNid() {
        return nId;
    }

    public String geturl() {
        return url;
    }

    public String gettitle() {
        return title;
    }

    public String getsubtitle() {
        return subtitle;
    }

    public String getimgurl() {
        return img_url;
    }

    public String getdatetime() {
        return dateTime;
    }

    public String getnewurl() {
        return newUrl;
    }

    public String getgroupcode() {
        return groupCode;
    }

    public int getnCategory() {
        return nCategory;
    }
}
