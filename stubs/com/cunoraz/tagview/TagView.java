// Stand-in for the TagView library's TagView (not served): tags as rounded labels that wrap (layout by apmem FlowLayout); taps report tag and position.
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagView extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener listener;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Tag.isDeletable is ignored here, so no delete mark is drawn, unlike TagView, which shows one
     * on deletable tags.
     */
    public void addTag(Tag tag) {
        final int position = tags.size();
        tags.add(tag);
        TextView label = new TextView(getContext());
        label.setText(tag.text);
        label.setTextColor(tag.tagTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = dp(8), v = dp(4);
        label.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.layoutColor);
        background.setCornerRadius(dp(tag.radius));
        label.setBackground(background);
        label.setOnClickListener(view -> {
            if (listener != null) listener.onTagClick(tags.get(position), position);
        });
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        addView(label, params);
    }

    public void addTags(List<Tag> newTags) {
        for (Tag tag : newTags) addTag(tag);
    }

    public void removeAll() {
        tags.clear();
        removeAllViews();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
