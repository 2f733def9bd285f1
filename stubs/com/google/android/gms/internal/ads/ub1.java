// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ub1 (not served): keeps the list and extras it is handed.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

public class ub1 {
    public final List<?> items;
    public final Bundle extras;

    public ub1(List<?> items, Bundle extras) {
        this.items = items;
        this.extras = extras;
    }
}
