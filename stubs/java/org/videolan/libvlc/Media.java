// Stand-in for libVLC (org.videolan.libvlc) in the form this tree calls it, which no registry serves: written from its callers in this tree.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A stream to play, given by its uri, with its options (":no-video" and the like).
 */
public class Media {
    final Uri uri;
    final List<String> options = new ArrayList<String>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
        options.addAll(libVLC.options);
    }

    /** Nothing is decoded here, so there is no decoder to choose. */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
    }
}
