/*
 * Lets the user enter an optional signature, then moves on to birthday selection with the
 * Information object received from the previous screen. The next button forwards that object with
 * the typed text, and the toolbar's skip text forwards it with an empty signature. A live counter
 * shows the typed length against 50, and a CloseLoginEvent finishes the screen.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.common.event.CloseLoginEvent;

/**
 * 填写个性签名页
 **/

public class FillSignatureActivity extends BaseActivity {
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.signature)
    EditText signature;
    @BindView(R2.id.next)
    TextView next;
    @BindView(R2.id.number)
    TextView number;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    /**
     * Null when the caller sent no extra; both forward paths guard the write but still pass the
     * object on.
     */
    private Information information;

    /**
     * Turns the toolbar's right text into a wrap-content skip button with padding, 14 dp text and
     * its own background.
     */
    private void initSkipButton() {
        TextView rightText = toolbar.getRightText();
        RelativeLayout.LayoutParams rightTextParams = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        rightTextParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rightText.setLayoutParams(rightTextParams);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.common_text_skip));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightText.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
        rightText.setTextColor(Color.parseColor("#546DFF"));
        rightText.setBackgroundResource(R.drawable.shape_bg_information_skip);
        // Skipping stores an empty signature, so the next screen receives "" rather than any text
        // typed here.
        rightText.setOnClickListener((View v) -> {
            if (information != null) {
                information.signature = "";
            }
            startActivity(new Intent(FillSignatureActivity.this, SelectBirthdayActivity.class)
                    .putExtra("information", information));

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_signature;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        information = (Information) getIntent().getSerializableExtra("information");
        // The progress bar is set to 75 when this screen opens.
        progressBar.setProgress(75);

        toolbar.leftClick(v -> finish());
        initSkipButton();

        signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so spaces count: typing "hi " gives 3, shows "3/50"
                // and enables next, while clearing the field shows "0/50" and disables next.
                int length = signature.getText().toString().length();
                next.setEnabled(length != 0);
                number.setText(length + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Subscribes for CloseLoginEvent until onDestroy unregisters it.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press that no child view consumed hides the soft keyboard.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R2.id.next)
    public void onViewClicked() {
        if (information != null) {
            // Stores the untrimmed text, so leading and trailing spaces reach the next screen.
            information.signature = signature.getText().toString();
        }
        startActivity(new Intent(this, SelectBirthdayActivity.class)
                .putExtra("information", information));
    }

    @Override
    protected int setStatusBarColor() {
        // Sets light status bar mode, pushes the content below the status bar, and returns a
        // transparent bar color.
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }
}
