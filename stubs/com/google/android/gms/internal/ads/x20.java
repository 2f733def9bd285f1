// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.x20 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public class x20 {
    public final String e;
    public long f;

    public x20(long f, String e) {
        this.f = f;
        this.e = e;
    }
}
