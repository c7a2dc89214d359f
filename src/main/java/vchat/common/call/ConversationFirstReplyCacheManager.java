/*
 * Keeps a map from user id to the time a reply was recorded, saved by Java serialization in a
 * cache file named after the logged-in user. The singleton loads the file once, when it is built.
 * markReplied updates the map and rewrites the whole file. getReplyTime returns 0 for unknown ids.
 * reset drops the singleton, so the next getInstance builds a fresh one for the user current at
 * that moment.
 */
package vchat.common.call;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ConcurrentHashMap;

import vchat.common.manager.UserManager;

/**
 * 记录的是：男用户当日的首次回复记录
 */
public class ConversationFirstReplyCacheManager {
    /**
     * Replaced wholesale by the deserialized map when the file reads cleanly; on any read failure
     * it stays empty.
     */
    ConcurrentHashMap<String,Long> firstReplyMap = new ConcurrentHashMap<>();
    private static volatile ConversationFirstReplyCacheManager instance = null;
    /**
     * The file name is fixed when the instance is built, so user info must be non-null at the
     * first getInstance, and at the first one after reset.
     */
    String fileName = "conversationfirstreplylist"+ UserManager.getInstance().getUserInfo().userId;
    File cacheFile;
    private ConversationFirstReplyCacheManager() {
        File cacheDir = KlCore.getInstance().getCacheDir();
        cacheFile = new File(cacheDir,fileName);
        if(cacheFile.exists()) {
            try (FileInputStream fInputStream = new FileInputStream(cacheFile);
                 ObjectInputStream oInputStream = new ObjectInputStream(fInputStream)) {
                firstReplyMap = (ConcurrentHashMap<String, Long>) oInputStream.readObject();
            } catch (Exception e){
                LogUtil.e("jordan","男用户当日首次回复女用户读取失败:"+e.getMessage());
                e.printStackTrace();
            }
        }
    }
    /**
     * Double-checked locking: volatile on instance means a thread that sees it non-null also sees
     * the fully built object.
     */
    public static ConversationFirstReplyCacheManager getInstance(){
        if(instance == null) {
            synchronized (ConversationFirstReplyCacheManager.class) {
                if (instance == null) {
                    instance = new ConversationFirstReplyCacheManager();
                }
            }
        }
        return instance;
    }

    public void markReplied(String userId){
        // Each call rewrites the whole map to the file. On an IOException the new time stays in
        // memory but is not saved.
        firstReplyMap.put(userId,TimeUtils.getCurrentTimeMillis());
        try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(cacheFile))) {
            output.writeObject(firstReplyMap);
        } catch (IOException e) {
            LogUtil.e("jordan","男用户当日首次回复女用户插入失败:"+e.getMessage());
            e.printStackTrace();
        }
    }
    public void reset(){
        instance = null;
    }

    /**
     * Returns 0 rather than null for an id never marked, so callers can compare it as a time.
     */
    public Long getReplyTime(String userId){
        if(firstReplyMap.containsKey(userId)){
            return firstReplyMap.get(userId);
        }else{
            return 0l;
        }

    }
}
