/*
 * Holds one search hit that Gson reads from JSON, with each field bound to the key named in its
 * SerializedName annotation. The nested IsOpen object holds a Boolean and a String, and compareTo
 * tests two hits for equality over a fixed subset of fields.
 */
package model.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GjBizSearchItemModel {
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
	 * This is an equality test, not an ordering. It returns 0 only when id, name, description,
	 * address, phone, link, image and score all match, and 1 otherwise; it never returns a
	 * negative value. location, city, encodedUniqueId, basePrice and isOpen are not compared.
	 */
	public int compareTo(Object compare){
        GjBizSearchItemModel c = (GjBizSearchItemModel)compare; 
        // equals is called on the argument's fields, so a null in any field reached before a
        // mismatch throws NullPointerException.
        if(c.id.equals(id) && c.name.equals(name) && c.description.equals(description) 
                && c.address.equals(address) && c.phone.equals(phone) 
                && c.link.equals(link) && c.image.equals(image)
		&& c.score.equals(score)){
            
		return 0;
        }
        return 1;
    }

}
