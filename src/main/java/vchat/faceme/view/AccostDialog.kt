/*
 * Shows a batch of users in six fixed slots so the viewer can pick some and submit them to the
 * presenter in one call. Users arrive as a parcelable list in the arguments, are read in onCreate,
 * and are laid into slots by index in onViewCreated through reset and setItemVisible; slot i
 * always holds users[i]. The submit button gathers checked slots with getCheckedUsers, and the
 * presenter's onSubmitSuccess dismisses the dialog. On dismissal a ticked hide checkbox stores the
 * current time before the registered close callback runs.
 */
package vchat.faceme.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.TimeUtils
import vchat.common.analytics.Analytics
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.widget.AccostItemView
import vchat.common.widget.CommonToast
import vchat.faceme.R
import vchat.faceme.contract.AccostDialogContract
import vchat.faceme.presenter.AccostPresenter

class AccostDialog : CenterFragmentDialog<AccostDialogContract.Presenter>(), AccostDialogContract.View {
    /**
     * Stays null when the dialog is created without arguments; then no slot is filled, the close
     * click logs nothing and submit always shows the no-user toast.
     */
    var users: List<UserBase>? = null
    var dialogClose : (() -> Unit)? = null

    override fun createPresenter(): AccostDialogContract.Presenter = AccostPresenter()

    companion object {
        fun show(fragmentManager: FragmentManager, users: List<UserBase>): AccostDialog {
            val dialog = AccostDialog()
            val bundle = Bundle()
            // The cast requires the passed list to be an ArrayList at runtime; any other List
            // implementation throws ClassCastException here.
            bundle.putParcelableArrayList("user_list", users as ArrayList<UserBase>)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            users = arguments?.getParcelableArrayList<UserBase>("user_list")
            LogUtil.d("kevin_accost", "user size:" + users?.size)
            users?.let {
                val sb = StringBuilder()
                for (u in it) {
                    sb.append(u.userId.toString())
                    sb.append(",")
                }
                // Ids are joined with a trailing comma, so users with ids 7 and 9 give "7,9,"; an
                // empty list still logs the show event with an empty string.
                Analytics.getInstance().trackShow("TodayDestiny_show", mapOf("target_id" to sb.toString()))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.dialog_accost, container, false)
    }

    /**
     * Overrides the base dialog's cancel-outside flag with false.
     */
    override fun getCancelOutside(): Boolean = false

    /**
     * Reads the checkbox from the inflated view, so the view must still exist when the dismissal
     * arrives.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if(requireView().findViewById<CheckBox>(R.id.dialog_hide_checkbox).isChecked) {
            // Stores a timestamp rather than a boolean, recording the moment the user chose to
            // hide the dialog.
            SPUtils.getInstance().put("key_app_accost_hide_select", TimeUtils.getCurrentTimeMillis())
        }
        // The close callback runs before super, so it sees the preference already written.
        dialogClose?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Walks slot indices 0..5 and adds users[i] for each slot whose item view reports checked, so
     * the result keeps slot order; with users null the result is empty.
     */
    private fun getCheckedUsers() : ArrayList<UserBase> {
        val checkedUsers = ArrayList<UserBase>()
        users?.let {
            for (i in 0..5) {
                if(it.size - 1 >= 0 && isItemChecked(i)) {
                    checkedUsers.add(it[i])
                }
            }
        }
        LogUtil.d("kevin_accost", "accost user size:"+checkedUsers.size)
        return checkedUsers
    }

    fun reg(close: () -> Unit) {
        this.dialogClose = close
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.i("kevin_accost", "onViewCreated")
        // Slots are filled only for a non-empty list; otherwise all six keep their layout state.
        users?.let {
            if (it.isNotEmpty()) {
                reset()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close)?.run { setOnClickListener {
            users?.let {
                val sb = StringBuilder()
                // At most the first six users are logged, matching the slot count; with 8 users,
                // those at indices 0 to 5 are joined and the last two are left out.
                val slotCount = 6
                for (i in 0 .. slotCount-1) {
                    if(i <= it.size-1) {
                        sb.append(it[i].userId.toString())
                        sb.append(",")
                    }
                }
                Analytics.getInstance().trackClick("TodayDestiny_close", mapOf("target_id" to sb.toString()))
            }
            dismissAllowingStateLoss() } }
        requireView().findViewById<AppCompatImageView>(R.id.real_click_btn)?.run { setOnClickListener {
            // Submits only when at least one slot is checked; an empty selection falls to the run
            // branch and shows a toast. The dialog stays open until the presenter calls
            // onSubmitSuccess.
            getCheckedUsers().takeIf { it.isNotEmpty() }?.let {  mPresenter.submit(it) } ?:run {
                CommonToast.show(KlCore.getContext().getString((R.string.no_accost_user)))
            } } }

        requireView().findViewById<AppCompatImageView>(R.id.accost_btn)?.run {
            visibility = View.VISIBLE
        }

        requireView().findViewById<AppCompatImageView>(R.id.real_click_btn)?.run {
            visibility = View.VISIBLE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pairs slot i with users[i] for i in 0..5, since p always equals i; slots past the end of the
     * list are not touched, so with 3 users slots 3 to 5 keep their layout visibility.
     */
    private fun reset() {
        val sb = StringBuilder()
        users?.let {
            var p =0
            val slotCount = 6
            for (i in 0..slotCount -1 ) {
                if(p <= it.size -1 ) {
                    setItemVisible(i,true, it[p])
                    sb.append(it[p].userId.toString())
                    sb.append(",")
                }
                p++
            }
        }
    }

    /**
     * Maps pos 0..5 onto user_1..user_6; other values do nothing. Hiding uses INVISIBLE so the
     * slot keeps its space, a null user leaves bound data unchanged, and the checked state mirrors
     * visible, so every shown slot starts selected.
     */
    private fun setItemVisible(pos: Int, visible: Boolean, user: UserBase?) {
        when(pos) {
            0 -> {
                requireView().findViewById<AccostItemView>(R.id.user_1).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_1).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_1).setChoosed(visible) }
            1 -> {
                requireView().findViewById<AccostItemView>(R.id.user_2).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_2).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_2).setChoosed(visible) }
            2 -> {
                requireView().findViewById<AccostItemView>(R.id.user_3).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_3).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_3).setChoosed(visible) }
            3 -> {
                requireView().findViewById<AccostItemView>(R.id.user_4).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_4).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_4).setChoosed(visible) }
            4 -> {
                requireView().findViewById<AccostItemView>(R.id.user_5).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_5).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_5).setChoosed(visible) }
            5 -> {
                requireView().findViewById<AccostItemView>(R.id.user_6).visibility = if(visible) View.VISIBLE else View.INVISIBLE
                user?.run { requireView().findViewById<AccostItemView>(R.id.user_6).setData(user) }
                requireView().findViewById<AccostItemView>(R.id.user_6).setChoosed(visible) }
        }
    }

    /**
     * Same slot-to-view mapping as setItemVisible; indices outside 0..5 count as unchecked.
     */
    private fun isItemChecked(pos: Int) : Boolean {
        return when(pos) {
            0-> requireView().findViewById<AccostItemView>(R.id.user_1).isChecked()
            1-> requireView().findViewById<AccostItemView>(R.id.user_2).isChecked()
            2-> requireView().findViewById<AccostItemView>(R.id.user_3).isChecked()
            3-> requireView().findViewById<AccostItemView>(R.id.user_4).isChecked()
            4-> requireView().findViewById<AccostItemView>(R.id.user_5).isChecked()
            5-> requireView().findViewById<AccostItemView>(R.id.user_6).isChecked()
            else -> false
        }
    }

    /**
     * Pages of six, rounded up: 13 users give 13/6 = 2 plus 1 for the remainder, so 3; 12 give 2
     * and an empty list gives 0. A null list throws NullPointerException instead of returning 0.
     */
    fun totalPage() : Int {
        if(users == null) {
            throw NullPointerException()
        }
        var total = 0
        users?.let {
            total = it.size / 6 + if(it.size % 6 > 0) 1 else 0
        }
        return total
    }

    /**
     * The state-loss variant lets the dismissal go through even after state has been saved.
     */
    override fun onSubmitSuccess() {
        dismissAllowingStateLoss()
    }
}
