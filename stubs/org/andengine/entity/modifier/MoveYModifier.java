// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {
    public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, new float[] {pFromY}, new float[] {pToY}, pEaseFunction);
    }

    @Override
    protected void onSetValues(Entity pEntity, float[] pValues) {
        pEntity.setY(pValues[0]);
    }
}
