package com.quatano.sbr2.Activity;

import android.widget.Toast;

import t2.l_2;

/**
 * Handles a rewarded ad result for the app-wide unlock, using the settings request count for the
 * no-ad case.
 */
public final class AdResultHandler implements ActivityHome.RewardedCallback {
    public final ActivityHome home;

    public AdResultHandler(ActivityHome home) {
        this.home = home;
    }
    @Override
    public final void onResult(k3.b_2 rewardedAd) {
        if (home.loadingDialog.dialog.isShowing()) {
            home.loadingDialog.dialog.dismiss();
        }
        if (rewardedAd != null) {
            rewardedAd.c(home, new l_2() {
                @Override
                public final void c() {
                    // The counter is reset to 0 only after the reward callback fires, not when the
                    // ad merely loads.
                    ActivityHome.adCounter = 0;
                    home.unlockApp();
                }
            });
        } else {
            // Without an ad, the unlock happens only when the count is exactly 2; any other count
            // shows a toast.
            if (home.settingRequestCount == 2) {
                home.unlockApp();
            } else {
                Toast.makeText(home, "لم يتوفر وحدة اعلانية حاول مرة أخرى في وقت لاحق", Toast.LENGTH_LONG).show();
            }
        }
    }
}
