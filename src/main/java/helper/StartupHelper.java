package helper;

import com.quatano.sbr2.Activity.ActivityHome;

/**
 * Made by the home screen as it starts; the home screen asks nothing more of it.
 */
public final class StartupHelper {
    /**
     * Keeps no reference to home; constructing it has no effect.
     */
    public StartupHelper(ActivityHome home) {
    }
}
