// Stand-in for AndEngine's AnimatedSprite: one tile of a tiled region, sized as that tile.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Entity {
    private final TiledTextureRegion mTiledTextureRegion;
    /**
     * Changes only through setCurrentTileIndex here, while AndEngine's AnimatedSprite also steps
     * it once animate is called.
     */
    private int mCurrentTileIndex;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight());
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public TiledTextureRegion getTiledTextureRegion() {
        return mTiledTextureRegion;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        if (pCurrentTileIndex >= mTiledTextureRegion.getTileCount()) {
            throw new IndexOutOfBoundsException(mTiledTextureRegion.getAssetPath() + " has no tile " + pCurrentTileIndex);
        }
        mCurrentTileIndex = pCurrentTileIndex;
    }
}
