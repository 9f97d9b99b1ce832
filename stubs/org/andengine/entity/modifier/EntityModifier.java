// Stand-in for AndEngine's EntityModifier: values eased from their start to their end over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    private final float mDuration;
    private final float[] mFromValues, mToValues;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;
    private boolean mStarted;
    protected boolean mFinished;

    protected EntityModifier() {
        this(0, new float[0], new float[0], null);
    }

    protected EntityModifier(float pDuration, float[] pFromValues, float[] pToValues, IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromValues = pFromValues;
        mToValues = pToValues;
        mEaseFunction = pEaseFunction;
    }

    /** Runs this modifier for up to pSecondsElapsed and returns the seconds it used. */
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pEntity);
        }
        float used = onRun(pSecondsElapsed, pEntity);
        if (mFinished) {
            onModifierFinished(pEntity);
        }
        return used;
    }

    protected float onRun(float pSecondsElapsed, Entity pEntity) {
        float left = mDuration - mSecondsElapsed;
        mFinished = pSecondsElapsed >= left;
        mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + pSecondsElapsed;
        float percentage = mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        float[] values = new float[mFromValues.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = mFromValues[i] + (mToValues[i] - mFromValues[i]) * percentage;
        }
        onSetValues(pEntity, values);
        return Math.min(pSecondsElapsed, left);
    }

    protected void onSetValues(Entity pEntity, float[] pValues) {
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    /**
     * No listeners can be added here, while AndEngine's modifiers also notify IModifierListener
     * objects on start and finish.
     */
    protected void onModifierStarted(IEntity pItem) {
    }

    protected void onModifierFinished(IEntity pItem) {
    }
}
