/*
 * Groups one user's id with that user's DbManager; construction also gets the SPUtils preferences
 * instance whose name is the user id.
 */
package vchat.common.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;

import vchat.common.greendao.DbManager;

/**
 * 封装{@link DbManager}和SharedPreferences, 提供紧密关联的组件间耦合
 */
public class StorageContext {
    private final DbManager dbManager;
    private final long userId;

    public StorageContext(long userId) {
        this.userId = userId;
        SPUtils.getInstance(String.valueOf(userId));
        dbManager = DbManager.getUserInstance(KlCore.getContext(), userId);
    }

    public DbManager getDbManager() {
        return dbManager;
    }

    public long getUserId() {
        return userId;
    }
}
