/*
 * Plays an RTSP stream with LibVLC onto this SurfaceView and reports player events to a
 * BasePresenter. play builds a LibVLC instance, a Media and a MediaPlayer only when each field is
 * null, attaches this view as the video output and starts playback. stop detaches the output,
 * releases all three objects in reverse order and clears them, so the next play starts from
 * scratch. mIsPlaying guards both calls against repeats. onNewLayout records the decoded video
 * size, which changeSurfaceSize later needs to fit the view to the video's aspect ratio.
 */
package com.belvalix.mobile.libcommon.view;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.belvalix.mobile.libcommon.base.BasePresenter;
import com.belvalix.mobile.libcommon.utils.SystemTools;

import java.util.ArrayList;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Video view definition
 *
 */

public class RtspVideoView extends SurfaceView implements IVLCVout.Callback,
        MediaPlayer.EventListener {
    private Context mContext = null;
    private LibVLC mLibVLC = null;
    private Media mMedia = null;
    private MediaPlayer mMediaPlayer = null;
    private BasePresenter mBasePresenter = null;
    private boolean mIsPlaying = false;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoVisibleWidth;
    private int mVideoVisibleHeight;
    private int mSarNum;
    private int mSarDen;

    public RtspVideoView(Context context, BasePresenter presenter) {
        super(context);
        mContext = context;
        mBasePresenter = presenter;
    }

    @Override
    public void onNewLayout(IVLCVout arg0, int width, int height,
                            int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // Zero-size layouts are ignored, so the last real size stays in place for
        // changeSurfaceSize.
        if (width * height == 0) {
            return;
        }

        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mSarNum = sarNum;
        mSarDen = sarDen;

    }

    @Override
    public void onSurfacesCreated(IVLCVout arg0) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout arg0) {
        // Losing the surface ends playback and frees the player, since there is nothing left to
        // draw on.
        stop();
    }

    /*player's state events*/
    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Without a presenter, events are dropped.
        if (null == event || null == mBasePresenter) {
            return;
        }

        switch (event.type) {
            case MediaPlayer.Event.Playing:
                break;

            case MediaPlayer.Event.Paused:
                break;

            case MediaPlayer.Event.Stopped:
                break;
            // Reaching the end of the stream asks the presenter to stop the video, and a playback
            // error asks it to show the error.
            case MediaPlayer.Event.EndReached:
                mBasePresenter.stopVideo();
                break;
            case MediaPlayer.Event.EncounteredError:
                mBasePresenter.showRtspVideoError();
                break;

            // A Vout event is passed on to the presenter as showRtspVideoFinished.
            case MediaPlayer.Event.Vout:
                mBasePresenter.showRtspVideoFinished();
                break;

            case MediaPlayer.Event.ESAdded:
                break;

            case MediaPlayer.Event.ESDeleted:
                break;

            case MediaPlayer.Event.PositionChanged:
            case MediaPlayer.Event.TimeChanged:

            default:
                break;
        }
    }

    /**
     * Play rtsp video
     *
     * @param audio    enable audio
     * @param video    enable video
     * @param cachtime caching-time
     * @param url      rtsp url
     * @return succ:0 fail:-1
     */
    public int play(boolean audio, boolean video, int cachtime, String url) {
        if (mIsPlaying) {
            return 0;
        }

        // Set before the work below so that a nested call returns at once; each failure path puts
        // it back to false.
        mIsPlaying = true;

        ArrayList<String> options = buildOptions(audio, video, cachtime);
        if (null == options) {
            mIsPlaying = false;
            return -1;
        }

        if (SystemTools.isEmpty(url)) {
            mIsPlaying = false;
            return -1;
        }

        if (null == mLibVLC) {
            // The same options go to the LibVLC instance here and to the Media below.
            mLibVLC = new LibVLC(options);
        }

        if (null == mMedia) {
            mMedia = new Media(mLibVLC, Uri.parse(url));
            mMedia.setHWDecoderEnabled(false, false);
            for (String op : options) {
                mMedia.addOption(op);
            }
        }

        if (null == mMediaPlayer) {
            mMediaPlayer = new MediaPlayer(mLibVLC);
            IVLCVout ivlcVout = mMediaPlayer.getVLCVout();
            if (null != ivlcVout) {
                // Old views are detached first, then this view and the layout callback are
                // registered before attachViews, so onNewLayout reaches this object once output
                // starts.
                ivlcVout.detachViews();
                ivlcVout.setVideoView(RtspVideoView.this);
                ivlcVout.addCallback(this);
                ivlcVout.attachViews();
            }

            mMediaPlayer.setEventListener(this);
            mMediaPlayer.setMedia(mMedia);

            mMediaPlayer.play();
        }

        setKeepScreenOn(true);
        mIsPlaying = true;

        return 0;
    }

    /**
     * Stop rtsp player
     *
     * @return succ:0 fail:-1
     */
    public int stop() {
        if (!mIsPlaying) {
            return 0;
        }

        mIsPlaying = false;

        if (null != mMediaPlayer) {
            // The video output is detached and the callback removed before the player is stopped
            // and released. The media and LibVLC are freed after the player that uses them.
            IVLCVout ivlcVout = mMediaPlayer.getVLCVout();
            if (null != ivlcVout) {
                ivlcVout.detachViews();
                ivlcVout.removeCallback(this);
            }

            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Clearing each field makes the next play create fresh objects.
            mMediaPlayer = null;
        }

        if (null != mMedia) {
            mMedia.release();
            mMedia = null;
        }

        if (null != mLibVLC) {
            mLibVLC.release();
            mLibVLC = null;
        }

        this.setKeepScreenOn(false);

        return 0;
    }

    /**
     * Check Whether Video is playing
     *
     * @return bool
     */
    public boolean isPlaying() {
        return mIsPlaying;
    }

    public int playWithoutAudio(int cachingtime, String url) {
        return play(false, true, cachingtime, url);
    }

    /**
     * Take capture from rtsp
     *
     * @return always 0
     */
    public int takeCapture() {
        return 0;
    }

    /**
     * Change Surface Size, keeping the video aspect ratio
     *
     * @param flag   size mode (unused)
     * @param width  Width
     * @param height Height
     * @return succ:0 fail:-1
     */
    public int changeSurfaceSize(int flag, int width, int height) {
        // Returns -1 until onNewLayout has stored a nonzero video size.
        if (null == mContext || mVideoWidth * mVideoHeight == 0) {
            return -1;
        }

        double videoRatio = (double) mVideoWidth / (double) mVideoHeight;
        double screenRatio = (double) width / (double) height;
        int compensatedWidth = width;
        int compensatedHeight = height;
        // Fits the video inside the width by height box: if the box is narrower than the video,
        // the width is kept and the height shrinks, otherwise the height is kept. For example, a
        // 1280x720 video gives 1080x607 in a 1080x1920 box and 1422x800 in a 1920x800 box.
        if (screenRatio < videoRatio) {
            compensatedHeight = (int) ((double) compensatedWidth / videoRatio);
        } else {
            compensatedWidth = (int) ((double) compensatedHeight * videoRatio);
        }

        // The surface buffer keeps the video's own size; only the layout size is scaled.
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);

        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = compensatedWidth;
        lp.height = compensatedHeight;
        setLayoutParams(lp);
        invalidate();

        return 0;
    }

    private ArrayList<String> buildOptions(boolean audio, boolean video, int cachetime) {
        // Every option starts with a colon, and audio or video is turned off only when its flag is
        // false. The same cachetime goes into every caching option, so 300 gives
        // ":network-caching=300".
        ArrayList<String> options = new ArrayList<String>();

        if (!audio) {
            options.add(":no-audio");
        }

        if (!video) {
            options.add(":no-video");
        }

        options.add(":network-caching=" + cachetime);
        options.add(":file-caching=" + cachetime);
        options.add(":network-caching=" + cachetime);
        options.add(":live-caching=" + cachetime);
        options.add(":sout-mux-caching=" + cachetime);

        options.add(":codec=mediacodec,iomx,all");

        return options;
    }


}
