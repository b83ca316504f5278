/*
 * Holds one search hit that Gson deserializes, using the same JSON keys as GjBizSearchItemModel,
 * together with a compareTo that tests two hits for equality.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchAllHoteleModel {
    @SerializedName("Id")
    @Expose
    public  Integer id;

    @SerializedName("Name")
    @Expose
    public String name;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("Phone")
    @Expose
    public String phone;

    @SerializedName("Image")
    @Expose
    public String image;

    @SerializedName("EncodedUniqueId")
    @Expose
    public String encodedUniqueId;

    @SerializedName("basePrice")
    @Expose
    public Integer basePrice;

    /**
     * _score is read as Integer here, while GjMallSearchItemModel and LajmetSearchItemModel read
     * it as Double, so a fractional JSON value fails to parse into this field.
     */
    @SerializedName("_score")
    @Expose
    public Integer score;

  
    
    @SerializedName("Link")
    @Expose
    public String link;
    
    @SerializedName("Address")
    @Expose
    public String address;
    
    @SerializedName("Location")
    @Expose
    public String location;

    @SerializedName("City")
    @Expose
    public String city;


    @SerializedName("isOpen")
    @Expose
    public IsOpen isOpen;

    public class IsOpen
    {
        @SerializedName("m_Item1")
        @Expose
        public Boolean mItem1;

        @SerializedName("m_Item2")
        @Expose
        public String mItem2;
    }


    /**
     * Returns 0 only when id, name, description, phone, link, image, score and city all match, and
     * 1 otherwise. Unlike GjBizSearchItemModel it checks city and skips address, and a null
     * compared field on the argument throws NullPointerException.
     */
    public int compareTo(Object compare){
        SearchAllHoteleModel c = (SearchAllHoteleModel)compare; 
        if(c.id.equals(id) && c.name.equals(name) && c.description.equals(description) && c.phone.equals(phone)
                && c.link.equals(link) && c.image.equals(image)
                && c.score.equals(score) && c.city.equals(city)){
            
        return 0;
        }
        return 1;
    }
    
}
