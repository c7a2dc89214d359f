package vchat.common.picker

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
}
