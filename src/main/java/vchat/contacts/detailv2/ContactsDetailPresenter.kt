/*
 * Drives the contact detail screen. start takes a user id from the intent's bean, the user_id
 * extra or the userId scheme parameter, or else a ry_id, and loadContactInfo fetches that user
 * through the relation provider. The fetched user is kept in mCurrentUser, which reloadData and
 * the UserChangeEvent handler reuse to refetch the user or merge in stored base data. Favor,
 * accost, female-message and log-upload actions each run one request through exec and report back
 * to the view. The presenter joins the default EventBus in attachView and leaves it in detachView,
 * so onEvent only runs between the two.
 */
package vchat.contacts.detailv2

import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.entity.response.BaseResponse
import vchat.common.event.UserChangeEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.manager.CmdMessageManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.SchemeManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast
import vchat.common.provider.contacts.IRelationProvider
import java.util.WeakHashMap

class ContactsDetailPresenter : ContactsDetailContract.IPresenter() {

    /**
     * This is looked up by route path through ARouter and cast once, when the presenter is
     * created, and it serves both the id lookup and the ryId lookup.
     */
    private val userProvider: IRelationProvider =
            ARouter.getInstance().build("/contacts/model/interface").navigation() as IRelationProvider
    /**
     * This is the last user fetched or refreshed, and it stays null until a load returns a user;
     * reloadData and onEvent do nothing while it is null.
     */
    private var mCurrentUser: User? = null

    override fun start(intent: Intent) {
        // Each source is read only while uid is still 0, in this order. Example: a bean with
        // userId 0 and a user_id extra of 42 loads user 42 and never reads the scheme data.
        val bean = intent.getParcelableExtra("contact_bean") as UserBase?
        var uid: Long = bean?.userId ?: 0L
        if (uid == 0L) {
            uid = intent.getLongExtra("user_id", uid)
            if (uid == 0L) {
                val uri = SchemeManager.getInstance().getDataFromIntent(intent)
                val uidStr = SchemeManager.getInstance().getQueryParam(uri, "userId")
                if (!TextUtils.isEmpty(uidStr)) {
                    uid = uidStr.toLong()
                }
            }
        }
        // Only a positive id is used here; zero or a negative value falls through to the ry_id
        // path.
        if (uid > 0) {
            loadContactInfo(uid)
            return
        }
        val ryId: String? = intent.getStringExtra("ry_id")
        // With neither a usable id nor a ry_id there is nothing to show, so the screen is closed
        // if a view is attached.
        if (TextUtils.isEmpty(ryId)) {
            if (isViewAttached()) {
                mView.finishSelf()
            }
            return
        }
        // A uid of 0 tells loadContactInfo to look the user up by ryId.
        loadContactInfo(0, ryId)
    }

    private fun loadContactInfo(uid: Long, ryId: String? = null) {
        LogUtil.d("ContactsDetailPresenter", "loadContactInfo() uid== " + uid + " " +
                " ryId== " + ryId)

        exec(object : ExecPresenter.Exec<User?>(false) {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.d("ContactsDetailPresenter", "onGetValueError() error: $error")
            }

            override fun fetchValueSync(): User? {
                // mCurrentUser is stored before the view check, even when it is null, so
                // reloadData and onEvent work from the last fetch.
                mCurrentUser = if (uid > 0) userProvider.fetchUserById(uid) else userProvider.fetchUser(ryId)
                return mCurrentUser
            }

            override fun onGetValueSuccessful(user: User?) {
                LogUtil.d("ContactsDetailPresenter", "onGetValueSuccessful() user== $user")
                // A null user or a detached view leaves the screen as it is, and errors from the
                // fetch are only logged.
                if (isViewAttached() && user != null) {
                    val curUsrId = user.userId
                    val loginUser = UserManager.getInstance().userInfo
                    // A null login user makes this false, so that profile is treated as someone
                    // else's.
                    val isMySelf = loginUser?.userId == curUsrId
                    // For the user's own profile, the fetched copy takes avatarFrame, angleTag and
                    // recommend_video_copy from the logged-in user's info before it is shown.
                    if (isMySelf) {
                        user.avatarFrame = UserManager.getInstance().userInfo.avatarFrame
                        user.angleTag = UserManager.getInstance().userInfo.angleTag
                        user.recommendVideoCopy = UserManager.getInstance().userInfo.recommend_video_copy
                    }
                    mView.fitInfoContentAboveBottomView(!isMySelf)
                    mView.showUserInfo(user)

                }
            }
        })
    }


    /**
     * 设置新属性, 更新
     */
    private fun refreshUser(user: User) {
        LogUtil.d("ContactsDetailPresenter", "updateNative() user== $user")
        exec(object : ExecPresenter.Exec<User>() {
            override fun fetchValueSync(): User {
                // If a stored record exists for this id, its base data is merged into the passed
                // user; otherwise the user is stored and shown unchanged.
                val orig = ProviderFactory.getInstance().relationProvider.findUserById(user.userId)
                orig?.let { it ->
                    user.setUserBase(it)
                }
                mCurrentUser = user
                return user
            }

            override fun onGetValueSuccessful(user: User) {
                if (isViewAttached()) {
                    mView.showUserInfo(user)
                }
            }
        })
    }

    override fun toggleFavor(targetUid: Long, fav: Boolean) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                if (mView != null) {
                    mView.onFavorResult(fav, false, error.message)
                }
            }

            override fun fetchValueSync(): String {
                // fav picks the endpoint, and both callbacks echo fav back, so the view knows
                // which action succeeded or failed.
                val api = if (fav) "/user/userApi/favor" else "/user/userApi/disfavor"
                val params = WeakHashMap<String, Any>()
                params["target_uid"] = targetUid
                // The body is returned as a raw string and never read, because onFavorResult only
                // needs success or failure.
                val resp = RestClient.builder().setUrl(api).setParams(params).toSyncClient(String::class.java).request()
                return resp
            }

            override fun onGetValueSuccessful(result: String) {
                mView?.onFavorResult(fav, true, "")
            }
        })
    }

    override fun reloadData() {
        // This reloads by id even when the first load used a ryId, since the fetched user carries
        // its userId.
        val uId = mCurrentUser?.userId ?: 0L
        LogUtil.d("ContactsDetailPresenter", "reloadData() mCurrentUser== $uId")
        if (uId > 0)
            loadContactInfo(uId)
    }


    /**
     * A command message asks the target to log only when the target is not the logged-in user.
     * This device's own log is uploaded on every call, and a toast is shown when the upload
     * succeeds.
     */
    override fun uploadLog(targetUid: Long) {
        //发一个消息告诉对方打日志
        if (UserManager.getInstance().userInfo == null ||
                UserManager.getInstance().userInfo.userId != targetUid){
            CmdMessageManager.getInstance().askLog(targetUid)
        }
        exec(object : ExecPresenter.Exec<String?>() {
            override fun fetchValueSync(): String? {
                return UploadManager.uploadLog()
            }

            override fun onGetValueSuccessful(result: String?) {
                LogUtil.i("devlog", "myLog[${UserManager.getInstance().userInfo?.userId}]:$result")
                CommonToast.showRes(R.string.common_text_upload_success) //自己需要提示
            }
        })

    }

    /**
     * 进入只需要订阅用户相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserChangeEvent) {
        // The refresh fires only when the event's id list contains the currently shown user.
        val cur = mCurrentUser ?: return
        if (event.userIds.contains(cur.userId)) {
            refreshUser(cur)
        }
    }

    override fun accostMaleUser(user: User) {
        // In the coroutine form of exec, the block below makes the request and switches to
        // ExecPresenter.mainDispatcher for the view callback.
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                // Error code 51003 opens the accost limit dialog, and any other error is toasted
                // with its message.
                if (error.code == 51003) {
                    mView?.showAccostLimitDialog()
                } else {
                    CommonToast.showText(error.message)
                }
            }
        }) {
            val response = RestClient.builder().setUrl("/user/userApi/sendChatMsg")
                    .addParam("target_user_id", user.userId)
                    .toSyncClient(BaseResponse::class.java).request()
            // A null response skips onAccostSuccess, and the call shows no message.
            if (response != null) {
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onAccostSuccess(user)
                }
            }
        }
    }

    /**
     *向女方发消息的接口
     */
    override fun sendMessageToFemale(user: User) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                // Error code 6000 opens a local H5 page with the from=51 query, and other errors
                // are toasted. Unlike the other error handlers, this one does not call super.
                if (error.code == 6000) {
                    LocalH5Provider.getInstance().openUrl(context, "", "?from=51")
                } else {
                    CommonToast.showText(error.message)
                }
            }

            override fun fetchValueSync(): String {
                return RestClient.builder().setUrl("/user/userApi/SendChatMsgToFemale")
                        .addParam("target_user_id", user.userId)
                        .toSyncClient(String::class.java).request()
            }

            override fun onGetValueSuccessful(result: String) {
                // Messaging a female user ends in the same view callback as accosting a male user.
                mView?.onAccostSuccess(user)
            }
        })
    }

    override fun attachView(view: ContactsDetailContract.IView?) {
        super.attachView(view)
        LogUtil.d("ContactsDetailPresenter", "attachView()")

        val eventBus = EventBus.getDefault()
        // The isRegistered check stops repeated attachView calls from registering twice, which
        // EventBus rejects.
        if (!eventBus.isRegistered(this@ContactsDetailPresenter)) {
            eventBus.register(this@ContactsDetailPresenter)
        }
    }

    override fun detachView() {
        super.detachView()
        LogUtil.d("ContactsDetailPresenter", "detachView()")

        val eventBus = EventBus.getDefault()
        // Unregistering here stops onEvent from refreshing a user for a view that is gone.
        if (eventBus.isRegistered(this@ContactsDetailPresenter)) {
            eventBus.unregister(this@ContactsDetailPresenter)
        }
    }
}
