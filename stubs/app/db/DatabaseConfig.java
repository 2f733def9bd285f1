// Stand-in for the decompiled helper type app.db.DatabaseConfig (not served); declarations its callers use only.
package app.db;

public class DatabaseConfig {
}
