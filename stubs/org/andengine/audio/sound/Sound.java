// Stand-in for AndEngine's Sound.
package org.andengine.audio.sound;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

import java.io.IOException;

public class Sound extends BaseAudioEntity {
    Sound(Context pContext, String pAssetPath) throws IOException {
        super(pContext, pAssetPath);
    }
}
