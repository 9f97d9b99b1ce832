/*
 * Keeps the player's persistent flags and counters in a private SharedPreferences file named
 * userdata, behind one shared instance. init must be called with a Context before any other
 * method, because all of them use the handle it opens; GameActivity does this while loading
 * resources. Each setter commits with apply, which updates the in-memory copy at once and writes
 * to disk in the background, so a getter called right after sees the new value. Values outlive the
 * activity, which is how the best score survives a restart.
 */
package com.obmerio.simulatorspinner.extras;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
    private static final UserData INSTANCE = new UserData();

    private SharedPreferences mSettings;

    public static UserData getInstance() {
        return INSTANCE;
    }

    public void init(Context pContext) {
        // Calling this again, as each new activity does, simply opens the same file again.
        mSettings = pContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    public boolean isLiked() {
        // A key that was never written reads as false here and as 0 in the int getters below.
        return mSettings.getBoolean("liked", false);
    }

    public void setLike(boolean pLiked) {
        mSettings.edit().putBoolean("liked", pLiked).apply();
    }

    public int getBest() {
        return mSettings.getInt("best", 0);
    }

    public void setBest(int pBest) {
        mSettings.edit().putInt("best", pBest).apply();
    }

    public int getCountPlayed() {
        return mSettings.getInt("countPlayed", 0);
    }

    public void setCountPlayed(int pCountPlayed) {
        mSettings.edit().putInt("countPlayed", pCountPlayed).apply();
    }

    public int getNewSpinnerCount() {
        // The saved count lives under the key "snipper", so renaming that key would lose counts
        // already stored.
        return mSettings.getInt("snipper", 0);
    }

    public void setNewSpinnerCount(int pNewSpinnerCount) {
        mSettings.edit().putInt("snipper", pNewSpinnerCount).apply();
    }

    public boolean getVideoAd() {
        return mSettings.getBoolean("videoAd", false);
    }

    public void setVideoAd(boolean pVideoAd) {
        mSettings.edit().putBoolean("videoAd", pVideoAd).apply();
    }

    public boolean isPromo1Opened() {
        // The four promo flags are stored under the keys videoAd2 to videoAd5, in order, and saved
        // data is found only by those keys.
        return mSettings.getBoolean("videoAd2", false);
    }

    public void setPromo1Opened(boolean pPromo1Opened) {
        mSettings.edit().putBoolean("videoAd2", pPromo1Opened).apply();
    }

    public boolean isPromo2Opened() {
        return mSettings.getBoolean("videoAd3", false);
    }

    public void setPromo2Opened(boolean pPromo2Opened) {
        mSettings.edit().putBoolean("videoAd3", pPromo2Opened).apply();
    }

    public boolean isPromo3Opened() {
        return mSettings.getBoolean("videoAd4", false);
    }

    public void setPromo3Opened(boolean pPromo3Opened) {
        mSettings.edit().putBoolean("videoAd4", pPromo3Opened).apply();
    }

    public boolean isPromo4Opened() {
        return mSettings.getBoolean("videoAd5", false);
    }

    public void setPromo4Opened(boolean pPromo4Opened) {
        mSettings.edit().putBoolean("videoAd5", pPromo4Opened).apply();
    }
}
