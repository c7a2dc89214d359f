/*
 * A centred dialog shows the score and exposure gains from a completed task bean, each prefixed
 * with "+". The bean is kept in a plain field that showWithBean sets before calling show, not in
 * the arguments. A recreated instance therefore has no bean and keeps the layout's default texts.
 * showDialog shows a new instance over the current activity.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.kevin.core.app.AppManager
import vchat.common.R
import vchat.common.greendao.im.ImFemaleTaskCompleteBean
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class FemaleAdvancedTaskCompletedDialog :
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
        return inflater.inflate(R.layout.female_advanced_task_complete_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskCompleteBean?.let {
            // For example, an integral of 10 shows as "+10", and expose is formatted the same way.
            requireView().findViewById<TextView>(R.id.tv_score_value).text="+"+it.integral
            requireView().findViewById<TextView>(R.id.tv_exposure_rate_value).text="+"+it.expose
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun showDialog( femaleTaskCompleteBean: ImFemaleTaskCompleteBean) {
            // The cast throws ClassCastException when the current activity is not an
            // AppCompatActivity.
            val activity: AppCompatActivity = AppManager.getInstance().currentActivity() as AppCompatActivity
            val dialogFragment = FemaleAdvancedTaskCompletedDialog()
            dialogFragment.showWithBean(activity.supportFragmentManager, femaleTaskCompleteBean)
        }
    }
}
