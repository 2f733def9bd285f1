// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.lk0 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface lk0 {
    void t0(kz payload);
}
