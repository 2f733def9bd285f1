// Stand-in for the Google Mobile Ads SDK's ad load callback (not served): k is loaded, i is failed.
package d3;

public abstract class b_2 {
    public abstract void k(Object ad);

    public abstract void i(t2.i error);
}
