// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.nu1 (not served): a map view its callers iterate.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

public final class nu1 extends nt1 {
    public static final nu1 m = new nu1(Collections.emptyMap());

    private final Map<?, ?> map;

    nu1(Map<?, ?> map) {
        this.map = map;
    }

    @Override
    public pt1 c() {
        return map.entrySet()::iterator;
    }
}
