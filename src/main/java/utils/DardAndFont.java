package utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatano.sbr2.Controller;

/**
 * Gives every view inside a container the saved theme and font, and its texts the saved size.
 */
public final class DardAndFont {
    /**
     * Depth first over the whole tree: groups get the theme too, and every TextView subclass,
     * buttons included, gets the size.
     */
    public static void applyFont(View view) {
        Controller.applyTheme(view);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(Controller.getFontSize());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i));
            }
        }
    }
}
