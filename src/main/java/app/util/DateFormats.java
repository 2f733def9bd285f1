package app.util;

import android.content.Context;
import android.content.Intent;

import com.quatano.sbr2.Controller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The format of the notifications' "mydate" column, and the "FCM" broadcast that tells an open
 * home screen to refresh its unread badge.
 */
public final class DateFormats {
    /**
     * Locale.US keeps the digits ASCII whatever the device language, so stored dates sort as text
     * in time order.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static void refresh(Context context) {
        Intent intent = new Intent("FCM");
        intent.putStringArrayListExtra("message", Controller.notificationTags);
        context.sendBroadcast(intent);
    }
}
