/*
 * Stacks an image over a grey, 14sp, centred hint in a vertical, centred LinearLayout; callers
 * fill both through the two setters.
 */
package com.brinotia.deercommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder for an empty list: an image above a hint.
 */
public class EmptyView extends LinearLayout {

    private final ImageView imageView;
    private final TextView hintView;

    public EmptyView(Context context) {
        // Delegates with no attributes so both constructors build the same children.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Opaque mid grey in ARGB.
        hintView.setTextColor(0xFF999999);
        hintView.setGravity(Gravity.CENTER);
        // Both children wrap their content, so the image keeps its own size and the group's centre
        // gravity places them.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setHintText(CharSequence text) {
        hintView.setText(text);
    }
}
