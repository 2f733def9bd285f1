// Stand-in for the decompiled helper type app.system.CutoutCompat (not served): sets the cutout mode its callers ask for.
package app.system;

import android.view.WindowManager;

public final class CutoutCompat {
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
