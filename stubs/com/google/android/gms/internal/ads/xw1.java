// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.xw1 (not served): a future whose get() gives what it holds.
package com.google.android.gms.internal.ads;

public interface xw1 {
    Object get();
}
