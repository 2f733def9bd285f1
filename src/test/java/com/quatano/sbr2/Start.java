package com.quatano.sbr2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start (README): launches the manifest's MAIN/LAUNCHER activity, lets the
 * main looper run and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Android creates the manifest's providers as the process starts: this one starts
        // lifecycle-process, which reports the app coming to the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.quatano.sbr2.androidx-startup");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must declare a MAIN/LAUNCHER activity; otherwise the launch intent is null
        // and this line throws.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs tasks posted to the main looper, such as ad load answers, so the printed texts show
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getSimpleName());
        for (String text : AppTest.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("notifications stored: " + DatabaseUtils.queryNumEntries(
                Controller.storage.getReadableDatabase(), "MY_NOTIFICATION"));
    }
}
