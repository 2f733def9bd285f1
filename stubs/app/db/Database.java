// Stand-in for the decompiled helper type app.db.Database (not served); declarations its callers use only.
package app.db;

import app.sqlite.OpenHelper;

public class Database {
    public OpenHelper openHelper;

    public void verifyAccess() {
    }

    public void verifyState() {
    }
}
