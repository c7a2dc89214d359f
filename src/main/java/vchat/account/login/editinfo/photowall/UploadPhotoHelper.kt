/*
 * Tracks which photo-wall slot the user is replacing, opens the single-image picker for that slot,
 * and uploads the chosen file off the main thread. onAddPhotoClick and onPhotoClick store the
 * slot's UserBg in userBgArray, record its position and start the picker with request code 500.
 * The host activity must pass its result to handleActivityResult, which reads that position back
 * and calls uploadPhoto. Upload results are reported through IUploadCallback, and the stored slot
 * is cleared afterwards, except on the image-violation error. Each public entry point returns
 * early when the activity is null.
 */
package vchat.account.login.editinfo.photowall

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.account.R
import vchat.common.greendao.user.UserBg
import vchat.common.manager.UploadManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.widget.CommonToast

class UploadPhotoHelper(private val activity: Activity?, private val callback: IUploadCallback)
{

    /**
     * Slot of the most recent picker launch, which handleActivityResult trusts; a second launch
     * before the result arrives overwrites it.
     */
    private var currentPosition = 0

    /**
     * Pending UserBg for each slot position. It is added before the picker opens and removed when
     * the pick is cancelled or empty, or when its upload ends.
     */
    private val userBgArray = SparseArray<UserBg>()

    private fun uploadPhoto(file: File, userBg: UserBg, position: Int)
    {
        LogUtil.i("UploadPhotoHelper", "upload() file== ${file.absolutePath}")

        runOnThread(object : IExec<Pair<String, String>>
        {
            override fun fetchValueSync() = UploadManager.uploadFileBoth(file)

            override fun onGetValueSuccessful(data: Pair<String, String>)
            {
                LogUtil.i("UploadPhotoHelper", "onGetValueSuccessful() position== $position")
                // Keeps the original type but fills both remaining fields with the second string
                // of the upload result.
                val userBg = UserBg(userBg.type, data.second, data.second)
                callback.onPhotoUploaded(data.second, userBg, position)

                userBgArray.delete(position)
            }

            override fun onGetValueError(error: LocaleException)
            {
                // Compares the error text with the localized violation string. On a match a toast
                // is shown and the slot entry is kept; any other error just drops the entry.
                if (KlCore.getContext().getString(R.string.upload_image_violation) == error.message)
                {
                    CommonToast.showRes(R.string.upload_image_violation)
                } else
                {
                    userBgArray.delete(position)
                }
            }
        }, UploadPhotoHelper::class.java)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        LogUtil.d("UploadPhotoHelper", "onActivityResult() requestCode== $requestCode  resultCode== $resultCode")
        if (activity == null)
        {
            return
        }
        // Captured before the branches so every path acts on the slot recorded by the last click.
        val position = currentPosition
        when (resultCode)
        {
            Activity.RESULT_OK ->
            {
                when (requestCode)
                {
                    // request code used when picking a single image
                    500 ->
                    {
                        val filePath = data?.let { SingleImagePickerActivity.getResult(it) }
                        LogUtil.d("UploadPhotoHelper", "onActivityResult() filePath== $filePath")
                        if (TextUtils.isEmpty(filePath))
                        {
                            userBgArray.delete(position)
                            return
                        }

                        val userBg = userBgArray.get(position)
                        // The upload only starts if a UserBg was stored for this slot.
                        userBg?.let {
                            uploadPhoto(File(filePath ?: ""), it, position)
                        }
                    }
                }
            }
            else ->
            {
                //失败的话要清除placeHolder
                userBgArray.delete(position)
            }
        }
    }

    fun onAddPhotoClick(photo: UserBg, position: Int)
    {
        LogUtil.d("UploadPhotoHelper", "onClickAddPhoto() position== $position")
        if (activity == null)
        {
            return
        }

        userBgArray.put(position, photo)
        currentPosition = position
        SingleImagePickerActivity.start(activity, 500)
    }

    fun onPhotoClick(photo: UserBg, position: Int)
    {
        LogUtil.d("UploadPhotoHelper", "onClickPhoto() position== $position")
        if (activity == null)
        {
            return
        }
        userBgArray.put(position, photo)
        currentPosition = position
        SingleImagePickerActivity.start(activity, 500)
    }

    fun onDeletePhotoClick(photo: UserBg, position: Int)
    {
        LogUtil.d("UploadPhotoHelper", "onClickDeletePhoto() position== $position")
        if (activity == null)
        {
            return
        }

        callback.onPhotoDeleted(photo, position)
    }

    interface IUploadCallback
    {

        fun onPhotoDeleted(photo: UserBg?, position: Int)

        fun onPhotoUploaded(fileKey: String, userBg: UserBg, position: Int)
    }
}
