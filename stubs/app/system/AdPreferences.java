// Stand-in for the decompiled helper type app.system.AdPreferences (not served); declarations its callers use only.
package app.system;

public class AdPreferences {
    public final Object lock = new Object();
    public String cutoutBounds;

    public void awaitLoaded() {
    }

    public void setCutoutBounds(String bounds) {
        synchronized (lock) {
            cutoutBounds = bounds;
        }
    }
}
