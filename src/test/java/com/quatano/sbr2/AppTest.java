package com.quatano.sbr2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivitySection;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: no ad is served unless a test says so, and helpers for the host's part
 * (starting a screen with an intent, the looper, the network).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Context app;

    @Before
    public void resetStandIns() {
        app = RuntimeEnvironment.getApplication();
        // Statics outlive a test in the same process, so each test starts with no ad served, no
        // reward and no ad showing.
        AdView.fill = InterstitialAd.fill = RewardedAd.fill = RewardedAd.reward = AppOpenAd.fill = false;
        AppOpenManager.isAdShowing = false;
    }

    public static void idle() {
        // Runs what is due now on the main looper; delayed tasks wait for afterASecond.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives create, start and resume; the idle then runs the work they posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the first section of the sections list; the intent it opens home with. */
    public static Intent pickFirstSection() {
        ActivitySection sections = start(ActivitySection.class, new Intent().putExtra("splash", "0"));
        ((RecyclerView) sections.findViewById(R.id.rvSection)).getChildAt(0).performClick();
        return started(sections);
    }

    /** The home screen as the sections list opens it for the first section. */
    public static ActivityHome home() {
        ActivityHome home = start(ActivityHome.class, pickFirstSection());
        // the host's clock starts near zero, where a device has been up for a while
        afterASecond();
        return home;
    }

    public static void afterASecond() {
        // Advances the clock one second, running the tasks that fall due meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The next activity the screen started, or null. */
    public static Intent started(Activity activity) {
        // Each call consumes one started intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A device with no store app: only a browser opens links, and only these. */
    public void onlyABrowserOpens(String... links) {
        // With checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as market links do here.
        shadowOf((Application) app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        for (String link : links) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        }
    }

    /** A validated Wi-Fi connection with internet, or none. */
    public void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // Offline also clears the active NetworkInfo, so checks of either kind see no connection.
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** The texts of the shown text views under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views are skipped; depth-first order follows the layout, which tests compare by
        // position.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
