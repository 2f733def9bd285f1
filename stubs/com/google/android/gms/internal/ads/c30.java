// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.c30 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import app.system.AdPreferences;

public interface c30 {
    AdPreferences c();
}
