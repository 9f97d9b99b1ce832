// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads only the image's size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
    /**
     * No texture atlas or position is taken and no pixels are loaded, unlike AndEngine's factory.
     */
    public static TiledTextureRegion createTiledFromAsset(Context pContext, String pAssetPath, int pTileColumns, int pTileRows) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new TiledTextureRegion(pAssetPath, options.outWidth / pTileColumns, options.outHeight / pTileRows, pTileColumns * pTileRows);
    }
}
