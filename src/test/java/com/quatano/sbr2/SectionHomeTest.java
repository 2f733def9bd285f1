/*
 * Robolectric tests, built on AppTest's start, started and texts helpers, for the sections list
 * and the home screen it opens. Tapping a row stores the chosen section as Gson JSON under
 * SH_SECTION and starts the home activity. The badge shows the count of unread notification rows,
 * hides at zero, and opens notifications. Home shows either the rewarded icon or the settings
 * button, depending on the open_setting preference.
 */
package com.quatano.sbr2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Section;
import app.reader.PartsFragment;

import com.google.gson.Gson;
import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivityNotification;
import com.quatano.sbr2.Activity.ActivitySection;
import com.quatano.sbr2.Activity.ActivitySetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sections list with its unread badge, and the home screen it opens. */
public class SectionHomeTest extends AppTest {
    /**
     * A splash extra of "0" matches what the splash's read button sends when it opens this list.
     */
    Intent fromSplash = new Intent().putExtra("splash", "0");

    @Test
    public void tappingASectionStoresItAndOpensHome() {
        ActivitySection sections = start(ActivitySection.class, fromSplash);
        RecyclerView list = sections.findViewById(R.id.rvSection);
        String[] names = app.getResources().getStringArray(R.array.sections_array);
        // The list makes one row per name in sections_array.
        assertEquals(names.length, list.getChildCount());
        // Each row shows the array title and a part label built from the 1-based position, so
        // index 1 reads part 2.
        assertEquals(Arrays.asList(names[1], "الجزء 2"), texts(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        // The tapped section is saved as Gson JSON, so decoding it gives back that row's number,
        // title and path, the path built from the number.
        Section stored = new Gson().fromJson(Controller.getPref("SH_SECTION"), Section.class);
        assertEquals("2", stored.number);
        assertEquals(names[1], stored.title);
        assertEquals("novel/part2", stored.path);
        assertEquals(ActivityHome.class.getName(), started(sections).getComponent().getClassName());
    }

    @Test
    public void badgeCountsUnreadRowsHidesAtZeroAndOpensNotifications() {
        ActivityController<ActivitySection> controller = Robolectric.buildActivity(ActivitySection.class, fromSplash).setup();
        TextView badge = controller.get().findViewById(R.id.badgeAssign);
        // One unread notification row exists at start, so the badge is visible and reads 1.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // Every row is marked read, and the count is taken again on resume, so it drops to zero
        // and the badge hides.
        Controller.storage.getWritableDatabase().execSQL("update MY_NOTIFICATION set read = 1");
        controller.pause().resume();
        assertEquals(View.GONE, badge.getVisibility());
        // With the badge hidden, the container's only text is the notifications label.
        assertEquals(Arrays.asList("الإشعارات"), texts(controller.get().findViewById(R.id.rlContainerBadeg)));

        controller.get().findViewById(R.id.rlContainerBadeg).performClick();
        assertEquals(ActivityNotification.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    @Test
    public void homeShowsTheSectionTitleThePartsListAndTheLockedSettings() {
        ActivityHome home = home();
        assertEquals("الجزء الأول", home.titleView.getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof PartsFragment);
        // While settings are locked, the rewarded icon shows and the settings container stays
        // hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRewarded).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llContainerSetting).getVisibility());

        home.findViewById(R.id.rlContainerBadeg).performClick();
        assertEquals(ActivityNotification.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void unlockedSettingsShowTheSettingsButtonThatOpensSettings() {
        // Storing "1" under the open_setting key unlocks settings: the rewarded icon hides and the
        // settings container opens settings.
        Controller.setPref(app, app.getString(R.string.open_setting), "1");
        ActivityHome home = home();
        assertEquals(View.GONE, home.findViewById(R.id.ivRewarded).getVisibility());
        home.findViewById(R.id.llContainerSetting).performClick();
        assertEquals(ActivitySetting.class.getName(), started(home).getComponent().getClassName());
    }
}
