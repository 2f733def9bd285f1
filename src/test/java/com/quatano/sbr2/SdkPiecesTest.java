/*
 * Robolectric tests that check what several SDK classes compute from inputs each test builds
 * itself. The first test runs a settings JSON handler into a settings store and shared
 * preferences, then feeds a hand-built parcel to a parcel creator. The other tests cover a pooled
 * bindable query and the equality and text forms of two value classes. The static
 * AdRuntime.instance and BindableQuery.POOL are shared across tests, so the tests that use them
 * replace or clear them first.
 */
package com.quatano.sbr2;

import android.content.SharedPreferences;
import android.os.Parcel;

import app.ads.AdRuntime;
import app.ads.SettingsJsonHandler;
import app.db.BindableQuery;
import app.descriptor.FieldDescriptor;
import app.sqlite.framework.BindingSink;
import app.system.AppSettingsStore;
import app.system.BoundedMetric;
import app.system.ParcelCreator;
import app.system.ParcelableEntry;

import com.google.android.gms.internal.ads.yk1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** What the decompiled SDK pieces compute from their own inputs. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    @Test
    public void newSettingsJsonIsStoredAndParcelEntriesAreReadBack() throws Exception {
        AppSettingsStore store = new AppSettingsStore();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0);
        // The store writes through this editor, so the assertion below can read the saved JSON
        // back from the same "ads" preferences.
        store.editor = prefs.edit();
        AdRuntime.instance = new AdRuntime();
        // The runtime looks up its settings store through this supplier, so the handler reaches
        // the store built above.
        AdRuntime.instance.settingsSource = () -> store;
        // told records, in order, each callback the handler fires: the store listener, the flag
        // passed to h0, and what reaches the consumer.
        List<Object> told = new ArrayList<>();
        store.listeners.add(() -> told.add("listener"));
        yk1 state = new yk1() {
            public void h0(boolean successful) { told.add(successful); }
            public Object n() { return "state"; }
        };
        // appSettingsJson holds JSON as an escaped string, so after one level of unescaping the
        // stored value is {"x":2}.
        JSONObject json = new JSONObject("{\"isSuccessful\":true,\"appSettingsJson\":\"{\\\"x\\\":2}\"}");
        // get on e's result yields null. The expected order listener, true, "state" shows the
        // listener fired before h0, and that the consumer last received the value n returns.
        assertNull(new SettingsJsonHandler(told::add, state).e(json).get());
        assertEquals("{\"x\":2}", store.appSettings.e);
        assertEquals("{\"x\":2}", prefs.getString("app_settings_json", null));
        assertEquals(Arrays.asList("listener", true, "state"), told);

        // An entry: its header, then the text (field 1), a field the reader skips, and the int (2).
        Parcel parcel = Parcel.obtain();
        // These two ints reserve room for the outer header and field 1's header; both are
        // overwritten once the lengths are known.
        parcel.writeInt(0);
        parcel.writeInt(0);
        parcel.writeString("entry");
        // The string started at byte 8, after the two header ints, so textEnd - 8 is its payload
        // length.
        int textEnd = parcel.dataPosition();
        // A field header packs the field id in the low 16 bits and the payload byte count in the
        // high 16. 3 | 4 << 16 is field 3 with four bytes, the int 99 the reader skips.
        parcel.writeInt(3 | 4 << 16);
        parcel.writeInt(99);
        // Field 2, also four bytes long, carries the 7 read into value.
        parcel.writeInt(2 | 4 << 16);
        parcel.writeInt(7);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        // The outer header's high half is the byte count after that header: end minus its own 4
        // bytes.
        parcel.writeInt((end - 4) << 16);
        parcel.writeInt(1 | (textEnd - 8) << 16);
        // Rewind so the creator starts at the outer header.
        parcel.setDataPosition(0);
        ParcelableEntry entry = (ParcelableEntry) new ParcelCreator().createFromParcel(parcel);
        assertEquals("entry", entry.text);
        assertEquals(7, entry.value);
    }

    @Test
    public void bindableQueryPoolReusesTheSmallestFitAndTrimsToTheTenSmallest() {
        // POOL is a static map sorted by capacity, so clearing it stops earlier queries from
        // changing which entry is reused.
        BindableQuery.POOL.clear();
        BindableQuery five = new BindableQuery(5);
        five.release();
        new BindableQuery(2).release();
        // obtain takes the smallest pooled query with capacity of at least 3. The 2 is too small,
        // so the 5 comes back, now holding the new SQL.
        BindableQuery query = BindableQuery.obtain("select ?", 3);
        assertSame(five, query);
        assertEquals("select ?", query.getSql());
        // Releasing capacities 10 to 24 adds 15 entries to the 2 left. Keeping the ten smallest
        // leaves 2 and 10 through 18, so the last key is 18.
        for (int capacity = 10; capacity < 25; capacity++) {
            new BindableQuery(capacity).release();
        }
        assertEquals(10, BindableQuery.POOL.size());
        assertEquals(Integer.valueOf(2), BindableQuery.POOL.firstKey());
        assertEquals(Integer.valueOf(18), BindableQuery.POOL.lastKey());
    }

    @Test
    public void bindableQuerySendsItsBindingsInOrderUpToItsCount() {
        // Bind indexes start at 1, as in SQLite.
        BindableQuery query = new BindableQuery(4);
        query.bindString("x", 1);
        query.bindNull(2);
        query.bindLong(7L, 3);
        // bindCount is set to 3 before index 4 is bound. The expected list shows that binding
        // index 4 does not raise the count, and bindTo sends only indexes 1 to 3.
        query.bindCount = 3;
        query.bindLong(9L, 4);
        List<String> sent = new ArrayList<>();
        query.bindTo(new BindingSink() {
            public void bindNull(int index) { sent.add(index + " null"); }
            public void bindLong(long value, int index) { sent.add(index + " " + value); }
            public void bindDouble(double value, int index) { sent.add(index + " " + value); }
            public void bindString(String value, int index) { sent.add(index + " " + value); }
            public void bindBlob(int index, byte[] value) { sent.add(index + " blob"); }
        });
        assertEquals(Arrays.asList("1 x", "2 null", "3 7"), sent);
    }

    @Test
    public void fieldDescriptorsAreEqualByNameAndProperties() {
        // of(name) must equal a descriptor with that name and an empty properties map, hash
        // included.
        FieldDescriptor plain = FieldDescriptor.of("id");
        assertEquals(new FieldDescriptor("id", Collections.emptyMap()), plain);
        assertEquals(new FieldDescriptor("id", Collections.emptyMap()).hashCode(), plain.hashCode());
        assertNotEquals(FieldDescriptor.of("name"), plain);
        // The properties map is keyed by class, and toString lists only its values, here [tag].
        FieldDescriptor tagged = new FieldDescriptor("id", Collections.singletonMap(String.class, "tag"));
        assertNotEquals(plain, tagged);
        assertEquals("FieldDescriptor{name=id, properties=[tag]}", tagged.toString());
    }

    @Test
    public void boundedMetricsCompareBoundsExactlyAndPercentByValue() {
        BoundedMetric metric = new BoundedMetric("m", 1.0, 2.0, 0.5, 3);
        assertEquals(new BoundedMetric("m", 1.0, 2.0, 0.5, 3), metric);
        assertEquals(new BoundedMetric("m", 1.0, 2.0, 0.5, 3).hashCode(), metric.hashCode());
        assertNotEquals(new BoundedMetric("m", 1.0, 2.0, 0.5, 4), metric);
        // Bounds are compared exactly, so a NaN bound never equals itself. Percent is compared by
        // value, so two NaN percents match.
        assertNotEquals(new BoundedMetric("m", Double.NaN, 2.0, 0.5, 3), new BoundedMetric("m", Double.NaN, 2.0, 0.5, 3));
        assertEquals(new BoundedMetric("m", 1.0, 2.0, Double.NaN, 3), new BoundedMetric("m", 1.0, 2.0, Double.NaN, 3));
        assertEquals("BoundedMetric{name=m, minBound=1.0, maxBound=2.0, percent=0.5, count=3}", metric.toString());
    }
}
