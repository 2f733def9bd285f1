// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.i01 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface i01 {
    void d(za holder);
}
