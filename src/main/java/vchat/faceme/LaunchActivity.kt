/*
 * LaunchActivity is the app's home entry point, and only one live instance is kept, tracked in the
 * companion's last. On first creation it asks the presenter for the app host. The view callbacks
 * then move it through host setup, the privacy dialog, first-start reporting, and login, fill,
 * young-mode or main content. Screens are swapped inside android.R.id.content: a LaunchFragment is
 * added first, and MainFragment or YoungFragment replaces it. Tab changes from back presses or
 * incoming intents are posted to MainViewModel.tabData, and model must already exist for them to
 * take effect.
 */
package vchat.faceme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.AppHandler
import com.kevin.core.utils.LogUtil
import com.reyun.tracking.sdk.Tracking
import org.greenrobot.eventbus.EventBus
import vchat.account.login.contract.AppRouterBase
import vchat.common.analytics.Analytics
import vchat.common.analytics.IPage
import vchat.common.call.CallManager
import vchat.common.entity.response.ConfigInfo
import vchat.common.event.FinishFaceVideoPageEvent
import vchat.common.helper.config.ConfigServiceHandler
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.JSONUtils
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.CommonToast
import vchat.faceme.application.MyApplication
import vchat.faceme.contract.MainContract
import vchat.faceme.message.provider.messageprovider.ConversationProvider
import vchat.faceme.presenter.MainPresenter
import vchat.faceme.view.MainFragment
import vchat.faceme.view.PrivacyAgreementDialog
import vchat.faceme.view.YoungFragment
import vchat.faceme.widget.LaunchFragment

@IPage(name = "MainActivity")
@Route(path = "/app/home")
class LaunchActivity : ForegroundActivity<MainPresenter>(), MainContract.View {

    /**
     * Created only in onLogin or onShowLogin. While it is null, tab requests from intents or back
     * presses are dropped.
     */
    private var model: MainViewModel? = null

    var mainFragment: MainFragment? = null
    var youngFragment: YoungFragment? = null
    /**
     * Opens a two-second double-back window. The first back press sets it, a delayed task clears
     * it after 2000 ms, and a second press inside the window exits.
     */
    private var exitReady = false

    /**
     * Read once from the first instance's intent and handed to MainFragment as an argument in
     * showContents.
     */
    private var skipDialog: Boolean = false

    private var fromLogin: Boolean = false

    /**
     * Back press handling, tried in order. First, before content is shown and with no young-mode
     * password, back shows the main content instead of leaving. Next, with no MainFragment, only
     * the double-back exit applies. Next, on any tab other than "0", "1" or "6", back jumps to a
     * default tab. Otherwise the double-back exit applies.
     */
    override fun onBackPressed() {

        if(!showContent && SPUtils.getInstance().getString("key_app_young_setting_password").isNullOrEmpty()){
            showContents()
            return
        }
        mainFragment?: run {
            if (exitReady) {
                mainFragment?.let {
                    val curTab = it.getCurrTab()
                    val sence = tabReportStr(curTab)
                    Analytics.getInstance().trackBasic(
                        "quit_action", hashMapOf(
                            "sence" to sence
                        )
                    )
                }

                super.onBackPressed()
            } else {
                CommonToast.show("再按一次退出程序")
                mainFragment?.let {
                    val curTab = it.getCurrTab()
                    val sence = tabReportStr(curTab)
                    Analytics.getInstance().trackClick(
                        "back_levelonepage_click", mapOf(
                            "sence" to sence
                        )
                    )
                }
                exitReady = true
                AppHandler.runDelayed({ exitReady = false }, 2000)
            }
            return
        }

        // Safe to dereference here, because the elvis branch above returns whenever mainFragment
        // is null.
        val currTab = mainFragment!!.getCurrTab()
        if (currTab != "0" && currTab != "1" && currTab != "6") {

            // Online master and MCN users fall back to tab "0". Everyone else gets "6", since
            // showUserHomeList returns true. For example, an ordinary user on tab "2" who presses
            // back gets "6" posted and stays in the app.
            var pair = UserManager.getInstance().userInfo.isOnLineMasterUser || UserManager.getInstance().userInfo.isMcnUser
            model?.tabData?.postValue(if(pair) "0" else if(showUserHomeList()) "6" else "1")
            return
        }
        // This is the second press within 2000 ms. It logs quit_action with the current tab's
        // scene, then lets the default back handling close the activity.
        if (exitReady) {
            mainFragment?.let {
                val curTab = it.getCurrTab()
                val sence = tabReportStr(curTab)
                Analytics.getInstance().trackBasic(
                    "quit_action", hashMapOf(
                        "sence" to sence
                    )
                )
            }
            super.onBackPressed()
        } else {
            // On the first press, a toast and a click event are shown and the exit window opens,
            // so only a further press inside it leaves.
            CommonToast.show("再按一次退出程序")
            mainFragment?.let {
                val curTab = it.getCurrTab()
                val sence = tabReportStr(curTab)
                Analytics.getInstance().trackClick(
                    "back_levelonepage_click", mapOf(
                        "sence" to sence
                    )
                )
            }
            exitReady = true
            AppHandler.runDelayed({ exitReady = false }, 2000)
        }
    }

    /**
     * Maps a tab id to an analytics scene. "2" gives information and "3" gives mine. Every other
     * id, including "0", "1" and "6", reports home.
     */
    private fun tabReportStr(tab: String): String {
        return when (tab) {
            "0" -> "home"
            "1" -> "home"
            "2" -> "information"
            "3" -> "mine"
            else -> "home"
        }
    }

    override fun onCloseApp() {
        finish()
    }

    /**
     * The first instance records itself in last, reads its extras and requests the app host. A
     * later instance forwards its intent to the first so that it can switch tabs, then finishes
     * itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)
        Log.e("start_jordan", "onCreate: last-->--->$last" )
        if (last == null) {
            last = this

            skipDialog = intent.getBooleanExtra("key_from_fill_female_info", false)
            fromLogin = intent.getBooleanExtra("key_jump_from_login", false)
            Log.e("jordan3", "onCreate: skipDialog-->" + skipDialog)
            mPresenter!!.getAppHost()
        } else {
            last!!.checkTabForIntent(intent)
            finish()
        }
    }

    override fun initSDK() {
        val service = ARouter.getInstance().build("/app/sdk").navigation() as AppRouterBase
        service.initSdk(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears last only when this is the tracked instance. A duplicate finished in onCreate
        // must not unset the live one.
        if (this === last) {
            last = null
        }
        ConfigManager.getInstance().refresh()
    }

    /***
     * 登录判断
     */
    override fun onLogin(ignoreLaunch: Boolean) {
        // Must run before any tab posting, since checkTabChange and checkTabForIntent need model.
        model = ViewModelProvider(this).get<MainViewModel>(MainViewModel::class.java)
        Log.e("jordan2", "onLogin: =====start jordan2--->" + JSONUtils.toJson(model) + "ignoreLaunch===" + ignoreLaunch+"-->"+ignoreLaunch)
        LogUtil.d("morgan",ignoreLaunch.toString())
        // With ignoreLaunch the main content appears at once. Otherwise LaunchFragment sits on top
        // until launchData emits true.
        if (ignoreLaunch) {
            showContents()
        } else {

            val launchFragment = LaunchFragment()
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, launchFragment, "launch")
                .commitAllowingStateLoss()
            model!!.launchData.observe(this, Observer<Boolean> { aBoolean -> if (aBoolean) showContents() })
        }
    }

    /**
     * Set on the first successful showContents. onBackPressed also reads it to decide whether back
     * should reveal content.
     */
    private var showContent = false

    private fun showContents() {
        LogUtil.d("morgan","showContent")
        // Repeats are skipped only while no young-mode password is stored. With a password set,
        // each call builds and installs a new MainFragment again.
        if (showContent && SPUtils.getInstance().getString("key_app_young_setting_password").isNullOrEmpty()){
            return
        }
        showContent = true

        setStatusBar()

        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // A new fragment each time; the replace below removes whatever launch or young fragment is
        // in the content area.
        mainFragment = MainFragment()

        val bundle = Bundle()
        bundle.putBoolean("key_from_fill_female_info", skipDialog)
        Log.e("jordan3", "showContent: -->" + skipDialog)
        mainFragment!!.arguments = bundle
        LogUtil.d("kpm", "统计用户登录数据" + Tracking.getDeviceId())
        // Reports a login success keyed by the tracking device id on every call that passes the
        // guard.
        Tracking.setLoginSuccessBusiness(Tracking.getDeviceId())

        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, mainFragment!!, "main")
            .commitAllowingStateLoss()


    }

    /**
     * From API 21 up, translucent bars are cleared and a transparent status bar is drawn behind
     * fullscreen layout. On API 19 and 20 the translucent status flag is used instead.
     */
    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val localLayoutParams = window.attributes
            localLayoutParams.flags = localLayoutParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // This assignment replaces the flags set above, so on API 23+ only the light status
            // bar and layout-fullscreen flags remain.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onPrivacyDialogNext() {
        onNext()
    }

    override fun onNext() {
        getConfigAndStart()

        // The first-start event is sent once. The persisted flag stops later launches from
        // reporting it again.
        if (!SPUtils.getInstance().getBoolean("key_app_first_start_report", false)) {
            Analytics.getInstance().trackReceive("app_first_start")
            SPUtils.getInstance().put("key_app_first_start_report", true)
        }
    }

    private fun getConfigAndStart() {
        mPresenter!!.start(intent)
        ConfigServiceHandler.startService(this)
    }

    /**
     * With no young-mode password stored, startup continues through the presenter. Otherwise a
     * single YoungFragment is shown, and its button resumes the same startAndNext path.
     */
    override fun onYoungPage() {
        val password = SPUtils.getInstance().getString("key_app_young_setting_password")
        if (password.isNullOrEmpty()) {
            mPresenter!!.startAndNext(intent)
            return
        }
        // Guards against stacking a second YoungFragment if this callback fires again.
        if (youngFragment != null) {
            return
        }
        setStatusBar()
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        youngFragment = YoungFragment()
        youngFragment!!.setOnYoungListener(object : YoungFragment.OnYoungButtonListener {
            override fun goToHomeContent() {
                mPresenter!!.startAndNext(intent)
            }
        })
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, youngFragment!!, "young")
            .commitAllowingStateLoss()

    }

    override fun createPresenter(): MainPresenter = MainPresenter()

    override fun onHostSUccess() {
        val application = application
        // Host-dependent application setup runs only when the application is MyApplication, and it
        // runs before the privacy check.
        if (application is MyApplication) {
            application.onCreateAfterHost()
        }
        mPresenter!!.checkPrivacyDialogShow()

    }

    override fun onFill() {
        ARouter.getInstance().build("/account/fill_first_page").navigation()
        finish()
    }

    /**
     * Shows the launch fragment. When loginData emits true, it opens the login route and finishes
     * this activity.
     */
    override fun onShowLogin() {
        model = ViewModelProvider(this).get<MainViewModel>(MainViewModel::class.java)

        val launchFragment = LaunchFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, launchFragment, "launch")
            .commitAllowingStateLoss()
        model!!.loginData.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean) {
                ARouter.getInstance().build("/account/eddie_login").navigation()
                finish()
            }
        })
    }

    override fun onShowPrivacyDialog(info: ConfigInfo) {
        val privacyDialog = PrivacyAgreementDialog()
        // Agreeing persists the consent flag, marks config as loaded and continues to onNext.
        // Declining finishes the activity.
        privacyDialog.reg({
            SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true)
            ConfigManager.getInstance().isLoaded = true
            onPrivacyDialogNext()
        }, {
            finish()
        })
        privacyDialog.setConfigInfo(info)


        privacyDialog.show(supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only a String main_page_tab extra is honoured here. Integer positions are handled by
        // checkTabForIntent.
        intent?.let {
            checkTabChange(it)
        }


    }

    fun checkTabChange(intent: Intent) {
        val tab = intent.getStringExtra("main_page_tab")
        // Reads the tab as a String, as PageNavigation writes it; checkTabForIntent hands such
        // extras here.
        if (tab.isNullOrEmpty() ) return;
        //进入tab
        model?.let {
            it.tabData.postValue(tab)
        }
    }


    /**
     * A String main_page_tab extra takes precedence. Otherwise the same key is read as an Int
     * position. The default of -1 means absent, so nothing happens.
     */
    private fun checkTabForIntent(intent: Intent) {
        if (model == null) return
        if (!intent.getStringExtra("main_page_tab").isNullOrEmpty()) return checkTabChange(intent)

        val tabFromPosition = intent.getIntExtra("main_page_tab", -1)

        if (tabFromPosition < 0) {
            return
        }

        // Position 5 opens conversations ("2") when any conversation record exists. With no
        // record, only non-master users are moved to "1", and master users stay put.
        if (tabFromPosition == 5) {

            model?.let {
                val hasRecord = ConversationProvider.getInstance().isHasConversationRecord
                if (hasRecord) {
                    it.tabData.postValue("2")
                } else {//无聊天记录
                    if (UserManager.getInstance().userInfo != null && !UserManager.getInstance().userInfo.isOnLineMasterUser) {
                        it.tabData.postValue("1")
                    }
                }
            }
            return
        }

        // Other positions map through getTagFromPosition, and an empty result is ignored.
        val tab = getTagFromPosition(tabFromPosition)
        if (tab.isNotEmpty()) {
            model?.let {
                it.tabData.postValue(tab)
            }
        }
    }

    /**
     * finish launchActivity
     */
    override fun finish() {
        super.finish()
        // The event is posted only when the tracked instance finishes while a call activity
        // exists. Duplicates finished in onCreate do not post it.
        if (CallManager.getInstance().isActivityExists && last === this) {
            EventBus.getDefault().post(FinishFaceVideoPageEvent())
        }
    }

    override fun light() = true

    private fun showUserHomeList(): Boolean {
        return true
    }

    companion object {
        /**
         * Holds the single live instance that later launches forward their intents to.
         */
        private var last: LaunchActivity? = null

        @JvmStatic
        fun getTagFromPosition(position: Int): String {
            if (UserManager.getInstance().userInfo == null) {
                Log.e("jordan_vv", "null == UserManager.getInstance().userInfo getTagFromPosition: position-->$position")
                return ""
            }
             return if (UserManager.getInstance().userInfo.isOnLineMasterUser) {
                 when (position) {
                     0 -> "0"
                     1 -> ""
                     2 -> "2"
                     3 -> "3"
                     else -> ""
                 }
            } else {
                 when (position) {
                     0 -> ""
                     1 -> "1"
                     2 -> "2"
                     3 -> "3"
                     else -> ""
                 }
            }
        }
    }
}
