package vchat.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vchat.common.entity.response.UserInfo
import vchat.common.manager.UserManager

/**
 * State shared by the main activity and its fragments: the start screen's outcome, the tab to
 * show and the home guide.
 */
class MainViewModel : ViewModel() {
    /** true once the start screen lets the contents show. */
    val launchData = MutableLiveData<Boolean>()

    /** true when the login screen is to be shown. */
    val loginData = MutableLiveData<Boolean>()

    /** The main tab to select ("0" home, "1" ..., "2" messages). */
    val tabData = MutableLiveData<String>()

    val tabIndex = MutableLiveData<Int?>()

    val showGuide = MutableLiveData<Boolean>()

    val guideFinished = MutableLiveData<Boolean>()

    /** true on a tap of the home page's accost entry; the main page then runs its one-key accost check. */
    val accostEnter = MutableLiveData<Boolean>()

    /** A host whose identity has not been verified yet is asked to verify it. */
    fun needsMasterVerify(): Boolean {
        val user = UserManager.getInstance().userInfo ?: return false
        return user.isOnLineMasterUser && user.verifyStatus == UserInfo.VERIFY_STATUS_NONE
    }
}
