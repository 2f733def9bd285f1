// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served): no ad server; a load answers
// "no fill" unless a test has set fill, and showing grants the reward only when a test set reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** Set by tests only: loads answer with an ad. */
    public static boolean fill;
    /** Set by tests only: the viewer earns the reward. */
    public static boolean reward;

    /** Loads a rewarded ad; the answer reaches the callback on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<RewardedAd> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "no fill"));
            }
        });
    }

    /** Shows the ad. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Opens nothing, unlike the SDK, which shows the ad before granting any reward.
        if (reward) {
            rewardListener.onUserEarnedReward();
        }
    }
}
