// Stand-in for Firebase Instance ID (com.google.firebase.iid) in the form this tree calls it, which no registry serves: written from its callers in this tree.
package com.google.firebase.iid;

/**
 * The app instance's push identity. There is no Firebase project or server here, so no token
 * is handed out.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    /** @return null: no token has been issued */
    public String getToken() {
        return null;
    }
}
