// Stand-in for the decompiled SQLite helper type app.sqlite.framework.BindingSink (not served); declarations its callers use only.
package app.sqlite.framework;

public interface BindingSink {
    void bindNull(int index);

    void bindLong(long value, int index);

    void bindDouble(double value, int index);

    void bindString(String value, int index);

    void bindBlob(int index, byte[] value);
}
