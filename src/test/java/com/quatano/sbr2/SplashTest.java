/*
 * Robolectric tests for the splash activity. They check what it stores on start: the default font,
 * one unread welcome notification, a registered AppOpenManager and the recorded push topics. They
 * check how the notification permission request and the offline case affect the topics. They also
 * check which intents the four buttons start, including the web-store fallback, and that a second
 * tap is ignored until the screen resumes.
 */
package com.quatano.sbr2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.quatano.sbr2.Activity.ActivitySection;
import com.quatano.sbr2.Activity.ActivitySplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the splash's push topics and permission, and its four buttons. */
public class SplashTest extends AppTest {
    @Test
    public void startStoresTheDefaultsTheWelcomeRowAndShowsFourButtons() {
        ActivitySplash splash = start(ActivitySplash.class, new Intent());
        // The start saves arialbd.ttf as the default font, and getFontPath prefixes it with the
        // fonts folder.
        assertEquals("arialbd.ttf", Controller.getPref("FONT_APP"));
        assertEquals("fonts/arialbd.ttf", Controller.getFontPath());
        // The splash inserts a single welcome notification row, unread, whose body contains the
        // app name.
        Cursor rows = Controller.storage.getReadableDatabase().rawQuery("select body, read from MY_NOTIFICATION", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertTrue(rows.getString(0).contains(app.getString(R.string.app_name)));
        assertEquals(0, rows.getInt(1));
        rows.close();
        // Application keeps its lifecycle callbacks in a private list, and reading that list shows
        // an AppOpenManager was registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof AppOpenManager));
        // texts returns the four button labels in layout order.
        assertEquals(Arrays.asList(app.getString(R.string.read), app.getString(R.string.share),
                app.getString(R.string.rate), app.getString(R.string.my_apps)),
                texts(splash.findViewById(android.R.id.content)));
    }

    @Test
    public void topicsAreSubscribedOnceWhenOnlineAndPermissionIsAsked() {
        ActivitySplash splash = start(ActivitySplash.class, new Intent());
        // Each subscribed topic is recorded as a preference whose key and value are the topic
        // name: novel and the package name.
        assertEquals("novel", Controller.getPref("novel"));
        assertEquals(app.getPackageName(), Controller.getPref(app.getPackageName()));
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // a recorded topic is not subscribed again on the next start
        Controller.setPref(app, "novel", "recorded");
        // On the second start the topic already has a value, so it is left as "recorded".
        start(ActivitySplash.class, new Intent());
        assertEquals("recorded", Controller.getPref("novel"));
    }

    @Test
    public void offlineSplashSubscribesNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(ActivitySplash.class, new Intent());
        // getPref returns "" for a key never stored, so no topic was recorded.
        assertEquals("", Controller.getPref("novel"));
        assertEquals("", Controller.getPref(app.getPackageName()));
    }

    @Test
    public void buttonsStartTheirIntentsAndIgnoreASecondTapUntilResume() {
        // The notification permission is granted in advance, so it is already held while the
        // buttons are tested.
        shadowOf((Application) app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = controller.get();
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

        splash.findViewById(R.id.llContainerShare).performClick();
        Intent share = started(splash);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        splash.findViewById(R.id.llContainerRead).performClick();
        Intent read = started(splash);
        assertEquals(ActivitySection.class.getName(), read.getComponent().getClassName());
        // The read button opens the sections list with a splash extra of "0".
        assertEquals("0", read.getStringExtra("splash"));

        splash.findViewById(R.id.llContainerLike).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started(splash).getDataString());

        splash.findViewById(R.id.llMyApps).performClick();
        Intent apps = started(splash);
        assertEquals("market://search?q=pub:" + app.getString(R.string.developer_name), apps.getDataString());
        // My apps is aimed at the store app by package name.
        assertEquals("com.android.vending", apps.getPackage());

        // A second tap before any resume starts nothing, and pausing and resuming enables the
        // buttons again.
        splash.findViewById(R.id.llContainerShare).performClick();
        assertNull(started(splash));
        controller.pause().resume();
        splash.findViewById(R.id.llContainerShare).performClick();
        assertEquals(Intent.ACTION_SEND, started(splash).getAction());
    }

    @Test
    public void rateAndMyAppsOpenTheWebStoreWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/";
        String details = web + "details?id=" + app.getPackageName();
        String developer = web + "developer?id=" + app.getString(R.string.developer_name);
        // onlyABrowserOpens is given the two web URLs, so with no store app present, rate and my
        // apps open these web store pages instead.
        onlyABrowserOpens(details, developer);
        shadowOf((Application) app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivitySplash splash = start(ActivitySplash.class, new Intent());
        splash.findViewById(R.id.llContainerLike).performClick();
        assertEquals(details, started(splash).getDataString());
        splash.findViewById(R.id.llMyApps).performClick();
        assertEquals(developer, started(splash).getDataString());
    }
}
