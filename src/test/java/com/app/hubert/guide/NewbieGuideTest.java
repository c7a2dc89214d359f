/*
 * Robolectric tests of the NewbieGuide overlay shown over a fragment's view. show() builds a
 * two-page guide whose pages highlight the same 40×40 view. It records the guide's onShowed and
 * onRemoved callbacks into events. guideText() looks for the page text in the activity window, so
 * a null result means no page is up. One test walks both pages by clicking that text. The other
 * checks that a label already shown stays hidden unless alwaysShow is set.
 */
package com.app.hubert.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewbieGuideTest {

    /**
     * Supplies the target to highlight: a 40×40 view with the icon id inside a plain frame.
     */
    public static class HostFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            View target = new View(inflater.getContext());
            target.setId(android.R.id.icon);
            root.addView(target, 40, 40);
            return root;
        }
    }

    /**
     * Guide callbacks in the order they fire, compared as their toString form.
     */
    private final List<String> events = new ArrayList<>();

    private FragmentActivity activity;

    /**
     * Both pages highlight the fragment's icon view with a rounded rectangle. Each uses the stock
     * list-item layout, whose text1 view is the one guideText finds and the tests click. The label
     * and the alwaysShow flag decide whether show() puts anything up.
     */
    private Controller show(HostFragment fragment, boolean alwaysShow) {
        List<GuidePage> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            pages.add(GuidePage.newInstance()
                    .addHighLight(fragment.requireView().findViewById(android.R.id.icon),
                            HighLight.Shape.ROUND_RECTANGLE, 5, 5, null)
                    .setEverywhereCancelable(false)
                    .setLayoutRes(android.R.layout.simple_list_item_1, android.R.id.text1));
        }
        return NewbieGuide.with(fragment)
                .setLabel("video_match")
                .alwaysShow(alwaysShow)
                .addGuidePage(pages.get(0))
                .addGuidePage(pages.get(1))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        events.add("showed");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        events.add("removed");
                    }
                })
                .show();
    }

    /**
     * Searches the whole decor view, because the guide is drawn over the activity window rather
     * than inside the fragment.
     */
    private View guideText() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.text1);
    }

    @Test
    public void pagesShowInTurnUntilTheLastIsClicked() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // onShowed fires once for the guide as a whole, not once per page, as the unchanged events
        // after the first click prove.
        show(fragment, true);
        assertEquals("[showed]", events.toString());
        View first = guideText();
        assertNotNull(first);

        first.performClick();
        View second = guideText();
        assertNotNull(second);
        assertEquals("[showed]", events.toString());

        // Clicking the last page ends the guide, so the text is gone and onRemoved follows
        // onShowed.
        second.performClick();
        assertNull(guideText());
        assertEquals("[showed, removed]", events.toString());
    }

    @Test
    public void labelShownBeforeIsNotShownAgainUnlessAlwaysShow() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Showing and removing once marks "video_match" as seen; events is cleared so only the
        // next calls count.
        show(fragment, false).remove();
        events.clear();
        // Same label without alwaysShow: no page appears and neither callback fires.
        show(fragment, false);
        assertNull(guideText());
        assertEquals("[]", events.toString());

        // alwaysShow overrides the seen label and brings the page up again.
        show(fragment, true);
        assertNotNull(guideText());
    }
}
