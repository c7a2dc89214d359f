/*
 * Centered fragment dialog that tells the user what to check when no verification code arrives.
 * Its only action is a confirm button that dismisses it.
 */
package vchat.account.login.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.account.R;
import vchat.common.mvp.CenterFragmentDialog;

/**
 * 未收到验证码提示对话框
 */
public class NotGetCaptchaDialog extends CenterFragmentDialog {

    Button confirmButton;
    TextView tipsText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_not_get_captcha, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipsText = view.findViewById(R.id.tv_tips);
        confirmButton = view.findViewById(R.id.btn_confirm);
        // This replaces any background the layout gave the button. The tips list three checks:
        // that the number was entered correctly, that the phone is in service, and waiting 60
        // seconds before requesting again.
        confirmButton.setBackgroundResource(R.drawable.selector_corner_login_btn);
        // 设置tips文本
        String tipsTxt = "1. 检查手机号码是否输入正确\n" +
                "2. 检查手机是否停机\n" +
                "3. 等待60秒后重新获取验证码";
        tipsText.setText(tipsTxt);
        // 确定按钮点击
        confirmButton.setOnClickListener(v -> dismiss());
    }
}
