/*
 * Fills the mine-screen profile header from a UserInfo and sends taps on its parts to profile,
 * edit, web and recharge pages. setData has to run first. It stores the user, draws the avatar,
 * name, sex/age, VIP, ID, frame and charm badge, registers this view as click listener for the
 * tappable parts, and picks which reward hint to show. onClick then reads the stored user and the
 * H5 links held by ConfigManager. The count setters and setDiamond only write numbers into text
 * views that exist from inflation onward.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore
import kotlinx.android.synthetic.main.mine_header_view.view.*
import vchat.account.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.web.WebUtil
import vchat.common.web.view.WebActivity

class MineHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    /**
     * Assigned by setData; onClick reads its userId.
     */
    private var user: UserInfo? = null

    init {
        // Inflates into this FrameLayout, so the synthetic view references below resolve against
        // mine_header_view.
        LayoutInflater.from(context).inflate(R.layout.mine_header_view, this)
    }

    /**
     * The favor text shows increase_like_num and the fans text shows increase_fans_num.
     */
    fun setFavorFansCount(count: Int, increase_fans_num: Int, increase_like_num: Int) {
        tv_favor_num.text = increase_like_num.toString()
        tv_fans_num.text = increase_fans_num.toString()
    }

    fun setVisitorCount(num: Long) {
        tv_visitor_num.text = num.toString()
    }

    override fun onClick(v: View) {
        if (v == avatar || v == name_view || v == ID) {
            // user is set here, because these listeners are only attached near the end of setData,
            // after user is assigned.
            ARouter.getInstance().build("/contacts/detail").withLong("user_id", this.user!!.userId).navigation()
        } else if (v == tv_edit_user_info) {
            Analytics.getInstance().trackEvent("edit_my_click")
            ARouter.getInstance().build("/self/info/edit").navigation(this.context)
        } else if (v == favor_layout) {
            var manager = ConfigManager.getInstance()
            var h5 = manager.configInfo.h5
            var likeUrl = h5.like_url
            // No page opens when the config carries no like URL.
            if (likeUrl != null) {
                WebUtil.openUrl(this.context, this.context.getString(R.string.common_text_favor), likeUrl)
            }
        } else if (v == fans_layout) {
            var manager = ConfigManager.getInstance()
            var h5 = manager.configInfo.h5
            // The fans entry opens favor_url under the favor-me title.
            var favorUrl = h5.favor_url
            if (favorUrl != null) {
                WebUtil.openUrl(this.context, this.context.getString(R.string.common_text_favor_me), favorUrl)
            }
        } else if (v == visitor_history_layout) {
            ARouter.getInstance().build("/common2/login/visitor").navigation(this.context)
        } else if (v == my_vip_view) {
            LocalH5Provider.getInstance().openVipRecharge(this.context, "", "", "")
        } else if (v == my_wallet_view) {
            LocalH5Provider.getInstance().openWalletOrWithdraw(this.context, "", "")
        } else if (v == available_diamond_view) {
            // Opens the recharge page with a fixed title and query string.
            LocalH5Provider.getInstance().openRecharge(this.context, "Diamonds", "?from=33")
        }
    }


    fun setData(userInfo: UserInfo?) {
        if (userInfo == null) {
            // A null user leaves the previous content and listeners in place.
            return
        }
        this.user = userInfo
        avatar.hideVipLogo(false)
        // sex 1 picks the male placeholder, and any other value picks the female one.
        val placeholder =
            if (userInfo.sex == 1) R.drawable.common_icon_avatar_male else R.drawable.common_icon_avatar_female
        avatar.loadAvatarWithCallback(userInfo.thumbnailAvatar, placeholder)
        name_view.text = userInfo.nickname
        name_view.setUserNameColor(UserBase.fromUser(userInfo), ContextCompat.getColor(KlCore.getContext(), R.color.white))
        val icon =
            if (userInfo.isFemaleUser) R.mipmap.ic_female else R.mipmap.ic_male
        val bg = if (userInfo.isFemaleUser) R.drawable.common_label_female_bg else R.drawable.common_label_male_bg
        sex_age_view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        sex_age_view.setBackgroundResource(bg)
        // A non-positive age shows only the sex icon, with no number.
        // UserInfo keeps the birthday only; the owner's User works the age out from it.
        val age: Int = User.createOwner().age ?: 0
        sex_age_view.text = if (age > 0) age.toString() else ""

        // Besides the VIP badge, the button label switches between two fixed texts.
        if (userInfo.is_vip == 1) {
            vip_view.visibility = View.VISIBLE
            my_vip_view_btn.text = "立即领取"
        } else {
            vip_view.visibility = View.GONE
            my_vip_view_btn.text = "立即开通"
        }

        ID.text = "ID:" + userInfo.userId
        val dressupUrl = userInfo.avatarFrame
        // The frame is shown only for a non-empty URL; null or "" hides it.
        if (dressupUrl.isNullOrEmpty().not()) {
            avatar_dressup.visibility = View.VISIBLE
            avatar_dressup.setImageUrl(dressupUrl)
        } else {
            avatar_dressup.visibility = View.GONE
        }

        // The role check uses the signed-in user from UserManager, not userInfo. A zero score or
        // another role leaves charm_view as the layout set it.
        if (UserManager.getInstance().userInfo.isOnLineMasterUser || UserManager.getInstance().userInfo.isMcnUser) {
            if (userInfo.charmScore > 0) {
                charm_view.visibility = View.VISIBLE
                charm_view.text = userInfo.charmScore.toString()
                charm_view.setOnClickListener {
                    WebActivity.startWithUrl(
                        context,
                        ConfigManager.getInstance().configInfo.h5.my_charm_url
                    )
                    Analytics.getInstance()
                        .trackClick("mycharm_my_click", mapOf("position" to "1"))
                }
            }
        }

        // Listeners are set again on every setData; each call replaces the previous listener with
        // this same view.
        avatar.setOnClickListener(this)
        name_view.setOnClickListener(this)
        ID.setOnClickListener(this)
        tv_edit_user_info.setOnClickListener(this)
        favor_layout.setOnClickListener(this)
        fans_layout.setOnClickListener(this)
        visitor_history_layout.setOnClickListener(this)
        my_vip_view.setOnClickListener(this)
        my_wallet_view.setOnClickListener(this)
        available_diamond_view.setOnClickListener(this)

        // This charm hint applies only to signed-in female users, and only when the accost
        // assistant display flag is 0.
        if (UserManager.getInstance().userInfo.isFemaleUser
            && ConfigManager.getInstance().configInfo.commonConfig.display_accost_assistant == 0
        ) {
            // Each unfinished item adds 5, so the total is 0, 5, 10 or 15. For example,
            // background_status 1, basic_info_status 0 and extend_info_status 1 give 10, shown as
            // "10" before the text.
            var status = 0
            if (userInfo.background_status == 1) {
                status += 5
            }

            if (userInfo.basic_info_status == 0) {
                status += 5
            }

            if (userInfo.extend_info_status == 0) {
                status += 5
            }

            if (status > 0) {
                get_charm_layout.visibility = View.VISIBLE
                get_charm_content.text = "${status}魅力值待领取"
            } else {
                get_charm_layout.visibility = View.GONE
            }
        }
        // This is a separate counter for the male task tip. Only zero versus non-zero matters.
        var status = 0

        if (!UserManager.getInstance().userInfo.isFemaleUser
            && userInfo.displayTaskTip == 1
        ) {
            if (userInfo.background_status == 2) {
                status += 1
            }

            // The avatar counts as missing when its status is 0, or when the status is 3 and the
            // avatar still points at the default image path.
            when (userInfo.avatarStatus) {
                0 -> {
                    status += 1
                }

                3 -> {
                    if (userInfo.avatar.endsWith("/avatar/default.png")) {
                        status += 1
                    }
                }
            }

            // && binds tighter than ||, so the profile counts when profileStatus is 0, or when it
            // is 3 and the profile text is empty.
            if (userInfo.profileStatus == 0 || userInfo.profileStatus == 3 && TextUtils.isEmpty(userInfo.profile)) {
                status += 1
            }

            if (status == 0) {
                profile_award_diamonds_layout.visibility = View.GONE
            } else {
                profile_award_diamonds_icon.visibility = View.VISIBLE
                profile_award_diamonds__content.visibility = View.VISIBLE
                profile_award_diamonds__content.text = "红包待领取"
                profile_award_diamonds_layout.visibility = View.VISIBLE
            }
        }

        // This runs after the male block, which female users skip, so for them only this block
        // touches the reward layout.
        if (UserManager.getInstance().userInfo.isFemaleUser) {
            // true unless real_person_status is 0 or 3.
            val realManStatus = UserManager.getInstance().userInfo.real_person_status != 0 && UserManager.getInstance().userInfo.real_person_status != 3
            var avatarStatus = when(userInfo.avatarStatus) {
                0 -> {
                    true
                }

                3 -> {
                    if (userInfo.avatar.endsWith("/avatar/default.png")) {
                        true
                    } else {
                        false
                    }
                }

                else -> {
                    false
                }
            }

            // If the avatar needs uploading but realManStatus is false, the reward layout keeps
            // its earlier visibility.
            if (avatarStatus) {
                if (realManStatus) {
                    // The icon is hidden because this hint carries no reward.
                    profile_award_diamonds_icon.visibility = View.GONE
                    profile_award_diamonds__content.visibility = View.VISIBLE
                    profile_award_diamonds__content.text = "上传真人头像，增加曝光"
                    profile_award_diamonds_layout.visibility = View.VISIBLE
                }
            } else {
                profile_award_diamonds_layout.visibility = View.GONE
            }
        }
    }

    fun setDiamond(balance: Long) {
        available_diamond_view.text = balance.toString()
    }
}
