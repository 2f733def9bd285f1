// Stand-in for the decompiled helper type app.callback.CompletionListener (not served); declarations its callers use only.
package app.callback;

public interface CompletionListener {
    void onComplete();
}
