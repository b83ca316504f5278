// Stand-in for the TagView library's Tag (not served): one label and how TagView colours it.
package com.cunoraz.tagview;

import android.graphics.Color;

public class Tag {
    public String text;
    /** Corner radius in dp. */
    public float radius = 10f;
    public boolean isDeletable;
    public int layoutColor = Color.LTGRAY;
    public int tagTextColor = Color.BLACK;

    public Tag(String text) {
        this.text = text;
    }
}
