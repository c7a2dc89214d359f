/*
 * Renders verification-notice chat messages as a text bubble on the sending or receiving side of a
 * conversation list. convert runs the shared binding steps and then bindContent. bindContent shows
 * one side's bubble, sets its text through setTextClick and wires a long-press popup offering COPY
 * and DELETE. On the sending side, a tap on the status icon resends the message while the network
 * is connected. setTextClick colors the text by direction, and setAutoLink replaces any URL spans
 * with WebClickSpan so links open in WebActivity. Popup picks come back through doPopAction, which
 * lets the base class act first and copies the text on COPY.
 */
package vchat.faceme.message.provider;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.ResUtil;
import vchat.common.web.view.WebActivity;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class VerificationTextItemProvider extends BaseMessageItemProvider {
    /**
     * Registers the adapter as the data listener; both long-press handlers notify mDataGetListener
     * before opening a popup.
     */
    public VerificationTextItemProvider(ConversationAdapter conversationAdapter) {
        this.mAdapter = conversationAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        return 132;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_text;
    }

    private void bindContent(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        ImVerificationNtfMessage c2cText = (ImVerificationNtfMessage) baseMessage.getContent();
        // checkIsReceive picks the side. Each branch hides the other side's layout and bubble, so
        // a recycled row never shows both.
        if (checkIsReceive(baseMessage)) {
            baseViewHolder.setGone(R.id.layout_sender, false);
            baseViewHolder.setVisible(R.id.iv_send, false);
            TextView textView = (TextView) baseViewHolder.getView(R.id.iv_receive);
            baseViewHolder.setGone(R.id.layout_receiver, true);
            baseViewHolder.setVisible(R.id.iv_receive, true);
            setTextClick(textView, c2cText.getContent(), baseMessage.getMessageDirection());
            textView.setOnLongClickListener(view -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                // mActionNames is shared provider state, so it is cleared and refilled on every
                // long press. The popup's index pos maps back into this list, so COPY then DELETE
                // is also the menu order.
                mActionNames.clear();
                mActionNames.add(COPY);
                mActionNames.add(DELETE);
                // The popup is built with Gravity.START here and Gravity.END on the sending side.
                // The picked action goes to doPopAction with this row's message and adapter
                // position.
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START).show(baseViewHolder.getView(R.id.iv_receive), 0, pos -> doPopAction(mActionNames.get(pos), baseViewHolder, baseMessage, i, 4));
                // Dropping the reference on dismiss keeps mPopupWindow non-null only while a popup
                // is showing.
                mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                return true;
            });

        } else {
            baseViewHolder.setGone(R.id.layout_sender, true);
            baseViewHolder.setVisible(R.id.iv_send, true);
            baseViewHolder.setGone(R.id.layout_receiver, false);
            baseViewHolder.setVisible(R.id.iv_receive, false);
            TextView textView = (TextView) baseViewHolder.getView(R.id.iv_send);
            setTextClick(textView, c2cText.getContent(), baseMessage.getMessageDirection());
            textView.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                mActionNames.clear();
                mActionNames.add(COPY);
                mActionNames.add(DELETE);
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END).show(baseViewHolder.getView(R.id.iv_send), 0, pos -> doPopAction(mActionNames.get(pos), baseViewHolder, baseMessage, i, 4));
                mPopupWindow.setOnDismissListener(() -> {
                    mPopupWindow = null;
                });
                return true;
            });
            // Only outgoing messages get a retry handler on send_state, and taps do nothing while
            // NetworkUtils reports no connection.
            baseViewHolder.setOnClickListener(R.id.send_state, v -> {
                if (!NetworkUtils.isConnected()) return;
                reSendMessage(baseViewHolder, baseMessage, i, null);
            });
        }

    }


    public void setTextClick(TextView textView, String text, DisplayMessage.DisplayMessageDirection direction) {
        if (direction == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            textView.setTextColor(ResUtil.getColor(mContext, R.color.common_text_dark));
        } else {
            textView.setTextColor(ResUtil.getColor(mContext, R.color.common_white));
        }
        textView.setText(text);
        // Must run after setText, because setAutoLink reads the text back from the view to find
        // its URL spans.
        setAutoLink(textView);
        // Clears any click listener left on a recycled view, so a plain tap on the text does
        // nothing beyond what the link spans handle.
        textView.setOnClickListener(null);
    }

    private void copyText(String text) {
        ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    /**
     * Acts only when the view already holds a Spannable, as happens when the TextView's autoLink
     * setting has linkified the text; otherwise the text is left as is. Each URLSpan is swapped
     * for a WebClickSpan over the same range, e.g. a link covering characters 10 to 30 still
     * covers 10 to 30 but now opens WebActivity.
     */
    private void setAutoLink(TextView textView) {
        if (textView.getText() instanceof Spannable) {
            CharSequence text = textView.getText();
            int length = text.length();
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, length, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // clearSpans drops every copied span, not just the URL ones, so the builder ends up
            // carrying only the WebClickSpans added below.
            spannableStringBuilder.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                // Start and end are read from the original spannable; its indices match the
                // builder's because both hold the same characters.
                spannableStringBuilder.setSpan(new WebClickSpan(urlSpan.getURL()), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableStringBuilder);

        }
    }

    @Override
    public boolean doPopAction(String type, BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int viewHolderPosition, int currentPosition) {
        // The base class handles the action first. Only when it returns false, and the type is
        // COPY with verification content, is the text put on the clipboard.
        if (!super.doPopAction(type, baseViewHolder, baseMessage, viewHolderPosition, currentPosition)) {
            if (type.equals(COPY) && baseMessage.getContent() instanceof ImVerificationNtfMessage) {
                ImVerificationNtfMessage c2cText = (ImVerificationNtfMessage) baseMessage.getContent();
                copyText(c2cText.getContent());
            }
        }
        // Always reports the action as handled, whether or not the base class or the COPY branch
        // acted.
        return true;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        super.convert(baseViewHolder, baseMessage, i);
        // Backgrounds are bound for both bubble views before bindContent decides which of them is
        // visible.
        bindContentBg(baseViewHolder, baseViewHolder.getView(R.id.iv_send), baseViewHolder.getView(R.id.iv_receive), baseMessage, i);
        bindPadding(baseViewHolder, baseMessage, i);
        bindTime(baseViewHolder, baseMessage, i);
        bindAvatar(baseViewHolder, baseMessage, i);
        bindContent(baseViewHolder, baseMessage, i);
        bindState(baseViewHolder, baseMessage);
    }

    /**
     * Non-static so that onClick can use the provider's mContext to start WebActivity with the
     * stored url.
     */
    public class WebClickSpan extends ClickableSpan {
        String url;//web页面的网址

        public WebClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            WebActivity.startWithUrl(mContext,url);

        }
    }
}
