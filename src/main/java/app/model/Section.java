package app.model;

/**
 * A section of the novel; path is its asset folder, novel/partN.
 */
public class Section {
    /**
     * Decimal text; per-section pref keys end with it, as in SCROLL_Y1.
     */
    public String number;
    public String title;
    public String path;
}
