// Stand-in for the Google Mobile Ads SDK's MobileAds (not served): initialization completes locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Starts the SDK; the listener hears that initialization is complete, on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
