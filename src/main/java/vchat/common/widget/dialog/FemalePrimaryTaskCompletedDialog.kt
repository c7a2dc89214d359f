/*
 * A centred dialog shows the coin reward from a completed task bean as "+" followed by the number,
 * and has a close button. As in the advanced variant, showWithBean keeps the bean in a field
 * before calling show, so a recreated instance has no bean and shows the layout's default text.
 * showDialog shows a new instance over the current activity.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.kevin.core.app.AppManager
import vchat.common.R
import vchat.common.greendao.im.ImFemaleTaskCompleteBean
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class FemalePrimaryTaskCompletedDialog :
    CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {
    private var taskCompleteBean: ImFemaleTaskCompleteBean? = null
    fun  showWithBean(fragmentManager: FragmentManager, femaleTaskCompleteBean: ImFemaleTaskCompleteBean)
    {
        // Must be set before show so that it is present when onViewCreated runs.
        taskCompleteBean=femaleTaskCompleteBean
        show(fragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.female_primary_task_complete_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskCompleteBean?.let {
            // For example, a coin_num of 50 shows as "+50".
            requireView().findViewById<TextView>(R.id.tv_coin_num).text="+"+it.coin_num
        }
        // Wired whether or not a bean is present; dismissing with state loss allowed avoids a
        // failure after the host has saved its state.
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close)?.setOnClickListener{dismissAllowingStateLoss()}
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun showDialog( femaleTaskCompleteBean: ImFemaleTaskCompleteBean) {
            // The cast throws ClassCastException when the current activity is not an
            // AppCompatActivity.
            val activity: AppCompatActivity = AppManager.getInstance().currentActivity() as AppCompatActivity
            val dialogFragment = FemalePrimaryTaskCompletedDialog()
            dialogFragment.showWithBean(activity.supportFragmentManager, femaleTaskCompleteBean)
        }
    }
}
