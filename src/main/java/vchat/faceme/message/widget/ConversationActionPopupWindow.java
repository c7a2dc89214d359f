/*
 * Shows a horizontal row of message actions in a popup above a target view, with a small triangle
 * pointing at the target. On construction it measures the total width of all items. If the row is
 * wider than 293/375 of the screen, it caps the list at that width and shows left and right arrows
 * that jump to either end. Otherwise it hides the arrows and lets the adapter give the first and
 * last items rounded-end backgrounds. show sets the click listener, computes offsets from measured
 * sizes and places the popup; a tapped item reports its position and dismisses the popup.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vchat.common.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;

public class ConversationActionPopupWindow extends PopupWindow {

    private AppCompatImageView ivTriangle;
    private AppCompatImageView ivLeft;
    private RecyclerView rv;
    private AppCompatImageView ivRight;

    /**
     * Action labels in display order; each label picks its item's icon, and its index is the
     * position reported on click.
     */
    private final List<String> texts;
    private final Context context;
    private ConversationActionAdapter adapter;
    /**
     * Compared against Gravity.START in show; any other value uses the end-aligned placement.
     */
    private final int gravity;

    public ConversationActionPopupWindow(Context context, List<String> texts, @GravityValue int gravity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.texts = texts;
        this.gravity = gravity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_popup_window_conversation_action, null);
        setContentView(view);
        ivLeft = view.findViewById(R.id.iv_left);
        rv = view.findViewById(R.id.rv);
        ivRight = view.findViewById(R.id.iv_right);
        ivTriangle = view.findViewById(R.id.iv_triangle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);

        adapter = new ConversationActionAdapter(this);
        rv.setAdapter(adapter);
        // The cap scales with the screen. On a 1080 px screen it is 1080 * 293 / 375 = 843 px with
        // integer division, so a row measuring 900 px scrolls with arrows while one measuring 800
        // px fits without scrolling.
        if (measureWidth() > ScreenUtils.getScreenWidth() * 293 / 375) {

            ivLeft.setVisibility(View.VISIBLE);
            // The list starts at its first item, so the left arrow begins disabled and the right
            // one enabled.
            ivLeft.setEnabled(false);

            ivRight.setVisibility(View.VISIBLE);
            ivRight.setEnabled(true);


            ViewGroup.LayoutParams lp = rv.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth() * 293 / 375;
            rv.setLayoutParams(lp);

            // When not wrapped, the list is clipped and scrolled, so the adapter skips the rounded
            // start and end backgrounds.
            adapter.setWrapped(false);
        } else {
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);

            adapter.setWrapped(true);
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPosition(0);
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the last item rather than scrolling by a page.
                layoutManager.scrollToPosition(adapter.getData().size() - 1);
            }
        });


        // Data is added after measureWidth, which reads texts directly rather than the adapter.
        adapter.addData(texts);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An arrow stays enabled while its end item is not fully visible. When no item is
                // fully visible, the position is -1 (NO_POSITION), which also leaves both arrows
                // enabled.
                ivLeft.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() != 0);
                ivRight.setEnabled(layoutManager.findLastCompletelyVisibleItemPosition() != adapter.getData().size() - 1);
            }
        });
    }

    /**
     * Inflates one detached item view and measures it once per label, with that label's text and
     * icon, summing the widths; labels measuring 120, 140 and 130 px give 390 px. The text view
     * first gets wrap-content params so each width follows its text.
     */
    private int measureWidth() {
        View normalItemView = LayoutInflater.from(context).inflate(R.layout.common_item_normal_text_scroll_container, null);
        TextView tv = normalItemView.findViewById(R.id.tv);
        ImageView iv = normalItemView.findViewById(R.id.iv);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(tvLayoutParams);
        int measureWidth = 0;
        for (String text : texts) {
            tv.setText(text);
            setImage(iv, text);
            measureWidth += SizeUtils.getMeasuredWidth(normalItemView);
        }
        return measureWidth;
    }

    /**
     * Maps an action label to its icon. CANCEL and any unknown label set nothing, so the view
     * keeps whatever image it had before.
     */
    public void setImage(ImageView iv, String text) {
        if (BaseMessageItemProvider.CANCEL.equals(text)) {
            // no icon for cancel
        } else if (BaseMessageItemProvider.TRANSMIT.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_forward);
        } else if (BaseMessageItemProvider.DELETE.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_delete);
        } else if (BaseMessageItemProvider.COPY.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_copy);
        } else if (BaseMessageItemProvider.EARPHONE.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_handset_play);
        } else if (BaseMessageItemProvider.PLAY_SILENT.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_silent_play);
        } else if (BaseMessageItemProvider.SAVE_TO_LOCAL.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_save);
        } else if (BaseMessageItemProvider.COLLECT.equals(text)) {
            iv.setImageResource(R.drawable.icon_chat_favorite);
        }
    }

    /**
     * Registers the listener before showing, so the first tap is delivered.
     */
    public ConversationActionPopupWindow show(View targetView, int deltaY, ConversationActionAdapter.ClickListener listener) {
        adapter.setListener(listener);
        setOutsideTouchable(true);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // showAsDropDown offsets from the anchor's bottom-left corner, so subtracting both the
        // popup height and the target height puts the popup's bottom edge at the target's top.
        int yPos = -SizeUtils.getMeasuredHeight(getContentView()) - SizeUtils.getMeasuredHeight(targetView);
        int triangleRightPending = (SizeUtils.getMeasuredWidth(ivTriangle));
        // Centres the popup over the target. A 200 px target and a 300 px popup give xPos = (200 -
        // 300) / 2 = -50, and the triangle margin of (300 - triangle width) / 2 centres the
        // triangle in the popup.
        int xPos = (SizeUtils.getMeasuredWidth(targetView) - SizeUtils.getMeasuredWidth(getContentView())) / 2;
        int triangleTransX = (SizeUtils.getMeasuredWidth(getContentView()) - triangleRightPending) / 2;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTriangle.getLayoutParams();
        if (gravity == Gravity.START) {
            // A negative offset means the popup is wider than the target. For START, the popup is
            // kept no closer than 16 dp to the window's left edge. The triangle then shifts by
            // -xPos from the target-centred base, so it stays under the target's centre.
            if (xPos < 0) {
                xPos = Math.max(SizeUtils.dp2px(16) - location[0], xPos);
                int delta = -xPos;
                int baseTrans = (SizeUtils.getMeasuredWidth(targetView) - triangleRightPending) / 2;
                triangleTransX = baseTrans + delta;
            }
        } else {
            // Otherwise the popup's right edge is aligned with the target's. With the sizes above,
            // xPos = 200 - 300 = -100, and the triangle margin becomes (200 - triangle width) / 2
            // + 100, which is the target's centre measured from the popup's left edge.
            if (xPos < 0) {
                xPos = SizeUtils.getMeasuredWidth(targetView) - SizeUtils.getMeasuredWidth(getContentView());
                int delta = -xPos;
                int baseTrans = (SizeUtils.getMeasuredWidth(targetView) - triangleRightPending) / 2;
                triangleTransX = baseTrans + delta;
            }
        }
        layoutParams.leftMargin = triangleTransX;
        ivTriangle.setLayoutParams(layoutParams);

        showAsDropDown(this, targetView, xPos, yPos);
        return this;
    }

    /**
     * Shows pw below anchor, shifted by the offsets; show passes this popup.
     */
    public void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        pw.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Has no members or meta-annotations, so callers may pass any int.
     */
    public @interface GravityValue {
    }

    public static class ConversationActionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private ClickListener listener;
        private final PopupWindow mPop;
        /**
         * Set by the popup before data is added; when true, the first and last items get rounded
         * start and end backgrounds.
         */
        private boolean isWrapped;

        ConversationActionAdapter(PopupWindow pw) {
            super(R.layout.common_item_normal_text_scroll_container);
            this.mPop = pw;
        }

        public void setImage(ImageView iv, String text) {
            if (BaseMessageItemProvider.CANCEL.equals(text)) {
                // no icon for cancel
            } else if (BaseMessageItemProvider.TRANSMIT.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_forward);
            } else if (BaseMessageItemProvider.DELETE.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_delete);
            } else if (BaseMessageItemProvider.COPY.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_copy);
            } else if (BaseMessageItemProvider.EARPHONE.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_handset_play);
            } else if (BaseMessageItemProvider.PLAY_SILENT.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_silent_play);
            } else if (BaseMessageItemProvider.SAVE_TO_LOCAL.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_save);
            } else if (BaseMessageItemProvider.COLLECT.equals(text)) {
                iv.setImageResource(R.drawable.icon_chat_favorite);
            }
        }

        void setListener(ClickListener listener) {
            this.listener = listener;
        }

        public void setWrapped(boolean wrapped) {
            isWrapped = wrapped;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            View linearLayout = helper.getView(R.id.linear_layout);
            TextView tv = helper.getView(R.id.tv);
            ImageView iv = helper.getView(R.id.iv);

            // With a single item, that item is both first and last, so the start background set
            // here is then replaced by the single-item one below.
            if (helper.getAdapterPosition() == 0 && isWrapped) {
                linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_selector_start_tv_bg));
            }

            if (helper.getAdapterPosition() == mData.size() - 1 && isWrapped) {
                if (mData.size() == 1) {
                    linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_selector_only_one_tv_bg));
                } else {
                    linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_selector_end_tv_bg));
                }
            }

            helper.setText(R.id.tv, item);

            // The position is read at click time, not bind time, so it stays correct if items
            // move. With no listener set, a tap neither reports nor dismisses.
            linearLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.click(helper.getAdapterPosition());
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
            });
            // The icon is chosen from the text just set, so it always matches the item.
            setImage(iv, tv.getText().toString());
        }

        public interface ClickListener {
            void click(int position);
        }
    }
}
