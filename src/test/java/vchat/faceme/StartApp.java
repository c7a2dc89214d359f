package vchat.faceme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): boots the app from the manifest under Robolectric with the
 * backend stand-in running, opens LaunchActivity, or the screen behind the ARouter path given as
 * -Dfaceme.route, follows the screens the app opens from there, prints the last screen's visible
 * texts and writes its picture to target/faceme-screen.png. Meanwhile it does the host's part
 * (ShellTests.settle): it runs the services the app starts and lets the clock run in real time.
 * -Dfaceme.user=logged starts with a logged-in user who has agreed to the privacy terms; the
 * default is a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if ("logged".equals(System.getProperty("faceme.user"))) {
            SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
            ShellTests.logIn(backend, 1, 1);
        }
        String route = System.getProperty("faceme.route", "");
        Activity activity;
        if (route.isEmpty()) {
            activity = Robolectric.buildActivity(LaunchActivity.class, ShellTests.launcherIntent()).setup().get();
        } else {
            Postcard postcard = ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(app, postcard.getDestination()).putExtras(postcard.getExtras());
            activity = Robolectric.buildActivity(postcard.getDestination().asSubclass(Activity.class), intent).setup().get();
        }
        ShellTests.settle(10000); // the host check (/common/edgeApi/navi) runs before the first dialog or screen
        for (int hop = 0; hop < 3; hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // utilcode's transparent activity only asks for runtime permissions: the screen under it stays
            if (next == null || next.getComponent() == null
                    || next.getComponent().getClassName().startsWith("com.blankj.utilcode.util.UtilsTrans")) {
                break;
            }
            Class<?> type = Class.forName(next.getComponent().getClassName());
            System.out.println("[faceme] opened " + type.getName());
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
            ShellTests.settle(3000);
        }

        System.out.println("[faceme] screen: " + activity.getClass().getName());
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) activity).getSupportFragmentManager(), windows);
        }
        for (View window : windows) {
            printTexts(window);
        }
        File png = new File("target/faceme-screen.png");
        writePng(windows, png);
        System.out.println("[faceme] picture: " + png.getAbsolutePath());
    }

    private static void collectDialogs(FragmentManager fm, List<View> windows) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    windows.add(dialog.getWindow().getDecorView());
                }
            }
            collectDialogs(f.getChildFragmentManager(), windows);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("[faceme] text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The activity's window, with each dialog drawn centred over a dimmed copy of it. */
    private static void writePng(List<View> windows, File file) throws Exception {
        View decor = windows.get(0);
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View dialog : windows.subList(1, windows.size())) {
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
