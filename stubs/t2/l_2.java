// Stand-in for the Google Mobile Ads SDK's reward listener (not served): c() is the earned reward.
package t2;

public interface l_2 {
    void c();
}
