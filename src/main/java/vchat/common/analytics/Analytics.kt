/*
 * Records which activities are on screen and sends analytics events through DataTracker, with one
 * shared instance. Page shows and leaves add and remove entries in an ordered set of pages, and
 * the current page name and the slash-joined path come from that set. Every track method builds a
 * request with newEvent, sets page, type and event code, then hands it to sendEvent. sendEvent
 * adds server time, user id and device fields, and it sends only while ConfigManager reports
 * running. Login and logout keep a login timestamp, and postJson sends raw string requests through
 * a lazily built Retrofit service.
 */
package vchat.common.analytics

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.norvarel.platform.datatracker.DataTracker
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.ServerTimeManager
import com.kevin.core.utils.LogUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import vchat.common.manager.ConfigManager
import vchat.common.manager.DataTrackerLocalManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.util.DeviceInfoUtil

class Analytics private constructor() : IAnalytics {

    /**
     * Zero means logged out; login sets it only from zero and logout puts it back to zero.
     */
    private var loginTime = 0L

    /**
     * Two pages are equal when their activity hash codes match, so the name takes no part in
     * equality and one activity instance maps to one set entry.
     */
    class Page(activity: Activity, name: String) {

        val pageName: String
        private val hash: Int

        /**
         * Keeps the text after the last dot, e.g. "ui.main.MainActivity" gives "MainActivity".
         */
        private fun resolveName(activity: Activity): String {
            val className = activity.localClassName
            val segments = className.split(".")
            return if (segments.isEmpty()) className else segments.last()
        }

        init {
            this.hash = activity.hashCode()
            // An empty name, as when the activity has no IPage annotation, falls back to the
            // class-derived name.
            pageName = if (name.isEmpty()) resolveName(activity) else name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || Page::class.java != other.javaClass) return false

            val page = other as Page

            return hash == page.hashCode()
        }

        override fun hashCode(): Int {
            return hash
        }
    }

    companion object {
        /**
         * Synchronized lazy init, so concurrent first calls share one instance.
         */
        private val holder: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = holder

        /**
         * Built on the first postJson call, so the base URL is read from ConfigManager once and
         * later config changes do not reach it. The scalars converter lets String bodies pass as
         * plain text.
         */
        private val service: IAnalyticsService by lazy {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(HttpLoggingInterceptor())
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(ConfigManager.getInstance().configText)
            retrofitBuilder.client(clientBuilder.build())
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
            retrofitBuilder.build().create(IAnalyticsService::class.java)
        }
    }

    /**
     * Insertion order makes the last element the most recently shown page; adding a page already
     * present does not move it.
     */
    private val pageStack = LinkedHashSet<Page>()

    private val currentPageName: String
        get() {
            // With no page shown yet, events are tagged "Unknown".
            val last = pageStack.lastOrNull()
            return last?.pageName ?: "Unknown"
        }

    private val prevPageName: String?
        get() {
            return pageStack.lastOrNull()?.pageName
        }

    /**
     * Joins page names in stack order, e.g. pages Main then Chat give "Main/Chat"; an empty stack
     * gives "".
     */
    val pagePath: String
        get() {
            var index = 0
            val b = StringBuilder()
            pageStack.forEach {
                b.append(it.pageName)
                if (index < pageStack.size - 1) {
                    b.append("/")
                }
                ++index
            }
            return b.toString()
        }

    fun track(eventNo: String, param: HashMap<String, String>?) {
        // The empty action becomes the event type.
        trackAction(eventNo, "", param)
    }

    override fun isLoggedIn() = loginTime > 0

    override fun login(time: Long) {
        // Repeat logins are ignored until logout clears the time.
        if (loginTime != 0L) {
            return
        }

        loginTime = time

        LogUtil.setLoginTime(loginTime)

        UserManager.getInstance().syncUserInfo()

        // Runs after the user sync, which is started on the line above.
        DataTrackerLocalManager.getInstance().reportAll()

        object : IExec<Long> {
            override fun fetchValueSync(): Long? {
                LogUtil.d("tracklog", "")
                try {
                    time.toString()
                } catch (e: Exception) {
                    onError(e)
                }
                return null
            }

            override fun onGetValueSuccessful(value: Long?) {
            }

            override fun onGetValueError(exception: LocaleException) {
                onError(exception)
            }
        }.runOnThread(Analytics::class.java)

        LogUtil.d("tracklog", "login <$loginTime> ${DeviceInfoUtil.getDeviceInfo(KlCore.getApplication())}")
    }

    fun onError(t: Throwable) {

    }

    fun onEvent(event: String?, value: String?) {

    }

    /**
     * Builds a Page with the same title rule as showPage, so the remove matches the entry that
     * showPage added for this activity.
     */
    private fun doLeavePage(activity: Activity) {
        if (!ConfigManager.getInstance().isRunning) {
            return
        }
        var title = ""
        val annotation = activity.javaClass.getAnnotation(IPage::class.java)
        annotation?.let {
            title = it.name
        }
        val page = Page(activity, title)
        pageStack.remove(page)
        val builder = newEvent()
        builder.page(page.pageName)
        builder.onPageLeave()
        // Computed after the remove, so the path no longer contains the page being left.
        val params = hashMapOf<String, String>("path" to pagePath)
        sendEvent(builder, params)
        LogUtil.d("tracklog", "[leavePage]${activity.localClassName} ${activity.hashCode()} $pagePath")
    }

    private fun newEvent(): DataTracker.DataTrackerRequest {
        return DataTracker.newEvent().platform("android").module("data_tracker")
    }

    private fun showPage(activity: Activity, params: HashMap<String, String>?) {
        if (!ConfigManager.getInstance().isRunning) {
            return
        }
        var tile = ""
        val annotation = activity.javaClass.getAnnotation(IPage::class.java)
        annotation?.let {
            tile = it.name
        }

        val page = Page(activity, tile)
        // Read before the add, so the referrer names whichever page was on top before this one.
        val prevPage = prevPageName
        pageStack.add(page)

        val builder = newEvent()
        builder.page(page.pageName)
        if (prevPage != null) {
            builder.referrer(prevPage)
        }
        val pagePath = pagePath
        var strParams = hashMapOf<String, String>("path" to pagePath)
        params?.let {
            // Caller params go in after "path", so a caller "path" key replaces the computed one.
            strParams.putAll(params)
        }

        builder.onPageShow()

        sendEvent(builder, strParams)

        LogUtil.d("tracklog", "[showPage]${activity.localClassName} ${activity.hashCode()} $pagePath")
    }

    private fun sendEvent(builder: DataTracker.DataTrackerRequest, params: Map<String, String>?) {
        if (!ConfigManager.getInstance().isRunning) {
            return
        }

        // Values are Any so numbers such as the SDK level and server time sit beside strings.
        // Caller params go in first, so the fixed keys written below replace caller keys of the
        // same name.
        val tempParam = HashMap<String, Any>()

        //params
        params?.let {
            tempParam.putAll(it)
        }

        //timestamp

        tempParam["event_server_time"] = ServerTimeManager.getInstance().serverTime

        // userId is sent only when user info is loaded.
        if (UserManager.getInstance()!!.userInfo != null) {
            tempParam["userId"] = UserManager.getInstance().userInfo!!.userId
        }

        //os
        tempParam["os_brand"] = DeviceUtils.getManufacturer()
        tempParam["os_model"] = Build.MODEL
        tempParam["os_versioncode"] = Build.VERSION.SDK_INT

        builder.params(tempParam)
        builder.send()
    }

    /**
     * 页面跳转
     */
    fun showPage(activity: Activity?) {
        activity?.let {
            var autoTrack = false
            val annotation = activity.javaClass.getAnnotation(IPage::class.java)
            annotation?.let {
                autoTrack = it.ignoreAuto
            }
            // An IPage annotation with ignoreAuto set skips automatic tracking for that activity;
            // activities without the annotation are tracked.
            if (autoTrack) return
            showPage(activity, null)
        }
    }

    /**
     * 页面 - 离开
     */
    fun leavePage(activity: Activity?) {
        // Checked here as well as in doLeavePage and sendEvent.
        if (!ConfigManager.getInstance().isRunning) {
            return
        }
        activity?.let {
            var autoTrack = false
            val annotation = activity.javaClass.getAnnotation(IPage::class.java)
            annotation?.let {
                autoTrack = it.ignoreAuto
            }
            if (autoTrack) return
            doLeavePage(activity)
        }
    }

    /**
     * 页面 - 点击事件
     */
    fun trackEvent(eventNo: String) {
        // Click event on the current page with no params.
        trackClickOnPage(eventNo, null, null)
    }

    /**
     * 页面 - 基础事件
     */
    fun trackBasic(eventNo: String, param: HashMap<String, String>?) {
        val builder = newEvent()
        // Tagged with the top page at send time, not the page that raised the event.
        builder.page(currentPageName)
        builder.type("basic")
        builder.eventCode(eventNo.toString())
        sendEvent(builder, param)
    }

    /**
     * 页面 - 点击事件
     */
    fun trackClickOnPage(eventNo: String, pageName: String?, param: Map<String, String>?) {
        val builder = newEvent()
        // An explicit page name overrides the top of the stack.
        builder.page(pageName ?: currentPageName)
        builder.type("click")
        builder.eventCode(eventNo)
        sendEvent(builder, param)
    }

    /**
     * 页面 - 点击事件
     */
    fun trackClick(eventNo: String, param: Map<String, String>?) {
        trackClickOnPage(eventNo, null, param)
    }

    /**
     * 页面 - 展示事件
     */
    fun trackReceive(eventNo: String) {
        // Sent with type "show" through trackShow, with no params.
        trackShow(eventNo, null)
    }

    /**
     * 页面 - 收到事件
     */
    fun trackReceiveWith(eventNo: String, param: Map<String, String>?) {
        val builder = newEvent()
        builder.page(currentPageName)
        // Same shape as the click event, but with type "receive".
        builder.type("receive")
        builder.eventCode(eventNo)
        sendEvent(builder, param)
    }

    fun postJson(url: String, headers: Map<String, String>, params: String): Call<String> {
        // Returns the Call without executing it, so the caller chooses sync or async execution.
        return service.postJsonSync(url, headers, params)
    }

    fun trackAction(eventNo: String, action: String, param: Map<String, String>?) {
        // A null param map becomes an empty one.
        val newParams = HashMap<String, String>()
        param?.let {
            newParams.putAll(param)
        }
        val builder = newEvent()
        builder.eventCode(eventNo.toString())
        builder.page(currentPageName)
        builder.type(action)
        sendEvent(builder, newParams)
    }

    fun trackShow(eventNo: String, param: Map<String, String>?) {
        // A show event tagged with the current page, through trackAction.
        trackAction(eventNo, "show", param)
    }

    fun logout() {
        // Read and cleared before the check, so a second logout returns early and VipManager is
        // invalidated once per login.
        val ltime = loginTime
        loginTime = 0
        if (ltime == 0L) return

        VipManager.instance.invalidate()

        object : IExec<Void?> {
            override fun fetchValueSync(): Void? {
                LogUtil.d("tracklog", "")
                return null
            }

            override fun onGetValueSuccessful(value: Void?) {
            }

            override fun onGetValueError(exception: LocaleException) {
                onError(exception)
            }
        }.runOnThread(Analytics::class.java)

        LogUtil.d("tracklog", "logout <$ltime>")
    }

    /**
     * 页面 - snap 事件
     */
    fun trackSnap(eventNo: String, param: HashMap<String, String>?) {
        // Snap event tagged with the current top page.
        val builder = newEvent()
        builder.page(currentPageName)
        builder.type("snap")
        builder.eventCode(eventNo.toString())
        sendEvent(builder, param)
    }
}
