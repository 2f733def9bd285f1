package app.notification;

import app.callback.CompletionListener;

/**
 * Listener for places that require a CompletionListener but need no follow-up.
 */
public final class EmptyAdCallback implements CompletionListener {
    @Override
    public void onComplete() {
        // Nothing to do on completion.
    }
}
