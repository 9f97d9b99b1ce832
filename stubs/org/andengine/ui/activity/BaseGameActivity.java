// Stand-in for AndEngine's BaseGameActivity: builds the engine and the game, runs the engine while
// resumed, and hands its view's touches to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

import java.io.IOException;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent pEvent) {
                return mEngine.onTouch(this, pEvent);
            }
        });
        // All three steps run within onCreate here, each when the previous one calls back, while
        // AndEngine's activity runs them once its render surface exists.
        try {
            onCreateResources(new OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    onCreateScene(new OnCreateSceneCallback() {
                        @Override
                        public void onCreateSceneFinished(final Scene pScene) {
                            onPopulateScene(pScene, new OnPopulateSceneCallback() {
                                @Override
                                public void onPopulateSceneFinished() {
                                    mEngine.setScene(pScene);
                                }
                            });
                        }
                    });
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }
}
