/*
 * Loads the recommended-user home list and passes each result to the view. start shows a list
 * cached in SPUtils if there is one and then refreshes it; if there is none, it loads the first
 * page directly. refreshData and loadMoreData both go through loadUserList and differ only in
 * their flags. The presenter keeps the page counter, the banner list, the filter list and the
 * reward-ad response between calls. Filters fetched once by loadFilters decide three things: the
 * filter_conf sent with each request, whether a page is cached, and how an empty refresh is shown.
 */
package vchat.contacts.home

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.analytics.Analytics
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.RecommendUser
import vchat.common.entity.response.BannerListResponse
import vchat.common.entity.response.FilterDataResponse
import vchat.common.entity.response.GiftBroadCastListResponse
import vchat.common.entity.response.MatchData
import vchat.common.entity.response.RewardAdResponse
import vchat.common.entity.response.SendChatMsgResponse
import vchat.common.greendao.user.User
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.rxExec
import vchat.common.widget.CommonToast
import vchat.contacts.R

class UserHomePresenter : UserHomeContract.IPresenter() {
    /**
     * Next page to request. Any call that is not a load-more resets it to 1, and only a non-empty
     * result increments it. For example, a refresh requests page 1 and success sets it to 2, so
     * the next load-more requests page 2.
     */
    private var page = 1
    /**
     * Read only by checkRewardAd; while it is null that method shows the ad-is-loading toast.
     */
    private var rewardAdResponse: RewardAdResponse? = null
    /**
     * Filled inside loadUserList when it is still null and banners are requested. A failed or
     * empty banner fetch leaves it null, so a later load asks again.
     */
    private var bannerList: List<KBanner>? = null
    /**
     * Assigned by loadFilters. Once it is non-null, loadFilters reuses it without a request, and
     * hasFilterSelected and buildFilterJson read its selected indices.
     */
    private var filterDataList: ArrayList<FilterData>? = null

    /**
     * Reads the last cached user list as JSON through exec. onCache receives a non-empty list; an
     * empty or missing list, or an error reported through onGetValueError, ends in onEmpty.
     */
    private fun getCacheData(onCache: (List<User>) -> Unit, onEmpty: () -> Unit) {
        exec(object : ExecPresenter.Exec<List<User>?>(false) {
            override fun fetchValueSync(): List<User>? {
                val jsonString = SPUtils.getInstance().getString("key_user_home_cache", "")
                // A missing key returns the empty default, which becomes null here and leads to
                // onEmpty.
                if (!TextUtils.isEmpty(jsonString))
                    return GsonUtil.fromJson(jsonString, object : TypeToken<List<User>>() {}.type)
                else
                    return null
            }

            override fun onGetValueSuccessful(result: List<User>?) {
                if (result != null && result.isNotEmpty())
                    onCache.invoke(result)
                else
                    onEmpty.invoke()
            }

            override fun onGetValueError(e: LocaleException) {
                super.onGetValueError(e)
                onEmpty.invoke()
            }
        })
    }

    /**
     * Runs the banner fetch (when needed) and the user request in one background call, so a banner
     * fetched there is already set when onSuccess reads getBannerList. onSuccess receives only
     * non-empty lists. onFailure(true) means the server returned an empty page and
     * onFailure(false) means the request failed.
     */
    private fun loadUserList(isRefresh: Boolean, isLoadMore: Boolean, needBanner: Boolean, exposureIds: List<Long>?, onSuccess: (List<User>) -> Unit, onFailure: (Boolean) -> Unit) {
        val params = hashMapOf<String, Any>()
        // A load-more keeps the current page; a refresh or first load starts again from page 1.
        page = if (!isLoadMore)
            1
        else
            page
        params["page"] = page
        params["limit"] = 10
        // type is 2 only when the call is neither a refresh nor a load-more; refreshData(false,
        // …) is that case.
        params["type"] = if (!isRefresh && !isLoadMore) 2 else 1
        params["channel"] = mView.getCurrentChannel()
        // When exposureIds is null the key is left out. start passes an empty list, so the key is
        // sent with no ids.
        exposureIds?.let {
            params["exposure_user_ids"] = exposureIds
        }
        // filter_conf goes only with channel 1 and a loaded, non-empty filter list. It includes
        // every filter, even ones whose selection holds 0 or nothing.
        if (mView.getCurrentChannel() == 1) {
            if (filterDataList != null && (filterDataList!!.size) > 0) {
                params["filter_conf"] = buildFilterJson()
            }
        }

        rxExec(object : IExec<Pair<List<User>, Boolean>> {
            override fun fetchValueSync(): Pair<List<User>, Boolean> {
                // Banner errors are swallowed so the user list still loads; the banner list simply
                // stays null.
                if (getBannerList() == null && needBanner) {
                    try {
                        val response = RestClient.builder()
                                .setUrl("/common/commonApi/GetBannerList")
                                .addParam("location", "user")
                                .toSyncClient(BannerListResponse::class.java)
                                .request()
                        val bannerResponse = response as BannerListResponse
                        setBannerList(bannerResponse.getList())
                    } catch (e: Exception) {
                    }
                }
                val userResponse = RestClient.builder()
                        .setUrl("/user/userApi/GetRecommendUsers")
                        .setParams(params)
                        .toSyncClient(MatchData::class.java).request()
                // A null user list becomes empty, so it reaches onFailure(true) like an empty
                // page.
                var userList = (userResponse as MatchData).getUsers()
                userList = if (null === userList) ArrayList<RecommendUser>() else userList
                if (!userList.isEmpty()) {
                    // afterJsonBind runs on each user before the list is cached or returned, so
                    // the cache holds the bound objects.
                    for (user in userList) {
                        (user as RecommendUser).afterJsonBind()
                    }
                    // The cache is written only on channel 1 with no narrowing filter selected, so
                    // start never shows filtered results as cached data. Each non-empty page
                    // overwrites the previous cache.
                    if (mView.getCurrentChannel() == 1 && !hasFilterSelected()) {
                        val cacheJsonIn = GsonUtil.toJson(userList)
                        SPUtils.getInstance().put("key_user_home_cache", cacheJsonIn)
                    }
                }
                // The second value is true only when freeChanceShow is exactly 1; it drives
                // setFreeChanceShown.
                return Pair<List<User>, Boolean>(userList, if (userResponse.getFreeChanceShow() == 1) true else false)
            }

            override fun onGetValueSuccessful(result: Pair<List<User>, Boolean>) {
                val list = result.first
                if (!list.isEmpty()) {
                    // page advances only on a non-empty page, so an empty or failed load-more
                    // retries the same page next time.
                    page++
                    onSuccess(list)
                } else {
                    onFailure(true)
                }

                LogUtil.i("UserHomePresenter", "free chance " + result.second)
                // Called on every successful response, including an empty page, but never on
                // error.
                mView?.setFreeChanceShown(result.second)
            }

            override fun onGetValueError(e: LocaleException) {
                LogUtil.d("UserHomePresenter", "onGetValueError() Error code== " + e.code + "  message== " + e.message)
                onFailure(false)
            }

        })
    }

    /**
     * showLoadingView runs first. On a cache hit, the cached users are shown with the flag true
     * and a refresh follows, which records the scene_id 2 event itself. On a miss, a first load
     * runs and the same event is recorded here, so both paths record it once. A failed first load
     * enables retry whether the page was empty or the request failed.
     */
    override fun start(needBanner: Boolean) {
        LogUtil.d("UserHomePresenter", "start()")
        mView?.showLoadingView()
        getCacheData(
                {
                    mView?.showUsers(it, true, getBannerList())
                    mView?.showListView()
                    refreshData(true, needBanner = needBanner)
                },
                {
                    loadUserList(
                            true, false, needBanner, arrayListOf(),
                            { list ->
                                mView?.showUsers(list, false, getBannerList())
                                mView?.showListView()
                                mView?.showDataCountAnim(list.size)
                                mView?.enableLoadMore()
                            },
                            { hasMore ->
                                mView?.enableRetry()
                            })
                    val map = HashMap<String, String>()
                    map["scene_id"] = "2"
                    Analytics.getInstance().trackAction("610", "page", map)
                }
        )
    }

    /**
     * A loaded list is shown at once with no request. A null or empty response only logs and
     * leaves filterDataList null, so the next call asks the server again.
     */
    override fun loadFilters() {
        if (filterDataList != null) {
            mView?.showFilters(filterDataList!!)
            return
        }
        exec {
            val response = RestClient.builder()
                    .setUrl("/common/commonApi/GetFilterItems")
                    .toSyncClient(FilterDataResponse::class.java)
                    .request()
            val filterDataResponse = response as FilterDataResponse?
            if (filterDataResponse != null && !filterDataResponse.list.isNullOrEmpty()) {
                val filterDataList = filterDataResponse.list
                setFilterDataList(filterDataList)
                // The exec block runs off the main thread, so the view call is moved to
                // mainDispatcher.
                withContext(mainDispatcher) {
                    mView?.showFilters(filterDataList!!)
                }
            } else {
                LogUtil.i("kevin_filter", "no data")
            }
        }
    }

    /**
     * Requests the current page without resetting it. The scene_id 1 event is recorded as soon as
     * the request starts, not after the result.
     */
    override fun loadMoreData(exposureIds: List<Long>?, needBanner: Boolean) {
        LogUtil.d("UserHomePresenter", "loadMoreData()")

        loadUserList(false, true, needBanner, exposureIds,
                {
                    mView?.showMoreUserData(it)
                    mView?.showListView()
                    mView?.finishLoadMore(true)
                },
                {
                    // The empty-page flag is passed on so the view can tell "no more data" from a
                    // failed request.
                    mView?.finishLoadMore(false, it)
                    // it is true only when the server returned an empty page; a failed request
                    // does not show this toast.
                    if (it) {
                        CommonToast.show(R.string.text_no_more_data)
                    }
                })

        val map = HashMap<String, String>()
        map["scene_id"] = "1"
        Analytics.getInstance().trackAction("610", "page", map)
    }

    /**
     * A null response is ignored, and the view gets no call.
     */
    override fun loadGiftBroadcasts() {
        exec(false) {
            val response = RestClient.builder()
                    .setUrl("/msg/messageApi/GetLoopGiftList")
                    .toSyncClient(GiftBroadCastListResponse::class.java).request()
            val giftBroadCastInfoResponse = response as GiftBroadCastListResponse?
            if (giftBroadCastInfoResponse != null) {
                withContext(mainDispatcher) {
                    mView?.showGiftBroadcasts(giftBroadCastInfoResponse.getList(), giftBroadCastInfoResponse.getRollContent(), giftBroadCastInfoResponse.getOntvContent())
                }
            }
        }
    }

    /**
     * With isRefresh false and no load-more, loadUserList sends type 2; otherwise it sends 1.
     * finishRefresh is called on both success and failure.
     */
    override fun refreshData(isRefresh: Boolean, exposureIds: List<Long>?, needBanner: Boolean) {
        LogUtil.d("UserHomePresenter", "refreshData()")

        loadUserList(isRefresh, false, needBanner, exposureIds,
                {
                    mView?.showUsers(it, false, getBannerList())
                    mView?.finishRefresh()
                    mView?.showListView()
                    mView?.showDataCountAnim(it.size)
                    mView?.enableLoadMore()
                },
                {
                    mView?.finishRefresh()
                    // When a narrowing filter on channel 1 gives no users, the no-data view is
                    // shown instead of the load-failure toast.
                    if (hasFilterSelected() && mView.getCurrentChannel() == 1) {
                        mView?.showNoDataView()
                    } else if (!it) {
                        CommonToast.show(R.string.common_text_loading_failed)
                    }
                })
        val map = HashMap<String, String>()
        map["scene_id"] = "2"
        Analytics.getInstance().trackAction("610", "page", map)
    }

    /**
     * position is passed unchanged to onChatMsgSent so the view can match the reply to the row.
     */
    override fun sendMessageToFemale(user: User, position: Int) {
        exec(object : ExecPresenter.Exec<SendChatMsgResponse>() {
            override fun fetchValueSync(): SendChatMsgResponse {
                val response = RestClient.builder()
                        .setUrl("/user/userApi/SendChatMsgToFemale")
                        .addParam("target_user_id", user.userId)
                        .toSyncClient(SendChatMsgResponse::class.java)
                        .request()
                return response as SendChatMsgResponse
            }

            override fun onGetValueSuccessful(response: SendChatMsgResponse) {
                mView?.onChatMsgSent(response, user, position)
            }

            override fun onGetValueError(e: LocaleException) {
                // Error code 6000 opens the diamond recharge page with from=51 instead of showing
                // the message.
                if (e.code == 6000) {
                    LocalH5Provider.getInstance().openDiamondsRecharge(getContext(), "", "?from=51")
                } else {
                    CommonToast.show(e.message)
                }
            }
        })
    }

    /**
     * Returns silently only if all of these hold: a response exists, its remaining count is above
     * 0, the context is an Activity that is neither finishing nor destroyed, and the ad info has
     * non-empty top ids. If any check after the null test fails, control falls through to the
     * times-used-up toast.
     */
    override fun checkRewardAd() {
        if (rewardAdResponse != null) {
            if (rewardAdResponse!!.getRemainNum() > 0) {
                val context = getContext()
                if (context != null && context is Activity) {
                    if (!context.isFinishing && !context.isDestroyed) {
                        if (rewardAdResponse!!.getAdInfo() != null && !rewardAdResponse!!.getAdInfo().getTopIds().isNullOrEmpty()) {
                            return
                        }
                    }
                }
            }
            CommonToast.show(R.string.reward_ad_times_useup)
        } else {
            CommonToast.show(R.string.ad_is_loading)
        }
    }

    /**
     * A filter counts as narrowing when it has at least one selected index and none of them is 0.
     * For example, [2,3] counts, while [0], [0,2] and an empty selection do not.
     */
    override fun hasFilterSelected(): Boolean {
        if (filterDataList != null && (filterDataList?.size ?: 0) > 0) {
            for (filterData in filterDataList!!) {
                if (filterData.getSelectedIndex().size > 0) {
                    if (!filterData.getSelectedIndex().contains(0)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getBannerList(): List<KBanner>? {
        return bannerList
    }

    /**
     * Produces {"filter_items":[{"type":t,"options":[selected indices]}]} with one item per filter
     * in list order. A filter with no selection gets an empty options array, and a null list gives
     * an empty filter_items array.
     */
    fun buildFilterJson(): JsonObject {
        val json = JsonObject()
        val filterArray = JsonArray()
        if (filterDataList != null) {
            for (filterData in filterDataList!!) {
                val filterItem = JsonObject()
                val optionArray = JsonArray()
                for (option in filterData.getSelectedIndex()) {
                    optionArray.add(option)
                }
                filterItem.addProperty("type", filterData.getType())
                filterItem.add("options", optionArray)
                filterArray.add(filterItem)
            }
        }
        json.add("filter_items", filterArray)
        return json
    }

    fun setFilterDataList(filterDataList: ArrayList<FilterData>?) {
        this.filterDataList = filterDataList
    }

    fun setBannerList(bannerList: List<KBanner>?) {
        this.bannerList = bannerList
    }
}
