/*
 * A bottom dialog that shows the current user's avatar, a contact's avatar, a two-decimal degree
 * value, an optional tag, explanation and difference text, and a list of levels. showFromBean
 * copies an IntimateDegreeBean into an IntimateDegreeDetail, and showDialog stores that detail and
 * the contact avatar URL before calling show. onViewCreated then reads those two fields to fill
 * the views and hands levelList to the nested Adapter, which styles each row by its status. The
 * detail must be set before the view is created, because onViewCreated reads it only once.
 */
package vchat.common.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.utils.DensityUtil

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.intimate_degree_detail_dialog_new.*

import vchat.common.R
import vchat.common.entity.IntimateDegreeDetail
import vchat.common.greendao.im.IntimateDegreeBean
import vchat.common.itemdecoration.ListItemDecoration
import vchat.common.manager.UserManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.UserAvatarView

class IntimateDegreeNewDialog : BottomFragmentDialog<ForegroundPresenter<ForegroundView>>(), View.OnClickListener {

    /**
     * Filled only by showDialog; while it is null, onViewCreated skips every content step and
     * shows just the avatars and click handlers.
     */
    private var degreeDetail: IntimateDegreeDetail? = null
    private var contactAvatarUrl: String? = null

    /**
     * Both fields are assigned before show, so they are already in place when onViewCreated runs.
     */
    fun showDialog(fragmentManager: FragmentManager, degreeInfo: IntimateDegreeDetail, contactUserPic: String?) {
        this.degreeDetail = degreeInfo
        contactAvatarUrl = contactUserPic
        show(fragmentManager)
    }

    /**
     * The when compares against the view references, so tapping the text or the icon opens the
     * explanation layer and tapping the layer itself closes it; any other view does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            upgrade_introduce_layer -> upgrade_introduce_layer.visibility = View.GONE
            upgrade_text, upgrade_icon -> upgrade_introduce_layer.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.intimate_degree_detail_dialog_new, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The size argument is 50dp converted to pixels for the current density; a null user info
        // passes a null avatar URL.
        user_avatar_me.loadAvatarRounded(UserManager.getInstance().userInfo?.avatar, DensityUtil.dp2px(context, 50F))
        user_avatar_contacts.loadAvatarRounded(contactAvatarUrl, DensityUtil.dp2px(context, 50F))

        upgrade_text.setOnClickListener(this)
        upgrade_icon.setOnClickListener(this)
        upgrade_introduce_layer.setOnClickListener(this)

        degreeDetail?.let {
            // The explanation replaces the layout's text only when it is non-empty; otherwise the
            // layout's own text stays.
            if (!it.degreeExplain.isNullOrEmpty()) {
                upgrade_introduce_tv.text = it.degreeExplain
            }

            // 标签
            if (!it.tag.isNullOrEmpty()) {
                // The tag view is made visible only here, so an empty or null tag leaves whatever
                // visibility the layout declares.
                intimate_tag.visibility = View.VISIBLE
                intimate_tag.text = it.tag
            }
            // 温度
            val df = DecimalFormat("0.00")
            // The pattern always gives two decimals, e.g. 3.5 becomes "3.50" and 0 becomes "0.00";
            // if context is null the text is set to null.
            degree_text.text = context?.getString(R.string.intimate_degree_text, df.format(it.degree))
            // Unlike the checks above, this uses isNullOrBlank, so whitespace-only difference text
            // also hides the view.
            if (it.diffText.isNullOrBlank()) {
                degree_upgrade_text.visibility = View.GONE
            } else {
                degree_upgrade_text.text = it.diffText
            }
            // 列表
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(ListItemDecoration(DensityUtil.dp2px(context, 10F)))

            val adapter = Adapter()
            // Row order follows levelList, and the adapter derives each level number from the row
            // position.
            adapter.setNewData(it.levelList)
            recyclerView.adapter = adapter
        }
    }

    class Adapter : BaseQuickAdapter<IntimateDegreeDetail.LevelInfo, BaseViewHolder>(R.layout.intimate_degree_grade_item_new) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: IntimateDegreeDetail.LevelInfo?) {
            // Only a non-null item with status exactly 1 gets the first style; a null item or any
            // other status gets the second. Both branches set the same properties, so a recycled
            // row never keeps the other branch's look.
            if (item != null && item.status == 1) {
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setBackgroundResource(R.drawable.bg_intimate_deblocking_status_corner)
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
                helper?.setText(R.id.corner_deblocking_status, "已解锁")
                helper?.getView<ConstraintLayout>(R.id.item_deblocking_layer)?.setBackgroundResource(R.drawable.bg_intimate_deblocking_item)
                helper?.getView<AppCompatImageView>(R.id.degree_lock_icon)?.setImageResource(R.mipmap.intimate_degree_deblocking)
                helper?.getView<TextView>(R.id.item_level_temperature_tv)?.visibility = View.VISIBLE
                // The temperature line appears only on status-1 rows, e.g. a degree of 20 gives a
                // value of "20.00".
                helper?.setText(R.id.item_level_temperature_tv, String.format("亲密度达到%s°C", DecimalFormat("0.00").format(item.degree)))
                helper?.getView<TextView>(R.id.item_deblocking_level_tv)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
                helper?.getView<TextView>(R.id.item_level_tag_tv)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
            } else {
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setBackgroundResource(R.drawable.bg_intimate_lock_status_corner)
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_858585))
                helper?.setText(R.id.corner_deblocking_status, "未解锁")
                helper?.getView<ConstraintLayout>(R.id.item_deblocking_layer)?.setBackgroundResource(R.drawable.bg_intimate_lock_item)
                helper?.getView<AppCompatImageView>(R.id.degree_lock_icon)?.setImageResource(R.mipmap.intimate_degree_lock)
                helper?.getView<TextView>(R.id.item_level_temperature_tv)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.item_deblocking_level_tv)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_BE93D9))
                helper?.getView<TextView>(R.id.item_level_tag_tv)?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_BE93D9))
            }

            // The level number is the position plus one, e.g. position 2 with tag "A" gives
            // "Lv3.A"; a null item or tag prints "null".
            helper?.setText(R.id.item_deblocking_level_tv, String.format("Lv%d.%s", helper.adapterPosition + 1, item?.tag))
            helper?.setText(R.id.item_level_tag_tv, item?.text)
            // Only the row at position itemCount - 1 hides its divider line, so the list ends
            // without a trailing separator.
            if (helper != null && helper.adapterPosition == itemCount - 1) {
                helper.getView<TextView>(R.id.item_line)?.visibility = View.GONE
            } else {
                helper?.getView<TextView>(R.id.item_line)?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Builds a fresh detail and copies the levels index by index in their original order.
         * degreeExplain is not copied, so a dialog opened this way keeps the layout's own
         * explanation text.
         */
        fun showFromBean(fragmentManager: FragmentManager, intimateDegreeBean: IntimateDegreeBean, contactUserPic: String?) {
            val intimateDegree = IntimateDegreeDetail().apply {
                degree = intimateDegreeBean.degree
                diffText = intimateDegreeBean.diffText
                tag = intimateDegreeBean.tag
                desc = intimateDegreeBean.desc
                levelList = mutableListOf<IntimateDegreeDetail.LevelInfo>().apply {
                    for (index in 0 until intimateDegreeBean.levelList.size) add(IntimateDegreeDetail.LevelInfo().apply {
                        degree = intimateDegreeBean.levelList[index].degree
                        text = intimateDegreeBean.levelList[index].text
                        status = intimateDegreeBean.levelList[index].status
                        tag = intimateDegreeBean.levelList[index].tag
                    })
                }
            }
            val dialog = IntimateDegreeNewDialog()
            dialog.showDialog(fragmentManager, intimateDegree, contactUserPic)
        }
    }
}
