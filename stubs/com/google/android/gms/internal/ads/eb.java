// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.eb (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class eb {
    public static eb i(Context context, String adcryptSetting, boolean refresh, int signalOption) {
        throw new UnsupportedOperationException("not part of this stand-in");
    }

    public abstract void m();
}
