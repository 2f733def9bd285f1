/*
 * Handles a rewarded-ad load result for unlocking one section of ActivityHome. It closes the
 * loading dialog, shows the ad if one loaded, and on reward sets the shared ActivityHome.adCounter
 * to 1 before calling unlockSection with the stored key.
 */
package com.quatano.sbr2.Activity;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class TargetedAdResultHandler implements ActivityHome.RewardedCallback {
    public final ActivityHome home;
    /**
     * Passed unchanged to unlockSection, whether the section is unlocked by a reward or by the
     * fallback.
     */
    public final String sectionKey;

    public TargetedAdResultHandler(ActivityHome home, String sectionKey) {
        this.home = home;
        this.sectionKey = sectionKey;
    }
    @Override
    public final void onResult(RewardedAd rewardedAd) {
        if (home.loadingDialog.dialog.isShowing()) {
            home.loadingDialog.dialog.dismiss();
        }
        if (rewardedAd != null) {
            rewardedAd.show(home, new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward() {
                    ActivityHome.adCounter = 1;
                    home.unlockSection(sectionKey);
                }
            });
        } else {
            // With no ad, the section unlocks only when sectionRequestCount is exactly 2;
            // otherwise a long toast asks the user to try again later.
            if (home.sectionRequestCount == 2) {
                home.unlockSection(sectionKey);
            } else {
                Toast.makeText(home, "لم يتوفر وحدة اعلانية حاول مرة أخرى في وقت لاحق", Toast.LENGTH_LONG).show();
            }
        }
    }

}
