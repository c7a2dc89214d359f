/*
 * Picker screen, opened for a result, whose chosen item comes back as a UserBg parcelable under
 * the "PATH" extra.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.greendao.user.UserBg

class AutoMsgPhotoWallActivity : PhotoWallPickerActivity() {

  companion object {
    @JvmStatic
    fun start(context: Activity, request: Int) {
      // request comes back to the caller's onActivityResult, telling this result apart.
      context.startActivityForResult(Intent(context, AutoMsgPhotoWallActivity::class.java), request)
    }

    @JvmStatic
    fun getResult(intent: Intent): UserBg = intent.getParcelableExtra("PATH")
  }

  fun getMaxPhotoCount(): Int {
    return 30
  }
}
