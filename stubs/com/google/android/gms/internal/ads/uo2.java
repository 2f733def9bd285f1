// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.uo2 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public class uo2 {
}
