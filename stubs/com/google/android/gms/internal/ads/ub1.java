// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ub1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

public class ub1 {
    public ub1(List<?> items, Bundle extras) {
    }
}
