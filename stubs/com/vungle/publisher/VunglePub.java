// Stand-in for the Vungle SDK: playable once initialised, fetches and plays nothing, logs each call.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private boolean mInitialized;
    private int mPlayed;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context pContext, String pAppId) {
        // The app ID is ignored, so isAdPlayable turns true whatever value is passed.
        mInitialized = true;
    }

    public boolean isAdPlayable() {
        return mInitialized;
    }

    public void playAd() {
        Log.i("Vungle", "video played, " + ++mPlayed + " in all");
    }

    public void onPause() {
        Log.i("Vungle", "paused");
    }

    public void onResume() {
        Log.i("Vungle", "resumed");
    }
}
