/*
 * Builds its layout in code: a vertical, centred column with a progress spinner above a text view,
 * which setText finds again by its id.
 */
package com.kevin.core.http.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kevin.core.R;

/**
 * A spinner over a line of text (R.id.loading_anim_txt).
 */
public class LoadingWidget extends LinearLayout {

    public LoadingWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 32 px on each side at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // The id must stay set, because setText and KlLoader both look the text view up by it.
        text.setId(R.id.loading_anim_txt);
        text.setGravity(Gravity.CENTER);
        addView(text);
    }

    public void setText(CharSequence text) {
        ((TextView) findViewById(R.id.loading_anim_txt)).setText(text);
    }
}
