// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.el1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface el1 {
    void b(Object state);
}
