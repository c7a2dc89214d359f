/*
 * Renders plain-text chat messages in the conversation list. convert first applies the shared
 * background, padding, time and avatar bindings. It then calls bindContent, which picks the
 * receiver or sender bubble, sets its text through setTextClick and wires a long-press copy/delete
 * popup. In system conversations setAutoLink appends a ClickJumpSpan, whose click opens a web
 * page, routes an in-app scheme through ARouter, or asks the adapter listener to start an upgrade.
 * doPopAction lets the base class claim an action first and handles copy itself; one animation,
 * loaded per provider, serves the translation states in initStatus.
 */
package vchat.faceme.message.provider;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImExtraBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.manager.SchemeManager;
import vchat.common.manager.UserManager;
import vchat.common.util.ResUtil;
import vchat.common.web.view.WebActivity;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * class desc:文字类型消息的实现
 */
public class TextItemProvider extends BaseMessageItemProvider {

    /**
     * Loaded once in the constructor and shared by every row this provider binds; initStatus
     * attaches this same instance to a row's loading image.
     */
    private final Animation operatingAnim;

    /**
     * The adapter is stored both as the owning adapter and as the data-get listener that long
     * presses, link spans and resends report back to. The animation is loaded with the application
     * context from TaskDispatcher, not a view's context.
     */
    public TextItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
        //动画
        operatingAnim = AnimationUtils.loadAnimation(TaskDispatcher.getAppContext(), R.anim.anim_loading);
        // A linear interpolator keeps the animation at constant speed instead of easing at the
        // start and end of each cycle.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }


    @Override
    public int layout() {
        return R.layout.message_item_message_detail_text;
    }

    @Override
    public void convert(final @NonNull BaseViewHolder helper, final DisplayMessage data, final int position) {
        super.convert(helper, data, position);

        bindContentBg(helper, helper.getView(R.id.iv_send), helper.getView(R.id.iv_receive), data, position);
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        bindContent(helper, data, position);
        // The cast assumes this provider only receives messages whose content is an ImTextBean;
        // any other content type fails here with ClassCastException.
        ImTextBean textBean = ((ImTextBean) data.getContent());
        //处理违规提示
        checkIllegal(helper, data, textBean.isIllegalContent == 1);
        checkIsRead(helper, data);

        //MCN是否显示回复收益提示
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            // The extra field is parsed only for MCN accounts, and the profit price read from it
            // drives the reply-profit hint.
            ImExtraBean extraBean = new ImExtraBean(textBean.extra);
            checkProfitFromReply(helper, data, extraBean.getProfit_price());
        }


    }

    @Override
    public int viewType() {
        return 63;
    }

    /**
     * Receiver and sender share one layout, so each branch hides the other side's container and
     * bubble before binding its own; a recycled holder may still show the opposite side from a
     * previous message.
     */
    private void bindContent(final BaseViewHolder helper, final DisplayMessage data, final int position) {
        final ImTextBean mContent = (ImTextBean) data.getContent();
        //区分接收者或是发送者
        if (checkIsReceive(data)) {
            helper.setGone(R.id.layout_sender, false);
            helper.setVisible(R.id.iv_send, false);

            TextView iv_receive = helper.getView(R.id.iv_receive);
            AppCompatImageView iv_chat_envelopes = helper.getView(R.id.iv_chat_envelopes);

            helper.setGone(R.id.layout_receiver, true);
            helper.setVisible(R.id.iv_receive, true);

            //隐藏翻译布局群
            isShowTransGroup(helper, false);
            //设置感谢红包
            iv_chat_envelopes.setVisibility(mContent.msg_type == 2 ? View.VISIBLE : View.GONE);
            //设置超链接
            setTextClick(iv_receive, mContent, data.getMessageDirection(), data.getConversationType());

            // A long press first tells the listener the item consumed the gesture, then builds the
            // copy/delete menu anchored to the start edge of the received bubble. The chosen index
            // maps back into mActionNames, and delState 4 is passed to doPopAction unchanged.
            iv_receive.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }

                // mActionNames is a single list shared by the provider, so it is cleared before
                // each fill; without that, repeated long presses would stack duplicate entries.
                mActionNames.clear();
                mActionNames.add(COPY);
                mActionNames.add(DELETE);
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START).show(helper.getView(R.id.iv_receive),
                        0,
                        index -> doPopAction(mActionNames.get(index), helper, data, position, 4));

                // Nulling the field on dismiss means mPopupWindow only refers to a popup that is
                // still showing.
                mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                return true;
            });

        } else {
            helper.setGone(R.id.layout_sender, true);
            helper.setVisible(R.id.iv_send, true);
            helper.setGone(R.id.layout_receiver, false);
            helper.setVisible(R.id.iv_receive, false);
            TextView iv_send = helper.getView(R.id.iv_send);
            setTextClick(iv_send, mContent, data.getMessageDirection(), data.getConversationType());
            // Same menu as on the received side, but anchored with Gravity.END on the sent bubble.
            iv_send.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }

                mActionNames.clear();
                mActionNames.add(COPY);
                mActionNames.add(DELETE);
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END).show(helper.getView(R.id.iv_send),
                        0,
                        index -> doPopAction(mActionNames.get(index), helper, data, position, 4));

                mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                return true;
            });

            // Tapping the send-state indicator resends the message; with no network connection the
            // tap is ignored and no resend starts.
            helper.setOnClickListener(R.id.send_state, v -> {
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                reSendMessage(helper, data, position, null);
            });

        }
    }

    /**
     * Received text is dark and sent text white. The text set here is set again by setAutoLink in
     * every branch. Clearing the click listener drops any listener left on a recycled view.
     */
    public void setTextClick(TextView tv, ImTextBean mConTent, DisplayMessage.DisplayMessageDirection messageDirection,
                             DisplayConversation.DisplayConversationType conversationType) {
        if (messageDirection == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            tv.setTextColor(ResUtil.getColor(mContext, R.color.common_text_dark));
        } else {
            tv.setTextColor(ResUtil.getColor(mContext, R.color.common_white));
        }
        tv.setText(mConTent.content);
        //添加可点击
        setAutoLink(tv, mConTent, conversationType);
        tv.setOnClickListener(null);

    }

    /**
     * Only system conversations get a link, and only when both the link URL and link text are
     * present. The view stays enabled so long presses still reach it.
     */
    private void setAutoLink(TextView tv, ImTextBean mContent, DisplayConversation.DisplayConversationType conversationType) {
        //系统会话中带跳转链接的文本可点击
        if (conversationType == DisplayConversation.DisplayConversationType.SYSTEM) {
            // Both strings must be non-empty; the link text is appended after the content and the
            // span covers exactly that suffix. For example, content "Update ready " (13 chars)
            // plus link text "Open" gives a span from 13 to 17.
            if (!TextUtils.isEmpty(mContent.link_jump_url) && !TextUtils.isEmpty(mContent.link_text)) {
                tv.setEnabled(true);
                SpannableStringBuilder ssb = new SpannableStringBuilder(mContent.content + mContent.link_text);
                // The listener is handed to the span so that an upgrade link can reach the
                // adapter.
                ssb.setSpan(new ClickJumpSpan(mContent.link_jump_url, mContext, mDataGetListener),
                        mContent.content.length(), mContent.content.length() + mContent.link_text.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(ssb);
            } else {
                tv.setText(mContent.content);
                tv.setEnabled(true);
            }
        } else {
            tv.setText(mContent.content);
            tv.setEnabled(true);
        }
    }

    /**
     * Rebuilds the view's text, replacing each URLSpan with a WebClickSpan over the same range so
     * a tap opens WebActivity. Nothing happens when the text is not Spannable, such as a plain
     * String.
     */
    private void setAutoLink(TextView chatMessage) {
        if (chatMessage.getText() instanceof Spannable) {
            CharSequence text = chatMessage.getText();
            int end = text.length();
            Spannable sp = (Spannable) text;
            // The URL spans and their ranges are read from the original text before clearSpans
            // runs, because the copy loses them.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                WebClickSpan myURLSpan = new WebClickSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            chatMessage.setText(style);
        }
    }


    /**
     * The base class handles shared actions first and returns true when it consumed one; only
     * otherwise is COPY handled here. Both paths return true, so callers see every action as
     * handled.
     */
    @Override
    public boolean doPopAction(String action, BaseViewHolder helper, DisplayMessage data, int position, int delState) {
        if (super.doPopAction(action, helper, data, position, delState)) {
            return true;
        }

        if (action.equals(COPY)) {
            copyText(((ImTextBean) data.getContent()).content);
        }

        return true;
    }

    /**
     * The android.content ClipboardManager.setText puts the message as plain text on the system
     * clipboard.
     */
    private void copyText(String text) {
        ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        copy.setText(text);
    }


    /**
     * Maps translateStatus to the translation views: 0 hides the group, 3 shows the spinner and
     * attaches the shared animation, 1 shows the translated text and 2 the failure label. Each
     * state except 3 clears the image's animation so a recycled row stops animating; any other
     * value leaves the views as they were.
     */
    private void initStatus(DisplayMessage data, BaseViewHolder helper, AppCompatImageView image) {
        //加载
        if (data.getTranslateStatus() == 0) {
            isShowTransGroup(helper, false);

            //清除动画
            image.clearAnimation();
        } else if (data.getTranslateStatus() == 3) {
            //加载中
            helper.setVisible(R.id.iv_loading, true);
            helper.setVisible(R.id.tv_receive_trans, false);
            helper.setGone(R.id.tv_failed, false);

            //设置动画
            image.setAnimation(operatingAnim);
        } else if (data.getTranslateStatus() == 1) {
            //加载完成
            helper.setVisible(R.id.tv_receive_trans, true);
            helper.setGone(R.id.iv_loading, false);
            helper.setGone(R.id.tv_failed, false);

            //设置文本
            helper.setText(R.id.tv_receive_trans, data.getTranslateContent());

            //清除动画
            image.clearAnimation();
        } else if (data.getTranslateStatus() == 2) {
            //翻译失败
            helper.setVisible(R.id.tv_failed, true);
            helper.setVisible(R.id.tv_receive_trans, false);
            helper.setGone(R.id.iv_loading, false);

            //清除动画
            image.clearAnimation();
        }
    }

    /**
     * Showing only reveals the divider line and leaves the loading, text and failure views to
     * initStatus; hiding collapses all four.
     */
    private void isShowTransGroup(BaseViewHolder helper, boolean show) {
        if (show) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.iv_loading, false);
            helper.setGone(R.id.tv_receive_trans, false);
            helper.setGone(R.id.tv_failed, false);
            helper.setGone(R.id.view_line, false);
        }
    }


    /**
     * Being a static nested class, it holds no reference to the provider; it keeps its own
     * context, URL and listener.
     */
    public static class ClickJumpSpan extends ClickableSpan {

        private final Context mContext;
        private final String mUrl;
        private final IDataGet mDataGetListener;

        public ClickJumpSpan(String url, Context context, IDataGet dataGetListener) {
            mUrl = url;
            mContext = context;
            mDataGetListener = dataGetListener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Checks run in order: http or https URLs open WebActivity; URLs with the app scheme
            // go through SchemeManager to a fixed ARouter path; anything else containing
            // /app/upgrade goes to the listener. A URL matching none of these does nothing.
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                WebActivity.startWithUrl(mContext, mUrl);
            } else if (SchemeManager.getInstance().containsAppScheme(mUrl)) {
                //内部链接
                if (SchemeManager.getInstance().isContactDetail(mUrl)) {
                    String param = SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "userId");
                    // Without a userId the click does nothing. The id must parse as a long, or
                    // Long.parseLong throws NumberFormatException.
                    if (!TextUtils.isEmpty(param)) {
                        //通知会让用户直接跳到TA的个人资料页(打点)
                        HashMap<String, String> args = new HashMap<>();
                        // The analytics event carries the target user id and, only when the link
                        // has one, the notice type.
                        String type = SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "type");
                        args.put("target_id", SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "userId"));
                        if (!TextUtils.isEmpty(type)) {
                            args.put("notice_type", type);
                        }
                        Analytics.getInstance().trackClick("notice_name_click", args);
                        Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                        postcard.withLong("user_id", Long.parseLong(param));
                        postcard.navigation();
                    }
                } else if (SchemeManager.getInstance().isMyDynamic(mUrl)) {
                    ARouter.getInstance().build("/square/my_dynamic").navigation();
                } else if (SchemeManager.getInstance().isSelfInfoEdit(mUrl)) {
                    ARouter.getInstance().build("/self/info/edit").navigation(TaskDispatcher.getAppContext());
                } else if (SchemeManager.getInstance().isAccostVoice(mUrl)) {
                    ARouter.getInstance().build("/account/record_say_hi").navigation(TaskDispatcher.getAppContext());
                } else if (SchemeManager.getInstance().isSayHiWord(mUrl)) {
                    ARouter.getInstance().build("/account/write_say_hi").navigation(TaskDispatcher.getAppContext());
                } else if (SchemeManager.getInstance().isAccostAlbum(mUrl)) {
                    ARouter.getInstance().build("/self/accost_album").navigation(TaskDispatcher.getAppContext());
                }
            } else if (mUrl.contains("/app/upgrade")) {
                //升级
                if (null != mDataGetListener) {
                    mDataGetListener.onClickUpgradeVersion();
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Color and underline are set on the paint each time the span is drawn, so the link
            // looks the same wherever it is rendered.
            ds.setColor(mContext.getResources().getColor(R.color.color_0000EE));
            /**
             * 文本链接的下划线
             */
            ds.setUnderlineText(true);
        }
    }

    /**
     * This inner class is not static, so it can reach the provider's mContext when opening the URL
     * in WebActivity.
     */
    public class WebClickSpan extends ClickableSpan {

        String url;

        public WebClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebActivity.startWithUrl(mContext,url);
        }
    }
}
