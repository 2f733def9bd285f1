// Stand-in for Google Play services' Task (not served): a task already completed with its result.
package com.google.android.gms.tasks;

public class Task {
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Tells the listener of the result. */
    public Task addOnSuccessListener(OnSuccessListener listener) {
        // Listener runs at once; Play services calls it later.
        listener.onSuccess(result);
        return this;
    }
}
