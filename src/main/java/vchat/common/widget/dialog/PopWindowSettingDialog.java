/*
 * Shows a centered prompt with one of two tip messages and a button that sends the user to a
 * setting. The open-setting button calls confirmListener.confirm and then dismisses. Every
 * dismissal, from the close icon or otherwise, reaches onDismiss, which calls
 * confirmListener.dismiss, so a confirm is always followed by a dismiss callback.
 */
package vchat.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.R;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.util.ClickUtil;

public class PopWindowSettingDialog extends CenterFragmentDialog {

    private boolean alternateTips;

    /**
     * Used when the fragment is recreated; alternateTips is then false and the default message
     * shows.
     */
    public PopWindowSettingDialog() {
    }

    public PopWindowSettingDialog(boolean alternateTips) {
        this.alternateTips = alternateTips;
    }

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pop_window_setting, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmListener != null) {
            confirmListener.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView atvTips = view.findViewById(R.id.atv_tips);

        // alternateTips chooses between the two messages: true shows msg_remind_desc2, false shows
        // msg_remind_desc.
        int msg_remind_desc = alternateTips ? R.string.msg_remind_desc2 : R.string.msg_remind_desc;
        atvTips.setText(msg_remind_desc);

        view.findViewById(R.id.id_dialog_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_open_setting).setOnClickListener(v -> {
            // Rapid repeat taps are dropped so confirm cannot fire twice before the dialog closes.
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            dismiss();
        });
    }

    public interface ConfirmListener {
        void confirm();

        void dismiss();
    }
}
