// Stand-in for the WebRTC video engine's renderer helper (org.webrtc.videoengine), which no registry serves: written from its callers in this tree.
package org.webrtc.videoengine;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Makes the surfaces the media engine renders into: one per remote channel, and the local
 * camera preview.
 */
public class ViERenderer {

    /** @param useOpenGL asks for a GL surface; a plain SurfaceView serves both here. */
    public static SurfaceView CreateRenderer(Context context, boolean useOpenGL) {
        return new SurfaceView(context);
    }

    public static SurfaceView CreateLocalRenderer(Context context) {
        return new SurfaceView(context);
    }
}
