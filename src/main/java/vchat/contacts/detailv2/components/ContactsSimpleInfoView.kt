/*
 * Shows the summary card of a contact's profile: avatar with optional frame and corner tag,
 * nickname, ID, age with a gender icon, verification badges, video price, wealth and charm levels,
 * a VIP mark and, on the signed-in user's own profile, an edit arrow. The layout is inflated once
 * at construction. updateUser then fills every part from one User, so it must run after
 * construction and can run again to refresh. Each child view is fetched through findCachedView,
 * which looks an id up once and reuses the result on later calls.
 */
package vchat.contacts.detailv2.components

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.util.ScreenUtil
import vchat.common.widget.UserNameView
import vchat.contacts.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so this view can be
 * created both from code and from XML layouts.
 */
class ContactsSimpleInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    /**
     * Kotlin runs initializers in declaration order, so the layout is inflated before the drawable
     * fields below. From here on findCachedView can find the children.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.contacts_detail_simple_info_view, this)
    }

    /**
     * Loaded without a theme and possibly null, which is why every use goes through a safe call. A
     * null icon just leaves the age text without a drawable.
     */
    private val femaleIcon: Drawable? = ResourcesCompat.getDrawable(resources,
            R.drawable.common_icon_female, null)
    private val maleIcon: Drawable? = ResourcesCompat.getDrawable(resources,
            R.drawable.common_icon_male, null)

    /**
     * setCompoundDrawables draws each drawable at its own bounds, so both icons get square bounds
     * of ScreenUtil.dp2px(14F) here. Without this step they would keep empty bounds and not
     * appear.
     */
    init {
        val size = ScreenUtil.dp2px(14F)
        femaleIcon?.setBounds(0, 0, size, size)
        maleIcon?.setBounds(0, 0, size, size)
    }

    override fun updateUser(user: User) {
        LogUtil.log("ContactsSimpleInfoView", "updateUser()")

        // Only sex 1 picks the male placeholder; any other value picks the female one.
        val placeholder = if (user.sex == 1) {
            R.drawable.common_icon_avatar_male
        } else {
            R.drawable.common_icon_avatar_female
        }

        (findCachedView(R.id.contacts_simple_info_avatar_view) as FaceImageView).apply {
            // The card loads the thumbnail URL, while the preview opened on click receives the
            // full avatar URL.
            asCircle()
            setPlaceholderResource(placeholder)
            setImageUrl(user.thumbnailAvatar)
        }

        (findCachedView(R.id.contacts_simple_info_nickname_view) as UserNameView).text = user.nickname
        (findCachedView(R.id.contacts_simple_info_nickname_view) as UserNameView)
            .setUserNameColor(user,ContextCompat.getColor(context, R.color.common_color_313332))
        (findCachedView(R.id.contacts_simple_info_id_view) as AppCompatTextView).text = String.format(resources.getString(R.string.common_text_id_prefix),user.userId.toString())

        // 年龄或星座
        val icon = if (user.sex == 1) maleIcon else femaleIcon
        (findCachedView(R.id.contacts_simple_info_age_view) as AppCompatTextView)
            .setCompoundDrawables(icon, null, null, null)
        // A null age counts as 1, so it gives empty text just like any age under 18. For example,
        // age 25 gives "25", while 17 or null give "".
        val age = if ((user.age ?: 1) >= 18) { user.age.toString() } else { "" }
        val text = if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(user.constellation)) {
            String.format(resources.getString(R.string.common_symbol_connect),age,user.constellation)
        } else if (TextUtils.isEmpty(age)) {
            user.constellation
        } else {
            age
        }
        // 只显示年龄
        (findCachedView(R.id.contacts_simple_info_age_view) as AppCompatTextView).text = age

        // 点击头像预览大图
        (findCachedView(R.id.contacts_simple_info_avatar_view) as FaceImageView).setOnClickListener {
            // Both the "url" and "Thumbnail" extras carry user.avatar. The listener captures this
            // user, and each updateUser call replaces it.
            if (context != null) {
                val postcard: Postcard = ARouter.getInstance().build("/contacts/headerpreview")
                postcard.withString("url",user.avatar)
                postcard.withString("Thumbnail",user.avatar)
                postcard.navigation(context)
            }
        }

        val realPersonalView = findCachedView(R.id.contacts_simple_info_realpersonal_view) as ImageView
        // is_reality_cert must equal exactly 1. GONE also removes the badge's space from the
        // layout.
        realPersonalView.visibility = if (user.is_reality_cert == 1) {
            VISIBLE
        } else {
            View.GONE
        }

        val realNameView = findCachedView(R.id.contacts_simple_info_realname_view) as ImageView
        realNameView.visibility = if (user.isRealNameVerify) {
            VISIBLE
        } else {
            View.GONE
        }

        // 头像边框
        val frame = user.avatarFrame
        // The frame and the corner tag are switched on and loaded only when their URL is
        // non-empty. For an empty or null URL this call leaves those views unchanged.
        if (!TextUtils.isEmpty(frame)) {
            (findCachedView(R.id.contacts_simple_info_avatar_frame) as FaceImageView).visibility = VISIBLE
            (findCachedView(R.id.contacts_simple_info_avatar_frame) as FaceImageView).setImageUrl(user.avatarFrame)
        }

        val angleTag = user.angleTag
        if (!TextUtils.isEmpty(angleTag)) {
            (findCachedView(R.id.contacts_simple_info_angle_tag) as FaceImageView).visibility = VISIBLE
            (findCachedView(R.id.contacts_simple_info_angle_tag) as FaceImageView).setImageUrl(user.angleTag)
        }

        // 视频价格
        val videoChargeNum = user.videoChargeNum
        // A price of 0 or below hides the whole charge block, not just the number.
        if (videoChargeNum > 0) {
            (findCachedView(R.id.contacts_simple_info_charge_view) as ConstraintLayout).visibility = VISIBLE
            (findCachedView(R.id.contacts_simple_info_charge_text) as TextView).text = videoChargeNum.toString()
        } else {
            (findCachedView(R.id.contacts_simple_info_charge_view) as ConstraintLayout).visibility = View.GONE
        }

        // 财富和魅力值等级
        val richLevel = user.rich_level
        val charmLevel = user.charm_level
        // isHideUserLevel hides both badges; a level of 0 hides its own badge too. For example,
        // rich_level 3 with charm_level 0 shows only the wealth badge, reading "3".
        if (!user.isHideUserLevel && richLevel > 0) {
            (findCachedView(R.id.contacts_simple_info_wealth_view) as AppCompatTextView).visibility = VISIBLE
            (findCachedView(R.id.contacts_simple_info_wealth_view) as AppCompatTextView).text = richLevel.toString()
        } else {
            (findCachedView(R.id.contacts_simple_info_wealth_view) as AppCompatTextView).visibility = View.GONE
        }

        if (!user.isHideUserLevel && charmLevel > 0) {
            (findCachedView(R.id.contacts_simple_info_glamour_view) as AppCompatTextView).visibility = VISIBLE
            (findCachedView(R.id.contacts_simple_info_glamour_view) as AppCompatTextView).text = charmLevel.toString()
        } else {
            (findCachedView(R.id.contacts_simple_info_glamour_view) as AppCompatTextView).visibility = View.GONE
        }

        if (user.isVip) {
            (findCachedView(R.id.contacts_vip_view) as ImageView).visibility = VISIBLE
        } else {
            (findCachedView(R.id.contacts_vip_view) as ImageView).visibility = View.GONE
        }

        // 只有是自己时才显示编辑按钮
        val userId = user.userId
        // The arrow shows only when a signed-in UserInfo exists and its userId equals this user's;
        // with no UserInfo it stays hidden.
        val userInfo: UserInfo? = UserManager.getInstance().userInfo
        (findCachedView(R.id.arrow_edit_self_info_0) as ImageView).visibility = if (userInfo != null
            && userId == userInfo.userId) {
            VISIBLE
        } else {
            View.GONE
        }

        (findCachedView(R.id.arrow_edit_self_info_0) as ImageView).setOnClickListener {
            // ARouter's navigation with an Activity and request code 1 starts the edit screen for
            // a result delivered to that Activity. The view's context must therefore be an
            // Activity, or the cast throws.
            ARouter.getInstance().build("/self/info/edit").navigation(context as Activity, 1)
        }
    }
        /**
         * Maps a view id to the view found for it; the map is created on first use and never
         * cleared.
         */
        private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        // A null entry, from an id not in this layout, counts as missing and is looked up again on
        // the next call.
        var view = viewCache!![id]
        if (null == view) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
    fun onResume() {}
    fun onPause() {}
}
