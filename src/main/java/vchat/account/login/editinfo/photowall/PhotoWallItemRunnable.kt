package vchat.account.login.editinfo.photowall

import android.view.View

/** Run once the cell is laid out: makes it as high as it is wide. */
class PhotoWallItemRunnable(private val itemView: View) : Runnable {
    override fun run() {
        val params = itemView.layoutParams ?: return
        if (itemView.width > 0 && params.height != itemView.width) {
            params.height = itemView.width
            itemView.layoutParams = params
        }
    }
}
