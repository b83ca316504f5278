/*
 * Holds up to six SearchShpalljetItem entries read from the JSON keys Item1 through Item6. Each
 * slot is a separate field rather than a list, and a key missing from the JSON leaves its field
 * null.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShpalljetDynamicModel {
    @SerializedName("Item1")
    @Expose
    public  SearchShpalljetItem Item1;

    @SerializedName("Item2")
    @Expose
    public  SearchShpalljetItem Item2;
    @SerializedName("Item3")
    @Expose
    public  SearchShpalljetItem Item3;
    @SerializedName("Item4")
    @Expose
    public  SearchShpalljetItem Item4;
    @SerializedName("Item5")
    @Expose
    public  SearchShpalljetItem Item5;
    @SerializedName("Item6")
    @Expose
    public  SearchShpalljetItem Item6;
}
