package com.quatano.sbr2;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Routes lifecycle events to AppOpenManager; only ON_START has a handler.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is registered for ON_ANY, so those calls return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // the logger remembers which methods already ran, so onStart is called only once
                Map calls = logger.g;
                Integer integer = (Integer) calls.get("onStart");
                int previous = integer != null ? integer : 0;
                // Bit 1 marks onStart as already run for this logger; the bit is set before the
                // check, so repeats are dropped.
                boolean alreadyCalled = (previous & 1) != 0;
                calls.put("onStart", previous | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
