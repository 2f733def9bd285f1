// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.eb (not served): no signals are collected here, so m() just returns.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class eb {
    public static eb i(Context context, String adcryptSetting, boolean refresh, int signalOption) {
        return new eb() {
            @Override
            public void m() {
            }
        };
    }

    public abstract void m();
}
