/*
 * Hosts the photo wall screen: it asks the presenter to load photos only after the layout and
 * toolbar are set up, then redraws one slot per showItem call. Tapping a slot either opens the
 * picker directly or offers change and delete, and the picker's result comes back through
 * onActivityResult to addPhoto. Back and the toolbar's left button both pass through
 * showUnsavedDialog, which keeps the user on the page while the presenter reports unsaved changes.
 */
package vchat.contacts.photowall

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.DensityUtil
import kotlinx.android.synthetic.main.photo_wall_activity.*
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.PhotoWallPickerActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.BottomListDialog
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R

@Route(path = "/contacts/photo_wall")
class PhotoWallActivity : ForegroundActivity<PhotoWallContract.Presenter>(), PhotoWallContract.View {

    override fun createPresenter(): PhotoWallContract.Presenter? {
        return PhotoWallPresenter()
    }

    override fun closePage() {
        finish()
    }

    override fun showItem(item: PhotoWallContract.Item) {
        // Slots are addressed by position: the child at item.index must be a PhotoItemView, and
        // setting the listener again replaces the previous one so clicks act on the latest item.
        val view = photo_view_layout.getChildAt(item.index) as PhotoItemView
        view.setData(item)
        view.setOnClickListener {
            // A saved background with status 1 only shows a toast, and a slot that is mid-upload
            // ignores taps.
            if (item.defaultBg?.bgStatus == 1) {
                CommonToast.showToast("照片审核中...")
            } else if (!item.isUploading()) {
                showItemOptions(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code passed to PhotoWallPickerActivity.start below; other results and
        // cancellations are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mPresenter.addPhoto(PhotoWallPickerActivity.getResult(data))
            }
        }
    }

    private fun showItemOptions(item: PhotoWallContract.Item) {
        // Only a slot with a saved background offers change and delete; an empty slot, even one
        // with uploadingBg set, goes straight to the picker.
        if (item.defaultBg != null) {
            val dialog = BottomListDialog.builder()
            dialog.addItems(BottomListDialog.Item(getString(R.string.common_text_change), object : BottomListDialog.OnClickListener {
                override fun onSelected(dialog: BottomListDialog) {
                    // changeItem runs before the picker opens because addPhoto receives only the
                    // picked UserBg, so the target slot has to be known already.
                    mPresenter.changeItem(item)
                    PhotoWallPickerActivity.start(this@PhotoWallActivity, 200)
                    dialog.dismiss()
                }
            }))
            dialog.addItems(BottomListDialog.Item(R.string.common_text_delete, object : BottomListDialog.OnClickListener {
                override fun onSelected(dialog: BottomListDialog) {
                    mPresenter.deleteItem(item)
                    dialog.dismiss()
                }
            }))
            dialog.build(this).show()
        } else {
            mPresenter.changeItem(item)
            PhotoWallPickerActivity.start(this, 200)
        }
    }

    override fun onBackPressed() {
        if (!showUnsavedDialog()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when the dialog was shown, telling callers not to close the page; the left
     * button saves and the right one finishes without saving.
     */
    private fun showUnsavedDialog(): Boolean {
        if (mPresenter.hasUnsavedChanges()) {
            val dialog = TipsDialog.builder()
            dialog.setTitle(null)
            dialog.setContent(getString(R.string.photo_wall_back_hint))
            dialog.setLeftText(getString(R.string.back_to_save))
            dialog.setLeftListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                    mPresenter.save()
                    return false
                }
            })
            dialog.setRightText(getString(R.string.not_save))
            dialog.setRightListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                    finish()
                    return false
                }
            })
            dialog.build(this).show()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_wall_activity)

        toolbar.leftClick(View.OnClickListener {
            if (!showUnsavedDialog()) {
                finish()
            }
        })
        toolbar.setLeftTitle(title)

        // Restyles the toolbar's right text as a visible save button with 12dp horizontal and 2dp
        // vertical padding, converted to pixels, and wrap-content height.
        toolbar.findViewById<TextView>(R.id.right_text).apply {
            setTextColor(Color.WHITE)
            text = getString(R.string.common_text_save)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setBackgroundResource(R.drawable.save_right_bg)

            visibility = View.VISIBLE

            val paddingHorizontal = DensityUtil.dp2px(this@PhotoWallActivity, 12f)
            val paddingVertical = DensityUtil.dp2px(this@PhotoWallActivity, 2f)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        toolbar.rightTextClick(View.OnClickListener {
            mPresenter.save()
        })

        // Loading comes last so the slot views exist before showItem looks them up.
        mPresenter.loadPhotos()
    }
}
