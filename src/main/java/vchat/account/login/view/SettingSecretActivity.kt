/*
 * Shows and edits privacy settings: four hide toggles (user level, rank, gift wall, VIP) and four
 * permission rows (camera, album, microphone, gravity). onCreate asks the presenter for the
 * settings, and the presenter returns them through showSecretSettings, which caches each hide flag
 * and checks its box. A tap on a toggle then sends a save whose value comes from that cached flag.
 * The permission rows show PermissionUtils checks made in updatePermissionStates on every
 * onResume; a tap on a row either opens the system permission settings or, if the permission is
 * already granted, shows a confirm dialog first. Every touch listener consumes its events, so the
 * boxes never flip on their own and change only when those two methods run.
 */
package vchat.account.login.view

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingSecretContract
import vchat.account.login.presenter.SettingSecretPresenter
import vchat.common.helper.PermissionHelper
import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.dialog.ConfirmTitleDialog

/**
 * Registered with ARouter under this path, so other modules can open the screen by its path
 * instead of by its class.
 */
@Route(path = "/account/setting/secret")
class SettingSecretActivity : ForegroundActivity<SettingSecretContract.Presenter>(), SettingSecretContract.View {

    @BindView(R2.id.iv_text_setting)
    lateinit var toolbar: FaceToolbar

    @BindView(R2.id.tv_level_text)
    lateinit var mLevelText: TextView

    @BindView(R2.id.cb_camera_permission)
    lateinit var mCameraPermission: CheckBox

    @BindView(R2.id.cb_album_permission)
    lateinit var mAlbumPermission: CheckBox

    @BindView(R2.id.cb_microphone_permission)
    lateinit var mMicrophonePermission: CheckBox

    @BindView(R2.id.cb_gravity_permission)
    lateinit var mGravityPermission: CheckBox

    @BindView(R2.id.cb_rich_level)
    lateinit var mRichLevel: CheckBox

    @BindView(R2.id.cb_charts)
    lateinit var mCharts: CheckBox

    @BindView(R2.id.cb_vip)
    lateinit var mVip: CheckBox

    @BindView(R2.id.cb_gift_broadcast)
    lateinit var mGiftBroadcast: CheckBox

    @BindView(R2.id.layout_rich_level)
    lateinit var mRichLevelLinear: ConstraintLayout

    @BindView(R2.id.tv_gift_text)
    lateinit var mGiftText: TextView

    @BindView(R2.id.layout_gift_broadcast)
    lateinit var mGiftBroadcastLinear: LinearLayout

    /**
     * Cached hide flags, set only by showSecretSettings. The toggle listeners read them to choose
     * between 1 and 2, so a tap before the settings load treats the option as shown and sends 1.
     */
    var hideUserLevel: Boolean = false
        private set
    var hideInRank: Boolean = false
        private set
    var hideInGiftWall: Boolean = false
        private set
    /**
     * Grant states, set only by updatePermissionStates. They decide whether a tap on a permission
     * row shows the dialog first or goes straight to system settings.
     */
    var albumPermission: Boolean = false
        private set
    var cameraPermission: Boolean = false
        private set
    var microphonePermission: Boolean = false
        private set
    var gravityPermission: Boolean = false
        private set
    var hideVip: Boolean = false
        private set


    /**
     * Copies each privacy flag into both its cached field and its checkbox, keeping the two in
     * step. The next tap reads the cached field, not the checkbox.
     */
    override fun showSecretSettings(userClientSettingBean: UserClientSettingBean) {
        hideUserLevel = userClientSettingBean.privacy.is_hide_user_level
        hideInGiftWall = userClientSettingBean.privacy.is_hide_in_gift_wall
        hideInRank = userClientSettingBean.privacy.is_hide_in_rank
        hideVip = userClientSettingBean.privacy.is_hide_vip
        mRichLevel.isChecked = userClientSettingBean.privacy.is_hide_user_level
        mGiftBroadcast.isChecked = userClientSettingBean.privacy.is_hide_in_gift_wall
        mCharts.isChecked = userClientSettingBean.privacy.is_hide_in_rank
        mVip.isChecked = userClientSettingBean.privacy.is_hide_vip
    }

    private fun applyPrivacy(checked: Boolean) {

    }

    override fun createPresenter(): SettingSecretContract.Presenter? {
        return SettingSecretPresenter()
    }


    /**
     * Each box mirrors a live PermissionUtils check: album follows WRITE_EXTERNAL_STORAGE and
     * gravity follows ACCESS_FINE_LOCATION.
     */
    fun updatePermissionStates() {
        cameraPermission = PermissionUtils.isGranted(Manifest.permission.CAMERA)
        albumPermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        microphonePermission = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        gravityPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

        mCameraPermission.isChecked = cameraPermission
        mAlbumPermission.isChecked = albumPermission
        mMicrophonePermission.isChecked = microphonePermission
        mGravityPermission.isChecked = gravityPermission
    }

    /**
     * Used only for permissions that are already granted. Cancel just dismisses the dialog;
     * confirm dismisses it and then opens the same system settings screen that an ungranted row
     * opens directly.
     */
    fun showPermissionDialog() {
        val builder = ConfirmTitleDialog.Builder()
        builder.setTitleRes(R.string.setting_permission_title)
        builder.setContentRes(R.string.setting_permission_content)
        builder.setConfirmText("确定")
        builder.setListener(object : ConfirmTitleDialog.OnClickListener {
            override fun onCancel(dialog: ConfirmTitleDialog, view: View, index: Int) {
                // dismissAllowingStateLoss avoids a state-loss exception if the dismiss happens
                // after the activity has saved its state.
                dialog.dismissAllowingStateLoss()
            }

            override fun onConfirm(dialog: ConfirmTitleDialog, view: View, index: Int) {
                dialog.dismissAllowingStateLoss()
                PermissionHelper(this@SettingSecretActivity).openPermissionSettings(this@SettingSecretActivity)
            }
        })
        builder.build().show(supportFragmentManager)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_secret)

        toolbar.leftClick {
            finish()
        }
        toolbar.setLeftTitle(getString(R.string.common_text_settings_secret))

        // Requests the saved settings. The result arrives in showSecretSettings, and until then
        // every hide flag stays false.
        mPresenter.loadSecretSettings()

        // Each toggle sends 1 to hide the option or 2 to show it again, 0 for the other options
        mRichLevel.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // With hideUserLevel true this sends (2, 0, 0, 0, 0). Only ACTION_UP acts, so a
                // full tap saves once. Returning true consumes every event, which keeps the
                // CheckBox from toggling itself.
                mPresenter.saveSecretSettings(if (hideUserLevel) 2 else 1, 0, 0, 0, 0)
                applyPrivacy(!hideUserLevel)
            }
            true
        }
        mCharts.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Rank goes in the fourth position: with hideInRank true this sends (0, 0, 0, 2,
                // 0).
                mPresenter.saveSecretSettings(0, 0, 0, if (hideInRank) 2 else 1, 0)
                applyPrivacy(!hideInRank)
            }
            true
        }
        mGiftBroadcast.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Gift wall uses the third position: with hideInGiftWall false this sends (0, 0,
                // 1, 0, 0).
                mPresenter.saveSecretSettings(0, 0, if (hideInGiftWall) 2 else 1, 0, 0)
                applyPrivacy(!hideInGiftWall)
            }
            true
        }
        mCameraPermission.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // A granted permission gets the dialog before the user leaves the app, while an
                // ungranted one opens settings at once. The album, microphone and gravity rows
                // repeat this pattern, each with its own flag.
                if (cameraPermission) {
                    showPermissionDialog()
                } else {
                    PermissionHelper(this@SettingSecretActivity).openPermissionSettings(this@SettingSecretActivity)
                }
            }
            true
        }
        mAlbumPermission.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (albumPermission) {
                    showPermissionDialog()
                } else {
                    PermissionHelper(this@SettingSecretActivity).openPermissionSettings(this@SettingSecretActivity)
                }
            }
            true
        }
        mMicrophonePermission.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (microphonePermission) {
                    showPermissionDialog()
                } else {
                    PermissionHelper(this@SettingSecretActivity).openPermissionSettings(this@SettingSecretActivity)
                }
            }
            true
        }
        mGravityPermission.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (gravityPermission) {
                    showPermissionDialog()
                } else {
                    PermissionHelper(this@SettingSecretActivity).openPermissionSettings(this@SettingSecretActivity)
                }
            }
            true
        }

        mVip.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // VIP uses the fifth position: with hideVip false this sends (0, 0, 0, 0, 1).
                mPresenter.saveSecretSettings(0, 0, 0, 0, if (hideVip) 2 else 1)
                applyPrivacy(!hideVip)
            }
            true
        }

    }

    override fun onResume() {
        super.onResume()
        // Permissions are rechecked on every resume, so the boxes reflect any change the user made
        // in system settings while away from the screen.
        updatePermissionStates()
        // Sends 1 in the second position, which none of the toggles use, and 0 in all the others,
        // each time the screen resumes.
        mPresenter.saveSecretSettings(0, 1, 0, 0, 0)
    }
}
