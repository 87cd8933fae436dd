// Stand-in for libVLC (org.videolan.libvlc) in the form this tree calls it, which no registry serves: written from its callers in this tree.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays a media's RTSP stream as far as this machine can: play() connects to the stream's host
 * and port (554 unless the uri names one) on a worker thread, without decoding. The listener
 * hears, on the main looper, Opening; then Playing and Vout (no Vout with ":no-video") once the
 * connection stands, or EncounteredError if the host cannot be resolved or reached; EndReached
 * when the server closes the stream; Stopped on stop(). Nothing is decoded, so no video size
 * (onNewLayout) is reported.
 */
public class MediaPlayer {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public static class Event {
        public static final int Opening = 1;
        public static final int Playing = 2;
        public static final int Paused = 3;
        public static final int Stopped = 4;
        public static final int EndReached = 5;
        public static final int EncounteredError = 6;
        public static final int TimeChanged = 7;
        public static final int PositionChanged = 8;
        public static final int Vout = 9;
        public static final int ESAdded = 10;
        public static final int ESDeleted = 11;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoOutput mVout = new VideoOutput();
    private volatile EventListener mListener;
    private Media mMedia;
    private boolean mPlaying;
    private Socket mSocket;

    public MediaPlayer(LibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return mVout;
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    public void setMedia(Media media) {
        mMedia = media;
    }

    public synchronized void play() {
        if (mPlaying || mMedia == null) {
            return;
        }
        mPlaying = true;
        report(Event.Opening);
        final Media media = mMedia;
        Thread t = new Thread(() -> stream(media), "libvlc-stream");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        Socket socket;
        boolean wasPlaying;
        synchronized (this) {
            wasPlaying = mPlaying;
            socket = mSocket;
            mPlaying = false;
            mSocket = null;
        }
        close(socket);
        if (wasPlaying) {
            report(Event.Stopped);
        }
    }

    /** Stops; events not yet delivered are dropped. */
    public void release() {
        stop();
        mListener = null;
    }

    private void stream(Media media) {
        Uri uri = media.uri;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554),
                    CONNECT_TIMEOUT_MS);
        } catch (Exception e) {
            close(socket);
            end(null, Event.EncounteredError);
            return;
        }
        synchronized (this) {
            if (!mPlaying) {
                close(socket);
                return;
            }
            mSocket = socket;
        }
        report(Event.Playing);
        if (!media.options.contains(":no-video")) {
            report(Event.Vout);
        }
        int result = Event.EndReached;
        try {
            InputStream in = socket.getInputStream();
            while (in.read() != -1) {
                // the stream's data is not decoded
            }
        } catch (IOException e) {
            result = Event.EncounteredError;
        }
        close(socket);
        end(socket, result);
    }

    /** Reports how the stream ended, unless stop() ended it. */
    private void end(Socket socket, int type) {
        synchronized (this) {
            if (!mPlaying || mSocket != socket) {
                return;
            }
            mPlaying = false;
            mSocket = null;
        }
        report(type);
    }

    private void report(final int type) {
        mHandler.post(() -> {
            EventListener listener = mListener;
            if (listener != null) {
                listener.onEvent(new Event(type));
            }
        });
    }

    private static void close(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** The view the video would be drawn into; its callbacks hear when its surface comes and goes. */
    private static final class VideoOutput implements IVLCVout, SurfaceHolder.Callback {
        private final List<Callback> mCallbacks = new CopyOnWriteArrayList<Callback>();
        private SurfaceView mView;
        private boolean mAttached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            mView = videoView;
        }

        @Override
        public void addCallback(Callback callback) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(Callback callback) {
            mCallbacks.remove(callback);
        }

        @Override
        public void attachViews() {
            if (mAttached || mView == null) {
                return;
            }
            mAttached = true;
            mView.getHolder().addCallback(this);
            for (Callback c : mCallbacks) {
                c.onSurfacesCreated(this);
            }
        }

        @Override
        public void detachViews() {
            if (!mAttached) {
                return;
            }
            mAttached = false;
            mView.getHolder().removeCallback(this);
            for (Callback c : mCallbacks) {
                c.onSurfacesDestroyed(this);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            detachViews();
        }
    }
}
