// Stand-in for the decompiled SQLite helper type app.sqlite.StatementBinder (not served); declarations its callers use only.
package app.sqlite;

import app.sqlite.framework.BindingSink;

public interface StatementBinder {
    String getSql();

    void bindTo(BindingSink bindingSink);
}
