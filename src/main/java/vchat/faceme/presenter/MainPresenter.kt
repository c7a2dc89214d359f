/*
 * Routes app launch: checks whether the privacy dialog is needed, fetches the host address, and
 * picks the first screen from the stored user and the intent extras. start can jump straight to
 * the young page, and otherwise passes to startAndNext. startAndNext chooses between the
 * fill-profile page, the home login and the login screen. Each branch of startAndNext calls
 * finishLaunch on the launch timer.
 */
package vchat.faceme.presenter

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.entity.HostInfo
import vchat.common.entity.response.ConfigInfo
import vchat.common.entity.response.UserInfo
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.faceme.application.LaunchTimeKeeper
import vchat.faceme.contract.MainContract

class MainPresenter : MainContract.Presenter() {

    private var skipDialog = false
    private var mSkipCheatCheck = false

    override fun checkPrivacyDialogShow() {
        // A stored agreement also marks the config as loaded, so the dialog step is skipped and
        // the view moves on at once.
        val skip = SPUtils.getInstance().getBoolean("KEY_PRIVACY_DIALOG_AGREE")
        ConfigManager.getInstance().isLoaded = skip
        if (skip) {
            LogUtil.log("app_launch", "check agree")
            mView?.onPrivacyDialogNext()
        } else {
            // Config is fetched off the main thread. If the fetch fails, the flow moves straight
            // on without showing a dialog, and a null config shows the dialog with a default config.
            exec(ui = false, listener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
                override fun onGetValueError(source: Exception, error: LocaleException) {
                    mView?.onPrivacyDialogNext()
                }
            }) {
                val config = RestClient.builder()
                    .setUrl("/common/commonApi/AppStart")
                    .toSyncClient(ConfigInfo::class.java)
                    .request()
                if (config != null) {
                    LogUtil.log("app_launch", "check privacy switch:${config.commonConfig.privacy_dialog_huawei}")
                    withContext(mainDispatcher) {
                        mView?.onShowPrivacyDialog(config)
                    }
                } else {
                    withContext(mainDispatcher) {
                        mView?.onShowPrivacyDialog(ConfigInfo())
                    }
                }
            }
        }
    }

    /**
     * On success the returned httpServer is stored as configText, and the view is told only if it
     * is still attached. Errors go to the default handling.
     */
    override fun getAppHost() {
        exec(object : ExecPresenter.Exec<HostInfo>(false) {
            override fun fetchValueSync(): HostInfo = RestClient.builder()
                .setUrl("/common/edgeApi/navi")
                .toSyncClient(HostInfo::class.java)
                .request()


            override fun onGetValueSuccessful(result: HostInfo) {
                ConfigManager.getInstance().configText = result.httpServer
                if (isViewAttached) {
                    mView.onHostSUccess()
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)

            }
        })
    }

    override fun start(intent: Intent?) {
        // Both start and startAndNext compute this from the same intent, so the two agree on
        // whether the launch came from the launcher.
        val fromLauncher = (intent?.action == Intent.ACTION_MAIN && intent.action != Intent.CATEGORY_LAUNCHER)
        if (intent != null) {
            skipDialog = intent.getBooleanExtra("key_skip_home_fill_page", false)
        }
        val user = UserManager.getInstance().userInfo
        // Example: a launcher start with a token and firstSubmit 1 goes to startAndNext unless
        // key_skip_home_fill_page is true; with firstSubmit 0 it opens the young page right away.
        if (fromLauncher && user != null && !user.token.isNullOrEmpty() && (skipDialog || 1 != user.firstSubmit)) {
            mView.onYoungPage()
            return
        }
        startAndNext(intent)
    }

    override fun startAndNext(intent: Intent?) {
        val fromLauncher = (intent?.action == Intent.ACTION_MAIN && intent.action != Intent.CATEGORY_LAUNCHER)
        if (intent != null) {
            skipDialog = intent.getBooleanExtra("key_skip_home_fill_page", false)
            // The extras are read again here because startAndNext can also be called without going
            // through start; key_skip_check_cheat sets whether the user sync below runs its check.
            mSkipCheatCheck = intent.getBooleanExtra("key_skip_check_cheat", false)
        }
        val user: UserInfo? = UserManager.getInstance().userInfo
        if (user != null && !user.token.isNullOrEmpty()) {
            Log.e("dev3", "start: =====start dev2--->= user 存在 user.nickname 为空  ，跳转个人信息页面 user?.firstSubmit -> ${user?.firstSubmit} fromLauncher-->$fromLauncher $skipDialog");
            mView?.initSDK()
            // A value of 1 sends the user to the fill-profile page unless skipDialog was passed;
            // any other value goes to the home branch.
            if (1 == user.firstSubmit && !skipDialog) {//是不是第一次登陆 如果是 跳转到输入资料页面
                LaunchTimeKeeper.getInstance().finishLaunch()
                mView?.onFill()
                return
            } else {
                //主页
                Log.e("dev2",
                    "start: =====start dev2--->= user 存在 user.nickname 不为空  初始化容云-->,调用getSelfInfo接口 fromLauncher---> $fromLauncher")
                // The SDK setup and user sync run before onLogin, whose argument is true when the
                // launch did not come from the launcher.
                UserManager.getInstance().initRongyunAndAnalytics(UserManager.getInstance().userInfo)
                UserManager.getInstance().syncUserInfoWithCheck(!mSkipCheatCheck)
                mView?.onLogin(!fromLauncher)
                LaunchTimeKeeper.getInstance().finishLaunch()
                return
            }

        } else {
            // No user or an empty token both end here at the login screen.
            Log.e("dev2", "start: =====start dev2--->= user 不存在 fromLauncher--->\"+fromLauncher")
            LaunchTimeKeeper.getInstance().finishLaunch()
            mView?.onShowLogin()
        }
    }
}
