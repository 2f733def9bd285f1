/*
 * Implements OpenHelper with an opened flag that getWritableDatabase checks under the instance
 * lock. It calls ensureOpen first and sets the flag only after ensureOpen returns normally.
 * copyFromFile throws IllegalStateException whatever file it is given.
 */
package app.db;

import app.sqlite.OpenHelper;
import app.sqlite.WritableDatabase;

import java.io.File;

public final class DatabaseHelper implements OpenHelper {

    public DatabaseConfig config;
    public boolean opened;

    @Override
    public synchronized WritableDatabase getWritableDatabase() {
        if (!opened) {
            ensureOpen();
            opened = true;
        }
        throw null;
    }

    public void ensureOpen() {
        getDatabaseName();
        throw null;
    }

    public void copyFromFile(File file) {
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    @Override
    public synchronized void close() {
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean b) {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }
}
