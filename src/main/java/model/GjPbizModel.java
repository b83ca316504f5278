/*
 * Gson target for the "GjPbiz" section, which has only a "SmallModel" list. Each entry carries
 * text fields, an integer id and an integer "Score". Because these are String and Integer objects
 * rather than primitives, any field whose key is absent stays null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GjPbizModel {
    @Expose
    @SerializedName("SmallModel")
    public ArrayList<GjPbizProduct> GjPbizSmallProducts;

    public class GjPbizProduct {
        @Expose
        @SerializedName("Id")
        public Integer id;
        @Expose
        @SerializedName("Name")
        public String name;
        @Expose
        @SerializedName("Location")
        public String location;
        @Expose
        @SerializedName("Description")
        public String description;
        @Expose
        @SerializedName("Address")
        public String address;
        @Expose
        @SerializedName("Score")
        public Integer score;
        @Expose
        @SerializedName("Phone")
        public String phone;
        @Expose
        @SerializedName("Image")
        public String image;
        @Expose
        @SerializedName("Link")
        public String link;

    }
}
