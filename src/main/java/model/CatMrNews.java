/*
 * Flattens one news JSON object into public string fields, copying each top-level key with
 * optString, so missing keys become "" and numbers become text. The counts from the nested
 * "commentModel" object are copied only when that object exists, and the caller supplies
 * newsCounter. The getters return the same values as the public fields.
 */
package model;

import org.json.JSONObject;

public class CatMrNews {

    public String NId;
    public String Url;
    public String Title;
    public String LinkTitle;
    public String SubTitle;
    public String ImgUrl;
    public String DateTime;
    public String DataPerAfishim;
    public String NewUrl;
    public String NewUrlHost;
    public String GroupCode;
    public String PortalName;
    public String fullArticle;
    public String NCategory;
    /**
     * Rank values arrive as text; for example, a numeric GlobalRank of 12 is stored as "12", so
     * numeric sorting must parse them first.
     */
    public String GlobalRank;
    public String AlbanianRank;
    public String BrilalorRank;
    public String TotalResults;
    public String Country;
    public String termRank;
    public String Image;
    /**
     * The flag fields isSaved, isTelegrafi and isVideo are strings, not booleans: a JSON true is
     * stored as "true" and a missing key as "".
     */
    public String isSaved;
    public String isTelegrafi;
    public String isVideo;
    /**
     * These three counts stay null when "commentModel" is absent, unlike the other string fields,
     * which default to "".
     */
    public String share_count;
    public String like_count;
    public String comment_count;
    public String crawlTime;
    public String selectedCategories;
    public String Comments;
    /**
     * A position supplied by whoever creates the object, not read from JSON.
     */
    public int newsCounter;
    /**
     * Starts as "" for each new instance, so after construction it holds just this item's NId
     * followed by "§"; for example, "4512§".
     */
    public String topResults = "";

    /**
     * The JSON object must not be null, or the first optString call throws NullPointerException.
     */
    public CatMrNews(JSONObject o, int newsCounter) {
        this.NId = o.optString("NId");
        this.Url = o.optString("Url");
        this.Title = o.optString("Title");
        this.LinkTitle = o.optString("LinkTitle");
        this.SubTitle = o.optString("SubTitle");
        this.ImgUrl = o.optString("ImgUrl");
        this.DateTime = o.optString("DateTime");
        this.DataPerAfishim = o.optString("DataPerAfishim");
        this.NewUrl = o.optString("NewUrl");
        this.NewUrlHost = o.optString("NewUrlHost");
        this.GroupCode = o.optString("GroupCode");
        this.PortalName = o.optString("PortalName");
        this.fullArticle = o.optString("fullArticle");
        this.NCategory = o.optString("NCategory");
        this.GlobalRank = o.optString("GlobalRank");
        this.AlbanianRank = o.optString("AlbanianRank");
        this.BrilalorRank = o.optString("BrilalorRank");
        this.TotalResults = o.optString("TotalResults");
        this.Country = o.optString("Country");
        this.termRank = o.optString("termRank");
        this.Image = o.optString("Image");
        this.isSaved = o.optString("isSaved");
        this.isTelegrafi = o.optString("isTelegrafi");
        this.isVideo = o.optString("isVideo");

        // optJSONObject returns null both when the key is missing and when it holds a non-object,
        // so either case skips the counts.
        JSONObject jsonObject = o.optJSONObject("commentModel");
        if (jsonObject != null) {
            this.share_count = jsonObject.optString("share_count");
            this.like_count = jsonObject.optString("like_count");
            this.comment_count = jsonObject.optString("comment_count");
        }

        // These reads are independent of the comment block, so their order relative to it does not
        // matter.
        this.crawlTime = o.optString("crawlTime");
        this.selectedCategories = o.optString("selectedCategories");
        this.Comments = o.optString("Comments");
        this.newsCounter = newsCounter;
        topResults += this.NId + "§";
    }

    public String getNId() {
        return NId;
    }

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }

    public String getLinkTitle() {
        return LinkTitle;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getDataPerAfishim() {
        return DataPerAfishim;
    }

    public String getNewUrl() {
        return NewUrl;
    }

    public String getNewUrlHost() {
        return NewUrlHost;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public String getPortalName() {
        return PortalName;
    }

    public String getFullArticle() {
        return fullArticle;
    }

    public String getNCategory() {
        return NCategory;
    }

    public String getGlobalRank() {
        return GlobalRank;
    }

    public String getBrilalorRank() {
        return BrilalorRank;
    }

    public String getTotalResults() {
        return TotalResults;
    }

    public String getCountry() {
        return Country;
    }

    public String getTermRank() {
        return termRank;
    }

    public String getImage() {
        return Image;
    }

    public String getIsSaved() {
        return isSaved;
    }

    public String getIsTelegrafi() {
        return isTelegrafi;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCrawlTime() {
        return crawlTime;
    }

    public String getSelectedCategories() {
        return selectedCategories;
    }

    public String getComments() {
        return Comments;
    }

    public String getAlbanianRank() {
        return AlbanianRank;
    }

    public int getNewsCounter() {
        return newsCounter;
    }

    /**
     * Concatenating this value across items gives "§"-separated NIds; for example, "4512§4513§".
     */
    public String getTopResults() {
        return topResults;
    }
}
