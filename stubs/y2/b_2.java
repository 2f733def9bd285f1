// Stand-in for the Google Mobile Ads SDK's initialization listener (not served).
package y2;

public interface b_2 {
    void a();
}
