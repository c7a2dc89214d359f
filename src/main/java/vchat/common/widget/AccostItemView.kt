/*
 * A selectable user row. It inflates its layout and shows a user's avatar and nickname. Selection
 * lives in a checkbox that ignores direct taps; tapping the avatar toggles it instead. The other
 * methods read or set that same checkbox, looking it up by id each time.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil

import vchat.common.R
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase

class AccostItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var users: List<User>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_accost_item, this)
        val checkBox = findViewById<CheckBox>(R.id.user_checkbox)
        // Because the checkbox is unclickable, tapping the avatar is the only way in this view for
        // the user to change the selection.
        checkBox.isClickable = false
        val userAvatar = findViewById<FaceImageView>(R.id.user_avatar)
        // Tapping the avatar toggles the selection
        userAvatar.setOnClickListener {
            val checkBox = findViewById<CheckBox>(R.id.user_checkbox)
            checkBox.isChecked = !checkBox.isChecked
        }
    }

    fun isChecked(): Boolean {
        val checkBox = findViewById<CheckBox>(R.id.user_checkbox)
        return checkBox.isChecked
    }

    fun setChoosed(isChoose: Boolean){
        val checkBox = findViewById<CheckBox>(R.id.user_checkbox)
        checkBox.isChecked = isChoose
    }

    fun setData(user :UserBase){
        val userAvatar = findViewById<FaceImageView>(R.id.user_avatar)
        userAvatar.asRoundRect(DensityUtil.dip2px(KlCore.getApplicationContext(), 6f))
        userAvatar.setImageUrl(user.avatar)

        val userName = findViewById<AppCompatTextView>(R.id.user_name)
        userName.text = user.nickname
        val checkBox = findViewById<CheckBox>(R.id.user_checkbox)
        // Loading a user always starts the row as selected, overwriting any earlier choice.
        checkBox.isChecked = true
    }
}
