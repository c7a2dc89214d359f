/*
 * Renders one user card in a home list. The card has a square avatar with an optional animated
 * webp preview over it, tag and label images, age, online state, nickname and a chat or accost
 * button. init looks up the child views once and prepares two 7dp status dots. bind then sets most
 * parts for a given User, so the same view can be bound again for another user. When the webp
 * preview loads it hides the avatar and records a tracking event; if the load fails, the webp is
 * hidden and the avatar stays.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.imageloader.OnImageLoadedListener
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.greendao.user.User
import vchat.common.util.DisplayUtil

class HomeUserItemView constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Child views are found once in init; bind only toggles their visibility and fills them.
     */
    private var avatarView: FaceImageView?
    private var webpView: FaceImageView?
    private var labelView: FaceImageView?
    private var nearbyTagView: AppCompatImageView?
    private var angleTagView: FaceImageView?
    private var ageView: TextView?
    private var onlineView: TextView?
    private var onlineDrawable: Drawable? = null
    private var offlineDrawable: Drawable? = null
    private var nicknameView: TextView?
    var mChatButton: ImageView?

    var user: User? = null

    init {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.view_home_user_item, this)
        avatarView = inflate.findViewById(R.id.user_home_item_avatar_view)
        webpView = inflate.findViewById(R.id.user_home_item_webp_view)
        labelView = inflate.findViewById(R.id.user_label)
        nearbyTagView = inflate.findViewById(R.id.nearby_tag)
        angleTagView = inflate.findViewById(R.id.angle_tag)

        ageView = inflate.findViewById(R.id.user_home_item_age_view)
        onlineView = inflate.findViewById(R.id.user_home_item_online_view)
        onlineDrawable = ResourcesCompat.getDrawable(inflate.getResources(), R.drawable.common_circle_green_bg, null)
        offlineDrawable = ResourcesCompat.getDrawable(inflate.getResources(), R.drawable.common_circle_gray_bg, null)
        // Bounds must be set by hand because setCompoundDrawables draws with each drawable's own
        // bounds; 7dp on both sides gives a square dot.
        val dip2px = DisplayUtil.dip2px(KlCore.getApplicationContext(), 7f)
        onlineDrawable?.setBounds(0, 0, dip2px, dip2px)
        offlineDrawable?.setBounds(0, 0, dip2px, dip2px)

        nicknameView = findViewById(R.id.user_home_item_nickname_view)
        mChatButton = findViewById(R.id.user_home_item_chat_view)
    }

    /**
     * enable gates the webp preview. position and pageName only feed the log line and the item
     * map.
     */
    fun bind(model: User, position: Int, pageName: String?, enable: Boolean) {
        LogUtil.log(TAG, "onBindViewHolder() position== $position  homeUserModel== $model")
        // Keys are added only when their source is present. label_name and channel are skipped
        // when empty or null, and tag becomes "nearby" only for a non-empty nearbyTag.
        val extMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(model.label_name)) {
            extMap["label_name"] = model.label_name
        }
        extMap["position"] = position.toString()
        extMap["anchor_id"] = model.userId.toString()
        if (pageName != null) {
            extMap["channel"] = pageName
        }
        val nearbyTag = model.nearbyTag
        if (nearbyTag?.isNotEmpty() == true) {
            extMap["tag"] = "nearby"
        }
        // Made visible on every bind because an earlier webp load on this view may have hidden it.
        avatarView?.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(model.avatar)) {
            // The avatar loads at a 167dp square, with the 6dp radius passed for the first two
            // corner arguments and 0 for the last two.
            val radius = DensityUtil.dip2px(KlCore.getApplicationContext(), 6f)
            avatarView?.setResizeSize(DensityUtil.dip2px(KlCore.getApplicationContext(), 167f), DensityUtil.dip2px(KlCore.getApplicationContext(), 167f))
            avatarView?.asRoundRectCorners(radius, radius, 0, 0)
            avatarView?.setImageUrl(model.avatar)
        }
        val videoWebp = model.videoWebp
        // The preview is tried only when enable is true and videoWebp is non-empty. Otherwise the
        // webp view is removed from layout with GONE.
        if (enable && videoWebp?.isNotEmpty() == true) {
            webpView?.setVisibility(View.VISIBLE)
            webpView?.setOnImageLoadedListener(object : OnImageLoadedListener {
                // Runs once the webp image is set. The avatar becomes INVISIBLE, so it keeps its
                // space under the preview, and a success event is tracked with the user id as
                // target_id.
                override fun onImageSet(imageWidth: Int, imageHeight: Int) {
                    avatarView?.setVisibility(View.INVISIBLE)

                    extMap["play_RecommendVideo"] = "1"
                    Analytics.getInstance().track("PlayRecommendVideo_success", hashMapOf("target_id" to model.userId.toString()))
                }

                override fun onImageFail(exception: Throwable?) {
                    // On failure only the webp view is hidden; the avatar stays visible from
                    // earlier in bind.
                    webpView?.setVisibility(View.INVISIBLE)
                }
            })
            webpView?.setResizeSize(DensityUtil.dip2px(KlCore.getApplicationContext(), 167f), DensityUtil.dip2px(KlCore.getApplicationContext(), 167f))
            webpView?.setImageUrl(videoWebp)
        } else {
            webpView?.setVisibility(GONE)
        }
        if (!TextUtils.isEmpty(model.label_url)) {
            labelView?.setImageUrl(model.label_url)
            labelView?.setVisibility(View.VISIBLE)
        } else {
            labelView?.setVisibility(GONE)
        }
        val angelTag = model.angleTag
        // A null or empty angleTag hides the view; any other value is loaded as an image URL.
        if (angelTag.isNullOrEmpty()) {
            angleTagView?.setVisibility(View.GONE)
        } else {
            angleTagView?.setVisibility(View.VISIBLE)
            angleTagView?.setImageUrl(angelTag)
        }
        if (nearbyTag?.isNotEmpty() == true) {
            nearbyTagView?.setVisibility(View.VISIBLE)
        } else {
            nearbyTagView?.setVisibility(View.GONE)
        }
        // A null age counts as 0, so any age under 18, such as 17 or null, hides the view.
        val age = model.age ?: 0
        if (age >= 18) {
            ageView?.setVisibility(View.VISIBLE)
            ageView?.setText(age.toString())
        } else {
            ageView?.setVisibility(View.GONE)
        }
        // Only onlineStatus 2 counts as online. Any other value shows the offline dot with the
        // just-active text.
        val isOnline = model.onlineStatus == 2
        val drawable = if (isOnline) onlineDrawable else offlineDrawable
        val text = if (isOnline) R.string.common_text_online else R.string.text_just_active
        onlineView?.setCompoundDrawables(drawable, null, null, null)
        onlineView?.setText(text)
        if (!TextUtils.isEmpty(model.nickname)) {
            nicknameView?.setText(model.nickname)
        }

        // isChat picks the chat icon; otherwise the accost icon is shown.
        if (model.isChat) {
            mChatButton?.setImageResource(R.mipmap.user_home_item_chat_icon)
        } else {
            mChatButton?.setImageResource(R.mipmap.user_home_item_accost_icon)
        }
    }

    companion object {
        /**
         * Log tag for the trace written at the start of bind.
         */
        private const val TAG = "home_user_item_view"
    }
}
