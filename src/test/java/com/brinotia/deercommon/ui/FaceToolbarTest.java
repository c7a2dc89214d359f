/*
 * Builds a FaceToolbar in a Robolectric activity and checks that the title text lands in tv_title
 * and that setting a right title makes the right text visible. It also checks that clicks on the
 * left area and on the right text reach their lambdas in the order made.
 */
package com.brinotia.deercommon.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.brinotia.deercommon.R;
import com.kevin.core.imageloader.FaceImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceToolbarTest {

    @Test
    public void titlesShowAndClicksReachTheListeners() {
        // FaceImage is set up with the application before any toolbar exists.
        FaceImage.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FaceToolbar toolbar = new FaceToolbar(activity);
        List<String> clicks = new ArrayList<>();

        // Every setter returns the toolbar, so title, right title and both click listeners chain
        // in one statement.
        toolbar.setTitle("Settings").setRightTitle("Save")
                .leftClick(v -> clicks.add("back"))
                .rightTextClick(v -> clicks.add("save"));

        assertEquals("Settings", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, toolbar.getRightText().getVisibility());
        toolbar.findViewById(R.id.layout_left).performClick();
        toolbar.getRightText().performClick();
        // Clicks are recorded in the order performed: left area first, then the right text.
        assertEquals("[back, save]", clicks.toString());
    }
}
