/*
 * Hosts the game on AndEngine. It sets up a fixed portrait camera, loads every asset and the saved
 * user data, and then opens the splash logo scene as the first scene. After that it passes the
 * back key and the Android lifecycle calls (pause, resume, activity results, destroy) to whichever
 * scene SceneManager holds as current, so each scene decides its own reaction.
 */
package com.obmerio.simulatorspinner;

import android.content.Intent;
import android.view.KeyEvent;

import com.obmerio.simulatorspinner.extras.UserData;
import com.obmerio.simulatorspinner.manager.ResourcesManager;
import com.obmerio.simulatorspinner.manager.SceneManager;
import com.unity3d.ads.UnityAds;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import java.io.IOException;

public class GameActivity extends BaseGameActivity {
    private static final int CAMERA_WIDTH = 450;
    private static final int CAMERA_HEIGHT = 800;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // FillResolutionPolicy stretches this 450×800 view over the whole screen, so the aspect
        // ratio is not kept.
        Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // prepareManager must run first. loadResources reads assets through the activity stored
        // here, and BaseScene copies the engine, activity and vbom from the manager whenever a
        // scene is built.
        ResourcesManager.getInstance().prepareManager(mEngine, this, mEngine.getVertexBufferObjectManager());
        ResourcesManager.getInstance().loadResources();
        // Must come before any scene exists, because every UserData getter and setter uses the
        // preferences handle opened here.
        UserData.getInstance().init(this);
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID");
        // AndEngine calls onCreateScene only after this signal, so every resource above is loaded
        // by then.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        SceneManager.getInstance().createSplashLogoScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // Nothing to add here, since each scene builds its own content in createScene.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the activity never closes on back by itself. The
            // scene decides, and the splash logo scene, for example, finishes the activity.
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle call reaches the current scene only after the engine's own handling in
        // super has run.
        SceneManager.getInstance().getCurrentScene().onPauseScene();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SceneManager.getInstance().getCurrentScene().onResumeScene();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SceneManager.getInstance().getCurrentScene().onResultScene(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SceneManager.getInstance().getCurrentScene().onDestroyScene();
    }
}
