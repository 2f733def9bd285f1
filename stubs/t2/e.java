// Stand-in for the Google Mobile Ads SDK's ad request and its builder (not served).
package t2;

public class e {
    public e(a_2 builder) {}

    public static class a_2 {}
}
