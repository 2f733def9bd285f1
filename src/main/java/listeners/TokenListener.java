package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quatano.sbr2.Activity.ActivitySplash;
import com.quatano.sbr2.Controller;

/**
 * Records the subscribed app's own push topic, its package name, under its own pref key, so the
 * splash does not subscribe again.
 */
public final class TokenListener implements OnSuccessListener {
    public final ActivitySplash splash;

    public TokenListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onSuccess(Object result) {
        // The package name is both key and value; the key's presence marks the subscription.
        String topic = splash.getPackageName();
        Controller.setPref(splash, topic, topic);
    }
}
