// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier extends EntityModifier {
    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        super(pDuration, new float[] {pFromX}, new float[] {pToX}, null);
    }

    @Override
    protected void onSetValues(Entity pEntity, float[] pValues) {
        pEntity.setX(pValues[0]);
    }
}
