/*
 * Listens for window insets on an activity's view. On a pass where the shared ad preferences hold
 * no cutout string yet, it stores the display cutout's bounding rectangles there. On every pass it
 * then makes sure the window's cutout mode is 2, and lets the view apply the insets as usual.
 * awaitLoaded runs first, and the stored string is read under the preferences lock.
 */
package app.system;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.c30;

import core.ServiceRegistry;

import java.util.Locale;

/** Stores the display cutout bounds once and sets the window's cutout mode. */
public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public CutoutInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ServiceRegistry registry = ServiceRegistry.instance;
        AdPreferences preferences = registry.settingsProvider.c();
        preferences.awaitLoaded();
        String cutoutBounds;
        synchronized (preferences.lock) {
            cutoutBounds = preferences.cutoutBounds;
        }
        // Only null starts the lookup. With no cutout the value passed on is the empty string, not
        // null.
        if (cutoutBounds == null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            c30 settingsProvider = registry.settingsProvider;
            String bounds = "";
            AdPreferences target = settingsProvider.c();
            if (displayCutout != null) {
                // "left,top,right,bottom" per rect, joined with "|"
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // For example, rects (0,0,100,80) and (900,0,1080,80) become
                    // "0,0,100,80|900,0,1080,80". Locale.US keeps the digits plain ASCII.
                    String rectText = String.format(Locale.US, "%d,%d,%d,%d", Integer.valueOf(rect.left),
                            Integer.valueOf(rect.top), Integer.valueOf(rect.right), Integer.valueOf(rect.bottom));
                    // The bar is added only before the second and later rects, so the string never
                    // starts or ends with one.
                    if (!TextUtils.isEmpty(bounds)) {
                        bounds = bounds.concat("|");
                    }
                    bounds = bounds.concat(String.valueOf(rectText));
                }
            }
            target.setCutoutBounds(bounds);
        }

        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are written back only when the mode differs, so later insets passes skip
        // setAttributes.
        if (2 != attributes.layoutInDisplayCutoutMode) {
            CutoutCompat.setCutoutMode(attributes, 2);
            window.setAttributes(attributes);
        }

        // Handing back the view's own handling keeps the default inset processing.
        return v.onApplyWindowInsets(insets);
    }
}
