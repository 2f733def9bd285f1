// Stand-in for the Google Mobile Ads SDK's MobileAds (not served): initialization completes locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** Starts the SDK; the listener hears that initialization is complete, on the main looper. */
    public static void a(Context context, y2.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
