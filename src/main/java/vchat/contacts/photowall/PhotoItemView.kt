/*
 * Draws one photo-wall slot from a PhotoWallContract.Item: it picks the background to show, swaps
 * in a bundled placeholder when its status is 1 or 3, and toggles the add, sign and progress
 * overlays; PhotoWallActivity.showItem calls setData each time a slot changes.
 */
package vchat.contacts.photowall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.photo_item_view.view.*
import vchat.common.manager.UserManager
import vchat.contacts.R

class PhotoItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this)
    }

    fun setData(item: PhotoWallContract.Item) {
        var userBg = item.getUserBg()
        if (userBg == null) {
            userBg = item.defaultBg
        }

        // The thumbnail wins when non-empty, otherwise the full file is used: thumbnail "" and
        // file "a.jpg" gives "a.jpg".
        var url = if (userBg?.thumbnail.isNullOrEmpty()) {
            userBg?.file
        } else {
            userBg?.thumbnail
        }

        if (userBg?.bgStatus == 1) {     // 审核中
            url = if (UserManager.getInstance().userInfo == null || 2 == UserManager.getInstance().userInfo.sex) {
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_female}"
            } else {
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_male}"
            }
        } else if (userBg?.bgStatus == 3) { // 审核打回
            url = if (UserManager.getInstance().userInfo == null || 2 == UserManager.getInstance().userInfo.sex) {
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_female_fail}"
            } else {
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_male_fail}"
            }
        }

        if (userBg == null) {
            add.visibility = View.VISIBLE
            head.setImageUrl(null)
            sign.visibility = View.GONE
        } else {
            add.visibility = View.GONE
            head.setImageUrl(url)
            sign.visibility = if (userBg.type == 1) View.VISIBLE else View.GONE
        }

        // Progress becomes a percent label, e.g. 42 shows as "42%".
        if (item.isUploading()) {
            mask.visibility = View.VISIBLE
            mask.text = "${item.getProgress()}%"
        } else {
            mask.visibility = View.GONE
        }
    }
}
