// Stand-in for AndEngine's Background: a plain colour behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
    /**
     * Kept but never drawn, unlike AndEngine's.
     */
    private final Color mColor;

    public Background(float pRed, float pGreen, float pBlue) {
        mColor = new Color(pRed, pGreen, pBlue, 1);
    }
}
