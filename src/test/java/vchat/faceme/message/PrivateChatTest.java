package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kevin.core.imageloader.FaceImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.entity.response.UserInfo;
import vchat.common.entity.GiftBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.widget.ProcessImageView;
import vchat.common.widget.dialog.VipActionDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.R;
import vchat.faceme.ShellTests;
import vchat.faceme.message.view.activity.ConversationActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * J26: a text sent on /message/conversation/detail passes the server's review, which charges the
 * message price, and reaches the other user through IM, and the chat shows it when opened again, on
 * the sender's side, white on a bubble; a VIP sender is not charged; a new intimacy level brings the like tip. The hello bar shows in a new chat, what the other user sends shows in
 * the open chat (a text, whose long press opens readable actions; a GIF) on their side, and a gift goes out to them; a voice sent and one
 * received show one duration each, on their sides. Pictures from the gallery go to the
 * media bucket and show on both sides, each cell on its own side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command: windows shown, pictures decoded
public class PrivateChatTest extends BackendTest {

    static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The signed-in user connected to IM as after the app's start, and another user to talk to. */
    static RongIMClient connectWithPeer(long userId, long peerId) {
        UserInfo user = ShellTests.logInWithIm(backend, userId, 1);
        UserManager.getInstance().initRongyunAndAnalytics(user);
        ConversationListTest.knownUser(peerId);
        return InProcessImServer.get().openClient(ImEndpoints.imToken("ry" + peerId), null);
    }

    static List<String> textsReceived(RongIMClient client, String from) {
        List<String> texts = new ArrayList<>();
        received(client, from, "TEXT").forEach(m -> texts.add(((ImTextBean) m.getContent()).content));
        return texts;
    }

    public static List<Message> received(RongIMClient client, String from, String objectName) {
        List<Message> found = new ArrayList<>();
        client.getHistoryMessages(Conversation.ConversationType.PRIVATE, from, Collections.singletonList(objectName), Long.MAX_VALUE, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found;
    }

    /** The messages the open chat lists. */
    @SuppressWarnings("unchecked")
    static List<DisplayMessage> shown(Activity chat) {
        try {
            Field data = ConversationActivity.class.getDeclaredField("mData");
            data.setAccessible(true);
            return new ArrayList<>((List<DisplayMessage>) data.get(chat));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private long diamonds(String userId) {
        return backend.table("wallet").get(userId).get("diamond").getAsLong();
    }

    @Test
    public void aTextReachesTheOtherUserAndCostsTheMessagePriceUnlessVip() {
        RongIMClient peer = connectWithPeer(2601, 2602);
        backend.table("wallet").put("2601", row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        backend.table("message_price").put("normal", row("{\"price\":15}"));
        backend.table("intimacy_level").put("2", row("{\"degree\":2,\"text\":\"You are friends now\",\"tag\":\"friend\"}"));

        PrivateConversationActivity first = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2602"));
        // false until the other user's profile has loaded
        waitUntil(() -> first.onMessageSend("hello", 0));
        waitUntil(() -> textsReceived(peer, "ry2601").contains("hello"));
        assertEquals(85, diamonds("2601"));

        // opened again, the chat shows what was sent to the other user
        ShellTests.closeAll();
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2602"));
        waitUntil(() -> shown(chat).stream().anyMatch(m -> m.getContent() instanceof ImTextBean
                && "hello".equals(((ImTextBean) m.getContent()).content)));
        // on the sender's side only, white on a coloured bubble
        waitUntil(() -> rowShowing(chat, R.id.iv_send, "hello") != null);
        TextView sent = assertOnSide(rowShowing(chat, R.id.iv_send, "hello"), true, R.id.iv_send, R.id.iv_receive);
        assertEquals(Color.WHITE, sent.getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((GradientDrawable) sent.getBackground()).getColor().getDefaultColor());

        backend.table("wallet").get("2601").addProperty("is_vip", 1);
        // reopened, the chat again sends once the other user's profile has loaded (the history may show first)
        waitUntil(() -> chat.onMessageSend("again", 0));
        waitUntil(() -> textsReceived(peer, "ry2601").contains("again"));
        // the second intimacy level brings the tip with the like button
        waitUntil(() -> shown(chat).stream().anyMatch(m -> m.getContent() instanceof ImTipBean
                && ((ImTipBean) m.getContent()).tipType == ImTipBean.ImTipType.IS_INTIMATE_DEGREE_LIKE_TIP));
        assertEquals(85, diamonds("2601"));

        // the VIP button's invite shows its word on a card, on the sender's side
        chat.findViewById(R.id.bt_vip).performClick();
        waitUntil(() -> ShellTests.find(chat, VipActionDialog.class) != null);
        ShellTests.find(chat, VipActionDialog.class).requireView().findViewById(R.id.btn_invite_vip).performClick();
        waitUntil(() -> shown(chat).stream().anyMatch(m -> m.getContent() instanceof ImVipBean
                && ((ImVipBean) m.getContent()).vip_type == ImVipBean.VipType.VIP_INVITE));
        String invite = chat.getString(R.string.vip_action_invite);
        waitUntil(() -> rowShowing(chat, R.id.send_invite_vip_card, invite) != null);
        TextView card = assertOnSide(rowShowing(chat, R.id.send_invite_vip_card, invite), true, R.id.send_invite_vip_card, R.id.receive_invite_vip_card);
        assertNotEquals(0, card.getWidth());
    }

    @Test
    public void aTextFromTheOtherUserShowsInTheOpenChatAndAGiftGoesOut() throws Exception {
        RongIMClient peer = connectWithPeer(2603, 2604);
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2604"));
        waitUntil(() -> chat.getUserBase() != null);
        waitUntil(() -> chat.findViewById(R.id.cl_say_hello).getVisibility() == View.VISIBLE);
        ImTextBean text = new ImTextBean();
        text.content = "are you there";
        peer.sendMessage(Message.obtain("ry2603", Conversation.ConversationType.PRIVATE, text), null, null, null);
        waitUntil(() -> rowShowing(chat, R.id.iv_receive, "are you there") != null);
        // on the other side only, dark on a light bubble
        TextView received = assertOnSide(rowShowing(chat, R.id.iv_receive, "are you there"), false, R.id.iv_receive, R.id.iv_send);
        assertNotEquals(Color.WHITE, received.getCurrentTextColor());
        assertNotEquals(received.getCurrentTextColor(), ((GradientDrawable) received.getBackground()).getColor().getDefaultColor());
        // a long press on it opens the popup, whose labels differ from the colour drawn behind them
        received.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView labels = popup.getContentView().findViewById(R.id.rv);
        waitUntil(() -> labels.getChildCount() == 2 && labels.getChildAt(1).getWidth() > 0);
        View content = popup.getContentView();
        Bitmap drawn = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(drawn));
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (int i = 0; i < 2; i++) {
            View item = labels.getChildAt(i);
            TextView label = item.findViewById(R.id.tv);
            int[] at = new int[2];
            item.getLocationInWindow(at);
            // in the item's top padding, above its icon
            int behind = drawn.getPixel(at[0] - origin[0] + item.getWidth() / 2, at[1] - origin[1] + item.getPaddingTop() / 2);
            assertNotEquals(label.getText().toString(), label.getCurrentTextColor() & 0xFFFFFF, behind & 0xFFFFFF);
        }
        assertEquals("复制", ((TextView) labels.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        popup.dismiss();
        InProcessImServer.get().sendFromServer("ry2604", "ry2603", "GIF",
                "{\"type\":1,\"uri\":\"http://127.0.0.1/a.gif\",\"remoteUrl\":\"http://127.0.0.1/a.gif\"}".getBytes(StandardCharsets.UTF_8));
        waitUntil(() -> shown(chat).stream().anyMatch(m -> m.getContent() instanceof ImGifBean));

        backend.table("wallet").put("2603", row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        backend.table("gift").put("7", row("{\"id\":7,\"gitfName\":\"Rose\",\"giftUrl\":\"http://127.0.0.1/gift/rose.png\",\"giftPrice\":50}"));
        GiftBean rose = new GiftBean();
        rose.id = 7;
        rose.gitfName = "Rose";
        rose.giftPrice = 50;
        rose.giftUrl = "http://127.0.0.1/gift/rose.png";
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey(rose.giftUrl), out -> red.compress(Bitmap.CompressFormat.PNG, 100, out));
        waitUntil(() -> chat.getChargeInfo() != null);
        chat.sendGift("ry2604", rose, false);
        waitUntil(() -> !received(peer, "ry2603", "GIFT").isEmpty());
        // the sent gift, named, on the sender's side, and the other user's GIF on the other side
        waitUntil(() -> rowShowing(chat, R.id.send_gift_name, "Rose") != null);
        View roseRow = rowShowing(chat, R.id.send_gift_name, "Rose");
        assertEquals("Rose", ((TextView) roseRow.findViewById(R.id.send_gift_name)).getText().toString());
        assertEachRowOnItsSide(chat);
        // the row draws the gift's picture, not the colour shown while it loads
        FaceImageView picture = ((ProcessImageView) roseRow.findViewById(R.id.iv_send)).getIvContent();
        waitUntil(picture.getHierarchy()::hasImage);
        assertEquals(Color.RED, ShellTests.centreAfterFade(picture));

        // a voice of 3 s recorded in the chat, and the same voice back from the other user: each row shows one duration, on its side
        File voice = new File(chat.getCacheDir(), "voice.aac");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[] {1, 2, 3});
        }
        chat.onRecordVoiceFinish(voice.getPath(), 3000, 0);
        waitUntil(() -> !received(peer, "ry2603", "VOICE").isEmpty());
        peer.sendMessage(Message.obtain("ry2603", Conversation.ConversationType.PRIVATE, received(peer, "ry2603", "VOICE").get(0).getContent()), null, null, null);
        waitUntil(() -> rowShowing(chat, R.id.tv_content_receive, "3\"") != null);
        assertOnSide(rowShowing(chat, R.id.tv_content_receive, "3\""), false, R.id.tv_content_receive, R.id.tv_content_send);
        assertOnSide(rowShowing(chat, R.id.tv_content_send, "3\""), true, R.id.tv_content_send, R.id.tv_content_receive);
    }

    @Test
    public void aTextHeldDownIsCopied() {
        RongIMClient peer = connectWithPeer(2607, 2608);
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2608"));
        waitUntil(() -> chat.getUserBase() != null);
        ImTextBean text = new ImTextBean();
        text.content = "copy me";
        peer.sendMessage(Message.obtain("ry2607", Conversation.ConversationType.PRIVATE, text), null, null, null);
        waitUntil(() -> rowShowing(chat, R.id.iv_receive, "copy me") != null);
        // a finger held on the text, as long as a long press takes
        TextView held = rowShowing(chat, R.id.iv_receive, "copy me").findViewById(R.id.iv_receive);
        long now = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, held.getWidth() / 2f, held.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView labels = popup.getContentView().findViewById(R.id.rv);
        waitUntil(() -> labels.getChildCount() == 2);
        labels.getChildAt(0).findViewById(R.id.linear_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getText().toString());
    }

    /** The open chat's row whose view of the given id shows the text, or null. */
    private static View rowShowing(Activity chat, int id, String text) {
        RecyclerView list = chat.findViewById(R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A message row shows its side's container (layout_sender or layout_receiver) and in it its content, the sent one
     * at the end of the row and the received one at the start, and nothing of the other side.
     */
    private static <T extends View> T assertOnSide(View row, boolean sent, int content, int otherContent) {
        assertEquals(View.VISIBLE, row.findViewById(sent ? R.id.layout_sender : R.id.layout_receiver).getVisibility());
        assertEquals(View.GONE, row.findViewById(sent ? R.id.layout_receiver : R.id.layout_sender).getVisibility());
        assertFalse(row.findViewById(otherContent).isShown());
        T view = row.findViewById(content);
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationInWindow(rowAt);
        view.getLocationInWindow(at);
        assertEquals(sent, at[0] - rowAt[0] + view.getWidth() / 2 > row.getWidth() / 2);
        return view;
    }

    /** The open chat's cells on one side (R.id.iv_send or R.id.iv_receive) that show a loaded picture. */
    private static long picturesShown(Activity chat, int side) {
        RecyclerView list = chat.findViewById(R.id.rv);
        long shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(side);
            if (cell instanceof ProcessImageView && cell.isShown()
                    && ((ProcessImageView) cell).getIvContent().getHierarchy().hasImage()) {
                shown++;
            }
        }
        return shown;
    }

    /** Each row of the open chat that has both sides (a picture, a gift) shows one of them, on its own half of the list. */
    private static void assertEachRowOnItsSide(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), sender = row.findViewById(R.id.layout_sender), receiver = row.findViewById(R.id.layout_receiver);
            if (!(row.findViewById(R.id.iv_send) instanceof ProcessImageView)) continue;
            View shown = sender.getVisibility() == View.VISIBLE ? sender : receiver;
            assertNotEquals(View.VISIBLE, (shown == sender ? receiver : sender).getVisibility());
            assertEquals(View.VISIBLE, shown.getVisibility());
            int[] at = new int[2], listAt = new int[2];
            shown.getLocationInWindow(at);
            list.getLocationInWindow(listAt);
            assertEquals(shown == sender, at[0] + shown.getWidth() / 2 > listAt[0] + list.getWidth() / 2);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for all four picture cells
    public void twoPicturesFromTheGalleryReachTheOtherUserAndShowOnBothSides() throws Exception {
        RongIMClient peer = connectWithPeer(2605, 2606);
        backend.table("wallet").put("2605", row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2606"));
        waitUntil(() -> chat.getUserBase() != null && chat.getChargeInfo() != null); // a picture is sent once its price is known
        ArrayList<String> paths = new ArrayList<>();
        for (int color : new int[] {Color.RED, Color.BLUE}) {
            File file = new File(chat.getCacheDir(), "picture" + paths.size() + ".png");
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // the gallery's answer
        shadowOf(chat).callOnActivityResult(2000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list", paths));
        waitUntil(() -> received(peer, "ry2605", "IMAGE").size() == 2);
        waitUntil(() -> picturesShown(chat, R.id.iv_send) == 2);

        // the other user's two pictures, at the addresses the chat got: the chat loads them from there
        for (Message message : received(peer, "ry2605", "IMAGE")) {
            assertNotNull(backend.file(((ImImageBean) message.getContent()).getMediaUrl().toString()));
            peer.sendMessage(Message.obtain("ry2605", Conversation.ConversationType.PRIVATE, message.getContent()), null, null, null);
        }
        waitUntil(() -> picturesShown(chat, R.id.iv_receive) == 2);
        assertEquals(2, picturesShown(chat, R.id.iv_send));
        assertEachRowOnItsSide(chat);
    }

    @Test
    public void aPictureThePhoneCannotShrinkStillGoesOut() throws Exception {
        RongIMClient peer = connectWithPeer(2609, 2610);
        backend.table("wallet").put("2609", row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2610"));
        waitUntil(() -> chat.getUserBase() != null && chat.getChargeInfo() != null);
        // over the 50 KB that are sent as they are, in a format this phone does not decode
        File file = new File(chat.getCacheDir(), "picture.heic");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[60000]);
        }
        shadowOf(chat).callOnActivityResult(2000, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_image_list", new ArrayList<>(Collections.singletonList(file.getPath()))));
        waitUntil(() -> received(peer, "ry2609", "IMAGE").size() == 1);
    }
}
