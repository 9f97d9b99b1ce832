// Stand-in for AndEngine's Music.
package org.andengine.audio.music;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

import java.io.IOException;

public class Music extends BaseAudioEntity {
    Music(Context pContext, String pAssetPath) throws IOException {
        super(pContext, pAssetPath);
    }
}
