/*
 * Bottom-sheet dialog that lets the user pick options in a list of filters and hands the choice
 * back through a callback. showDialog packs the list into the arguments. onViewCreated reads it
 * back, adds one FilterItemView per filter into option_container, and wires the close and submit
 * buttons. On submit, each view's selection is written into the FilterData at the same index and
 * the chosen texts are sent to analytics. The callback registered with reg then runs before the
 * dialog closes.
 */
package vchat.contacts.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.kevin.core.utils.DensityUtil
import vchat.common.analytics.Analytics
import vchat.common.entity.FilterData
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.widget.FilterItemView
import vchat.contacts.R

class UserFilterDialog : BottomFragmentDialog<EmptyContract.Presenter>() {

    /**
     * Set from the arguments in onViewCreated. The !! there throws if the bundle lacks
     * filter_list.
     */
    lateinit var filterList: ArrayList<FilterData>
    /**
     * Must be registered through reg before submit is tapped with at least one option view
     * present, or reading it throws.
     */
    lateinit var submit: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_filter, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            filterList = it.getParcelableArrayList<FilterData>("filter_list")!!
        }
        filterList.forEachIndexed { index, item ->
            val itemView = FilterItemView(requireContext(), null)
            // The first item gets no top margin, and every later one is spaced 26dp below the
            // previous item.
            if (index != 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = DensityUtil.dp2px(context, 26f)
                itemView.layoutParams = params
            }
            itemView.setFilterData(item)
            requireView().findViewById<LinearLayout>(R.id.option_container).addView(itemView)
        }

        requireView().findViewById<AppCompatImageView>(R.id.filter_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.filter_submit).setOnClickListener {
            // With no option views, submit just closes the dialog without tracking or calling
            // back.
            if (requireView().findViewById<LinearLayout>(R.id.option_container).childCount > 0){
                val trackMap: HashMap<String, String> = hashMapOf()
                for (index in 0 until requireView().findViewById<LinearLayout>(R.id.option_container).childCount){
                    val view = requireView().findViewById<LinearLayout>(R.id.option_container).getChildAt(index) as FilterItemView
                    // Child index matches the filterList index because the views were added in
                    // list order above.
                    filterList[index].selectedIndex = view.selectedIndexs
                    filterList[index].items?.let {
                        val sb = StringBuilder()
                        // Appends each selected item's text followed by a comma. Items A, B, C
                        // with indexes 0 and 2 selected give "A,C,". Filters whose items are null
                        // get no entry.
                        it.forEachIndexed { i, item ->
                            if (filterList[index].selectedIndex.contains(i)){
                                sb.append(item.text)
                                sb.append(",")
                            }
                        }
                        // Keyed by the filter's type, so two filters of the same type keep only
                        // the later text.
                        trackMap[filterList[index].type] = sb.toString()
                    }

                }
                Analytics.getInstance().trackClick("home_fiter_determine", trackMap)

                submit.invoke()
            }
            dismissAllowingStateLoss()
        }
    }

    fun reg(submit: () -> Unit) {
        this.submit = submit
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager, filterList: ArrayList<FilterData>): UserFilterDialog {

            val dialog = UserFilterDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("filter_list", filterList)
            dialog.arguments = bundle
            dialog.show(fragmentManager)

            return dialog
        }
    }

}
