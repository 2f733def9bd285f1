// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.r60 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface r60 {
    void x(uo2 value);
}
