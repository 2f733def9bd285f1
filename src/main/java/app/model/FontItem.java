package app.model;

/**
 * A font in assets/fonts: its file name and the name shown for it.
 */
public class FontItem {
    public String fileName;
    /**
     * Derived from fileName by dropping its last extension, in FontDialog.
     */
    public String displayName;
}
