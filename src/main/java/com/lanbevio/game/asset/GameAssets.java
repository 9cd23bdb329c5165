/*
 * Keeps one shared set of asset fields for the whole game and moves assets through the asset
 * manager in phases: queue with load, let loading complete, then assign each named region, track
 * and sound to a public field. initAssetManager must run first, since every other method uses the
 * manager it stores. The menu, map and level groups each have their own queue, read and unload
 * steps, which belong in that order. The level methods take the same world, level and flag
 * arguments so that the vehicle file is computed the same way when queued and when unloaded. Spine
 * skeletons are parsed straight from files and never pass through the manager.
 */
package com.lanbevio.game.asset;

import com.a.a.ac;
import com.a.a.ad;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.loader.RubeSceneLoader;

/**
 * Singleton registry of every asset the game uses: the holders for fonts, GUI regions and
 * sounds, and the menu, map and level sets, loaded and freed through the asset manager.
 */
public final class GameAssets {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    public static final GameAssets instance = new GameAssets();

    private static final String GUI_ATLAS = "images/gui.atlas";
    private static final String MENU_ATLAS = "images/menu.atlas";
    private static final String MAP_ATLAS = "images/map.atlas";
    private static final String GAME_ATLAS = "images/game.atlas";
    private static final String MENU_MUSIC = "music/menu.mp3";
    private static final String LEVEL_MUSIC = "music/level.mp3";
    private static final String WIN_MUSIC = "music/win.mp3";
    /**
     * Drives both the queue and unload loops as "sounds/<name>.mp3"; a new entry also needs its
     * own field filled in finishLevelAssets, which fetches each sound by name.
     */
    private static final String[] SOUNDS = {"jump", "pistol", "gun", "truck", "explosion", "enemycall",
            "victory", "boxbreak", "fall", "gameover", "zombiedie", "zombie", "dog", "sniper",
            "bossthrow", "coin"};

    /**
     * Null until initAssetManager runs, and every other method dereferences it.
     */
    private f assetManager;

    public Fonts fonts;
    public Textures guiAssets;
    public Sounds sounds;

    // Title menu, "More Games" and story
    public w stopRegion, startScreenRegion, playOffRegion, playOnRegion, musicOffRegion, musicOnRegion,
            soundOffRegion, soundOnRegion, moreOffRegion, moreOnRegion, storyOffRegion, storyOnRegion,
            fbOffRegion, fbOnRegion, exitOffRegion, exitOnRegion, storyRegion;
    public w monkeyRun2Region, cavemanRegion, monkeyRegion, pandaRegion, bunnyRegion, bunny2Region,
            zombieRegion, crocodileAdventureRegion, squirrelRegion, crocodileRegion;
    /**
     * Set by loadMenuAssets and left in place by unloadMenuAssets, which frees only the menu
     * atlas.
     */
    public a_2 menuMusic;

    // Level map
    public w mapBackgroundRegion, ballMarkerRegion, pointRegion, wbthRegion, wbthOnRegion, wbackRegion,
            wplayRegion;

    // Gameplay
    public w buttonRegion, buttonPressedRegion, shootButtonRegion, bombButtonRegion, bombFillRegion,
            bombBarRegion, healthBarRegion, muzzleFlashRegion, backgroundFar, backgroundNear, upOnRegion,
            upOffRegion, shootOnRegion, shootOffRegion, bombOnRegion, bombOffRegion, bulletRegion,
            bulletHitRegion, boss7Region, boss8Region1, boss8Region2, coinRegion;
    public a_2 levelMusic, winMusic;
    public c jumpSound, pistolSound, gunSound, truckSound, explosionSound, enemyCallSound, victorySound,
            boxBreakSound, fallSound, gameOverSound, zombieDieSound, zombieSound, dogSound, sniperSound,
            bossThrowSound, coinSound;
    /**
     * Filled by finishLevelAssets; bossData and soldierAnimation are set only on boss levels, so
     * on other levels they keep whatever the last boss level set, or null.
     */
    public ac playerAnimation, zone1Animation, zone2Animation, zone3Animation, zone4Animation,
            zone5Animation, zone6Animation, z6HeadAnimation, z8HeadAnimation, z14HeadAnimation,
            z15HeadAnimation, z18HeadAnimation, z23HeadAnimation, zone5HeadAnimation, plantAnimation,
            powerupAnimation, bossData, soldierAnimation, boxExplosionAnimation, planeAnimation,
            bombExplosionAnimation;

    private GameAssets() {}

    /**
     * Must run before any other method; registering the map and RUBE scene loaders here lets later
     * load calls name those types. The click sound and GUI atlas are only queued, so
     * createGuiAssets belongs after the manager has finished loading them.
     */
    public final void initAssetManager(f assetManager) {
        this.assetManager = assetManager;
        assetManager.setLoader(TiledMap.class, new TmxMapLoader());
        assetManager.setLoader(RubeScene.class, new RubeSceneLoader());
        assetManager.load("sounds/click.mp3", c.class);
        assetManager.load(GUI_ATLAS, u.class);
    }

    public final f getAssetManager() {
        return assetManager;
    }

    public final void createGuiAssets() {
        fonts = new Fonts(this);
        // Fonts and Sounds receive this holder, and Sounds the manager as well, so this too
        // depends on initAssetManager having run.
        guiAssets = new Textures(this, (u) assetManager.a(GUI_ATLAS, u.class));
        sounds = new Sounds(this, assetManager);
    }

    public final void loadMenuAssets() {
        // The early return skips reassigning every menu field while the atlas is still loaded from
        // an earlier call.
        if (assetManager.isLoaded(MENU_ATLAS)) return;
        assetManager.load(MENU_ATLAS, u.class);
        // Checked separately because unloadMenuAssets leaves the music loaded, so a later reload
        // queues only the atlas.
        if (!assetManager.isLoaded(MENU_MUSIC)) assetManager.load(MENU_MUSIC, a_2.class);
        // The reads below come after this call, so they see the atlas and music queued just above.
        assetManager.finishLoading();
        // The menu music stays loaded: the level map keeps playing it.
        menuMusic = (a_2) assetManager.a(MENU_MUSIC, a_2.class);
        u atlas = (u) assetManager.a(MENU_ATLAS, u.class);
        startScreenRegion = atlas.a("startscreen");
        stopRegion = atlas.a("stop");
        playOffRegion = atlas.a("playoff");
        playOnRegion = atlas.a("playon");
        musicOffRegion = atlas.a("musicoff");
        musicOnRegion = atlas.a("musicon");
        soundOffRegion = atlas.a("soundoff");
        soundOnRegion = atlas.a("soundon");
        moreOffRegion = atlas.a("moreoff");
        moreOnRegion = atlas.a("moreon");
        storyOffRegion = atlas.a("storyoff");
        storyOnRegion = atlas.a("storyon");
        fbOffRegion = atlas.a("fboff");
        fbOnRegion = atlas.a("fbon");
        exitOffRegion = atlas.a("exitoff");
        exitOnRegion = atlas.a("exiton");
        storyRegion = atlas.a("story");
        monkeyRun2Region = atlas.a("monkeyrun2");
        cavemanRegion = atlas.a("caveman");
        monkeyRegion = atlas.a("monkey");
        pandaRegion = atlas.a("panda");
        bunnyRegion = atlas.a("bunny");
        bunny2Region = atlas.a("bunny2");
        zombieRegion = atlas.a("zombie");
        crocodileAdventureRegion = atlas.a("crocodileadventure");
        squirrelRegion = atlas.a("squirrel");
        crocodileRegion = atlas.a("crocodile");
    }

    public final void unloadMenuAssets() {
        // Guarded, so a second call, or a call before loadMenuAssets, does nothing.
        if (assetManager.isLoaded(MENU_ATLAS)) assetManager.unload(MENU_ATLAS);
    }

    public final void queueMapAtlas() {
        // Only queues the atlas; loadMapRegions reads it and needs the loading finished first.
        assetManager.load(MAP_ATLAS, u.class);
    }

    public final void loadMapRegions() {
        // Nothing here waits: queueMapAtlas and a completed load must come before this.
        u atlas = (u) assetManager.a(MAP_ATLAS, u.class);
        mapBackgroundRegion = atlas.a("mapbackground");
        ballMarkerRegion = atlas.a("ballmarker");
        pointRegion = atlas.a("point");
        wbthRegion = atlas.a("wbth");
        wbthOnRegion = atlas.a("wbthon");
        wbackRegion = atlas.a("wback");
        wplayRegion = atlas.a("wplay");
    }

    public final void unloadMapAtlas() {
        // Not guarded by isLoaded; call it only after queueMapAtlas.
        assetManager.unload(MAP_ATLAS);
    }

    /** The RUBE vehicle of a vehicle level, as GameScreen picks it. */
    private static String vehicleFile(int world, int level) {
        // Worlds 1 and 2 are matched first, so world 1 level 3 still gets the car file; world 4
        // level 3 gets truckphy.json and world 4 level 5 gets phyapc.json.
        if (world == 1) return "images/carphy.json";
        if (world == 2) return "images/jeepphy.json";
        if (world == 3 || level == 3) return "images/truckphy.json";
        return "images/phyapc.json";
    }

    /** The boss type that GameScreen spawns on a boss level. */
    private static int bossType(int world, int level) {
        // Two boss types per world: levels below 10 give world*2-1 and the rest world*2, so world
        // 1 level 4 gives 1 and world 4 level 10 gives 8.
        return world * 2 - (level < 10 ? 1 : 0);
    }

    public final void queueLevelAssets(int world, int weapon, int level, boolean vehicleLevel, boolean bossLevel) {
        // Only queues; finishLevelAssets reads these, so loading must complete in between.
        assetManager.load(GAME_ATLAS, u.class);
        assetManager.load(LEVEL_MUSIC, a_2.class);
        assetManager.load(WIN_MUSIC, a_2.class);
        for (String sound : SOUNDS) assetManager.load("sounds/" + sound + ".mp3", c.class);
        // The same world and level must reach unloadLevelAssets, or the unload names a different
        // file from the one queued.
        if (vehicleLevel) assetManager.load(vehicleFile(world, level), RubeScene.class);
    }

    private static ac skeleton(String name) {
        // Parsed from spine/<name>.json on every call, outside the manager, so unloadLevelAssets
        // frees none of these and each finishLevelAssets call builds fresh ones.
        return new ad().a(Gdx.files.b("spine/" + name + ".json"));
    }

    private c sound(String name) {
        // Uses the same path form as the queue loop, so the name must match an entry in SOUNDS.
        return (c) assetManager.a("sounds/" + name + ".mp3", c.class);
    }

    public final void finishLevelAssets(int world, int weapon, int level, boolean vehicleLevel, boolean bossLevel) {
        // Nothing here waits for loading: the caller must let the assets from queueLevelAssets
        // with the same arguments finish first.
        u atlas = (u) assetManager.a(GAME_ATLAS, u.class);
        buttonRegion = atlas.a("button");
        buttonPressedRegion = atlas.a("buttonpressed");
        shootButtonRegion = atlas.a("shootbutton");
        bombButtonRegion = atlas.a("bombbutton");
        bombFillRegion = atlas.a("bombfill");
        bombBarRegion = atlas.a("bombbar");
        healthBarRegion = atlas.a("healthbar");
        muzzleFlashRegion = atlas.a("muzzleflash");
        backgroundFar = atlas.a("backgroundfar");
        backgroundNear = atlas.a("backgroundnear");
        upOnRegion = atlas.a("upon");
        upOffRegion = atlas.a("upoff");
        shootOnRegion = atlas.a("shooton");
        shootOffRegion = atlas.a("shootoff");
        bombOnRegion = atlas.a("bombon");
        bombOffRegion = atlas.a("bomboff");
        bulletRegion = atlas.a("bullet");
        bulletHitRegion = atlas.a("bullethit");
        boss7Region = atlas.a("boss7");
        boss8Region1 = atlas.a("boss8a");
        boss8Region2 = atlas.a("boss8b");
        coinRegion = atlas.a("coin");
        levelMusic = (a_2) assetManager.a(LEVEL_MUSIC, a_2.class);
        winMusic = (a_2) assetManager.a(WIN_MUSIC, a_2.class);
        jumpSound = sound("jump");
        pistolSound = sound("pistol");
        gunSound = sound("gun");
        truckSound = sound("truck");
        explosionSound = sound("explosion");
        enemyCallSound = sound("enemycall");
        victorySound = sound("victory");
        boxBreakSound = sound("boxbreak");
        fallSound = sound("fall");
        gameOverSound = sound("gameover");
        zombieDieSound = sound("zombiedie");
        zombieSound = sound("zombie");
        dogSound = sound("dog");
        sniperSound = sound("sniper");
        bossThrowSound = sound("bossthrow");
        coinSound = sound("coin");
        playerAnimation = skeleton("player");
        zone1Animation = skeleton("zone1");
        zone2Animation = skeleton("zone2");
        zone3Animation = skeleton("zone3");
        zone4Animation = skeleton("zone4");
        zone5Animation = skeleton("zone5");
        zone6Animation = skeleton("zone6");
        z6HeadAnimation = skeleton("z6head");
        z8HeadAnimation = skeleton("z8head");
        z14HeadAnimation = skeleton("z14head");
        z15HeadAnimation = skeleton("z15head");
        z18HeadAnimation = skeleton("z18head");
        z23HeadAnimation = skeleton("z23head");
        zone5HeadAnimation = skeleton("zone5head");
        plantAnimation = skeleton("plant");
        powerupAnimation = skeleton("powerup");
        boxExplosionAnimation = skeleton("boxexplosion");
        planeAnimation = skeleton("plane");
        bombExplosionAnimation = skeleton("bomb");
        // Boss and soldier skeletons are built only on boss levels; world 2 level 12, for example,
        // loads spine/boss4.json.
        if (bossLevel) {
            bossData = skeleton("boss" + bossType(world, level));
            soldierAnimation = skeleton("soldier");
        }
    }

    public final void unloadLevelAssets(int world, int weapon, int level, boolean vehicleLevel, boolean bossLevel) {
        // Mirrors queueLevelAssets step by step; skeletons and the menu music are not released
        // here.
        assetManager.unload(GAME_ATLAS);
        assetManager.unload(LEVEL_MUSIC);
        assetManager.unload(WIN_MUSIC);
        for (String sound : SOUNDS) assetManager.unload("sounds/" + sound + ".mp3");
        // Recomputes the file the queue call used, so world, level and vehicleLevel must match
        // those passed there.
        if (vehicleLevel) assetManager.unload(vehicleFile(world, level));
    }

    public final void queueScene(String tmxPath) {
        // The TmxMapLoader registered in initAssetManager handles this type; the map is read later
        // with getTiledMap and freed with unloadAsset, using the same path each time.
        assetManager.load(tmxPath, TiledMap.class);
    }

    public final TiledMap getTiledMap(String tmxPath) {
        return (TiledMap) assetManager.a(tmxPath, TiledMap.class);
    }

    public final void unloadAsset(String path) {
        assetManager.unload(path);
    }
}
