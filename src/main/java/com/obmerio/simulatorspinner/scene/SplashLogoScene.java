/*
 * Shows the logo on a black background and fades it from transparent to opaque over one second.
 * Then it hands control back to SceneManager, which either opens the main scene or closes the
 * game. The back key finishes the activity at once. The other hooks do nothing, since the scene
 * holds nothing of its own to free or pause.
 */
package com.obmerio.simulatorspinner.scene;

import android.content.Intent;

import com.obmerio.simulatorspinner.base.BaseScene;
import com.obmerio.simulatorspinner.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;

public class SplashLogoScene extends BaseScene {

    @Override
    public void createScene() {
        setBackground(new Background(0f, 0f, 0f));

        // The point (225, 400) is the middle of the 450×800 camera.
        AnimatedSprite logo = new AnimatedSprite(225, 400, resourcesManager.gSplashLogo, vbom);
        attachChild(logo);
        // The logo fades in for a second, then the SceneManager moves on.
        logo.registerEntityModifier(new AlphaModifier(1f, 0, 1) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // engine is the field copied in BaseScene's constructor. This runs from the
                // engine's update once the alpha reaches 1.
                SceneManager.getInstance().onSplashLogoShown(engine);
            }
        });
    }

    @Override
    public void onBackKeyPressed() {
        activity.finish();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH_LOGO;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public void onPauseScene() {
    }

    @Override
    public void onResumeScene() {
    }

    @Override
    public void onDestroyScene() {
    }

    @Override
    public boolean onResultScene(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
