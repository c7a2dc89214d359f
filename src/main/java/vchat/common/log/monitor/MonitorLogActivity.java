/*
 * Shows monitoring data from MonitorDataManager in one RecyclerView that switches between a
 * three-column grid of users and a linear list of one user's messages. Tapping a user records that
 * user and clears isShowingUserList. The return button sets the flag again and reloads the grid.
 * Each MonitorEvent, delivered on the main thread through EventBus, refreshes whichever list the
 * flag selects. Registration in onCreate is paired with unregistration in onDestroy.
 */
package vchat.common.log.monitor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.event.MonitorEvent;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.mvp.ForegroundActivity;

public class MonitorLogActivity extends ForegroundActivity {

    /**
     * Uid whose messages are shown; 0 until a user is tapped.
     */
    long currentUid = 0;
    String currentUserName = "";
    String currentUserDesc = "";
    AppCompatButton returnButton;
    RecyclerView logList;
    UserListAdapter userListAdapter = null;
    LogListAdapter logListAdapter = null;
    /**
     * True while the user grid is shown, false while one user's messages are; onEvent reads it to
     * pick which data to refresh.
     */
    boolean isShowingUserList = true;
    AppCompatTextView currentUserAttr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logmonitor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        returnButton = (AppCompatButton) findViewById(R.id.return_userlist);
        currentUserAttr = (AppCompatTextView) findViewById(R.id.current_user_attr);

        logList = (RecyclerView) findViewById(R.id.log_list);

        // Hides only the return button; currentUserAttr stays visible with the list title.
        returnButton.setOnClickListener(v -> {
                    isShowingUserList = true;
                    currentUserAttr.setText("用户列表");
                    returnButton.setVisibility(View.GONE);
                    loadUserList();
                }
        );

        loadUserList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void loadUserList() {

        if (userListAdapter == null) {
            userListAdapter = new UserListAdapter();
        }

        // The layout manager is recreated on every call because showLogsForUser swaps in a linear
        // one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        logList.setLayoutManager(layoutManager);

        ArrayList<MonitorDataManager.UserData> userList = MonitorDataManager.getInstance().getUserList();
        userListAdapter.setNewData(userList);
        logList.setAdapter(userListAdapter);
    }

    /**
     * Sets a fresh copy of whichever list is shown from MonitorDataManager, then scrolls to its
     * last item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonitorEvent event) {

        if (event != null) {

            if (isShowingUserList) {
                ArrayList<MonitorDataManager.UserData> userList = MonitorDataManager.getInstance().getUserList();
                userListAdapter.setNewData(userList);

                if (userList != null) {
                    // Scrolls to the last index, e.g. 5 users gives position 4.
                    logList.smoothScrollToPosition(userList.size() - 1);
                }
            } else {
                // logListAdapter is non-null here: the flag is false only after a user tap, and
                // that tap runs showLogsForUser, which creates it.
                ArrayList<ImLogMonitorMessageBean> messageList = MonitorDataManager.getInstance().getMessages(currentUid);
                logListAdapter.setNewData(messageList);
                if (messageList != null) {
                    logList.smoothScrollToPosition(messageList.size() - 1);
                }
            }
        }
    }

    /**
     * Inner, not static, so its click handler can write the activity's fields and views.
     */
    class UserListAdapter extends BaseQuickAdapter<MonitorDataManager.UserData, BaseViewHolder> {

        public UserListAdapter() {
            super(R.layout.item_loguserlist);
        }

        @Override
        protected void convert(BaseViewHolder helper, MonitorDataManager.UserData item) {

            AppCompatTextView userAttr = helper.getView(R.id.user_attr);
            userAttr.setText("UID:" + item.uid + "\n" + item.name);

            // The listener is reattached on every bind, so a recycled row always captures the item
            // currently bound to it.
            helper.itemView.setOnClickListener(v -> {
                isShowingUserList = false;
                currentUid = item.uid;
                currentUserName = item.name;
                currentUserDesc = item.desc;
                returnButton.setVisibility(View.VISIBLE);
                currentUserAttr.setVisibility(View.VISIBLE);
                currentUserAttr.setText("UID:" + currentUid + " " + currentUserName);

                showLogsForUser(currentUid);
            });
        }
    }

    class LogListAdapter extends BaseQuickAdapter<ImLogMonitorMessageBean, BaseViewHolder> {

        public LogListAdapter() {
            super(R.layout.item_loglist);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImLogMonitorMessageBean item) {

            AppCompatTextView log = helper.getView(R.id.log_value);
            log.setText(item.getValue());
        }
    }

    private void showLogsForUser(long uid) {
        if (logListAdapter == null) {
            logListAdapter = new LogListAdapter();
        }

        ArrayList<ImLogMonitorMessageBean> messageList = MonitorDataManager.getInstance().getMessages(uid);
        // When the manager returns null, the adapter keeps whatever data it held before.
        if (messageList != null) {
            logListAdapter.setNewData(messageList);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        logList.setLayoutManager(layoutManager);
        logList.setAdapter(logListAdapter);
    }
}
