// Stand-in for AndEngine's MusicFactory.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    /**
     * Takes no MusicManager and adds no asset base path to the path, unlike AndEngine's
     * MusicFactory.
     */
    public static Music createMusicFromAsset(Context pContext, String pAssetPath) throws IOException {
        return new Music(pContext, pAssetPath);
    }
}
