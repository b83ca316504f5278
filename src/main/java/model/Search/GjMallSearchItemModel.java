/*
 * Holds one product search hit that Gson deserializes from JSON, and compareTo serves as an
 * equality test over the fields used to show the item.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GjMallSearchItemModel {
    @SerializedName("id")
    @Expose
    public  Integer id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("price")
    @Expose
    public Double price;

    @SerializedName("_score")
    @Expose
    public Double score;

    @SerializedName("seo")
    @Expose
    public String seo;

    @SerializedName("image_thumbnail")
    @Expose
    public String imageThumbnail;
    @SerializedName("product_code")
    @Expose
    public String productCode;

    @SerializedName("store_quantity")
    @Expose
    public Integer storeQuantity;


    /**
     * Returns 0 only when id, name, price, score, imageThumbnail and seo all match, and 1
     * otherwise. productCode and storeQuantity are not compared, and a null compared field on the
     * argument throws NullPointerException.
     */
    public int compareTo(Object compare){
        GjMallSearchItemModel c = (GjMallSearchItemModel)compare; 
        if(c.id.equals(id) && c.name.equals(name) && c.price.equals(price) && c.score.equals(score)
        && c.imageThumbnail.equals(imageThumbnail)
                && c.seo.equals(seo)){
            
        return 0;
        }
        return 1;
    }
    
}
