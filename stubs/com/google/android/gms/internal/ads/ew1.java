// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ew1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface ew1 {
    xw1 e(Object input) throws JSONException;
}
