// Stand-in for AndEngine's LoopEntityModifier: restarts its part forever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
    private final EntityModifier mEntityModifier;

    public LoopEntityModifier(EntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    protected float onRun(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        while (used < pSecondsElapsed) {
            used += mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
            if (mEntityModifier.isFinished()) {
                mEntityModifier.reset();
            }
        }
        return pSecondsElapsed;
    }
}
