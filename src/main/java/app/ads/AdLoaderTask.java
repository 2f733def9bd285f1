/*
 * Runnable that, when run, builds an eb instance from the owner's request config, context and
 * signal option and calls m on it. It reports a NullPointerException to the owner's error reporter
 * along with the milliseconds spent before it.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.eb;

public final class AdLoaderTask implements Runnable {

    public final AdSignalsLoader owner;
    public final boolean forceRefresh;

    public AdLoaderTask(AdSignalsLoader owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        boolean refresh = forceRefresh;
        AdSignalsLoader ownerRef = owner;

        long start = System.currentTimeMillis();

        try {
            String adcryptSetting = ownerRef.requestConfig.g;

            // Determine the appropriate context to use
            Context context = ownerRef.context.getApplicationContext();
            if (context == null) {
                context = ownerRef.context;
            }

            // Create and execute eb instance
            eb ebInstance = eb.i(context, adcryptSetting, refresh, ownerRef.signalOption);
            ebInstance.m();

        } catch (NullPointerException e) {
            // Report the failure with its duration
            long duration = System.currentTimeMillis() - start;
            // Elapsed time counts from the start of run, so a failure 40 ms in reports 40; no
            // other exception type is caught here.
            ownerRef.errorReporter.c(2027, duration, e);
        }
    }

}
