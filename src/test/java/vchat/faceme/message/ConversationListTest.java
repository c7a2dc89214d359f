/*
 * Exercises the messages tab against the backend and an in-process IM server. knownUser puts a
 * user row into the backend's "user" table. textFrom opens a peer client on InProcessImServer and
 * sends a private text, so the messages sit in the IM store before the app shows them. Each test
 * opens the main tabs and switches to the messages tab. It then waits on fragment data and on
 * shown views: unread counts per conversation and the tab total, the online marker, the VIP invite
 * word, and one call-history row deleted from the local greenDAO database. Rows are found by a
 * text they show, then through their parent's tv_content.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.DaoSession;
import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.widget.dialog.VipActionDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.R;
import vchat.faceme.ShellTests;
import vchat.faceme.message.view.activity.ConversationCallActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.message.view.fragment.ConversationCallFragment;
import vchat.faceme.message.view.fragment.ConversationListFragment;
import vchat.faceme.message.view.fragment.NewConversationFragment;

/**
 * J25: texts from two users while the app was closed show on the messages tab, one conversation
 * each with its unread count, and the tab shows the total; the row of a user who is online says so.
 * A VIP invite sent from the chat shows as its word on the chat's row. Deleting one call from the
 * call history removes that call's row and no other.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest extends BackendTest {

    /** Another user as the backend keeps them, found by user id or IM id. */
    static void knownUser(long userId) {
        // The row is keyed by the id as a string and holds both camel-case and snake-case fields
        // for the user id and the IM id ("ry" + id). Every id gets the same nickname, Mia.
        backend.table("user").put(String.valueOf(userId), JsonParser.parseString("{\"userId\":" + userId + ",\"user_id\":" + userId
                + ",\"ryId\":\"ry" + userId + "\",\"ry_id\":\"ry" + userId + "\",\"nickname\":\"Mia\",\"sex\":2}").getAsJsonObject());
    }

    static void textFrom(String peerRyId, String toRyId, String text) {
        RongIMClient.registerMessageType(ImTextBean.class); // as the peer's own app does
        // The peer signs in with the token ImEndpoints issues for its own IM id, then sends to
        // toRyId as a PRIVATE conversation with no callbacks.
        RongIMClient peer = InProcessImServer.get().openClient(ImEndpoints.imToken(peerRyId), null);
        ImTextBean content = new ImTextBean();
        content.content = text;
        peer.sendMessage(Message.obtain(toRyId, Conversation.ConversationType.PRIVATE, content), null, null, null);
    }

    @Test
    public void conversationsFromTheImStoreShowWithTheirUnreadCounts() {
        ShellTests.logInWithIm(backend, 2501, 1);
        knownUser(2502);
        knownUser(2503);
        backend.openSession("2502"); // 2502 is signed in now, 2503 is not
        // ry2502 sends two texts and ry2503 one, so the expected unread counts are 2 and 1, and
        // the tab total is 2 + 1 = 3.
        textFrom("ry2502", "ry2501", "hi");
        textFrom("ry2502", "ry2501", "are you there");
        textFrom("ry2503", "ry2501", "hello");

        LaunchActivity activity = ShellTests.mainTabs();
        activity.findViewById(R.id.main_tab_message).performClick();
        // The list fills after the tab click, so the test waits until the fragment exists and
        // holds at least both conversations.
        waitUntil(() -> find(activity, ConversationListFragment.class) != null
                && find(activity, ConversationListFragment.class).dataList.size() >= 2);

        // Map.equals compares entries only, so the TreeMap matches Map.of regardless of the order
        // the conversations arrive in.
        Map<String, Integer> unread = new TreeMap<>();
        for (DisplayConversation conversation : find(activity, ConversationListFragment.class).dataList) {
            unread.put(conversation.getTargetId(), conversation.getUnreadMessageCount());
        }
        assertEquals(Map.of("ry2502", 2, "ry2503", 1), unread);
        TextView tab = activity.findViewById(R.id.main_tab_message);
        // The tab label's count suffix must reach (3), the sum of both conversations' unread
        // messages.
        waitUntil(() -> tab.getText().toString().endsWith("(3)"));
        // 2502's row (his last text) says 在线, 2503's says nothing
        waitUntil(() -> {
            // Finds views carrying the online string, drops any not shown, and requires exactly
            // one. That one's sibling tv_content must hold 2502's last text.
            ArrayList<View> shown = new ArrayList<>();
            find(activity, ConversationListFragment.class).getView().findViewsWithText(shown, activity.getString(R.string.common_text_online), View.FIND_VIEWS_WITH_TEXT);
            shown.removeIf(v -> !v.isShown());
            return shown.size() == 1 && "are you there".contentEquals(((TextView) ((View) shown.get(0).getParent()).findViewById(R.id.tv_content)).getText());
        });
    }

    @Test
    public void aVipInviteFromTheChatShowsItsWordOnTheRow() {
        ShellTests.logInWithIm(backend, 2504, 1);
        knownUser(2505);
        LaunchActivity activity = ShellTests.mainTabs();
        activity.findViewById(R.id.main_tab_message).performClick();
        // Opens the chat with ry2505 through the router; ShellTests.open hands back the opened
        // activity.
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2505"));
        // The VIP button opens VipActionDialog, and its invite button sends the invite from this
        // chat.
        chat.findViewById(R.id.bt_vip).performClick();
        waitUntil(() -> find(chat, VipActionDialog.class) != null);
        find(chat, VipActionDialog.class).requireView().findViewById(R.id.btn_invite_vip).performClick();
        // The conversation list is read on the main activity while the chat stays open. Exactly
        // one row shows Mia, and its tv_content must equal the bracketed VIP invite string.
        waitUntil(() -> {
            View list = find(activity, ConversationListFragment.class).getView();
            ArrayList<View> rows = new ArrayList<>();
            list.findViewsWithText(rows, "Mia", View.FIND_VIEWS_WITH_TEXT);
            return rows.size() == 1 && activity.getString(R.string.common_text_bracket_vip_invite)
                    .contentEquals(((TextView) ((View) rows.get(0).getParent()).findViewById(R.id.tv_content)).getText());
        });
    }

    @Test
    public void aCallDeletedFromTheHistoryLeavesTheOtherRow() throws Exception {
        ShellTests.logInWithIm(backend, 2507, 1);
        LaunchActivity activity = ShellTests.mainTabs();
        activity.findViewById(R.id.main_tab_message).performClick();
        // The fragment's view must exist before its call-history button can be clicked further
        // down.
        waitUntil(() -> find(activity, NewConversationFragment.class) != null && find(activity, NewConversationFragment.class).getView() != null);
        // Local database session of the signed-in user 2507, shared by the inserts and the final
        // check.
        DaoSession db = StorageProvider.getInstance().getContext(2507).getDbManager().getDaoSession();
        // For 2508 the fourth CallHistory value is 5000 − 2508 = 2492, and for 2509 it is 2491.
        // The larger value belongs to 2508, whose row the comment below expects at position 0.
        for (long peer = 2508; peer <= 2509; peer++) {
            knownUser(peer);
            String ryId = "ry" + peer;
            // The lookup runs on its own single-thread executor, and get() blocks until it
            // finishes, so it completes before the call row for that IM id is inserted.
            Executors.newSingleThreadExecutor().submit(() -> ProviderFactory.getInstance().getRelationProvider().fetchUserBaseByAccount(ryId)).get();
            // 2508 called last, so its row is on top
            db.getCallHistoryDao().insertOrReplace(new CallHistory(1, ryId, peer, 5000 - peer, 30, 1, 1));
        }
        find(activity, NewConversationFragment.class).requireView().findViewById(R.id.call_history_btn).performClick();
        // Picks up the ConversationCallActivity that the button click started.
        ConversationCallActivity calls = ShellTests.launchStarted(ConversationCallActivity.class);
        ConversationCallFragment history = find(calls, ConversationCallFragment.class);
        waitUntil(() -> history.getDataList().size() == 2);
        RecyclerView list = calls.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 480×2000. Without a layout,
        // findViewHolderForAdapterPosition returns null for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // long press on 2509's row, delete, confirm
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // The popup's first child is taken as the delete item. The confirm dialog's btn_ok then
        // carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> history.getDataList().size() == 1);
        // Both the fragment's list and the table itself must have only 2508 left.
        assertEquals(2508, history.getDataList().get(0).user.getUserId());
        assertEquals(2508, db.getCallHistoryDao().loadAll().get(0).getUserId());
    }
}
