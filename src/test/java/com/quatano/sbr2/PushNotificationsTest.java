/*
 * Tests the push path end to end: push() hands a RemoteMessage built from key/value pairs to
 * MyFirebaseMessagingService, which stores a MY_NOTIFICATION row, posts a system notification and
 * keeps the intent it built. Tests then start ActivityHome with that intent to check the store or
 * share action it launches, or open ActivityNotification through the badge. Stored rows are read
 * back with raw SQL through Controller.storage, and the unread count is read from home's
 * badgeText. The tall screen qualifier lets long notification lists lay out every row, so texts()
 * sees them all.
 */
package com.quatano.sbr2;

import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivityNotification;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.model.Notification;
import app.notification.DatabaseHelper;
import com.google.firebase.messaging.RemoteMessage;

import static app.util.DateFormats.dateFormat;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A push posted, stored and badged; its actions in ActivityHome; the notifications screen. */
@Config(qualifiers = "h4000dp")
public class PushNotificationsTest extends AppTest {
    /**
     * Store-app link prefix for a package's page; tests append the package name.
     */
    static final String DETAILS = "market://details?id=";

    /** ActivityHome's parts list needs a section picked on the sections screen. */
    @Before
    public void pickASection() {
        // The returned intent is ignored, because the tests start home with push intents instead.
        pickFirstSection();
    }

    @Test
    public void pushIsStoredPostedAndRefreshesTheBadge() {
        var posted = shadowOf(app.getSystemService(NotificationManager.class));
        // A push with no data returns a null intent, and nothing is posted.
        assertNull(push());
        assertTrue(posted.getAllNotifications().isEmpty());
        // The posted notification's title is the app name, not the pushed title, and its text is
        // the body.
        push("title", "t", "body", "b", "download", "com.other", "action", "download");
        var shown = posted.getAllNotifications().get(0);
        var intent = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(asList(app.getString(R.string.app_name), "b"), asList(shown.extras.get("android.title"),
                shown.extras.get("android.text")));
        // The content intent targets ActivityHome and carries the package, the action and
        // fcm_notification set to Y.
        assertEquals(asList(ActivityHome.class.getName(), "com.other", "download", "Y"), asList(intent.getComponent()
                .getClassName(), intent.getStringExtra("package"), intent.getStringExtra("action"),
                intent.getStringExtra("fcm_notification")));
        // Both pushes were stored; the empty one's row concatenates to null because its fields are
        // NULL, and the second row has read 0.
        assertEquals(asList(null, "t b com.other 0"),
                column("select title||' '||body||' '||download||' '||read from MY_NOTIFICATION"));

        var home = start(ActivityHome.class, intent);
        // Home's badge shows 2 for the two stored pushes, and another push while home is open
        // raises it to 3 through the FCM broadcast.
        assertEquals("2", home.badgeText.getText().toString());
        push("body", "b2");
        assertEquals("3", home.badgeText.getText().toString());
    }

    @Test
    public void notificationActionOpensTheStoreOrShares() {
        // The rate action opens this app's store page.
        assertEquals(DETAILS + app.getPackageName(), opened("action", "rate").getDataString());
        var apps = opened("action", "Apps");
        // The Apps action opens a publisher search restricted to the com.android.vending package.
        assertEquals(asList("market://search?q=pub:" + app.getString(R.string.developer_name), "com.android.vending"),
                asList(apps.getDataString(), apps.getPackage()));
        assertEquals(DETAILS + "com.other", opened("action", "download", "download", "com.other").getDataString());
        // A download package opens its store page with or without the download action.
        assertEquals(DETAILS + "com.other", opened("download", "com.other").getDataString());
        var home = Robolectric.buildActivity(ActivityHome.class, push("body", "b")).setup();
        // A push without an action starts nothing.
        assertNull(started(home.get()));
        // A share action arriving through onNewIntent sends the package's web store link as plain
        // text.
        home.newIntent(push("action", "share", "download", "com.other"));
        var share = started(home.get());
        assertEquals(asList(Intent.ACTION_SEND, "text/plain", "https://play.google.com/store/apps/details?id=com.other"),
                asList(share.getAction(), share.getType(), share.getStringExtra(Intent.EXTRA_TEXT)));
    }

    @Test
    public void notificationActionsOpenTheWebStoreWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/";
        String rate = web + "details?id=" + app.getPackageName(), other = web + "details?id=com.other";
        String developer = web + "developer?id=" + app.getString(R.string.developer_name);
        // With no app for market: links, only these https pages resolve, so each action falls back
        // to its web form, and the apps action becomes a developer page; both apps and Apps are
        // accepted.
        onlyABrowserOpens(rate, developer, other);
        assertEquals(rate, opened("action", "rate").getDataString());
        assertEquals(developer, opened("action", "apps").getDataString());
        assertEquals(other, opened("download", "com.other").getDataString());
    }

    @Test
    public void notificationsScreenListsRowsTogglesReadAndOpensAPackagesStorePage() {
        push("body", "b1", "download", "com.first");
        var home = start(ActivityHome.class, push("body", "b2"));
        var screen = notifications(home);
        RecyclerView list = screen.findViewById(R.id.rvNotfications);
        // Each row gives body, age phrase and read label; the newer push b2 is listed first, and
        // both ages are under 15 s.
        assertEquals(asList("b2", "الآن", "مقروء", "b1", "الآن", "مقروء"), texts(list).subList(0, 6));
        for (String read : new String[]{"1", "0"}) {
            // Row 1, the b1 push, is toggled to read and then back to unread; only its read column
            // changes.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llRead).performClick();
            idle();
            var row = list.findViewHolderForAdapterPosition(1).itemView;
            boolean unread = read.equals("0");
            assertEquals(asList("0", read, "0"), column("select read from MY_NOTIFICATION"));
            // An unread row has the notificationUnread background and unread icon; a read row has
            // colour 0.
            assertEquals(unread ? app.getColor(R.color.notificationUnread) : 0,
                    ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(unread ? R.drawable.unread_noti : R.drawable.read_noti,
                    shadowOf(((ImageView) row.findViewById(R.id.ivRead)).getDrawable()).getCreatedFromResId());
            // The badge drops to 2 while the row is read and returns to 3.
            assertEquals(unread ? "3" : "2", home.badgeText.getText().toString());
        }
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row with a download package opens its store page.
        assertEquals(DETAILS + "com.first", started(screen).getDataString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Row 2 has no package, so tapping it starts nothing.
        assertNull(started(screen));
        screen.onBackPressed();
        // Back finishes the notifications screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agePhrasesChangeAtTheirBoundaries() {
        // Ages are in seconds.
        long m = 60, h = 3600, d = 86400;
        long[] ages = {13, 15, m, 2 * m, 3 * m, 11 * m - 2, 11 * m, h - 2, h, 2 * h, 3 * h, 11 * h - 2, 11 * h, d - 2,
                d, 2 * d, 3 * d, 7 * d, 14 * d, 21 * d, 30 * d, 60 * d, 90 * d, 365 * d - 2, 365 * d};
        // The second entry is a regex accepting 15 or 16 s; ages has one more entry than phrases,
        // so the 365-day row expects its own formatted date.
        String[] phrases = {"الآن", " منذ 1[56] ثانية ", "منذ دقيقة", "منذ دقيقتين", " منذ 3 دقائق ", " منذ 10 دقائق ",
                " منذ 11 دقيقة ", " منذ 59 دقيقة ", "منذ ساعة", "منذ ساعتين", " منذ 3 ساعات ", " منذ 10 ساعات ",
                " منذ 11 ساعة ", " منذ 23 ساعة ", "منذ يوم", "منذ يومين", " منذ 3 أيام ", "منذ اسبوع", "منذ أسبوعين",
                " منذ 3 أسابيع ", "منذ شهر", "منذ شهرين", " منذ 3 شهور ", " منذ 12 شهور "}; // then the date itself
        var home = start(ActivityHome.class, push("body", "b"));
        // Rows are inserted with SQL so their mydate can be set in the past.
        var db = Controller.storage.getWritableDatabase();
        List<String> shown = null;
        // The list reads the clock as it binds: ages sit 2 s below a boundary; rows are redated till shown within 1 s.
        for (long dated = 0, tries = 0; tries++ < 10 && System.currentTimeMillis() / 1000 - dated > 1; ) {
            // Each try starts from an empty table so only these rows are listed.
            db.delete("MY_NOTIFICATION", null, null);
            long now = System.currentTimeMillis();
            dated = now / 1000;
            for (int i = 0; i < ages.length; i++) { // a row's body: the phrase (pattern) its age should show
                // mydate uses the yyyy-MM-dd HH:mm:ss pattern, so ages resolve only to whole
                // seconds.
                String date = dateFormat.format(new Date(now - ages[i] * 1000));
                db.execSQL("insert into MY_NOTIFICATION (body, read, mydate) values (?, 0, ?)",
                        new Object[]{i < phrases.length ? phrases[i] : date, date});
            }
            // Opening the screen again binds every row against the current clock.
            shown = texts(notifications(home).findViewById(R.id.rvNotfications));
        }
        // Three texts per row: body, age and read label.
        assertEquals(3 * ages.length, shown.size()); // body, age, read mark
        for (int i = 0; i < shown.size(); i += 3) {
            // The body doubles as the expected regex for the age text; the failure message names
            // the failing pair.
            assertTrue(shown.get(i + 1) + " for " + shown.get(i), shown.get(i + 1).matches(shown.get(i)));
        }
    }

    @Test
    public void buildQueryFiltersByIdAndReadAndOrdersNewestFirst() {
        Notification read = new Notification(), filters = new Notification();
        read.read = "1";
        // A row already exists as id 1 and is unread; the inserted read row becomes id 2.
        Controller.storage.insertNotifications(new ArrayList<>(asList(read)));
        filters.newestFirst = true;
        // newestFirst lists 2 before 1.
        assertEquals(asList("2", "1"), ids(filters));
        filters.read = "0";
        assertEquals(asList("1"), ids(filters));
        filters.id = "2";
        assertEquals(asList(), ids(filters));
        filters.read = "1";
        // Non-null filters combine: read 0 keeps 1, adding id 2 matches nothing, and read 1 with
        // id 2 keeps 2.
        assertEquals(asList("2"), ids(filters));
    }

    /** Delivers a push through the manifest's service; the intent it built for its notification. */
    private static Intent push(String... pairs) {
        var data = new HashMap<String, String>();
        // The arguments alternate key and value into the message's data map.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // The service is built through its lifecycle and called directly; idle() lets the work it
        // posted finish.
        var service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        idle();
        // The intent the service built, null when the push builds none, as with an empty map.
        return service.notificationIntent;
    }

    private static Intent opened(String... pairs) {
        // Starts home with a push's intent and returns the activity it launched, such as a store
        // link.
        return started(start(ActivityHome.class, push(pairs)));
    }

    private static ActivityNotification notifications(ActivityHome home) {
        home.findViewById(R.id.rlContainerBadeg).performClick();
        // Under Robolectric the badge click only records the intent; starting it gives the live
        // notifications screen.
        return start(ActivityNotification.class, started(home));
    }

    private static List<String> ids(Notification filters) {
        // Runs the query buildQuery makes from the filters and reads its first column as the id.
        return column(DatabaseHelper.buildQuery(filters));
    }

    private static List<String> column(String query) {
        List<String> values = new ArrayList<>();
        // The cursor is closed on exit; each row's first column is read as a string, so SQL NULL
        // gives null.
        try (Cursor cursor = Controller.storage.getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
