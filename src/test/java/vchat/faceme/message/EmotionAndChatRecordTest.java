/*
 * Covers three message-module stores. The emoji history goes through EmotionInternalProviderImp,
 * and per-user chat counts go through the IStrangerChatDBProvider found on a router path. Sending
 * two pictures chosen in ChatAlbumActivity goes through a peer connected by PrivateChatTest. Each
 * database call runs through offMain, which hands the work to a new single-thread executor and
 * blocks on the result. An exception from the work reaches the test wrapped in ExecutionException.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.Manifest;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import io.rong.imlib.RongIMClient;
import vchat.common.picker.GalleryPickerTest;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.message.IStrangerChatDBProvider;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.faceme.message.provider.emotion.EmotionInternalProviderImp;
import vchat.faceme.message.view.activity.ChatAlbumActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * J28: the emoji panel's history keeps the 7 latest emojis; the chat record counts messages sent to
 * each user; two pictures chosen in the chat album are sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionAndChatRecordTest extends BackendTest {

    /** The local database is used off the main thread, as the app does. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // get() waits for the work and rethrows its exception wrapped. Each call creates a new
        // executor.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void emojiHistoryKeepsTheSevenLatest() throws Exception {
        ShellTests.logIn(backend, 2801, 1);
        EmotionInternalProviderImp emotions = (EmotionInternalProviderImp) ProviderFactory.getInstance().getEmotionProvider();
        List<String> sent = new ArrayList<>();
        // Nine emojis, code points 0x1F600 up to 0x1F608 with the end excluded, held at indexes 0
        // to 8 of sent.
        for (int codePoint = 0x1F600; codePoint < 0x1F609; codePoint++) {
            sent.add(new String(Character.toChars(codePoint)));
        }
        offMain(() -> {
            for (String emoji : sent) {
                emotions.insertOrUpdateEmojiHistory(emoji);
                // The 2 ms pause makes each insert happen at a later clock time than the one
                // before it.
                Thread.sleep(2);
            }
            // Index 3 is inserted again after all nine.
            emotions.insertOrUpdateEmojiHistory(sent.get(3));
            return null;
        });

        // Expected: index 3 first, then 8 down to 4, then 2, which makes seven entries. Indexes 0
        // and 1, the oldest, are gone, and index 3 appears once at the front instead of twice.
        assertEquals(List.of(sent.get(3), sent.get(8), sent.get(7), sent.get(6), sent.get(5), sent.get(4), sent.get(2)),
                offMain(emotions::queryEmojiHistory));
    }

    @Test
    public void chatRecordCountsPerUser() throws Exception {
        ShellTests.logIn(backend, 2802, 1);
        // The provider comes from navigation on the chat record path and is cast to its interface.
        IStrangerChatDBProvider record = (IStrangerChatDBProvider) ARouter.getInstance().build("/message/model/chatrecord").navigation();
        offMain(() -> {
            record.addCounts("ry2803");
            record.addCounts("ry2803");
            return null;
        });
        // Two adds for ry2803 give 2, and ry2804, which was never added, gives 0.
        assertEquals(2, (int) offMain(() -> record.getCounts("ry2803")));
        assertEquals(0, (int) offMain(() -> record.getCounts("ry2804")));
    }

    @Test
    public void twoPicturesChosenInTheChatAlbumAreSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RongIMClient peer = PrivateChatTest.connectWithPeer(2805, 2806);
        // The sender 2805 gets a wallet row with 100 diamonds and no VIP.
        backend.table("wallet").put("2805", PrivateChatTest.row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        // Two small files with the same leading bytes are written, then indexed for the gallery,
        // each row holding the path twice, the file name and a short name.
        String a = GalleryPickerTest.file("a.png", 0x89, 'P', 'N', 'G').getPath();
        String b = GalleryPickerTest.file("b.png", 0x89, 'P', 'N', 'G').getPath();
        GalleryPickerTest.mediaIndex(new Object[]{a, a, "a.png", "a"}, new Object[]{b, b, "b.png", "b"});
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2806"));
        waitUntil(() -> chat.getUserBase() != null && chat.getChargeInfo() != null); // a picture is sent once its price is known

        ChatAlbumActivity album = ShellTests.open("/message/chat/album");
        // Waits for the second holder to be bound, then takes its view before clicking the first.
        waitUntil(() -> album.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View second = album.mRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        album.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        second.performClick();
        // mTxtView shows 2 after both picks. The mNumView click sends them.
        assertEquals("2", album.mTxtView.getText().toString());
        album.mNumView.performClick();
        // Done when the peer has received two IMAGE messages from ry2805.
        waitUntil(() -> PrivateChatTest.received(peer, "ry2805", "IMAGE").size() == 2);
    }
}
