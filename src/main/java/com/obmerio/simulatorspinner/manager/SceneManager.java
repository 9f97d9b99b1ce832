/*
 * Owns the current scene and switches between the splash logo and the main menu. The first splash
 * scene is handed to AndEngine through the creation callback. Every later switch disposes the old
 * scene and then sets the new one on the engine. When its fade ends, the splash logo calls
 * onSplashLogoShown, and the closeAfterSplashLogo flag, set by whichever method loaded it, decides
 * whether the activity finishes or a fresh main scene opens.
 */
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
        // There is no earlier scene to dispose of here, and setScene would call disposeScene on a
        // null currentScene.
        currentScene = new SplashLogoScene();
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }

    public void loadSplashLogoSceneFromSelf(Engine pEngine) {
        closeAfterSplashLogo = false;
        // Reloads the game. The splash shows again, then a new MainMenuScene replaces the old one,
        // so the shown score starts again at 0, as the new-spinner test checks.
        setScene(pEngine, new SplashLogoScene());
    }

    public void loadSplashLogoSceneFromMenu(Engine pEngine) {
        // The tests show the back key on the main scene ending here: the splash runs its fade and
        // then the activity finishes.
        closeAfterSplashLogo = true;
        setScene(pEngine, new SplashLogoScene());
    }

    public void onSplashLogoShown(Engine pEngine) {
        if (closeAfterSplashLogo) {
            ResourcesManager.getInstance().activity.finish();
        } else {
            setScene(pEngine, new MainMenuScene());
        }
    }

    private void setScene(Engine pEngine, BaseScene pScene) {
        // The new scene is already built at this point, because its constructor ran createScene,
        // so the old one is disposed only once its replacement is ready.
        currentScene.disposeScene();
        currentScene = pScene;
        pEngine.setScene(pScene);
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }
}
