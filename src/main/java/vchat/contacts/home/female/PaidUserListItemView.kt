/*
 * Renders one user row: avatar, online dot, nickname, badges, a one-line summary of age and body
 * details, signature, and a chat button. The constructor inflates the layout into this view and
 * looks up each child once. Every child reference is nullable, so bindUser skips any view the
 * layout lacks. bindUser overwrites each field, including the empty cases, so a recycled row keeps
 * nothing from its previous user. mChatButton is public so the adapter can attach its click
 * handler.
 */
package vchat.contacts.home.female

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
import vchat.common.entity.OnlineUser
import vchat.common.greendao.user.User
import vchat.common.util.ScreenUtil
import vchat.common.widget.UserNameView

class PaidUserListItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {
        private val AVATAR_OFFSET_X: Int = ScreenUtil.dp2pxDefault(10f)
        private val AVATAR_OFFSET_Y: Int = ScreenUtil.dp2pxDefault(16f)
    }

    private val nicknameView: UserNameView?
    private val realPersonalView: ImageView?
    private val newerView: ImageView?
    private val vipTagView: ImageView?
    private val onlineStatusView: ImageView?
    private val avatarView: FaceImageView?

    private val selfInfoView: TextView?
    private val nearbyTagView: ImageView?
    private val profileView: TextView?
    var mChatButton: ImageView? = null
    var user: User? = null

    init {
        val convertView = LayoutInflater.from(context).inflate(R.layout.view_home_user_list_item, this)
        avatarView = convertView.findViewById(R.id.user_home_item_avatar_view)
        onlineStatusView = convertView?.findViewById(R.id.user_home_item_online_status_view)
        nicknameView = convertView?.findViewById(R.id.user_home_item_nickname_view)
        realPersonalView = convertView?.findViewById(R.id.user_home_item_realpersonal_view)
        newerView = convertView?.findViewById(R.id.user_home_item_newer_view)
        nearbyTagView = convertView?.findViewById(R.id.nearby_tag)
        vipTagView = convertView?.findViewById(R.id.vip_tag)
        selfInfoView = convertView?.findViewById(R.id.user_home_item_self_info_view)
        profileView = convertView?.findViewById(R.id.user_home_item_profile_view)
        mChatButton = convertView?.findViewById(R.id.user_home_item_chat_view)
    }

    fun bindUser(user: OnlineUser, position: Int) {
        LogUtil.d("home_user_item_view", "onBindViewHolder() position== $position  homeUserModel== $user")
        // Avatars are requested at 64dp square with 10dp rounded corners. An empty URL clears the
        // image with null, so a recycled row does not keep the previous avatar.
        if (!TextUtils.isEmpty(user.avatar)) {
            val radius = DensityUtil.dp2px(KlCore.getContext(), 10.0f)
            avatarView?.setResizeSize(
                DensityUtil.dp2px(KlCore.getContext(), 64.0f),
                DensityUtil.dp2px(KlCore.getContext(), 64.0f)
            )
            avatarView?.asRoundRectCorners(radius, radius, radius, radius)
            avatarView?.setImageUrl(user.avatar)
        } else {
            avatarView?.setImageUrl(null)
        }
        val isOnline = user.isOnline
        // The dot shows online if either the general or the paid-user online flag is set.
        val onlineStatus = isOnline || user.isPaidUserOnline
        onlineStatusView?.setImageResource(
            if (onlineStatus) R.drawable.user_home_list_item_online_status_bg
            else R.drawable.user_home_list_item_offline_status_bg
        )
        // An empty nickname is set to an empty string rather than skipped, which clears text left
        // from a recycled row.
        if (!TextUtils.isEmpty(user.nickname)) {
            nicknameView?.setText(user.nickname)
            nicknameView?.setUserNameColor(
                user,
                ContextCompat.getColor(KlCore.getContext(), R.color.common_text_color_importance)
            )
        } else {
            nicknameView?.setText("")
        }
        // Only the value 1 shows the real-person badge; any other value hides it.
        realPersonalView?.setVisibility(if (user.is_reality_cert == 1) View.VISIBLE else View.GONE)
        newerView?.setVisibility(if (user.isFunnyNew) View.VISIBLE else View.GONE)
        if (user.isVip) {
            vipTagView?.setVisibility(View.VISIBLE)
        } else {
            vipTagView?.setVisibility(View.GONE)
        }
        var age = user.age
        // Ages below 18 are shown as 18: an age of 16 becomes 18, while 25 stays 25.
        age = 18.coerceAtLeast(age)
        var selfInfoStr = "$age\u5c81"
        // Each detail is appended only if the one before it was: weight needs a non-blank height,
        // and profession needs a non-blank weight. For example, height "165" with a blank weight
        // gives the age text, the separator and "165cm", and profession is dropped even if set.
        if (user.height?.isNotBlank() == true) {
            selfInfoStr += ("\uff5c" + user.height).toString() + "cm"
            if (user.bodyWeight?.isNotBlank() == true) {
                selfInfoStr += ("\uff5c" + user.bodyWeight).toString() + "kg"
                selfInfoStr += if (user.profession.isNullOrBlank()) "" else "\uff5c" + user.profession
            }
        }
        selfInfoView?.setText(selfInfoStr)
        profileView?.setText(user.signOrDefault)
        // The icon follows isChat, matching the adapter, which opens a conversation for users with
        // a chat and calls actionListener otherwise.
        mChatButton?.setImageResource(
            if ( user.isChat) R.mipmap.user_home_item_chat_icon else R.mipmap.user_home_item_accost_icon
        )
    }
}
