/*
 * Bottom-sheet dialog for picking up to three profile tags from a list, each shown as a toggleable
 * TextView in a FlowLayout. After showDialog creates the views, setTags adds one child per tag in
 * order, so child i stands for tags.get(i), and getSelectedTags, setSelectedIds and the click
 * handlers rely on that pairing. Each toggle rebuilds the selection from the children's selected
 * state. Once three tags are chosen, the unselected ones are greyed out, and Done is enabled while
 * at least one tag is selected.
 */
package vchat.account.login.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.internal.FlowLayout;
import com.kevin.core.app.KlCore;

import java.util.ArrayList;
import java.util.List;

import vchat.account.R;
import vchat.common.entity.response.ConfigInfo;

public class SelectTagDialog extends AppCompatDialog {

    private TextView doneButton;

    private FlowLayout flowLayout;

    private List<ConfigInfo.UserTags> tags;

    private TextView contentText;
    private final Context context;

    public SelectTagDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private SelectTagDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
    }

    /**
     * True while the unselected tags are greyed for the three-tag limit. It lets updateTagColors
     * recolor only when the count crosses the limit, not on every click.
     */
    private boolean limitReached = false;//是否已经达到上限3个

    private boolean canSelectMore() {
        List<ConfigInfo.UserTags> tags = getSelectedTags();
        return tags == null || tags.size() < 3;
    }


    private void updateDoneEnabled() {
        doneButton.setEnabled(getSelectedTags().size() > 0);
    }


    private void updateTagColors() {
        List<ConfigInfo.UserTags> tags = getSelectedTags();
        List<String> tagNames = new ArrayList<>();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames.add(tags.get(i).name);
            }
        }
        // Example with tags A to E: selecting A, B and C turns D and E #cccccc and sets the flag.
        // Deselecting C then drops the count to 2, so the set flag makes C, D and E get the
        // selector color list back.
        if (tags != null && tags.size() >= 3) {
            if (!limitReached) {
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    if (!tagNames.contains(((TextView) flowLayout.getChildAt(i)).getText().toString())) {
                        ((TextView) flowLayout.getChildAt(i)).setTextColor(Color.parseColor("#cccccc"));
                    }
                }
            }
            limitReached = true;
        } else {
            if (limitReached) {
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    if (!tagNames.contains(((TextView) flowLayout.getChildAt(i)).getText().toString())) {
                        ((TextView) flowLayout.getChildAt(i))
                                .setTextColor(context.getResources().getColorStateList(R.color.selector_tag_text_color));
                    }
                }
            }
            limitReached = false;
        }
    }

    private void initViews() {
        findViewById(R.id.close_dialog).setOnClickListener(o -> dismiss());
        doneButton = findViewById(R.id.done);
        flowLayout = findViewById(R.id.flow_layout);
        contentText = findViewById(R.id.content);

    }

    public SelectTagDialog setOnDoneClickListener(View.OnClickListener favoriteClickListener) {
        doneButton.setOnClickListener(favoriteClickListener);
        return this;
    }


    /**
     * Walks tags by index and reads the child at the same index, so setTags must have run first.
     * The result is in tag order, not click order.
     */
    public List<ConfigInfo.UserTags> getSelectedTags() {
        List<ConfigInfo.UserTags> mTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (((TextView) flowLayout.getChildAt(i)).isSelected()) {
                mTags.add(tags.get(i));
            }
        }
        return mTags;
    }

    public SelectTagDialog setTags(List<ConfigInfo.UserTags> tags) {
        this.tags = tags;
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = (TextView) View.inflate(context, R.layout.tag_text, null);
            textView.setText(tags.get(i).name);
            textView.setOnClickListener(view -> {
                boolean isSelected = view.isSelected();
                // A new selection is accepted only while fewer than three are chosen, and
                // deselecting is always allowed. With three chosen, tapping a fourth changes
                // nothing but still refreshes Done.
                if (canSelectMore() || isSelected) {
                    textView.setSelected(!isSelected);
                    updateTagColors();
                }
                updateDoneEnabled();
            });
            flowLayout.addView(textView);
        }
        // The hint shows at most 3: five tags give 3, and two tags give 2.
        contentText.setText(String.format(KlCore.getContext().getString(R.string.select_tag_hint), Math.min(tags.size(), 3)));
        return this;
    }

    public void setSelectedIds(Integer[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        // Each tag whose id appears in ids gets its child selected. Ids matching no tag are
        // ignored, and tags that are already selected stay selected.
        for (int i = 0; i < tags.size(); i++) {
            for (int j = 0; j < ids.length; j++) {
                if (tags.get(i).id == ids[j]) {
                    flowLayout.getChildAt(i).setSelected(true);
                }
            }

        }
        // Tag colors and Done are refreshed here.
        updateTagColors();
        updateDoneEnabled();
    }

    public SelectTagDialog showDialog(boolean canceledOnTouchOutside, boolean cancelable) {
        super.show();
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_tag);
        initViews();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
