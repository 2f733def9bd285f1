/*
 * Routes process lifecycle events to AppOpenManager for the androidx lifecycle library. Only
 * ON_START is forwarded, to onStart. The ON_ANY pass is dropped because the manager has no ON_ANY
 * handler.
 */
package com.quatano.sbr2;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger, onStart runs on every ON_START with no duplicate check.
            if (hasLogger) {
                // the logger remembers which methods already ran, so onStart is called only once
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
