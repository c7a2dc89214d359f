/*
 * Keeps one greenDAO session per user id, each on its own SQLite file named from that id.
 * getInstance resolves the current user and delegates to getUserInstance, which caches managers in
 * a concurrent map with double-checked creation. The generic insert and update methods pick the
 * DAO from an object's runtime class, so only entity classes registered with the session work
 * there.
 */
package vchat.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.ThreadChecker;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

import vchat.common.DaoMaster;
import vchat.common.DaoSession;
import vchat.common.manager.UserManager;

/**
 * 增删改查 的核心类
 */
public class DbManager {

    private final String dbName;
    private final MySQLiteOpenHelper helper;
    private final DaoSession daoSession;

    /**
     * Managers are only ever added to this map, so each user's database stays open once created.
     */
    private static final ConcurrentHashMap<Long, DbManager> instances = new ConcurrentHashMap<>();

    private DbManager(Context context, String dbName) {
        this.dbName = dbName;
        this.helper = new MySQLiteOpenHelper(context, dbName);
        // IdentityScopeType.None turns off greenDAO's entity cache, so every load builds fresh
        // objects.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    private <T> AbstractDao<T, ?> getDao(T data) {
        return (AbstractDao<T, ?>) daoSession.getDao(data.getClass());
    }

    public static DbManager getInstance() {
        // With no logged-in user the id is 0, which opens user_db_0.db.
        long userId = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().userId : 0;
        return getUserInstance(KlCore.getContext(), userId);
    }
    public static DbManager getUserInstance(Context context, long userId) {
        ThreadChecker.checkThread();
        DbManager dbManager = instances.get(userId);
        if(dbManager == null){
            synchronized (DbManager.class) {
                // Rechecking inside the lock stops two threads that both missed from each creating
                // a manager for the same id.
                dbManager = instances.get(userId);
                if(dbManager == null){
                    dbManager = new DbManager(context, "user_db_" + userId + ".db");
                    instances.put(userId, dbManager);
                }
            }
        }
        return dbManager;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
        }
    }
    public <T> void insertList(List<T> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The DAO comes from the first element's class, so the list must hold one entity type; all
        // rows are written in one transaction and rows with matching keys are overwritten.
        getDao(dataList.get(0)).insertOrReplaceInTx(dataList);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public String getDbName() {
        return dbName;
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> clazz) {
        return daoSession.queryBuilder(clazz);
    }

    public <T> void update(T data) {
        // Inserts the row when its key is absent, otherwise replaces it.
        getDao(data).insertOrReplace(data);
    }

    public <T> List<T> loadAll(Class<T> clazz) {
        return (List<T>) daoSession.getDao(clazz).loadAll();
    }
}
