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
        mSettings = pContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    public boolean isLiked() {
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

    public boolean getVideoAd2() {
        return mSettings.getBoolean("videoAd2", false);
    }

    public void setVideoAd2(boolean pVideoAd2) {
        mSettings.edit().putBoolean("videoAd2", pVideoAd2).apply();
    }

    public boolean getVideoAd3() {
        return mSettings.getBoolean("videoAd3", false);
    }

    public void setVideoAd3(boolean pVideoAd3) {
        mSettings.edit().putBoolean("videoAd3", pVideoAd3).apply();
    }

    public boolean getVideoAd4() {
        return mSettings.getBoolean("videoAd4", false);
    }

    public void setVideoAd4(boolean pVideoAd4) {
        mSettings.edit().putBoolean("videoAd4", pVideoAd4).apply();
    }

    public boolean getVideoAd5() {
        return mSettings.getBoolean("videoAd5", false);
    }

    public void setVideoAd5(boolean pVideoAd5) {
        mSettings.edit().putBoolean("videoAd5", pVideoAd5).apply();
    }
}
