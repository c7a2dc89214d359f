/*
 * Each fetch method runs one blocking load through exec and hands the result to the matching
 * MineContract.View callback through mView, so nothing is delivered while mView is null. The
 * methods share no state, so they may be called in any order or more than once, and each call
 * starts its own load. Only onGetValueSuccessful is overridden, so failures take ExecPresenter's
 * default handling.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import vchat.account.login.bean.MineOperationResponse
import vchat.account.login.contract.MineContract
import vchat.common.entity.KBanner
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.BannerListResponse
import vchat.common.entity.response.TaskListResponse
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.provider.ProviderFactory

/**
 * The mine tab (MineFragmentNew): sign-in tasks, VIP and diamonds, the operation lists, banners,
 * like counts, voice greetings and visitors. Each load answers the view once it has its data; a
 * failed load leaves the tab as it was.
 */
class MinePresenter : ForegroundPresenter<MineContract.View>() {

    fun fetchSignInTasks() {
        exec(object : ExecPresenter.Exec<TaskListResponse?>(false) {
            override fun fetchValueSync(): TaskListResponse? = RestClient.builder()
                .setUrl("/user/userApi/GetTaskList")
                .toSyncClient(TaskListResponse::class.java)
                .request()

            override fun onGetValueSuccessful(value: TaskListResponse?) {
                // Passed on as is, even when null; initSignIn must handle that.
                mView?.initSignIn(value)
            }
        })
    }

    /** refresh: ask the server again rather than reading the cached value. */
    fun fetchVipInfo(refresh: Boolean) {
        exec(object : ExecPresenter.Exec<VipManager.VipInfo?>(false) {
            override fun fetchValueSync(): VipManager.VipInfo? {
                if (refresh) {
                    VipManager.instance.invalidate()
                }
                return VipManager.instance.getVipInfo()
            }

            override fun onGetValueSuccessful(value: VipManager.VipInfo?) {
                // Passed on as is, including null.
                mView?.fetchVipInfoSuccess(value)
            }
        })
    }

    fun fetchMineOperations() {
        exec(object : ExecPresenter.Exec<MineOperationResponse?>(false) {
            override fun fetchValueSync(): MineOperationResponse? = RestClient.builder()
                .setUrl("/user/userApi/userOptions")
                .toSyncClient(MineOperationResponse::class.java)
                .request()

            override fun onGetValueSuccessful(value: MineOperationResponse?) {
                mView?.showMineOperationList(value)
            }
        })
    }

    fun getBannerList() {
        exec(object : ExecPresenter.Exec<BannerListResponse?>(false) {
            // Asks only for the banners placed at "mine".
            override fun fetchValueSync(): BannerListResponse? = RestClient.builder()
                .setUrl("/common/commonApi/GetBannerList")
                .addParam("location", "mine")
                .toSyncClient(BannerListResponse::class.java)
                .request()

            override fun onGetValueSuccessful(value: BannerListResponse?) {
                val list = value?.list
                // A missing or empty list produces no callback, so the tab keeps whatever banners
                // it showed before.
                if (!list.isNullOrEmpty()) {
                    // Copied into a new ArrayList because the view takes a MutableList.
                    mView?.onGetBannerList(ArrayList<KBanner>(list))
                }
            }
        })
    }

    /** The counts come with the user: those I like and those who like me. */
    fun fetchLikeUserNum() {
        exec(object : ExecPresenter.Exec<IntArray?>(false) {
            override fun fetchValueSync(): IntArray? {
                // Calls fetchUserInfo before reading userInfo. A null userInfo returns null, and
                // then the view gets no update.
                UserManager.getInstance().fetchUserInfo()
                val user = UserManager.getInstance().userInfo ?: return null
                // Index 0 is like_num and index 1 is like_me_num; onGetValueSuccessful reads them
                // in that order.
                return intArrayOf(user.like_num, user.like_me_num)
            }

            override fun onGetValueSuccessful(value: IntArray?) {
                if (value != null) {
                    // The third count, mutualFavorNum, is passed as 0 because it isn't fetched
                    // here.
                    mView?.updateLikeUserNum(value[0], value[1], 0)
                }
            }
        })
    }

    /** The user's voice greetings, and those of them that passed review (status 2). */
    fun fetchSayHiVoices() {
        exec(object : ExecPresenter.Exec<List<VoiceContent>?>(false) {
            // Null when the manager, the fetched info or its voice list is null.
            override fun fetchValueSync(): List<VoiceContent>? =
                MasterVerifyManager.getInstance()?.fetchVerifyInfo()?.sayHiVoice

            override fun onGetValueSuccessful(value: List<VoiceContent>?) {
                // A null list becomes empty, so the view always gets two non-null lists; for
                // example, statuses [1, 2, 2] give all three entries in all and two in effective.
                val all: MutableList<VoiceContent?> = ArrayList<VoiceContent?>(value ?: emptyList())
                val effective: MutableList<VoiceContent?> = ArrayList<VoiceContent?>(all.filter { it?.status == 2 })
                mView?.onVoiceSayHiData(all, effective)
            }
        })
    }

    /** How many unread visitors the local store holds. */
    fun fetchVisitorCount() {
        exec(object : ExecPresenter.Exec<Long>(false) {
            override fun fetchValueSync(): Long =
                ProviderFactory.getInstance().relationProvider.countUnreadVisitors(storageContext)

            override fun onGetValueSuccessful(value: Long) {
                mView?.getVisitorSuccess(value)
            }
        })
    }
}
