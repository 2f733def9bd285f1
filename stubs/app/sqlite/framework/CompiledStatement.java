// Stand-in for the decompiled SQLite helper type app.sqlite.framework.CompiledStatement (not served); declarations its callers use only.
package app.sqlite.framework;

import android.database.sqlite.SQLiteStatement;

public class CompiledStatement {
    public CompiledStatement(SQLiteStatement statement) {
    }
}
