/*
 * Binds one Visitor to a list row: avatar, nickname, an age badge styled by sex, optional profile
 * text and a relative visit time. For rows at position 3 or later, the three blur overlays are
 * shown unless the current user's is_vip equals 1. Clicks on the row or on its message icon are
 * forwarded to listener along with whether the avatar blur is visible, so the handler can treat
 * blurred entries differently.
 */
package vchat.common.viewmodel

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mmin18.widget.RealtimeBlurView
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.greendao.user.Visitor
import vchat.common.manager.UserManager
import vchat.common.util.DateTimeUtily
import vchat.common.util.DisplayUtil

class VisitorsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  /**
   * Each holder loads these icons once, and init gives them 13dp square bounds, which
   * setCompoundDrawables needs because it draws with the drawable's existing bounds.
   */
  private val maleIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.common_icon_male_white, null)
  private val femaleIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.common_icon_female_white, null)

  private val avatarView : FaceImageView = itemView.findViewById(R.id.visitor_item_avatar_view)
  private val avatarBlurView : RealtimeBlurView = itemView.findViewById(R.id.avatar_blur_view)
  private val nicknameView : TextView = itemView.findViewById(R.id.visitor_item_nickname_view)
  private val genderAgeView : TextView = itemView.findViewById(R.id.visitor_item_gender_age_view)
  private val nicknameBlurView : RealtimeBlurView = itemView.findViewById(R.id.nickname_blur_view)
  private val profileView : TextView = itemView.findViewById(R.id.visitor_item_profile_view)
  private val profileBlurView : RealtimeBlurView = itemView.findViewById(R.id.profile_blur_view)
  private val visitTimeView : TextView = itemView.findViewById(R.id.visitor_item_visit_time_view)
  private val messageView : ImageView = itemView.findViewById(R.id.visitor_item_message_view)

  /**
   * Both callbacks receive the same blurViewVisible flag, taken from the avatar overlay.
   */
  interface IClickItemListener {
    fun onMessageClick(visitor: Visitor, position: Int, blurViewVisible: Boolean)
    fun onItemClick(visitor: Visitor, position: Int, blurViewVisible: Boolean)
  }

  /**
   * While this is null, clicks do nothing. It is read at click time, so it can be set after
   * binding.
   */
  var listener: IClickItemListener? = null

  init {
    val size = DisplayUtil.dip2px(KlCore.getApplicationContext(), 13f)
    maleIcon?.apply { setBounds(0, 0, size, size) }
    femaleIcon?.apply { setBounds(0, 0, size, size) }
  }

  /**
   * Expects milliseconds. Today's times show only hour and minute, yesterday's get the label 昨天
   * before the time, and older ones use formatDate. The checks run in order, so a time that counts
   * as today never reaches the yesterday branch.
   */
  private fun formatVisitDate(visitTime: Long): String {
    LogUtil.d(TAG, "formatVisitDate() visitTime== $visitTime")
    return if (DateTimeUtily.isToday(visitTime)) {
      DateTimeUtily.formatHourMinute(visitTime)
    } else if (DateTimeUtily.isYesterday(visitTime)) {
      "昨天 ${DateTimeUtily.formatHourMinute(visitTime)}"
    } else {
      DateTimeUtily.formatDate(visitTime)
    }
  }

  fun bindViewHolder(itemModel: Visitor, position: Int) {
    LogUtil.d(TAG, "bindViewHolder() position== $position  item== $itemModel")
    val userInfo = itemModel.user
    // The blur radius is 10dp converted to pixels and is set again on every bind.
    avatarBlurView.setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, KlCore.getApplicationContext().resources.displayMetrics))
    nicknameBlurView.setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, KlCore.getApplicationContext().resources.displayMetrics))
    profileBlurView.setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, KlCore.getApplicationContext().resources.displayMetrics))
    // Positions 0, 1 and 2 are never blurred, while position 3 is blurred when is_vip is 0 but not
    // when it is 1. Visibility is set both ways on every bind because a recycled holder keeps the
    // previous row's state.
    avatarBlurView.visibility = if (position >= 3 && UserManager.getInstance().userInfo.is_vip != 1) View.VISIBLE else View.GONE
    nicknameBlurView.visibility = if (position >= 3 && UserManager.getInstance().userInfo.is_vip != 1) View.VISIBLE else View.GONE
    profileBlurView.visibility = if (position >= 3 && UserManager.getInstance().userInfo.is_vip != 1) View.VISIBLE else View.GONE
    avatarView.asRoundRect(DensityUtil.dip2px(KlCore.getApplicationContext(), 4f))
    avatarView.setImageUrl(userInfo?.avatar)
    nicknameView.text = userInfo?.showNickname
    // Ages under 18, including 0, leave the badge text empty, but its icon and background are
    // still set below.
    genderAgeView.text = if (itemModel.age >= 18) itemModel.age.toString() else ""
    // A null user, or any sex value other than 1, gets the female style.
    if (userInfo != null && userInfo!!.sex == 1) {
      genderAgeView.setBackgroundResource(R.drawable.shape_visitor_item_male_age_bg)
      genderAgeView.setCompoundDrawables(maleIcon, null, null, null)
    } else {
      genderAgeView.setBackgroundResource(R.drawable.shape_visitor_item_female_age_bg)
      genderAgeView.setCompoundDrawables(femaleIcon, null, null, null)
    }
    // A null or empty profile hides the view. Text is only set when the view is shown, so a hidden
    // view can keep text from a recycled row.
    if (TextUtils.isEmpty(itemModel.profile)) {
      profileView.visibility = View.GONE
    } else {
      profileView.visibility = View.VISIBLE
      profileView.text = itemModel.profile
    }
    // accessTime is multiplied by 1000, so it is treated as seconds; for example, 1,700,000,000
    // becomes 1,700,000,000,000 ms.
    visitTimeView.text = formatVisitDate(itemModel.accessTime * 1000)
    // Handlers are replaced on each bind and capture this itemModel and position. The blur flag is
    // read when the click happens.
    messageView.setOnClickListener {
      if (listener != null) {
        listener?.onMessageClick(itemModel, position, avatarBlurView.visibility == View.VISIBLE)
      }
    }
    itemView.setOnClickListener {
      if (listener != null) {
        listener?.onItemClick(itemModel, position, avatarBlurView.visibility == View.VISIBLE)
      }
    }
  }

  companion object {
    private const val TAG = "VisitorsViewHolder"
  }
}
