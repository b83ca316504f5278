package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product entry in the "BrilalorProducts" list, with logo, link and name.
 */
public class GjproductModel {
    @Expose
    @SerializedName("LogoUrl")
    public String logoUrl;
    @Expose
    @SerializedName("ProductUrl")
    public String productUrl;
    @Expose
    @SerializedName("ProductName")
    public String productName;
}
