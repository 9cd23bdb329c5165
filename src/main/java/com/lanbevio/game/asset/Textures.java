/*
 * Fills a fixed set of public final fields once, when the object is built, by calling a on the
 * given atlas with one lowercase key per field. Callers then read those fields directly. The
 * owning GameAssets is kept in a package-visible field.
 */
package com.lanbevio.game.asset;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;

/**
 * Looks up the GUI texture regions in a texture atlas.
 */
public final class Textures {
    /**
     * Stored exactly as passed; the constructor never reads it.
     */
    final GameAssets assets;
    public final w layerBase;
    /**
     * Button fields come in off/on pairs (pause, resume, restart, main menu, yes, no), each filled
     * from keys ending in off and on.
     */
    public final w pauseButtonOff;
    public final w pauseButtonOn;
    public final w base;
    public final w bar;
    public final w resumeOff;
    public final w restartOff;
    public final w mainMenuOff;
    public final w resumeOn;
    public final w restartOn;
    public final w mainMenuOn;
    public final w yesOn;
    public final w yesOff;
    public final w noOn;
    public final w noOff;
    public final w coin;

    /**
     * Every key is fixed text, and all calls happen here, so no field changes after construction.
     */
    public Textures(GameAssets assets, u textureAtlas) {
        this.assets = assets;
        layerBase = textureAtlas.a("layerbase");
        pauseButtonOff = textureAtlas.a("pausebuttonoff");
        pauseButtonOn = textureAtlas.a("pausebuttonon");
        base = textureAtlas.a("base");
        bar = textureAtlas.a("bar");
        resumeOff = textureAtlas.a("resumeoff");
        restartOff = textureAtlas.a("restartoff");
        mainMenuOff = textureAtlas.a("mainmenuoff");
        resumeOn = textureAtlas.a("resumeon");
        restartOn = textureAtlas.a("restarton");
        mainMenuOn = textureAtlas.a("mainmenuon");
        yesOn = textureAtlas.a("yeson");
        yesOff = textureAtlas.a("yesoff");
        noOn = textureAtlas.a("noon");
        noOff = textureAtlas.a("nooff");
        coin = textureAtlas.a("coin");
    }
}
