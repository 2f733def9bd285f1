// Stand-in for the Google Mobile Ads SDK's load error (not served).
package t2;

public class i {
    public final int code;
    public final String message;

    public i(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
