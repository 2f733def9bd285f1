// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.d40 (not served): an executor that runs the task it is given and returns a completed future.
package com.google.android.gms.internal.ads;

import client.TaskRunnable;

public abstract class d40 {
    public static d40 a = new d40() {
        @Override
        public xw1 e(TaskRunnable task) {
            task.run();
            return ly1.i(null);
        }
    };

    public abstract xw1 e(TaskRunnable task);
}
