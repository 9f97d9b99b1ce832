// Stand-in for AndEngine's ParallelEntityModifier: runs its parts together and ends with the longest.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;

    public ParallelEntityModifier(EntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    protected float onRun(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        mFinished = true;
        for (EntityModifier modifier : mEntityModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
            mFinished &= modifier.isFinished();
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        for (EntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }
}
