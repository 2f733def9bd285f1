// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served): no ad server; a load answers
// "no fill" unless a test has set fill, and showing grants the reward only when a test set reward.
package k3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    /** Set by tests only: loads answer with an ad. */
    public static boolean fill;
    /** Set by tests only: the viewer earns the reward. */
    public static boolean reward;

    /** Loads a rewarded ad; the answer reaches the callback on the main looper. */
    public static void b(Context context, String adUnitId, t2.e request, d3.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.k(new b_2());
            } else {
                loadCallback.i(new t2.i(3, "no fill"));
            }
        });
    }

    /** Shows the ad. */
    public void c(Activity activity, t2.l_2 rewardListener) {
        if (reward) {
            rewardListener.c();
        }
    }
}
