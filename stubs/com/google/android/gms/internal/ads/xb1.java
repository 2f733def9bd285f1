// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.xb1 (not served); declarations its callers use only.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class xb1 {
    public Executor a;
    public Registry c;
    public AdUnit e;
    public ExtrasSource h;
    public String i;

    public abstract xw1 b(String name, List<?> values, Bundle extras, boolean b, boolean c);

    public abstract static class Registry {
        public Map<String, ?> c;
        public String e;

        public abstract nt1 a();
    }

    public static class AdUnit {
        public Request d;
        public String f;
    }

    public static class Request {
        public Bundle s;
    }

    public interface ExtrasSource {
        Bundle a();
    }
}
