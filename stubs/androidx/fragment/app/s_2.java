// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served), under the name
// the sources give it: l is shown, j is the impression, h is dismissed.
package androidx.fragment.app;

public abstract class s_2 {
    public void h() {}

    public void j() {}

    public void l() {}
}
