package vchat.account.login.accost_album

import com.google.gson.annotations.SerializedName
import vchat.common.greendao.user.UserBg

/** The answer of GetAccostAlbum and CommitAccostAlbum: the greeting photos as stored. */
class AccostAlbumDataset {
    @SerializedName("album")
    var album: List<UserBg>? = null
}
