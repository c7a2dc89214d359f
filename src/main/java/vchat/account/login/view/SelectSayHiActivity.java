/*
 * Screen for choosing greeting templates. init builds the toolbar and list, then asks
 * AutoSayHiPresenter for templates, and showSayHiSelection creates the adapter from the templates
 * and the already-selected ones. Each item tap refreshes the toolbar's save button, which shows
 * the selected count and is enabled only at 20 or more. Save sends the selected texts through
 * updateSayHiText, and showUpdateSayHiTextResult either shows the error or returns the list to the
 * caller and finishes.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import vchat.account.R;
import vchat.account.login.adapter.SelectSayHiAdapter;
import vchat.account.login.contract.AutoSayHiContract;
import vchat.account.login.presenter.AutoSayHiPresenter;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;

public class SelectSayHiActivity extends ForegroundActivity<AutoSayHiPresenter> implements AutoSayHiContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
  private FaceToolbar toolbar;
  private RecyclerView recyclerView;
  private SelectSayHiAdapter adapter;

  private void initView() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.leftClick(v -> finish());
    toolbar.setTitle(getResources().getString(R.string.select_say_hi));
    // Until templates load, the save title shows a count of 0 and stays disabled in the grey
    // color.
    toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, 0));
    toolbar.rightTextClick(this);
    toolbar.getRightText().setTextColor(getResources().getColor(R.color.color_969998));
    toolbar.getRightText().setEnabled(false);

    recyclerView = findViewById(R.id.recycler_view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Nullable
  @Override
  protected AutoSayHiPresenter createPresenter() {
    return new AutoSayHiPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_auto_say_hi;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState) {
    super.init(savedInstanceState);
    initView();
    mPresenter.loadSayHiTemplate();
  }

  /**
   * Left empty; templates reach this screen only through showSayHiSelection.
   */
  @Override
  public void showDiySayHiTexts(boolean isSuccess, List<VerifyInfoBean.DiySayHiText> diySayHiTexts) {
  }

  @Override
  public void showUpdateSayHiTextResult(boolean isSuccess, String message, List<VerifyInfoBean.DiySayHiText> diySayHiTexts) {
    // On failure the message is shown as an error.
    if (!isSuccess) {
      CommonToast.showError(message);
    } else {
      // the chosen templates go back to the caller (NewMyProfileActivity reads "data")
      setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", new ArrayList<>(adapter.getSelectedTexts())));
      finish();
    }
  }

  @Override
  public void showSayHiSelection(boolean isSuccess, List<String> templates, List<String> selected) {
    if (isSuccess) {
      adapter = new SelectSayHiAdapter(templates, selected);
      // The header and footer are inflated from the same layout; the footer's text is replaced
      // with the end-of-list string and centred horizontally.
      LinearLayout headerView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_select_auto_say_hi, null);
      LinearLayout footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_select_auto_say_hi, null);
      TextView text = footerView.findViewById(R.id.text);
      text.setText(getText(R.string.to_the_end));
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text.getLayoutParams();
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
      adapter.addHeaderView(headerView2);
      adapter.addFooterView(footerView);
      adapter.setItemClickListener(this);
      recyclerView.setAdapter(adapter);
      // Save state follows the same rule as onItemClick, with a null selection counted as 0. For
      // example, 19 preselected items give a grey, disabled save, while 20 give the color_fb4a2f
      // color and an enabled save.
      toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, selected == null ? 0 : selected.size()));
      toolbar.getRightText().setTextColor(getResources().getColor(selected != null && selected.size() >= 20 ? R.color.color_fb4a2f : R.color.color_969998));
      toolbar.getRightText().setEnabled(selected != null && selected.size() >= 20);
    } else {
      CommonToast.showError(R.string.core_network_error);
    }
  }

  @Override
  public void onClick(View v) {
    // the toolbar's save: the chosen templates are sent as the type 1 texts
    if (adapter == null) {
      return;
    }
    List<VerifyInfoBean.DiySayHiText> texts = new ArrayList<>();
    for (String text : adapter.getSelectedTexts()) {
      // Each selected string is wrapped with 0 for both numeric fields.
      texts.add(new VerifyInfoBean.DiySayHiText(text, 0, 0));
    }
    // The result arrives in showUpdateSayHiTextResult, which closes the screen only on success.
    mPresenter.updateSayHiText(true, texts);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the adapter's selection as it stands after the tap and recounts it, so the title and
    // the 20-item threshold follow the adapter.
    List<String> list = this.adapter.getSelectedTexts();
    toolbar.getRightText().setTextColor(this.getResources().getColor(list.size() < 20 ? R.color.color_969998 : R.color.color_fb4a2f));
    toolbar.getRightText().setEnabled(list.size() >= 20);
    toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, list.size()));
  }
}
