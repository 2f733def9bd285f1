// Stand-in for Firebase's FirebaseApp (not served).
package t5;

public class e {
    public static final e instance = new e();

    public static e b() {
        return instance;
    }
}
