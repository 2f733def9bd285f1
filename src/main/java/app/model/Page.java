/*
 * One page of text that the reader's page list shows.
 */
package app.model;

public class Page {
    public String text;
}
