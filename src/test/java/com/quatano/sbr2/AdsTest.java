/*
 * Drives the home screen's ad flows under Robolectric: rewarded taps that unlock the settings
 * panel, locked parts that unlock per section, the part-open counter that decides when
 * interstitials show, and the app-open ad around foregrounding. Each test sets the static fill and
 * reward flags that AppTest clears, taps or calls into ActivityHome, then runs the main looper
 * with idle() so ad loads and their callbacks land before prefs and counters are checked.
 * afterASecond() spaces repeated requests, and the results are read back through
 * Controller.getPref.
 */
package com.quatano.sbr2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivitySplash;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rewarded unlocks, the interstitial counter and the app-open ad. */
public class AdsTest extends AppTest {
    /**
     * The toast a rewarded request shows when no ad is available; it is compared whole, so any
     * change to the app's text breaks several tests.
     */
    static final String RETRY = "لم يتوفر وحدة اعلانية حاول مرة أخرى في وقت لاحق";

    @Test
    public void rewardedButtonOfflineShowsAToastAndCountsNothing() {
        ActivityHome home = home();
        // Offline here means empty capabilities and no active network info, as AppTest.online sets
        // them.
        online(false);
        home.findViewById(R.id.ivRewarded).performClick();
        // Only the prefix is compared, so the rest of the offline message may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("أنت غير متصل بالإنترنت"));
        // The request counter stays empty, so an offline tap does not count toward an unlock.
        assertEquals("", pref(R.string.adsRequestSetting));
    }

    @Test
    public void withoutAnAdSettingsUnlockOnTheSecondRequestOnly() {
        ActivityHome home = home();
        // Online, but no fill flag is set, so every rewarded load fails.
        online(true);
        View button = home.findViewById(R.id.ivRewarded);
        button.performClick();
        // The loading dialog is already up when the click returns, before the looper runs the
        // load.
        assertTrue(home.loadingDialog.dialog.isShowing());
        idle();
        // Running the looper delivers the failed load, which closes the dialog and shows RETRY.
        assertFalse(home.loadingDialog.dialog.isShowing());
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
        // A failed ad by itself does not unlock the settings.
        assertEquals("", pref(R.string.open_setting));
        button.performClick();
        // After two taps with no pause between them, the request counter reads 1, not 2.
        assertEquals("1", pref(R.string.adsRequestSetting));

        // After a one-second pause the third tap raises the counter to 2, and settings unlock with
        // no ad shown.
        afterASecond();
        button.performClick();
        idle();
        assertEquals("2", pref(R.string.adsRequestSetting));
        assertEquals("1", pref(R.string.open_setting));
        // Unlocking swaps the views: the settings container appears and the rewarded button is
        // removed from layout.
        assertEquals(View.VISIBLE, home.settingContainer.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void anAdUnlocksSettingsOnlyAfterTheReward() {
        // Ads now load, but RewardedAd.reward is still false, so showing them grants nothing.
        RewardedAd.fill = true;
        ActivityHome home = home();
        online(true);
        // Starting from 2 lets the last assert show that this flow leaves the interstitial counter
        // at 0.
        ActivityHome.adCounter = 2;
        // Two loaded but unrewarded requests; unlike the no-ad case above, the second one does not
        // unlock.
        for (int request = 1; request <= 2; request++) {
            home.findViewById(R.id.ivRewarded).performClick();
            idle();
            afterASecond();
        }
        assertEquals("", pref(R.string.open_setting));
        // Only once the shown ad grants its reward does open_setting become 1.
        RewardedAd.reward = true;
        home.findViewById(R.id.ivRewarded).performClick();
        idle();
        assertEquals("1", pref(R.string.open_setting));
        assertEquals(0, ActivityHome.adCounter);
    }

    @Test
    public void sectionUnlockCountsPerSectionAndComesAfterTheRewardOrOnTheSecondRequest() {
        ActivityHome home = home();
        online(true);
        // Unlock and request keys are a string resource followed by the section number, so each
        // section keeps its own counter and flag.
        String unlocked = app.getString(R.string.open_section);
        home.onLockedPartSelected("1");
        idle();
        // First request for section 1 finds no ad.
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
        afterASecond();
        home.onLockedPartSelected("1");
        idle();
        // The second request, after a pause, unlocks section 1 without any ad.
        assertEquals("1", Controller.getPref(unlocked + "1"));
        afterASecond();
        home.onLockedPartSelected("1");
        idle();
        // A third request on the already unlocked section still raises its counter to 3 and again
        // finds no ad.
        assertEquals("3", Controller.getPref(app.getString(R.string.adsRequestSection) + "1"));
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());

        // From here ads load and reward, so section 2 unlocks on its first request.
        RewardedAd.fill = RewardedAd.reward = true;
        afterASecond();
        home.onLockedPartSelected("2");
        idle();
        assertEquals("1", Controller.getPref(app.getString(R.string.adsRequestSection) + "2"));
        assertEquals("1", Controller.getPref(unlocked + "2"));
        // The rewarded unlock leaves the interstitial counter at 1.
        assertEquals(1, ActivityHome.adCounter);
    }

    @Test
    public void interstitialShowsOnEveryThirdOpenAndReloads() {
        // Interstitials load, so home holds one as soon as it starts.
        InterstitialAd.fill = true;
        ActivityHome home = home();
        InterstitialAd first = home.interstitialAd;
        assertNotNull(first);
        home.onPartOpened();
        // The first part open counts 1 and shows the loaded ad.
        assertEquals(1, ActivityHome.adCounter);
        idle();
        InterstitialAd second = home.interstitialAd;
        assertNotNull(second);
        // Once the looper runs, a newly loaded ad has replaced the shown one.
        assertNotSame(first, second);
        home.onPartOpened();
        home.onPartOpened();
        assertEquals(3, ActivityHome.adCounter);
        // Opens 2 and 3 show nothing, so the same ad stays loaded.
        assertSame(second, home.interstitialAd);
        home.onPartOpened();
        assertEquals(4, ActivityHome.adCounter);
        idle();
        // Open 4, three opens after the first show, shows the ad again and triggers another
        // reload.
        assertNotSame(second, home.interstitialAd);
    }

    @Test
    public void withNoInterstitialLoadedTheCounterWaits() {
        ActivityHome home = home();
        // With no interstitial fill, no ad is loaded at start.
        assertNull(home.interstitialAd);
        home.onPartOpened();
        // An open without a loaded ad leaves the counter at 0.
        assertEquals(0, ActivityHome.adCounter);
    }

    @Test
    public void appOpenAdShowsOnForegroundAndTheNextLoadsAfterDismissal() {
        AppOpenAd.fill = true;
        ActivitySplash splash = start(ActivitySplash.class, new Intent());
        // The manager is found among the application's activity lifecycle callbacks through
        // Robolectric's access to the private callback list.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.stream()
                .filter(c -> c instanceof AppOpenManager).findFirst().get();
        LifecycleRegistry process = new LifecycleRegistry(splash);
        // The manager observes a lifecycle the test moves by hand; reaching STARTED starts its
        // first load.
        process.addObserver(manager);
        process.setCurrentState(Lifecycle.State.STARTED);
        // The load only completes when the looper runs.
        assertNull(manager.appOpenAd);
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        process.setCurrentState(Lifecycle.State.CREATED);
        // Dropping to CREATED and back to STARTED counts as returning to the foreground, which
        // shows the loaded ad over the current activity, the splash.
        process.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(AppOpenManager.isAdShowing);
        assertSame(splash, manager.currentActivity);
        idle();
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        // Running the looper dismisses the ad, which clears isAdShowing and starts a new load, so
        // a different ad object is held.
        assertNotSame(first, manager.appOpenAd);
    }

    /**
     * Reads a pref whose key is the text of a string resource such as R.string.open_setting.
     */
    String pref(int key) {
        return Controller.getPref(app.getString(key));
    }
}
