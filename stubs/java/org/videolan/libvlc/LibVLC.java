// Stand-in for libVLC (org.videolan.libvlc) in the form this tree calls it, which no registry serves: written from its callers in this tree.
package org.videolan.libvlc;

import java.util.ArrayList;

/**
 * The library instance media and players are made from; it keeps its options.
 */
public class LibVLC {
    final ArrayList<String> options;

    public LibVLC(ArrayList<String> options) {
        this.options = options == null ? new ArrayList<String>() : new ArrayList<String>(options);
    }

    public void release() {
    }
}
