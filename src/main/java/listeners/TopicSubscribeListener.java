package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quatano.sbr2.Activity.ActivitySplash;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

/**
 * Records the subscribed push topic under its own pref key, so the splash does not subscribe again.
 */
public final class TopicSubscribeListener implements OnSuccessListener {
    public final ActivitySplash splash;

    public TopicSubscribeListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onSuccess(Object result) {
        // The topic name is both key and value; the key's presence marks the subscription.
        String topic = splash.getString(R.string.topic_novel);
        Controller.setPref(splash, topic, topic);
    }
}
