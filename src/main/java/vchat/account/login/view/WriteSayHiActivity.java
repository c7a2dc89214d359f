/*
 * Keeps a user's list of custom greeting texts. It loads the saved texts, shows them in
 * WriteSayHiLayout, and adds a new one through an edit dialog, then submits the whole list. The
 * add button refuses new entries once the list holds 70, and a submission needs at least 3
 * entries. On success, the layout data is replaced, the contents go back to the caller under
 * "data", and the screen switches to read-only mode. A WriteSayHiEvent received through EventBus
 * also submits the list; the screen registers for events in onCreate and unregisters in onDestroy.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.login.contract.AutoSayHiContract;
import vchat.account.login.presenter.AutoSayHiPresenter;
import vchat.account.login.view.widget.WriteSayHiLayout;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.event.WriteSayHiEvent;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.EditCommonDialog;

/**
 * 自定义sayHi文本
 *
 */
@Route(path = "/account/write_say_hi")
public class WriteSayHiActivity extends ForegroundActivity<AutoSayHiPresenter>
    implements AutoSayHiContract.View,
    View.OnClickListener {

  NestedScrollView scrollView;
  LinearLayout contentContainer;

  @Override
  @Nullable
  protected AutoSayHiPresenter createPresenter() {
    return new AutoSayHiPresenter();
  }

  private FaceToolbar toolbar;
  private WriteSayHiLayout sayHiLayout;
  private View addSayHiButton;
  /**
   * Set to true in enterReadOnlyMode and not set back to false anywhere in this class.
   */
  boolean isReadOnly = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_write_auto_say_hi;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    initView();
    // Loading starts after initView, because the result callbacks write into sayHiLayout.
    mPresenter.loadDiySayHiTexts();
  }

  /**
   * 显示用户数据
   *
   * @param isSuccess 是否成功
   * @param message   提示msg
   * @param data      列表数据
   */
  @Override
  public void showUpdateSayHiTextResult(boolean isSuccess, String message, List<VerifyInfoBean.DiySayHiText> data) {
    if (isSuccess) {
      CommonToast.show(R.string.operator_success);
      if (data != null) {
        sayHiLayout.replaceSayHiData(data);
      }
      // the saved texts go back to the caller (NewMyProfileActivity reads "data")
      ArrayList<String> texts = new ArrayList<>();
      // The texts are read back from the layout after the replace, so the result matches what is
      // shown.
      for (VerifyInfoBean.DiySayHiText text : sayHiLayout.getSayHiDataList()) {
        texts.add(text.getContent());
      }
      setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", texts));

      enterReadOnlyMode();
    } else {
      CommonToast.show(message);
    }
  }

  @Override
  public void showDiySayHiTexts(boolean isSuccess, List<VerifyInfoBean.DiySayHiText> data) {
    // An empty or null list becomes a single placeholder item with empty content; isSuccess is not
    // checked.
    if (data == null || data.size() == 0) {
      List<VerifyInfoBean.DiySayHiText> list = new ArrayList<>();
      list.add(new VerifyInfoBean.DiySayHiText("", 0, 0));
      sayHiLayout.setSayHiDataList(list);
    } else {
      sayHiLayout.setSayHiDataList(data);
    }

    enterReadOnlyMode();
  }

  @Override
  public void showSayHiSelection(boolean isSuccess, List<String> templates, List<String> selected) {
  }

  private void initView() {
    scrollView = findViewById(R.id.scroll_view);
    contentContainer = findViewById(R.id.content_container);
    toolbar = findViewById(R.id.toolbar);
    toolbar.leftClick((view) -> finish());
    toolbar.setTitle(getResources().getString(R.string.write_say_hi));

    sayHiLayout = findViewById(R.id.say_hi_layout);
    addSayHiButton = findViewById(R.id.add_next_say_hi);
    addSayHiButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.add_next_say_hi) {
      // Caps the list at 70 entries before the dialog opens.
      if (sayHiLayout.getSayHiCount() >= 70) {
        CommonToast.show("已超出上限");
        return;
      }

      EditCommonDialog.Builder builder = new EditCommonDialog.Builder();
      builder.setContent("");
      builder.setHintRes(R.string.please_input_your_reply_hint);
      builder.setOnClickListener(new EditCommonDialog.OnClickListener() {
        @Override
        public void onCancel(EditCommonDialog editCommonDialog, View view, int i) {
          editCommonDialog.dismiss();
        }

        @Override
        public void onConfirm(EditCommonDialog editCommonDialog, View view, int i, String s) {
          // Empty input keeps the dialog open and shows a hint.
          if (s.isEmpty()) {
            CommonToast.show(R.string.write_say_hi_before_write_next);
          } else {
            editCommonDialog.dismiss();
            // create entity
            VerifyInfoBean.DiySayHiText entity = new VerifyInfoBean.DiySayHiText(s, 1, 0);
            // add item
            sayHiLayout.addSayHi(entity);
            // submit
            submitSayHi();
          }
        }
      });
      builder.build().show(getSupportFragmentManager());
    } else if (view.getId() == com.brinotia.deercommon.R.id.right_text) {
      // Right-toolbar clicks submit only while not read-only.
      if (!isReadOnly) {
        // 表示正在编辑模式，直接提交数据
        submitSayHi();
      }
    }
  }

  private void submitSayHi() {
    List<VerifyInfoBean.DiySayHiText> sayHiTextEntities = sayHiLayout.getSayHiDataList();
    // A null list or one with fewer than 3 entries is not sent.
    if (sayHiTextEntities != null && sayHiTextEntities.size() >= 3) {
      // 更新
      mPresenter.updateSayHiText(false, sayHiTextEntities);
    } else {
      // The minimum of 3 is passed as the format argument of the hint string.
      CommonToast.show(getString(R.string.write_say_hi_min_tips, 3));
    }
  }

  private void enterReadOnlyMode() {
    isReadOnly = true;
    // A light grey background marks the read-only state.
    scrollView.setBackgroundColor(0xFFF5F5F5);
    sayHiLayout.setMode(isReadOnly);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers after super.onCreate and unregisters in onDestroy, so events reach only a live
    // screen.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, because submitSayHi reads the layout and may show a toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(WriteSayHiEvent event) {
    submitSayHi();
  }
}
