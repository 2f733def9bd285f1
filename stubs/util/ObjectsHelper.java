// Stand-in for the decompiled helper type util.ObjectsHelper (not served): null-safe equality and a toString builder its callers use.
package util;

public final class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static final class ToStringHelper {
        private final StringBuilder text;
        private String separator = "";

        public ToStringHelper(Object instance) {
            text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }

        public void add(Object value, String name) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
        }

        public void add(double value, String name) {
            add(String.valueOf(value), name);
        }

        public void add(int value, String name) {
            add(String.valueOf(value), name);
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
