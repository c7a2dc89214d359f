/*
 * Shows a centered fragment dialog whose confirm button opens the chat-task web page from the app
 * config, if one is set, and then closes the dialog. The static helper creates and shows a fresh
 * instance each time it is called. The layout is inflated in onCreateView, and the click handler
 * is wired in onViewCreated once that view exists.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import vchat.common.R;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;

public class PromoteAccostCountDialog extends CenterFragmentDialog {

    public static void showAccostCountDialog(FragmentManager fragmentManager) {
        new PromoteAccostCountDialog().show(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promote_accost_count_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener((v) -> {
            // Read at click time, so a config update made after the dialog opened is still used.
            String chatTaskUrl = ConfigManager.getInstance().getConfigInfo().h5.chatTaskUrl;
            if (!TextUtils.isEmpty(chatTaskUrl))
                LocalH5Provider.getInstance().openUrl(getContext(), chatTaskUrl, "");
            // Runs whether or not a page was opened. Allowing state loss lets the dismiss go
            // through even after the host has saved its state.
            dismissAllowingStateLoss();
        });
    }
}
