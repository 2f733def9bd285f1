/*
 * Wraps a PartsFragment as the PartAdapter's host, linking the adapter back to its fragment.
 */
package app.reader;

import app.ui.PartAdapter;

public final class PartClickBridge implements PartAdapter.PartHost {
    public final PartsFragment fragment;

    public PartClickBridge(PartsFragment fragment) { this.fragment = fragment; }

}
