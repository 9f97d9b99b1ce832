package com.obmerio.simulatorspinner.manager;

import com.obmerio.simulatorspinner.base.BaseScene;
import com.obmerio.simulatorspinner.scene.MainMenuScene;
import com.obmerio.simulatorspinner.scene.SplashLogoScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene currentScene;
    // After the back key's splash logo the game closes; after any other a new main scene opens.
    private boolean closeAfterSplashLogo;

    public enum SceneType {
        SCENE_SPLASH_LOGO,
        SCENE_MENU,
    }

    public void createSplashLogoScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        closeAfterSplashLogo = false;
        currentScene = new SplashLogoScene();
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }

    public void loadSplashLogoSceneFromSelf(Engine mEngine) {
        closeAfterSplashLogo = false;
        setScene(mEngine, new SplashLogoScene());
    }

    public void loadSplashLogoSceneFromMenu(Engine mEngine) {
        closeAfterSplashLogo = true;
        setScene(mEngine, new SplashLogoScene());
    }

    public void onSplashLogoShown(Engine mEngine) {
        if (closeAfterSplashLogo) {
            ResourcesManager.getInstance().activity.finish();
        } else {
            setScene(mEngine, new MainMenuScene());
        }
    }

    private void setScene(Engine mEngine, BaseScene pScene) {
        currentScene.disposeScene();
        currentScene = pScene;
        mEngine.setScene(pScene);
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }
}
