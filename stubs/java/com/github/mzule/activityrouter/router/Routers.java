// Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves: written from its callers in this tree.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the route mappings and opens the activity whose route matches a url. For a url that is
 * not http(s) the scheme is ignored ("module://call/7" against "call/:callId"); segments are
 * compared one by one and their counts must be equal; each ":name" segment's value becomes an
 * extra.
 */
public class Routers {
    private static final List<Mapping> sMappings = new ArrayList<Mapping>();
    private static boolean sInited = false;

    private static final class Mapping {
        final String format;
        final Class<? extends Activity> activity;
        final ExtraTypes extraTypes;

        Mapping(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
            this.format = format;
            this.activity = activity;
            this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        }
    }

    /**
     * @param method the method route's target; the tree maps activities only and passes null
     */
    public static void map(String format, Class<? extends Activity> activity, Object method,
                           ExtraTypes extraTypes) {
        synchronized (sMappings) {
            sMappings.add(new Mapping(format, activity, extraTypes));
        }
    }

    /**
     * Starts the activity of the first matching route (NEW_TASK when the context is not an
     * Activity).
     *
     * @return true if a route matched and the activity was started
     */
    public static boolean open(Context context, String url) {
        initIfNeed();
        if (context == null || url == null) {
            return false;
        }
        int scheme = url.indexOf("://");
        String path = url;
        if (scheme >= 0 && !url.startsWith("http://") && !url.startsWith("https://")) {
            path = url.substring(scheme + 3);
        }
        String[] segments = path.split("/", -1);
        List<Mapping> mappings;
        synchronized (sMappings) {
            mappings = new ArrayList<Mapping>(sMappings);
        }
        for (Mapping m : mappings) {
            Intent intent = match(context, m, segments);
            if (intent != null) {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    private static Intent match(Context context, Mapping m, String[] segments) {
        String[] formats = m.format.split("/", -1);
        if (formats.length != segments.length) {
            return null;
        }
        Intent intent = new Intent(context, m.activity);
        for (int i = 0; i < formats.length; i++) {
            if (formats[i].startsWith(":")) {
                String name = formats[i].substring(1);
                String key = m.extraTypes.keyOf(name);
                if (m.extraTypes.isInt(name)) {
                    intent.putExtra(key, Integer.parseInt(segments[i]));
                } else {
                    intent.putExtra(key, segments[i]);
                }
            } else if (!formats[i].equals(segments[i])) {
                return null;
            }
        }
        return intent;
    }

    private static synchronized void initIfNeed() {
        if (!sInited) {
            sInited = true;
            RouterInit.init();
        }
    }
}
