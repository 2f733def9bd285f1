// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.d40 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import client.TaskRunnable;

public abstract class d40 {
    public static d40 a;

    public abstract xw1 e(TaskRunnable task);
}
