/*
 * A press-and-hold record button. A touch on the circular progress bar starts recording. Releasing
 * at or left of the lock icon's right edge locks it. Releasing elsewhere, or reaching the total
 * progress, finishes it. onTouchEvent drives the state field and reports changes through
 * PressListener.pressed, while refreshViews and updateLockViews derive child visibility from that
 * state. Two ValueAnimators run the effects: one grows the progress ring to 1.2x while recording,
 * and the other slides the lock background and shrinks the camera icon. The owner calls
 * setTotalProgress, feeds setProgress, and can gate touches with setUsable, setPrepared and
 * RecordListener.
 */
package vchat.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import vchat.common.R;

public class CameraButton extends ConstraintLayout {

    // States reported to the PressListener
    private static final int NONE = -1;
    private static final int PRESSED = 0;
    private static final int CLICK = 1;
    private static final int RECORDING = 2;
    private static final int LOCKED = 4;
    private static final int FINISH = 8;
    // Reported when the button is released over the camera while not usable
    private static final int UNUSABLE_CLICK = 15;

    private CircleProgressBar progressBar;
    //解锁or锁住了
    private AppCompatImageView lockIcon;
    private Drawable unlockedDrawable;
    private Drawable lockedDrawable;
    private AppCompatImageView cameraIcon;
    private View shadowView;
    private View lockView;
    /**
     * When false, onTouchEvent consumes every event and only reports UNUSABLE_CLICK for an
     * ACTION_UP over the progress bar.
     */
    private boolean usable = true;

    /**
     * Cleared by setPrepared(false) or by a PRESSED touch released away from the ring and lock
     * area. While it is false, MOVE and UP return right after cancelling the pending start,
     * without changing state.
     */
    private boolean prepared = true;
    private RecordListener recordListener = null;

    /**
     * Written only by the progressAnimator update listener, so it always reflects the scale
     * currently applied to the ring.
     */
    private float progressScale = 1; //100% ui

    private ValueAnimator progressAnimator;

    private int state = NONE;

    /**
     * State as of the end of the previous touch handling. MOVE uses it to report only changes, and
     * the end of onTouchEvent uses it to choose the ring scale direction.
     */
    private int lastState = NONE;

    public CameraButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Wall-clock milliseconds of the last ACTION_DOWN on the ring; MOVE measures elapsed time from
     * it.
     */
    private long downTime = 0;

    private View lockBgView;

    /**
     * Limit shared by setProgress, which finishes once progress reaches it, and by the MOVE
     * handler, which compares elapsed milliseconds since the press against it. A value of 0
     * disables the setProgress check.
     */
    private float totalProgress;

    private PressListener pressListener;

    private float downX, downY;
    /**
     * Inflates the layout into this view and caches both lock drawables and the children. Every
     * other method assumes these are non-null, so this runs from the constructor.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_widget_camera_button, this);
        unlockedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.common_icon_camera_bt_lock);
        lockedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.common_icon_camera_bt_locked);
        lockIcon = findViewById(R.id.iv_lock);
        cameraIcon = findViewById(R.id.iv_camera);
        progressBar = findViewById(R.id.cpb);
        shadowView = findViewById(R.id.shadow);
        lockView = findViewById(R.id.lock);
        lockBgView = findViewById(R.id.bg_lock);
    }
    ValueAnimator lockBgAnimator;
    /**
     * Direction of the lock background animation. startLockBg returns early when asked for the
     * same direction, so a stream of MOVE events does not restart it.
     */
    private boolean lockBgActive = false;

    /**
     * A release within 10 px of the down point on both axes counts as unmoved. For example, down
     * at (50,50) and up at (58,42) qualifies.
     */
    private boolean isNearDownPoint(MotionEvent event) {
        return Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10;
    }

    /**
     * Only RECORDING can show the camera icon, and only while the finger is over the ring. LOCKED
     * shows the shadow and lock views, and every other state hides all three.
     */
    private void refreshViews(MotionEvent event) {

        if (state == RECORDING) {    //已经开始录像
            if (touchCam(event)) {
                cameraIcon.setVisibility(VISIBLE);
            } else {
                cameraIcon.setVisibility(INVISIBLE);
            }
            shadowView.setVisibility(INVISIBLE);
            lockView.setVisibility(INVISIBLE);
        } else {
            if (state == LOCKED) {
                cameraIcon.setVisibility(INVISIBLE);
                shadowView.setVisibility(VISIBLE);
                lockView.setVisibility(VISIBLE);
            } else if (state == FINISH) {
                //finish的时候什么都不显示
                cameraIcon.setVisibility(INVISIBLE);
                shadowView.setVisibility(INVISIBLE);
                lockView.setVisibility(INVISIBLE);
            } else {
                cameraIcon.setVisibility(INVISIBLE);
                shadowView.setVisibility(INVISIBLE);
                lockView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The lock background is shown and animated only during a MOVE while recording. Moving out of
     * the lock area animates it back without hiding it, and any other action hides it at once.
     */
    private void updateLockViews(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (state == RECORDING) {
                if (isInLockArea(event)) {
                    lockBgView.setVisibility(VISIBLE);
                    startLockBg(true);
                } else {
                    startLockBg(false);
                }
            } else {
                lockBgView.setVisibility(INVISIBLE);
            }
        } else {
            lockBgView.setVisibility(INVISIBLE);
        }
    }
    /**
     * Only x is tested, so any point at or left of the lock icon's right edge counts, whatever its
     * height.
     */
    private boolean isInLockArea(MotionEvent eve) {
        return eve.getX() <= lockIcon.getRight();
    }
    /**
     * Exact float comparison holds because the animator ends on exactly 1f or 1.2f. A call at the
     * target does nothing, and a call mid-animation restarts from the current scale.
     */
    private void scaleProgress(boolean up) {
        if (up) {
            if (progressScale == 1.2f) {
                return;
            }
            startProgressAnim(progressScale, 1.2f);
        } else {
            if (progressScale == 1f) {
                return;
            }
            startProgressAnim(progressScale, 1f);
        }
    }

    /**
     * Animated fraction of the lock effect, from 0 to 1. Each new animation starts from it, so a
     * reversal continues from where the last one stopped.
     */
    private float lockBgValue = 0;
    /**
     * Slide distance for the lock background. It is measured on the first update and cached while
     * it is non-zero.
     */
    private int lockOffset = 0;
    private void startLockBg(boolean lockBgActive) {
        if (this.lockBgActive == lockBgActive) {
            return;
        }
        this.lockBgActive = lockBgActive;
        if (lockBgAnimator != null && lockBgAnimator.isRunning()) {
            lockBgAnimator.cancel();
        }
        if (lockBgAnimator == null) {
            lockBgAnimator = new ValueAnimator();
            lockBgAnimator.addUpdateListener(lockBgUpdateListener);
        }
        // The multiplier is zero in both branches, so the duration is 0 ms and the animator jumps
        // to its end value on start.
        if (lockBgActive) {
            lockBgAnimator.setFloatValues(lockBgValue, 1f);
            float rest = 1f - lockBgValue;
            float duration = rest * 0;
            lockBgAnimator.setDuration((long) duration);
        } else {
            lockBgAnimator.setFloatValues(lockBgValue, 0f);
            lockBgAnimator.setDuration((long) (lockBgValue * 0));
        }
        lockBgAnimator.start();
    }

    private final ValueAnimator.AnimatorUpdateListener lockBgUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
            lockBgValue = (float) animation.getAnimatedValue();
            // Vibrates when the forward animation lands on 1. Because of the early return in
            // startLockBg, this happens once per entry into the lock area.
            if (lockBgValue == 1f && lockBgActive) {
                vibrate();
            }
            if (lockOffset == 0) {
                // Left gap plus half the width difference. For example, lockBg left 300, lockIcon
                // left 100 and widths 80 and 40 give 200 + 20 = 220, so at value 1 the background
                // sits 220 px to the left.
                lockOffset = lockBgView.getLeft() - lockIcon.getLeft() + (lockBgView.getWidth() - lockIcon.getWidth()) / 2;
            }
            lockBgView.setTranslationX(-lockBgValue * lockOffset);
            // The camera icon shrinks to nothing as the lock effect completes.
            cameraIcon.setScaleX(1f - lockBgValue);
            cameraIcon.setScaleY(1f - lockBgValue);
        }
    };

    /**
     * Duration scales with distance at 2000 ms per unit of scale, so 1 to 1.2 takes 400 ms. The
     * listener is attached once and passes each value to the ring as both scale and alpha.
     */
    private void startProgressAnim(float from, float to) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
            progressAnimator.addUpdateListener(anim -> {
                progressScale = (float) anim.getAnimatedValue();
                progressBar.applyScale(progressScale, progressScale);
            });
        }
        progressAnimator.setFloatValues(from, to);
        progressAnimator.setDuration((long) (Math.abs(from - to) * 2000L));
        progressAnimator.start();
    }

    /**
     * Hit test against the progress bar's bounds in this layout's coordinates, with edges
     * included.
     */
    private boolean touchCam(MotionEvent event) {
        return event.getX() >= progressBar.getLeft() && event.getX() <= progressBar.getRight() &&
                event.getY() >= progressBar.getTop() && event.getY() <= progressBar.getBottom();
    }

    private Runnable clickStartTask;

    /**
     * Posted with no delay, so it runs after ACTION_DOWN has set state to PRESSED. A MOVE or UP
     * handled first removes it through removeCallbacks.
     */
    private void clickStart(MotionEvent eve) {
        clickStartTask = () -> {
            if (state == PRESSED && pressListener != null) {
                if (state == RECORDING) {
                    return;
                }
                // Promotes the press to RECORDING unless the task was removed first. Setting
                // lastState here keeps the end of the next onTouchEvent from growing the ring a
                // second time.
                state = RECORDING;
                lastState = state;
                cameraIcon.setVisibility(VISIBLE);
                lockIcon.setVisibility(VISIBLE);
                scaleProgress(true);
                refreshViews(eve);
                updateLockViews(eve);
                Log.v("dujun", "state: " + state);
                pressListener.pressed(state);
            }
        };
        getHandler().postDelayed(clickStartTask, 0);
    }

    /**
     * Failures, such as a missing vibrator service, are printed and ignored.
     */
    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Cancels a running ring animation so its listener stops updating the view. A fresh animator
     * is built on the next scale change.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A RecordListener that refuses recording makes the button ignore the whole gesture.
        if (recordListener != null && !recordListener.canRecord()) {
            return false;
        }
        // Multi-touch is rejected, and once state is FINISH every touch is rejected.
        if (event.getPointerCount() > 1 || state == FINISH) {
            return false;
        }
        if (!usable) {
            if (event.getAction() == MotionEvent.ACTION_UP && pressListener != null) {
                if (touchCam(event)) {
                    pressListener.pressed(UNUSABLE_CLICK);
                }
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A down outside the ring returns false, so no further events of that gesture
                // arrive.
                if (!touchCam(event)) {
                    return false;
                }
                clickStart(event);
                downTime = System.currentTimeMillis();
                // A tap while LOCKED ends the locked recording instead of starting a new press.
                if (state == LOCKED) {
                    state = FINISH;
                } else {
                    state = PRESSED;
                }
                if (pressListener != null) {
                    Log.v("dujun", "state: " + state);
                    pressListener.pressed(state);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(clickStartTask);
                if (!prepared) {
                    return true;
                }
                if (touchCam(event)) {
                    // Any move at least 1 ms after the press promotes PRESSED to RECORDING.
                    // RECORDING becomes FINISH once elapsed milliseconds exceed totalProgress, but
                    // only while the finger is over the ring.
                    if (state == PRESSED && System.currentTimeMillis() - downTime > 0) {
                        state = RECORDING;
                        lockIcon.setVisibility(VISIBLE);
                    } else if (state == RECORDING && System.currentTimeMillis() - downTime > totalProgress) {
                        lockIcon.setVisibility(INVISIBLE);
                        state = FINISH;
                    }
                    // A stream of MOVE events produces one callback per actual state change.
                    if (pressListener != null && lastState != state) {
                        Log.v("dujun", "state: " + state);
                        pressListener.pressed(state);
                    }
                }
                // The lock icon previews whether releasing at this point would lock.
                if (isInLockArea(event)) {
                    lockIcon.setImageDrawable(lockedDrawable);
                } else {
                    lockIcon.setImageDrawable(unlockedDrawable);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(clickStartTask);
                // The ring animates back to its rest scale on every release, even when not
                // prepared.
                startProgressAnim(progressScale, 1);
                //当前是暂停状态，就不处理点击事件
                if (!prepared) {
                    return true;
                }
                if (state == PRESSED) {
                    if (System.currentTimeMillis() - downTime < 0 && isNearDownPoint(event)) {
                        //点击
                        state = CLICK;
                    } else {
                        // A PRESSED release over the ring or lock area finishes. Anywhere else it
                        // falls back to NONE and leaves the button unprepared until
                        // setPrepared(true).
                        if (touchCam(event) || isInLockArea(event)) {
                            //结束
                            state = FINISH;
                        } else {
                            setPrepared(false);
                            state = NONE;
                        }
                    }
                } else if (state == RECORDING) {
                    // Releasing a recording in the lock area gives LOCKED, which a later tap turns
                    // into FINISH; anywhere else it finishes.
                    if (isInLockArea(event)) {
                        state = LOCKED;
                    } else {
                        state = FINISH;
                    }
                }
                if (pressListener != null) {
                    Log.v("dujun", "state: " + state);
                    pressListener.pressed(state);
                }
                lockIcon.setVisibility(INVISIBLE);
                break;
            default:
                if (!prepared) {
                    return true;
                }
                break;
        }
        // The scale direction comes from the transition: PRESSED to RECORDING grows the ring, and
        // RECORDING to LOCKED shrinks it.
        if (state == RECORDING && lastState == PRESSED) {
            //主界面的小红点和进度条逐渐增大，松开按键恢复原状。
            scaleProgress(true);
        } else if (state == LOCKED && lastState == RECORDING) {
            scaleProgress(false);
        }
        lastState = state;
        refreshViews(event);
        updateLockViews(event);
        return true;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void setPressListener(PressListener listener) {
        this.pressListener = listener;
    }

    /**
     * Reaching the total reports FINISH, for example total 15000 and value 15000. The check needs
     * a listener and a positive total, and fires again on every later call at or above it.
     */
    public void setProgress(float value) {
        progressBar.setProgress(value);
        if (pressListener != null && totalProgress > 0 && value >= totalProgress) {
            //这里代表没有LOCK的录制结束
            state = FINISH;
            Log.v("dujun", "state: " + state);
            pressListener.pressed(state);
        }
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Forwarded to the ring so that the arc and this button's limits use one total.
     */
    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        progressBar.setTotalProgress(totalProgress);
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    /**
     * Receives the state constants above, including UNUSABLE_CLICK.
     */
    public interface PressListener {
        void pressed(int newState);
    }

    public interface RecordListener {
        boolean canRecord();
    }
}
