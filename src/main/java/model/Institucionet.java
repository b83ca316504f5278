/*
 * Gson target for one entry with "Text" and "Value" strings, two boxed Boolean flags and a "Group"
 * of any JSON type. The getters return fields as stored, so an absent flag gives null rather than
 * false.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Institucionet {
    @Expose
    @SerializedName("Disabled")
    public Boolean disabled;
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
