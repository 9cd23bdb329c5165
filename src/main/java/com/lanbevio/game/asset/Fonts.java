/*
 * Loads images/bitmap.fnt three times into separate BitmapFont objects, gives each its own factor
 * (0.8, 1.0 and 1.2) and sets linear filtering on each one's texture.
 */
package com.lanbevio.game.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Holds the bitmap fonts used by the game at three scales.
 */
public final class Fonts {
    final GameAssets assets;
    public final BitmapFont smallFont;
    public final BitmapFont normalFont;
    public final BitmapFont largeFont;


    public Fonts(GameAssets assets) {
        this.assets = assets;
        // These are separate objects, so the factor passed to one below does not carry over to the
        // other two.
        smallFont = new BitmapFont(Gdx.files.b("images/bitmap.fnt"), false);
        normalFont = new BitmapFont(Gdx.files.b("images/bitmap.fnt"), false);
        largeFont = new BitmapFont(Gdx.files.b("images/bitmap.fnt"), false);
        smallFont.a(0.8f);
        normalFont.a(1.0f);
        largeFont.a(1.2f);
        // Set the fonts to use linear filtering.
        smallFont.a().h().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        normalFont.a().h().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        largeFont.a().h().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
}
