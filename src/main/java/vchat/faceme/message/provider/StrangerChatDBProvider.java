/*
 * Keeps a per-contact count of sent messages in the StrangerChatRecordBean table, keyed by ryId.
 * getCounts reads the count from the first matching record, and addCounts raises it by one or
 * starts it at one, then writes the record back through DbManager. No limit is checked here; both
 * methods only read or change the stored number.
 */
package vchat.faceme.message.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vchat.common.StrangerChatRecordBeanDao;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.im.chat.StrangerChatRecordBean;
import vchat.common.provider.message.IStrangerChatDBProvider;

@Route(path = "/message/model/chatrecord")
public class StrangerChatDBProvider implements IStrangerChatDBProvider {
    /**
     * Nothing to prepare, because each query builds its own QueryBuilder from DbManager.
     */
    @Override
    public void init(Context context) {

    }

    private List<?> queryList(QueryBuilder queryBuilder) {
        // greenDAO queries are tied to the thread that built them, and forCurrentThread returns an
        // instance for the calling thread before the rows are listed.
        return queryBuilder.build().forCurrentThread().list();
    }

    public int getCounts(String ryId) {
        QueryBuilder queryBuilder = DbManager.getInstance().queryBuilder(StrangerChatRecordBean.class);
        queryBuilder.where(StrangerChatRecordBeanDao.Properties.RyId.eq(ryId));
        List queryList = queryList(queryBuilder);
        // Only the first matching row is read; with no row, or a null first entry, the count is 0.
        if (queryList != null && queryList.size() > 0) {
            StrangerChatRecordBean bean = (StrangerChatRecordBean) queryList.get(0);
            if (bean != null) {
                LogUtil.d("alex_strangerdb", "取到当前消息数量是：" + bean.sentCounts);
                return bean.sentCounts;
            } else {
                LogUtil.d("alex_strangerdb", "取到当前消息数量是：" + 0);
                return 0;
            }
        } else {
            LogUtil.d("alex_strangerdb", "取到当前消息数量是：" + 0);
            return 0;
        }
    }

    /**
     * Example: for a new ryId, the first call creates a record with sentCounts 1, and a second
     * call finds that record and raises it to 2.
     */
    public void addCounts(String ryId) {
        StrangerChatRecordBean strangerChatRecordBean = null;
        QueryBuilder queryBuilder = DbManager.getInstance().queryBuilder(StrangerChatRecordBean.class);
        queryBuilder.where(StrangerChatRecordBeanDao.Properties.RyId.eq(ryId));
        List queryList = queryList(queryBuilder);
        if (queryList != null && queryList.size() > 0) {
            strangerChatRecordBean = (StrangerChatRecordBean) queryList.get(0);
        }

        if (strangerChatRecordBean != null) {
            strangerChatRecordBean.sentCounts += 1;
        } else {
            strangerChatRecordBean = new StrangerChatRecordBean();
            strangerChatRecordBean.ryId = ryId;
            strangerChatRecordBean.sentCounts = 1;
        }
        LogUtil.d("alex_strangerdb", "改变消息数量为：" + strangerChatRecordBean.sentCounts);
        // The record goes to DbManager.update whether it was loaded or newly created, so update
        // receives both existing and new rows.
        DbManager.getInstance().update(strangerChatRecordBean);
    }
}
