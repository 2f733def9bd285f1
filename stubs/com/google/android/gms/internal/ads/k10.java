// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.k10 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public interface k10 {
    State a();

    void c(String url, Object extra, int kind);

    class State {
        public boolean l;
    }
}
