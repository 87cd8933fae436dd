// Stand-in for the native media engine (libmediaengine behind org.almenex.engine.avJNI), not the
// real one: voice and video channels with their listen/send/playout/receive/render state, mute,
// the DTMF digits sent (kept per channel so a run can read what the door got), the AGC set,
// camera rotation, render snapshots written as a plain placeholder image, and the stats callback
// a run can drive.
// Calls not handled here take the bridge's default (0, success).
package standin.jni;

import org.almenex.engine.Callback;
import org.almenex.engine.avJNI;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public final class MediaEngine {
    private static final String DTMF_KEYS = "0123456789*#ABCD";
    private static final Map<Integer, Chan> VOICE = new LinkedHashMap<>();
    private static final Map<Integer, Chan> VIDEO = new LinkedHashMap<>();
    private static final Map<Integer, StringBuilder> DTMF = new HashMap<>();
    private static final Map<Integer, Integer> CAMERAS = new HashMap<>(); // camera id -> rotation
    private static int nextVoice;
    private static int nextVideo;
    private static int lastDtmfChannel = -1;
    private static boolean muteAll;
    private static final int[] AGC = {-1, -1, -1}; // send on, receive mode, receive target level
    private static Callback callback;

    private static final class Chan {
        boolean listen, send, playout, receive, render, muted;
        Object renderer;
    }

    private MediaEngine() {
    }

    // ---- For a run or a test ----

    /** The DTMF digits sent on this voice channel so far ("" if none). */
    public static synchronized String dtmfSent(int channel) {
        StringBuilder b = DTMF.get(channel);
        return b == null ? "" : b.toString();
    }

    /** The DTMF digits sent on the voice channel that sent the latest digit ("" if none). */
    public static synchronized String dtmfSent() {
        return dtmfSent(lastDtmfChannel);
    }

    /** Whether the microphone is muted for this voice channel (all channels, or this one). */
    public static synchronized boolean isMuted(int channel) {
        Chan c = VOICE.get(channel);
        return muteAll || (c != null && c.muted);
    }

    /** The AGC last set: {send on, receive mode, receive target level}, -1 where none was set. */
    public static synchronized int[] agc() {
        return AGC.clone();
    }

    /** The rotation set for a started camera, or -1. */
    public static synchronized int cameraRotation(int camera) {
        return CAMERAS.getOrDefault(camera, -1);
    }

    /**
     * Reports statistics of the latest receiving video channel to the registered callback, as the
     * engine does, with the given incoming (and outgoing) frame rate and bit rate: low values
     * make poor video. Returns the callback's result, or -1 with no callback or video channel.
     */
    public static int reportStats(int frameRate, int bitRate) {
        Callback cb;
        int channel = -1;
        synchronized (MediaEngine.class) {
            cb = callback;
            for (Map.Entry<Integer, Chan> e : VIDEO.entrySet()) {
                if (e.getValue().receive) {
                    channel = e.getKey();
                }
            }
        }
        if (cb == null || channel < 0) {
            return -1;
        }
        return avJNI.SwigDirector_Callback_updateStats(cb, channel, frameRate, bitRate, 0, frameRate, bitRate);
    }

    /** Running media: {voice channels listening, sending and playing out, video channels receiving and rendering}. */
    public static synchronized int[] running() {
        int[] n = new int[2];
        for (Chan c : VOICE.values()) {
            n[0] += c.listen && c.send && c.playout ? 1 : 0;
        }
        for (Chan c : VIDEO.values()) {
            n[1] += c.receive && c.render && c.renderer != null ? 1 : 0;
        }
        return n;
    }

    // ---- avJNI natives ----

    public static Object MAX_TONEGENS_FREQ_TYPE_get(Object[] a) {
        return 4;
    }

    public static Object MAX_TONEGENS_FRAGMENT_get(Object[] a) {
        return 8;
    }

    public static synchronized Object setCallbackObject(Object[] a) {
        callback = (Callback) a[1];
        return null;
    }

    public static synchronized Object ave_VoE_CreateChannel(Object[] a) {
        VOICE.put(nextVoice, new Chan());
        return nextVoice++;
    }

    public static synchronized Object ave_VoE_DeleteChannel(Object[] a) {
        return VOICE.remove(arg(a, 0)) != null ? 0 : -1;
    }

    public static synchronized Object ave_VoE_StartListen(Object[] a) {
        return on(VOICE, a, c -> c.listen = true);
    }

    public static synchronized Object ave_VoE_StopListen(Object[] a) {
        return on(VOICE, a, c -> c.listen = false);
    }

    public static synchronized Object ave_VoE_StartSend(Object[] a) {
        return on(VOICE, a, c -> c.send = true);
    }

    public static synchronized Object ave_VoE_StopSend(Object[] a) {
        return on(VOICE, a, c -> c.send = false);
    }

    public static synchronized Object ave_VoE_StartPlayout(Object[] a) {
        return on(VOICE, a, c -> c.playout = true);
    }

    public static synchronized Object ave_VoE_StopPlayout(Object[] a) {
        return on(VOICE, a, c -> c.playout = false);
    }

    /** Channel -1 mutes or unmutes the microphone for all channels. */
    public static synchronized Object ave_VoE_SetMute(Object[] a) {
        boolean mute = arg(a, 1) != 0;
        if (arg(a, 0) < 0) {
            muteAll = mute;
            return 0;
        }
        return on(VOICE, a, c -> c.muted = mute);
    }

    public static synchronized Object ave_VoE_SetAGCStatus(Object[] a) {
        AGC[0] = arg(a, 0);
        return 0;
    }

    public static synchronized Object ave_VoE_SetRxAGCStatus(Object[] a) {
        AGC[1] = arg(a, 1);
        AGC[2] = arg(a, 2);
        return 0;
    }

    /** Sends a DTMF event (0-9, 10 '*', 11 '#', 12-15 A-D) on a sending voice channel. */
    public static synchronized Object ave_VoE_SendDtmf(Object[] a) {
        int channel = arg(a, 0);
        int key = arg(a, 1);
        Chan c = VOICE.get(channel);
        if (c == null || !c.send || key < 0 || key >= DTMF_KEYS.length()) {
            return -1;
        }
        DTMF.computeIfAbsent(channel, k -> new StringBuilder()).append(DTMF_KEYS.charAt(key));
        lastDtmfChannel = channel;
        return 0;
    }

    public static synchronized Object ave_ViE_CreateChannel(Object[] a) {
        if (!VOICE.containsKey(arg(a, 0))) {
            return -1;
        }
        VIDEO.put(nextVideo, new Chan());
        return nextVideo++;
    }

    public static synchronized Object ave_ViE_DeleteChannel(Object[] a) {
        return VIDEO.remove(arg(a, 0)) != null ? 0 : -1;
    }

    public static synchronized Object ave_ViE_StartSend(Object[] a) {
        return on(VIDEO, a, c -> c.send = true);
    }

    public static synchronized Object ave_ViE_StopSend(Object[] a) {
        return on(VIDEO, a, c -> c.send = false);
    }

    public static synchronized Object ave_ViE_StartReceive(Object[] a) {
        return on(VIDEO, a, c -> c.receive = true);
    }

    public static synchronized Object ave_ViE_StopReceive(Object[] a) {
        return on(VIDEO, a, c -> c.receive = false);
    }

    public static synchronized Object ave_ViE_StartRender(Object[] a) {
        return on(VIDEO, a, c -> c.render = true);
    }

    public static synchronized Object ave_ViE_StopRender(Object[] a) {
        return on(VIDEO, a, c -> c.render = false);
    }

    public static synchronized Object ave_ViE_AddRemoteRenderer(Object[] a) {
        return a[1] == null ? -1 : on(VIDEO, a, c -> c.renderer = a[1]);
    }

    public static synchronized Object ave_ViE_removeRemoteRenderer(Object[] a) {
        return on(VIDEO, a, c -> c.renderer = null);
    }

    /** Starts camera number a[1] for the channel; the camera id is that number. */
    public static synchronized Object ave_ViE_StartCamera(Object[] a) {
        int camera = arg(a, 1);
        if (!VIDEO.containsKey(arg(a, 0)) || camera < 0) {
            return -1;
        }
        CAMERAS.putIfAbsent(camera, 0);
        return camera;
    }

    public static synchronized Object ave_ViE_StopCamera(Object[] a) {
        return CAMERAS.remove(arg(a, 0)) != null ? 0 : -1;
    }

    public static synchronized Object ave_ViE_SetRotation(Object[] a) {
        return CAMERAS.replace(arg(a, 0), arg(a, 1)) != null ? 0 : -1;
    }

    /** Writes a plain grey placeholder of the rendered picture, as PNG or JPEG by the extension. */
    public static synchronized Object ave_ViE_GetRenderSnapshot(Object[] a) {
        Chan c = VIDEO.get(arg(a, 0));
        String path = (String) a[1];
        if (c == null || !c.render || path == null) {
            return -1;
        }
        String p = path.toLowerCase();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0x808080);
        try {
            return ImageIO.write(image, p.endsWith(".jpg") || p.endsWith(".jpeg") ? "jpeg" : "png",
                    new File(path)) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private static int arg(Object[] a, int i) {
        return (Integer) a[i];
    }

    private static Object on(Map<Integer, Chan> channels, Object[] a, Consumer<Chan> change) {
        Chan c = channels.get(arg(a, 0));
        if (c == null) {
            return -1;
        }
        change.accept(c);
        return 0;
    }
}
