package com.quatano.sbr2.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad content callback whose overridden callbacks all do nothing.
 */
public final class NoOpContentCallback extends FullScreenContentCallback {
    /**
     * Dismissal triggers nothing here; a caller that must reload or resume needs its own callback.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {}
    @Override public final void onAdImpression() {}
    @Override public final void onAdShowedFullScreenContent() {}
}
