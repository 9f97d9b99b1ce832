// Stand-in for AndEngine's Font: a typeface and a size; no glyphs are drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final Typeface mTypeface;
    private final float mSize;

    Font(Typeface pTypeface, float pSize) {
        mTypeface = pTypeface;
        mSize = pSize;
    }
}
