// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.bo1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface bo1 {
    void e(Object o);
}
