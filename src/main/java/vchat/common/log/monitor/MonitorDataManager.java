package vchat.common.log.monitor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import vchat.common.event.MonitorEvent;
import vchat.common.greendao.im.ImLogMonitorMessageBean;

/**
 * Keeps the log lines that monitored users send over IM, per user in arrival order, for the
 * monitor screen; each new line is announced with a MonitorEvent carrying the sender's uid.
 */
public class MonitorDataManager {
    private static final MonitorDataManager INSTANCE = new MonitorDataManager();

    public static class UserData {
        public long uid;
        public String name;
        public String desc;

        UserData(long uid, String name) {
            this.uid = uid;
            this.name = name;
        }
    }

    private final Map<Long, UserData> users = new LinkedHashMap<>();
    private final ArrayList<UserData> userList = new ArrayList<>();
    private final Map<Long, ArrayList<ImLogMonitorMessageBean>> messages = new LinkedHashMap<>();

    public static MonitorDataManager getInstance() {
        return INSTANCE;
    }

    public void handleMonitorMessage(ImLogMonitorMessageBean message) {
        synchronized (this) {
            if (!users.containsKey(message.getUid())) {
                UserData user = new UserData(message.getUid(), message.getNickname());
                users.put(message.getUid(), user);
                userList.add(user);
            }
            ArrayList<ImLogMonitorMessageBean> list = messages.get(message.getUid());
            if (list == null) {
                list = new ArrayList<>();
                messages.put(message.getUid(), list);
            }
            list.add(message);
        }
        MonitorEvent event = new MonitorEvent();
        event.setUid(message.getUid());
        EventBus.getDefault().post(event);
    }

    /**
     * The lists handed out are copies taken under the lock, as messages are added on the IM
     * thread, so the monitor screen sets them again when a MonitorEvent comes.
     */
    public synchronized ArrayList<UserData> getUserList() {
        return new ArrayList<>(userList);
    }

    public synchronized ArrayList<ImLogMonitorMessageBean> getMessages(long uid) {
        ArrayList<ImLogMonitorMessageBean> list = messages.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(uid, list);
        }
        return new ArrayList<>(list);
    }
}
