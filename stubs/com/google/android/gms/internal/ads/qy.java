// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.qy (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import java.util.List;

public class qy {
    public final List<?> h;
    public final boolean g;

    public qy(List<?> h, boolean g) {
        this.h = h;
        this.g = g;
    }
}
