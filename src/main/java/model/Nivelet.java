/*
 * Gson data holder whose five public fields come from the "Disabled", "Group", "Selected", "Text"
 * and "Value" keys and are read back through matching getters. The Boolean getters return null,
 * not false, when a key was absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nivelet {

    @SerializedName("Disabled")
    @Expose
    public Boolean disabled;
    @SerializedName("Group")
    @Expose
    public Object group;
    @SerializedName("Selected")
    @Expose
    public Boolean selected;
    @SerializedName("Text")
    @Expose
    public String text;
    @SerializedName("Value")
    @Expose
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
