/*
 * Turns an image view into a press-and-hold voice record button that draws its own overlays inside
 * a RelativeLayout handed to initRootView: a hint bubble with an arrow, a status strip, a progress
 * indicator with a small delete icon, and a red delete indicator. initRootView must run before any
 * touch. It builds the overlays at once and places the hint and arrow 300 ms later. A press posts
 * StartRecordRunnable. If the finger is still down 600 ms later, it starts an Rx countdown of
 * maxRecordTime seconds and calls startRecord on the listener. Moving the finger above
 * enableTouchY swaps the progress views for the red delete view. Release, countdown end or a busy
 * call then ends the recording with cancelRecord, tooShort or finishRecord, and each down and move
 * repositions the overlays from the view's screen location and the finger offset.
 */
package vchat.faceme.message.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import rx.Subscriber;

import vchat.common.call.CallManager;
import vchat.faceme.message.R;

/**
 * 录音按键
 */
public class VoiceView extends AppCompatImageView {

    /**
     * These are the values of status. Only NORMAL, PRESSED, RECORDING, CANCELED and FINISHED are
     * assigned here.
     */
    private static final int NORMAL = -1;
    private static final int PRESSED = 0;
    private static final int RECORDING = 1;
    private static final int CANCELED = 2;
    private static final int FINISHED = 3;
    private static final int FORBITTEN = 4;

    /**
     * Starts at -1, the value of NORMAL, so a fresh view reports isNormalStatus() as true.
     */
    private int status = -1;
    private TextView statusView;

    private int navbarHeight;
    private int screenHeight;
    /**
     * Height handed to initRootView; it is the first bottom margin of the status strip and an
     * offset in every bottom margin that refreshView computes.
     */
    private int layoutHeight;

    /**
     * Hold threshold in milliseconds. Releases sooner than this only show the hint, and the
     * too-short check subtracts it from the elapsed time to get the recorded length.
     */
    private final static long MIN_TIME = 600;
    private long downTime;
    private int timeCount;

    private Runnable hideTipsRunnable;
    private Runnable startRecordRunnable;
    private RecordListener recordListener;
    private RecordProgressView recordProgressView;
    private RecordDeleteProgressView redDeleteView;
    private TextView tips;
    private TextView arrowIcon;
    private RelativeLayout rootView;
    private Context mContext;

    private int arrowWidth;
    /**
     * Threshold in this view's own touch coordinates, 50 dp above its top. At density 3 it is -150
     * px, so a move to y = -160 counts as outside, meaning the recording is to be cancelled.
     */
    private final int enableTouchY = -SizeUtils.dp2px(50);
    private final int bigIconWidth = SizeUtils.dp2px(80);
    private final int bigIconMarginRight = SizeUtils.dp2px(230);
    private final int smallIconMarginRight = SizeUtils.dp2px(249);
    private final int smallIconWidth = SizeUtils.dp2px(44);
    private final int progressMarginBottom = SizeUtils.dp2px(100);
    private final int deleteMarginBottom = SizeUtils.dp2px(230);
    /**
     * 230 dp - 80 dp = 150 dp, so the red delete view rests 80 dp lower than the small delete
     * icon.
     */
    private final int redDeleteMarginBottom = deleteMarginBottom - SizeUtils.dp2px(80);
    /**
     * Screen position of this view, filled by getLocationOnScreen and then shifted up by 52 dp in
     * calculatePosition or by 60 dp in refreshView.
     */
    int[] location = new int[2];
    /**
     * Window position of rootView. It is filled only in calculatePosition, and refreshView reuses
     * it to derive screenHeight, the root's bottom edge.
     */
    int[] rootLocation = new int[2];
    private ImageView deleteView;
    private float currentX, currentY;
    private View barView;
    /**
     * Maximum recording length in seconds. It is cast to int when the countdown starts, so 20.5
     * gives a 20-second countdown.
     */
    private float maxRecordTime = 20;
    private final int maxRecordTipsTime = 10;
    /**
     * Minimum recording length in seconds, compared at release against the time since recording
     * began.
     */
    private float minRecordTime = 3;
    private Subscriber countDownSubscriber;
    /**
     * Holds the progress view's bottom margin while the red delete view is shown, and
     * Integer.MAX_VALUE otherwise.
     */
    int redMaxBottom = Integer.MAX_VALUE;
    /**
     * True while a recording finger is above enableTouchY; ACTION_UP reads it to decide between
     * cancel and send.
     */
    private boolean isOutside = false;
    /**
     * Main-looper handler for the delayed start and hint-hiding runnables; onDetachedFromWindow
     * clears everything posted to it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public VoiceView(Context context) {
        super(context);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the hidden 44 dp delete icon to the root, pinned to the bottom and to the trailing
     * side, with its left or right margin chosen by layout direction so RTL mirrors LTR.
     */
    private void addDeleteView() {
        deleteView = new ImageView(mContext);
        deleteView.setVisibility(View.GONE);
        deleteView.setScaleType(ImageView.ScaleType.CENTER);
        deleteView.setImageResource(R.mipmap.message_ic_chat_delete);
        deleteView.setBackgroundResource(R.drawable.message_shape_icon_chat_delete);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(44), smallIconWidth);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (DensityUtil.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = smallIconMarginRight;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = smallIconMarginRight;
        }
        layoutParams.bottomMargin = deleteMarginBottom;
        rootView.addView(deleteView, layoutParams);
    }

    /**
     * Adds the hidden 80 dp progress indicator 100 dp above the root's bottom and 230 dp from the
     * trailing edge. refreshView later moves it with the finger.
     */
    private void addRecordProgressView() {
        recordProgressView = new RecordProgressView(mContext);
        recordProgressView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bigIconWidth, bigIconWidth);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (DensityUtil.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = bigIconMarginRight;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = bigIconMarginRight;
        }
        layoutParams.bottomMargin = progressMarginBottom;
        rootView.addView(recordProgressView, layoutParams);
    }

    /**
     * Adds the hidden red delete indicator at the same size and horizontal place as the progress
     * view.
     */
    private void addRedDeleteView() {
        redDeleteView = new RecordDeleteProgressView(mContext);
        redDeleteView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams redLayoutParams = new RelativeLayout.LayoutParams(bigIconWidth, bigIconWidth);
        redLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (DensityUtil.isRtl()) {
            redLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            redLayoutParams.leftMargin = bigIconMarginRight;
        } else {
            redLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            redLayoutParams.rightMargin = bigIconMarginRight;
        }
        // Runs from initRootView before the delayed calculatePosition, so location and
        // screenHeight are still 0 on a first call and the margin is redDeleteMarginBottom -
        // layoutHeight. With 450 px and 300 px that gives 150 px, until refreshView replaces it.
        redLayoutParams.bottomMargin = screenHeight - location[1] + redDeleteMarginBottom - layoutHeight;
        rootView.addView(redDeleteView, redLayoutParams);
    }

    /**
     * Adds a hidden full-width 28 dp status strip at the bottom of the root, raised by
     * layoutHeight.
     */
    private void addStatusView() {
        statusView = new TextView(mContext);
        statusView.setHeight(SizeUtils.dp2px(28));
        statusView.setBackgroundColor(Color.parseColor("#1B546dff"));
        statusView.setTextColor(Color.parseColor("#333333"));
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(28));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = layoutHeight;
        rootView.addView(statusView, layoutParams);
    }

    /**
     * Places the hint bubble and its arrow once this view and the root have been laid out. tips
     * and arrowIcon join the root only here, which is what lets refreshView detect that they have
     * not been placed yet.
     */
    private void calculatePosition() {
        getLocationOnScreen(location);
        location[1] -= SizeUtils.dp2px(52);
        rootView.getLocationInWindow(rootLocation);
        int rootBottom = rootLocation[1] + rootView.getHeight();
        screenHeight = rootBottom;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the device screen height rather than the root's bottom edge. With screen 2000,
        // shifted y 1700 and density 3: 2000 - 1700 - 156 + 24 = 168 px.
        lp.bottomMargin = ScreenUtils.getScreenHeight() - location[1] - SizeUtils.dp2px(52) + SizeUtils.dp2px(8);
        if (DensityUtil.isRtl()) {
            lp.rightMargin = SizeUtils.dp2px(28);
        } else {
            lp.leftMargin = SizeUtils.dp2px(28);
        }
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (DensityUtil.isRtl()) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        rootView.addView(tips, lp);
        tips.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(15), SizeUtils.dp2px(8));
        lpArrow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Same base without the 52 dp and 8 dp terms; with the numbers above it gives 300 px.
        lpArrow.bottomMargin = ScreenUtils.getScreenHeight() - location[1];
        rootView.addView(arrowIcon, lpArrow);
        arrowIcon.setVisibility(View.INVISIBLE);
        // The arrow's width is known only after measuring, so the horizontal margin is set in this
        // callback. It centres the arrow on this view: x 900, width 150 and arrow 45 give 900 + 75
        // - 22 = 953. In RTL the same centre is measured from the right screen edge.
        SizeUtils.forceGetViewSize(arrowIcon, view -> {
            arrowWidth = view.getWidth();
            if (DensityUtil.isRtl()) {
                lpArrow.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                int rightMargin = ScreenUtils.getScreenWidth() - location[0] - getWidth()
                        + getWidth() / 2 - arrowWidth / 2;
                lpArrow.rightMargin = rightMargin;
            } else {
                lpArrow.leftMargin = location[0] + getWidth() / 2 - arrowWidth / 2;
            }
            arrowIcon.setLayoutParams(lpArrow);
        });
    }

    /**
     * The arrow is a TextView whose background is the triangle image, so its measured size comes
     * from that drawable.
     */
    private void initArrowIconView() {
        arrowIcon = new TextView(mContext);
        arrowIcon.setBackgroundResource(R.mipmap.message_icon_daosanjiao);
    }

    /**
     * Builds the single-line hint text "hold", then an image, then "send voice". The ImageSpan
     * replaces the first occurrence of the common_text_icon string inside the combined text.
     */
    private void initTipsView() {
        tips = new TextView(mContext);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.message_icon_hold_voice);
        ImageSpan ih = new ImageSpan(mContext, bitmapIcon);
        String string = mContext.getString(R.string.common_text_icon);
        String tipString = mContext.getString(R.string.common_text_hold) + " " + string;
        SpannableString spannableString = new SpannableString(tipString);
        spannableString.setSpan(ih, tipString.indexOf(string), tipString.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setText(spannableString);
        tips.append(" " + mContext.getString(R.string.message_send_voice));
        tips.setTextColor(Color.WHITE);
        int px1 = SizeUtils.dp2px(12);
        int px2 = SizeUtils.dp2px(5);
        tips.setPadding(px1, px2, px1, px2);
        tips.setGravity(Gravity.CENTER_VERTICAL);
        tips.setSingleLine(true);
        tips.setMaxLines(1);
        tips.setBackgroundResource(R.drawable.message_shape_record_tips);
    }

    /**
     * Recomputes every overlay margin on each down and move from this view's current screen
     * position and the finger offset currentX and currentY. The up-shift here is 60 dp, not the 52
     * dp used in calculatePosition.
     */
    private void refreshView() {
        getLocationOnScreen(location);
        location[1] -= SizeUtils.dp2px(60);
        int rootBottom = rootLocation[1] + rootView.getHeight();
        screenHeight = rootBottom;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        // tips has no layout params until calculatePosition adds it to the root, so touches in the
        // first 300 ms after initRootView leave the overlays where they are.
        if (layoutParams == null) {
            return;
        }
        layoutParams.bottomMargin = screenHeight - location[1] - SizeUtils.dp2px(60) + SizeUtils.dp2px(8);
        tips.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsArrow = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
        layoutParamsArrow.bottomMargin = screenHeight - location[1] - SizeUtils.dp2px(60);
        arrowIcon.setLayoutParams(layoutParamsArrow);

        RelativeLayout.LayoutParams layoutStatus = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        // Lifts the status strip by the bar view's height beyond 116 dp, so a taller bar pushes it
        // higher.
        layoutStatus.bottomMargin = screenHeight - location[1] +
                SizeUtils.dp2px(16) + (barView.getHeight() - SizeUtils.dp2px(116));
        statusView.setLayoutParams(layoutStatus);

        RelativeLayout.LayoutParams layoutDelete = (RelativeLayout.LayoutParams) deleteView.getLayoutParams();
        if (DensityUtil.isRtl()) {
            // Horizontal margin is base - min(x, base), capped at screen width minus icon width.
            // With base 747 px, x 200 gives 547; any x at or beyond 747 gives 0; x -100 gives 847
            // unless the cap is smaller. The icon follows the finger sideways.
            layoutDelete.leftMargin = Math.min(smallIconMarginRight - Math.min((int) currentX, smallIconMarginRight),
                    ScreenUtils.getScreenWidth() - smallIconWidth);
        } else {
            layoutDelete.rightMargin = Math.min(smallIconMarginRight - Math.min((int) currentX, smallIconMarginRight),
                    ScreenUtils.getScreenWidth() - smallIconWidth);
        }
        layoutDelete.bottomMargin = screenHeight - location[1] + SizeUtils.dp2px(16 + 2)
                + (deleteMarginBottom - layoutHeight);
        deleteView.setLayoutParams(layoutDelete);


        RelativeLayout.LayoutParams layoutRecord = (RelativeLayout.LayoutParams) recordProgressView.getLayoutParams();
        if (DensityUtil.isRtl()) {
            layoutRecord.leftMargin = Math.min(bigIconMarginRight - Math.min((int) currentX, bigIconMarginRight),
                    ScreenUtils.getScreenWidth() - bigIconWidth);
        } else {
            layoutRecord.rightMargin = Math.min(bigIconMarginRight - Math.min((int) currentX, bigIconMarginRight),
                    ScreenUtils.getScreenWidth() - bigIconWidth);
        }
        // Subtracts min(currentY, 40 dp): dragging below the view lowers the indicator by at most
        // 40 dp, while dragging above it (negative y) raises it without limit.
        layoutRecord.bottomMargin = screenHeight - location[1] + SizeUtils.dp2px(16 + 2) - layoutHeight
                + progressMarginBottom - Math.min((int) currentY, SizeUtils.dp2px(40));
        recordProgressView.setLayoutParams(layoutRecord);

        RelativeLayout.LayoutParams layoutRedDelete = (RelativeLayout.LayoutParams) redDeleteView.getLayoutParams();
        if (DensityUtil.isRtl()) {
            layoutRedDelete.leftMargin = Math.min(bigIconMarginRight - Math.min((int) currentX, bigIconMarginRight),
                    ScreenUtils.getScreenWidth() - bigIconWidth);
        } else {
            layoutRedDelete.rightMargin = Math.min(bigIconMarginRight - Math.min((int) currentX, bigIconMarginRight),
                    ScreenUtils.getScreenWidth() - bigIconWidth);
        }
        // The second argument is the rest position, so the red view never rises above it. With the
        // finger above the view (y negative) it stays at rest, and with y 60 it drops by 60 px.
        layoutRedDelete.bottomMargin = Math.min(screenHeight - location[1] + SizeUtils.dp2px(16 + 2) - layoutHeight
                + redDeleteMarginBottom - (int) currentY, screenHeight - location[1] + SizeUtils.dp2px(16 + 2) - layoutHeight
                + redDeleteMarginBottom);
        redDeleteView.setLayoutParams(layoutRedDelete);
    }

    /**
     * The progress indicator and the small delete icon always appear and disappear together.
     */
    private void showRecordProgressView(boolean show) {
        recordProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        deleteView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRedDeleteView(boolean show) {
        redDeleteView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Records where the progress view sits at the moment the red view replaces it.
            redMaxBottom = ((RelativeLayout.LayoutParams) recordProgressView.getLayoutParams()).bottomMargin;
        } else {
            redMaxBottom = Integer.MAX_VALUE;
        }
    }

    private void showStatusView(boolean show) {
        statusView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any pending hide so only the latest hint stays up, for 2 s. The context passed to
     * initRootView must be an Activity, otherwise the cast throws when the runnable fires.
     */
    private void startTimer() {
        if (hideTipsRunnable != null) {
            mainHandler.removeCallbacks(hideTipsRunnable);
        }
        hideTipsRunnable = () -> ((Activity) mContext).runOnUiThread(() -> showTips(false));
        mainHandler.postDelayed(hideTipsRunnable, 2000);
    }

    /**
     * Shows exactly one of the two sets: the red delete view when outside, or the progress
     * indicator and delete icon when inside.
     */
    private void switchView() {
        showRedDeleteView(isOutside);
        showRecordProgressView(!isOutside);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown and drops pending start or hint-hiding runnables, so no listener
        // callback arrives after detachment.
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down refuses the whole gesture during a busy call, so later
                // move and up events do not reach this view.
                if (CallManager.getInstance().isBusy()) {
                    return false;
                }

                // initRootView supplies the context and root that every overlay needs, so touching
                // before it is called is an error.
                if (mContext == null || rootView == null) {
                    throw new RuntimeException("请先调用initRootView方法");
                }
                currentX = event.getX();
                currentY = event.getY();
                refreshView();
                status = PRESSED;
                downTime = System.currentTimeMillis();
                // Recording does not start on touch. StartRecordRunnable runs after MIN_TIME (600 ms) and
                // starts only if status is still PRESSED, so a release before then leaves nothing
                // to cancel on the listener.
                mainHandler.postDelayed(startRecordRunnable = new StartRecordRunnable(), MIN_TIME);
                break;
            case MotionEvent.ACTION_MOVE:
                // The text and the visible set change only when the finger crosses enableTouchY,
                // not on every move, and only once recording has begun.
                if (status == RECORDING) {
                    if (isOutside != event.getY() < enableTouchY) {
                        isOutside = event.getY() < enableTouchY;
                        statusView.setText(mContext.getString(isOutside ? R.string.text_outside : R.string.text_pressed));
                        switchView();
                    }
                }
                currentX = event.getX();
                currentY = event.getY();
                refreshView();
                break;
            case MotionEvent.ACTION_UP:
                // A release under 600 ms cancels the pending start, so no listener callback fires,
                // and shows the hint for 2 s instead.
                if (System.currentTimeMillis() - downTime < MIN_TIME) {
                    if (startRecordRunnable != null) {
                        mainHandler.removeCallbacks(startRecordRunnable);
                    }
                    showTips(true);
                    startTimer();
                } else {
                    stopRecord();
                    // Listener calls happen only while RECORDING. After the countdown has set
                    // FINISHED or a busy call has set CANCELED, the listener has already been told
                    // and stays quiet here.
                    if (recordListener != null && status == RECORDING) {
                        if (isOutside) {
                            recordListener.cancelRecord();
                        } else {
                            // The recorded length is elapsed time minus the 600 ms delay. A
                            // release at 2600 ms after down gives 2000 ms, under the 3000 ms
                            // default, so tooShort is called.
                            if (System.currentTimeMillis() - downTime - MIN_TIME < minRecordTime * 1000) {
                                recordListener.tooShort();
                            } else {
                                recordListener.finishRecord();
                            }
                        }
                    }
                }
                // Every release returns to NORMAL, which also ends FINISHED and CANCELED states.
                status = NORMAL;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A system cancel stops everything and reports cancelRecord if recording had
                // begun, whatever the finger position.
                if (startRecordRunnable != null) {
                    mainHandler.removeCallbacks(startRecordRunnable);
                }
                stopRecord();
                if (recordListener != null && status == RECORDING) {
                    recordListener.cancelRecord();
                }
                status = NORMAL;
                break;
        }

        // Consumes every event so the view keeps receiving the rest of each gesture it accepted.
        return true;
    }

    /**
     * Read when a recording starts, so a change applies to the next recording, not to one already
     * running.
     */
    public void setMaxRecordTime(float maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    /**
     * Read at release, so a change affects the too-short check of the current recording too.
     */
    public void setMinRecordTime(float minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Uses GONE, while calculatePosition leaves both INVISIBLE at first; either way they take no
     * visible space.
     */
    public void showTips(boolean show) {
        arrowIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        tips.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides all recording overlays and stops the countdown, but neither changes status nor
     * notifies the listener; callers do both.
     */
    public void stopRecord() {
        showStatusView(false);
        showRecordProgressView(false);
        showRedDeleteView(false);
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }
    }

    /**
     * Stores the root, context, layout height and bar view that refreshView needs, then builds the
     * overlays. Call it once before the first touch.
     */
    public void initRootView(Context context, RelativeLayout rootView, int layoutHeight, View barView) {
        this.barView = barView;
        this.layoutHeight = layoutHeight;
        this.rootView = rootView;
        this.mContext = context;
        initTipsView();
        initArrowIconView();
        // The 300 ms delay lets this view and the root get a screen position and a height before
        // the hint and the arrow are placed. tips and arrowIcon must already exist at that point.
        postDelayed(() -> calculatePosition(), 300);
        addStatusView();
        addRecordProgressView();
        addDeleteView();
        addRedDeleteView();
    }

    /**
     * 是否是普通态
     */
    public boolean isNormalStatus() {
        // False while pressed or recording, and also after auto-finish or a busy cancel until the
        // finger lifts.
        return status == NORMAL;
    }

    /**
     * startRecord marks the start of a recording. This class then ends it with cancelRecord,
     * tooShort or finishRecord, from the touch handler or from the countdown.
     */
    public interface RecordListener {
        void cancelRecord();

        void finishRecord();

        void onInRoomHint();

        void startRecord();

        void tooShort();
    }

    /**
     * Posted on press. Its PRESSED check means it starts nothing after an up or cancel has already
     * reset status.
     */
    private class StartRecordRunnable implements Runnable {

        @Override
        public void run() {
            if (status == PRESSED) {
                // Counts down from maxRecordTime seconds. Completion auto-finishes while the
                // finger is still down, and setting FINISHED stops the later release from
                // reporting again.
                countDownSubscriber = RxTools.countDown((int) maxRecordTime,
                        new MyRxCountDown() {

                            @Override
                            public void onComplete() {
                                stopRecord();
                                clearFocus();
                                status = FINISHED;
                                if (recordListener != null) {
                                    recordListener.finishRecord();
                                }
                            }

                            @Override
                            public void onRemaining(int remaining) {
                                // With maxRecordTime 20 and the 10-second tips limit, the
                                // auto-send countdown text replaces the status text from 10
                                // seconds remaining onward.
                                if (remaining <= maxRecordTipsTime) {
                                    statusView.setText(String.format(mContext.getString(R.string.auto_send), remaining));
                                }
                                // Checked on each tick, so an incoming call cancels a recording
                                // within one tick.
                                if (CallManager.getInstance().isBusy()) {
                                    LogUtil.d("kevin_voicerecord", "is calling");
                                    stopRecord();
                                    status = CANCELED;
                                    if (recordListener != null) {
                                        recordListener.cancelRecord();
                                    }
                                }
                            }
                        });
                // The countdown is subscribed before status becomes RECORDING, and the overlays
                // and startRecord follow.
                statusView.setText(mContext.getString(R.string.text_pressed));
                status = RECORDING;
                showStatusView(true);
                showRecordProgressView(true);
                if (recordListener != null) {
                    recordListener.startRecord();
                }
            }
        }
    }

    /**
     * No-op implementation of every countdown callback, so the anonymous subclass above overrides
     * only onComplete and onRemaining.
     */
    private class MyRxCountDown implements RxTools.IRxCountDown {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onRemaining(int remaining) {
        }

        @Override
        public void onStart() {
        }
    }
}
