package vchat.contacts.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.greendao.user.User

/**
 * The detail line of a user row (UserItem): age, when asked for, then the city.
 */
class UserItemDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun bindUser(user: User, withAge: Boolean) {
        val parts = ArrayList<String>()
        val age = user.age ?: 0
        if (withAge && age > 0) {
            parts.add("${age}岁")
        }
        if (!user.city.isNullOrEmpty()) {
            parts.add(user.city)
        }
        text = parts.joinToString(" · ")
    }
}
