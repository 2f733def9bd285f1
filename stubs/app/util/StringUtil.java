// Stand-in for the decompiled helper type app.util.StringUtil (not served): the one joining call its callers use.
package app.util;

public final class StringUtil {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
