/*
 * Builds the bottom action bar of a contact detail page. The owner registers four callbacks with
 * setActionListeners, and updateUser stores the shown user. It also picks which button group is
 * visible: the edit button for the logged-in user's own profile, and the contact buttons for
 * anyone else. Each tap hands the stored user to its callback, so the order of the two calls does
 * not matter.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.contacts_detail_bottom_view.view.*
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.contacts.R

class ContactsDetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    /**
     * Null until updateUser runs, so every listener ignores taps made before then.
     */
    private var currentUser: User? = null

    init {
        setBackgroundColor(Color.WHITE)
        LayoutInflater.from(context).inflate(R.layout.contacts_detail_bottom_view, this)
    }

    /**
     * Each call replaces all four click listeners. The lambdas read currentUser when tapped, not
     * when registered, so a later updateUser changes which user the callbacks receive.
     */
    fun setActionListeners(
        accost: (user: User) -> Unit,
        privateChat: (user: User) -> Unit,
        videoChat: (user: User) -> Unit,
        edit: (user: User) -> Unit
    ) {
        detail_bottom_accost_view.setOnClickListener {
            currentUser?.apply { accost(this) }
        }

        detail_bottom_message_chat_view.setOnClickListener {
            currentUser?.apply { privateChat(this) }
        }

        detail_bottom_video_chat_view.setOnClickListener {
            currentUser?.apply { videoChat(this) }
        }

        detail_bottom_edit_self_info_view.setOnClickListener {
            currentUser?.apply { edit(this) }
        }
    }

    /**
     * Has no effect; the bar has nothing to pause or resume.
     */
    fun resume() {

    }

    fun pause() {

    }

    override fun updateUser(user: User) {
        currentUser = user

        // When no logged-in user info exists, the right side is null, so a user with a non-null id
        // goes to the else branch and gets the contact buttons.
        if (user.userId == UserManager.getInstance().userInfo?.userId) {
            detail_bottom_edit_self_info_view.visibility = View.VISIBLE
            contact_bottom_view.visibility = View.GONE
        } else {
            detail_bottom_edit_self_info_view.visibility = View.GONE
            contact_bottom_view.visibility = View.VISIBLE
        }
    }

}
