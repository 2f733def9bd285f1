// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.x82 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface x82 {
    Object b(String s, Object extra) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
