// Stand-in for the Google Mobile Ads SDK's reward listener (not served).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
