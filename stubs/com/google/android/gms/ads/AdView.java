// Stand-in for the Google Mobile Ads SDK's banner AdView (not served): a plain view that serves no
// ad server; a load reports "no fill" to its AdListener unless a test has set fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    /** Set by tests only: loads answer with an ad. */
    public static boolean fill;
    public AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner; the answer reaches the listener on the main looper. */
    public void loadAd(AdRequest request) {
        // Lacks the SDK's check that size and unit ID are set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError(3, "no fill"));
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
