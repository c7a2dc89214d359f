/*
 * Centered fragment dialog showing the privacy notice, with links to the user agreement and the
 * privacy policy and a choice to agree or disagree. onViewCreated binds the views, builds the
 * styled notice text and wires the buttons. Agreeing calls the IAction set through setAction, if
 * there is one, before dismissing; disagreeing only dismisses. The link targets are read from
 * ConfigManager when tapped, not when the text is built.
 */
package vchat.account.login.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.account.R;
import vchat.account.login.view.widget.span.Spans;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.web.WebUtil;

/**
 * 用户隐私协议等说明提示框
 */
public class PrivacyProtocolDialog extends CenterFragmentDialog {

    Button agreeButton;
    TextView disagreeText;
    TextView tipsText;

    /**
     * Optional; null means agreeing just closes the dialog. Set it before the user can tap agree,
     * since the click reads it at that moment.
     */
    IAction action = null;

    // 同意
    public interface IAction {
        void onAgree();
    }

    /**
     * Builds the notice as grey body text with two blue clickable titles joined by grey
     * connectors, then puts it on tipsText. tipsText must already be bound, which is why
     * onViewCreated calls this after findViewById.
     */
    private void initSpannableText() {
        Spans.Builder builder = Spans.builder();
        builder.appendText("平台重视并致力于保障您的个人隐私，我们根据监管要求更新了《用户协议》和《隐私政策》，特说明如下：" +
                "\n1. 为更好的帮您找到心仪的朋友，会根据您设置的择偶条件来想您做推荐；"
                + "\n2. 为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启或关闭此项权限；"
                + "\n3. 您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；"
                + "\n4. 未经您同意，我们不会从第三方获取、共享或向其提供您的信息；"
                + "\n5. 点击同意即表示您已阅读并同意全部条款。" +
                "\n我们非常重视您的个人信息保护。关于个人信息手机和使用的详细信息，您可以点击");
        builder.setColor(Color.parseColor("#ff626665"));
        builder.appendText("《用户协议》");
        builder.setColor(Color.parseColor("#ff336DC0"));
        builder.setClickSpan(tipsText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String title = getContext().getString(R.string.common_user_agreement);
                // The URL comes from the current config at click time, so a config refreshed after
                // the dialog opened is still used.
                String url = ConfigManager.getInstance().getConfigInfo().h5.protocol;
                WebUtil.openUrl(getContext(), title, url);
            }

            // Not calling super skips ClickableSpan's default styling, so the default link color
            // is not applied either.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        });
        builder.appendText("和");
        builder.setColor(Color.parseColor("#ff626665"));
        builder.appendText("《隐私政策》");
        builder.setColor(Color.parseColor("#ff336DC0"));
        builder.setClickSpan(tipsText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String title = getContext().getString(R.string.common_user_privacy_policy);
                String url = ConfigManager.getInstance().getConfigInfo().h5.policy;
                WebUtil.openUrl(getContext(), title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        });
        builder.appendText("进行了解");
        builder.setColor(Color.parseColor("#ff626665"));

        Spans txtTips = builder.build();
        tipsText.setText(txtTips);
    }

    public void setAction(IAction action) {
        this.action = action;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_privacy_protocol_layer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipsText = view.findViewById(R.id.tv_tips);
        agreeButton = view.findViewById(R.id.btn_agree);
        disagreeText = view.findViewById(R.id.disagree_txt);

        initSpannableText();

        agreeButton.setOnClickListener(v -> {
            if (action != null) {
                action.onAgree();
            }
            // Dismisses whether or not an action is set, after the callback has run.
            dismiss();
        });

        disagreeText.setOnClickListener(v -> dismiss());
    }
}
