/*
 * Profile step for choosing a gender: tapping male or female records 1 or 2 in the Information
 * from the intent, shows only the tapped option's image and enables next. Next forwards the same
 * Information under the "information" key to FillSignatureActivity. Like the birthday step, it
 * finishes on a CloseLoginEvent from EventBus.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.common.event.CloseLoginEvent;

public class SelectGenderActivity extends BaseActivity {

  @BindView(R2.id.toolbar) FaceToolbar toolbar;
  @BindView(R2.id.progress_bar) ProgressBar progressBar;
  @BindView(4526) FaceImageView male;
  @BindView(4521) FaceImageView female;
  @BindView(R2.id.next) TextView next;
  private Information information;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_gender;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    toolbar.leftClick(v -> finish());
    progressBar.setProgress(50);
    // The caller must supply this extra, because the click handler writes gender into it.
    information = (Information) getIntent().getSerializableExtra("information");
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void close(CloseLoginEvent event) {
    finish();
  }

  @OnClick({R2.id.male, R2.id.female, R2.id.next})
  public void onViewClicked(View view) {
    // Views are told apart by resource id. The tapped option's image becomes visible and the
    // other's becomes GONE, so after any tap at most one shows.
    if (view.getId() == R.id.male) {
      next.setEnabled(true);
      male.setVisibility(View.VISIBLE);
      female.setVisibility(View.GONE);
      information.gender = 1;
    } else if (view.getId() == R.id.female) {
      next.setEnabled(true);
      male.setVisibility(View.GONE);
      female.setVisibility(View.VISIBLE);
      information.gender = 2;
    } else if (view.getId() == R.id.next) {
      // The Information travels on as a Serializable extra, carrying the gender set above.
      startActivity(new Intent(this, FillSignatureActivity.class).putExtra("information", information));
    }
  }

  @Override
  protected int setStatusBarColor() {
    StatusBarUtil.setLightMode(this);
    BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
    return R.color.common_transparent;
  }
}
