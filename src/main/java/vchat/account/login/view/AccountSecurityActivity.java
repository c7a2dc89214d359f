/*
 * Shows the account security screen: its back button closes it, and its log-off entry opens the
 * configured log-off web page.
 */
package vchat.account.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.web.WebUtil;

/**
 * 帐号安全
 */
public class AccountSecurityActivity extends ForegroundActivity {

    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        toolbar.leftClick(v -> finish());

        toolbar.setLeftTitle(this.getString(R.string.common_text_account_security));

    }

    @OnClick({R2.id.logoff})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.logoff) {
            // The log-off URL comes from the shared configuration; when it is empty, the click is
            // ignored rather than opening a blank page.
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.logoff)) {
                return;
            }
            // Opens the URL through WebUtil, titled with the localized log-off string.
            WebUtil.openUrl(this, this.getString(R.string.common_user_privacy_logoff),
                    ConfigManager.getInstance().getConfigInfo().h5.logoff);
        }
    }
}
