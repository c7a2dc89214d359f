/*
 * Drives the main screen's dialogs one after another for user 5000, against records stored in the
 * backend's tables: rewards for days 1 to 7 worth day × 10 diamonds, one task, the newbie award
 * counts and two other users. Each step taps a control in the current dialog and runs the main
 * looper with waitUntil until the next dialog fragment appears. It then checks the backend's
 * tables or the text shown. The second test stores rewards but no task, and expects the task
 * dialog to open on the sign-in tab.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import vchat.faceme.view.AccostDialog;
import vchat.faceme.view.NewUserMatchDialog;
import vchat.faceme.view.NewbieAwardDialog;
import vchat.faceme.view.SignInGoldCoinGetDialog;
import vchat.faceme.view.TaskDialog;

/**
 * J5: the home dialogs in the order the main screen runs them, against the backend stand-in:
 * one-key accost, then tasks and the 7-day sign-in (both tabs), then the newbie award with what the
 * server grants, then the new-user match.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest extends BackendTest {

    /**
     * Stores a user record in the backend, keyed by its id as text, with both spellings of the id
     * key; sex 1 is a man and 2 a woman, as in ShellTests.logIn.
     */
    private static void storeUser(long id, int sex) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("user_id", id); // the name UserBase reads
        user.addProperty("nickname", "user" + id);
        user.addProperty("sex", sex);
        backend.table("user").put(String.valueOf(id), user);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command: windows shown, pictures decoded
    public void accostThenSignInThenNewbieAward() {
        storeUser(5001, 2);
        storeUser(5002, 2);
        // Day d is worth d × 10 diamonds, so day 1, the first sign-in, gives the 10 checked later.
        for (int day = 1; day <= 7; day++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("diamond", day * 10);
            backend.table("sign_reward").put(String.valueOf(day), reward);
        }
        JsonObject task = new JsonObject();
        task.addProperty("name", "发一条动态");
        task.addProperty("btnText", "去完成");
        task.addProperty("btnLink", "user_news");
        task.addProperty("awardNum", 5);
        backend.table("task").put("1", task);
        JsonObject award = new JsonObject();
        award.addProperty("video_times", 3);
        award.addProperty("voice_times", 2);
        backend.table("newbie_award").put("current", award);
        // The terms are marked agreed before launch, as ShellTests.mainTabs does for a user who
        // agreed to them.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5000, 1);
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());

        waitUntil(() -> find(activity, AccostDialog.class) != null);
        AccostDialog accost = find(activity, AccostDialog.class);
        assertEquals(2, accost.getUsers().size());
        accost.requireView().findViewById(R.id.real_click_btn).performClick();
        waitUntil(() -> find(activity, TaskDialog.class) != null);
        // Keys in the accost table are the sender id and the receiver id joined by a colon, one
        // key per user greeted.
        assertTrue(backend.table("accost").containsKey("5000:5001"));
        assertTrue(backend.table("accost").containsKey("5000:5002"));

        TaskDialog tasks = find(activity, TaskDialog.class);
        // Tapping the task title shows the task list and hides the sign-in layout; INVISIBLE still
        // keeps the layout's space.
        tasks.requireView().findViewById(R.id.task_title).performClick();
        assertEquals(View.VISIBLE, tasks.requireView().findViewById(R.id.recycler_task).getVisibility());
        assertEquals(View.INVISIBLE, tasks.requireView().findViewById(R.id.signin_layout).getVisibility());
        tasks.requireView().findViewById(R.id.signin_title).performClick();
        // the button, below the two rows of days, lies within the screen
        View signIn = tasks.requireView().findViewById(R.id.sign_btn);
        // The location is only meaningful once the view is shown and laid out with a height.
        waitUntil(() -> signIn.isShown() && signIn.getHeight() > 0);
        int[] at = new int[2];
        signIn.getLocationOnScreen(at);
        // The bottom edge, top plus height, must not pass the display's height in pixels.
        assertTrue(at[1] + signIn.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
        signIn.performClick();
        waitUntil(() -> find(activity, SignInGoldCoinGetDialog.class) != null);
        SignInGoldCoinGetDialog coins = find(activity, SignInGoldCoinGetDialog.class);
        // Day 1's reward of 10 shows as the coin text, and the sign record for user 5000 counts
        // one day.
        assertEquals("金币x10", ((TextView) coins.requireView().findViewById(R.id.sign_in_coin_num)).getText().toString());
        assertEquals(1, backend.table("sign").get("5000").get("days").getAsInt());

        waitUntil(() -> find(activity, NewbieAwardDialog.class) != null);
        // what the award grants shows once its background picture has loaded
        View dialog = find(activity, NewbieAwardDialog.class).requireView();
        // The 3 and the 2 are the video_times and voice_times stored in the award record.
        waitUntil(() -> "3".contentEquals(((TextView) dialog.findViewById(R.id.tv_one)).getText()));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_two)).getText().toString());
        // Closing the newbie award leads on to the new-user match dialog, the last in the chain.
        dialog.findViewById(R.id.dialog_dismiss).performClick();
        waitUntil(() -> find(activity, NewUserMatchDialog.class) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signInWithoutTasksOpensOnTheSignInTab() {
        // These are the same rewards as above; the first start cleared the task table, so it holds
        // no task here.
        for (int day = 1; day <= 7; day++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("diamond", day * 10);
            backend.table("sign_reward").put(String.valueOf(day), reward);
        }
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5000, 1);
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());

        waitUntil(() -> find(activity, TaskDialog.class) != null);
        View dialog = find(activity, TaskDialog.class).requireView();
        // With no task, the dialog shows the sign-in tab from the start, with no tap on its title.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.signin_title).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.signin_layout).getVisibility());
        dialog.findViewById(R.id.sign_btn).performClick();
        waitUntil(() -> find(activity, SignInGoldCoinGetDialog.class) != null);
        assertEquals(1, backend.table("sign").get("5000").get("days").getAsInt());
    }
}
