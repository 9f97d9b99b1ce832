// Stand-in for AndEngine's SequenceEntityModifier: runs its parts in turn.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    protected float onRun(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        while (mCurrentIndex < mEntityModifiers.length && used < pSecondsElapsed) {
            used += mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pEntity);
            if (mEntityModifiers[mCurrentIndex].isFinished()) {
                mCurrentIndex++;
            }
        }
        mFinished = mCurrentIndex == mEntityModifiers.length;
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (EntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }
}
