// Stand-in for Unity Ads: ready once initialised, fetches and shows nothing, logs each show.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {
    private static boolean sReady;
    private static int sShown;

    public static void initialize(Activity pActivity, String pGameId) {
        // The game ID is ignored, so isReady turns true whatever value is passed.
        sReady = true;
    }

    public static boolean isReady() {
        return sReady;
    }

    public static void show(Activity pActivity) {
        Log.i("UnityAds", "video shown, " + ++sShown + " in all");
    }
}
