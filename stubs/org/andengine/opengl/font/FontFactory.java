// Stand-in for AndEngine's FontFactory.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class FontFactory {
    /**
     * Takes no font manager or texture, unlike AndEngine's FontFactory.
     */
    public static Font create(Typeface pTypeface, float pSize) {
        return new Font(pTypeface, pSize);
    }
}
