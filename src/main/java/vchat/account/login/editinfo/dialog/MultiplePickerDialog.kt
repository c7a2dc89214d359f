/*
 * A bottom dialog that lets the user pick several strings, shown as tags in a TagFlowLayout.
 * Callers chain setters for the title, items, preselected positions, maximum count, subtitle and
 * callback; onCreate then builds the views from that stored state. Only setSubtitle also writes to
 * an existing view, so the other setters shape the dialog as it is first created. The layout owns
 * the live selection as positions into items. The adapter restyles each tag on select and unselect
 * and reports the change with the current count, and the cancel and confirm buttons pass the
 * chosen positions to the callback.
 */
package vchat.account.login.editinfo.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import vchat.account.R
import vchat.common.util.ScreenUtil
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

class MultiplePickerDialog(context: Context?) :
    AppCompatDialog(context, R.style.CommonBottomDialogTheme) {

    /**
     * Kept so that a subtitle set before onCreate can be applied once the layout exists.
     */
    private var summaryText: CharSequence? = null

    private var callback: IMultiplePickerCallback? = null
    /**
     * Both paddings are in pixels and stay 0 until onCreate computes them. createTextView runs
     * only from the adapter, after they are set.
     */
    private var verticalPadding = 0
    private var horizontalPadding = 0
    @StringRes
    private var titleResId: Int = R.string.text_edit_select_interests
    /**
     * The adapter is built on this same list instance.
     */
    private val items = arrayListOf<String>()
    /**
     * Positions into items to preselect. They are applied in onCreate only if the list is
     * non-empty, and they are not checked against the size of items.
     */
    private val selectedList: ArrayList<Int> = arrayListOf()
    /**
     * Passed to TagFlowLayout.setMaxSelectCount in onCreate; the default allows one selection.
     */
    private var maxSelectCount = 1

    /**
     * Every position in these calls is an index into the items list. total is the size of the
     * layout's selection, read when the adapter reports the change.
     */
    interface IMultiplePickerCallback {
        fun onClickCancel(selected: List<Int>, dialog: AppCompatDialog)
        fun onClickConfirm(selected: List<Int>, dialog: AppCompatDialog)
        fun onItemSelectChanged(
            selected: Boolean, position: Int, total: Int
        )
    }

    /**
     * Builds each tag in its unselected style, a gray background with dark text. onSelected and
     * unSelected then switch it between that style and the white-on-round-button style.
     */
    private fun createTextView(text: String?): View {
        val textView = TextView(context)
        textView.text = text
        textView.setTextColor(
            ResourcesCompat.getColor(
                context.resources, R.color.common_color_313332, null
            )
        )
        textView.textSize = 14f
        textView.setPadding(
            horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
        )
        textView.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
        return textView
    }

    /**
     * Read only in onCreate.
     */
    fun setTitleRes(@StringRes titleResId: Int): MultiplePickerDialog {
        this.titleResId = titleResId
        return this
    }

    /**
     * An empty list is ignored: the previous items stay instead of being cleared. setSelected
     * behaves the same way.
     */
    fun setData(data: List<String>): MultiplePickerDialog {
        if (data.isNotEmpty()) {
            items.clear()
            items.addAll(data)
        }
        return this
    }

    /**
     * Takes effect only if called before onCreate, which hands it to the layout.
     */
    fun setSelectedCntMax(count: Int): MultiplePickerDialog {
        this.maxSelectCount = count
        return this
    }

    fun addCallback(callback: IMultiplePickerCallback): MultiplePickerDialog {
        this.callback = callback
        return this
    }

    fun setSelected(selected: List<Int>): MultiplePickerDialog {
        if (selected.isNotEmpty()) {
            selectedList.clear()
            selectedList.addAll(selected)
        }
        return this
    }

    /**
     * Safe to call before or after the dialog is created. Before the content view exists, the
     * lookup finds no view, so only the stored text is kept for onCreate to apply.
     */
    fun setSubtitle(summaryContent: CharSequence): MultiplePickerDialog {
        this.summaryText = summaryContent

        val summaryTextView: AppCompatTextView? =
            findViewById(R.id.multiple_picker_summary_view)
        summaryTextView?.text = this.summaryText

        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_multiple_picker_view)
        setCanceledOnTouchOutside(true)

        // apply returns the modified attributes, and also assigns them back. Setting
        // Window.attributes is what makes the window apply the new bottom gravity and full width.
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }?.also {
            window?.attributes = it
        }

        // These must be set before the adapter is attached below, because createTextView reads
        // them for each tag.
        verticalPadding = ScreenUtil.dp2pxDefault(5f)
        horizontalPadding = ScreenUtil.dp2px(18f)

        // The !! throws if the layout lacks this id. The same holds for the other !! lookups
        // below.
        findViewById<AppCompatTextView>(R.id.multiple_picker_title_view)!!.setText(titleResId)

        val summaryTextView: AppCompatTextView? =
            findViewById(R.id.multiple_picker_summary_view)
        summaryTextView?.text = summaryText

        findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.setMaxSelectCount(
            maxSelectCount
        )

        val adapter = object : TagAdapter<String>(items) {
            override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
                return createTextView(item)
            }

            // super runs first, then the tag gets the selected style, and the callback gets the
            // selection size read from the layout.
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_round_btn_shape_bg)
                (view as? TextView)?.setTextColor(Color.WHITE)
                callback?.onItemSelectChanged(
                    true,
                    position,
                    findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList.size
                )
            }

            // Restores the same colours that createTextView uses, so a deselected tag looks like a
            // fresh one.
            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
                (view as? TextView)?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.common_color_313332,
                        null
                    )
                )
                callback?.onItemSelectChanged(
                    false,
                    position,
                    findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList.size
                )
            }
        }

        // The preselection goes to the adapter before it is attached, so the layout starts with
        // those positions selected.
        if (selectedList.isNotEmpty()) {
            adapter.setSelectedList(selectedList)
        }

        findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.adapter = adapter

        // Both buttons pass a fresh copy of the layout's selection. Neither dismisses the dialog;
        // the callback gets the dialog to do that. A touch outside closes the dialog without
        // calling onClickCancel.
        findViewById<AppCompatTextView>(R.id.multiple_picker_cancel_view)!!.setOnClickListener {
            // This local list shadows the selectedList field. The copy means the callback never
            // holds the layout's own list.
            val selectedList = arrayListOf<Int>()
            selectedList.addAll(findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList)
            callback?.onClickCancel(selectedList, this)
        }

        findViewById<AppCompatTextView>(R.id.multiple_picker_confirm_view)!!.setOnClickListener {
            val selectedList = arrayListOf<Int>()
            selectedList.addAll(findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList)
            callback?.onClickConfirm(selectedList, this)
        }
    }
}
