/*
 * Keeps one compiled statement per holder for reuse and lets a single caller at a time borrow it.
 * acquire claims the shared statement through the inUse flag, compiling it from createSql on first
 * use. When another caller already holds it, a separate statement is compiled for this caller
 * alone. Each acquire is paired with a release of the returned statement.
 */
package app.db;

import app.sqlite.framework.CompiledStatement;
import app.sqlite.framework.SqlDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StatementHolder {

    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile CompiledStatement statement;

    public StatementHolder(Database database) {
        this.database = database;
    }

    public abstract String createSql();

    // Hands out the shared statement when it is free, otherwise compiles a fresh one.
    public final CompiledStatement acquire() {
        CompiledStatement compiledStatement;
        database.verifyAccess();
        // compareAndSet lets exactly one caller move the flag from false to true, so only that
        // caller gets the shared statement.
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                String sql = createSql();
                database.verifyAccess();
                database.verifyState();
                statement = new CompiledStatement(((SqlDatabase) database.openHelper.getWritableDatabase()).delegate.compileStatement(sql));
            }
            compiledStatement = statement;
        } else {
            String sql = createSql();
            database.verifyAccess();
            database.verifyState();
            compiledStatement = new CompiledStatement(
                    ((SqlDatabase) database.openHelper.getWritableDatabase()).delegate.compileStatement(sql)
            );
        }
        return compiledStatement;
    }

    public final void release(CompiledStatement compiledStatement) {
        // Identity check: a statement compiled for a second caller leaves the flag alone, so only
        // releasing the shared one frees it.
        if (compiledStatement == statement) {
            inUse.set(false);
        }
    }

}
