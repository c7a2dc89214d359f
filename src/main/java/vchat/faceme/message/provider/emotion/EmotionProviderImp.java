/*
 * Keeps three greenDAO tables through the DbManager singleton: recent emoji, recent stickers and
 * favorite stickers. Each change is announced on the default EventBus. Insert methods stamp a row
 * with the current time, cap the history tables at 7 emoji and 32 stickers by deleting the oldest
 * send times, then post one change event carrying every affected key. Query methods return rows
 * newest first, and the sendToKeyBoard overloads only post events. In debug builds, emoji are
 * checked against an asset list cached behind a weak reference.
 */
package vchat.faceme.message.provider.emotion;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.EmojiDbHistoryDao;
import vchat.common.StickerDbFavoriteDao;
import vchat.common.StickerDbHistoryDao;
import vchat.common.event.AddEmojiEvent;
import vchat.common.event.EmojiHistoryChangeEvent;
import vchat.common.event.EmojiKeyEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.StickerFavoriteChangeEvent;
import vchat.common.event.StickerHistoryChangeEvent;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.emotion.EmojiDbHistory;
import vchat.common.greendao.emotion.StickerDbFavorite;
import vchat.common.greendao.emotion.StickerDbHistory;
import vchat.common.im.bean.GifMessageBean;
import vchat.common.provider.emotion.IEmotionProvider;
import vchat.faceme.message.model.MemeItemBean;

/**
 * Registers this implementation with ARouter under this path, so callers can obtain it by route
 * rather than by class.
 */
@Route(path = "/message/model/sticker")
public class EmotionProviderImp implements EmotionInternalProviderImp {
    /**
     * Cache of the allowed emoji set, read only in debug builds; it is null until the first debug
     * insert and is rebuilt whenever the garbage collector has cleared the referent.
     */
    private WeakReference<Set<String>> supportEmojis = null;

    /**
     * Reads the whole emojis.json asset into one string, joining lines without separators, then
     * collects every string of its top-level "emojis" array into a set, so duplicates collapse; a
     * missing asset throws IOException and a missing key or malformed JSON throws JSONException.
     */
    private Set<String> createSupportEmojis() throws IOException, JSONException {
        Set<String> list = new HashSet<>();
        InputStream inputStream = null;
        try {
            inputStream = KlCore.getContext().getAssets().open("emojis.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            JSONObject jsonObject = new JSONObject(result.toString());
            JSONArray array = jsonObject.getJSONArray("emojis");
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return list;
    }


    /**
     * Nothing to set up: every method reaches the database through DbManager.getInstance() on each
     * call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public IEmotionProvider.StickerItem fromTools(MemeItemBean.Tool tool) {
        // Copies the tool's fields positionally, so the argument order must match the StickerItem
        // constructor.
        return new IEmotionProvider.StickerItem(tool.id, tool.sticker, tool.type, tool.mp4, tool.height, tool.width, tool.displaySize);

    }

    @Override
    public long getEmojiHistoryCount() {
        // The row counts below drive the trimming in the two history inserts.
        return DbManager.getInstance().queryBuilder(EmojiDbHistory.class).count();
    }

    @Override
    public long getStickerFavoriteCount() {
        return DbManager.getInstance().queryBuilder(StickerDbFavorite.class).count();
    }

    @Override
    public long getStickerHistoryCount() {
        return DbManager.getInstance().queryBuilder(StickerDbHistory.class).count();
    }

    @Override
    public void insertOrUpdateEmojiHistory(String emoji) {
        LogUtil.d("jdoe", "" + emoji);
        // A null or empty emoji is rejected with an exception before anything is stored.
        if (TextUtils.isEmpty(emoji)) {
            throw new RuntimeException("这是个啥东西? <" + emoji + ">");
        }
        // Debug-only guard: if the asset cannot be loaded, the error is logged and the method
        // returns without recording history; an emoji absent from the set throws.
        if (BuildTypeUtil.isDebug()) {
            Set<String> list = supportEmojis == null ? null : supportEmojis.get();
            if (list == null) {
                try {
                    list = createSupportEmojis();
                    supportEmojis = new WeakReference<>(list);
                } catch (Exception e) {
                    LogUtil.e("jdoe", "[catch]", e);
                    return;
                }
            }
            if (!list.contains(emoji)) {
                throw new RuntimeException("不支持这个符号，别瞎插 <" + emoji + ">");
            }
        }
        // Collects every emoji whose history entry changed, the new one plus any evicted ones, so
        // subscribers get a single event.
        Set<String> newEmojis = new HashSet<>();
        EmojiDbHistory m = new EmojiDbHistory(emoji, System.currentTimeMillis());
        newEmojis.add(emoji);
        DbManager dbManager = DbManager.getInstance();
        QueryBuilder<EmojiDbHistory> query = dbManager.queryBuilder(EmojiDbHistory.class);
        query.where(EmojiDbHistoryDao.Properties.Value.eq(emoji));
        // unique() throws if more than one row matches; when one exists, update writes m's fields
        // to the row with m's key, refreshing its send time without changing the row count.
        if (query.unique() != null) {
            dbManager.getDaoSession().getEmojiDbHistoryDao().update(m);
        } else {
            dbManager.getDaoSession().getEmojiDbHistoryDao().insert(m);
            long count = getEmojiHistoryCount();
            // Trimming runs only after an insert, because an update cannot grow the table; for
            // example, a count of 9 selects the 2 oldest rows by send time and deletes them,
            // leaving 7.
            if (count > 7) {//这里，是7
                query = dbManager.queryBuilder(EmojiDbHistory.class);
                query.orderAsc(EmojiDbHistoryDao.Properties.SendTime);
                query.limit((int) (count - 7));
                // forCurrentThread gives a query instance bound to the calling thread, as greenDAO
                // requires for built queries.
                List<EmojiDbHistory> m2 = query.build().forCurrentThread().list();
                for (EmojiDbHistory historyD : m2) {
                    newEmojis.add(historyD.getValue());
                }
                // All evicted rows are deleted in one transaction.
                dbManager.getDaoSession().getEmojiDbHistoryDao().deleteInTx(m2);
            }
        }
        if (!newEmojis.isEmpty()) {
            // The set always holds at least the inserted emoji, so this event is posted on every
            // successful call.
            EventBus.getDefault().post(new EmojiHistoryChangeEvent(newEmojis));
        }
    }

    @Override
    public void insertOrUpdateFavorite(IEmotionProvider.StickerNativeItem stickerNativeItem) {
        // At least one of the thumbnail and the media URL must be non-empty, or the call throws.
        if (TextUtils.isEmpty(stickerNativeItem.getThum()) && TextUtils.isEmpty(stickerNativeItem.getMediaUrl())) {
            throw new RuntimeException("thum,sticker 至少得有一个");
        }
        // The current time becomes the save time that queryStickerFavorite sorts on.
        StickerDbFavorite stickerFavorite =
                new StickerDbFavorite(stickerNativeItem.getId(), stickerNativeItem.getMediaUrl(), stickerNativeItem.getType(),
                        stickerNativeItem.getHeight(), stickerNativeItem.getWidth(), stickerNativeItem.getThum(), stickerNativeItem.getDisplay_size(),
                        System.currentTimeMillis());
        // No size cap applies to favorites, unlike the two history tables.
        DbManager.getInstance().update(stickerFavorite);
        // The event carries only the media URL as the changed key.
        EventBus.getDefault().post(new StickerFavoriteChangeEvent(stickerNativeItem.getMediaUrl()));
    }

    @Override
    public void insertOrUpdateHistory(IEmotionProvider.StickerNativeItem stickerNativeItem) {
        LogUtil.d("jdoe", "" + stickerNativeItem);
        if (TextUtils.isEmpty(stickerNativeItem.getThum()) && TextUtils.isEmpty(stickerNativeItem.getMediaUrl())) {
            throw new RuntimeException("thum,sticker 至少得有一个");
        }
        // Despite its name, this set holds media URLs: the new sticker's plus any evicted ones.
        Set<String> newEmojis = new HashSet<>();
        StickerDbHistory m = new StickerDbHistory(stickerNativeItem.getId(), stickerNativeItem.getMediaUrl(), stickerNativeItem.getType(),
                stickerNativeItem.getHeight(), stickerNativeItem.getWidth(), stickerNativeItem.getThum(), stickerNativeItem.getDisplay_size(),
                System.currentTimeMillis());
        newEmojis.add(m.getMediaUrl());

        DbManager dbManager = DbManager.getInstance();
        StickerDbHistory existing;
        try {
            QueryBuilder<StickerDbHistory> query = dbManager.queryBuilder(StickerDbHistory.class);
            query.where(StickerDbHistoryDao.Properties.MediaUrl.eq(stickerNativeItem.getMediaUrl()));
            // A lookup failure is rethrown as a RuntimeException whose message records the
            // database name, its path and its current schema version next to the fixed text
            // "newv=7".
            existing = query.unique();
        } catch (Exception e) {
            String dbName = dbManager.getDbName();
            String path = dbManager.getDatabase().getPath();
            int version = dbManager.getDatabase().getVersion();
            throw new RuntimeException("dbName=" + dbName + ",path=" + path + ",oldv=" + version + ",newv=7");
        }
        if (existing != null) {
            dbManager.getDaoSession().getStickerDbHistoryDao().update(m);
        } else {
            dbManager.getDaoSession().getStickerDbHistoryDao().insert(m);
            long count = getStickerHistoryCount();
            // Cap of 32 entries: for example, a count of 33 after the insert selects the single
            // oldest row by send time for deletion.
            if (count > 32) {//只留32个
                QueryBuilder<StickerDbHistory> query = dbManager.queryBuilder(StickerDbHistory.class);
                query.orderAsc(StickerDbHistoryDao.Properties.SendTime);
                query.limit((int) (count - 32));
                List<StickerDbHistory> m2 = query.build().forCurrentThread().list();
                for (StickerDbHistory historyM : m2) {
                    newEmojis.add(historyM.getMediaUrl());
                }
                dbManager.getDaoSession().getStickerDbHistoryDao().deleteInTx(m2);
            }
        }
        if (!newEmojis.isEmpty()) {
            EventBus.getDefault().post(new StickerHistoryChangeEvent(newEmojis));
        }
    }

    @Override
    public List<String> queryEmojiHistory() {
        QueryBuilder<EmojiDbHistory> query = DbManager.getInstance().queryBuilder(EmojiDbHistory.class);
        query.orderDesc(EmojiDbHistoryDao.Properties.SendTime);
        List<EmojiDbHistory> list = query.build().forCurrentThread().list();
        List<String> result = new ArrayList<>();
        for (EmojiDbHistory e : list) {
            result.add(e.getValue());
        }
        return result;
    }

    @Override
    public List<IEmotionProvider.StickerNativeItem> queryStickerFavorite() {
        QueryBuilder<StickerDbFavorite> query = DbManager.getInstance().queryBuilder(StickerDbFavorite.class);
        query.orderDesc(StickerDbFavoriteDao.Properties.SaveTime);
        List<StickerDbFavorite> list = query.build().forCurrentThread().list();
        List<IEmotionProvider.StickerNativeItem> result = new ArrayList<>();
        for (StickerDbFavorite e : list) {
            StickerFavorite v =
                    new StickerFavorite(e.getId(), e.getMediaUrl(), e.getType(), e.getHeight(), e.getWidth(), e.getThum(), e.getDisplaySize(),
                            e.getSaveTime());
            result.add(v);
        }
        return result;
    }

    @Override
    public List<IEmotionProvider.StickerNativeItem> queryStickerHistory() {
        QueryBuilder<StickerDbHistory> query = DbManager.getInstance().queryBuilder(StickerDbHistory.class);
        query.orderDesc(StickerDbHistoryDao.Properties.SendTime);
        List<StickerDbHistory> list = query.build().forCurrentThread().list();
        List<IEmotionProvider.StickerNativeItem> result = new ArrayList<>();
        for (StickerDbHistory e : list) {
            StickerHistory v =
                    new StickerHistory(e.getId(), e.getMediaUrl(), e.getType(), e.getHeight(), e.getWidth(), e.getThum(), e.getDisplaySize(),
                            e.getSendTime());
            result.add(v);
        }
        return result;
    }

    @Override
    public boolean removeFavorite(String mediaUrl) {
        QueryBuilder<StickerDbFavorite> query = DbManager.getInstance().queryBuilder(StickerDbFavorite.class);
        query.where(StickerDbFavoriteDao.Properties.MediaUrl.eq(mediaUrl));
        StickerDbFavorite m = query.unique();
        DbManager.getInstance().getDaoSession().getStickerDbFavoriteDao().deleteByKey(mediaUrl);
        if (m != null) {
            EventBus.getDefault().post(new StickerFavoriteChangeEvent(m.getMediaUrl()));
        }
        return m != null;
    }

    @Override
    public boolean removeHistory(String mediaUrl) {
        QueryBuilder<StickerDbHistory> query = DbManager.getInstance().queryBuilder(StickerDbHistory.class);
        query.where(StickerDbHistoryDao.Properties.MediaUrl.eq(mediaUrl));
        StickerDbHistory m = query.unique();
        DbManager.getInstance().getDaoSession().getStickerDbHistoryDao().deleteByKey(mediaUrl);
        if (m != null) {
            EventBus.getDefault().post(new StickerHistoryChangeEvent(m.getMediaUrl()));
        }
        return m != null;
    }

    /**
     * This indexed overload does nothing.
     */
    @Override
    public void sendToKeyBoard(int index, IEmotionProvider.StickerNativeItem stickerItem) {
    }

    @Override
    public void sendToKeyBoard(IEmotionProvider.StickerItem stickerItem) {
        SendGifEvent o = new SendGifEvent();
        o.setType(GifMessageBean.TYPE_STICKER_GIF);
        o.setId(stickerItem.getId());
        o.setWidth(stickerItem.getWidth());
        o.setHeight(stickerItem.getHeight());
        o.setMediaUrl(stickerItem.getMediaUrl());
        o.setThum(stickerItem.getThum());
        o.setDisplaySize(stickerItem.getDisplaySize());
        EventBus.getDefault().post(o);
    }

    @Override
    public void sendToKeyBoard(CharSequence charSequence) {
        EventBus.getDefault().post(new AddEmojiEvent(charSequence));
    }

    @Override
    public void sendToKeyBoard(int keyCode) {
        EmojiKeyEvent o = new EmojiKeyEvent();
        o.setKey(keyCode);
        EventBus.getDefault().post(o);
    }

    /**
     * Inner class that adds the send time to the base sticker fields; the getter is reachable only
     * through this subtype.
     */
    private class StickerHistory extends IEmotionProvider.StickerNativeItem {
        private final long sendTime;

        StickerHistory(int id, String mediaUrl, int type, int height, int width, String thum, String display_size, long sendTime) {
            super(id, mediaUrl, type, height, width, thum, display_size);
            this.sendTime = sendTime;
        }

        public long getSendTime() {
            return sendTime;
        }
    }

    /**
     * Inner class that adds the favorite's save time to the base sticker fields; callers holding
     * the base type cannot see it without a cast.
     */
    private class StickerFavorite extends IEmotionProvider.StickerNativeItem {
        private final long saveTime;

        StickerFavorite(int id, String mediaUrl, int type, int height, int width, String thum, String display_size, long saveTime) {
            super(id, mediaUrl, type, height, width, thum, display_size);
            this.saveTime = saveTime;
        }

        public long getSaveTime() {
            return saveTime;
        }
    }


}
