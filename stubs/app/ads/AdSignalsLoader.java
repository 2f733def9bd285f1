// Stand-in for the decompiled helper type app.ads.AdSignalsLoader (not served); declarations its callers use only.
package app.ads;

import android.content.Context;

public class AdSignalsLoader {
    public Context context;
    public ErrorReporter errorReporter;
    public RequestConfig requestConfig;
    public int signalOption;

    public interface ErrorReporter {
        void c(int code, long elapsedMs, Exception error);

        void d(long elapsedMs, int adType);

        void e(int adType, long elapsedMs, Object a, Object b, String errorDescription);
    }

    public static class RequestConfig {
        public String g;
    }
}
