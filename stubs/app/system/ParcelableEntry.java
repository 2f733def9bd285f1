// Stand-in for the decompiled helper type app.system.ParcelableEntry (not served): keeps the text and value it is read with.
package app.system;

public final class ParcelableEntry {
    public final String text;
    public final int value;

    public ParcelableEntry(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
