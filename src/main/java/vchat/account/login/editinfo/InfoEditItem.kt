/*
 * Builds a white, side-padded row from view_info_edit_item whose summary area is either a text
 * view or a tag flow layout. XML attributes read once in init set the title, arrow visibility,
 * summary color, which summary widget is visible and its alignment. The public setters change the
 * same child views later, looking them up with findViewById on each call. createTagView builds the
 * tag chips using paddings computed when the item is constructed.
 */
package vchat.account.login.editinfo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.util.ScreenUtil
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

/**
 * 个人资料编辑的单项
 */
class InfoEditItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Vertical and horizontal padding of each tag chip, in pixels, fixed at construction.
     */
    private val verticalPadding = ScreenUtil.dp2pxDefault(5F)
    private val horizontalPadding = ScreenUtil.dp2px(12F)

    init {
        // Inflating with this as root puts the layout's views directly under this item, which is
        // where every later findViewById call looks.
        LayoutInflater.from(context).inflate(R.layout.view_info_edit_item, this)

        setBackgroundColor(Color.WHITE)
        val padding = ScreenUtil.dp2px(16F)
        setPadding(padding, 0, padding, 0)

        // Attributes absent from the XML are skipped by the hasValue checks below, so the layout's
        // own defaults stay in place for them.
        val typedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.InfoEditItem,
                defStyleAttr, 0
            )
        if (typedArray.hasValue(R.styleable.InfoEditItem_info_item_title)) {
            val titleView = findViewById<TextView>(R.id.info_edit_title_view)
            titleView.text = typedArray.getString(R.styleable.InfoEditItem_info_item_title)
        }
        if (typedArray.hasValue(R.styleable.InfoEditItem_right_arrow_visible)) {
            // The true default never applies because hasValue has already confirmed the attribute;
            // the same holds for the gray fallback color below.
            val rightArrowVisible = typedArray.getBoolean(R.styleable.InfoEditItem_right_arrow_visible, true)
            val arrowView = findViewById<AppCompatImageView>(R.id.info_edit_arrow_view)
            arrowView.visibility = if (rightArrowVisible) View.VISIBLE else View.GONE
        }

        if (typedArray.hasValue(R.styleable.InfoEditItem_summary_text_color)) {
            val summaryView = findViewById<AppCompatTextView>(R.id.info_edit_summary_view)
            summaryView.setTextColor(typedArray.getColor(R.styleable.InfoEditItem_summary_text_color, ResourcesCompat.getColor(resources, R.color.color_969998, null)))
        }
        if (typedArray.hasValue(R.styleable.InfoEditItem_summary_type)) {
            // 0 shows the plain summary text and hides the tag layout, and 1 does the reverse; any
            // other value leaves both as the layout defines them.
            when (typedArray.getInt(R.styleable.InfoEditItem_summary_type, 0)) {
                0 -> {
                    //string
                    val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
                    summaryView.visibility = View.VISIBLE
                    val flowLayout = findViewById<TagFlowLayout>(R.id.info_edit_flow_layout)
                    flowLayout.visibility = View.GONE
                }
                1 -> {
                    //flow_layout
                    val flowLayout = findViewById<TagFlowLayout>(R.id.info_edit_flow_layout)
                    flowLayout.visibility = View.VISIBLE
                    val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
                    summaryView.visibility = View.GONE
                }

            }
        }
        if (typedArray.hasValue(R.styleable.InfoEditItem_summary_gravity)) {
            // 0 aligns the summary to the end and 1 to the start, both centered vertically; other
            // values keep the layout's gravity.
            when (typedArray.getInt(R.styleable.InfoEditItem_summary_gravity, 0)) {
                0 -> {
                    val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
                    summaryView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
                1 -> {
                    val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
                    summaryView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
        }
        // The TypedArray is recycled once every attribute has been read, and it must not be read
        // after this.
        typedArray.recycle()
    }

    /**
     * Sets the text only; if the flow-layout mode hid the summary view, the text stays hidden.
     */
    fun setSummaryContent(summary: CharSequence?) {
        LogUtil.d("InfoEditItem", "setSummaryContent() summary== $summary")
        val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
        summaryView.text = summary
    }

    fun setSummaryGravity(gravity: Int) {
        LogUtil.d("InfoEditItem", "setSummaryGravity() gravity== $gravity")
        val summaryView = findViewById<TextView>(R.id.info_edit_summary_view)
        // The given horizontal gravity is combined with CENTER_VERTICAL; passing Gravity.START
        // gives START | CENTER_VERTICAL, the same as attribute value 1.
        summaryView.gravity = gravity or Gravity.CENTER_VERTICAL
    }

    /**
     * Expects a color resource id rather than a color int, and resolves it with no theme.
     */
    fun setSummaryColor(@ColorRes colorId: Int) {
        LogUtil.d("InfoEditItem", "setSummaryColor()")
        val summaryView = findViewById<AppCompatTextView>(R.id.info_edit_summary_view)
        summaryView.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
    }

    fun getSummaryLineCount(): Int {
        val summaryView = findViewById<AppCompatTextView>(R.id.info_edit_summary_view)
        // lineCount comes from the text view's current layout, so it is 0 before the view has been
        // laid out.
        return summaryView.lineCount
    }

    fun setBottomDividerLineVisible(visibility: Int) {
        val dividerLine = findViewById<View>(R.id.info_edit_divider_line)
        dividerLine.visibility = visibility
    }

    fun setFlowLayoutContent(flowArray: Array<String>?) {
        LogUtil.d(
            "InfoEditItem",
            "setFlowLayoutContent() flowArray size== ${flowArray?.size}"
        )
        // A null or empty array returns early and leaves any previously set adapter and tags in
        // place.
        if (flowArray.isNullOrEmpty()) {
            return
        }
        val flowLayout = findViewById<TagFlowLayout>(R.id.info_edit_flow_layout)
        flowLayout.setClickAble(false)
        // The adapter holds its own mutable copy of the array, so later changes to flowArray do
        // not reach the shown tags; each position's view comes from createTagView.
        flowLayout.adapter = object : TagAdapter<String>(flowArray.toMutableList()) {
            override fun getView(parent: FlowLayout?, position: Int, content: String?): View {
                return createTagView(content)
            }
        }
    }

    /**
     * Creates a new TextView for each tag, with gray 12sp text on a rounded gray background and
     * the paddings from the fields above.
     */
    private fun createTagView(content: String?): View {
        val tagView = TextView(context)
        tagView.text = content
        tagView.setTextColor(ResourcesCompat.getColor(resources, R.color.color_969998, null))
        tagView.textSize = 12F
        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        tagView.setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
        return tagView
    }

    /**
     * Shows or hides the self_info_photo_wall_layout child; takes a View visibility constant.
     */
    fun setDiamondsVisibility(mVisibility: Int) {
        val clLayout = findViewById<ConstraintLayout>(R.id.self_info_photo_wall_layout)
        clLayout.visibility = mVisibility

    }
}
