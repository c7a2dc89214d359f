/*
 * Uploads the self-intro photos one after another on a background thread through exec and hands
 * the resulting strings back to the view in input order. A failure shows the error message in a
 * toast after the base error handling runs.
 */
package vchat.account.login.editinfo.selfintro

import java.io.File
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class SelfIntroEditPresenter : SelfIntroEditContract.Presenter()
{

    private fun uploadLocalImages(localImageList: List<String>): List<String>
    {
        // An empty list returns an empty result without calling UploadManager.
        if (localImageList.isEmpty())
        {
            return arrayListOf()
        } else
        {
            val imageList = arrayListOf<String>()
            for (path in localImageList)
            {
                val imageInfo = UploadManager.uploadFile(File(path))
                imageList.add(imageInfo)
            }
            return imageList
        }
    }

    fun submitImages(localImageList: List<String>)
    {
        exec(object : ExecPresenter.Exec<List<String>>()
        {
            override fun fetchValueSync(): List<String>
            {
                return uploadLocalImages(localImageList)
            }

            override fun onGetValueSuccessful(data: List<String>)
            {
                // mView may be null once the view detaches, in which case the result is dropped.
                mView?.onImagesUploaded(data)
            }

            override fun onGetValueError(error: LocaleException)
            {
                super.onGetValueError(error)
                CommonToast.showText(error.message)
            }
        })
    }
}
