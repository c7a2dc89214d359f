/*
 * Builds an empty-list placeholder in code, with no layout file: a grey hint above a purple button
 * that opens the publish page through ARouter. Hosts toggle the button with
 * setPublishDynamicVisible.
 */
package vchat.square.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.square.R;

/**
 * The empty state of a dynamics list: a hint, and a button to publish a first post (shown unless
 * the list hides it).
 */
public class NoDynamicView extends LinearLayout {

    private final TextView publishView;

    public NoDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24dp turned into pixels; at density 3 this is 72px, which sets the outer padding here
        // and, scaled down, the button's padding and margin below.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView hintView = new TextView(context);
        hintView.setText(R.string.square_no_dynamic);
        hintView.setTextColor(Color.parseColor("#FF969998"));
        addView(hintView);

        publishView = new TextView(context);
        publishView.setText(R.string.publish_dynamic);
        publishView.setTextColor(Color.WHITE);
        publishView.setBackgroundColor(Color.parseColor("#FF7D49FF"));
        // The button keeps the full side padding but a third of it above and below: at 72px that
        // is 24px.
        publishView.setPadding(padding, padding / 3, padding, padding / 3);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        publishView.setOnClickListener(v -> ARouter.getInstance().build("/square/publish_dynamic").navigation(getContext()));
        addView(publishView, lp);
    }

    public void setPublishDynamicVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the button takes no space and the hint stays centred on
        // its own.
        publishView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
