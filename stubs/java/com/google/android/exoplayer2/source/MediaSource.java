// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Media the player can prepare.
 */
public interface MediaSource {

    /**
     * Loads the start of the media (the file, playlist or manifest), as preparing does; throws
     * if it cannot be loaded. Blocking.
     */
    void loadSourceInfo() throws IOException;
}
