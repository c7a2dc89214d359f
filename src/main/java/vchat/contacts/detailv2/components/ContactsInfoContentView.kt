/*
 * Fills its parent with a vertical column inflated from a layout that holds a simple info view and
 * a detailed info view. Every resume, pause and updateUser call is passed to both children, in the
 * same order. A display height goes only to the detailed view, which uses it to size its pager.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.contacts_detail_info_content_view.view.*
import vchat.common.greendao.user.User
import vchat.contacts.R

/**
 * 个人联系人信息视图
 */
class ContactsInfoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutInflater.from(context).inflate(R.layout.contacts_detail_info_content_view, this)
    }

    fun resume() {
        // The simple view uses onResume/onPause, while the detailed view uses resume/pause.
        contacts_simple_info_view.onResume()
        contacts_detailed_info_view.resume()
    }

    fun pause() {
        contacts_simple_info_view.onPause()
        contacts_detailed_info_view.pause()
    }

    override fun updateUser(user: User) {
        contacts_simple_info_view.updateUser(user)
        contacts_detailed_info_view.updateUser(user)
    }

    /**
     * 设置出来时, 该组件的高度
     */
    fun setDisplayHeight(height: Int) {
        // Only the detailed view is resized; the simple view keeps its own size.
        contacts_detailed_info_view.setDisplayHeight(height)
    }
}
