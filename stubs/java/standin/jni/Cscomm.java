// Stand-in for the native cscomm library (behind wrapper.url.jni.cscommJNI), not the real one. No
// code in the app calls cscomm (BaseApplication only loads the library), so it needs no members:
// every cscommJNI call takes the bridge's default (0, or null for the URL).
package standin.jni;

public final class Cscomm {
    private Cscomm() {
    }
}
