// Stand-in for the decompiled SQLite helper type app.sqlite.WritableDatabase (not served); declarations its callers use only.
package app.sqlite;

public interface WritableDatabase {
}
