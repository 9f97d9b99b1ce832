// Stand-in for AndEngine's Text: room for as many characters as its first string, no more.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        // Zero-sized, unlike AndEngine's font-measured Text, so contains matches only its position
        // point.
        super(pX, pY, 0, 0);
        mCharactersMaximum = pText.length();
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalArgumentException("Text has room for " + mCharactersMaximum + " characters: " + pText);
        }
        mText = pText;
    }
}
