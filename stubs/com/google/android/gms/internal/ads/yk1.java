// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.yk1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface yk1 {
    void h0(boolean successful);

    Object n();
}
