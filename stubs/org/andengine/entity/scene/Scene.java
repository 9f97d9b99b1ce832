// Stand-in for AndEngine's Scene: offers a touch to its touch areas, front first, then to its listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
    private final ArrayList<Entity> mTouchAreas = new ArrayList<>();
    private Background mBackground;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private Entity mBoundTouchArea;

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(Entity pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pTouchAreaBindingOnActionDownEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        Entity boundTouchArea = mBoundTouchArea;
        // Only down and up clear the binding here, and one binding serves all pointers, while
        // AndEngine's Scene also clears it on cancel and keeps one per pointer ID.
        if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp()) {
            mBoundTouchArea = null;
        }
        if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            return onAreaTouchEvent(boundTouchArea, pSceneTouchEvent);
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            Entity touchArea = mTouchAreas.get(i);
            if (touchArea.contains(x, y) && onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
                if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(Entity pTouchArea, TouchEvent pSceneTouchEvent) {
        float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
