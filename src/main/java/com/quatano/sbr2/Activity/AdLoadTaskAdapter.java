/*
 * Turns the rewarded-ad load outcome into one ActivityHome.RewardedCallback call: the loaded ad on
 * success, null on any failure. The callback therefore handles both cases in one method.
 */
package com.quatano.sbr2.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdLoadTaskAdapter extends AdLoadCallback<RewardedAd> {
    public final ActivityHome.RewardedCallback callback;
    public AdLoadTaskAdapter(ActivityHome.RewardedCallback callback) { this.callback = callback; }
    @Override
    public final void onAdLoaded(RewardedAd result) {
        callback.onResult(result);
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The error details are dropped; callers only see null.
        callback.onResult(null);
    }
}
