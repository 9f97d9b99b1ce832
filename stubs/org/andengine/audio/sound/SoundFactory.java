// Stand-in for AndEngine's SoundFactory.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    /**
     * Takes no SoundManager and adds no asset base path to the path, unlike AndEngine's
     * SoundFactory.
     */
    public static Sound createSoundFromAsset(Context pContext, String pAssetPath) throws IOException {
        return new Sound(pContext, pAssetPath);
    }
}
