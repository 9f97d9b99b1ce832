// Stand-in for AndEngine's TiledTextureRegion: an asset image split into equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {
    private final String mAssetPath;
    private final float mTileWidth, mTileHeight;
    private final int mTileCount;

    /**
     * Takes an asset path and one tile size, not a texture as AndEngine's does.
     */
    public TiledTextureRegion(String pAssetPath, float pTileWidth, float pTileHeight, int pTileCount) {
        mAssetPath = pAssetPath;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
        mTileCount = pTileCount;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public float getWidth() {
        return mTileWidth;
    }

    public float getHeight() {
        return mTileHeight;
    }

    public int getTileCount() {
        return mTileCount;
    }

    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mAssetPath, mTileWidth, mTileHeight, mTileCount);
    }
}
