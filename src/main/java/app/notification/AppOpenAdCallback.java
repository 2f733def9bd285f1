package app.notification;

import androidx.fragment.app.s_2;

import com.quatano.sbr2.AppOpenManager;

public final class AppOpenAdCallback extends s_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }


    @Override
    public void j() {
    }

    @Override
    public void l() {
        // Mark that an ad is currently on screen.
        AppOpenManager.isAdShowing = true;
    }

    /**
     * Order matters: the ad reference and the static showing flag are cleared before loadAd, so
     * the next request starts with no ad held.
     */
    @Override
    public void h() {
        // Drop the shown ad and load the next one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }
}
