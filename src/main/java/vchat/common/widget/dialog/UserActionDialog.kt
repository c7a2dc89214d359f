/*
 * Bottom sheet of actions on another user passed in through show(): report through a web page,
 * block or unblock, open customer service, or cancel. The blacklist label follows user.isBlock.
 * Tapping it opens a TipsDialog confirmation whose confirm listener asks the presenter to change
 * the block state. The presenter answers through onBlockStateChanged, which closes the sheet.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import kotlinx.android.synthetic.main.dialog_user_action.*
import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.manager.UserManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.web.WebUtil
import vchat.common.widget.dialog.useraction.UserActionContract
import vchat.common.widget.dialog.useraction.UserActionPresenter

class UserActionDialog : BottomFragmentDialog<UserActionContract.Presenter>(), UserActionContract.View {

    companion object {
        /**
         * Returns the dialog so the caller can keep a reference and read user later.
         */
        fun show(fragmentManager: FragmentManager, user: UserBase): UserActionDialog {
            val dialog = UserActionDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("user_info", user)
            }
            dialog.show(fragmentManager)
            return dialog
        }
    }

    /**
     * Stays null until onViewCreated reads the arguments, and can only be set from inside the
     * class.
     */
    var user: UserBase? = null
        private set

    override fun createPresenter(): UserActionContract.Presenter {
        return UserActionPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_action, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the user_info argument is missing, user stays null and the blacklist button does
        // nothing when tapped.
        arguments?.let { args ->
            user = args.getParcelable("user_info")
            user?.let {
                // A user who is already blocked gets the unblock label, and an unblocked user gets
                // the block label.
                if (it.isBlock) {
                    btn_blacklist.text = "取消拉黑"
                } else {
                    btn_blacklist.text = "拉黑"
                }
            }
        }
        btn_accusation.setOnClickListener {
            // Puts the user's id into the report page's query string, then closes the sheet.
            WebUtil.openUrl(context, getString(R.string.common_text_anti_fraud), "https://web.example/complain.html?user_id=${user?.userId}")
            dismissAllowingStateLoss()
        }
        btn_blacklist.setOnClickListener {
            user?.let {
                if (it.isBlock) {
                    showUnblockDialog(it)
                } else {
                    showBlockDialog(it)
                }
            }
        }
        btn_customer_service.setOnClickListener {
            // The customer-service address comes from UserManager's userInfo, not from the user
            // shown in this sheet.
            WebUtil.openWebPage(context, "在线客服", UserManager.getInstance().userInfo.customerService, true, true)
            dismissAllowingStateLoss()
        }
        btn_cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Confirming asks the presenter to block the user (true). The sheet itself stays open until
     * the presenter calls onBlockStateChanged.
     */
    private fun showBlockDialog(user: UserBase) {
        val builder = TipsDialog.builder()
        builder.setTitle("温馨提示")
        builder.setMessage("加入黑名单后将不会收到对方发来的消息，可以在个人主页或设置中解除，是否拉黑？")
        builder.setConfirmText("拉黑")
        builder.setLayout(R.layout.tip_dialog_2)
        builder.setButtonBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.setOnConfirmListener { _, _ ->
            mPresenter.updateBlockState(true, user)
            false
        }
        builder.setButtonFrameBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_frame_bg, null))
        builder.setTextColor(ResourcesCompat.getColor(resources, R.color.color_C539FF, null))
        builder.create(context).show()
    }

    /**
     * Mirrors showBlockDialog with different text, and passes false so the presenter removes the
     * user from the blacklist.
     */
    private fun showUnblockDialog(user: UserBase) {
        val builder = TipsDialog.builder()
        builder.setTitle("温馨提示")
        builder.setMessage("确定从黑名单移除？")
        builder.setLayout(R.layout.tip_dialog_2)
        builder.setConfirmText("确认")
        builder.setButtonBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.setOnConfirmListener { _, _ ->
            mPresenter.updateBlockState(false, user)
            false
        }
        builder.setButtonFrameBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_frame_bg, null))
        builder.setTextColor(ResourcesCompat.getColor(resources, R.color.color_C539FF, null))
        builder.create(context).show()
    }

    /**
     * Called by the presenter after the block state has been updated, and closes the action sheet.
     */
    override fun onBlockStateChanged() {
        dismissAllowingStateLoss()
    }
}
