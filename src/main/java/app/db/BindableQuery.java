/*
 * Holds SQL text plus up to capacity positional arguments in parallel arrays and replays them into
 * a BindingSink when bindTo is called. Instances are recycled through a shared pool keyed by
 * capacity. obtain takes the smallest pooled query that fits or builds a new one, and the caller
 * then fills indexes 1 to bindCount with the bind methods. release hands the instance back to the
 * pool. bindTo replays every index up to bindCount, so each of those indexes needs a value set for
 * the current use.
 */
package app.db;

import app.sqlite.StatementBinder;
import app.sqlite.framework.BindingSink;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BindableQuery implements StatementBinder, Closeable {

    /**
     * Keyed by capacity, so it holds at most one query per capacity; every access synchronizes on
     * the map itself.
     */
    public static final TreeMap<Integer, BindableQuery> POOL = new TreeMap<>();

    public volatile String sql;
    public int bindCount;

    public final int capacity;
    // Bind types per index: 1 null, 2 long, 3 double, 4 string, 5 blob.
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public static BindableQuery obtain(String sql, int argCount) {
        synchronized (POOL) {
            // Picks the smallest capacity not below argCount: with pooled capacities 2, 5 and 8, a
            // request for 4 arguments takes the 5 and leaves 2 and 8 pooled.
            Map.Entry<Integer, BindableQuery> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                BindableQuery query = entry.getValue();
                query.sql = sql;
                query.bindCount = argCount;
                return query;
            }
        }
        // Nothing fits, so a query with exactly argCount slots is built outside the lock.
        BindableQuery query = new BindableQuery(argCount);
        query.sql = sql;
        query.bindCount = argCount;
        return query;
    }

    // Returns this query to the pool; once the pool holds more than 15 entries it is trimmed to 10.
    public void release() {
        synchronized (POOL) {
            // A query already pooled under the same capacity is replaced and drops out of the
            // pool.
            POOL.put(capacity, this);
            if (POOL.size() > 15) {
                int toRemove = POOL.size() - 10;
                // Walks from the largest capacity down, so with 16 entries the 6 largest are
                // removed and the 10 smallest stay.
                Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    public BindableQuery(int capacity) {
        this.capacity = capacity;
        // Each array has capacity + 1 slots so the 1-based SQL indexes map straight to array
        // positions; slot 0 stays unused.
        this.bindTypes = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Closing leaves the pool untouched; only release returns the instance.
     */
    @Override
    public void close() {}

    @Override
    public void bindTo(BindingSink bindingSink) {
        for (int i = 1; i <= bindCount; i++) {
            // A slot whose type is still 0 matches no case and binds nothing.
            switch (bindTypes[i]) {
                case 1:
                    bindingSink.bindNull(i);
                    break;
                case 2:
                    bindingSink.bindLong(longValues[i], i);
                    break;
                case 3:
                    bindingSink.bindDouble(doubleValues[i], i);
                    break;
                case 4:
                    bindingSink.bindString(stringValues[i], i);
                    break;
                case 5:
                    bindingSink.bindBlob(i, blobValues[i]);
                    break;
            }
        }
    }

    public void bindLong(long value, int index) {
        bindTypes[index] = 2;
        longValues[index] = value;
    }

    public void bindNull(int index) {
        bindTypes[index] = 1;
    }

    public void bindString(String value, int index) {
        bindTypes[index] = 4;
        stringValues[index] = value;
    }

}
