/*
 * Lets the user switch a password-guarded young mode on or off, using the password saved in
 * SPUtils under "key_app_young_setting_password" as the on/off flag. An empty value means off; any
 * other value means on. A single button drives the flow. The verify-code view's callbacks enable
 * that button only when the entered code is valid for the current step, and the button's click
 * moves to the next step. The toolbar's left text and the button's text double as state markers,
 * which the click handlers and the back key read to decide what to do.
 */
package vchat.account.login.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingYoungContract
import vchat.account.login.presenter.SettingYoungPresenter
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundView
import vchat.common.widget.CommonToast
import vchat.common.widget.VerifyCodeView

/**
 * 类描述：青少年模式
 */
@Route(path = "/account/setting/young")
class SettingYoungActivity : ForegroundActivity<SettingYoungContract.Presenter>(), ForegroundView {

    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar

    @BindView(R2.id.password_id)
    lateinit var mPasswordId: TextView

    @BindView(R2.id.young_content)
    lateinit var mYoungContent: TextView

    @BindView(R2.id.password_verify)
    lateinit var mPasswordVerify: VerifyCodeView

    @BindView(R2.id.young_title)
    lateinit var mYoungTitle: TextView

    @BindView(R2.id.password_view)
    lateinit var mPasswordView: TextView

    @BindView(R2.id.young_button)
    lateinit var mYoungButton: TextView

    @BindView(R2.id.young_icon)
    lateinit var mYoungIcon: ImageView

    @BindView(R2.id.mFirstLayer)
    lateinit var mFirstLayer: ConstraintLayout

    @BindView(R2.id.mSecondLayer)
    lateinit var mSecondLayer: ConstraintLayout

    /**
     * Only matters while the button shows the next-step label. Both mode labels are matched by
     * text first, so the step branches run only when neither label matches.
     */
    var step = 1 // 1 初始化状态    2 设置密码    3 确认密码    4 关闭模式密码输入
    /**
     * Filled by onSucess in step 2, compared against the second entry in step 3, then written to
     * SPUtils and cleared when step 3's click completes.
     */
    var password = "" // 第一次开启时第一次输入的密码


    override fun createPresenter(): SettingYoungContract.Presenter {
        return SettingYoungPresenter()
    }

    /**
     * Leaves the close flow and shows the opened first layer again without touching SPUtils. It
     * does not reset step, but the button then shows the close label, so the next click takes the
     * text branch and sets step 4 again.
     */
    fun resetToOpened() {
        password = ""
        mPasswordVerify.clearCode()
        mYoungButton.isEnabled = true
        mFirstLayer.visibility = View.VISIBLE
        mSecondLayer.visibility = View.GONE

        toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
        mYoungTitle.text = getString(R.string.common_text_young_opened)
        mYoungButton.text = getString(R.string.common_text_close_young)
        mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_young)

        // The toolbar text tells the screen state apart. In the opened state it only shows a toast
        // and stays on the screen. In the close-password state it returns to the opened layer. In
        // every other state it finishes the activity.
        toolbar.leftClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (getString(R.string.common_text_young_opened) == toolbar.leftText) {
                    CommonToast.show("青少年模式已开启")
                } else if (getString(R.string.common_text_close_young) == toolbar.leftText) {
                    resetToOpened()
                } else {
                    finish()
                }
            }
        })

        // SPUtils returns an empty string when the key is absent, so a missing and an empty
        // password both show the unopened state.
        val savedPassword = SPUtils.getInstance().getString("key_app_young_setting_password")
        if (savedPassword.isEmpty()) {
            // 显示未开启状态
            toolbar.setLeftTitle(getString(R.string.common_text_young_unopen))
            mYoungTitle.text = getString(R.string.common_text_young_unopen)
            mYoungButton.text = getString(R.string.common_text_open_young)
            mYoungIcon.setImageResource(R.drawable.young_setting_unopen_icon)
        } else {
            toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
            mYoungTitle.text = getString(R.string.common_text_young_opened)
            mYoungButton.text = getString(R.string.common_text_close_young)
            mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
        }

        // Shows the current user's id as "ID:<userId>" on the password layer.
        mPasswordId.text = String.format("ID:%s", UserManager.getInstance().userInfo.userId)

        mYoungButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Branches on the button's visible text. For example, with a saved password the
                // button reads the close label, so a click sets step 4, shows the second layer and
                // disables the button until the saved password is entered.
                if (getString(R.string.common_text_close_young) == mYoungButton.text) {
                    step = 4
                    toolbar.setLeftTitle(getString(R.string.common_text_close_young))
                    mFirstLayer.visibility = View.GONE
                    mSecondLayer.visibility = View.VISIBLE
                    mPasswordView.text = "请输入密码"
                    mYoungButton.text = "下一步"
                    mYoungButton.isEnabled = false
                    mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
                } else if (getString(R.string.common_text_open_young) == mYoungButton.text) {
                    // Starts setup: step 2 waits for the first full code, which onSucess stores in
                    // password.
                    step = 2
                    toolbar.setLeftTitle(getString(R.string.common_text_open_young))
                    mFirstLayer.visibility = View.GONE
                    mSecondLayer.visibility = View.VISIBLE
                    mPasswordView.text = "请设置密码"
                    mYoungButton.text = "下一步"
                    mYoungButton.isEnabled = false
                    mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
                } else if (step == 2) {
                    // Clears the input so the confirmation is typed from scratch. The button stays
                    // disabled until onSucess sees a matching second entry.
                    step = 3
                    toolbar.setLeftTitle(getString(R.string.common_text_open_young))
                    mPasswordView.text = "请确认密码"
                    mYoungButton.text = "下一步"
                    mYoungButton.isEnabled = false
                    mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
                    mPasswordVerify.clearCode()

                } else if (step == 3) {
                    // This click is reachable only after step 3's onSucess found the two entries
                    // equal, so the stored value is the confirmed password. Any later keystroke
                    // calls onInput and disables the button again.
                    SPUtils.getInstance().put("key_app_young_setting_password", password)
                    password = ""
                    mPasswordVerify.clearCode()
                    mYoungButton.isEnabled = true
                    mFirstLayer.visibility = View.VISIBLE
                    mSecondLayer.visibility = View.GONE

                    toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
                    mYoungTitle.text = getString(R.string.common_text_young_opened)
                    mYoungButton.text = getString(R.string.common_text_close_young)
                    mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
                    mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                } else if (step == 4) {
                    // This click is reachable only after onSucess matched the saved password.
                    // Removing the key makes the next onCreate start in the unopened state.
                    step = 1
                    mPasswordVerify.clearCode()
                    mYoungButton.isEnabled = true
                    mFirstLayer.visibility = View.VISIBLE
                    mSecondLayer.visibility = View.GONE

                    toolbar.setLeftTitle(getString(R.string.common_text_young_unopen))
                    mYoungTitle.text = getString(R.string.common_text_young_unopen)
                    SPUtils.getInstance().remove("key_app_young_setting_password")
                    mYoungButton.text = getString(R.string.common_text_open_young)
                    mYoungIcon.setImageResource(R.drawable.young_setting_unopen_icon)
                    mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                }
            }
        })


        mPasswordVerify.setOnInputListener(object : VerifyCodeView.OnInputListener {
            override fun onInput() {
                // Any change to the input disables the button, so each step needs a fresh,
                // complete and valid entry before it can advance.
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            }

            // Runs when the full code has been entered. A null code is ignored, and a step other
            // than 2, 3 or 4 does nothing.
            override fun onSucess(code: String?) {
                if (code != null) {

                    if (step == 2) {
                        password = code
                        mYoungButton.isEnabled = true
                        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                    } else if (step == 3) {
                        // A mismatch only shows a toast and leaves the button disabled. The user
                        // must edit the code until it equals the first entry.
                        if (password == code) {
                            mYoungButton.isEnabled = true
                            mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                        } else {
                            CommonToast.show("与第一次输入的密码不一致")
                        }
                    } else if (step == 4) {
                        // Reads the saved password at entry time, so the comparison always uses
                        // the value currently stored.
                        val realPassword = SPUtils.getInstance().getString("key_app_young_setting_password")
                        if (realPassword == code) {
                            mYoungButton.isEnabled = true
                            mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                        } else {
                            CommonToast.show("请输入正确的密码")
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles the back key the same way as the toolbar's left action, except in the unopened
     * state. In the close-password state it returns to the opened layer. In the opened state it
     * shows a toast. In all other cases it falls through to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getString(R.string.common_text_close_young) == toolbar.leftText) {
                resetToOpened()
                return false
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getString(R.string.common_text_young_opened) == toolbar.leftText) {
                CommonToast.show("青少年模式已开启")
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
