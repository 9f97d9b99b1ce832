// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends EntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        this(pDuration, pFromRotation, pToRotation, null);
    }

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pDuration, new float[] {pFromRotation}, new float[] {pToRotation}, pEaseFunction);
    }

    @Override
    protected void onSetValues(Entity pEntity, float[] pValues) {
        pEntity.setRotation(pValues[0]);
    }
}
