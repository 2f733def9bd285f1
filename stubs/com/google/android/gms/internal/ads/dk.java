// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.dk (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class dk {
    public static tj a3_3;
    public static tj l1;
    public static tj s8;
    public static tj x8;

    public static void b(Context context) {
    }
}
