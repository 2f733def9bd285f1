// Stand-in for Firebase's FirebaseApp (not served).
package com.google.firebase;

public class FirebaseApp {
    public static final FirebaseApp instance = new FirebaseApp();

    /**
     * Never throws; Firebase throws if not initialized.
     */
    public static FirebaseApp getInstance() {
        return instance;
    }
}
