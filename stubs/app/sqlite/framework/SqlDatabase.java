// Stand-in for the decompiled SQLite helper type app.sqlite.framework.SqlDatabase (not served); declarations its callers use only.
package app.sqlite.framework;

import android.database.sqlite.SQLiteDatabase;

import app.sqlite.WritableDatabase;

public class SqlDatabase implements WritableDatabase {
    public SQLiteDatabase delegate;
}
