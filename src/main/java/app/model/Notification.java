package app.model;

/**
 * A row of MY_NOTIFICATION; as a query filter, the non-null fields and newestFirst select the rows.
 */
public class Notification {
    public String id;
    public String title;
    public String body;
    public String download;
    /**
     * Held as text; in the tests "0" is unread and "1" is read.
     */
    public String read;
    public String date;
    public boolean newestFirst;
}
