/*
 * A list-row widget that shows one user's card. Constructing it inflates the row layout into
 * itself and caches each child view. bindUser then fills those views from a User: the avatar, the
 * online or offline icon, the nickname, the badge icons, a one-line summary of age and body
 * details, the signature, and the chat or accost icon. The only state the two steps share is the
 * cached child references, so bindUser relies on construction having found the views. The avatar
 * and nickname are set only when they are non-empty; otherwise those views are left as they were.
 */
package vchat.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.R
import vchat.common.greendao.user.User
import vchat.common.util.DisplayUtil

class HomeUserListItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val TAG = "home_user_item_view"

    var user: User? = null

    /**
     * Child views cached once in init; they are nullable and reached with ?., so a view missing
     * from the layout is skipped rather than throwing.
     */
    private var onlineStatusView: ImageView? = null
    private var avatarView: FaceImageView? = null
    private var nicknameView: UserNameView? = null
    private var realNameView: ImageView? = null
    private var realPersonalView: ImageView? = null
    private var nearbyTagView: ImageView? = null
    private var vipTagView: ImageView? = null
    private var selfInfoView: TextView? = null
    private var profileView: TextView? = null
    /**
     * Public, unlike the other child references, so code outside this class can reach the chat
     * button directly.
     */
    var mChatButton: ImageView? = null

    init {
        // The two-argument inflate attaches the layout to this view and returns this, so the
        // findViewById calls inside apply search this row's own children.
        LayoutInflater.from(context).inflate(R.layout.view_home_user_list_item, this).apply {
            onlineStatusView = findViewById<ImageView>(R.id.user_home_item_online_status_view)
            avatarView = findViewById<FaceImageView>(R.id.user_home_item_avatar_view)
            nicknameView = findViewById<UserNameView>(R.id.user_home_item_nickname_view)
            realNameView = findViewById<ImageView>(R.id.user_home_item_real_name_view)
            realPersonalView = findViewById<ImageView>(R.id.user_home_item_realpersonal_view)
            nearbyTagView = findViewById<ImageView>(R.id.nearby_tag)
            vipTagView = findViewById<ImageView>(R.id.vip_tag)
            selfInfoView = findViewById<TextView>(R.id.user_home_item_self_info_view)
            profileView = findViewById<TextView>(R.id.user_home_item_profile_view)
            mChatButton = findViewById<ImageView>(R.id.user_home_item_chat_view)
        }
    }

    /**
     * Fills every cached child from user. position and channel only go into the statistics map and
     * do not change what is displayed.
     */
    fun bindUser(user: User, position: Int, channel: String?) {
        LogUtil.d(TAG, "onBindViewHolder() position== $position  homeUserModel== $user")
        // Collects label_name, position, anchor_id, channel and tag. label_name, channel and tag
        // are added only when they have a value.
        val statsData = HashMap<String, String>()

        // 标签名
        if (!TextUtils.isEmpty(user.label_name))
            statsData["label_name"] = user.label_name

        statsData["position"] = position.toString()
        statsData["anchor_id"] = user.userId.toString()
        if (channel != null) statsData["channel"] = channel

        // Shares its test with the nearby badge below, so the "nearby" tag is recorded exactly
        // when that badge is shown.
        if (!user.nearbyTag.isNullOrEmpty()) {
            statsData["tag"] = "nearby"
        }

        // The image is requested at 64dp by 64dp, with all four corners rounded by 10dp.
        if (!TextUtils.isEmpty(user.avatar)) {
            val radius = DensityUtil.dp2px(KlCore.getAppContext(), 10f)
            avatarView?.apply {
                setResizeSize(
                        DensityUtil.dp2px(KlCore.getAppContext(), 64f),
                        DensityUtil.dp2px(KlCore.getAppContext(), 64f))
                asRoundRectCorners(radius, radius, radius, radius)
                setImageUrl(user.avatar)
            }
        }

        // Only a status of exactly 2 counts as online; any other value, including 0, shows the
        // offline icon.
        val isOnline = user.onlineStatus == 2
        onlineStatusView?.setImageResource(if (isOnline) {
            R.drawable.user_home_list_item_online_status_bg
        } else {
            R.drawable.user_home_list_item_offline_status_bg
        })

        if (!TextUtils.isEmpty(user.nickname)) {
            nicknameView?.apply {
                text = user.nickname
                // Passes the whole user together with the default important-text color, leaving
                // the final color to UserNameView.
                setUserNameColor(user, ContextCompat.getColor(KlCore.getAppContext(), R.color.common_text_color_importance))
            }
        }

        // GONE rather than INVISIBLE, so hidden badges take up no space and the remaining ones
        // close up.
        realNameView?.visibility = if (user.isRealNameVerify) View.VISIBLE else View.GONE
        realPersonalView?.visibility = if (user.is_reality_cert == 1) View.VISIBLE else View.GONE
        nearbyTagView?.visibility = if (!user.nearbyTag.isNullOrEmpty()) View.VISIBLE else View.GONE
        vipTagView?.visibility = if (user.isVip) View.VISIBLE else View.GONE

        // A null age becomes 0, and any age is raised to at least 18: null gives "18岁", 16 gives
        // "18岁", 25 gives "25岁".
        val age = Math.max(18, user.age ?: 0).toString() + "岁"
        // Each part is appended only inside the branch of the part before it. With height "170",
        // blank weight and profession "teacher", the result is "25岁｜170cm", because profession is
        // never reached once weight is blank.
        selfInfoView?.text = age + (if (user.height.isNullOrBlank()) "" else "｜${user.height}cm" + (if (user.weight.isNullOrBlank()) "" else "｜${user.weight}kg" + (if (user.profession.isNullOrBlank()) "" else "｜${user.profession}")))
        profileView?.text = user.signOrDefault

        // isChat true shows the chat icon; false shows the accost icon.
        mChatButton?.setImageResource(
                if(user.isChat)
                    R.mipmap.user_home_item_chat_icon
                else
                    R.mipmap.user_home_item_accost_icon
        )
    }

    companion object {
        /**
         * Computed once when the class is first initialized, so KlCore's application context must
         * be available by then.
         */
        private val marginItem = DisplayUtil.dip2px(KlCore.getAppContext(), 10f)

        private val bottomPadding = DisplayUtil.dip2px(KlCore.getAppContext(), 16f)
    }
}
