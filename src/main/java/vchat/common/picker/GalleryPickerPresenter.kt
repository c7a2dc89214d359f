/*
 * Builds the picker's media folders from the external MediaStore and sends them to the view.
 * loadMediaFolders starts two background loads. The first is a quick query capped at 100 rows that
 * shows the newest items. The second is a full scan that groups every matching file by its
 * top-level directory under external storage, then replaces the shared folders map, storing its
 * first 100 entries under the empty-string key as the recent folder. loadFolder looks up one
 * folder by path and records it as currentPath, and loadFolders lists the rest; both read the map
 * under lock, so they see content only after a full scan has filled it.
 */
package vchat.common.picker

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import com.kevin.core.utils.GetTypeByHead
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.common.mvp.ExecPresenter
import vchat.common.picker.GalleryPickerContract.GalleryEntryCameraImage
import vchat.common.picker.GalleryPickerContract.GalleryEntryCameraVideo
import vchat.common.picker.GalleryPickerContract.GalleryEntryImage
import vchat.common.picker.GalleryPickerContract.GalleryEntryVideo
import vchat.common.picker.GalleryPickerContract.GalleryPathEntry
import vchat.common.picker.GalleryPickerContract.LocalMediaFolder

/**
 * @desc 图片选择器
 */

class GalleryPickerPresenter : GalleryPickerContract.Presenter() {

    companion object {
        /**
         * Column order matters: createGalleryPathEntryFromCursor reads id, MIME type, file path
         * and duration by indexes 0 to 3.
         */
        private val PROJECTION = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA, MediaStore.Video.VideoColumns.DURATION)
        //根目录
        private val ROOT_PATH: String = Environment.getExternalStorageDirectory().path

    }

    private val cameraImageLazy = lazy { GalleryEntryCameraImage }
    private val cameraVideoLazy = lazy { GalleryEntryCameraVideo }

    // 当前路径
    private var currentPath = ""
    //锁
    private val lock = Any()

    /**
     * Finished folders keyed by directory absolute path, with the recent folder under ""; guarded
     * by lock and rebuilt wholesale by each full scan that finds media.
     */
    private val folders = HashMap<String, LocalMediaFolder>()

    override fun isFolderMapEmpty(): Boolean = folders.isEmpty()
    /**
     * create cursor
     */
    private fun createCursor(mediaTypeMask: Int, limit: Long? = null): Cursor? {
        // Bits of mediaTypeMask pick MIME types: 1 png, 2 jpg and jpeg, 4 gif, 8 mp4. Each group
        // appends its placeholders to builder and its values to mimeTypes in the same order, so
        // the ? marks line up; mask 3 gives mime_type=? OR mime_type=? or mime_type=? with args
        // png, jpg, jpeg.
        val builder = StringBuilder()
        val mimeTypes = ArrayList<String>()
        var started = false
        if ((mediaTypeMask and 1) != 0) {
            // started makes OR appear only between groups, never before the first one.
            fun appendOrIfStarted() { if (started) builder.append(" OR ") }
            appendOrIfStarted()
            builder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            mimeTypes.add("image/png")
            started = true
        }
        if ((mediaTypeMask and 2) != 0) {
            fun appendOrIfStarted() { if (started) builder.append(" OR ") }
            appendOrIfStarted()
            builder.append("${MediaStore.Files.FileColumns.MIME_TYPE}=? or ${MediaStore.Files.FileColumns.MIME_TYPE}=?")
            mimeTypes.add("image/jpg")
            mimeTypes.add("image/jpeg")
            started = true
        }
        if ((mediaTypeMask and 4) != 0) {
            fun appendOrIfStarted() { if (started) builder.append(" OR ") }

            appendOrIfStarted()
            builder.append("${MediaStore.Files.FileColumns.MIME_TYPE}=?")
            mimeTypes.add("image/gif")
            started = true
        }
        if ((mediaTypeMask and 8) != 0) {
            fun appendOrIfStarted() { if (started) builder.append(" OR ") }
            appendOrIfStarted()
            builder.append("${MediaStore.Files.FileColumns.MIME_TYPE}=?")
            mimeTypes.add("video/mp4")
            started = true
        }

        // The MIME clause is wrapped in parentheses so its ORs stay inside the AND with the
        // image-or-video MEDIA_TYPE check.
        val selection: String =  "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR "+
                "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}) AND ($builder)"

        // Before R the LIMIT clause rides inside the sort-order argument. From R on the provider
        // refuses it there, so the limit goes in its own query argument.
        val sortMode =
            " ${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC ".let {
            if (limit != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R)  it + " LIMIT $limit " else it
        }
        LogUtil.i("yaocheng",selection+"   "+sortMode)
        // This branch passes selection, args, order and limit together in one Bundle; without a
        // limit, or before R, the plain query below runs with any limit already inside sortMode.
        if (limit != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.contentResolver.query(
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), PROJECTION, Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeTypes.toTypedArray())
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortMode)
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit.toInt())
                }, null
            )
        }
        return context.contentResolver.query(
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
            PROJECTION, selection,
            mimeTypes.toTypedArray(),
            sortMode
        )
    }

    /**
     * create GalleryPathEntry from cursor
     */
    private fun createGalleryPathEntryFromCursor(
            mediaTypeMask: Int, cursor: Cursor, checkSize: Boolean = true): GalleryPathEntry? {
        val id = cursor.getLong(0)
        val mimeType = cursor.getString(1)
        val path = cursor.getString(2)

        // Rows without a file path yield no entry.
        if (path.isNullOrEmpty()) return null

        // With checkSize, an image is kept only if GetTypeByHead confirms its file header matches
        // the MIME type, so mislabeled files drop out; unmatched cases fall through to null.
        when (mimeType) {
            "image/gif" -> {
                if (!checkSize || GetTypeByHead.isGif(path)) {
                    return GalleryEntryImage(path)
                }
            }
            "image/jpeg", "image/jpg" -> {
                if (!checkSize || GetTypeByHead.isJpeg(path)) {
                    return GalleryEntryImage(path)
                }
            }
            "image/png" -> {
                if (!checkSize || GetTypeByHead.isPng(path)) {
                    return GalleryEntryImage(path)
                }
            }
            "video/mp4" -> {
                // A video needs a positive duration, otherwise null is returned; its thumbnail
                // path is looked up by the video's id and stays null when no thumbnail row exists.
                val duration = if (cursor.isNull(3)) null else cursor.getLong(3)
                if (duration != null && duration > 0) {
                    val thumb = context.contentResolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.VideoColumns.DATA),
                        "${MediaStore.Video.Thumbnails.VIDEO_ID}=?", arrayOf(id.toString()), null
                    )?.use {
                        if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
                    }
                    return GalleryEntryVideo(thumb, path, duration)
                }
            }
        }
        return null
    }



    /**
     * new folder which contains recent photo of mediaTypeMask
     */
    private fun newRecentFolder(mediaTypeMask: MutableList<GalleryPathEntry>): Folder {
        // The empty path is the key that getListExceptKey and loadMediaFolders treat as the recent
        // folder.
        return Folder("最近浏览", "", mediaTypeMask)
    }

    private fun findTopLevelDirectory(file: File): File? {
        // Example: with ROOT_PATH /storage/emulated/0, /storage/emulated/0/DCIM/Camera/a.jpg walks
        // up to DCIM, so all DCIM subfolders merge into one folder; files outside the root use
        // their direct parent.
        if (file.absolutePath.startsWith(ROOT_PATH)) {
            var result: File = file
            while (result.parent != ROOT_PATH)
                result = result.parentFile
            return result
        }
        return file.parentFile
    }

    /**
     * create LocalMediaFolder by mediaTypeMask
     */
    private fun createLocalMediaFolder(mediaTypeMask: Int, folder: Folder): LocalMediaFolder {
        val entries = folder.list
        var coverImage: GalleryPathEntry? = null
        // Entries arrive newest first (DATE_MODIFIED DESC), so the first one is the cover.
        if (entries.isNotEmpty()) coverImage = entries[0]

        val mediaItems = mutableListOf<GalleryPathEntry>()

        // Bits 0x10 and 0x20 put the camera image and camera video tiles ahead of the entries;
        // they are not part of the entries.size count.
        if ((mediaTypeMask and 0x10) != 0)
            mediaItems.add(getCameraImage())

        if ((mediaTypeMask and 0x20) != 0)
            mediaItems.add(getCameraVideo())

        mediaItems.addAll(entries)

        return LocalMediaFolder(folder.name, folder.path, coverImage, entries.size, mediaItems)
    }

    /**
     * Runs under lock. Leaves out key and the recent "" entry, sorts the rest by path, and puts
     * recent first unless key is "" itself; viewing DCIM gives recent, then every other folder by
     * path without DCIM.
     */
    private fun getListExceptKey(key: String): List<LocalMediaFolder> {
        var recentFolder: LocalMediaFolder? = null
        val list = folders.entries.mapNotNull {
            if (it.key == "") {
                recentFolder = it.value
                return@mapNotNull null
            }
            if (key == it.key) {
                return@mapNotNull null
            }
            it.value
        }
        return mutableListOf<LocalMediaFolder>().apply {
            if (recentFolder != null && key != "") {
                this.add(recentFolder!!)
            }
            this.addAll(list.sortedBy { it.path })
        }
    }

    private fun addToFolder(pathEntry: GalleryPathEntry, map: HashMap<String, Folder>) {
        // Entries are grouped by the top-level directory's absolute path, and the Folder is
        // created on first use.
        val topDir = findTopLevelDirectory(File(pathEntry.path))
        topDir?.let {
            if (pathEntry.path.isEmpty()) return
                    (map[it.absolutePath] ?: Folder(it.name, it.absolutePath, mutableListOf()).also { folder-> map[it.absolutePath] = folder}).list.add(pathEntry)
            }
    }

    /**
     * lazily created camera image entry
     */
    private fun getCameraImage(): GalleryEntryCameraImage = cameraImageLazy.value

    /**
     * lazily created camera video entry
     */
    private fun getCameraVideo(): GalleryEntryCameraVideo = cameraVideoLazy.value

    /**
     * load folder of path and callback with UI thread
     */
    override fun loadFolder(path:String){
        LogUtil.i("yaocheng",path)
        exec(object : ExecPresenter.Exec<Pair<String,LocalMediaFolder?>>(false){
            // The lookup is locked because the full scan may be rebuilding folders on another
            // thread.
            override fun fetchValueSync(): Pair<String, LocalMediaFolder?> = synchronized(lock) {
                 path to folders[path]
            }

            override fun onGetValueSuccessful(result: Pair<String, LocalMediaFolder?>) {
                // currentPath is set even when no folder was found, so loadFolders then leaves
                // that path out.
                currentPath = result.first
                LogUtil.i("yaocheng"," $currentPath ${result.second}")
                result.second?.let {
                    mView?.showFolder(it)
                }
            }
        })

    }

    /**
     * load folders and callback with UI thread
     */
    override fun loadFolders() {
        exec(object : ExecPresenter.Exec<List<LocalMediaFolder>>(false) {

            override fun fetchValueSync(): List<LocalMediaFolder> {
                LogUtil.i("yaocheng",currentPath.toString())
                // The folder now shown, per currentPath, is left out of the list.
                return synchronized(lock) {
                    getListExceptKey(currentPath)
                }
            }

            override fun onGetValueSuccessful(result: List<LocalMediaFolder>) {
                mView?.showFolders(result)
            }
        })
    }

    override fun loadMediaFolders(mediaTypeMask: Int){
        // Quick pass: at most 100 newest rows, shown at once without touching the shared map.
        exec(object : ExecPresenter.Exec<LocalMediaFolder?>(true){


            override fun fetchValueSync(): LocalMediaFolder? {


                val orderMediaList = mutableListOf<GalleryPathEntry>()

                createCursor(mediaTypeMask, 100)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        createGalleryPathEntryFromCursor(mediaTypeMask, cursor) ?.let {
                            orderMediaList.add(it)
                        }
                    }
                }

                return newRecentFolder(orderMediaList)
                    .let {
                        createLocalMediaFolder(mediaTypeMask, it)
                    }
            }

            override fun onGetValueSuccessful(result: LocalMediaFolder?) {
                result?.let {
                    mView?.showFolder(it)
                }
            }

        })

        // Full pass: no row limit; fills the shared map.
        exec(object : ExecPresenter.Exec<LocalMediaFolder?>(false){


            override fun fetchValueSync(): LocalMediaFolder? {
                val orderMediaList = mutableListOf<GalleryPathEntry>()

                // This local map shadows the field, which is why the field is reached through
                // this@GalleryPickerPresenter.
                val folders = HashMap<String, Folder>()

                val startTime = System.currentTimeMillis()
                var i = 0
                createCursor(mediaTypeMask)?.use { cursor ->
                    LogUtil.i("yaocheng","time = ${(System.currentTimeMillis() - startTime)}"+" Cursor=${cursor.count}")
                    while (cursor.moveToNext()) {
                        createGalleryPathEntryFromCursor(mediaTypeMask, cursor) ?.let {
                            i++
                            if (orderMediaList.size < 100) {
                                orderMediaList.add(it)
                            }
                            // 放入文件夹
                            addToFolder(it, folders)

                        }
                    }
                }
                LogUtil.i("yaocheng","time = ${(System.currentTimeMillis() - startTime)}"+" count=${i}")
                // With nothing found, the shared map keeps whatever an earlier scan stored.
                if (orderMediaList.isNullOrEmpty()){
                    return null
                }
                // Clearing and refilling happen inside one lock, so loadFolder and loadFolders
                // never see a half-built map.
                return synchronized(lock) {
                    this@GalleryPickerPresenter.folders.clear()

                    for (i in folders) {
                        if (i.value.list.isEmpty()) continue

                        this@GalleryPickerPresenter.folders.put(i.key, createLocalMediaFolder(mediaTypeMask,i.value))

                    }
                        //添加最近浏览

                        newRecentFolder(orderMediaList)
                            .let {
                                createLocalMediaFolder(mediaTypeMask, it)
                            }.also {
                                // The recent folder is stored under its "" path and also returned
                                // for display.
                                this@GalleryPickerPresenter.folders[it.path] = it
                            }

                }
            }

            override fun onGetValueSuccessful(result: LocalMediaFolder?) {

                // showEmptyState runs on every completion; the recent folder is shown only when
                // the scan found media.
                mView?.showEmptyState()

                result?.let {
                    mView?.showFolder(it)
                }
            }
        })
    }

    /**
     * Working group used during a scan: a directory's name, path and entries, later turned into a
     * LocalMediaFolder by createLocalMediaFolder.
     */
    private data class Folder(val name: String, val path: String, val list: MutableList<GalleryPathEntry>)
}
