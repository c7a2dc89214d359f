/*
 * Bottom sheet that shows an IntimateDegreeDetail for the current user and one contact: both
 * avatars, the degree value, an optional tag and hint, and a list of levels. showDegreeDetail
 * stores the data in fields before showing, and onViewCreated reads them once the view exists. The
 * data must be passed that way for anything beyond the avatars to appear. Tapping the upgrade text
 * or icon reveals an explanation layer, and tapping that layer hides it again.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.utils.DensityUtil

import java.text.DecimalFormat

import vchat.common.R
import vchat.common.entity.IntimateDegreeDetail
import vchat.common.itemdecoration.ListItemDecoration
import vchat.common.manager.UserManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.UserAvatarView

class IntimateDegreeDetailDialog : BottomFragmentDialog<ForegroundPresenter<ForegroundView>>(), View.OnClickListener {

    /**
     * Both stay null unless showDegreeDetail ran first; with degreeInfo null, onViewCreated skips
     * all texts and the list.
     */
    private var degreeInfo: IntimateDegreeDetail? = null
    private var contactsAvatar: String? = null
    /**
     * Fields are set before show(fm) so they are in place when the fragment later creates its
     * view.
     */
    fun showDegreeDetail(
        fm: FragmentManager,
        degreeInfo: IntimateDegreeDetail,
        contactsAvatar: String?
    ) {
        this.degreeInfo = degreeInfo
        this.contactsAvatar = contactsAvatar
        show(fm)
    }

    /**
     * Binds one level row; the status field picks between two styles, and the row's position, not
     * the item, gives its level number.
     */
    class Adapter : BaseQuickAdapter<IntimateDegreeDetail.LevelInfo, BaseViewHolder>(R.layout.intimate_degree_grade_item_new) {
        override fun convert(helper: BaseViewHolder?, item: IntimateDegreeDetail.LevelInfo?) {
            // Only status 1 gets the deblocking style: white text, deblocking backgrounds and a
            // visible temperature line. Any other status, or a null item, falls to the lock style.
            // Example: degree 3.5 prints as 3.50 through the 0.00 pattern.
            if (item != null && item.status == 1) {
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setBackgroundResource(R.drawable.bg_intimate_deblocking_status_corner)
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.white
                    )
                )
                helper?.setText(R.id.corner_deblocking_status, "已解锁")
                helper?.getView<ConstraintLayout>(R.id.item_deblocking_layer)?.setBackgroundResource(R.drawable.bg_intimate_deblocking_item)
                helper?.getView<AppCompatImageView>(R.id.degree_lock_icon)
                    ?.setImageResource(R.mipmap.intimate_degree_deblocking)
                helper?.getView<TextView>(R.id.item_level_temperature_tv)?.visibility =
                    View.VISIBLE
                helper?.setText(
                    R.id.item_level_temperature_tv, String.format(
                        "亲密度达到%s°C",
                        DecimalFormat("0.00").format(item.degree)
                    )
                )
                helper?.getView<TextView>(R.id.item_deblocking_level_tv)
                    ?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
                helper?.getView<TextView>(R.id.item_level_tag_tv)
                    ?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))

            } else {

                // Every view styled in the other branch is reset here, since recycled rows keep
                // the previous row's styling.
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setBackgroundResource(R.drawable.bg_intimate_lock_status_corner)
                helper?.getView<TextView>(R.id.corner_deblocking_status)?.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.color_858585
                    )
                )
                helper?.setText(R.id.corner_deblocking_status, "未解锁")
                helper?.getView<ConstraintLayout>(R.id.item_deblocking_layer)?.setBackgroundResource(R.drawable.bg_intimate_lock_item)
                helper?.getView<AppCompatImageView>(R.id.degree_lock_icon)
                    ?.setImageResource(R.mipmap.intimate_degree_lock)
                helper?.getView<TextView>(R.id.item_level_temperature_tv)?.visibility =
                    View.GONE
                helper?.getView<TextView>(R.id.item_deblocking_level_tv)
                    ?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_BE93D9))
                helper?.getView<TextView>(R.id.item_level_tag_tv)
                    ?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_BE93D9))
            }
            // The level number is position plus one, so position 0 with tag A gives Lv1.A; a null
            // item or tag prints as null.
            helper?.setText(
                R.id.item_deblocking_level_tv, String.format(
                    "Lv%d.%s",
                    helper.adapterPosition + 1,
                    item?.tag
                )
            )
            helper?.setText(R.id.item_level_tag_tv, item?.text)

            // Hides the divider only on the last row. A null helper makes the comparison false,
            // and the else branch then does nothing.
            if (helper?.adapterPosition == itemCount - 1) {
                helper.getView<TextView>(R.id.item_line)?.visibility = View.GONE
            } else {
                helper?.getView<TextView>(R.id.item_line)?.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Registered for three views in onViewCreated. It compares the clicked view to each by lookup,
     * so the upgrade text and icon both open the layer, and the layer closes itself.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<ConstraintLayout>(R.id.upgrade_introduce_layer)) {
            requireView().findViewById<ConstraintLayout>(R.id.upgrade_introduce_layer).visibility =
                View.GONE
        } else if (v == requireView().findViewById<AppCompatTextView>(R.id.upgrade_text)
            || v == requireView().findViewById<AppCompatImageView>(R.id.upgrade_icon)
        ) {

            requireView().findViewById<ConstraintLayout>(R.id.upgrade_introduce_layer).visibility =
                View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inflated with attachToRoot false because the fragment system adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.intimate_degree_detail_dialog_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Avatars load on every view creation, even without degreeInfo. The own avatar comes from
        // UserManager and the other from contactsAvatar, both rounded with a 50dp value.
        requireView().findViewById<UserAvatarView>(R.id.user_avatar_me)
            .loadAvatarRounded(UserManager.getInstance()?.userInfo?.avatar,
                DensityUtil.dp2px(context, 50f))
        requireView().findViewById<UserAvatarView>(R.id.user_avatar_contacts)
            .loadAvatarRounded(contactsAvatar, DensityUtil.dp2px(context, 50f))
        requireView().findViewById<AppCompatTextView>(R.id.upgrade_text).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.upgrade_icon).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.upgrade_introduce_layer).setOnClickListener(this)
        degreeInfo?.let {
            // An empty explanation keeps whatever text the layout defines.
            if (!it.degreeExplain.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.upgrade_introduce_tv).text =
                    it.degreeExplain
            }
            // The tag label becomes visible only when a tag exists; otherwise its layout
            // visibility is left unchanged.
            if (it.tag.isNullOrEmpty().not()) {
                requireView().findViewById<AppCompatTextView>(R.id.intimate_tag).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.intimate_tag).text = it.tag
            }

            // The degree is formatted to two decimals, e.g. 12 becomes 12.00, and passed into the
            // string resource.
            requireView().findViewById<AppCompatTextView>(R.id.degree_text).text =
                context?.getString(
                    R.string.intimate_degree_text,
                    DecimalFormat("0.00").format(it.degree)
                )
            // A blank hint hides the view; a non-blank one sets the text but never sets VISIBLE,
            // so it relies on the layout's default.
            if (it.diffText.isNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.degree_upgrade_text).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.degree_upgrade_text).setText(it.diffText)
            }
            val linearLayoutManager = LinearLayoutManager(context)
             requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
            // Adds 10dp spacing between rows through ListItemDecoration.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ListItemDecoration(DensityUtil.dp2px(context, 10f)))
            val adapter = Adapter()
            // List order sets the level numbers, since the adapter derives Lv from position.
            adapter.setNewData(it.levelList)
           requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

}
