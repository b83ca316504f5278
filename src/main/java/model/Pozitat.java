/*
 * Holds one selectable option as Gson reads it from the JSON keys Disabled, Group, Selected, Text
 * and Value; the getters return the public fields unchanged.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pozitat {
    @Expose
    @SerializedName("Disabled")
    public Boolean disabled;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives here, such as null, a string or a
     * nested object.
     */
    @Expose
    @SerializedName("Group")
    public Object group;
    @Expose
    @SerializedName("Selected")
    public Boolean selected;
    @Expose
    @SerializedName("Text")
    public String text;
    @Expose
    @SerializedName("Value")
    public String value;

    public Boolean getDisabled() {
        return disabled;
    }

    public Object getGroup() {
        return group;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
