/*
 * Starts ActivityNotification with an explicit intent when the home screen's unread badge is
 * tapped.
 */
package support;

import android.content.Intent;
import android.view.View;

import com.quatano.sbr2.Activity.ActivityHome;
import com.quatano.sbr2.Activity.ActivityNotification;

/**
 * Opens the notifications screen from the home screen's badge.
 */
public final class BadgeClickListener implements View.OnClickListener {
    public final ActivityHome home;

    public BadgeClickListener(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // The home activity starts the intent, so no FLAG_ACTIVITY_NEW_TASK is needed even though
        // the intent is built on the application context.
        home.startActivity(new Intent(home.getApplicationContext(), ActivityNotification.class));
    }
}
