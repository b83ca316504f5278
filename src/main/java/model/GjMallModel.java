/*
 * Gson target for the "GjMall" section: large and small lists of one product shape. Each product
 * holds text fields plus nested Price and Picture objects that mirror nested JSON objects.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GjMallModel {
    @Expose
    @SerializedName("LargeModel")
    public ArrayList<GjMallProduct> GjMallLargeProducts;
    @Expose
    @SerializedName("SmallModel")
    public ArrayList<GjMallProduct> GjMallSmallProducts;

    public class GjMallProduct {
        @Expose
        @SerializedName("Name")
        public String name;
        @Expose
        @SerializedName("ShortDescription")
        public String shortDescription;
        @Expose
        @SerializedName("SeName")
        public String seName;
        @Expose
        @SerializedName("Price")
        public Price price;
        @Expose
        @SerializedName("Picture")
        public Picture picture;

        public class Picture {
            @Expose
            @SerializedName("ImageUrl")
            public String imageUrl;

        }

        /**
         * The amount arrives as a String, so any arithmetic needs parsing by the caller.
         * HasDiscount is a boxed Boolean that stays null when the key is absent.
         */
        public class Price {
            @Expose
            @SerializedName("price")
            public String price;
            @Expose
            @SerializedName("HasDiscount")
            public Boolean hasDiscount;

        }
    }
}
