// Stand-in for the Google Mobile Ads SDK's app-open ad (not served): no ad server; a load answers
// "no fill" unless a test has set fill.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

public class OpeningAd {
    /** Set by tests only: loads answer with an ad. */
    public static boolean fill;
    public s_2 callback;

    public interface LoadListener {
        void onFailed(t2.i error);

        void onLoaded(Object ad);
    }

    /** Loads an app-open ad; the answer reaches the listener on the main looper. */
    public static void load(Context context, String adUnitId, t2.e request, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onLoaded(new OpeningAd());
            } else {
                listener.onFailed(new t2.i(3, "no fill"));
            }
        });
    }

    public void setContentCallback(s_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown and impression now, dismissed on the main looper. */
    public void show(Activity activity) {
        callback.l();
        callback.j();
        new Handler(Looper.getMainLooper()).post(callback::h);
    }
}
