// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: written from its callers in this tree.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers an event to the @Subscriber methods of the registered objects whose tag equals the
 * posted tag and whose single parameter accepts the event. Subscribers are held weakly.
 */
public class EventBus {
    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<Subscription>();
    private final ExecutorService mAsync = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Subscriber s) {
            this.target = new WeakReference<Object>(target);
            this.method = method;
            this.tag = s.tag();
            this.mode = s.mode();
        }
    }

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Finds the @Subscriber methods of the object's class and its superclasses (an override is
     * taken once). Registering an object that is already registered does nothing.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target.get() == subscriber) {
                    return;
                }
            }
            Set<String> seen = new HashSet<String>();
            for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c.getName());
                    c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s == null || m.getParameterTypes().length != 1
                            || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) {
                        continue;
                    }
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, s));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (Iterator<Subscription> it = mSubscriptions.iterator(); it.hasNext(); ) {
                Object target = it.next().target.get();
                if (target == null || target == subscriber) {
                    it.remove();
                }
            }
        }
    }

    public void post(Object event) {
        post(event, Subscriber.DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) {
            return;
        }
        List<Subscription> matches = new ArrayList<Subscription>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isInstance(event)) {
                    matches.add(s);
                }
            }
        }
        for (final Subscription s : matches) {
            final Object target = s.target.get();
            if (target == null) {
                continue;
            }
            Runnable call = () -> invoke(s.method, target, event);
            if (s.mode == ThreadMode.MAIN) {
                new Handler(Looper.getMainLooper()).post(call);
            } else if (s.mode == ThreadMode.ASYNC) {
                mAsync.execute(call);
            } else {
                call.run();
            }
        }
    }

    private static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
