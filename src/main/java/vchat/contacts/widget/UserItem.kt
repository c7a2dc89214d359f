/*
 * Compound view for one row of the contacts home list. It inflates its layout into itself, and
 * setData fills the name, avatar header, signature and detail views from a User.
 */
package vchat.contacts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.contacts_home_item_user_in.view.*
import vchat.common.greendao.user.User
import vchat.contacts.R

/**
 * The nullable context is forced with !!, so a null context throws here.
 */
class UserItem(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.contacts_home_item_user_in, this)
    }

    fun setData(user: User) {
        name.text = user.showRemarkName
        // Passes an opaque ARGB colour literal, narrowed with toInt because the Long value exceeds
        // Int's positive range.
        name.setUserNameColor(user, 0xff212121.toInt())
        header.setUser(user)
        header.setVipLogoSize(22,22)
        sign.text = user.signOrDefault
        detail.bindUser(user, true)
    }
}
