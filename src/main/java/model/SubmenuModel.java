/*
 * Describes one submenu entry as Gson reads it: its Id, SubMenuName and SubMenuDataname, the
 * SearchService text, a ScoreRange value and the hasResults and isActive flags. All fields are
 * boxed, so absent keys leave null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmenuModel {
    @Expose
    @SerializedName("hasResults")
    public Boolean hasResults;
    @Expose
    @SerializedName("Id")
    public Integer id;
    @Expose
    @SerializedName("isActive")
    public Boolean isActive;
    @Expose
    @SerializedName("ScoreRange")
    public Double scoreRange;
    @Expose
    @SerializedName("SearchService")
    public String searchService;
    @Expose
    @SerializedName("SubMenuDataname")
    public String subMenuDataname;
    @Expose
    @SerializedName("SubMenuName")
    public String subMenuName;
}
