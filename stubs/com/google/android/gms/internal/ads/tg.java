// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.tg (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface tg {
    xw1 a_8();
}
