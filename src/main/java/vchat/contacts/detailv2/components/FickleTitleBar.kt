/*
 * Shows the contact detail page's title bar in two looks: a plain one, and a light one with avatar
 * and bottom line, switched by setLightMode. updateUser loads the avatar and tags the more button
 * "self" for the signed-in user's own profile, or "other_user" otherwise. The click handlers set
 * by registerClickCallbacks read that tag at tap time, so they can be registered before or after
 * updateUser. Each back and more button exists twice, once per look, and both copies lead to the
 * same callbacks.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.contacts.R

class FickleTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_fickle_title_bar, this)
        // This background selector follows the bar's activated state, which setLightMode sets.
        setBackgroundResource(R.drawable.selector_activated_white_bg)
    }

    fun onPause() {
        LogUtil.log("FickleTitleBar", "onPause()")
    }

    fun onResume() {
        LogUtil.log("FickleTitleBar", "onResume()")
    }

    /**
     * clickBack runs for both back buttons. The more buttons choose between clickEdit, which gets
     * the tapped view, and blockOrUnBlockUser from the tag.
     */
    fun registerClickCallbacks(clickBack: (View) -> Unit,blockOrUnBlockUser: () -> Unit, clickEdit: (View) -> Unit ) {
        (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView)
            .setOnClickListener { clickBack(it) }
        (findCachedView(R.id.fickle_titlebar_back_view_light) as AppCompatImageView)
            .setOnClickListener { clickBack(it) }


        (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).setOnClickListener {
            // The action follows the tag written in updateUser; until that runs the tag is null
            // and taps do nothing.
            when((findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).tag?.toString()){
                "self" ->{ clickEdit(it) }
                "other_user" ->{ blockOrUnBlockUser() }
            }
        }


        (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).setOnClickListener {
            // Reads the tag of the plain more button rather than this light one, because
            // updateUser writes "other_user" only on the plain button. The "self" tag is written
            // on both.
            when((findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).tag?.toString()){
                "self" ->{ clickEdit(it) }
                "other_user" ->{ blockOrUnBlockUser() }
            }
        }
    }


    override fun updateUser(user: User) {
        LogUtil.log("FickleTitleBar", "updateUser()")

        // Same rule as the info card: only sex 1 gets the male placeholder.
        val placeholder = if (user.sex == 1) {
            R.drawable.common_icon_avatar_male
        } else {
            R.drawable.common_icon_avatar_female
        }
        (findCachedView(R.id.fickle_titlebar_avatar_view) as FaceImageView).apply {
            setPlaceholderResource(placeholder)
        }

        // The placeholder is always set, but the circle shape and URL load happen only for a
        // non-empty avatar. An empty avatar keeps the placeholder.
        if (!TextUtils.isEmpty(user.avatar)) {
            (findCachedView(R.id.fickle_titlebar_avatar_view) as FaceImageView).apply {
                asCircle()
                setImageUrl(user.avatar)
            }
        }

        // When the ids differ, the more button shows a menu icon that leads to blockOrUnBlockUser.
        // On the user's own profile both copies become edit buttons that lead to clickEdit.
        if (user.userId != UserManager.getInstance().getUserInfo().userId){
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).setImageResource(R.drawable.selector_activated_menu_more)
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).apply {
                tag = "other_user"
            }
        }else{
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).setImageResource(R.drawable.common_icon_menu_edit)
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).apply {
                tag = "self"
            }
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).setImageResource(R.drawable.common_icon_edit_black)
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).apply {
                tag = "self"
            }
        }
    }



    /**
     * 浅色系 模式
     */
    fun setLightMode(lightMode: Boolean) {
        // Light mode shows the avatar and bottom line and swaps in the light copies of back and
        // more. Otherwise the plain copies show. After each call exactly one copy of each button
        // is visible.
        LogUtil.log("FickleTitleBar", "setLightMode() lightMode== $lightMode")
        (findCachedView(R.id.fickle_titlebar_avatar_view) as FaceImageView).visibility = if(lightMode) VISIBLE else View.GONE
        (findCachedView(R.id.fickle_titlebar_bottom_line) as View).visibility = if(lightMode) VISIBLE else View.GONE
        (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView).isActivated = lightMode
        (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).isActivated = lightMode

        if (lightMode){
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).visibility =  VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view_light) as AppCompatImageView).visibility = VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView).visibility = View.GONE
        }else{
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).visibility = VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view_light) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView).visibility = VISIBLE


        }
        // Drives the background selector set in init. The isActivated calls above do the same for
        // the plain buttons' selector drawables.
        isActivated = lightMode

    }

            /**
             * Id-to-view cache, created on first lookup and never cleared.
             */
            private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        // An id that is not found stays null here and is searched again on the next call.
        var view =  viewCache!![id]
        if (null == view) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun setContainerView(container: ViewGroup) {
    }
}
