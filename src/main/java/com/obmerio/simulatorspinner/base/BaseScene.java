/*
 * Common base of every scene. The constructor copies the engine, activity and vertex buffer
 * manager from ResourcesManager into protected fields and then calls createScene, so subclasses
 * build their content with those fields already set. The abstract hooks let SceneManager and
 * GameActivity drive any scene in the same way.
 */
package com.obmerio.simulatorspinner.base;

import android.app.Activity;
import android.content.Intent;

import com.obmerio.simulatorspinner.manager.ResourcesManager;
import com.obmerio.simulatorspinner.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;

    /**
     * createScene runs here, before the subclass's own field initialisers, so those must not undo
     * what it sets up.
     */
    public BaseScene() {
        // ResourcesManager.prepareManager must have run before any scene is constructed, or all
        // four fields below are null while createScene runs.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

    public abstract void onPauseScene();

    public abstract void onResumeScene();

    public abstract void onDestroyScene();

    /**
     * GameActivity ignores this result, and SplashLogoScene always returns false.
     */
    public abstract boolean onResultScene(int requestCode, int resultCode, Intent data);
}
