package com.quatano.sbr2;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivityNotification;
import com.quatano.sbr2.Activity.ActivitySection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Notification;
import app.notification.DatabaseHelper;
import messaging.PushMessage;

import static app.util.DateFormats.dateFormat;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-14: push notifications posted and stored, their actions in ActivityHome, and the notifications screen. */
@Config(qualifiers = "h4000dp")
public class PushNotificationsTest extends AppTest {
    static final String DETAILS = "market://details?id=";

    /** ActivityHome's parts list needs the section the reader picked. */
    @Before
    public void pickASection() {
        ActivitySection sections = start(ActivitySection.class, new Intent(app, ActivitySection.class).putExtra("splash", "0"));
        ((RecyclerView) sections.findViewById(R.id.rvSection)).getChildAt(0).performClick();
        started(sections);
    }

    @Test
    public void pushIsStoredPostedAndRefreshesTheBadge() {
        var notices = shadowOf(app.getSystemService(NotificationManager.class));
        assertNull(push());
        assertTrue(notices.getAllNotifications().isEmpty() && shadowOf((Application) app).getBroadcastIntents().isEmpty());
        push("title", "t", "body", "b", "download", "com.other", "action", "download");
        var shown = notices.getAllNotifications().get(0);
        Intent intent = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(asList(app.getString(R.string.app_name), "b"),
                asList(shown.extras.getString("android.title"), shown.extras.getString("android.text")));
        assertEquals(asList(ActivityHome.class.getName(), "com.other", "download", "Y"), asList(intent.getComponent().getClassName(),
                intent.getStringExtra("package"), intent.getStringExtra("action"), intent.getStringExtra("fcm_notification")));
        assertEquals(asList(null, "t b com.other 0"), column("select title||' '||body||' '||download||' '||read from MY_NOTIFICATION"));

        ActivityHome home = start(ActivityHome.class, intent);
        assertEquals("2", home.badgeText.getText().toString());
        push("body", "b2");
        assertEquals("3", home.badgeText.getText().toString());
    }

    @Test
    public void notificationActionOpensTheStoreOrShares() {
        assertEquals(DETAILS + app.getPackageName(), opened("action", "rate").getDataString());
        Intent apps = opened("action", "Apps");
        assertEquals(asList("market://search?q=pub:" + app.getString(R.string.developer_name), "com.android.vending"),
                asList(apps.getDataString(), apps.getPackage()));
        assertEquals(DETAILS + "com.other", opened("action", "download", "download", "com.other").getDataString());
        assertEquals(DETAILS + "com.other", opened("download", "com.other").getDataString());
        assertNull(opened("action", "download"));
        Intent share = opened("action", "share", "download", "com.other");
        assertEquals(asList(Intent.ACTION_SEND, "text/plain", "https://play.google.com/store/apps/details?id=com.other"),
                asList(share.getAction(), share.getType(), share.getStringExtra(Intent.EXTRA_TEXT)));

        var home = Robolectric.buildActivity(ActivityHome.class, push("body", "b")).setup();
        home.newIntent(push("action", "rate"));
        assertEquals(DETAILS + app.getPackageName(), started(home.get()).getDataString());
    }

    @Test
    public void notificationsScreenListsRowsTogglesReadAndOpensAPackagesStorePage() {
        push("body", "b1", "download", "com.first");
        ActivityHome home = start(ActivityHome.class, push("body", "b2"));
        ActivityNotification screen = notifications(home);
        RecyclerView list = screen.findViewById(R.id.rvNotfications);
        assertEquals(3, list.getChildCount());
        assertEquals(asList("b2", "الآن"), texts(list.getChildAt(0)));
        assertEquals(asList("b1", "الآن"), texts(list.getChildAt(1)));
        for (String read : new String[]{"1", "0"}) {
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llRead).performClick();
            idle();
            assertEquals(asList("0", read, "0"), column("select read from MY_NOTIFICATION"));
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            boolean unread = read.equals("0");
            assertEquals(unread ? app.getColor(R.color.notificationUnread) : 0, ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(unread ? R.drawable.unread_noti : R.drawable.read_noti,
                    shadowOf(((ImageView) row.findViewById(R.id.ivRead)).getDrawable()).getCreatedFromResId());
            assertEquals(unread ? "3" : "2", home.badgeText.getText().toString());
        }

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(DETAILS + "com.first", started(screen).getDataString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(started(screen));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agePhrasesChangeAtTheirBoundaries() {
        long m = 60, h = 3600, d = 86400;
        long[] ages = {14, 15, m, 2 * m, 3 * m, 10 * m, 11 * m, h - 1, h, 2 * h, 3 * h, 10 * h, 11 * h, d - 1, d, 2 * d,
                3 * d, 7 * d, 14 * d, 21 * d, 30 * d, 60 * d, 90 * d, 364 * d, 365 * d};
        List<String> phrases = asList("الآن", " منذ 15 ثانية ", "منذ دقيقة", "منذ دقيقتين", " منذ 3 دقائق ",
                " منذ 10 دقائق ", " منذ 11 دقيقة ", " منذ 59 دقيقة ", "منذ ساعة", "منذ ساعتين", " منذ 3 ساعات ",
                " منذ 10 ساعات ", " منذ 11 ساعة ", " منذ 23 ساعة ", "منذ يوم", "منذ يومين", " منذ 3 أيام ", "منذ اسبوع",
                "منذ أسبوعين", " منذ 3 أسابيع ", "منذ شهر", "منذ شهرين", " منذ 3 شهور ", " منذ 12 شهور ", "its date");
        ActivityHome home = start(ActivityHome.class, push("body", "b"));
        List<String> shown = new ArrayList<>();
        String second;
        int tries = 0;
        do { // the wall clock runs: again until the rows are dated and shown within one second
            Controller.storage.getWritableDatabase().delete("MY_NOTIFICATION", null, null);
            Date now = new Date();
            second = dateFormat.format(now);
            for (long age : ages) {
                Controller.storage.getWritableDatabase().execSQL("insert into MY_NOTIFICATION (read, mydate) values (0, ?)",
                        new Object[]{dateFormat.format(new Date(now.getTime() - age * 1000))});
            }
            RecyclerView list = notifications(home).findViewById(R.id.rvNotfications);
            shown.clear();
            for (int i = list.getChildCount() - 1; i >= 0; i--) {
                shown.add(texts(list.getChildAt(i)).get(1));
            }
        } while (!second.equals(dateFormat.format(new Date())) && ++tries < 10);
        phrases.set(ages.length - 1, column("select min(mydate) from MY_NOTIFICATION").get(0));
        assertEquals(phrases, shown);
    }

    @Test
    public void buildQueryFiltersByIdAndReadAndOrdersNewestFirst() {
        Notification read = new Notification();
        Notification unread = new Notification();
        read.read = "1";
        unread.read = "0";
        Controller.storage.insertNotifications(new ArrayList<>(asList(read, unread)));
        assertEquals(asList("1", "2", "3"), ids(null, null, false));
        assertEquals(asList("3", "2", "1"), ids(null, null, true));
        assertEquals(asList("3", "1"), ids(null, "0", true));
        assertEquals(asList("2"), ids("2", null, false));
        assertEquals(asList("2"), ids("2", "1", false));
        assertEquals(asList(), ids("2", "0", false));
    }

    /** Delivers a push through the manifest's service; the intent it built for its notification. */
    private static Intent push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new PushMessage(data));
        idle();
        return service.notificationIntent;
    }

    private static Intent opened(String... pairs) {
        return started(start(ActivityHome.class, push(pairs)));
    }

    private static ActivityNotification notifications(ActivityHome home) {
        home.findViewById(R.id.rlContainerBadeg).performClick();
        return start(ActivityNotification.class, started(home));
    }

    private static List<String> ids(String id, String read, boolean newestFirst) {
        Notification filters = new Notification();
        filters.id = id;
        filters.read = read;
        filters.newestFirst = newestFirst;
        return column(DatabaseHelper.buildQuery(filters));
    }

    private static List<String> column(String query) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = Controller.storage.getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
