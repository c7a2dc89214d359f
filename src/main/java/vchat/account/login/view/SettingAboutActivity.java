/*
 * About page reachable at the router path "/account/setting/about". It shows the app version and
 * reacts to four rows. The service agreement and privacy policy rows open their configured web
 * pages. The version row and the version text hand off to SettingAboutPresenter, whose update
 * result comes back through showAppUpdateDialog.
 */
package vchat.account.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.contract.SettingAboutContract$Presenter;
import vchat.account.login.contract.SettingAboutContract$View;
import vchat.account.login.presenter.SettingAboutPresenter;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.web.WebUtil;
import vchat.common.widget.dialog.UpdateVersionDialog;

@Route(path = "/account/setting/about")
public class SettingAboutActivity extends ForegroundActivity<SettingAboutContract$Presenter> implements SettingAboutContract$View {

  @BindView(R2.id.toolbar) FaceToolbar toolbar;
  @BindView(R2.id.about_version_text) TextView versionText;

  /**
   * Returns the concrete SettingAboutPresenter behind the contract interface that mPresenter is
   * typed as.
   */
  @Nullable
  @Override
  protected SettingAboutContract$Presenter createPresenter() {
    return new SettingAboutPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before ButterKnife.bind, because binding looks views up in the content
    // view, and the toolbar and version text are used right after.
    setContentView(R.layout.activity_setting_about);
    ButterKnife.bind(this);
    toolbar.leftClick(v -> finish());
    toolbar.setLeftTitle(getString(R.string.common_text_settings_about));
    // The installed version name is inserted into the formatted version label.
    String txt = getString(R.string.user_setting_main_fragment_version_txt, DeviceInfoUtil.getVersionName(this));
    versionText.setText(txt);
  }

  @OnClick({R2.id.about_service, R2.id.about_policy, R2.id.about_version, R2.id.about_version_text})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.about_service) {
      // If the config has an empty protocol URL, the tap does nothing; the same rule holds for the
      // policy URL below.
      if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.protocol)) {
        return;
      }
      WebUtil.openUrl(this,
          getString(R.string.common_user_agreement),
          ConfigManager.getInstance().getConfigInfo().h5.protocol);
    } else if (view.getId() == R.id.about_policy) {
      if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.policy)) {
        return;
      }
      WebUtil.openUrl(this,
          getString(R.string.common_user_privacy_policy),
          ConfigManager.getInstance().getConfigInfo().h5.policy);
    } else if (view.getId() == R.id.about_version) {
      // The version row checks for a new version, and a result comes back through
      // showAppUpdateDialog. Tapping the version text counts toward the hidden log upload.
      mPresenter.checkNewVersion();
    } else if (view.getId() == R.id.about_version_text) {
      mPresenter.uploadLogOnRapidTaps();
    }
  }

  @Override
  public void showAppUpdateDialog(@NonNull AppUpdateInfo appUpdateInfo) {
    // The dialog is shown through the support fragment manager, so it belongs to this activity's
    // fragment state.
    UpdateVersionDialog.Companion.show(getSupportFragmentManager(), appUpdateInfo);
  }
}
