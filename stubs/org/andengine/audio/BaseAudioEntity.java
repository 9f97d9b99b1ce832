// Stand-in for AndEngine's BaseAudioEntity: opens its asset and keeps its state, logging each play and pause; no sound is output.
package org.andengine.audio;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class BaseAudioEntity {
    private final String mAssetPath;
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    protected BaseAudioEntity(Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        mAssetPath = pAssetPath;
    }

    public void play() {
        mPlaying = true;
        Log.i("Audio", mAssetPath + " plays, volume " + mVolume + (mLooping ? ", looping" : ""));
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            Log.i("Audio", mAssetPath + " paused");
        }
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }
}
