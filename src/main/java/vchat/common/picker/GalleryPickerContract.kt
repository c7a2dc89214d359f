package vchat.common.picker

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface GalleryPickerContract {
  /**
   * Renders either the folder list, one chosen folder, or an empty state.
   */
  interface View : ForegroundView {
    fun showFolders(folders: List<LocalMediaFolder>)
    fun showFolder(folder: LocalMediaFolder)
    fun showEmptyState()
  }

  abstract class Presenter : ForegroundPresenter<View>() {
    abstract fun isFolderMapEmpty(): Boolean
    abstract fun loadFolder(path: String)
    abstract fun loadFolders()
    /** mediaTypeMask: 1 png, 2 jpeg, 4 gif, 8 mp4, 0x10 camera entry, 0x20 record entry. */
    abstract fun loadMediaFolders(mediaTypeMask: Int)
  }

  /** One cell of the picker grid. */
  interface IGalleryEntry

  /** A cell that stands for a file; the camera cells have an empty path. */
  abstract class GalleryPathEntry(val path: String) : IGalleryEntry

  class GalleryEntryImage(path: String) : GalleryPathEntry(path)

  /** duration in milliseconds; thumbnail is null when MediaStore has none. */
  class GalleryEntryVideo(val thumbnail: String?, path: String, val duration: Long) : GalleryPathEntry(path)

  /** The cell that takes a photo. */
  object GalleryEntryCameraImage : GalleryPathEntry("")

  /** The cell that records a video. */
  object GalleryEntryCameraVideo : GalleryPathEntry("")

  /** cover and count come from the real files only; entries may start with the camera cells. */
  class LocalMediaFolder(
    val name: String,
    val path: String,
    val cover: GalleryPathEntry?,
    val count: Int,
    val entries: List<GalleryPathEntry>
  )
}
