/*
 * A record button that turns a single touch on its progress ring into state codes reported through
 * PressListener. A press shorter than LONG_CLICK_MILLS gives PICTURE and a longer hold gives
 * VIDEO. A release, or a press while LOCKED, gives FINISH. onTouchEvent drives the state machine
 * and keeps mCurrentState and mPreState, so it can grow the ring when recording starts and shrink
 * it when recording ends. A delayed task posted on ACTION_DOWN can also switch to VIDEO if no move
 * arrives first. The host feeds recording time through setTotalProgress and setProgress, gates
 * touches with setPrepared and setUsable, and calls reset between recordings.
 */
package vchat.faceme.message.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.faceme.message.R;

public class CameraButton extends ConstraintLayout {
    /**
     * State codes passed to PressListener.pressed; -1 in mCurrentState and mPreState means no
     * state yet. HOME is reported only when the button is not usable and a touch is released on
     * the ring.
     */
    public static final int PREPARING = 0;
    public static final int PICTURE = 1;
    public static final int VIDEO = 2;
    public static final int LOCKED = 4;
    public static final int FINISH = 8;
    public static final int HOME = 15;

    /**
     * Threshold in milliseconds that separates a tap (PICTURE) from a hold (VIDEO); it is also the
     * delay of the task posted on press.
     */
    public static final int LONG_CLICK_MILLS = 10; //长按摄像灵敏度

    private AppCompatImageView mIvCam;
    private CircleProgressBar mCpb;
    private View mShadowView;
    private PressListener mListener;
    /**
     * Limit set by setTotalProgress; setProgress compares it with progress, and onTouchEvent
     * compares it with the milliseconds elapsed since the press.
     */
    private float mTotalMills;

    private ValueAnimator mProgressVa;

    private boolean mUsable = true;     //能否使用
    /**
     * While false, move, up and other actions after ACTION_DOWN are consumed without changing
     * state; reset clears it and setPrepared restores it.
     */
    private boolean mPrepared = true;   //是否完成一次完整的摄像
    private int mCurrentState = -1;       //录制类型
    private int mPreState = -1;            //用于比较的前一个状态
    private long mPressedTime = 0;      //按下的时间点
    private float mCurrentProgressScale = 1; //当前进度条的缩放

    private boolean mLockBgShow = false;    //锁定背景开关
    private ValueAnimator mLockVa;          //锁定背景的动画
    private float mCurrentLockAnim = 0;       //当前锁定背景动画值
    /**
     * Scales the camera icon to 1 minus the animated value, so at 1 the icon shrinks to nothing;
     * reaching 1 while the lock background is being shown vibrates once.
     */
    private final ValueAnimator.AnimatorUpdateListener mLockListener = animation -> {
        mCurrentLockAnim = (float) animation.getAnimatedValue();
        if (mCurrentLockAnim == 1 && mLockBgShow) {
            vibrate();
        }
        mIvCam.setScaleX(1 - mCurrentLockAnim);
        mIvCam.setScaleY(1 - mCurrentLockAnim);
    };

    public CameraButton(Context context) {
        this(context, null);
    }

    public CameraButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Runnable clickStartTask;

    /**
     * Posts a task that fires after LONG_CLICK_MILLS. If the state is still PREPARING and a
     * listener is set, it switches to VIDEO, grows the ring and reports VIDEO. ACTION_MOVE and
     * ACTION_UP remove the task, so it fires only when no move or release arrives first.
     */
    private void clickStart(MotionEvent event) {
        clickStartTask = () -> {
            if (mCurrentState == PREPARING && mListener != null) {
                if (mCurrentState == VIDEO) {
                    return;
                }
                mCurrentState = VIDEO;
                mPreState = mCurrentState;
                scaleProgress(true);
                refreshViews(event);
                mListener.pressed(mCurrentState);
            }
        };
        getHandler().postDelayed(clickStartTask, LONG_CLICK_MILLS);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_camera_button, this);
        mIvCam = findViewById(R.id.iv_camera);
        mCpb = findViewById(R.id.cpb);
        mShadowView = findViewById(R.id.shadow);
    }

    /**
     * Shows the shadow view only in LOCKED; every other state hides it.
     */
    private void refreshViews(MotionEvent event) {
        if (mCurrentState == VIDEO) {
            touchCam(event);
            mShadowView.setVisibility(View.INVISIBLE);
        } else if (mCurrentState == LOCKED) {
            mShadowView.setVisibility(View.VISIBLE);
        } else if (mCurrentState == FINISH) {
            mShadowView.setVisibility(View.INVISIBLE);
        } else {
            mShadowView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates the ring from its current scale toward 1.2 when true or toward 1 when false, and
     * returns early when it is already at the target.
     */
    private void scaleProgress(boolean b) {
        if (b) {
            if (mCurrentProgressScale == 1.2f) {
                return;
            }
            startProgressAnim(mCurrentProgressScale, 1.2f);
        } else {
            if (mCurrentProgressScale == 1) {
                return;
            }
            startProgressAnim(mCurrentProgressScale, 1);
        }
    }

    /**
     * Animates the lock value toward 1 or 0 from wherever it is now, so a reversal mid-animation
     * continues from the current point. The full 10 ms span is shortened in proportion: at 0.25,
     * showing takes 7 ms and hiding 2 ms, after the long cast truncates.
     */
    private void startLockBg(boolean b) {
        if (mLockBgShow == b) {
            return;
        }
        mLockBgShow = b;

        //如果动画正在进行，则先停止
        if (mLockVa != null && mLockVa.isRunning()) {
            mLockVa.cancel();
        }

        // The animator and its listener are created once and reused by later calls.
        if (mLockVa == null) {
            mLockVa = new ValueAnimator();
            mLockVa.addUpdateListener(mLockListener);
        }

        if (b) {
            mLockVa.setFloatValues(mCurrentLockAnim, 1);
            mLockVa.setDuration((long) (10 - (mCurrentLockAnim * 10)));
        } else {
            mLockVa.setFloatValues(mCurrentLockAnim, 0);
            mLockVa.setDuration((long) (mCurrentLockAnim * 10));
        }
        mLockVa.start();
    }

    /**
     * Cancels any running scale animation and restarts it from old to now. The update listener
     * stores each value in mCurrentProgressScale, so later calls resume from there. Duration is
     * 2000 ms per unit of scale change, so going from 1 to 1.2 takes about 400 ms.
     */
    private void startProgressAnim(float old, float now) {
        if (mProgressVa != null && mProgressVa.isRunning()) {
            mProgressVa.cancel();
        }

        if (mProgressVa == null) {
            mProgressVa = new ValueAnimator();
            mProgressVa.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mCurrentProgressScale = value;
                mCpb.setScale(value, value);
            });
        }
        mProgressVa.setFloatValues(old, now);
        mProgressVa.setDuration((long) (Math.abs(old - now) * 2000));
        mProgressVa.start();
    }

    /**
     * Hit test of the touch point against the ring view's left, top, right and bottom edges,
     * inclusive.
     */
    private boolean touchCam(MotionEvent event) {
        if (event.getX() >= mCpb.getLeft() && event.getX() <= mCpb.getRight() &&
                event.getY() >= mCpb.getTop() && event.getY() <= mCpb.getBottom()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Vibrates for 20 ms; any exception, such as one from an absent service or a missing
     * permission, is printed and ignored.
     */
    private void vibrate() {
        try {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and drops the progress animator only if it is running, so a new one is built if the
     * view is used again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mProgressVa != null && mProgressVa.isRunning()) {
            mProgressVa.cancel();
            mProgressVa = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns false, so the event is not consumed, for multi-touch or once FINISH is reached;
     * later events then go elsewhere until reset clears the state.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 || mCurrentState == FINISH) {
            return false;
        }
        // When unusable, every single-touch event is consumed and only a release inside the ring
        // reports HOME; no state changes.
        if (!mUsable) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mListener != null && touchCam(event)) {
                    mListener.pressed(HOME);
                }
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the ring leaves the state untouched but still reaches
                // refreshViews below.
                if (touchCam(event)) {
                    clickStart(event);
                    mPressedTime = System.currentTimeMillis();
                    if (mCurrentState == LOCKED) {  //锁定状态下按一下结束
                        mCurrentState = FINISH;
                    } else {
                        mCurrentState = PREPARING;
                    }

                    if (mListener != null) {
                        mListener.pressed(mCurrentState);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move cancels the delayed VIDEO task, so from here on VIDEO comes only from
                // the elapsed time checked on moves.
                removeCallbacks(clickStartTask);
                if (!mPrepared) {
                    return true;
                }
                if (touchCam(event)) {
                    // Example: for a press at time t, a move at t+11 ms turns PREPARING into
                    // VIDEO. Once the elapsed time passes mTotalMills (say 15000), a move turns
                    // VIDEO into FINISH. Moves outside the ring change nothing.
                    if (mCurrentState == PREPARING &&
                            System.currentTimeMillis() - mPressedTime > LONG_CLICK_MILLS) {
                        mCurrentState = VIDEO;
                    } else if (mCurrentState == VIDEO &&
                            System.currentTimeMillis() - mPressedTime > mTotalMills) {
                        mCurrentState = FINISH;
                    }
                    // Reports only when the state differs from the one left by the previous
                    // handled event.
                    if (mListener != null && mPreState != mCurrentState) {
                        mListener.pressed(mCurrentState);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(clickStartTask);

                // The ring shrinks back to scale 1 on every release, even when not prepared.
                startProgressAnim(mCurrentProgressScale, 1);
                if (!mPrepared) {
                    return true;
                }
                // Resolves a release still in PREPARING. Under 10 ms since the press is a PICTURE,
                // and a longer hold released inside the ring is FINISH. A release outside clears
                // the state to -1 and sets mPrepared false, so later moves and releases are
                // ignored until setPrepared(true).
                if (mCurrentState == PREPARING) {
                    if (System.currentTimeMillis() - mPressedTime < LONG_CLICK_MILLS) {
                        mCurrentState = PICTURE;
                    } else if (touchCam(event)) {
                        mCurrentState = FINISH;
                    } else {
                        mPrepared = false;
                        mCurrentState = -1;
                    }
                } else if (mCurrentState == VIDEO) {
                    mCurrentState = FINISH;
                }
                if (mListener != null) {
                    mListener.pressed(mCurrentState);
                }
                break;
            default:
                if (!mPrepared) {
                    return true;
                }
                break;
        }

        // Scale changes are judged against the previous event's state: PREPARING to VIDEO grows
        // the ring, and VIDEO to LOCKED shrinks it.
        if (mCurrentState == VIDEO && mPreState == PREPARING) {
            scaleProgress(true);
        } else if (mCurrentState == LOCKED && mPreState == VIDEO) {
            scaleProgress(false);
        }
        mPreState = mCurrentState;
        refreshViews(event);
        return true;
    }

    /**
     * Cancels a pending delayed task and returns the ring, scale, states and shadow to their start
     * values. mPrepared becomes false, so setPrepared(true) is needed before moves and releases
     * are handled again.
     */
    public void reset() {
        if (getHandler() != null) {
            removeCallbacks(clickStartTask);
        }
        mCpb.setProgress(0);
        mCurrentState = -1;
        mCurrentProgressScale = 1f;
        mPreState = -1;
        mPrepared = false;
        mCpb.setScale(1, 1);
        mShadowView.setVisibility(View.INVISIBLE);
    }

    public void setColors(int start, int end) {
        mCpb.setColors(start, end);
    }

    public void setCpbScale(float x, float y) {
        mCpb.setScale(x, y);
    }

    public void setPrepared(boolean prepared) {
        mPrepared = prepared;
    }

    public void setPressListener(PressListener l) {
        mListener = l;
    }

    /**
     * Updates the ring. With a listener set and a positive total, reaching the total forces FINISH
     * and reports it, after which onTouchEvent stops consuming touches.
     */
    public void setProgress(float progress) {
        mCpb.setProgress(progress);
        if (mListener != null) {
            if (mTotalMills > 0 && progress >= mTotalMills) {
                mCurrentState = FINISH;
                mListener.pressed(FINISH);
            }
        }
    }

    /**
     * The same value serves as the ring's total and as the time limit checked on moves.
     */
    public void setTotalProgress(float p) {
        mTotalMills = p;
        mCpb.setTotalProgress(p);
    }

    public void setUsable(boolean usable) {
        mUsable = usable;
    }

    public interface PressListener {
        void pressed(int state);
    }
}
