/*
 * Exercises the greeting screens against the fake backend, logging each test in under its own user
 * id so their verify records stay apart. The settings test opens the page twice, once before and
 * once after a voice is put in the backend. Right-hand row text that is shown means the item is
 * still to set up. The greetings test adds texts through the edit dialog, and the backend list
 * stays empty until the third one. The album test feeds a file in as an activity result, and the
 * two recording tests run the microphone for real time and then check that the backend holds a
 * non-empty file at the url the app got.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import vchat.account.R;
import vchat.account.login.view.AudioRecordFragment;
import vchat.account.login.view.AudioRecordSayHiActivity;
import vchat.account.login.view.SayHiAlbumActivity;
import vchat.account.login.view.SayHiSettingActivity;
import vchat.account.login.view.VoiceRecordActivity;
import vchat.account.login.view.WriteSayHiActivity;
import vchat.common.entity.ChatTag;
import vchat.common.widget.dialog.EditCommonDialog;
import vchat.faceme.ShellTests;

/**
 * J18: the say-hi settings tell what is set up; the user's own greetings go up once there are
 * three; the say-hi album submits a picture taken and closes; a voice say-hi is recorded and
 * stored. J19: a chatting tag's recording is uploaded and the tag handed back. The microphone is
 * the host's (ShadowMicrophone).
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingsTest extends AccountTest {

    /**
     * A row's right-hand text; its visibility is what these tests read.
     */
    private static TextView rightText(View row) {
        return row.findViewById(R.id.right_text);
    }

    @Test
    public void settingsShowWhatIsStillToSetUp() throws Exception {
        ShellTests.logIn(backend, 701, 1);
        SayHiSettingActivity before = ShellTests.open("/account/say_hi_setting");
        // On the first open no voice exists, so the voice row's text becomes visible.
        ShellTests.waitUntil(() -> rightText(before.findViewById(R.id.item_say_hi_voice)).getVisibility() == View.VISIBLE);

        JsonObject voice = new JsonObject();
        voice.addProperty("idx", "1");
        voice.addProperty("duration", 5);
        voice.addProperty("url", "http://127.0.0.1/voice.aac");
        JsonArray voices = new JsonArray();
        voices.add(voice);
        JsonObject verify = backend.table("verify").get("701");
        // Gives user 701 one say-hi voice in the backend's verify record before the second open.
        verify.add("say_hi_voice", voices);

        // A fresh open loads the changed record; the first screen is not reused.
        SayHiSettingActivity after = ShellTests.open("/account/say_hi_setting");
        ShellTests.waitUntil(() -> rightText(after.findViewById(R.id.item_custom_sayhi)).getVisibility() == View.VISIBLE);
        // Once a voice exists, the voice row hides its text.
        assertEquals(View.GONE, rightText(after.findViewById(R.id.item_say_hi_voice)).getVisibility());
    }

    private static void addGreeting(WriteSayHiActivity activity, String text) {
        // The dialog is committed through the fragment manager, so the looper is idled before it
        // is looked up.
        activity.findViewById(R.id.add_next_say_hi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last EditCommonDialog is taken because dialogs from earlier calls may still be
        // listed in the manager.
        EditCommonDialog dialog = (EditCommonDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditCommonDialog).reduce((a, b) -> b).orElseThrow(AssertionError::new);
        ((EditText) dialog.requireView().findViewById(vchat.common.R.id.edit_content)).setText(text);
        dialog.requireView().findViewById(vchat.common.R.id.btn_confirm).performClick();
        // Lets the confirm's posted work run before the caller checks the backend.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownGreetingsAreSentOnceThereAreThree() throws Exception {
        ShellTests.logIn(backend, 702, 1);
        WriteSayHiActivity activity = ShellTests.open("/account/write_say_hi");
        // The layout starts with one child before any greeting is added.
        ShellTests.waitUntil(() -> ((android.view.ViewGroup) activity.findViewById(R.id.say_hi_layout)).getChildCount() == 1);

        addGreeting(activity, "你好");
        addGreeting(activity, "在吗");
        // The array already exists but must stay empty after two greetings.
        assertEquals("two are not enough", 0,
                backend.table("verify").get("702").getAsJsonArray("say_hi_diy_text").size());
        addGreeting(activity, "交个朋友");
        // The third greeting sends all three; index 2 is the last one added.
        ShellTests.waitUntil(() -> backend.table("verify").get("702").getAsJsonArray("say_hi_diy_text").size() == 3);
        assertEquals("交个朋友", backend.table("verify").get("702").getAsJsonArray("say_hi_diy_text").get(2).getAsString());
    }

    @Test
    public void theSayHiAlbumSubmitsAPictureTakenAndCloses() throws Exception {
        ShellTests.logIn(backend, 703, 2);
        SayHiAlbumActivity album = ShellTests.launch(SayHiAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SayHiAlbumActivity.class));
        // A three-byte temp file is given as the picture's path.
        File picture = File.createTempFile("album", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Delivers a result with request code 300 and the path under filePath; add_layout hiding
        // shows the screen took the picture in.
        shadowOf(album).callOnActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("filePath", picture.getPath()));
        ShellTests.waitUntil(() -> album.findViewById(R.id.add_layout).getVisibility() == View.GONE);

        album.findViewById(com.brinotia.deercommon.R.id.right_text).performClick();
        ShellTests.waitUntil(album::isFinishing);
        // The toast confirms the submit; the screen finishing alone does not prove it.
        ShellTests.waitUntil(() -> album.getString(R.string.submit_and_verify).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the record button, lets the microphone run for ms of real time, taps it again. */
    private static void record(View button, long ms) {
        // Granted before the first tap, which starts the recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        ShellTests.settle(ms);
        button.performClick();
        // Runs the work the stop tap posted, so the recording is complete before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChattingTagRecordingIsUploadedAndHandsTheTagBack() {
        ShellTests.logIn(backend, 703, 1);
        // Tag id 4 must come back as tag_id in the result.
        ChatTag tag = new Gson().fromJson("{\"id\":4,\"name\":\"唱歌\"}", ChatTag.class);
        // Built through ARouter so the tag travels as a serializable extra under chat_tag.
        VoiceRecordActivity screen = ShellTests.open(ARouter.getInstance().build("/account/login/record").withSerializable("chat_tag", tag));
        record(screen.findViewById(R.id.iv_record), 6000);
        screen.findViewById(R.id.tv_complete).performClick();
        ShellTests.waitUntil(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(4, result.getIntExtra("tag_id", 0));
        // remote_url must name a file the backend holds, with content.
        assertTrue(backend.file(result.getStringExtra("remote_url")).length > 0);
    }

    @Test
    public void aVoiceSayHiIsRecordedAndStored() {
        ShellTests.logIn(backend, 704, 1);
        AudioRecordSayHiActivity screen = ShellTests.open("/account/record_say_hi");
        screen.findViewById(R.id.btn_add_say_hi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder is a fragment shown by the add tap, found among the screen's fragments
        // after idling.
        View dialog = ShellTests.find(screen, AudioRecordFragment.class).requireView();
        record(dialog.findViewById(R.id.iv_record), 3500);
        dialog.findViewById(R.id.tv_complete).performClick();
        // Waits for exactly one stored voice before reading its url.
        ShellTests.waitUntil(() -> backend.table("verify").get("704").getAsJsonArray("say_hi_voice").size() == 1);
        String url = backend.table("verify").get("704").getAsJsonArray("say_hi_voice").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(backend.file(url).length > 0);
    }
}
