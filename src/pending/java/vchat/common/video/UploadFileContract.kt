package vchat.common.video

import vchat.common.mvp.ForegroundView

/**
 * Callbacks a foreground view receives while files are uploaded.
 */
public interface UploadFileContract {
    public interface View : ForegroundView {
        public fun onUploadComplete(first: String, second: String):Unit
        public fun onItemUploaded(item: Item):Unit
        public fun onError():Unit
    }
}
