/*
 * Shows a contact's tags, profile text and pictures in a closable banner. The constructor inflates
 * the layout, computes the dp-based sizes and wires the close button and the horizontal picture
 * list; setData then fills the tags, profile and pictures. Tapping the banner or its pictures
 * opens the contact detail route with the user id. A companion map shared by every instance
 * records user ids whose banner was closed, and canShowUserInfoBanner reads it.
 */
package vchat.faceme.message.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.imageloader.FaceImageView

import vchat.common.analytics.Analytics
import vchat.common.greendao.user.UserBase
import vchat.common.util.ScreenUtil
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout
import vchat.faceme.message.R
import vchat.faceme.message.model.UserInfoBanner

class UserInfoBannerView constructor(
  context: Context?,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  /**
   * Set only by setData; while it is null, the close button hides the banner without recording
   * anything.
   */
  private var mContactBean: UserBase? = null
  private var mPaddingVertical = 0
  private var mPaddingHorizontal = 0
  /**
   * Right-hand gap in pixels applied after each picture item by the decoration in initUserPicsUI.
   */
  private var mSpace = 0
  /**
   * Builds one tag chip; the padding fields must already be set by init, or the chip gets zero
   * padding.
   */
  private fun createCommonTagView(content: String?): View {
    val view = TextView(context)
    view.text = content
    view.setTextColor(
      ResourcesCompat.getColor(
        resources, R.color.common_color_313332, null
      )
    )
    view.textSize = 13f
    view.setPadding(
      mPaddingHorizontal, mPaddingVertical,
      mPaddingHorizontal, mPaddingVertical
    )
    view.setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
    return view
  }

  fun goToUserDetails(contactBean: UserBase) {
    val path = "/contacts/detail"
    val card = ARouter.getInstance().build(path)
    card.withLong("user_id", contactBean.userId)
    card.navigation()
  }

  private fun initCloseBtn() {
    findViewById<AppCompatImageView>(R.id.ic_close).setOnClickListener {
      visibility = GONE
      if (mContactBean != null) {
        // Remember that the user closed the banner for this contact
        map[mContactBean!!.userId] = true
        Analytics.getInstance().trackEvent("InformationCard_close")
      }
    }
  }

  private fun initUserPicsUI() {
    findViewById<RecyclerView>(R.id.recycler_view).apply {
      this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object :
      RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
      ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, the last included, gets this right gap, so the list ends with one trailing
        // gap too.
        outRect.right = mSpace
      }
    })
  }

  private fun setUserPics(
    data: UserInfoBanner,
    contactBean: UserBase
  ) {
    // A null or empty picture list hides the whole picture section and skips the adapter and touch
    // setup.
    if (data.picList == null || data.picList!!.isEmpty()) {
      findViewById<LinearLayout>(R.id.user_pic_root).visibility = GONE
      return
    } else {
      findViewById<LinearLayout>(R.id.user_pic_root).visibility = VISIBLE
    }
    // A new adapter is built on each setData call, capturing this data and contact for its binds
    // and clicks.
    findViewById<RecyclerView>(R.id.recycler_view).adapter = object :
      RecyclerView.Adapter<PicViewHolder>() {
      override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
      ): PicViewHolder {
        return PicViewHolder(parent)
      }

      override fun onBindViewHolder(
        holder: PicViewHolder,
        position: Int
      ) {
        holder.itemView.findViewById<FaceImageView>(R.id.pic_item).setImageUrl(data.picList!![position].url)
        holder.itemView.findViewById<FaceImageView>(R.id.pic_item)
          .setOnClickListener { goToUserDetails(contactBean) }
      }

      override fun getItemCount(): Int {
        return data.picList!!.size
      }
    }
    // Taps open the user details; once the pictures overflow the visible area,
    // the listener is removed so the list can scroll
    findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener { _, event ->
      val count = (findViewById<RecyclerView>(R.id.recycler_view)
        .layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1

      if (count < data.picList!!.size) {
        findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener(null)
      }
      // The touch that removes the listener is still handled here, so if it is an ACTION_UP it
      // still opens the details.
      if (event.action == MotionEvent.ACTION_UP)
        goToUserDetails(contactBean)
      // Returning true consumes the event, so the list cannot scroll while this listener is
      // attached.
      true
    }
  }

  private fun setUserProfile(data: UserInfoBanner) {
    // A null, empty or whitespace-only profile shows the default_sign string instead.
    if (data.profile.isNullOrBlank()) {
      findViewById<AppCompatTextView>(R.id.user_profile_text).text =
        resources.getText(R.string.default_sign)
    } else {
      findViewById<AppCompatTextView>(R.id.user_profile_text).text =
        data.profile
    }
  }

  private fun setUserTag(data: UserInfoBanner) {
    val tags = ArrayList<String?>()
    // A null tag list yields an empty adapter, so the tag layout shows no chips.
    if (data.tagList != null) {
      data.tagList!!.forEach {
        tags.add(it.tag_name)
      }
    }
    findViewById<TagFlowLayout>(R.id.user_tag_layout).adapter =
      object : TagAdapter<String?>(tags) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
          return createCommonTagView(t)
        }
      }
  }

  fun setData(data: UserInfoBanner, contactBean: UserBase) {
    mContactBean = contactBean
    setUserTag(data)
    setUserProfile(data)
    setUserPics(data, contactBean)
    // The whole banner becomes clickable, leading to the same detail route as the pictures.
    setOnClickListener {
      goToUserDetails(contactBean)
    }
  }

  init {
    orientation = VERTICAL
    // Attaches the inflated children to this view; this must come before the findViewById calls in
    // initCloseBtn and initUserPicsUI.
    LayoutInflater.from(context).inflate(R.layout.user_info_banner_view, this, true)
    mPaddingVertical = ScreenUtil.dp2pxDefault(2f)
    mPaddingHorizontal = ScreenUtil.dp2px(6f)
    mSpace = ScreenUtil.dp2px(6f)
    initCloseBtn()
    initUserPicsUI()
  }

  /**
   * Inflates with attachToRoot false because the RecyclerView adds the item view itself.
   */
  class PicViewHolder(parentView: ViewGroup) :
    RecyclerView.ViewHolder(
      LayoutInflater.from(parentView.context).inflate(
        R.layout.user_info_banner_pic_item, parentView, false
      )
    )

  companion object {
    /**
     * In-memory and static, so closed banners stay hidden for every instance while the process
     * lives.
     */
    private val map = HashMap<Long, Boolean>()
    fun canShowUserInfoBanner(userId: Long): Boolean {
      // Only a stored true blocks the banner; a missing entry or false allows it.
      return map[userId].let {
        it == null || it == false
      }
    }

    /**
     * Returns the live map itself, so callers can read or change the closed-banner records
     * directly.
     */
    fun getMap(): HashMap<Long, Boolean> {
      return map
    }
  }
}
