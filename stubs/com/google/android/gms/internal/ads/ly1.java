// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ly1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Executor;

public final class ly1 {
    public static xw1 i(Object value) {
        throw new UnsupportedOperationException("not part of this stand-in");
    }

    public static Combiner c(List<?> futures) {
        throw new UnsupportedOperationException("not part of this stand-in");
    }

    public interface Combiner {
        xw1 a(ub1 task, Executor executor);
    }
}
