package app.model;

/**
 * A part of a section: a is its folder number, b its title, c its description, d the section
 * number and e its asset path.
 */
public class Part {
    /**
     * All five are strings; numbers are kept as decimal text such as "1".
     */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
