/*
 * Shows up to nine photo-wall entries in a three-column grid backed by PhotoWallAdapter. At most
 * one trailing entry with an empty thumbnail serves as the add slot. updateUserInfo builds the
 * starting list, updatePhoto and deletePhoto edit it while keeping that add-slot rule, and
 * getUserBgList returns a copy with the slot removed. Clicks reach the host through the lambdas
 * given to registerCallback.
 */
package vchat.account.login.editinfo.photowall

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg
import vchat.common.util.ScreenUtil
import vchat.common.widget.CommonToast

class PhotoWallEditView : RecyclerView {
    private val mAdapter = PhotoWallAdapter()

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    /**
     * Adds 12dp padding on every side around a three-column grid.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val dp12 = ScreenUtil.dp2px(12f);
        setPadding(dp12, dp12, dp12, dp12)

        setAdapter(mAdapter)
        setLayoutManager(GridLayoutManager(context, 3))
    }


    /**
     * Returns false for an empty list; otherwise it returns true when the last entry has no
     * thumbnail, which is how the add slot is recognized.
     */
    private fun hasEmptyLastSlot(): Boolean {
        val bgList = mAdapter.getUserBgList()
        if (bgList.isEmpty()) {
            return false;
        }
        return TextUtils.isEmpty(bgList[bgList.size - 1].thumbnail)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        setAdapter(null)
    }

    fun updateUserInfo(userInfo: UserInfo) {
        LogUtil.d(TAG, "updateUserInfo()")
        mAdapter.setUserSex(userInfo.sex)
        var userBgList: ArrayList<UserBg> = ArrayList<UserBg>();
        userInfo.background_img?.let { userBgs ->
            if (userBgs.isNotEmpty()) {
                userBgList.addAll(userBgs);
            }
        }
        // For example, 12 entries are cut to the first 9 with no add slot, 4 entries get one empty
        // UserBg appended for 5 items, and exactly 9 are kept unchanged.
        if (userBgList.size > MAX_PHOTO_COUNT) {
            userBgList.subList(MAX_PHOTO_COUNT, userBgList.size).clear()
        } else if (userBgList.size < MAX_PHOTO_COUNT) {
            userBgList.add(UserBg(0, "", "", "", 0))
        }
        mAdapter.resetPhotoList(userBgList)
    }

    fun deletePhoto(photo: UserBg?, position: Int) {
        LogUtil.d(TAG, "deleteUserInfo() position== $position  mAdapter.itemCount== ${mAdapter.getItemCount()}")
        // If the last position is deleted, it is cleared in place to an empty slot. If an add slot
        // already trails, the entry is simply removed. Otherwise the list held nine photos, so the
        // entry is removed and a new empty slot is added. Deleting index 2 of nine photos leaves
        // eight photos plus the add slot.
        if (position == mAdapter.getItemCount() - 1) {
            mAdapter.updatePhoto(UserBg(0, "", "", "", 0), position)
        } else if (hasEmptyLastSlot()) {
            mAdapter.deletePhoto(photo, position)
        } else {
            mAdapter.deletePhoto(photo, position)
            mAdapter.addPhoto(UserBg(0, "", "", "", 0))
        }
    }

    fun updatePhoto(photo: UserBg, position: Int) {
        LogUtil.d(TAG, "updateUserInfo() position== $position  mAdapter.itemCount== ${mAdapter.getItemCount()}")
        mAdapter.updatePhoto(photo, position)
        // Filling the trailing slot appends a new add slot unless it was index 8. Filling position
        // 4 of 5 items gives 6 items, while filling position 8 leaves nine photos and no add slot.
        if (position == mAdapter.getItemCount() - 1) {
            if (position < MAX_PHOTO_COUNT - 1) {
                mAdapter.addPhoto(UserBg(0, "", "", "", 0))
            }
        }
    }

    fun getUserBgList(): MutableList<UserBg> {
        val bgList = mAdapter.getUserBgList()
        val resultList = ArrayList<UserBg>(bgList)
        if (resultList.isNotEmpty()) {
            // A list shorter than nine is taken to end with the add slot, so its last item is
            // dropped; at nine, the last item is dropped only if its thumbnail is empty. The
            // adapter's list itself is left unchanged.
            if(resultList.size == MAX_PHOTO_COUNT && hasEmptyLastSlot()) {
                resultList.removeAt(resultList.size - 1)
            } else if(resultList.size < MAX_PHOTO_COUNT) {
                resultList.removeAt(resultList.size - 1)
            }
        }
        LogUtil.d(TAG, "getUserBgList() bgList== ${resultList.size}")
        return resultList
    }

    fun registerCallback(
        clickAvatar: (UserBg, Int) -> Unit,
        clickAddPhoto: (UserBg, Int) -> Unit,
        clickPhoto: (UserBg, Int) -> Unit,
        clickDeletePhoto: (UserBg, Int) -> Unit,
    ) {
        mAdapter.setCallback(object : IClickPhotoWallCallback {
            override fun onPhotoClick(userBg: UserBg, position: Int) {
                clickPhoto.invoke(userBg, position)
            }

            override fun onAddPhotoClick(userBg: UserBg, position: Int) {
                clickAddPhoto.invoke(userBg, position)
            }

            override fun onDeleteClick(userBg: UserBg, position: Int) {
                clickDeletePhoto.invoke(userBg, position)
            }

            // Entries bound as not editable report here, and the view shows a toast instead of
            // calling a host lambda.
            override fun onEditDenied(userBg: UserBg, position: Int) {
                CommonToast.showToast(R.string.text_edit_info_cannot_edit)
            }
        })
    }

    companion object {
        private const val TAG = "PhotoWallEditView"
        private const val MAX_PHOTO_COUNT = 9
    }

}
