/*
 * Shows the message-alert settings screen. The vibrate and ring switches are stored through
 * MsgRemindManager. Three boxes mirror the overlay, background-start and notification permissions,
 * and a config-gated switch controls the notify section. The permission boxes are filled by
 * refreshCheckBoxes in onCreate and again in each onResume, so coming back from system settings
 * updates them and passes the three flags to the presenter. Touching a permission box never
 * toggles it; the touch either opens a confirm dialog or a system settings screen.
 */
package vchat.account.login.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.ui.FaceToolbar

import org.greenrobot.eventbus.EventBus

import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingNewsContract
import vchat.account.login.presenter.SettingNewsPresenter
import vchat.common.event.PersonalizeChangeEvent
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.MsgRemindManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.FMUtil
import vchat.common.util.PopWindowPermissionUtils
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ConfirmTitleDialog

@Route(path = "/account/setting/news")
class SettingNewsActivity : ForegroundActivity<SettingNewsContract.Presenter>(), SettingNewsContract.View {
    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar
    @BindView(R2.id.cb_vibrate)
    lateinit var mVibrate: CheckBox
    @BindView(R2.id.cb_ring)
    lateinit var mRing: CheckBox
    @BindView(R2.id.cb_float)
    lateinit var mCbFloat: CheckBox
    @BindView(R2.id.cb_background)
    lateinit var mCbBackground: CheckBox
    @BindView(R2.id.cb_notice)
    lateinit var mCbNotice: CheckBox
    @BindView(R2.id.notify_content)
    lateinit var mNotifyContent: TextView
    @BindView(R2.id.notify_close)
    lateinit var mNotifyClose: CheckBox
    @BindView(R2.id.notify_setting)
    lateinit var mNotifySetting: ConstraintLayout
    /**
     * Cached permission results. Only refreshCheckBoxes writes them, and the touch handlers read
     * them through the getters below, so they reflect the last refresh rather than the live state.
     */
    private var floatPermission = false
    private var backgroundPermission = false
    private var noticePermission = false

    /**
     * Queries the three permissions and copies each result into both its field and its box, so
     * each field and its box match after every call.
     */
    private fun refreshCheckBoxes(){
        floatPermission = PopWindowPermissionUtils.hasOverlayPermission(this)
        backgroundPermission = PopWindowPermissionUtils.hasBackgroundStartPermission(this)
        noticePermission = FMUtil.isNotificationEnabled(this)
        mCbFloat.isChecked = floatPermission
        mCbBackground.isChecked = backgroundPermission
        mCbNotice.isChecked = noticePermission
    }

    fun isFloatPermissionGranted(): Boolean {
        return floatPermission
    }

    fun isBackgroundPermissionGranted(): Boolean {
        return backgroundPermission
    }

    fun isNoticePermissionGranted(): Boolean {
        return noticePermission
    }

    /**
     * Explains a permission that is already on and, on confirm, sends the user where it can be
     * changed. Type 3 opens notification settings; any other type, such as the 1 and 2 passed by
     * the touch handlers, opens the app permission settings. Cancel only dismisses.
     */
    fun showPermissionDialog(type: Int) {
        val builder = ConfirmTitleDialog.Builder()
        builder.setTitleRes(R.string.setting_permission_title)
        builder.setContentRes(R.string.setting_permission_content)
        builder.setConfirmText("确定")
        builder.setListener(object : ConfirmTitleDialog.OnClickListener {
            override fun onConfirm(dialog: ConfirmTitleDialog, view: View, index: Int) {
                // dismissAllowingStateLoss avoids a state-loss exception if the activity has
                // already saved its state when the button is tapped.
                dialog.dismissAllowingStateLoss()
                if (type == 3) {
                    FMUtil.openNotificationSettings(this@SettingNewsActivity)
                } else {
                    PermissionHelper(this@SettingNewsActivity).openPermissionSettings(this@SettingNewsActivity)
                }
            }

            override fun onCancel(dialog: ConfirmTitleDialog, view: View, index: Int) {
                dialog.dismissAllowingStateLoss()
            }
        })
        builder.build().show(supportFragmentManager)
    }

    override fun createPresenter(): SettingNewsContract.Presenter? {
        return SettingNewsPresenter()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_news)
        toolbar.leftClick(View.OnClickListener { finish() })
        toolbar.setLeftTitle(getString(R.string.common_text_settings_news))
        // Each box shows the inverse of its stored off flag. The boxes are set before the
        // listeners are attached, so this initial state neither saves nor shows a toast.
        mVibrate.isChecked = !MsgRemindManager.getInstanceLazy().vibrateOff
        mRing.isChecked = !MsgRemindManager.getInstanceLazy().ringOff
        // Each change stores the inverse flag, e.g. unchecking vibrate saves vibrateOff = true and
        // then shows the off toast.
        mVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            MsgRemindManager.getInstanceLazy().saveVibrateOff(!isChecked)
            showStateToast(isChecked)
        }
        mRing.setOnCheckedChangeListener { buttonView, isChecked ->
            MsgRemindManager.getInstanceLazy().saveRingOff(!isChecked)
            showStateToast(isChecked)
        }
        refreshCheckBoxes()
        // The listener returns true for every event, so the box never toggles itself and its
        // checked state comes only from refreshCheckBoxes. On release, a granted permission gets
        // the explanation dialog and a missing one goes straight to the settings screen.
        mCbFloat.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> if (isFloatPermissionGranted()) {
                    showPermissionDialog(1)
                } else {
                    PermissionHelper(this@SettingNewsActivity).openPermissionSettings(this@SettingNewsActivity)
                }
            }
            true
        }
        mCbBackground.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> if (isBackgroundPermissionGranted()) {
                    showPermissionDialog(2)
                } else {
                    PermissionHelper(this@SettingNewsActivity).openPermissionSettings(this@SettingNewsActivity)
                }
            }
            true
        }
        // Same pattern as the two boxes above, but the notification box reaches the notification
        // settings screen in both branches.
        mCbNotice.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> if (isNoticePermissionGranted()) {
                    showPermissionDialog(3)
                } else {
                    FMUtil.openNotificationSettings(this@SettingNewsActivity)
                }
            }
            true
        }

        // A config value of 1 hides the notify section here. Otherwise, whenever the user is not
        // both isMcnUser and displayPriceSet 1, the section is shown and its switch is wired.
        if (ConfigManager.getInstance().getConfigInfo().commonConfig.disable_notify_controller == 1) {
            mNotifySetting.visibility = View.GONE
        } else if (!(UserManager.getInstance().userInfo.isMcnUser &&
              ConfigManager.getInstance().getConfigInfo().commonConfig.displayPriceSet == 1)) {
            mNotifySetting.visibility = View.VISIBLE
            // The checked state is set before the listener is attached, so loading the stored flag
            // neither writes it back nor posts an event.
            mNotifyClose.isChecked = ConfigManager.getInstance().forceFlag
            mNotifyClose.setOnCheckedChangeListener { buttonView, isChecked ->
                SPUtils.getInstance().put("KEY_NOTIFY_CLOSED", isChecked)
                ConfigManager.getInstance().setForceFlag(isChecked)
                EventBus.getDefault().post(PersonalizeChangeEvent())
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes first so the presenter receives the permissions as they stand after any trip
        // to system settings.
        refreshCheckBoxes()
        mPresenter.saveNewsSettings(floatPermission, backgroundPermission, noticePermission)
    }

    override fun onNewsSettingsSaved() {
    }

    /**
     * Maps the new switch state to the on or off toast text.
     */
    private fun showStateToast(state: Boolean){
        if (state) {
            CommonToast.show(getString(R.string.already_on))
        } else {
            CommonToast.show(getString(R.string.already_off))
        }
    }
}
