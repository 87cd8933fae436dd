// Stand-in for libVLC (org.videolan.libvlc) in the form this tree calls it, which no registry serves: written from its callers in this tree.
package org.videolan.libvlc;

import android.view.SurfaceView;

/**
 * The player's video output: the view it draws into and the callbacks told about its surfaces.
 */
public interface IVLCVout {
    interface Callback {
        void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth,
                         int visibleHeight, int sarNum, int sarDen);

        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView videoView);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void attachViews();

    void detachViews();
}
