// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration, new float[] {pFromScale}, new float[] {pToScale}, null);
    }

    @Override
    protected void onSetValues(Entity pEntity, float[] pValues) {
        pEntity.setScale(pValues[0]);
    }
}
