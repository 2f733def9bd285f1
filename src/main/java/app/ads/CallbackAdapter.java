/*
 * One adapter class serves several callback interfaces. The constructor stores a kind code and a
 * target, and each interface method casts the target to the type it needs, so an instance must be
 * built with the target that matches the methods called on it. Only e branches on kind. The
 * largest method, a_8, gathers per-adapter parameter lists and configs from an xb1 source under
 * that source's lock and turns them into one list of source.b results.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import app.config.AdConfig;
import app.util.StringUtil;

import com.google.android.gms.internal.ads.a71;
import com.google.android.gms.internal.ads.bo1;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.dw1;
import com.google.android.gms.internal.ads.gl0;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.lk0;
import com.google.android.gms.internal.ads.ly1;
import com.google.android.gms.internal.ads.nt1;
import com.google.android.gms.internal.ads.nu1;
import com.google.android.gms.internal.ads.pt1;
import com.google.android.gms.internal.ads.r60;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.ads.uo2;
import com.google.android.gms.internal.ads.us2;
import com.google.android.gms.internal.ads.v82;
import com.google.android.gms.internal.ads.x61;
import com.google.android.gms.internal.ads.x82;
import com.google.android.gms.internal.ads.xb1;
import com.google.android.gms.internal.ads.xw1;
import com.google.android.gms.internal.ads.yh;
import com.google.android.gms.internal.ads.ys2;
import com.google.android.gms.internal.ads.za;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

public final class CallbackAdapter implements bo1, gl0, tg, dw1, v82, i01, us2 {
    /**
     * Only e reads this: 1 casts target to kz, and any other value casts it to uo2. The x82
     * constructor sets 6.
     */
    public final int kind;
    public final Object target;

    @Override
    public void e(Object o) {
        switch (kind) {
            case 1:
                kz payload = (kz) target;
                ((lk0) o).t0(payload);
                return;
            default:
                uo2 value = (uo2) target;
                ((r60) o).x(value);
        }
    }

    @Override
    public void g(long adLoadStartTime, String errorDescription, int adType) {
        // Elapsed time is now minus the given start, so a start of 1000 and a now of 1350 reports
        // 350.
        AdSignalsLoader loader = (AdSignalsLoader) target;
        long currentTime = System.currentTimeMillis();
        loader.errorReporter.e(adType, currentTime - adLoadStartTime, null, null, errorDescription);
    }

    @Override
    public void c(long startTime, int adType) {
        AdSignalsLoader loader = (AdSignalsLoader) target;
        long currentTime = System.currentTimeMillis();
        loader.errorReporter.d(currentTime - startTime, adType);
    }

    @Override
    public xw1 a_8() {
        nu1 parametersByAdapter;
        xb1 source = (xb1) target;
        // When flag s8 is on, both the ad unit id and the fallback key are lowercased with the
        // root locale, so lookups use lowercase keys.
        tj lowercaseFlag = dk.s8;
        String adUnitId =
                ((Boolean) AdConfig.instance.flags.a(lowercaseFlag)).booleanValue() ? source.e.f.toLowerCase(Locale.ROOT) :
                        source.e.f;
        // The lookup holds source.c's lock throughout. Any missing piece yields nu1.m: an empty
        // source.i, an empty id, no map under source.i, or no list under either key.
        synchronized (source.c) {
            if (!TextUtils.isEmpty(source.i) && !TextUtils.isEmpty(adUnitId)) {
                Map map = (Map) source.c.c.get(source.i);
                if (map != null) {
                    List list = (List) map.get(adUnitId);
                    // When the direct id has no list, a second key is tried: source.c.e, the id
                    // and source.i joined by StringUtil.concat.
                    if (list == null) {
                        String fallbackKey = StringUtil.concat(source.c.e, adUnitId, source.i);
                        if (((Boolean) AdConfig.instance.flags.a(lowercaseFlag)).booleanValue()) {
                            fallbackKey = fallbackKey.toLowerCase(Locale.ROOT);
                        }
                        list = (List) map.get(fallbackKey);
                    }
                    if (list != null) {
                        // Groups item.b values by item.a and keeps their order within each list,
                        // e.g. (A,p1),(B,p2),(A,p3) gives A to [p1,p3] and B to [p2].
                        HashMap grouped = new HashMap();
                        for (x61 item : (List<x61>) list) {
                            String adapterName = item.a;
                            if (!grouped.containsKey(adapterName)) {
                                grouped.put(adapterName, new ArrayList());
                            }
                            ((List) grouped.get(adapterName)).add(item.b);
                        }
                        parametersByAdapter = nt1.b(grouped);
                    } else {
                        parametersByAdapter = nu1.m;
                    }
                } else {
                    parametersByAdapter = nu1.m;
                }
            } else {
                parametersByAdapter = nu1.m;
            }
        }
        tj extrasFlag = dk.l1;
        // With the extras flag off, an empty Bundle is used instead of source.h.a().
        Bundle bundle = ((Boolean) AdConfig.instance.flags.a(extrasFlag)).booleanValue() ? source.h.a() :
                new Bundle();
        ArrayList arrayList = new ArrayList();
        pt1 entries = parametersByAdapter.g;
        // The entry view is built once and cached in the g field, so later calls reuse it; configs
        // below follow the same pattern.
        if (entries == null) {
            entries = parametersByAdapter.c();
            parametersByAdapter.g = entries;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            Bundle extras = source.e.d.s;
            // Each grouped adapter gets one source.b call with its own bundle from the request
            // extras, or null when there are no extras, and both trailing flags set to true.
            arrayList.add(
                    source.b(key, values, (extras == null ? null : extras.getBundle(key)), true, true));
        }
        nt1 configs = source.c.a();
        pt1 configEntries = configs.g;
        if (configEntries == null) {
            configEntries = configs.c();
            configs.g = configEntries;
        }
        for (Object object : configEntries) {
            a71 config = (a71) ((Map.Entry) object).getValue();
            String name = config.a;
            Bundle extras = source.e.d.s;
            // Each config passes its single d value as a one-item list, plus its own b and c flags
            // in place of true, true.
            arrayList.add(source.b(name, Collections.singletonList(config.d),
                    (extras == null ? null : extras.getBundle(name)), config.b, config.c));
        }
        // Both groups end up in one list, which is passed to ly1.c and also wrapped in the ub1
        // together with the extras bundle.
        return ly1.c(arrayList).a(new ub1(arrayList, bundle), source.a);
    }

    @Override
    public void a() {
    }

    @Override
    public Object b(String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Forwards the string to the x82 target with a null second argument; the declared crypto
        // exceptions come from that call.
        return ((x82) target).b(s, null);
    }

    @Override
    public void d(za holder) {
        // Gives the holder's g field, cast to ys2, the default display of the WindowManager
        // target.
        ys2.a((ys2) holder.g, ((WindowManager) target).getDefaultDisplay());
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter(x82 context) {
        // Uses fixed kind 6 with an x82 target, which is what b expects.
        this.kind = 6;
        this.target = context;
    }

    @Override
    public void i(yh callback) {
        // Passes the kh target to the given yh callback.
        callback.i((kh) target);
    }
}
