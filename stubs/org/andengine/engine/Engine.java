// Stand-in for AndEngine's Engine: updates the scene about 60 times a second on the main looper while
// started, and hands it touches in scene coordinates. No rendering.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final Camera mCamera;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    /**
     * All updates and touches run on the main thread here, while AndEngine's Engine updates the
     * scene on its own update thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private long mLastTick;

    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            mHandler.postDelayed(this, 1000 / 60);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void start() {
        mLastTick = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mUpdate);
        mHandler.postDelayed(mUpdate, 1000 / 60);
    }

    public void stop() {
        mHandler.removeCallbacks(mUpdate);
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** The camera fills the view; scene y grows upward. */
    public boolean onTouch(View pView, MotionEvent pEvent) {
        float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
        float y = mCamera.getHeight() - pEvent.getY() * mCamera.getHeight() / pView.getHeight();
        return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
    }
}
