/*
 * Shows a centred, non-cancelable prompt for an incoming match request, with answer and refuse
 * buttons, a countdown ring and a notification sound. The companion's show fills an arguments
 * bundle, setArguments turns it into the bean and title, and show starts the sound before the view
 * exists. onViewCreated wires answer to acceptMatch and both refuse and countdown expiry to
 * rejectMatch, then registers for EventBus events. showAcceptedUser places a video or voice call
 * through the CallPresenter, and the dialog is dismissed by dismissDialog, a cancel or
 * other-accepted ParallelMatchEvent, or an OpenCallActivityEvent. onDestroyView stops the
 * countdown, releases the sound, resets the calling-out and parallel-matching flags and
 * unregisters.
 */
package vchat.common.widget.dialog

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import java.io.IOException
import java.text.DecimalFormat
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.event.ParallelMatchEvent
import vchat.common.greendao.im.ImAccostNotifyBean
import vchat.common.greendao.user.UserBase
import vchat.common.helper.ParallelMatchHelper
import vchat.common.manager.ConfigManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.presenter.AccostNotifyDialogContract
import vchat.common.presenter.AccostNotifyDialogPresenter
import vchat.common.util.DisplayUtil
import vchat.common.widget.customview.CountdownRingView

class AccostNotifyDialog : CenterFragmentDialog<AccostNotifyDialogContract.Presenter?>(), AccostNotifyDialogContract.View {
    private var mTitleStr: String? = null
    /**
     * Read from the "extra_key_data" parcelable in setArguments and supplies the user id, avatar,
     * match type and match key used by the handlers below.
     */
    private var mAccostNotifyBean: ImAccostNotifyBean? = null
    /**
     * Non-null only between playRing and stopRing, which lets playRing skip building a second pool
     * while one is live.
     */
    private var mSoundPool: SoundPool? = null
    // Set once the view is destroyed so a ring that finishes loading late is not played
    private var mViewDetached = false
    override fun createPresenter(): AccostNotifyDialogContract.Presenter {
        return AccostNotifyDialogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d(TAG, "onCreate()")
        val myDecimalFormat = DecimalFormat(".00")
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // Registered here so showAcceptedUser can fetch it with
        // getExtendPresenter(CallPresenter::class.java).
        registerExtendPresenter(CallPresenter())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.d(TAG, "onCreateView()")

        return inflater.inflate(R.layout.accost_notify_dialog, container, false)
    }

    override fun onDestroyView() {
        LogUtil.d(TAG, "onDestroyView()")
        // Reset here so both flags are cleared whichever path closed the dialog: accept, refuse,
        // timeout or an event.
        CallManager.getInstance().setCallingOut(false)
        // Set before the pool is released, so a load finishing in between sees the flag and does
        // not start playback.
        mViewDetached = true
        // Still reachable through view because super.onDestroyView runs only afterwards.
        val countdownView: CountdownRingView? = view?.findViewById<CountdownRingView?>(R.id.accost_notify_countdown_view)
        countdownView?.stop()
        stopRing()
        ParallelMatchHelper.getInstance().setParallelMatching(false)
        super.onDestroyView()
        Analytics.getInstance().trackReceive("693")
        // Pairs with the register call at the end of onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d(TAG, "onViewCreated()")
        if (mAccostNotifyBean != null) {
            val map = HashMap<String, String>()
            map["user_id"] = mAccostNotifyBean!!.mUserID.toString()
            // match_type 1 is reported as "video" and any other value as "voice", the same split
            // showAcceptedUser uses to pick the call kind.
            map["type"] = if (mAccostNotifyBean!!.match_type == 1) "video" else "voice"
            Analytics.getInstance().trackShow("videomatch_fmaleorder_show", map)
        }
        val mDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_common_coin, null)
        var size = DisplayUtil.dip2px(KlCore.getContext(), 16f)
        mDrawable?.setBounds(0, 0, size, size)

        // An empty or missing title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitleStr)) {
            val titleView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.accost_notify_title_view)
            titleView.text = mTitleStr
        }
        val userIconView: FaceImageView = view.findViewById<FaceImageView>(R.id.accost_notify_user_icon_view)
        userIconView.setImageUrl(mAccostNotifyBean?.mUserAvatar)
        val answerBtnView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.accost_notify_answer_btn_view)
        answerBtnView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val answerBtnView: AppCompatTextView = this@AccostNotifyDialog.view!!.findViewById<AppCompatTextView>(R.id.accost_notify_answer_btn_view)
                // Disabled so repeated taps do not send more than one acceptMatch; dismissDialog
                // turns it back on before closing.
                answerBtnView.setEnabled(false)
                if (mAccostNotifyBean != null) {
                    val map = HashMap<String, String>()
                    map["user_id"] = mAccostNotifyBean!!.mUserID.toString()
                    // click_type "1" marks answer here, while the refuse handler sends "0" under
                    // the same event name.
                    map["click_type"] = "1"
                    map["type"] = if (mAccostNotifyBean!!.match_type == 1) "video" else "voice"
                    Analytics.getInstance().trackClick("videomatch_fmaleorder_click", map)
                }
                mPresenter!!.acceptMatch(mAccostNotifyBean!!.matchKey, mAccostNotifyBean!!.mUserID)
            }
        })
        val refuseBtnView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.accost_notify_refuse_btn_view)
        refuseBtnView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mAccostNotifyBean != null) {
                    val map = HashMap<String, String>()
                    map["user_id"] = mAccostNotifyBean!!.mUserID.toString()
                    map["click_type"] = "0"
                    map["type"] = if (mAccostNotifyBean!!.match_type == 1) "video" else "voice"
                    Analytics.getInstance().trackClick("videomatch_fmaleorder_click", map)
                }
                mPresenter!!.rejectMatch(mAccostNotifyBean!!.matchKey)
            }
        })
        val mCountdownView: CountdownRingView = view.findViewById<CountdownRingView>(R.id.accost_notify_countdown_view)
        // Expiry is handled like refusing, with a rejectMatch on the same match key but no click
        // event tracked.
        mCountdownView.setMCountdownCallback(object : CountdownRingView.ICountdownCallback {
            override fun onCountdownOver() {
                LogUtil.d(TAG, "onCountdownOver()")
                mPresenter!!.rejectMatch(mAccostNotifyBean!!.matchKey)
            }
        })
        mCountdownView.start()
        // Registered last, after all listeners are set, so events only arrive once the view is
        // fully wired; onDestroyView unregisters.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parallelMatchEvent(event: ParallelMatchEvent) {
        // A user cancel and another party accepting both close the dialog; any other
        // ParallelMatchEvent is ignored. dismissAllowingStateLoss lets it close even after state
        // has been saved.
        if (event.isUserCanceled()) {
            LogUtil.i("dev_parallel_match", "user canceled")
            dismissAllowingStateLoss()
        } else if (event.isOtherAccepted()) {
            LogUtil.i("dev_parallel_match", "other accepted")
            dismissAllowingStateLoss()
        }
    }

    override fun showAcceptedUser(matchKey: String, user: UserBase) {
        if (mAccostNotifyBean != null) {
            LogUtil.i(TAG, "start call match_key:" + matchKey + " userId " + mAccostNotifyBean!!.mUserID)
            // The ring timeout is the configured seconds times 1000, so 30 seconds becomes 30000
            // milliseconds, passed as a Long.
            if (mAccostNotifyBean!!.match_type == 1) {
                getExtendPresenter(CallPresenter::class.java)
                        .callVideo(user, "11", (ConfigManager.getInstance().getRandomMatchRingSeconds() * 1000).toLong(), true)
            } else {
                getExtendPresenter(CallPresenter::class.java)
                        .callVoice(user, "11", (ConfigManager.getInstance().getRandomMatchRingSeconds() * 1000).toLong(), true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callActivityOpenEvent(event: OpenCallActivityEvent) {
        // Closes on any call screen opening, not just one started by this dialog.
        dismissAllowingStateLoss()
    }

    /**
     * Overridden so the bean and title are parsed as soon as the companion's show hands over the
     * bundle, before the dialog's show runs and before onViewCreated reads them.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        mAccostNotifyBean = args?.getParcelable("extra_key_data")
        mTitleStr = args?.getString("extra_key_title")
        LogUtil.d(TAG, "setArguments() mTitleStr== " + mTitleStr + "  mAccostNotifyBean= " + mAccostNotifyBean)
    }

    override fun dismissDialog() {
        // Requires the view to exist, since view!! throws once it is gone.
        val answerBtnView: AppCompatTextView = view!!.findViewById<AppCompatTextView>(R.id.accost_notify_answer_btn_view)
        answerBtnView.setEnabled(true)
        dismissAllowingStateLoss()
    }

    override fun getCancelOutside(): Boolean {
        // Returning false keeps taps outside from closing it; only the buttons, the countdown and
        // the events do.
        return false
    }

    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        // Cleared before playRing because an instance shown again after its view was destroyed
        // would otherwise keep the flag set and stay silent.
        mViewDetached = false
        // Runs right after super.show, before onCreateView, so the sound starts loading while the
        // layout is still being built.
        playRing()
    }

    private fun playRing() {
        LogUtil.d(TAG, "playRing()")
        // The pool is built once per show. stopRing nulls the field, so the next show builds a
        // fresh one.
        if (mSoundPool == null) {
            val mSoundPool: SoundPool
            // Lollipop and later build the pool with the legacy notification stream type; older
            // versions use the constructor. Both allow a single stream.
            mSoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder().setMaxStreams(1)
                        .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build())
                        .build()
            } else {
                SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0)
            }
            // An IOException from opening or loading is only logged and sid stays 0; the pool is
            // still stored below so stopRing can release it.
            var fd: AssetFileDescriptor? = null
            var sid = 0
            try {
                val application: Context? = KlCore.getContext()
                if (application != null) {
                    val assetManager: AssetManager? = application.getAssets()
                    if (assetManager != null) {
                        fd = assetManager.openFd("rings/accost_notify_ring.mp3")
                    }
                }
                sid = mSoundPool.load(fd, 1)
            } catch (e: IOException) {
                LogUtil.e(TAG, "playRing() Error: ", e)
            } finally {
                // Closed in finally whether or not loading threw.
                if (fd != null) {
                    fd.close()
                }
            }
            mSoundPool.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
                override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
                    LogUtil.d(TAG, "onLoadComplete() sid== " + sid + "  sampleId== " + sampleId + "  mViewDetached== " + mViewDetached)
                    // Plays only the sample loaded above and only while the view is alive: full
                    // volume on both channels, priority 1, no loop (0) and normal rate (1.0).
                    if (sid == sampleId && !mViewDetached) {
                        soundPool?.play(sid, 1.0f, 1.0f, 1, 0, 1.0f)
                    }
                }
            })
            // Stored only after load and listener are set up, so stopRing releases a fully
            // configured pool.
            this.mSoundPool = mSoundPool
        }
    }

    private fun stopRing() {
        LogUtil.d(TAG, "stopRing()")
        if (mSoundPool != null) {
            // Releasing also stops any ring still playing. The field is cleared so playRing can
            // build a new pool later.
            mSoundPool!!.release()
        }
        mSoundPool = null
    }

    companion object {
        private const val TAG = "AccostNotifyDialog"
        /**
         * The keys written here must match those read in setArguments; calling setArguments before
         * show fills the fields before playRing and onViewCreated read them.
         */
        fun show(fragmentManager: FragmentManager, accostNotifyBean: ImAccostNotifyBean, title: String? = null) {
            val dialog = AccostNotifyDialog()
            val bundle = Bundle()
            bundle.putParcelable("extra_key_data", accostNotifyBean)
            bundle.putString("extra_key_title", title)
            dialog.setArguments(bundle)
            dialog.show(fragmentManager)
        }
    }
}
