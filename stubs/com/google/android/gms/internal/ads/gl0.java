// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.gl0 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface gl0 {
    void g(long startTime, String errorDescription, int adType);

    void c(long startTime, int adType);
}
