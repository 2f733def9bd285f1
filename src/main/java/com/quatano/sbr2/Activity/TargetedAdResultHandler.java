package com.quatano.sbr2.Activity;

import android.widget.Toast;

import t2.l_2;

/**
 * Handles a rewarded ad result for one section: the section unlocks after the reward, or without
 * an ad on the second request.
 */
public final class TargetedAdResultHandler implements ActivityHome.RewardedCallback {
    public final ActivityHome home;
    public final String sectionKey;

    public TargetedAdResultHandler(ActivityHome home, String sectionKey) {
        this.home = home;
        this.sectionKey = sectionKey;
    }
    @Override
    public final void onResult(k3.b_2 rewardedAd) {
        // The loading dialog closes whatever the outcome, so it never stays open over the ad or
        // the toast.
        if (home.loadingDialog.dialog.isShowing()) {
            home.loadingDialog.dialog.dismiss();
        }
        if (rewardedAd != null) {
            rewardedAd.c(home, new l_2() {
                @Override
                public final void c() {
                    // Sets the shared counter to 1 before unlocking, unlike the app-wide unlock,
                    // which sets it to 0.
                    ActivityHome.adCounter = 1;
                    home.unlockSection(sectionKey);
                }
            });
        } else {
            // When no ad is available, the user is let through only when the request count is
            // exactly 2; any other count shows a retry toast.
            if (home.sectionRequestCount == 2) {
                home.unlockSection(sectionKey);
            } else {
                Toast.makeText(home, "لم يتوفر وحدة اعلانية حاول مرة أخرى في وقت لاحق", Toast.LENGTH_LONG).show();
            }
        }
    }

}
