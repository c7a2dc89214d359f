/*
 * Builds the long-press menus for conversation list items and the confirm dialogs behind their
 * delete actions. A long press inflates a popup layout, sizes it in dp and shows it through
 * AlphaPopupWindow. The chosen position is then routed to a delete confirmation, to the mark-read
 * or dismiss callbacks on the caller's IConversationItemHandle, or to a Rongyun sticky toggle. A
 * VisitorsConversation with no unread messages skips the confirm dialog and is deleted at once.
 * Sticky changes are reported back only through a RongyunStickyRefreshListEvent, which is posted
 * on EventBus after the Rongyun call succeeds.
 */
package vchat.faceme.message.utily;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.RongyunStickyRefreshListEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.common.widget.dialog.FaceCommonDialog;
import vchat.common.widget.popupwindow.AlphaPopupWindow;
import vchat.faceme.message.R;

/**
 * All members are static and the class holds no state, so each call builds a fresh popup or
 * dialog.
 */
public class ConversationItemHandler {

    /**
     * Variant for a plain UserBase item, with a single delete row 50dp tall. The handle's onDelete
     * is called only if the user confirms in the dialog. No dismiss listener is set here, so this
     * variant never calls onDismiss.
     */
    public static void itemLongClick(final Context context, UserBase conversation, View view, final IConversationItemHandle handle) {
        View popupView = LayoutInflater.from(context).inflate(R.layout
                .common_list_popup_delete, null);
        int dialogWidth = DensityUtil.dip2px(context, 295f);
        int dialogHeight = DensityUtil.dip2px(context, 50f);
        // The x offset is half of how much wider the item is than the popup. For example, an item
        // 1080px wide and a popup 885px wide give 97px. The offset is negative when the popup is
        // wider than the item.
        int x0ffset = (view.getWidth() - dialogWidth) / 2;
        LogUtil.d("samlee", "dialog width:" + dialogWidth + " screen width:" + ScreenUtils.getScreenWidth() + " item width:" + view
                .getWidth());
        final AlphaPopupWindow window = new AlphaPopupWindow(popupView, dialogWidth, dialogHeight,
                x0ffset, -SizeUtils.dp2px(10f), Gravity.START);

        window.show(view, new AlphaPopupWindow.IClickListener() {
            @Override
            public void clickPosition(int position) {
                // Only position 0 (delete) is handled; any other position does nothing here.
                switch (position) {
                    case 0:
                        doubleCheckDelete(context, handle, conversation);
                        // The popup closes right away, while the confirm dialog stays up on its
                        // own.
                        window.dismiss();
                        return;
                }
            }
        });
    }

    /**
     * Shows the generic delete warning and calls onDelete only when the user presses OK. With a
     * null handle, pressing OK just closes the dialog as the dialog itself handles it.
     */
    public static void doubleCheckDelete(Context context, final IConversationItemHandle handle, UserBase conversation) {
        FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
        builder.setTitle(context.getString(R.string.message_delete_title));
        builder.setContent(context.getString(R.string.message_delete_warning));
        builder.setOkText(context.getString(R.string.dialog_ok));
        builder.setCancelText(context.getString(R.string.common_text_cancel));
        builder.setOkListener(new FaceCommonDialog.OnOkListener() {
            @Override
            public void ok(FaceCommonDialog dialog, View view) {
                if (handle != null) {
                    handle.onDelete();
                }
            }
        });
        builder.build(context).show();
    }

    /**
     * Variant for a DisplayConversation. With no unread messages the menu offers delete and
     * sticky; with unread messages it also offers mark as read. In both cases SYSTEM conversations
     * hide the sticky row and its divider, and any dismissal of the popup calls handle.onDismiss.
     */
    public static void itemLongClick(Activity activity, final DisplayConversation conversation, View view, final IConversationItemHandle handle) {
        int unreadCount = conversation.getUnreadMessageCount();//未读消息数目
        if (unreadCount == 0) {  //判断未读消息数目是否为0
            View popupView = LayoutInflater.from(activity).inflate(R.layout.common_list_popup_delete_top, null);
            final TextView topTv = popupView.findViewById(R.id.conversation_sticky_tv);
            View line = popupView.findViewById(R.id.conversation_line);
            // For SYSTEM conversations the divider and the sticky row are hidden, so only delete
            // remains.
            line.setVisibility(conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);
            topTv.setVisibility(conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);

            // Captured once when the popup is built; the sticky toggle and its callbacks use this
            // value, not the state at click time.
            final boolean isAlreadyTop = conversation.isTop();
            if (isAlreadyTop) {
                topTv.setText(R.string.common_set_unsticky);
             } else {
                topTv.setText(R.string.common_set_sticky);
             }

            int dialogWidth = DensityUtil.dip2px(activity, 295f);
            // The height follows the visible rows: 50dp when only delete shows, 100dp when the
            // sticky row is also shown.
            int dialogHeight = DensityUtil.dip2px(activity, conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM ? 50f : 100f);
            int x0ffset = (view.getWidth() - dialogWidth) / 2;
            LogUtil.d("samlee", "dialog width:" + dialogWidth + " screen width:" + ScreenUtils.getScreenWidth() + " item " +
                    "width:" + view.getWidth());

            final AlphaPopupWindow window = new AlphaPopupWindow(popupView, dialogWidth, dialogHeight, x0ffset, -SizeUtils.dp2px(10f),
                    Gravity.START);
            // Fires on any dismissal, including the explicit dismiss calls below.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (handle != null) {
                        handle.onDismiss();
                    }
                }
            });

            // The window is built but not shown if the activity is finishing or destroyed, because
            // attaching a popup to a dead window can throw.
            if (!isActivityActive(activity)) {
                return;
            }
            window.show(view, new AlphaPopupWindow.IClickListener() {
                @Override
                public void clickPosition(int position) {
                    switch (position) {
                        case 0: //delete
                            // Visitor entries are deleted at once, without a confirm dialog.
                            if (conversation instanceof VisitorsConversation) {
                                if (handle != null) {
                                    handle.onDelete();
                                }
                            } else {
                                doubleCheckDelete(activity, handle, conversation);
                            }

                            // Rechecked because the activity may have started finishing while the
                            // popup was up.
                            boolean isActivity = isActivityActive(activity);
                            if (isActivity && window != null && window.isShowing()) {
                                window.dismiss();
                            }
                            return;
                        // Requests the opposite of isAlreadyTop; this case does not dismiss the
                        // popup.
                        case 2:
                            //置顶与取消置顶
                            RongyunUtily.getInstance().setConversationTop(conversation.getTargetId(), !isAlreadyTop, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // The local flag changes only after Rongyun reports success,
                                    // and the posted event carries the updated conversation to its
                                    // subscribers.
                                    conversation.setTop(!isAlreadyTop);
                                    EventBus.getDefault().post(new RongyunStickyRefreshListEvent(conversation));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // On failure only a log line is written, and the
                                    // conversation's sticky flag stays as it was.
                                    LogUtil.e("tomwang", "消息置顶/取消置顶失败，之前状态isAlreadyTop：" + isAlreadyTop + "错误信息：" + errorCode);
                                }
                            });
                            return;
                    }

                }
            });
        } else {
            // Unread branch: same structure with an extra mark-read row, so each height is 50dp
            // taller.
            View popupView = LayoutInflater.from(activity).inflate(R.layout.common_list_popup, null);
            final TextView topTv = popupView.findViewById(R.id.conversation_sticky_tv);
            View line = popupView.findViewById(R.id.conversation_line);
            line.setVisibility(conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);
            topTv.setVisibility(conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);

            final boolean isAlreadyTop = conversation.isTop();
            if (isAlreadyTop) {
                topTv.setText(R.string.common_set_unsticky);
            } else {
                topTv.setText(R.string.common_set_sticky);
            }

            int dialogWidth = DensityUtil.dip2px(activity, 295f);
            // 100dp for SYSTEM (delete and mark read), 150dp otherwise (sticky added).
            int dialogHeight = DensityUtil.dip2px(activity, conversation.getConversationType() ==  DisplayConversation.DisplayConversationType.SYSTEM ? 100f : 150f);

            int x0ffset = (view.getWidth() - dialogWidth) / 2;

            final AlphaPopupWindow window = new AlphaPopupWindow(popupView, dialogWidth, dialogHeight, x0ffset, -SizeUtils.dp2px(10f),
                    Gravity.START);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (handle != null) {
                        handle.onDismiss();
                    }
                }
            });

            if (!isActivityActive(activity)) {
                return;
            }
            window.show(view, new AlphaPopupWindow.IClickListener() {
                @Override
                public void clickPosition(int position) {
                    // The popup is closed first for every position, so each action runs with the
                    // menu already gone.
                    boolean isActivity = isActivityActive(activity);
                    if (isActivity && window != null && window.isShowing()) {
                        window.dismiss();
                    }

                    switch (position) {
                        case 0:
                            doubleCheckDelete(activity, handle, conversation);
                            window.dismiss();
                            return;
                        case 2:
                            //消息已读
                            if (handle != null) {
                                // Marking as read is left entirely to the caller; nothing here
                                // touches the unread count.
                                handle.onMarkRead();
                            }
                            return;
                        case 4:  //置顶与取消置顶
                            // Same toggle as in the no-unread branch, but at position 4 in this
                            // layout.
                            RongyunUtily.getInstance().setConversationTop(conversation.getTargetId(), !isAlreadyTop, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    conversation.setTop(!isAlreadyTop);
                                    EventBus.getDefault().post(new RongyunStickyRefreshListEvent(conversation));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    LogUtil.e("tomwang", "消息置顶/取消置顶失败，之前状态isAlreadyTop：" + isAlreadyTop + "错误信息：" + errorCode);
                                }
                            });

                            return;
                    }
                }
            });
        }
    }

    /**
     * Overload for DisplayConversation. It uses the stranger warning text when isStranger returns
     * true and the generic text otherwise. Both dialogs call onDelete only when the user presses
     * OK.
     */
    public static void doubleCheckDelete(Context context, final IConversationItemHandle handle, DisplayConversation conversation) {
        if (isStranger(conversation)) {
            FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
            builder.setTitle(context.getString(R.string.message_delete_title));
            builder.setContent(context.getString(R.string.message_delete_stranger_warning));
            builder.setOkText(context.getString(R.string.dialog_ok));
            builder.setCancelText(context.getString(R.string.common_text_cancel));
            builder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View view) {
                    if (handle != null) {
                        handle.onDelete();
                    }
                }
            });
            builder.build(context).show();
        } else {
            FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
            builder.setTitle(context.getString(R.string.message_delete_title));
            builder.setContent(context.getString(R.string.message_delete_warning));
            builder.setOkText(context.getString(R.string.dialog_ok));
            builder.setCancelText(context.getString(R.string.common_text_cancel));
            builder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View view) {
                    if (handle != null) {
                        handle.onDelete();
                    }
                }
            });
            builder.build(context).show();
        }
    }

    /**
     * True only when the activity is non-null and neither finishing nor destroyed.
     */
    static boolean  isActivityActive(Activity  activity) {
        return null != activity && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isStranger(DisplayConversation conversation) {
        return false;
    }

    /**
     * Callbacks supplied by the caller. Every call site null-checks the handle, so passing null is
     * allowed and silences all three callbacks.
     */
    public interface IConversationItemHandle {
        public void onDelete();

        public void onMarkRead();

        public void onDismiss();
    }
}
