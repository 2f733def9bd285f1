/*
 * Handles a rewarded-ad load result for unlocking the app from ActivityHome. It always closes the
 * loading dialog first, then shows the ad when there is one. On an earned reward it resets the
 * shared ActivityHome.adCounter to 0 and calls unlockApp.
 */
package com.quatano.sbr2.Activity;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdResultHandler implements ActivityHome.RewardedCallback {
    public final ActivityHome home;

    public AdResultHandler(ActivityHome home) {
        this.home = home;
    }
    @Override
    public final void onResult(RewardedAd rewardedAd) {
        // Dismissed only if still showing, since the dialog may already be closed.
        if (home.loadingDialog.dialog.isShowing()) {
            home.loadingDialog.dialog.dismiss();
        }
        if (rewardedAd != null) {
            rewardedAd.show(home, new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward() {
                    ActivityHome.adCounter = 0;
                    home.unlockApp();
                }
            });
        } else {
            // Without an ad, the app unlocks only when settingRequestCount is exactly 2; any other
            // count shows a long toast asking the user to retry later.
            if (home.settingRequestCount == 2) {
                home.unlockApp();
            } else {
                Toast.makeText(home, "لم يتوفر وحدة اعلانية حاول مرة أخرى في وقت لاحق", Toast.LENGTH_LONG).show();
            }
        }
    }
}
