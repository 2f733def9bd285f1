/*
 * Subclasses implement execute(). Each task owns a TaskRunnable built around itself, and buildTask
 * passes that runnable to d40.a.e.
 */
package app.system;

import client.TaskRunnable;

import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.xw1;

public abstract class BaseTask {
    public final TaskRunnable callback = new TaskRunnable(1, this);

    public abstract void execute();

    public xw1 buildTask() {
        return d40.a.e(callback);
    }
}
