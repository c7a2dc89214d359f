/*
 * A view showing a counter that keeps creeping upward on a timer. The starting value comes from a
 * stored preference, or from a random pick when that value is unset or too large. setActivity
 * starts a Handler loop. While the activity is alive, the loop adds one or two to the number,
 * shows it, and reschedules itself after a random number of seconds.
 */
package vchat.account.login.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;

import vchat.account.R;
import vchat.common.util.StringUtil;

public class LoginRecommendView extends FrameLayout {

    AppCompatTextView recommendText;
    private int recommendCount;
    private AppCompatActivity activity;
    private Handler handler;

    public LoginRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_recomment, this);
        recommendText = findViewById(R.id.recomment_text);
        getNearByFriends();
    }

    private void getNearByFriends() {
        int recomment = SPUtils.getInstance().getInt("KEY_RECOMMEND", 0);
        recommendCount = recomment;
        // A stored 0 (also the default when the key is absent) or any value of 9999 and above is
        // replaced with StringUtil.randomInt(1000, 1100).
        if (recomment == 0 || recomment >= 9999) {
            recommendCount = StringUtil.randomInt(1000, 1100);
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // 开启在线个数刷新
        handler = new MyHandler(activity);
        // The counter does not move until this is called; the first message runs at once, and
        // every later one is posted by handleMessage.
        handler.sendEmptyMessage(0);
    }

    private class MyHandler extends Handler {

        /**
         * Only a weak reference is held, so a queued message does not keep the activity in memory.
         */
        private final WeakReference<AppCompatActivity> activityRef;

        public MyHandler(AppCompatActivity activity) {
            activityRef = new WeakReference<>((activity));
        }

        @Override
        public void handleMessage(Message msg) {
            AppCompatActivity activity = activityRef.get();
            // Once the activity has been collected, is finishing or is destroyed, no further
            // message is sent and the loop stops.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                int roll = StringUtil.randomInt(1, 10);
                int time = StringUtil.randomInt(1, 3);
                // A roll of 7 or below adds one; anything higher adds two.
                if (roll <= 7) {
                    recommendCount += 1;
                } else {
                    recommendCount += 2;
                }

                recommendText.setText(String.valueOf(recommendCount));
                // Posting through the outer handler field keeps the loop alive, and time is in
                // seconds, so time 2 gives a 2000 ms delay.
                handler.sendEmptyMessageDelayed(0, time * 1000);
            }

        }
    }
}
