// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.a71 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

public class a71 {
    public String a;
    public boolean b;
    public boolean c;
    public Object d;
}
