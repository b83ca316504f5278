/*
 * Gson target for the "Gj50" section of the homepage response: two lists of one product shape,
 * mapped from "LargeModels" and "SmallModels". @SerializedName ties each field to its JSON key,
 * and @Expose keeps the field when Gson is built to skip unannotated fields.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Gj50Model {
    /**
     * These keys are plural, unlike the "LargeModel" and "SmallModel" keys of the other homepage
     * sections.
     */
    @Expose
    @SerializedName("LargeModels")
    public ArrayList<Gj50Product> gj50LargeProducts;
    @Expose
    @SerializedName("SmallModels")
    public ArrayList<Gj50Product> gj50SmallProducts;

    public class Gj50Product {
        @Expose
        @SerializedName("product_id")
        public Integer productId;
        @Expose
        @SerializedName("product_code")
        public String productCode;
        @Expose
        @SerializedName("product")
        public String product;
        @Expose
        @SerializedName("image_thumbnail")
        public String imageThumbnail;
        /**
         * Both prices are boxed Doubles, so a missing key leaves null instead of 0.0.
         */
        @Expose
        @SerializedName("old_price")
        public Double oldPrice;
        @Expose
        @SerializedName("Price")
        public Double price;
        @Expose
        @SerializedName("Amount")
        public Integer amount;
        @Expose
        @SerializedName("czc_stock")
        public Integer czcStock;
        @Expose
        @SerializedName("czc_retailer_stock")
        public Integer czcRetailerStock;
        @Expose
        @SerializedName("seo")
        public String seo;

    }
}
