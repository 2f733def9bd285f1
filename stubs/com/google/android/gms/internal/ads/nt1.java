// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.nt1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class nt1 {
    public pt1 g;

    public abstract pt1 c();

    public static nu1 b(Map<?, ?> map) {
        return new nu1(map);
    }
}
