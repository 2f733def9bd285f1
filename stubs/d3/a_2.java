// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served): no ad server; a load answers
// "no fill" unless a test has set fill.
package d3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

public class a_2 {
    /** Set by tests only: loads answer with an ad. */
    public static boolean fill;
    public s_2 callback;

    /** Loads an interstitial; the answer reaches the callback on the main looper. */
    public static void b(Context context, String adUnitId, t2.e request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.k(new a_2());
            } else {
                loadCallback.i(new t2.i(3, "no fill"));
            }
        });
    }

    public void c(s_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown and impression now, dismissed on the main looper. */
    public void e(Activity activity) {
        callback.l();
        callback.j();
        new Handler(Looper.getMainLooper()).post(callback::h);
    }
}
