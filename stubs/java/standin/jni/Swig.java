// Stand-in for the native memory behind the app's SWIG proxies (not the real libraries): the
// structs of avJNI, sipJNI, dclientJNI and cscommJNI are kept here per handle, field by field, and
// director objects are kept so the stand-ins can report through the SwigDirector_* upcalls.
package standin.jni;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Swig {
    private static final Map<String, String> JNI = Map.of(
            "avJNI", "org.almenex.engine.avJNI",
            "sipJNI", "com.belvalix.mobile.libcommon.wrapper.jni.sipJNI",
            "dclientJNI", "com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclientJNI",
            "cscommJNI", "com.belvalix.mobile.libcommon.wrapper.url.jni.cscommJNI");
    private static final Map<Long, Struct> HANDLES = new HashMap<>();
    private static final Map<String, Object> FIELDS = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();
    private static long next = 0x1000;

    private static final class Struct {
        final long h;
        final String name;
        final Map<String, Object> f = new HashMap<>(); // a nested struct field holds its Struct
        Object director;

        Struct(long h, String name) {
            this.h = h;
            this.name = name;
        }
    }

    /** A field accessor X_f_get / X_f_set; child is the struct type of a nested struct field. */
    private static final class Field {
        final String name;
        final String child;
        final boolean string;
        final boolean get;

        Field(String name, String child, boolean string, boolean get) {
            this.name = name;
            this.child = child;
            this.string = string;
            this.get = get;
        }
    }

    private Swig() {
    }

    /** Like new_X: a fresh non-zero handle of struct X. */
    public static synchronized long alloc(String struct) {
        Struct s = new Struct(next, struct);
        next += 8;
        HANDLES.put(s.h, s);
        return s.h;
    }

    /** Like delete_X: frees the struct and the nested structs it owns. */
    public static synchronized void free(long h) {
        Struct s = HANDLES.remove(h);
        if (s != null) {
            for (Object v : s.f.values()) {
                if (v instanceof Struct) {
                    free(((Struct) v).h);
                }
            }
        }
    }

    /** The field's value, the handle of a nested struct, or null if never set. */
    public static synchronized Object get(long h, String field) {
        Struct s = HANDLES.get(h);
        Object v = s == null ? null : s.f.get(field);
        return v instanceof Struct ? ((Struct) v).h : v;
    }

    /** Sets a field; for a nested struct field v is the handle whose fields are copied in. */
    public static synchronized void set(long h, String field, Object v) {
        Struct s = HANDLES.get(h);
        if (s == null) {
            return;
        }
        Object old = s.f.get(field);
        if (old instanceof Struct && v instanceof Long) {
            Struct from = HANDLES.get((Long) v);
            if (from != null && from != old) {
                copy(from, (Struct) old);
            }
        } else {
            s.f.put(field, v);
        }
    }

    /** The Java object given to X_director_connect for this handle. */
    public static synchronized Object director(long h) {
        Struct s = HANDLES.get(h);
        return s == null ? null : s.director;
    }

    /** Generic handling of a native method no handler class takes. */
    static Object call(String owner, String method, Object[] a) {
        if (method.startsWith("new_")) {
            return alloc(method.substring(4));
        }
        if (method.startsWith("delete_") && a.length == 1) {
            free((Long) a[0]);
            return null;
        }
        if (method.endsWith("_director_connect")) {
            connect((Long) a[1], a[0]);
            return null;
        }
        Object f = FIELDS.computeIfAbsent(owner + '.' + method, k -> field(owner, method));
        if (f == NONE) {
            return null; // swig_module_init, X_change_ownership and the rest: nothing to do
        }
        Field fd = (Field) f;
        long h = (Long) a[0];
        synchronized (Swig.class) {
            Struct s = HANDLES.get(h);
            if (s == null) {
                return null;
            }
            if (fd.child != null) {
                Struct c = nested(s, fd.name, fd.child);
                if (fd.get) {
                    return c.h;
                }
                Struct from = HANDLES.get((Long) a[2]);
                if (from != null && from != c) {
                    copy(from, c);
                }
                return null;
            }
            if (fd.get) {
                Object v = s.f.get(fd.name);
                return v == null && fd.string ? "" : v;
            }
            s.f.put(fd.name, a[2]);
            return null;
        }
    }

    private static synchronized void connect(long h, Object director) {
        Struct s = HANDLES.get(h);
        if (s != null) {
            s.director = director;
        }
    }

    /** Reads X_f_get / X_f_set(long, X[, value]) from the JNI class's declarations. */
    private static Object field(String owner, String method) {
        boolean get = method.endsWith("_get");
        if (!get && !method.endsWith("_set")) {
            return NONE;
        }
        try {
            Class<?> jni = Class.forName(JNI.get(owner), false, Swig.class.getClassLoader());
            Method m = declared(jni, method);
            Class<?>[] p = m == null ? new Class<?>[0] : m.getParameterTypes();
            if (p.length < 2 || p[0] != long.class || p[1].isPrimitive()
                    || !method.startsWith(p[1].getSimpleName() + '_')) {
                return NONE;
            }
            String name = method.substring(p[1].getSimpleName().length() + 1, method.length() - 4);
            Method setter = declared(jni, p[1].getSimpleName() + '_' + name + "_set");
            Class<?>[] sp = setter == null ? null : setter.getParameterTypes();
            String child = sp != null && sp.length == 4 && sp[2] == long.class && !sp[3].isPrimitive()
                    ? sp[3].getSimpleName() : null;
            Class<?> type = get ? m.getReturnType() : p[p.length - 1];
            return new Field(name, child, type == String.class, get);
        } catch (ClassNotFoundException e) {
            return NONE;
        }
    }

    private static Method declared(Class<?> c, String name) {
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    private static Struct nested(Struct parent, String field, String name) {
        Object v = parent.f.get(field);
        if (v instanceof Struct) {
            return (Struct) v;
        }
        Struct c = HANDLES.get(alloc(name));
        parent.f.put(field, c);
        return c;
    }

    /** Copies by value, keeping the nested structs (and their handles) of the target. */
    private static void copy(Struct from, Struct to) {
        reset(to);
        for (Map.Entry<String, Object> e : from.f.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Struct) {
                copy((Struct) v, nested(to, e.getKey(), ((Struct) v).name));
            } else {
                to.f.put(e.getKey(), v);
            }
        }
    }

    private static void reset(Struct s) {
        s.f.values().removeIf(v -> !(v instanceof Struct));
        for (Object v : s.f.values()) {
            reset((Struct) v);
        }
    }
}
