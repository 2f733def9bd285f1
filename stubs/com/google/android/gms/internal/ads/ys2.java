// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ys2 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import android.view.Display;

public class ys2 {
    public static void a(ys2 target, Display display) {
    }
}
