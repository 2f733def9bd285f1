// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.ly1 (not served): futures that are complete when made.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Executor;

public final class ly1 {
    public static xw1 i(Object value) {
        return () -> value;
    }

    /** Every listed future here is already complete, so the combined one holds the task at once. */
    public static Combiner c(List<?> futures) {
        return (task, executor) -> i(task);
    }

    public interface Combiner {
        xw1 a(ub1 task, Executor executor);
    }
}
