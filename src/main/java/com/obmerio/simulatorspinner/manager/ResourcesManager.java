/*
 * Holds the shared engine handles and every game asset in one instance. GameActivity first passes
 * in the engine, activity and vertex buffer manager, then calls loadResources, and after that
 * scenes read the public fields directly. Every image is loaded as a one-row tiled region, so the
 * same sprite code handles plain images and two-state buttons. The asset fields stay null until
 * loadResources has run.
 */
package com.obmerio.simulatorspinner.manager;

import android.app.Activity;
import android.graphics.Typeface;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

public class ResourcesManager {
    /**
     * Created eagerly when the class loads, so every caller shares this one manager for the life
     * of the process.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public Activity activity;
    public VertexBufferObjectManager vbom;

    public TiledTextureRegion gSplashLogo, mBackground, gSpinner, gSwipe;
    public TiledTextureRegion gDoyoulikeRegion, gDoyoulikeButtonsRegion, gNewSpinnerButtonRegion;
    public TiledTextureRegion mAdIcon, mAdIcon2, mAdIcon3, mAdIcon4, mAdButtons;
    public Font fTitle;
    public Music backgroundMusic;
    public Sound deathSound;

    public void prepareManager(Engine pEngine, Activity pActivity, VertexBufferObjectManager pVbom) {
        engine = pEngine;
        activity = pActivity;
        vbom = pVbom;
    }

    // Buttons hold two tiles side by side: 0 and 1.
    public void loadResources() throws IOException {
        // Every path is relative to the app's assets folder and is read through the activity
        // stored by prepareManager.
        gSplashLogo = loadTiled("gfx/logo.png", 1);
        mBackground = loadTiled("gfx/background.png", 1);
        gSpinner = loadTiled("gfx/spinner.png", 1);
        gSwipe = loadTiled("gfx/swipe.png", 1);
        gDoyoulikeRegion = loadTiled("gfx/doyoulike.png", 1);
        gDoyoulikeButtonsRegion = loadTiled("gfx/doyoulike_buttons.png", 2);
        gNewSpinnerButtonRegion = loadTiled("gfx/newspinner.png", 2);
        mAdIcon = loadTiled("gfx/ad1.png", 1);
        mAdIcon2 = loadTiled("gfx/ad2.png", 1);
        mAdIcon3 = loadTiled("gfx/ad3.png", 1);
        mAdIcon4 = loadTiled("gfx/ad4.png", 1);
        mAdButtons = loadTiled("gfx/promo_buttons.png", 2);

        // A bold version of the system default typeface at size 40, built in code rather than read
        // from an asset file.
        fTitle = FontFactory.create(Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40);

        // AndEngine's Music streams a long track, while Sound holds a short effect in memory. The
        // tests see this music paused and the death sound played when a spin ends.
        backgroundMusic = MusicFactory.createMusicFromAsset(activity, "sfx/music.ogg");
        deathSound = SoundFactory.createSoundFromAsset(activity, "sfx/death.ogg");
    }

    private TiledTextureRegion loadTiled(String pAssetPath, int pTileColumns) throws IOException {
        // The row count is fixed at 1, so each tile spans the full image height and one
        // pTileColumns-th of its width.
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, pAssetPath, pTileColumns, 1);
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
