/*
 * Profile step for picking a birthday on a wheel date picker, where pressing next commits the
 * choice. The selection listener rejects dates under 16 years old. Otherwise it stores the date in
 * the Information carried in by the intent and saves it through PersonalFillPresenter. When there
 * is no avatar URL yet, the local avatar is uploaded first and uploadAliImgSuccess finishes the
 * save. A CloseLoginEvent posted on EventBus closes the screen; registration happens in init and
 * is undone in onDestroy.
 */
package vchat.account.login.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.DateUtil;

import java.io.File;
import java.util.Date;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.account.login.contract.PersonalFillContract;
import vchat.account.login.presenter.PersonalFillPresenter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.TimerPicker;

public class SelectBirthdayActivity extends ForegroundActivity<PersonalFillPresenter> implements PersonalFillContract.View {

  @BindView(R2.id.toolbar) FaceToolbar toolbar;
  @BindView(R2.id.progress_bar) ProgressBar progressBar;
  @BindView(R2.id.birthday) ContainerView birthday;
  @BindView(R2.id.next) TextView next;

  TimerPicker birthdayPicker;
  private Information information;

  @Nullable
  @Override
  protected PersonalFillPresenter createPresenter() {
    return new PersonalFillPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_birthday;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    toolbar.leftClick(v -> finish());
    // This extra must be present. The selection callback and uploadAliImgSuccess both write into it.
    information = (Information) getIntent().getSerializableExtra("information");
    // The gender screen sets 50 on the same bar; this screen sets 100.
    progressBar.setProgress(100);
    TimerPicker.Builder builder =
        new TimerPicker.Builder(this, 7,
            new TimerPicker.OnTimeSelectListener() {
              @Override
              public void onTimeSelected(TimerPicker timerPicker, Date date) {
                // This formatted string, in DateUtil.DATE_PATTERN, is what goes into
                // information.birthday.
                String star = DateUtil.format(date, DateUtil.DATE_PATTERN);
                Log.v("dujun", "birthday: " + star);
                // The age check counts days, not calendar years: 16 * 365 = 5840 days. A date 5000
                // days before now is rejected with a toast and nothing is saved, while one 6000
                // days back passes. Math.abs makes the sign of the span irrelevant.
                if (Math.abs(TimeUtils.getTimeSpanByNow(date, TimeConstants.DAY)) < 16 * 365) {
                  CommonToast.show(getString(R.string.only_over_16_years_old_can_use_this_app));
                } else {
                  information.birthday = star;
                  Log.v("dujun", "information: " + "name:" + information.name + "\r\n" + "sex:"
                      + information.gender + "\r\n" + "avatar:" + information.avatar + "\r\n"
                      + "birthday:" + information.birthday + "\r\n" + "signature"
                      + information.signature + "\r\n");
                  // With no avatar URL yet, the local file is uploaded first and uploadAliImgSuccess
                  // then saves the profile. With neither avatar nor avatarPath set, nothing is
                  // sent.
                  if (TextUtils.isEmpty(information.avatar)) {
                    if (!TextUtils.isEmpty(information.avatarPath)) {
                      mPresenter.uploadAvatar(new File(information.avatarPath));
                    }
                  } else {
                    mPresenter.updateUserInfo(information);
                  }
                }
              }
            });
    builder.setContainer(birthday);
    // Labels each wheel item. Month values 1 to 12 get localized short month names, and any other
    // month value falls back to a zero-padded number with a suffix. Other columns show the bare
    // number, e.g. 1990.
    builder.setFormatter(new TimerPicker.Formatter() {
      @Override
      public CharSequence formatValue(TimerPicker timerPicker, int type, int offset, long value) {
        // month column
        if (type == 2) {
          if (value == 1) {
            return getString(R.string.common_text_simplify_january);
          } else if (value == 2) {
            return getString(R.string.common_text_simplify_february);
          } else if (value == 3) {
            return getString(R.string.common_text_simplify_march);
          } else if (value == 4) {
            return getString(R.string.common_text_simplify_april);
          } else if (value == 5) {
            return getString(R.string.common_text_simplify_may);
          } else if (value == 6) {
            return getString(R.string.common_text_simplify_june);
          } else if (value == 7) {
            return getString(R.string.common_text_simplify_july);
          } else if (value == 8) {
            return getString(R.string.common_text_simplify_august);
          } else if (value == 9) {
            return getString(R.string.common_text_simplify_september);
          } else if (value == 10) {
            return getString(R.string.common_text_simplify_october);
          } else if (value == 11) {
            return getString(R.string.common_text_simplify_november);
          } else if (value == 12) {
            return getString(R.string.common_text_simplify_december);
          } else {
            return String.format("%02d月", value);
          }
        } else {
          return String.valueOf(value);
        }
      }
    });
    // The lower bound is a fixed epoch-millisecond constant, and the upper bound is the moment the
    // screen opens, so no later date can be chosen.
    builder.setRange(283968000000L, System.currentTimeMillis());
    // Called for each wheel column as the picker builds it, so all columns share the same row
    // count, item size, text size and colors.
    builder.setInterceptor(new BasePicker.Interceptor() {
      @Override
      public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
        pickerView.setVisibleItemCount(5);
        pickerView.setItemSize(52);
        pickerView.setTextSize(16, 16);
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(SelectBirthdayActivity.this);
        int color = ContextCompat.getColor(SelectBirthdayActivity.this.getBaseContext(), R.color.color_546dff);
        centerDecoration.setLineColor(color);
        pickerView.setCenterDecoration(centerDecoration);
        int color2 = ContextCompat.getColor(SelectBirthdayActivity.this.getBaseContext(), R.color.color_546dff);
        int color3 = Color.parseColor("#999999");
        pickerView.setColor(color2, color3);
      }
    });
    birthdayPicker = builder.create();
    // Preselects the cached user's stored birthday, parsed with the Date(String) constructor; with
    // a null or empty value the wheels start at today.
    String birthdayStr = UserManager.getInstance().getUserInfo().birthday;
    if (!TextUtils.isEmpty(birthdayStr)) {
      Date birthdayDate = new Date(birthdayStr);
      birthdayPicker.setSelectedDate(birthdayDate.getTime());
    } else {
      birthdayPicker.setSelectedDate(System.currentTimeMillis());
    }
    birthdayPicker.show();
    // Between this registration and onDestroy, a CloseLoginEvent delivered on the main thread
    // finishes this screen, as it does the gender screen.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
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

  @OnClick(R2.id.next)
  public void onViewClicked() {
    // When offline, only a toast is shown and the selection is not committed, so no save or upload
    // is attempted.
    if (!NetworkUtils.isConnected()) {
      CommonToast.show(R.string.network_error);
      return;
    }
    // Commits the picker's current choice; the listener given to the builder then runs the age
    // check and the save.
    birthdayPicker.confirm();
  }

  @Override
  protected int setStatusBarColor() {
    // Light status bar mode with a transparent bar; the content view gets a top margin equal to
    // the status bar height so it is not drawn under the bar.
    StatusBarUtil.setLightMode(this);
    BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
    return R.color.common_transparent;
  }

  @Override
  public void onFillStart() {

  }

  @Override
  public void uploadAliImgSuccess(Pair<String, String> path, int type) {
    // The pair's first value becomes the avatar sent with the profile. The second replaces the
    // avatar in the cached user, which is persisted before the profile update is requested.
    information.avatar = path.getFirst();
    UserManager.getInstance().getUserInfo().avatar = path.getSecond();
    UserManager.getInstance().saveUser();
    mPresenter.updateUserInfo(information);
  }

  @Override
  public void uploadAvatarFailed() {

  }
}
