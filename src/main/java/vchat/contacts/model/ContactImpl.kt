/*
 * Keeps the local store of user profiles, visitor rows and relation data in step with the server,
 * and answers lookups through the IRelationProvider interface. Lookups check the built-in system
 * users first, then the local UserBase table, and only then make a server request, whose result is
 * written back through saveUserBase or updateUserBase. Those writers and the batch writer
 * saveUserBases share the lock field, post a UserChangeEvent for changed rows, and link any
 * ContactBase row that matches by GlobalId and has UserId 0. Visitor rows live in their own table,
 * are limited to the last seven days of server time, and every change to them is announced with a
 * VisitorChangeEvent. The friend sync runs from init in the background and keeps its last update
 * time per user in SPUtils.
 */
package vchat.contacts.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.kevin.core.app.AppManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.ServerTimeManager
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import java.util.Collections
import java.util.WeakHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition
import vchat.common.ContactBaseDao
import vchat.common.UserBaseDao
import vchat.common.VisitorDao
import vchat.common.event.ContactsUserChangeEvent
import vchat.common.event.UserChangeEvent
import vchat.common.event.VisitorChangeEvent
import vchat.common.greendao.DBHelper
import vchat.common.greendao.DbManager
import vchat.common.greendao.im.ImInviteNtfVisitor
import vchat.common.greendao.user.ContactBase
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.greendao.user.UserSource
import vchat.common.greendao.user.Visitor
import vchat.common.manager.UserManager
import vchat.common.mvp.StorageContext
import vchat.common.provider.StorageProvider
import vchat.common.provider.contacts.IRelationProvider
import vchat.common.util.ParamsUtils

/**
 * Registered under this route path so it can be resolved as an IRelationProvider; its only state
 * is the lock below.
 */
@Route(path = "/contacts/model/interface")
class ContactImpl : IRelationProvider {
    /**
     * Guards the read, compare and write steps in saveUserBase, updateUserBase and saveUserBases,
     * so that two threads cannot both see the same old row and both write over it.
     */
    private val lock = Any()

    override fun init(context: Context?) {
        // the relations kept on the server (blocks made on other devices) join the local rows
        syncFriendsAsync()
    }

    /**
     * Each public entry point that is not handed a context passes null here and uses whatever
     * StorageProvider resolves.
     */
    private fun getStorageContext(context: StorageContext?): StorageContext {
        return StorageProvider.getInstance().resolveContext(context)
    }

    /**
     * Goes through saveUserBase, so a system user or a row equal to the stored one is not written
     * and no event is posted.
     */
    override fun saveUser(user: UserBase) {
        val context = getStorageContext(null)
        saveUserBase(context, user)
    }

    /**
     * Hands the update to RxTools and leaves onDone empty, so the caller gets no signal of when
     * the row is written or whether that worked.
     */
    override fun saveUserSource(uid: Long, source: Int) {
        RxTools.rxRequest(object : RxTools.IRxNewThread<Boolean> {
            override fun onExecute(o: Any?): Boolean {
                DbManager.getInstance().update(UserSource(uid, source))
                return true
            }

            override fun onDone(result: Boolean) {

            }
        })
    }

    /**
     * Goes to the server unless ryId names a system user; is_visitor is sent as 1, and because
     * isFriend is false the result only updates an existing local row and never inserts one. An
     * empty ryId throws UnsupportedOperationException.
     */
    override fun fetchUser(ryId: String): User {
        val context = getStorageContext(null)
        return fetchUser(context, null, ryId, false, true)
    }

    /**
     * No network: returns a system user or the first local row with this ryId, else null.
     */
    override fun findCachedUser(ryId: String): UserBase? {
        val context = getStorageContext(null)
        return findUserByRyId(context, ryId)
    }

    /**
     * Reads recent visitors newest first and keeps only those whose user resolves locally,
     * attaching that user; visitors without a stored profile are dropped rather than fetched.
     */
    override fun getVisitors(context: StorageContext): MutableList<Visitor> {
        val session = context.dbManager.daoSession
        val builder = session.visitorDao.queryBuilder()
        builder.where(recentVisitorCondition)
        builder.orderDesc(VisitorDao.Properties.AccessTime)
        val visitors: List<Visitor> = builder.build().forCurrentThread().list()
        val filtered = mutableListOf<Visitor>()
        for (visitor in visitors) {
            val user: UserBase? = findUserBaseByUid(context, visitor.userId)
            if (user != null) {
                visitor.user = user
                filtered.add(visitor)
            }
        }
        return filtered
    }

    /**
     * Same path as fetchUser(ryId), keyed by uid instead; a uid that is not stored locally is
     * returned but not saved.
     */
    override fun fetchUserById(uid: Long): User {
        val context = getStorageContext(null)
        return fetchUser(context, uid, "", false, true)
    }

    override fun clearRelationCache() {
        getStorageContext(null).dbManager.clearSession()
    }

    /**
     * Only one id is accepted: more than one throws, and an empty call fails at users[0]. The User
     * the server returns becomes the local row, so the relation bits it reports replace the stored
     * ones.
     */
    override fun unblockUsers(context: StorageContext, vararg users: Long) {
        if (users.size > 1) {
            throw RuntimeException("暂时不支持多用户，可以提需求给jdoe")
        }
        var params: MutableMap<String, Any?> = WeakHashMap()
        params["slave_user_id"] = users[0]
        val user: User =
            RestClient.builder()
                .setUrl("/user/userApi/DelBlock")
                .setParams(params)
                .toSyncClient<User>(User::class.java)
                .execute() as User
        val userBase: UserBase = UserBase.fromUser(user)
        saveUserBase(context, userBase)
    }

    /**
     * Counts rows with IsRead 0 whose access time is inside the seven-day window.
     */
    override fun countUnreadVisitors(context: StorageContext): Long {
        val session = context.dbManager.daoSession
        val builder = session.visitorDao.queryBuilder()
        builder.where(VisitorDao.Properties.IsRead.eq(0), this.recentVisitorCondition)
        return builder.count()
    }

    /**
     * Only RestException is caught and onDone ignores the result, so a failed sync leaves the
     * stored sync time unchanged and the next call starts again from the same point.
     */
    fun syncFriendsAsync() {
        RxTools.rxRequest(object : RxTools.IRxNewThread<Boolean> {
            override fun onExecute(o: Any?): Boolean {
                return try {
                    syncFriendsFromServer()
                    true
                } catch (e: RestException) {
                    false
                }

            }

            override fun onDone(result: Boolean) {
            }
        })
    }

    /**
     * Local lookup only, with system users first; returns null rather than fetching.
     */
    override fun findUserById(uid: Long): UserBase? {
        val context = getStorageContext(null)
        return findUserBaseByUid(context, uid)
    }

    /**
     * isFriend is true, so the fetched user is inserted or replaced locally; is_visitor is sent as
     * 0.
     */
    override fun fetchUserDetail(id: String): User {
        val context = getStorageContext(null)
        return fetchUser(context, null, id, true)
    }

    /**
     * Builds a map keyed by ryId: empty ids are skipped, system users come from the cache, and
     * every other id is read in one IN query. Ids found in neither place are left out and never
     * fetched; for example, ids [sysA, u1, ""] with only u1 stored give two entries.
     */
    override fun loadUsers(targetIds: MutableList<String>): MutableMap<String, UserBase> {
        val context = getStorageContext(null)
        val systemUsers = User.createRongyunSystemUsersCache()

        val results = mutableMapOf<String, UserBase>()
        val dbIds = mutableListOf<String>()
        for (ryId in targetIds) {
            if (!TextUtils.isEmpty(ryId)) {
                val userBase = systemUsers[ryId]
                if (userBase == null) {
                    dbIds.add(ryId)
                } else {
                    results[ryId] = userBase
                }
            }
        }
        if (!dbIds.isEmpty()) {
            val builder = getUserBaseDao(context).queryBuilder()
            builder.where(UserBaseDao.Properties.RyId.`in`(dbIds))
            for (userBase in queryList(builder)) {
                results[userBase.ryId] = userBase
            }
        }
        return results
    }

    /**
     * A local or system hit is returned as it is; otherwise the server result is returned and,
     * since isFriend is true, inserted.
     */
    override fun fetchUserBaseByAccount(ryId: String): UserBase {
        val context = getStorageContext(null)
        return findCachedUser(ryId) ?: fetchUser(context, null, ryId, true)
    }

    /**
     * With no ids, every unread visitor is marked read; with ids, only the unread rows among them.
     * The event lists only users whose rows changed, and nothing is posted when none were unread.
     */
    override fun markVisitorsRead(context: StorageContext, vararg uid: Long) {
        val session = context.dbManager.daoSession
        val builder = session.visitorDao.queryBuilder()
        if (uid.isNotEmpty()) {
            builder.where(
                VisitorDao.Properties.UserId.`in`(uid.toList()),
                VisitorDao.Properties.IsRead.eq(0)
            )
        } else {
            builder.where(VisitorDao.Properties.IsRead.eq(0))
        }
        val visitors = builder.build().forCurrentThread().list()
        if (visitors.isNotEmpty()) {
            val modifiedUids = hashSetOf<Long>()
            for (v in visitors) {
                v.isRead = 1
                modifiedUids.add(v.userId)
            }
            context.dbManager.daoSession.visitorDao.insertOrReplaceInTx(visitors)
            if (modifiedUids.isNotEmpty()) {
                EventBus.getDefault().post(VisitorChangeEvent(modifiedUids))
            }
        }
    }

    /**
     * The visitor row is rewritten as unread when the user was unseen, when the access time
     * changed, or when the old row had been read; an unchanged unread row is left alone and no
     * event is posted. For a new visitor, the embedded profile is also stored through saveUser.
     */
    override fun handleInviteNotify(visitor: ImInviteNtfVisitor) {
        val context = getStorageContext(null)
        val session = context.dbManager.daoSession
        val visitorDao = session.visitorDao
        val builder = visitorDao.queryBuilder()
        builder.where(VisitorDao.Properties.UserId.eq(visitor.visitor.userId))
        val old = builder.unique()
        var updated = false
        if (old == null) {
            saveUser(visitor.visitor)
            updated = true
        } else if (visitor.access_time != old.accessTime || old.isRead != 0) {
            updated = true
        }
        if (updated) {
            // A null profile is stored as an empty string.
            visitorDao.insertOrReplace(
                Visitor(
                    visitor.visitor.userId,
                    visitor.access_time,
                    0,
                    visitor.age,
                    visitor.profile ?: "")
            )
            EventBus.getDefault().post(VisitorChangeEvent(visitor.visitor.userId))
        }
    }

    /**
     * Local or system users win; otherwise force becomes isFriend, so force true inserts the
     * fetched user and force false only refreshes an existing row.
     */
    private fun loadUserBase(uid: Long, force: Boolean): UserBase {
        val context = getStorageContext(null)
        val base = findUserBaseByUid(context, uid)
        if (base != null) {
            return base
        }
        return fetchUser(context, uid, "", force)
    }

    override fun fetchUserBase(uid: Long): UserBase {
        return loadUserBase(uid, true)
    }

    override fun getVisitorStats(context: StorageContext): Pair<Long, Long> {
        // The pair is the count from countReadVisitors, followed by the count of visitors with
        // IsRead 0, both limited to the recent window.
        return Pair(countReadVisitors(context), countUnreadVisitors(context))
    }

    /**
     * Counts rows whose IsRead is anything other than 0, inside the seven-day window.
     */
    private fun countReadVisitors(context: StorageContext): Long {
        val session = context.dbManager.daoSession
        val builder = session.visitorDao.queryBuilder()
        builder.where(VisitorDao.Properties.IsRead.notEq(0), this.recentVisitorCondition)
        return builder.count()
    }

    /**
     * Selects rows whose Relation has the flag tested by DBHelper.containsFlag with 8, then sorts
     * them by UserBase's own Comparable order.
     */
    override fun queryBlockList(context: StorageContext): MutableList<UserBase> {
        val builder = this.getUserBaseDao(context).queryBuilder()
        builder.where(DBHelper.containsFlag(UserBaseDao.Properties.Relation, 8))
        val out = queryList(builder)
        Collections.sort(out)
        return out
    }

    /**
     * Delegates to addBlock, so the same one-user limit applies.
     */
    override fun blockUsers(context: StorageContext, vararg users: UserBase) {
        addBlock(context, *users)
    }

    /**
     * Reads only the flag on the object passed in; nothing is looked up.
     */
    override fun isContact(user: UserBase): Boolean = user.isFriend

    /** Stores the new relation bits of a user already kept locally. */
    override fun updateRelation(uid: Long, relation: Int) {
        val context = getStorageContext(null)
        // A uid with no local row is ignored rather than fetched from the server.
        val userBase = findUserBaseByUid(context, uid) ?: return
        userBase.relation = relation
        saveUserBase(context, userBase)
    }

    /**
     * Built from getVisitors, so every entry is a user that resolved locally.
     */
    override fun getVisitorUsers(context: StorageContext): MutableList<UserBase> {
        return getVisitors(context).map { it.user }.toMutableList()
    }

    /** Records each user as a new unread visitor seen now. */
    override fun saveVisitors(context: StorageContext, vararg users: UserBase) {
        val visitorDao = context.dbManager.daoSession.visitorDao
        for (user in users) {
            saveUserBase(context, user)
            // Access time is server time in seconds, matching the window in
            // recentVisitorCondition; for example, 1,000,000,000,000 ms is stored as
            // 1,000,000,000.
            visitorDao.insertOrReplace(Visitor(user.userId, serverTime / 1000, 0, 0, ""))
        }
        // One event covers the whole batch.
        if (users.isNotEmpty()) {
            EventBus.getDefault().post(VisitorChangeEvent(users.map { it.userId }.toHashSet()))
        }
    }

    override fun removeVisitors(context: StorageContext, vararg ids: Long) {
        deleteVisitors(context, *ids)
    }

    /**
     * The ids are used as Visitor keys; the event is posted even when the list is empty or no row
     * matched.
     */
    override fun deleteVisitors(context: StorageContext, vararg ids: Long) {
        context.dbManager.daoSession.visitorDao.deleteByKeyInTx(ids.toList())
        EventBus.getDefault().post(VisitorChangeEvent(ids.toHashSet()))
    }

    /**
     * Removes every visitor row and, unlike deleteVisitors, posts no VisitorChangeEvent.
     */
    override fun clearVisitors(context: StorageContext) {
        context.dbManager.daoSession.visitorDao.deleteAll()
    }

    // visitors whose access time lies within the last 7 days (in seconds)
    private val recentVisitorCondition: WhereCondition
        get() {
            // Milliseconds become seconds before the 604800 is subtracted; for example, a server
            // time of 1,000,000,000,000 ms gives a lower bound of 999,395,200.
            val copyOld = this.serverTime / 1000 - 604800
            return VisitorDao.Properties.AccessTime.ge(copyOld.toInt())
        }

    private val serverTime: Long
        get() {
            // Every recent-window query and saveVisitors pass through this check before reading
            // the time.
            ThreadChecker.check()
            return ServerTimeManager.getInstance().serverTime
        }

    private fun getUserBaseDao(context: StorageContext): UserBaseDao {
        return context.dbManager.daoSession.userBaseDao
    }

    /**
     * System users take precedence; when several rows share a ryId, the first row returned is
     * used.
     */
    private fun findUserByRyId(context: StorageContext, ryId: String?): UserBase? {
        var out: User? = User.getSystemUserByRyId(ryId)
        if (out != null) {
            return out
        }
        val builder = getUserBaseDao(context).queryBuilder()
        builder.where(UserBaseDao.Properties.RyId.eq(ryId))
        val results = this.queryList(builder)
        return if (results.isEmpty()) null else results[0]
    }

    private fun findUserBaseByUid(context: StorageContext, uid: Long): UserBase? {
        var out = User.getSystemUserByUid(uid)
        if (out != null) {
            return out
        }
        val builder = getUserBaseDao(context).queryBuilder()
        builder.where(UserBaseDao.Properties.UserId.eq(uid))
        val results = this.queryList(builder)
        return if (results.isEmpty()) null else results[0]
    }

    /**
     * The query is built and listed on the calling thread, so no Query object is shared between
     * threads.
     */
    private fun <T> queryList(builder: QueryBuilder<T>): MutableList<T> = builder.build().forCurrentThread().list()

    /**
     * Returns true whenever the server sent a non-empty list, even if every entry had a userId of
     * 0 or less and nothing was saved; that result decides whether the sync time moves forward.
     */
    private fun saveFriendsResponse(
        context: StorageContext,
        serverResp: ServerResponse,
        isInit: Boolean
    ): Boolean {
        if (!serverResp.relation_info.isNullOrEmpty()) {
            val userBases = mutableListOf<UserBase>()
            for (user in serverResp.relation_info) {
                if (user.userId > 0) {
                    userBases.add(UserBase.fromUser(user))
                }
            }
            if (!userBases.isEmpty()) {
                this.saveUserBases(context, userBases)
            }
            LogUtil.log("jdoe", "插入用户" + userBases.size)
            return true
        }
        return false
    }

    /**
     * Sends the update_time stored in the current user's own SPUtils file (0 if none), saves the
     * returned relations, and stores the reply's update_time only when its list was non-empty.
     * With no logged-in user (userId 0), no request is made.
     */
    private fun syncFriendsFromServer() {
        val context = getStorageContext(null)

        var params: MutableMap<String, Any?> = WeakHashMap()
        val userId = UserManager.getInstance()?.userInfo?.userId ?: 0L
        if (userId != 0L) {
            LogUtil.log(
                "jdoe",
                "" + SPUtils.getInstance(userId.toString()).getLong("Contact_sync_from_server_time", 0)
            )
            params["unix_time"] =
                SPUtils.getInstance(userId.toString()).getLong("Contact_sync_from_server_time", 0)
            ParamsUtils.passThrough(params)
            val response = RestClient.builder()
                .setUrl("/user/userApi/GetFriendsByTime")
                .setParams(params)
                .toSyncClient<ServerResponse>(ServerResponse::class.java)
                .execute() as ServerResponse
            if (saveFriendsResponse(context, response, false)) {
                SPUtils.getInstance(userId.toString()).put("Contact_sync_from_server_time", response.update_time)
            }
        }
    }

    /**
     * One user only; the server's reply replaces that user's local row.
     */
    private fun addBlock(context: StorageContext,vararg users: UserBase) {
        if (users.size > 1) {
            throw RuntimeException("暂时不支持多用户，可以提需求给jdoe")
        }
        var params: MutableMap<String, Any?> = WeakHashMap()
        params["slave_user_id"] = users[0].userId
        val user: User =
            RestClient.builder()
                .setUrl("/user/userApi/addBlock")
                .setParams(params)
                .toSyncClient<User>(User::class.java)
                .execute() as User
        val userBase: UserBase = UserBase.fromUser(user)
        saveUserBase(context, userBase)
    }

    /**
     * uid takes precedence: a non-null uid is looked up and sent as slave_id even when ryId is
     * also set. System users return at once with no request, and a call with neither id throws in
     * the first when.
     */
    @Throws(RestException::class)
    private fun fetchUser(
        context: StorageContext,
        uid: Long?,
        ryId: String?,
        isFriend: Boolean,
        isSystemUser: Boolean = false
    ): User {
        when {
            uid != null -> {
                var user = User.getSystemUserByUid(uid)
                if (user != null) {
                    return user
                }
            }
            !TextUtils.isEmpty(ryId) -> {
                val user = User.getSystemUserByRyId(ryId!!)
                if (user != null) {
                    return user
                }
            }
            else -> throw UnsupportedOperationException()
        }


        var params: MutableMap<String, Any?> = WeakHashMap()
        when {
            uid != null -> params["slave_id"] = uid
            !TextUtils.isEmpty(ryId) -> params["slave_ry_id"] = ryId
            else -> {
                LogUtil.log("Contactimpl", "uid、ryId为空")
                throw UnsupportedOperationException()
            }
        }

        // from is 1 when the current activity's class name contains .PrivateConversationActivity,
        // 2 when it contains .ContactsDetailActivity, and 0 otherwise, including when there is no
        // current activity.
        var from = 0
        val activity = AppManager.getInstance().currentActivity()
        if (activity != null) {
            val className = activity.javaClass.name
            if (className.contains(".PrivateConversationActivity")) {
                from = 1
            } else if (className.contains(".ContactsDetailActivity")) {
                from = 2
            }
        }
        params["from"] = from
        LogUtil.log("Contactimpl", "获取用户信息请求参数" + Gson().toJson(params))
        ParamsUtils.passThrough(params)
        val result: User =
            RestClient.builder()
                .setUrl("/user/userApi/getOtherUserInfo")
                .setParams(params)
                .addParam("is_visitor", if (isSystemUser)1 else 0)
                .toSyncClient<User>(User::class.java)
                .execute() as User
        // afterJsonBind runs before fromUser, so the stored copy is built from the processed
        // object.
        result.afterJsonBind()
        val userBase = UserBase.fromUser(result)
        // Insert-or-replace for friends; for others only an existing row is updated, so an unknown
        // user is returned but not stored.
        if (isFriend) {
            saveUserBase(context, userBase)
        } else {
            updateUserBase(context, userBase)
        }
        return result
    }

    /**
     * Batch version of saveUserBase: it skips system users and writes all the others in one
     * transaction, even unchanged ones. Only users that differ from their stored row get a new
     * updateTime and appear in the UserChangeEvent, which is posted whenever any row was written
     * and so may carry an empty list.
     */
    private fun saveUserBases(context: StorageContext, users: MutableList<UserBase>): Unit = synchronized(this.lock) {
        val bases = mutableListOf<UserBase>()
        val updated = mutableListOf<Long>()
        val contactBaseList = mutableListOf<ContactBase>()
        for (user in users) {
            val userBase = User.getSystemUserByUid(user.userId)
            if (userBase != null) {
                continue
            }
            LogUtil.log("jdoerelation", "a " + user.showRemarkName + " " + user.relation)
            bases.add(user)
            // A user with no stored row counts as changed; otherwise UserBase equality decides.
            if ((user != findUserBaseByUid(context, user.userId))) {
                user.updateTime = System.currentTimeMillis()
                updated.add(user.userId)
            }
            val globalId = user.globalId
            // Unlinked contact rows with this globalId get the user id and are saved together,
            // followed by one ContactsUserChangeEvent.
            val contactBase = findContactBase(context, globalId)
            if (contactBase != null) {
                contactBase.userId = user.userId
                contactBaseList.add(contactBase)
            }
        }
        if (!bases.isEmpty()) {
            synchronized(this.lock) {
                this.getUserBaseDao(context).insertOrReplaceInTx(bases)
            }
            EventBus.getDefault().post(UserChangeEvent(updated))
        }
        if (!contactBaseList.isEmpty()) {
            val session = context.dbManager.daoSession
            session.contactBaseDao.insertOrReplaceInTx(contactBaseList)
            EventBus.getDefault().post(ContactsUserChangeEvent())
        }
    }

    /**
     * Matches only contact rows not yet linked to a user (UserId 0), and returns the first one.
     */
    private fun findContactBase(context: StorageContext, globalId: String): ContactBase? {
        val session = context.dbManager.daoSession
        val builder = session.contactBaseDao.queryBuilder()
        builder.where(
            ContactBaseDao.Properties.GlobalId.eq(globalId),
            ContactBaseDao.Properties.UserId.eq(0)
        )
        val results = this.queryList(builder)
        return if (results.isEmpty()) null else results[0]
    }

    /**
     * Does nothing when no unlinked contact row has this globalId.
     */
    private fun updateContactUserId(context: StorageContext, globalId: String, userId: Long) {
        val base = findContactBase(context, globalId)
        if (base != null) {
            base.userId = userId
            val session = context.dbManager.daoSession
            session.contactBaseDao.insertOrReplace(base)
            EventBus.getDefault().post(ContactsUserChangeEvent())
        }
    }

    /**
     * System users are never stored, and the call returns false. Inside the lock, a missing or
     * different stored row leads to linking the contact, stamping updateTime, writing the row and
     * posting a UserChangeEvent, then returning true; an equal row returns false without writing.
     */
    private fun saveUserBase(context: StorageContext, userBase: UserBase): Boolean {
        if (User.getSystemUserByUid(userBase.userId) != null) {
            return false
        }
        synchronized(this.lock) {
            val old = this.findUserBaseByUid(context, userBase.userId)
            if (old == null || (old != userBase)) {
                updateContactUserId(context, userBase.globalId, userBase.userId)
                userBase.updateTime = System.currentTimeMillis()
                LogUtil.log("jdoerelation", "c " + userBase.showRemarkName + " " + userBase.relation)
                getUserBaseDao(context).insertOrReplace(userBase)
                EventBus.getDefault().post(UserChangeEvent(userBase.userId))
                return true
            }
            return false
        }
    }

    /**
     * Same as saveUserBase except that it never inserts: a user with no stored row is ignored and
     * returns false, and the write is a plain update.
     */
    private fun updateUserBase(context: StorageContext, userBase: UserBase): Boolean {
        if (User.getSystemUserByUid(userBase.userId) != null) {
            return false
        }
        synchronized(this.lock) {
            val old = this.findUserBaseByUid(context, userBase.userId)
            if (old != null && (old != userBase)) {
                updateContactUserId(context, userBase.globalId, userBase.userId)
                userBase.updateTime = System.currentTimeMillis()
                LogUtil.log("jdoerelation", "b " + userBase.showRemarkName + " " + userBase.relation)
                getUserBaseDao(context).update(userBase)
                EventBus.getDefault().post(UserChangeEvent(userBase.userId))
                return true
            }
            return false
        }
    }


    /**
     * Shape of the GetFriendsByTime reply as Gson parses it; relation_info is checked with
     * isNullOrEmpty because Gson leaves a missing field null despite the non-null type.
     */
    private data class ServerResponse(
        @field:SerializedName("relation_info") val relation_info: MutableList<User>,
        @field:SerializedName("update_time") val update_time: Long)
}
