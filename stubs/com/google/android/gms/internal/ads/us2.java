// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.us2 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface us2 {
    void i(yh callback);
}
