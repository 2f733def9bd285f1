package app.notification;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.quatano.sbr2.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }


    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Mark that an ad is currently on screen.
        AppOpenManager.isAdShowing = true;
    }

    /**
     * Order matters: the ad reference and the static showing flag are cleared before loadAd, so
     * the next request starts with no ad held.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load the next one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }
}
