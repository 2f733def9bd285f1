// Stand-in for the decompiled helper type client.TaskRunnable (not served); declarations its callers use only.
package client;

public class TaskRunnable {
    public TaskRunnable(int kind, Object target) {
    }
}
