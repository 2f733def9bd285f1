/*
 * Declares callbacks for a view being attached, and for hide and show events.
 */
package app.ads;

import android.view.View;

public interface AdViewListener {

    void onViewAttached(View view);
    void onHide();
    void onShow();
}
