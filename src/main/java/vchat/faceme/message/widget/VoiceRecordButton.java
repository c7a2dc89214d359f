/*
 * Turns a press-and-hold on an inflated image into voice-recording states sent to one
 * RecordListener. A press stamps the time and posts START after 300 ms. On release, a hold under
 * 300 ms reports CANCEL, one under the configured minimum seconds reports SHORT, and anything
 * longer reports FINISH. A release outside the accepted area, or a cancelled gesture, reports
 * CANCEL. Pending START and countdown steps are removed on release and in reset. The view handles
 * its own touches and ignores them until a listener is set.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.manager.ConfigManager;
import vchat.common.util.DisplayUtil;
import vchat.faceme.message.R;

public class VoiceRecordButton extends LinearLayout implements View.OnTouchListener {
    /**
     * State codes start at 10, apart from the countdown values 1 to 5 sent through the same
     * callback.
     */
    public static final int START = 10, FINISH = 11, CANCEL = 12, SHORT = 13;
    public interface RecordListener {
        void record(int state);
    }

    public VoiceRecordButton(Context context) {
        this(context, null);
    }

    /**
     * Reports time for values 1 to 5, then posts itself with time - 1 one second later.
     * countDownTime(3) sends 3, 2 and 1 a second apart, then FINISH a second after 1. Values above
     * 5 do nothing.
     */
    private void countDownTime(int time) {
        if (time <= 0) {
            if (mListener != null) {
                reportFinish();
            }
            return;
        } else if(time > 5){
            return;
        }
        mListener.record(time);
        countDownTask = () -> countDownTime(time - 1);
        postDelayed(countDownTask, 1000);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_voice_button, null);
        addView(view);
        iv = view.findViewById(R.id.iv);
        // Extra allowance below the view's bottom, equal to the screen height less 60 dp, used by
        // isTouchIn.
        bottomHeight = DisplayUtil.getScreenHeight(context) - DisplayUtil.dip2px(context,   60);
        // Minimum hold in seconds, compared in milliseconds on release.
        min_record_time = ConfigManager.getInstance().getConfigInfo().commonConfig.audioMinSecond;
    }

    private AppCompatImageView iv;
    private int bottomHeight;
    private boolean isTouchIn(MotionEvent event) {
        return event.getRawX() > 0 && event.getRawX() <= DisplayUtil.getScreenWidth(getContext()) && event.getRawY() >= getTop() && event.getY() <= (getBottom() + bottomHeight);
    }
    private float min_record_time;
    private RecordListener mListener;
    private long mDownTime;
    private final Runnable startTask = () -> mListener.record(START);
    private Runnable countDownTask;

    public AppCompatImageView getRecordBtn() {
        return iv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mListener == null || !isEnabled() || !iv.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownTime = System.currentTimeMillis();
                // Delaying START means a tap shorter than 300 ms never starts recording and ends
                // as CANCEL below.
                postDelayed(startTask, 300);
                iv.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getHandler() != null) {
                    // This clears the pending START and countdown step, and nothing else posted to
                    // the window's handler.
                    removeCallbacks(startTask);
                    removeCallbacks(countDownTask);
                }
                // A cancelled gesture, like a release outside, reports CANCEL.
                if (event.getAction() == MotionEvent.ACTION_UP && isTouchIn(event)) {
                    // With a 1 s minimum, a 200 ms hold gives CANCEL, 800 ms gives SHORT and 1500
                    // ms gives FINISH.
                    if (System.currentTimeMillis() - mDownTime < 300) {
                        mListener.record(CANCEL);
                    } else if (System.currentTimeMillis() - mDownTime < (min_record_time * 1000)) {
                        mListener.record(SHORT);
                    } else {
                        reportFinish();
                    }
                } else {
                    mListener.record(CANCEL);
                }
                iv.setPressed(false);
                break;
                default:
        }
        // Returning true for every event keeps the later moves and the release coming to this
        // listener.
        return true;
    }



    public void reportFinish() {
        mListener.record(FINISH);
        iv.setPressed(false);
    }

    /**
     * Clears the timing, the pressed state and pending tasks without telling the listener.
     */
    public void reset() {
        mDownTime = 0;
        iv.setPressed(false);
        if (getHandler() != null) {
            removeCallbacks(startTask);
            removeCallbacks(countDownTask);
        }
    }

    /**
     * onTouch checks both flags, so the view and the image are switched together.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        iv.setEnabled(enable);
    }

    public void setRecordListener(RecordListener l) {
        mListener = l;
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setOnTouchListener(this);
    }
}
