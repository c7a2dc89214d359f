/*
 * Runs the album's three requests through exec: fetchValueSync makes the blocking call, and its
 * result goes to onGetValueSuccessful or onGetValueError. Load and commit both return an
 * AccostAlbumDataset and report to showAlbum, so after a commit the server's list replaces what is
 * shown. Upload returns the stored file's URL and sends the caller's index back with it. Each
 * callback uses mView?, so if no view is attached the result is dropped.
 */
package vchat.account.login.accost_album

import com.kevin.core.http.net.RestClient

import java.io.File
import java.util.WeakHashMap

import vchat.common.greendao.user.UserBg
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class AccostAlbumPresenter : AccostAlbumContract.Presenter() {

    override fun commitAlbum(album: List<UserBg>) {
        exec(object : ExecPresenter.Exec<AccostAlbumDataset>() {
            override fun fetchValueSync(): AccostAlbumDataset {
                // The whole list goes out under the single key "album"; the server gets the full
                // album, not a change.
                val params: MutableMap<String, Any> = WeakHashMap()
                params["album"] = album
                return RestClient.builder().params(params)
                        .url("/user/userApi/CommitAccostAlbum")
                        .toSyncClient(AccostAlbumDataset::class.java).request()
            }

            override fun onGetValueSuccessful(value: AccostAlbumDataset) {
                mView?.showAlbum(value.album, true)
            }

            override fun onGetValueError(e: LocaleException) {
                // Shows the error message, then passes null and false so the view clears its
                // upload lock and keeps its current items.
                CommonToast.show(e.message)

                mView?.showAlbum(null, false)
            }

        })
    }

    override fun loadAlbum() {
        exec(object : ExecPresenter.Exec<AccostAlbumDataset>() {
            override fun fetchValueSync(): AccostAlbumDataset {
                return RestClient.builder()
                        .url("/user/userApi/GetAccostAlbum")
                        .toSyncClient(AccostAlbumDataset::class.java).request()
            }

            override fun onGetValueSuccessful(value: AccostAlbumDataset) {
                mView?.showAlbum(value.album, true)
            }

            override fun onGetValueError(e: LocaleException) {
                CommonToast.show(e.message)

                mView?.showAlbum(null, false)
            }
        })
    }

    override fun uploadPhoto(filePath: String, index: Int) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun fetchValueSync(): String {
                return UploadManager.uploadFile(File(filePath))
            }

            override fun onGetValueError(e: LocaleException) {
                // Runs the base error handling first, then tells the view with an empty URL, so it
                // removes the placeholder at index.
                super.onGetValueError(e)
                mView?.onPhotoUploaded("", index, false)
            }

            override fun onGetValueSuccessful(value: String) {
                mView?.onPhotoUploaded(value, index, true)
            }

        })
    }


}
