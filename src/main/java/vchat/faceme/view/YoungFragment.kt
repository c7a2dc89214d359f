/*
 * Shows a young-mode screen where the user can turn the mode off by re-entering a stored password.
 * init loads that password from preferences, shows the current user ID and wires the listeners.
 * The main button works as a two-stage switch keyed on its own text. The first press shows the
 * password layer and a disabled "下一步" button. The verify view enables that button only on a
 * matching code. The second press deletes the stored password and hands control to the registered
 * listener.
 */
package vchat.faceme.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.blankj.utilcode.util.SPUtils

import vchat.common.login.ILoginSpi
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.util.FMUtil
import vchat.common.widget.CommonToast
import vchat.common.widget.VerifyCodeView
import vchat.faceme.R
import vchat.faceme.R2
import vchat.faceme.presenter.YoungPresenter

class YoungFragment() : ForegroundFragment<YoungPresenter>() {
    /**
     * Set through setOnYoungListener. If it is still null at the final press, the password is
     * removed but no navigation happens.
     */
    var youngNextListener: OnYoungButtonListener? = null

    @BindView(R2.id.young_title)
    lateinit var mYoungTitle: TextView

    @BindView(R2.id.young_setting_button)
    lateinit var mYoungButton: TextView

    @BindView(R2.id.yount_first_layer)
    lateinit var mFirstLayer: ConstraintLayout

    @BindView(R2.id.yount_second_layer)
    lateinit var mSecondLayer: ConstraintLayout

    @BindView(R2.id.young_password_forget)
    lateinit var mPasswordForget: TextView

    @BindView(R2.id.young_set_password_id)
    lateinit var mPasswordId: TextView

    @BindView(R2.id.young_set_password_verify)
    lateinit var mPasswordVerify: VerifyCodeView

    // Stored young-mode password; cleared once the user has entered it correctly
    var password: String = ""

    override fun createPresenter(): YoungPresenter {
        return YoungPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_young
    }

    override fun init(view: View?) {
        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
        password = SPUtils.getInstance().getString("key_app_young_setting_password")
        if (UserManager.getInstance() != null && UserManager.getInstance().userInfo != null) {
            val userInfo = UserManager.getInstance().userInfo
            val id = userInfo.userId
            mPasswordId.text = String.format("ID:%s", id)
        }
        // The forget-password link only opens the login page. Its cancel-loading callback is
        // empty.
        mPasswordForget.setOnClickListener { FMUtil.showLoginPage(object : ILoginSpi.ILoginPageShowAndCanCancelLoading {
            override fun canCancelLoading() {

            }
        })}
        mYoungButton.setOnClickListener {
            // The button text is the state: the close-young label means stage one and "下一步" means
            // stage two. Any other text makes presses do nothing.
            if (getString(R.string.common_text_close_young) == mYoungButton.text) {
                mYoungTitle.text = getString(R.string.common_text_close_young)
                mFirstLayer.visibility = View.GONE
                mSecondLayer.visibility = View.VISIBLE
                mYoungButton.text = "下一步"
                // Stays disabled until onSucess sees a code equal to the stored password.
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            }else if ("下一步" == mYoungButton.text) {
                // The preference is removed before the listener runs, so a later init reads no
                // saved password under this key.
                SPUtils.getInstance().remove("key_app_young_setting_password")
                if (youngNextListener != null) {
                    youngNextListener!!.goToHomeContent()
                }
            }
        }
        mPasswordVerify.setOnInputListener(object : VerifyCodeView.OnInputListener {
            override fun onInput() {
                // Every keystroke re-disables the button, so it is enabled only right after a
                // matching, completed code.
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            }

            override fun onSucess(code: String?) {
                if (code != null) {
                    if (password == code) {
                        // Once cleared, entering the same code again no longer matches. It shows
                        // the "请输入正确的密码" toast, and the button stays disabled from onInput.
                        password = ""
                        mYoungButton.isEnabled = true
                        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                    } else {
                        CommonToast.show("请输入正确的密码")
                    }
                }
            }
        })
    }

    fun setOnYoungListener(youngNextListener: OnYoungButtonListener) {
        this.youngNextListener = youngNextListener
    }

    interface OnYoungButtonListener {
        fun goToHomeContent()
    }

}
