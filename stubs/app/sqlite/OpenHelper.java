// Stand-in for the decompiled SQLite helper type app.sqlite.OpenHelper (not served); declarations its callers use only.
package app.sqlite;

public interface OpenHelper {
    WritableDatabase getWritableDatabase();

    void close();

    void setWriteAheadLoggingEnabled(boolean enabled);

    String getDatabaseName();
}
