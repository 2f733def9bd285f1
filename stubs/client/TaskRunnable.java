// Stand-in for the decompiled helper type client.TaskRunnable (not served): runs its BaseTask target's execute().
package client;

import app.system.BaseTask;

public class TaskRunnable implements Runnable {
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((BaseTask) target).execute();
    }
}
