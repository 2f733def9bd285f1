// Stand-in for the decompiled helper type app.system.ParcelableEntry (not served); declarations its callers use only.
package app.system;

public final class ParcelableEntry {
    public ParcelableEntry(String text, int value) {
    }
}
