/*
 * A centered incoming-match prompt that shows one user's avatar, name, signature, online dot and
 * age, with an accept button whose label counts down. show packs the User and a voice flag into
 * the arguments, onCreate reads them back, and onViewCreated fills the views and starts the
 * presenter's countdown. The presenter then drives the view through updateAcceptButton, onClose
 * and openRecharge. MasterMatchManager gets onPageIn when the view is created, and onPageOut plus
 * rejectCall on every dismissal.
 */
package vchat.common.widget.dialog.match

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import kotlinx.android.synthetic.main.dialog_master_match.*

import vchat.common.R
import vchat.common.greendao.user.User
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.CenterFragmentDialog

class MasterMatchDialog :
    CenterFragmentDialog<MasterMatchDialogContract.Presenter>(),
    MasterMatchDialogContract.View {

    companion object {
        fun show(fragmentManager: FragmentManager, info: User, voice: Boolean) {
            val dlg = MasterMatchDialog()
            val args = Bundle()
            args.putParcelable("master_info", info)
            args.putBoolean("is_voice", voice)
            dlg.arguments = args
            dlg.show(fragmentManager)
        }
    }

    private var user: User? = null
    private var voice: Boolean = false

    override fun createPresenter(): MasterMatchDialogContract.Presenter {
        return MasterMatchDialogPresenter()
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If reading the arguments throws, the dialog dismisses itself. If there are no arguments,
        // user stays null and voice stays false, so the text views show nothing.
        arguments?.let { args ->
            try {
                user = args.getParcelable("master_info")
                voice = args.getBoolean("is_voice")
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MasterMatchManager.getInstanceLazy().onPageIn()
        return inflater.inflate(R.layout.dialog_master_match, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtil.log("robin_mastermatch", "dismiss dailog")
        // This runs on any dismissal, including those caused by onClose and openRecharge, so the
        // manager gets onPageOut and a rejectCall for the current mode each time.
        MasterMatchManager.getInstanceLazy().onPageOut()
        // 2 for a voice match, 1 for a video match
        MasterMatchManager.getInstanceLazy().rejectCall(if (voice) 2 else 1)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatarView = user_avatar
        avatarView?.let {
            it.asRoundRect(DensityUtil.dpToPx(KlCore.getApplicationContext(), 11f))
            avatarView.setImageUrl(user?.thumbnailAvatar)
        }

        val nameView = user_name
        nameView?.text = user?.nickname

        val signatureView = user_signature
        signatureView?.text = user?.sign

        val onlineStatusIconSize = DensityUtil.dpToPx(KlCore.getApplicationContext(), 7f)
        val onlineStatusIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.common_circle_green_bg, null)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is sized
        // first: 7 dp for the status dot and 10 dp for the age icon.
        onlineStatusIcon?.setBounds(0, 0, onlineStatusIconSize, onlineStatusIconSize)
        user_online_status?.setCompoundDrawables(onlineStatusIcon, null, null, null)
        val age = user?.age ?: 0

        // A missing user or age counts as 0 and hides the age badge. For example, age 17 hides it,
        // and age 25 shows the icon with the text 25.
        if (age >= 18) {
            val ageIconSize = DensityUtil.dpToPx(KlCore.getApplicationContext(), 10f)
            val ageIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.icon_user_home_item_age_female, null)
            ageIcon?.setBounds(0, 0, ageIconSize, ageIconSize)
            user_age_view?.setCompoundDrawables(ageIcon, null, null, null)
            user_age_view?.visibility = View.VISIBLE
            user_age_view?.text = age.toString()
        } else {
            user_age_view?.visibility = View.GONE
        }

        // Starts the 10 second countdown that rejects the call and closes the dialog when it ends.
        mPresenter.startCountdown(voice)

        accept_btn?.setOnClickListener {
            LogUtil.log("robin_mastermatch", "user accept ${getUser()?.userId}")
            // Sends the shown user's id and the same mode the countdown was started with, as the
            // contract asks.
            mPresenter.accept(getUser()?.userId!!, isVoice())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region View

    override fun onClose() {
        dismissAllowingStateLoss()
    }

    override fun updateAcceptButton(count: Int) {
        if (voice) {
            // count is the value the presenter passes on each tick, and it is appended in
            // full-width parentheses to the voice or video label.
            accept_btn?.text = "和她语音聊天（$count）"
        } else {
            accept_btn?.text = "和她视频聊天（$count）"
        }
    }

    override fun openRecharge() {
        // Opens the diamond recharge page with a fixed from query, then closes the dialog, which
        // also sends the reject through onDismiss.
        LocalH5Provider.getInstance().openDiamondsRecharge(context, "Diamonds", "?from=33")
        dismissAllowingStateLoss()
    }

    // endregion

    fun getUser(): User? {
        return user
    }

    fun isVoice(): Boolean {
        return voice
    }
}
