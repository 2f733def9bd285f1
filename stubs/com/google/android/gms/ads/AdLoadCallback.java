// Stand-in for the Google Mobile Ads SDK's ad load callback (not served).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
