/*
 * Shows a prompt that cannot be cancelled, with the other user's avatar, the caller's diamond
 * balance and the call charge, and returns the choice through two callbacks. init inflates the
 * layout and blocks outside taps and back. bindData fills the views and wires the buttons, so it
 * must run before the dialog is shown: until then neither button has a listener and nothing can
 * close the dialog.
 */
package vchat.video.v2

import android.content.Context
import android.view.View
import android.widget.TextView

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.widget.dialog.BaseDialog

class FaceVideo2CallChargeDialog(context: Context) : BaseDialog(context) {
    private val avatarView: FaceImageView?
    private val titleView: TextView?
    private val contentView: TextView?
    private val okButton: View?
    private val closeButton: View?

    init {
        setContentView(R.layout.dialog_videocallcharge)
        avatarView = findViewById(R.id.user_avatar)
        titleView = findViewById(R.id.dialog_title)
        contentView = findViewById(R.id.content)
        okButton = findViewById(R.id.btn_ok)
        closeButton = findViewById(R.id.iv_close)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Calling this again rebinds the views and replaces both listeners, so only the latest
     * callbacks fire; each button runs its callback before dismissing.
     */
    fun bindData(user: UserBase, charge: Long, diamonds: Long, onContinue: () -> Unit, onClose: () -> Unit) {
        avatarView?.also {
            it.asCircle()
            it.setPlaceholderResource(R.drawable.default_avatar)
            it.setImageUrl(user.thumbnailAvatar)
        }
        titleView?.text = KlCore.getApplicationContext().getString(R.string.you_have_diamonds, diamonds)
        contentView?.text = KlCore.getApplicationContext().getString(R.string.privat_call_charge, charge)
        okButton?.setOnClickListener {
            onContinue()
            dismiss()
        }
        closeButton?.setOnClickListener {
            onClose()
            dismiss()
        }
    }
}
