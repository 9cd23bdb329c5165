package com.lanbevio.game.asset;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;

/**
 * Holds the sound effects loaded through the asset manager.
 */
public final class Sounds {
    final GameAssets assets;
    public final c clickSound;

    public Sounds(GameAssets assets, f assetManager) {
        this.assets = assets;
        clickSound = (c) assetManager.a("sounds/click.mp3", c.class);
    }
}
