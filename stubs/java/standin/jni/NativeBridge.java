// Stand-in for the entry points of the app's native libraries (not the real ones): the stand-in
// library stubs/native/bridge.c sends every native method of avJNI, sipJNI, dclientJNI and
// cscommJNI here, and this class hands it to the Java stand-in that does the library's part.
package standin.jni;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeBridge {
    private static final Map<String, String> HANDLERS = Map.of(
            "avJNI", "MediaEngine", "sipJNI", "SipStack", "dclientJNI", "CloudClient", "cscommJNI", "Cscomm");
    private static final Map<String, Optional<Method>> METHODS = new ConcurrentHashMap<>();

    private NativeBridge() {
    }

    /**
     * Called by the native closures: owner is the JNI class's simple name, args the boxed
     * arguments. The handler's public static Object method(Object[]) runs if it has one, else the
     * generic SWIG handling; the result is unboxed natively by the declared return type.
     */
    public static Object call(String owner, String method, Object[] args) {
        Optional<Method> m = METHODS.computeIfAbsent(owner + '.' + method, k -> find(owner, method));
        if (!m.isPresent()) {
            return Swig.call(owner, method, args);
        }
        try {
            return m.get().invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Optional<Method> find(String owner, String method) {
        String handler = HANDLERS.get(owner);
        if (handler == null) {
            return Optional.empty();
        }
        try {
            Class<?> c = Class.forName("standin.jni." + handler, true, NativeBridge.class.getClassLoader());
            Method m = c.getMethod(method, Object[].class);
            return Modifier.isStatic(m.getModifiers()) && m.getReturnType() == Object.class
                    ? Optional.of(m) : Optional.empty();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return Optional.empty();
        }
    }
}
