/*
 * Runs one level of a side-scrolling game on libGDX and Box2D. The constructor flags boss and
 * vehicle levels from the static worldNumber and level, then queues the level's assets. update()
 * calls loadLevel() each frame until loading finishes; that pass builds the world, the player and
 * the spot lists from the tile map. After that, update() spawns bodies for spots near the camera,
 * steps physics, drains the CollisionTracker's contact lists to apply damage, and removes actors
 * that are dead or far behind, while draw() renders the world, actors and HUD. Pause, win and loss
 * are opened as ScreenManager overlays.
 */
package com.lanbevio.game.screen2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;
import com.lanbevio.game.actor.BlockActor;
import com.lanbevio.game.actor.Boss;
import com.lanbevio.game.actor.Bullet;
import com.lanbevio.game.actor.Box;
import com.lanbevio.game.actor.Effect;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.GameRef;
import com.lanbevio.game.actor.GroundSpot;
import com.lanbevio.game.actor.Plane;
import com.lanbevio.game.actor.PowerupActor;
import com.lanbevio.game.actor.Projectile;
import com.lanbevio.game.actor.Shell;
import com.lanbevio.game.actor.Soldier;
import com.lanbevio.game.actor.SpikeActor;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.BoundedCamera;
import com.lanbevio.game.engine.CollisionTracker;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.engine.ScrollingBackground;
import com.lanbevio.game.engine.GlobalInputProcessor;
import com.lanbevio.game.scene.BodySprite;
import com.lanbevio.game.scene.Coin;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the batch, font, camera and viewport inherited from BaseScreen. The camera works in fixed
 * screen coordinates for backgrounds, HUD and touch boxes. The viewport follows the player over
 * world pixels, which throughout this class are Box2D metres times 100.
 */
public final class GameScreen extends BaseScreen {
    /**
     * Level number inside the world. With worldNumber it picks the map path, the boss and vehicle
     * flags, the boss type, the shell offsets and the spawn tuning, so both must be set before a
     * GameScreen is constructed.
     */
    public static int level;
    /**
     * Weapon index used by shoot() on foot: 1 to 8 each have a spawn offset and a sound, and
     * anything else fires rightward with bullet type 0. A value of 0 also makes the constructor
     * queue the world's assets with weapon 1, level 1 and neither vehicle nor boss.
     */
    public static int weapon;
    /**
     * Replaced in loadLevel(), then reset by every updateHud() call to an 80 by 70 pixel box
     * centred on the player.
     */
    public static Rectangle playerBounds;
    /**
     * Cleared to 0 when a level finishes loading; dispose() adds whatever it holds to the saved
     * coin total.
     */
    public static int score;
    public static Vector2 origin;
    public static int worldNumber;
    /**
     * Player speed in metres per second. It is the start velocity, the walking speed for touch
     * input, and the push used by the auto-run branches when manualControl is off.
     */
    public static float moveSpeed = 3.0F;
    /**
     * Scratch vector shared by every instance; loadRubeImages() overwrites it with each image's
     * width and height before handing it to BodySprite.
     */
    private static final Vector2 imageSize = new Vector2();

    /**
     * When true, loadLevel() skips the powerup and superground layers and wreckVehicle() gives the
     * player a larger face sensor; the sound block in update() also branches on it.
     */
    public boolean hardMode;
    TextureRegion jumpButton;
    TextureRegion shootButton;
    TextureRegion bombButton;
    TextureRegion bombBarBase;
    TextureRegion bombBarFill;
    /**
     * Counts jumps since it was last reset: 0 allows a jump, 1 allows the double jump, and 2
     * blocks jump() entirely. It is public, and this class never sets it back to 0.
     */
    public int jumpCount;

    /**
     * Template for every ground block spawned in update(). Its position is overwritten before each
     * createBody(), and readLayer() reuses the same def for polygon ground.
     */
    BodyDef groundBodyDef;
    ChainShape groundChain;
    FixtureDef groundFixtureDef;

    BodyDef bridgeBodyDef;
    ChainShape bridgeChain;
    FixtureDef bridgeFixtureDef;
    /**
     * Fixture for interior ground tiles: its chain goes round the whole tile, whereas
     * groundFixtureDef's chain only reaches tileSize / groundTopDivisor above the centre.
     */
    FixtureDef fullTileFixtureDef;
    ChainShape fullTileChain;

    /**
     * Pixel step between cells, taken from the ground layer. Spot positions are cell coordinates
     * times this value, and dividing pixels by 100 gives Box2D metres.
     */
    float tileSize;

    /**
     * Wheel bodies pulled from the vehicle scene by name. The second back wheel exists for types 3
     * and 4 and the second front wheel only for type 4; handleTouchInput() touches them only for
     * those types.
     */
    Body backWheelBody;
    Body frontWheelBody;
    Body secondBackWheelBody;
    Body secondFrontWheelBody;

    TiledMapTileLayer groundLayer;
    TiledMapTileLayer treesLayer;
    TiledMapTileLayer coinLayer;

    /**
     * Either a new World with gravity -20 or the world owned by the loaded vehicle scene. It is
     * null until loadLevel() runs, which shoot() checks.
     */
    public World physicsWorld;
    /**
     * Set once loadLevel() has run. Until then update() only polls loading and draw() shows the
     * loading image.
     */
    boolean loaded;
    boolean spikeHit;
    int enemySpawnInterval;
    int soundCooldown;
    /**
     * Pixels by which polygon ground from object layers is lowered: 15 in world 1, 10 in worlds 2
     * and 3, and left at 0 in world 4.
     */
    float groundOffset;

    Plane bombPlane;
    Boss bossActor;
    /**
     * True from launchBomb() until update() sees the plane report done, so only one plane can be
     * in flight.
     */
    boolean bombPlaneActive;
    /**
     * Latches after explodeBomb() so that one plane explodes only once; it is cleared together
     * with the plane.
     */
    boolean bombExploded;
    /**
     * Bomb charge from addCharge(). Five charges set chargeFull, and the HUD bar clamps its width
     * at 85 px even if more charges arrive.
     */
    float chargeLevel;
    boolean chargeFull;

    /**
     * Smoothed camera point used when manualControl is on; loadLevel() starts it 200 px ahead of
     * the player.
     */
    Vector2 cameraTarget;
    Body vehicleBody;
    TiledMapTileLayer boxLayer;

    /**
     * Scratch cell reused by readLayer() and every spawn loop; its value only matters right after
     * each getCell() call.
     */
    TiledMapTileLayer.Cell currentTile;
    /**
     * Boxed flag that stays null until the tile overload of readLayer() runs. draw() unboxes it,
     * which works because loadLevel() reads the tile layers in the same call that sets loaded.
     */
    Boolean blocksSpawned;
    /**
     * First two joints of the vehicle scene, kept after loadVehicle(); wreckVehicle() destroys
     * every joint in the scene regardless.
     */
    Joint jointA;
    Joint jointB;
    int randomOffsetA;
    int randomOffsetB;
    Body bridgeBody;
    /**
     * Map width in pixels, tiles times tile width; for example, 200 tiles of 64 px give 12800.
     */
    int mapPixelWidth;
    public int spawnCounter;
    InputMultiplexer inputMultiplexer;
    int spawnRoll;
    /**
     * True while the player rides the vehicle; set in loadVehicle() and cleared by wreckVehicle().
     * Enemy and box contacts cost vehicle health only while it holds.
     */
    public boolean vehicleAttached;
    /**
     * Current vehicle health, started from the max for the type. damageVehicle() takes 2 per hit,
     * and draw() scales the bar by the matching max.
     */
    float vehicleHealth;
    boolean healthEmpty;
    /**
     * Last powerup roll, from 2 to 4 inclusive, chosen for each powerup touched.
     */
    int powerType;
    int earnedScore;
    /**
     * Set true when a tracked enemy contact is processed and false when a dead enemy is removed.
     */
    boolean bossAlive;

    /**
     * Live actor lists. Each holds raw objects that are cast on read, so only the matching actor
     * type may be added to each list.
     */
    private Array enemies;
    private Array boxes;
    private Array bossBullets;
    private Array powerups;
    private Array spikes;
    private Array enemyHeads;
    private Array spareListG;
    private Array spareListH;
    private Array treeTextures;
    private Array treePositions;
    /**
     * Object-layer spots in metres. update() multiplies them by 100 to compare with the camera and
     * removes each spot once it spawns.
     */
    private Array spikeSpots;
    private Array enemySpots;
    private Array powerupSpots;
    /**
     * Coin actors built from coin spots. update() calls each one's update() and drops those more
     * than despawnRange behind the camera.
     */
    private Array coins;
    private Array explosions;
    private ScrollingBackground[] backgrounds;
    private GameRef gameRef;
    /**
     * One GroundSpot per ground cell, kept for the whole level. Spots are marked spawned and
     * unmarked on despawn but never removed, so BlockActor spot indices stay valid.
     */
    private Array groundSpots;
    private Array spareListS;
    /**
     * Tree, coin and box spots in pixels, removed once spawned, so these items appear only once
     * per level.
     */
    private Array treeSpots;
    /**
     * Texture per image path for the vehicle scene, so images sharing a file share one texture;
     * dispose() passes each value to d().
     */
    private Map imageCache;
    private Array rubeImages;
    private RubeScene rubeScene;
    private Array blocks;
    private Array coinSpots;
    /**
     * Static wall in the vehicle world, at first 3 m right and 1 m up. update() repositions it 8.5
     * m behind the player when the back wheel's g() value drops below -2.
     */
    Body backStopperBody;
    float lastBlockX;
    /**
     * Box2D debug drawing, used only when debugEnabled is set.
     */
    private Box2DDebugRenderer debugRenderer;
    /**
     * Collects the bodies touched during each physics step. update() drains its lists after the
     * step and also checks its hit, foot, face and back states.
     */
    CollisionTracker contactTracker;
    private BoundedCamera debugCamera;
    Soldier player;
    private TiledMap tiledMap;
    private int mapWidth;
    private int mapHeight;
    private int tilePixelWidth;
    Array bullets;
    /**
     * Latched the first time the face sensor meets a tracked enemy; it stops the auto-run and
     * blocks a second enemy attack.
     */
    boolean caughtByEnemy;
    private Array boxSpots;
    TextureRegion rightButton;
    TextureRegion leftButton;
    public Hotspot pauseButton;
    Vector3 touchPoint;
    /**
     * One-shot request consumed by updateHud(), which moves the popup to the player and restarts
     * its timer.
     */
    boolean showPopup;
    int popupY;
    int popupX;
    /**
     * Fixed at false here. It enables the Box2D debug camera and renderer and the keyboard zoom in
     * draw().
     */
    private boolean debugEnabled = false;
    /**
     * Latched when the map end is passed or a boss is defeated, so the completion overlay opens
     * once.
     */
    boolean levelComplete = false;
    /**
     * Latched when the death animation finishes, so the loss overlay opens once.
     */
    boolean deathHandled = false;
    /**
     * Latched when the player falls below -3 m; it also stops the engine sound.
     */
    boolean fellOff = false;
    int pendingS = 0;
    int pendingT = 0;
    /**
     * Frames left on the popup; updateHud() decrements it twice per update frame.
     */
    int popupTimer = 0;
    /**
     * Popup alpha. draw() also uses it as the alpha of the loading text, where it is still 1.
     */
    float popupAlpha = 1.0F;
    /**
     * Pixel shift added to every spot x at spawn time; it is set to 0 here and in loadLevel().
     */
    int tileOffset = 0;
    Boolean pendingFlag = false;
    /**
     * Fixed at false here. When true, loadLevel() adds a one-edge chain body that update() keeps
     * under the player's x at 0.5 m.
     */
    boolean bridgeEnabled = false;
    int bonusCount = 0;
    boolean bonusFlag = false;
    /**
     * Countdown for random enemy spawns. It starts at 50 frames and is reset to enemySpawnInterval
     * after each successful roll.
     */
    int spawnInterval = 50;
    Settings settings = Settings.INSTANCE;
    /**
     * Camera window in pixels: spots within spawnRange of the camera x spawn, and actors more than
     * despawnRange behind it are removed. loadVehicle() widens these to 550 and 1450.
     */
    int spawnRange = 700;
    int despawnRange = 1000;
    /**
     * 0 on foot or after a wreck, otherwise 1 to 4 for the four vehicle scenes loaded by
     * loadVehicle().
     */
    int vehicleType = 0;
    float carMaxHealth = 50.0F;
    float jeepMaxHealth = 70.0F;
    float truckMaxHealth = 120.0F;
    /**
     * Vertical offset of the on-screen controls; draw() slides it by 10 px per frame between -300
     * and 50.
     */
    int hudY = -200;
    /**
     * Frames until the gun sound may play again; shots still fire during the cooldown.
     */
    int shotSoundCooldown = 0;
    boolean introShown = false;
    /**
     * Ground block height: the top edge sits tileSize / divisor above the block centre. With 64 px
     * tiles, divisor 5 gives 12.8 px (0.128 m) and divisor 50 gives 1.28 px, against 32 px for a
     * full tile.
     */
    float groundTopDivisor = 5.0F;
    /**
     * Pixels by which interior ground blocks and spikes are lowered after creation; 15 px is 0.15
     * m.
     */
    float sinkDepth = 15.0F;
    /**
     * Health removed from an enemy per processed contact, so an enemy at 75 or less dies outright.
     */
    int hitDamage = 75;
    /**
     * Frames left after a wreck; when it reaches 1, update() sets contactTracker.blocked.
     */
    int detachTimer = 0;
    /**
     * Set true by the constructor, so player-driven movement, the smoothed camera and touch input
     * are used. False would switch to auto-running at moveSpeed.
     */
    public boolean manualControl = false;
    public boolean bossLevel = false;
    public boolean vehicleLevel = false;
    /**
     * Torque step and spin cap for the right drive button: torque is added only while the back
     * wheel's g() value stays above -maxDriveSpin.
     */
    int driveTorque = 3;
    int maxDriveSpin = 30;
    /**
     * Frames of muzzle flash left; shoot() sets 10 in a vehicle and draw() counts it down.
     */
    int muzzleFrames = 0;
    public boolean vehicleWrecked = false;
    /**
     * Last 3-metre bucket that triggered a wave in updateSpawning(), so each bucket spawns at most
     * once.
     */
    int lastSpawnBucket = 0;
    /**
     * Enemy cap checked by updateSpawning() before spawning; it stays 1 until the world-based
     * tuning runs.
     */
    int maxEnemies = 1;
    /**
     * Gates touch input and slides the HUD controls in or out; setControlsEnabled() changes it.
     */
    boolean controlsEnabled = true;
    /**
     * Frames the drive buttons have been held without the vehicle speeding up. It is cleared when
     * no touch is down or when the vehicle's x value exceeds 1 in size, and it starts at 50.
     */
    int stuckTimer = 50;
    boolean vehicleMoving = false;
    /**
     * Value handed to every wheel while the left button is held.
     */
    float wheelSpeed = 4.0F;
    /**
     * Maximum runners per position-triggered wave; each wave rolls from 1 to this value.
     */
    int spawnWaves = 2;
    /**
     * Built during field initialisation, before the constructor body runs; loadLevel() clears the
     * reference once loading completes.
     */
    private Texture loadingTexture = new Texture(Gdx.files.b("images/loadingscreen.jpg"));
    BitmapFont loadingFont;

    /**
     * Only decides the level type and queues loading. The world, map and actors are built later by
     * loadLevel(), called from update(), once GameAssets has everything.
     */
    public GameScreen(ScreenManager screenManager) {
        super(screenManager);
        loadingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Always on, so the auto-run paths guarded by !manualControl stay off and object-layer
        // ground gets the bossblock tag.
        manualControl = true;
        // Boss levels are world 1 levels 5 and 11, world 2 levels 5 and 10, world 3 levels 6 and
        // 11, and world 4 levels 5 and 12. loadLevel() spawns a boss for exactly these, and draw()
        // reads bossActor on every boss level.
        if (worldNumber == 1) {
            if (level == 5) bossLevel = true;
            else if (level == 11) bossLevel = true;
        } else if (worldNumber == 2) {
            if (level == 5) bossLevel = true;
            else if (level == 10) bossLevel = true;
        } else if (worldNumber == 3) {
            if (level == 6) bossLevel = true;
            else if (level == 11) bossLevel = true;
        } else if (worldNumber == 4) {
            if (level == 5) bossLevel = true;
            else if (level == 12) bossLevel = true;
        }
        // Vehicle levels here must match the loadVehicle() switch in loadLevel(), which chooses
        // the vehicle per level; for example, world 4 level 3 gets type 3 and levels 7 and 9 get
        // type 4. A mismatch would leave vehicleBody unset.
        if (worldNumber == 1) {
            if (level == 2) vehicleLevel = true;
            else if (level == 8) vehicleLevel = true;
        } else if (worldNumber == 2) {
            if (level == 3) vehicleLevel = true;
            else if (level == 8) vehicleLevel = true;
        } else if (worldNumber == 3) {
            if (level == 3) vehicleLevel = true;
            else if (level == 9) vehicleLevel = true;
        } else if (worldNumber == 4) {
            if (level == 3) vehicleLevel = true;
            else if (level == 7) vehicleLevel = true;
            else if (level == 9) vehicleLevel = true;
        }
        loadingFont = GameAssets.instance.fonts.normalFont;
        // Weapon 0 loads a fixed basic asset set rather than this level's, passing level 1 and no
        // vehicle or boss.
        if (weapon != 0)
            GameAssets.instance.queueLevelAssets(worldNumber, weapon, level, vehicleLevel, bossLevel);
        else
            GameAssets.instance.queueLevelAssets(worldNumber, 1, 1, false, false);
        // worldNumber 2 and level 8 give levels/w2/level8.tmx. loadLevel() and dispose() build the
        // same string, so the three must stay identical.
        GameAssets.instance.queueScene("levels/w" + worldNumber + "/level" + level + ".tmx");
    }

    /**
     * Replaces the usual new World with the world of a vehicle scene chosen by type, sets the
     * starting health, and picks out named bodies. Types 1 to 4 map to carphy, jeepphy, truckphy
     * and phyapc; any other value leaves rubeScene unset, and the body lookups below then have no
     * scene.
     */
    private void loadVehicle(int vehicleType) {
        // vehicleAttached starts true here and is cleared only by wreckVehicle().
        vehicleLevel = true;
        vehicleAttached = true;
        if (vehicleType == 1) {
            rubeScene = (RubeScene) GameAssets.instance.getAssetManager().a("images/carphy.json", RubeScene.class);
            this.vehicleType = 1;
            vehicleHealth = carMaxHealth;
        }
        if (vehicleType == 2) {
            rubeScene = (RubeScene) GameAssets.instance.getAssetManager().a("images/jeepphy.json", RubeScene.class);
            this.vehicleType = 2;
            vehicleHealth = jeepMaxHealth;
        }
        if (vehicleType == 3) {
            rubeScene = (RubeScene) GameAssets.instance.getAssetManager().a("images/truckphy.json", RubeScene.class);
            this.vehicleType = 3;
            vehicleHealth = truckMaxHealth;
            // The truck scene must also contain a body named backwheel1, because
            // handleTouchInput() drives it for types 3 and 4.
            secondBackWheelBody = rubeScene.getNamed(Body.class, "backwheel1").b();
        }
        if (vehicleType == 4) {
            rubeScene = (RubeScene) GameAssets.instance.getAssetManager().a("images/phyapc.json", RubeScene.class);
            this.vehicleType = 4;
            vehicleHealth = truckMaxHealth;
            secondBackWheelBody = rubeScene.getNamed(Body.class, "backwheel1").b();
            secondFrontWheelBody = rubeScene.getNamed(Body.class, "frontwheel1").b();
        }
        // Every scene must name its chassis dynamicbody4 and its main wheels backwheel and
        // frontwheel; these bodies drive the camera, health bar, flash and stuck checks.
        vehicleBody = rubeScene.getNamed(Body.class, "dynamicbody4").b();
        backWheelBody = rubeScene.getNamed(Body.class, "backwheel").b();
        frontWheelBody = rubeScene.getNamed(Body.class, "frontwheel").b();
        Array joints = rubeScene.getJoints();
        // When the scene has joints, both index 0 and index 1 are read, so it needs at least two.
        if (joints != null && joints.size > 0) {
            jointA = (Joint) joints.a(0);
            jointB = (Joint) joints.a(1);
        }
        // A new cache for each load; loadRubeImages() fills it and dispose() releases it.
        imageCache = new HashMap<>();
        loadRubeImages(rubeScene);
        physicsWorld = rubeScene.getWorld();
        // Matches the -20 gravity given to new worlds on foot levels.
        physicsWorld.setGravity(new Vector2(0.0F, -20.0F));
        // A narrower spawn window and a wider despawn window than the 700 and 1000 defaults.
        spawnRange = 550;
        despawnRange = 1450;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;

        PolygonShape shape = new PolygonShape();
        // The half-extents give a wall 0.04 m wide and 2.8 m tall.
        shape.setAsBox(0.02f, 1.4f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;
        fixtureDef.friction = 0;

        bodyDef.h = false;
        bodyDef.position.a(3.0F, 1.0F);

        // invisible wall that keeps the vehicle from rolling backwards off the level
        backStopperBody = physicsWorld.createBody(bodyDef);
        MassData massData = backStopperBody.getMassData();
        massData.mass = 10;
        backStopperBody.setMassData(massData);
        backStopperBody.createFixture(fixtureDef).setUserData("backstopper");
        shape.c();
    }

    /**
     * Scans every cell of a tile layer and records a spot for each cell that exists and whose a()
     * value is non-null. generationType picks the list: 1 ground, 2 trees, 3 coins, 4 boxes; other
     * values record nothing.
     */
    private void readLayer(TiledMapTileLayer tileLayer, int generationType) {
        for (int row = 0; row < tileLayer.e(); ++row) {
            for (int col = 0; col < tileLayer.d(); ++col) {
                currentTile = tileLayer.getCell(col, row);
                if (currentTile != null) {
                    if (currentTile.a() != null) {
                        // Ground, coin and box spots use the cell centre in pixels, and trees use
                        // the cell corner. Column 3, row 2 with 64 px tiles gives (224, 160) and
                        // (192, 128).
                        if (generationType == 1) groundSpots.a(new GroundSpot(new Vector2((col + 0.5f) * tileSize, (row + 0.5f) * tileSize)));
                        else if (generationType == 2) treeSpots.a(new Vector2(col * tileSize, row * tileSize));
                        else if (generationType == 3) coinSpots.a(new Vector2((col + 0.5f) * tileSize, (row + 0.5f) * tileSize));
                        else if (generationType == 4) boxSpots.a(new Vector2((col + 0.5f) * tileSize, (row + 0.5f) * tileSize));
                    }
                }
            }
        }
        // Set after any scan, even an empty one.
        blocksSpawned = true;
    }

    /**
     * Object-layer overload. Rectangles add metre positions to the spike, enemy or powerup spots
     * for types 1, 2 or 3, while polygons become static ground chains at once, whatever the type.
     * A null layer, as when the map lacks it, is skipped.
     */
    private void readLayer(MapLayer objectLayer, int generationType) {
        if (objectLayer != null) {
            for (MapObject object : objectLayer.b()) {
                if (object instanceof RectangleMapObject) {
                    // Pixel values are divided by 100, so 450 becomes 4.5 m; no offset is applied
                    // here.
                    float x = (((RectangleMapObject) object).b().x / 100.0f);
                    float y = (((RectangleMapObject) object).b().y / 100.0f);
                    // Type 4, used for superground, matches no rectangle branch, so that layer
                    // only adds polygon ground.
                    if (generationType == 1) spikeSpots.a(new Vector2(x, y));
                    if (generationType == 2) enemySpots.a(new Vector2(x, y));
                    if (generationType == 3) powerupSpots.a(new Vector2(x, y));
                }
                else if (object instanceof PolygonMapObject) {
                    // Flat x,y pairs become metre points lowered by groundOffset: with offset 15,
                    // a vertex at (200, 80) px becomes (2.0, 0.65) m. An odd-length array drops
                    // its last value.
                    float[] vertices = ((PolygonMapObject) object).b().a();
                    Vector2[] worldVertices = new Vector2[vertices.length / 2];
                    for (int i2 = 0; i2 < (vertices.length / 2); i2++) {
                        worldVertices[i2] = new Vector2();
                        worldVertices[i2].x = vertices[i2 * 2] / 100.0f;
                        worldVertices[i2].y = vertices[i2 * 2 + 1] / 100.0f;
                        worldVertices[i2].y = worldVertices[i2].y - groundOffset / 100.0f;
                    }
                    // Reuses the shared groundBodyDef; its position is reset below for each
                    // polygon.
                    groundBodyDef.type = BodyDef.BodyType.StaticBody;
                    // These locals shadow the fields of the same name, so the per-tile ground
                    // shapes are left untouched.
                    ChainShape groundChain = new ChainShape();
                    groundChain.b(worldVertices);
                    FixtureDef groundFixtureDef = new FixtureDef();
                    groundFixtureDef.shape = groundChain;
                    groundFixtureDef.isSensor = false;
                    // Friction 1 and category 4, the same category used by tile ground and boxes.
                    groundFixtureDef.friction = 1f;
                    groundFixtureDef.filter.categoryBits = 4;
                    groundBodyDef.position.a(tileOffset / 100.0f, 0.0F);
                    // manualControl is true for every level, so in practice the bossblock tag is
                    // the one used.
                    if (!manualControl) physicsWorld.createBody(groundBodyDef).createFixture(groundFixtureDef).setUserData("block");
                    else physicsWorld.createBody(groundBodyDef).createFixture(groundFixtureDef).setUserData("bossblock");
                    groundChain.c();
                }
            }
        }
    }

    /**
     * Creates the boss body at a metre position and wraps it in a Boss bound to the current
     * player; loadLevel() calls it after the player exists.
     */
    private void spawnBoss(Vector2 spawnPos, int bossType) {

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        PolygonShape shape = new PolygonShape();
        // The half-extents give a 0.52 by 0.92 m box.
        shape.setAsBox(0.26f, 0.46f);

        bodyDef.h = false;

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;
        fixtureDef.friction = 1f;
        bodyDef.j = true;
        // Category 128 is the same as the enemies'. Mask 270 contains 2, 4 and 256 (the player,
        // ground and bullet categories here) plus 8.
        fixtureDef.filter.categoryBits = 128;
        fixtureDef.filter.maskBits = 270;

        bodyDef.position.a(spawnPos.x, spawnPos.y);
        Body bossBody = physicsWorld.createBody(bodyDef);

        // The world 2 level 10 boss is given mass 10, and every other boss mass 2.
        if (worldNumber == 2 && level == 10) {
            MassData massData = bossBody.getMassData();
            massData.mass = 10;
            bossBody.setMassData(massData);
        } else {
            MassData massData = bossBody.getMassData();
            massData.mass = 2;
            bossBody.setMassData(massData);
        }
        bossBody.createFixture(fixtureDef).setUserData("boss");
        // The body's user data holds the Boss, while the fixture carries the boss tag.
        bossActor = new Boss(bossBody, player, bossType, this);
        bossBody.setUserData(bossActor);
        shape.c();
    }

    /**
     * Builds one BodySprite per image in the scene, reading textures through imageCache. A scene
     * without images returns early and leaves rubeImages null, which draw() checks before drawing
     * vehicle sprites.
     */
    private void loadRubeImages(RubeScene scene) {
        Array images = scene.getImages();
        if (images == null || images.size <= 0)
            return;

        RubeImage image = null;
        rubeImages = new Array();
        for (int i2 = 0; i2 < images.size; i2++) {
            image = (RubeImage) images.a(i2);

            // The static vector is rewritten for each image before being passed on.
            imageSize.a(image.width, image.height);

            String textureFileName = "images/" + image.file;
            // Paths are images/ plus the image's file name, and a repeated name reuses the texture
            // already loaded.
            Texture tex = (Texture) imageCache.get(textureFileName);
            if (tex == null) {
                tex = new Texture(textureFileName);
                imageCache.put(textureFileName, tex);
            }

            BodySprite bodySprite = new BodySprite(
                    tex,
                    image.flip,
                    image.body,
                    image.color,
                    imageSize,
                    image.center,
                    // go from radians to degrees
                    image.angleInRads * 57.295776F);

            rubeImages.a(bodySprite);
        }
    }

    /**
     * Works on foot only; vehicle levels ignore the jump button. Each allowed press makes the same
     * two body calls, the first keeping f().x with 0 and the second passing 7, so the double jump
     * repeats the first. jumpCount moves from 0 to 1 to 2, and a third press does nothing.
     */
    void jump() {
        if (!vehicleLevel) {
            if (jumpCount == 0) {
                player.jump();
                player.getBody().b(player.getBody().f().x, 0.0F);
                player.getBody().a(0.0F, 7.0F, player.getBody().e().x, player.getBody().e().y);
                AudioManager.playSound(GameAssets.instance.jumpSound);
                jumpCount = 1;
            } else if (jumpCount == 1) {
                jumpCount = 2;
                player.doubleJump();
                player.getBody().b(player.getBody().f().x, 0.0F);
                player.getBody().a(0.0F, 7.0F, player.getBody().e().x, player.getBody().e().y);
                AudioManager.playSound(GameAssets.instance.jumpSound);
            }
        }
    }

    /**
     * Non-crash hits remove 2 health, while a crash wrecks at once. A 50-health car survives 25
     * hits, reaching 0, and wrecks on the 26th at -2. healthEmpty keeps later hits from calling
     * wreckVehicle() again, which also guards itself.
     */
    private void damageVehicle(boolean crashed) {
        if (!crashed) {
            vehicleHealth -= 2f;
        } else {
            GameAssets.instance.truckSound.a();
            wreckVehicle();
        }
        if (vehicleHealth < 0 && !healthEmpty) {
            wreckVehicle();
            healthEmpty = true;
        }
    }

    /**
     * Creates one bullet per call. The mask depends on the level type and boss phase; the spawn
     * point, radius and bullet type depend on weapon on foot or on vehicleType in a vehicle. The
     * Bullet goes into bullets, and update() removes it when its update() returns true or it is
     * 500 px past the camera.
     */
    void shoot() {
        // Type 2 stays for weapons 2, 3, 4, 7 and 8; weapons 1 and 5 use type 1, weapon 6 uses
        // type 3, and others use 0.
        int bulletType = 2;
        if (physicsWorld != null) {
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            CircleShape shape = new CircleShape();
            FixtureDef fixtureDef = new FixtureDef();
            bodyDef.m = 0.0F;
            // Category 256. Mask 388 covers categories 256, 128 and 4, so bullets meet enemies,
            // the boss, ground and boxes. Mask 260 drops 128, so while the boss is in phase 1
            // shots pass through it.
            fixtureDef.filter.categoryBits = 256;
            // On a boss level before bossActor exists, neither branch sets a mask, so the
            // FixtureDef default stays.
            if (!bossLevel) {
                fixtureDef.filter.maskBits = 388;
            } else if (bossActor != null) {
                if (bossActor.getPhase() != 1) {
                    fixtureDef.filter.maskBits = 388;
                } else {
                    fixtureDef.filter.maskBits = 260;
                }
            }
            if (!vehicleLevel) {
                switch (weapon) {
                    case 1:
                        // The cooldown limits sound only. A bullet is made on every call, while
                        // the sound plays at most once per 12 update frames for weapons 1 and 2
                        // and once per 8 for the others.
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.pistolSound);
                            shotSoundCooldown = 12;
                        }
                        // Spawned 0.8 m ahead on the side the player faces; flipped means facing
                        // left, as set by the left button.
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.8F, player.getBody().b().y + 0.05F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.8F, player.getBody().b().y + 0.05F);
                        }
                        bulletType = 1;
                        shape.setRadius(0.06F);
                        break;
                    case 2:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.gunSound);
                            shotSoundCooldown = 12;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.8F, player.getBody().b().y + 0.05F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.8F, player.getBody().b().y + 0.05F);
                        }
                        shape.setRadius(0.06F);
                        break;
                    case 3:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.gunSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.01F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.01F);
                        }
                        shape.setRadius(0.06F);
                        break;
                    case 4:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.gunSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.03F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.03F);
                        }
                        shape.setRadius(0.06F);
                        break;
                    case 5:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.pistolSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.1F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.1F);
                        }
                        bulletType = 1;
                        shape.setRadius(0.06F);
                        break;
                    case 6:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.pistolSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.05F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.05F);
                        }
                        bulletType = 3;
                        shape.setRadius(0.06F);
                        break;
                    case 7:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.pistolSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.05F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.05F);
                        }
                        shape.setRadius(0.06F);
                        break;
                    case 8:
                        if (shotSoundCooldown == 0) {
                            AudioManager.playSound(GameAssets.instance.gunSound);
                            shotSoundCooldown = 8;
                        }
                        if (!player.isFlipX()) {
                            bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.05F);
                        } else {
                            bodyDef.position.a(player.getBody().b().x - 0.6F, player.getBody().b().y + 0.05F);
                        }
                        shape.setRadius(0.06F);
                        break;
                    // Unknown weapons spawn 0.6 m to the right regardless of facing.
                    default:
                        bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y + 0.1F);
                        shape.setRadius(0.06F);
                        bulletType = 0;
                        break;
                }
            } else {
                // In a vehicle the sound plays on every shot and the spawn point is always to the
                // right of the rider. Bullet types 11 to 14 follow vehicleType, and each shot sets
                // a 10-frame flash.
                AudioManager.playSound(GameAssets.instance.gunSound);
                switch (vehicleType) {
                    case 1:
                        muzzleFrames = 10;
                        bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y - 0.2F);
                        bulletType = 11;
                        shape.setRadius(0.06F);
                        break;
                    case 2:
                        muzzleFrames = 10;
                        bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y - 0.03F);
                        bulletType = 12;
                        shape.setRadius(0.15F);
                        break;
                    case 3:
                        muzzleFrames = 10;
                        bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y - 0.2F);
                        bulletType = 13;
                        shape.setRadius(0.15F);
                        break;
                    case 4:
                        muzzleFrames = 10;
                        bodyDef.position.a(player.getBody().b().x + 0.6F, player.getBody().b().y - 0.02F);
                        bulletType = 14;
                        shape.setRadius(0.06F);
                        break;
                    // After a wreck vehicleType is 0 but vehicleLevel stays true, so shots land
                    // here with type 0 and no position or radius set.
                    default:
                        bulletType = 0;
                        break;
                }
            }
            fixtureDef.shape = shape;
            Body body = physicsWorld.createBody(bodyDef);
            body.createFixture(fixtureDef).setUserData("bullet");
            Bullet bullet = new Bullet(body, player.isFlipX(), bulletType);
            // The body's user data links back to the Bullet, while update() matches contacted
            // bodies against the bullets list by equality.
            body.setUserData(bullet);
            bullets.a(bullet);
            player.shoot();
            shape.c();
        }
    }

    /**
     * Called each frame from update() until GameAssets' manager check passes, then runs once. That
     * pass finishes the level assets and picks per-world ground tuning. It then creates the world,
     * player and any boss, builds the ground fixture templates, reads every map layer into spot
     * lists, and wires input, backgrounds and music. loaded is set at the start of that pass, but
     * update() and draw() only see it after the method returns.
     */
    private void loadLevel() {
        if (GameAssets.instance.getAssetManager().a()) {
            GameAssets.instance.finishLevelAssets(worldNumber, weapon, level, vehicleLevel, bossLevel);
            tiledMap = GameAssets.instance.getTiledMap("levels/w" + worldNumber + "/level" + level + ".tmx");
            // The loading image is not needed after this point, and draw()'s loading branch would
            // find the reference null.
            loadingTexture.d();
            loadingTexture = null;
            loaded = true;
            inputMultiplexer = new InputMultiplexer();
            // Per-world ground tuning, read by the fixture templates below and by readLayer();
            // worlds outside 1 to 4 keep the field defaults.
            switch (worldNumber) {
                case 1:
                    groundTopDivisor = 5.0F;
                    sinkDepth = 15.0F;
                    groundOffset = 15.0F;
                    break;
                case 2:
                    groundTopDivisor = 5.0F;
                    sinkDepth = 15.0F;
                    groundOffset = 10.0F;
                    break;
                case 3:
                    groundTopDivisor = 30.0F;
                    sinkDepth = 15.0F;
                    groundOffset = 10.0F;
                    break;
                case 4:
                    groundTopDivisor = 50.0F;
                    sinkDepth = 15.0F;
                    break;
                default:
                    break;
            }
            // The left, right and jump buttons start with the same region, and handleTouchInput()
            // swaps left and right to the pressed region while held.
            jumpButton = GameAssets.instance.buttonRegion;
            shootButton = GameAssets.instance.shootButtonRegion;
            bombButton = GameAssets.instance.bombButtonRegion;
            bombBarFill = GameAssets.instance.bombFillRegion;
            bombBarBase = GameAssets.instance.bombBarRegion;
            leftButton = GameAssets.instance.buttonRegion;
            rightButton = GameAssets.instance.buttonRegion;
            touchPoint = new Vector3();
            bullets = new Array();
            enemies = new Array();
            explosions = new Array();
            // origin and the actor and spot lists are created here, so they exist only after
            // loading.
            origin = new Vector2(0.0F, 0.0F);
            spikes = new Array();
            enemyHeads = new Array();
            powerups = new Array();
            spikeSpots = new Array();
            enemySpots = new Array();
            powerupSpots = new Array();
            coins = new Array();
            boxes = new Array();
            bossBullets = new Array();
            loadingFont = GameAssets.instance.fonts.normalFont;
            // Vehicle levels take their world from loadVehicle(), and the rest get a new world
            // with gravity -20. One of these branches must set physicsWorld before the tracker is
            // attached below.
            if (worldNumber == 1) {
                if (level == 2) {
                    loadVehicle(1);
                } else if (level == 8) {
                    loadVehicle(1);
                } else {
                    physicsWorld = new World(new Vector2(0.0F, -20.0F), true);
                }
            } else if (worldNumber == 2) {
                if (level == 3) {
                    loadVehicle(2);
                } else if (level == 8) {
                    loadVehicle(2);
                } else {
                    physicsWorld = new World(new Vector2(0.0F, -20.0F), true);
                }
            } else if (worldNumber == 3) {
                if (level == 3) {
                    loadVehicle(3);
                } else if (level == 9) {
                    loadVehicle(3);
                } else {
                    physicsWorld = new World(new Vector2(0.0F, -20.0F), true);
                }
            } else if (worldNumber == 4) {
                if (level == 3) {
                    loadVehicle(3);
                } else if (level == 7) {
                    loadVehicle(4);
                } else if (level == 9) {
                    loadVehicle(4);
                } else {
                    physicsWorld = new World(new Vector2(0.0F, -20.0F), true);
                }
            }
            // The tracker receives this screen and is handed to the world; update() reads and
            // empties its lists every frame.
            contactTracker = new CollisionTracker(this);
            physicsWorld.a(contactTracker);
            debugRenderer = new Box2DDebugRenderer();
            // Pause hotspot, 50 px square at (760, 440) in camera coordinates.
            pauseButton = new Hotspot(GameAssets.instance.guiAssets.pauseButtonOff, GameAssets.instance.guiAssets.pauseButtonOn, 760.0F, 440.0F, 50.0F,
                    50.0F, camera);
            BodyDef bodyDef = new BodyDef();
            // On foot the player is a dynamic body at (2, 1.2) m. On vehicle levels it is a static
            // body at (2, 0.1) m, and update() hands it the chassis coordinates each frame.
            if (!vehicleLevel) {
                bodyDef.type = BodyDef.BodyType.DynamicBody;
            } else {
                bodyDef.type = BodyDef.BodyType.StaticBody;
            }
            if (!vehicleLevel) {
                bodyDef.position.a(2.0F, 1.2F);
            } else {
                bodyDef.position.a(2.0F, 0.1F);
            }
            bodyDef.j = true;
            // Starts at moveSpeed to the right, 3 m/s by default.
            bodyDef.linearVelocity.a(moveSpeed, 0.0F);
            bodyDef.h = false;
            Body body = physicsWorld.createBody(bodyDef);
            PolygonShape shape = new PolygonShape();
            // On foot the body box is 0.52 by 0.72 m, shifted 0.15 m down; in a vehicle it shrinks
            // to a tiny sensor.
            if (!vehicleLevel) {
                shape.a(0.26F, 0.36F, new Vector2(0.0F, -0.15F));
            } else {
                shape.a(0.0001F, 0.0001F, new Vector2(0.0F, -0.15F));
            }
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = shape;
            fixtureDef.density = 5.0F;
            // No friction for auto-running, and 0.2 when the player steers.
            if (!manualControl) {
                fixtureDef.friction = 0.0F;
            } else {
                fixtureDef.friction = 0.2F;
            }
            if (vehicleLevel) {
                fixtureDef.isSensor = true;
            }
            // Category 2 is the player; the enemy, box, head, spike, powerup and shell masks all
            // include 2.
            fixtureDef.filter.categoryBits = 2;
            body.createFixture(fixtureDef).setUserData("player");
            shape.c();
            PolygonShape footShape = new PolygonShape();
            // Foot sensor: a 0.48 by 0.06 m strip 0.55 m below centre. Mask 148 covers categories
            // 128, 16 and 4, so it senses enemies and ground. It is tagged dfoot instead of foot
            // on vehicle levels.
            footShape.a(0.24F, 0.03F, new Vector2(0.0F, -0.55F));
            fixtureDef.shape = footShape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = 2;
            fixtureDef.filter.maskBits = 148;
            if (!vehicleLevel) {
                body.createFixture(fixtureDef).setUserData("foot");
            } else {
                body.createFixture(fixtureDef).setUserData("dfoot");
            }
            footShape.c();
            // In a vehicle, one face sensor sits at the vehicle's front: 1.15 m ahead for types 1
            // and 2, 1.35 m for type 3 and 1.5 m for type 4. On foot, a face sensor sits 0.26 m to
            // the left and a back sensor 0.26 m to the right. Mask 132 lets both sense enemies and
            // ground.
            if (vehicleLevel) {
                PolygonShape faceShape = new PolygonShape();
                if (vehicleType != 1 && vehicleType != 2) {
                    if (vehicleType == 3) {
                        faceShape.a(0.03F, 0.5F, new Vector2(1.35F, -0.85F));
                    } else if (vehicleType == 4) {
                        faceShape.a(0.03F, 0.5F, new Vector2(1.5F, -0.55F));
                    }
                } else {
                    faceShape.a(0.03F, 0.32F, new Vector2(1.15F, -0.35F));
                }
                fixtureDef.shape = faceShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = 2;
                fixtureDef.filter.maskBits = 132;
                body.createFixture(fixtureDef).setUserData("face");
                faceShape.c();
            } else {
                PolygonShape faceShape = new PolygonShape();
                faceShape.a(0.03F, 0.32F, new Vector2(-0.26F, -0.15F));
                fixtureDef.shape = faceShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = 2;
                fixtureDef.filter.maskBits = 132;
                body.createFixture(fixtureDef).setUserData("face");
                faceShape.c();
                PolygonShape backShape = new PolygonShape();
                backShape.a(0.03F, 0.32F, new Vector2(0.26F, -0.15F));
                fixtureDef.shape = backShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = 2;
                fixtureDef.filter.maskBits = 132;
                body.createFixture(fixtureDef).setUserData("back");
                backShape.c();
            }
            player = new Soldier(body, this);
            body.setUserData(player);
            // Mass is forced to 1 after all fixtures exist, overriding what the density of 5 would
            // give.
            MassData massData = body.getMassData();
            massData.mass = 1.0F;
            body.setMassData(massData);
            // Temporary bounds; the first updateHud() call replaces them with the 80 by 70 pixel
            // box.
            playerBounds = new Rectangle(player.getPosition().x * 100.0F - player.getWidth() / 2.0F, player.getPosition().y * 100.0F - player.getHeight() / 2.0F, 0.52F, 0.54F);
            levelComplete = false;
            if (vehicleLevel) {
                // State 3 while riding; wreckVehicle() switches to state 1.
                player.setState(3);
            }
            // Boss spawns per world and level, matching the constructor's bossLevel list. Types
            // run from 1 to 8 in world order, mostly spawned at (7.2, 2) m.
            if (worldNumber == 1 && bossLevel) {
                if (level == 5) {
                    spawnBoss(new Vector2(7.2F, 2.0F), 1);
                } else if (level == 11) {
                    spawnBoss(new Vector2(7.2F, 2.0F), 2);
                }
            }
            if (worldNumber == 2 && bossLevel) {
                if (level == 5) {
                    spawnBoss(new Vector2(7.2F, 1.0F), 3);
                } else if (level == 10) {
                    spawnBoss(new Vector2(4.57F, 2.0F), 4);
                }
            }
            if (worldNumber == 3 && bossLevel) {
                if (level == 6) {
                    spawnBoss(new Vector2(7.2F, 2.0F), 5);
                } else if (level == 11) {
                    spawnBoss(new Vector2(5.0F, 2.0F), 6);
                }
            }
            if (worldNumber == 4 && bossLevel) {
                if (level == 5) {
                    spawnBoss(new Vector2(7.2F, 2.0F), 7);
                } else if (level == 12) {
                    spawnBoss(new Vector2(7.2F, 2.0F), 8);
                }
            }
            randomOffsetA = (int) (Math.random() * 24.0);
            spawnCounter++;
            randomOffsetB = (int) (Math.random() * 24.0);
            spawnCounter++;
            // Map width and height in tiles, and tile width in pixels, read from the map's
            // properties by name.
            mapWidth = (Integer) tiledMap.b().a("width");
            mapHeight = (Integer) tiledMap.b().a("height");
            tilePixelWidth = (Integer) tiledMap.b().a("tilewidth");
            mapPixelWidth = mapWidth * tilePixelWidth;
            spareListG = new Array();
            spareListH = new Array();
            groundSpots = new Array();
            spareListS = new Array();
            treeTextures = new Array();
            treePositions = new Array();
            treeSpots = new Array();
            coinSpots = new Array();
            boxSpots = new Array();
            blocks = new Array();
            // These four tile layers must exist, whereas the object layers below may be missing,
            // since that readLayer() overload skips null.
            groundLayer = (TiledMapTileLayer) tiledMap.a().a("ground");
            treesLayer = (TiledMapTileLayer) tiledMap.a().a("trees");
            coinLayer = (TiledMapTileLayer) tiledMap.a().a("coinlayer");
            boxLayer = (TiledMapTileLayer) tiledMap.a().a("box");
            // Cell size in pixels; all spot positions are built from it.
            tileSize = groundLayer.f();
            groundBodyDef = new BodyDef();
            groundBodyDef.type = BodyDef.BodyType.StaticBody;
            groundChain = new ChainShape();
            // ground tile outline, its top at tileSize / groundTopDivisor
            Vector2[] groundVertices = new Vector2[4];
            // The vertices run bottom-right, top-right, top-left, bottom-left. With 64 px tiles
            // and divisor 5 they span x ±0.32 m, and y from -0.32 m up to 0.128 m.
            groundVertices[3] = new Vector2(-tileSize / 2.0F / 100.0F, -tileSize / 2.0F / 100.0F);
            groundVertices[2] = new Vector2(-tileSize / 2.0F / 100.0F, tileSize / groundTopDivisor / 100.0F);
            groundVertices[1] = new Vector2(tileSize / 2.0F / 100.0F, tileSize / groundTopDivisor / 100.0F);
            groundVertices[0] = new Vector2(tileSize / 2.0F / 100.0F, -tileSize / 2.0F / 100.0F);
            groundChain.b(groundVertices);
            groundFixtureDef = new FixtureDef();
            groundFixtureDef.friction = 0.5F;
            groundFixtureDef.shape = groundChain;
            groundFixtureDef.filter.categoryBits = 4;
            fullTileChain = new ChainShape();
            // full tile outline
            Vector2[] fullTileVertices = new Vector2[4];
            // Same winding as the ground outline but reaching up to +tileSize/2, for example ±0.32
            // m for 64 px tiles.
            fullTileVertices[3] = new Vector2(-tileSize / 2.0F / 100.0F, -tileSize / 2.0F / 100.0F);
            fullTileVertices[2] = new Vector2(-tileSize / 2.0F / 100.0F, tileSize / 2.0F / 100.0F);
            fullTileVertices[1] = new Vector2(tileSize / 2.0F / 100.0F, tileSize / 2.0F / 100.0F);
            fullTileVertices[0] = new Vector2(tileSize / 2.0F / 100.0F, -tileSize / 2.0F / 100.0F);
            fullTileChain.b(fullTileVertices);
            fullTileFixtureDef = new FixtureDef();
            fullTileFixtureDef.friction = 0.5F;
            fullTileFixtureDef.shape = fullTileChain;
            fullTileFixtureDef.filter.categoryBits = 4;
            // Bridge mode adds a single flat edge at tile-top height, placed at (2, 0.5) m and
            // moved under the player on each update.
            if (bridgeEnabled) {
                bridgeBodyDef = new BodyDef();
                bridgeBodyDef.type = BodyDef.BodyType.StaticBody;
                bridgeChain = new ChainShape();
                Vector2[] bridgeVertices = {new Vector2(-tileSize / 2.0F / 100.0F, tileSize / 2.0F / 100.0F), new Vector2(tileSize / 2.0F / 100.0F, tileSize / 2.0F / 100.0F)};
                bridgeChain.b(bridgeVertices);
                bridgeFixtureDef = new FixtureDef();
                bridgeFixtureDef.friction = 0.0F;
                bridgeFixtureDef.shape = bridgeChain;
                bridgeFixtureDef.filter.categoryBits = 4;
                bridgeBodyDef.position.a(2.0F, 0.5F);
                bridgeBody = physicsWorld.createBody(bridgeBodyDef);
                bridgeBody.createFixture(bridgeFixtureDef).setUserData("block");
            }
            // Tile layers come first: ground, trees, coins, boxes. Then come the object layers
            // with their own type numbers, where fire rectangles become spike spots and enemy
            // rectangles become enemy spots.
            readLayer(groundLayer, 1);
            tileOffset = 0;
            readLayer(treesLayer, 2);
            readLayer(coinLayer, 3);
            readLayer(boxLayer, 4);
            readLayer(tiledMap.a().a("fire"), 1);
            readLayer(tiledMap.a().a("enemy"), 2);
            // Hard mode skips the powerup spots and the whole superground layer, including its
            // polygon ground.
            if (!hardMode) {
                readLayer(tiledMap.a().a("powerup"), 3);
                readLayer(tiledMap.a().a("superground"), 4);
            }
            // The viewport is limited to the map width in pixels and 650 px of height.
            viewport.setBounds(mapWidth * tilePixelWidth, 650.0F);
            screenManager.resetFrameDelay();
            backgrounds = new ScrollingBackground[2];
            // The far layer uses factor 0.5 and height 650, the near layer 0.7 and 480.
            backgrounds[0] = new ScrollingBackground(GameAssets.instance.backgroundFar, viewport, 0.5F, 650.0F);
            backgrounds[1] = new ScrollingBackground(GameAssets.instance.backgroundNear, viewport, 0.7F, 480.0F);
            gameRef = new GameRef(screenManager);
            AudioManager.INSTANCE.stop();
            AudioManager.INSTANCE.setMusic(GameAssets.instance.levelMusic);
            // The debug camera spans 8 by 4.8 m, and its bound width uses ten times the map width.
            if (debugEnabled) {
                debugCamera = new BoundedCamera();
                debugCamera.a(8.0F, 4.8F);
                debugCamera.setBounds(mapWidth * 10 * tilePixelWidth / 100.0F, mapHeight * tilePixelWidth / 100.0F);
            }
            // InputHandler is added first and GlobalInputProcessor second, and the multiplexer is
            // then passed to Gdx.input.
            inputMultiplexer.a(new InputHandler(this));
            inputMultiplexer.a(new GlobalInputProcessor());
            Gdx.input.a(inputMultiplexer);
            // The camera target starts 200 px to the right of the player.
            cameraTarget = new Vector2(player.getPosition().x * 100.0F + 200.0F, player.getPosition().y * 100.0F);
            score = 0;
        }
    }

    /**
     * Spawns one enemy just off-screen at a height of 4 m. MathUtils.random(1, 3) gives 1 a third
     * of the time, for a spawn 500 px left of the camera. Otherwise the enemy appears 650 px
     * right, or, while driving, 400 px plus 50 times the chassis' f().x; a value of 4 puts it 600
     * px right. The roll is also passed to Enemy.
     */
    private void spawnRunner() {

        boolean aggressive = true;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.26f, 0.36f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;
        fixtureDef.friction = 0;
        fixtureDef.filter.categoryBits = 128;
        fixtureDef.filter.maskBits = 270;
        bodyDef.h = false;
        int spawnDirection = MathUtils.random(1, 3);
        if (spawnDirection == 1) {
            bodyDef.position.a((viewport.position.x - 500.0F) / 100.0F, 4.0F);
        } else if (!vehicleAttached) {
            bodyDef.position.a((viewport.position.x + 650.0F) / 100.0F, 4.0F);
        } else {
            bodyDef.position.a((viewport.position.x + (400.0F + vehicleBody.f().x * 50.0F)) / 100.0F, 4.0F);
        }

        Body enemyBody = physicsWorld.createBody(bodyDef);
        enemyBody.createFixture(fixtureDef).setUserData("enemy");

        // Aggressive chance by world: a roll of 2 out of 1 to 25 (4%), 1 to 15 (about 6.7%), 1 to
        // 10 (10%) or 1 to 7 (about 14%). Other worlds fix the roll at 10, so none of their
        // enemies are aggressive.
        int roll;
        if (worldNumber == 1) roll = MathUtils.random(1, 25);
        else roll = 10;
        if (worldNumber == 2) roll = MathUtils.random(1, 15);
        if (worldNumber == 3) roll = MathUtils.random(1, 10);
        if (worldNumber == 4) roll = MathUtils.random(1, 7);
        if (roll == 2) aggressive = true;
        else aggressive = false;

        Enemy enemy = new Enemy(this, enemyBody, player, spawnDirection, aggressive, false);
        enemyBody.setUserData(enemy);
        enemies.a(enemy);

        shape.c();
    }

    /**
     * Applied once per bomb plane. Every box gets an explosion effect at its pixel position and is
     * moved aside like a broken box, and every enemy, enemy head and spike is killed or hit. The
     * lists keep their entries, and update() removes dead ones on later frames.
     */
    private void explodeBomb() {
        Effect effect;

        AudioManager.playSound(GameAssets.instance.explosionSound);

        for (int i = 0; i < boxes.size; i++) {
            effect = new Effect(((Box) boxes.a(i)).getBody().b().x * 100, ((Box) boxes.a(i)).getBody().b().y * 100);
            explosions.a(effect);
            ((Box) boxes.a(i)).getBody().a(-1.5f, 0);
        }
        for (int i = 0; i < enemies.size; i++) {
            ((Enemy) enemies.a(i)).die();
        }
        for (int i = 0; i < enemyHeads.size; i++) {
            ((Projectile) enemyHeads.a(i)).hit();
        }
        for (int i = 0; i < spikes.size; i++) {
            ((SpikeActor) spikes.a(i)).die();
        }
    }

    /**
     * Polls pointers 0 and 1 against two screen boxes in camera units: left is x 0 to 100 and
     * right is x 120 to 220, both at y 0 to 100. On foot a button sets facing and walking speed
     * unless the sensor on that side is touching something. In a vehicle, left hands wheelSpeed to
     * all wheels and right adds drive torque up to the spin cap.
     */
    private void handleTouchInput() {
        // With no touch down, both buttons show as released and vehicleMoving and stuckTimer
        // reset.
        if (!Gdx.input.a()) {
            leftButton = GameAssets.instance.buttonRegion;
            rightButton = GameAssets.instance.buttonRegion;
            vehicleMoving = false;
            stuckTimer = 0;
        }

        // Ignored while the tracker reports a hit. Both pointers run the same checks, so two held
        // buttons both act, and the later one decides the button images.
        if (!contactTracker.isHit() && Gdx.input.c(0)) {
            touchPoint.a(Gdx.input.a(0), Gdx.input.b(0), 0);
            camera.unproject(touchPoint);
            // The boxes are fixed, while draw() places the buttons at hudY - 50. At the fully
            // slid-in hudY of 50, the drawn 100 px buttons cover y 0 to 100 and line up with these
            // boxes.
            if (touchPoint.x > 0 && touchPoint.x < 100 && touchPoint.y > 0 && touchPoint.y < 100) {
                leftButton = GameAssets.instance.buttonPressedRegion;
                rightButton = GameAssets.instance.buttonRegion;
                if (!vehicleLevel) {
                    player.setFlipX(true);
                    // The face sensor sits on the left side (x -0.26 m), so walking left stops
                    // while it touches something; walking right checks the back sensor on the
                    // right.
                    if (!contactTracker.hasFaces()) {
                        player.getBody().b(-moveSpeed, player.getBody().f().y);
                    }
                } else {
                    // Types 3 and 4 also drive the second back wheel, and type 4 the second front
                    // wheel.
                    backWheelBody.a(wheelSpeed);
                    if (vehicleType == 3 || vehicleType == 4) secondBackWheelBody.a(wheelSpeed);
                    if (vehicleType == 4) secondFrontWheelBody.a(wheelSpeed);
                    frontWheelBody.a(wheelSpeed);
                    vehicleMoving = true;
                }
            } else if (touchPoint.x > 120 && touchPoint.x < 220 && touchPoint.y > 0 && touchPoint.y < 100) {
                rightButton = GameAssets.instance.buttonPressedRegion;
                leftButton = GameAssets.instance.buttonRegion;
                if (!vehicleLevel) {
                    player.setFlipX(false);
                    if (!contactTracker.hasBacks()) {
                        player.getBody().b(moveSpeed, player.getBody().f().y);
                    }
                } else {
                    vehicleMoving = true;
                    // Torque is added only while the back wheel's g() value is above -30; at -31,
                    // for example, nothing is added until the value rises back above the cap.
                    if (backWheelBody.g() > -(maxDriveSpin)) {
                        backWheelBody.b(-driveTorque);
                        frontWheelBody.b(-driveTorque);
                        if (vehicleType == 3 || vehicleType == 4) secondBackWheelBody.b(-driveTorque);
                        if (vehicleType == 4) secondFrontWheelBody.b(-driveTorque);
                    }
                }
            }
        }
        // Pointer 1 repeats pointer 0, except that on the right button vehicleMoving is set only
        // while under the spin cap.
        if (!contactTracker.isHit() && Gdx.input.c(1)) {
            touchPoint.a(Gdx.input.a(1), Gdx.input.b(1), 0);
            camera.unproject(touchPoint);
            if (touchPoint.x > 0 && touchPoint.x < 100 && touchPoint.y > 0 && touchPoint.y < 100) {
                leftButton = GameAssets.instance.buttonPressedRegion;
                rightButton = GameAssets.instance.buttonRegion;

                if (!vehicleLevel) {
                    player.setFlipX(true);
                    if (!contactTracker.hasFaces()) {
                        player.getBody().b(-moveSpeed, player.getBody().f().y);
                    }
                } else {

                    backWheelBody.a(wheelSpeed);
                    frontWheelBody.a(wheelSpeed);
                    if (vehicleType == 3 || vehicleType == 4) secondBackWheelBody.a(wheelSpeed);
                    if (vehicleType == 4) secondFrontWheelBody.a(wheelSpeed);
                    vehicleMoving = true;
                }
            } else if (touchPoint.x > 120 && touchPoint.x < 220 && touchPoint.y > 0 && touchPoint.y < 100) {
                rightButton = GameAssets.instance.buttonPressedRegion;
                leftButton = GameAssets.instance.buttonRegion;
                if (!vehicleLevel) {
                    player.setFlipX(false);
                    if (!contactTracker.hasBacks()) {
                        player.getBody().b(moveSpeed, player.getBody().f().y);
                    }
                } else {
                    if (backWheelBody.g() > -(maxDriveSpin)) {
                        backWheelBody.b(-driveTorque);
                        frontWheelBody.b(-driveTorque);
                        if (vehicleType == 3 || vehicleType == 4) secondBackWheelBody.b(-driveTorque);
                        if (vehicleType == 4) secondFrontWheelBody.b(-driveTorque);
                        vehicleMoving = true;
                    }
                }
            }
        }
    }

    /**
     * Enemy spawning for non-boss levels, called every update frame. The tuning depends on the
     * world and on whether the level is above 5. A position trigger adds waves as the player
     * advances, and a random timer adds single runners. Worlds outside 1 to 4 keep the last
     * values.
     */
    private void updateSpawning() {
        if (worldNumber == 1) {
            if (level <= 5) {
                enemySpawnInterval = 60;
                maxEnemies = 10;
                spawnWaves = 1;
            }
            if (level > 5) {
                enemySpawnInterval = 45;
                maxEnemies = 10;
                spawnWaves = 2;
            }
        }
        if (worldNumber == 2) {
            if (level <= 5) {
                enemySpawnInterval = 33;
                maxEnemies = 20;
                spawnWaves = 3;
            }
            if (level > 5) {
                enemySpawnInterval = 30;
                maxEnemies = 20;
                spawnWaves = 4;
            }
        }
        if (worldNumber == 3) {
            if (level <= 5) {
                enemySpawnInterval = 25;
                maxEnemies = 30;
                spawnWaves = 5;
            }
            if (level > 5) {
                enemySpawnInterval = 20;
                maxEnemies = 30;
                spawnWaves = 5;
            }
        }
        if (worldNumber == 4) {
            if (level <= 5) {
                enemySpawnInterval = 20;
                maxEnemies = 40;
                spawnWaves = 6;
            }
            if (level > 5) {
                enemySpawnInterval = 15;
                maxEnemies = 40;
                spawnWaves = 7;
            }
        }
        // Triggers only on frames when the player body's whole-metre x is a multiple of 5, and
        // only once per 3-metre bucket. An x of 15.4 gives 15 % 5 == 0 and bucket 5, which spawns
        // if the last bucket was lower. Moving right, triggers fall at x 5, 10, 15 and so on, for
        // buckets 1, 3, 5, 6.
        if ((int) player.getBody().b().x % 5 == 0) {
            int spawnBucket = (int) player.getBody().b().x / 3;
            if (spawnBucket > lastSpawnBucket) {
                int bonusSpawns = 0;
                if (!bossLevel) {
                    // The cap is checked once per wave, not per runner, so with 10 enemies,
                    // maxEnemies 10 and spawnWaves 2 a wave can bring the count to 12.
                    if (enemies.size <= maxEnemies) {
                        bonusSpawns = MathUtils.random(1, spawnWaves);
                    }
                }
                for (int wave = 0; wave < bonusSpawns; wave++) {
                    spawnRunner();
                }
                lastSpawnBucket = spawnBucket;
            }
        }

        // spawnInterval counts down from 50. Once it is negative, each frame draws 0 to
        // enemySpawnInterval, and a 1 spawns a runner under the cap, plays the call sound one time
        // in six and restarts the countdown. With interval 60 that is a 1 in 61 chance per frame.
        spawnInterval--;
        spawnRoll = MathUtils.random(0, enemySpawnInterval);
        if (spawnInterval < 0) {
            if (spawnRoll == 1) {
                if (!bossLevel) {
                    if (enemies.size <= maxEnemies) {
                        spawnRunner();
                    }
                }
                int randomSound = MathUtils.random(0, 5);
                if (randomSound == 0) AudioManager.playSound(GameAssets.instance.enemyCallSound);
                spawnInterval = enemySpawnInterval;
            }
        }
    }

    /**
     * Runs once per level, guarded by vehicleWrecked. It gives the rider a new face sensor and the
     * on-foot state, detaches it, kills every enemy, destroys every joint of the vehicle scene and
     * starts detachTimer. vehicleType 0 stops the health bar and muzzle flash, and damageVehicle()
     * is no longer reached.
     */
    private void wreckVehicle() {
        if (!vehicleWrecked) {
            vehicleWrecked = true;

            PolygonShape faceShape = new PolygonShape();
            // Normal mode adds a small sensor 0.06 m tall, 0.24 m to the right; hard mode adds one
            // 0.6 m tall, 0.25 m right and 0.4 m up. Mask 132 senses enemies and ground.
            if (!hardMode) faceShape.a(0.03f, 0.05f, new Vector2(0.24f, 0));
            else faceShape.a(0.02f, 0.3f, new Vector2(0.25f, 0.4f));
            FixtureDef faceFixtureDef = new FixtureDef();
            faceFixtureDef.shape = faceShape;
            faceFixtureDef.isSensor = true;
            faceFixtureDef.filter.categoryBits = 2;
            faceFixtureDef.filter.maskBits = 132;
            player.getBody().n().b(2);
            player.getBody().createFixture(faceFixtureDef).setUserData("face");
            vehicleAttached = false;
            // State 1 replaces the riding state 3 set in loadLevel().
            player.setState(1);
            player.getBody().b(player.getBody().f().x, 0);
            player.getBody().a(0, 10, player.getBody().e().x, player.getBody().e().y);
            AudioManager.playSound(GameAssets.instance.explosionSound);
            for (int i = 0; i < enemies.size; i++) {
                ((Enemy) enemies.a(i)).die();
            }
            // Only reached on vehicle levels, where rubeScene is set.
            Array joints = rubeScene.getJoints();
            for (int i = 0; i < joints.size; i++) {
                physicsWorld.destroyJoint((Joint) joints.a(i));
            }
            player.doubleJump();
            // 50 frames until update() sets contactTracker.blocked.
            detachTimer = 50;
            vehicleType = 0;
        }
    }

    /**
     * Starts or advances the floating popup and refreshes playerBounds. update() calls it twice
     * per frame, so a popup lasts 50 frames, rising 10 px and losing 0.002 alpha per frame, 500 px
     * in all.
     */
    private void updateHud() {
        if (showPopup) {
            // The popup starts at the player's left edge, in pixels.
            popupX = (int) (player.getBody().b().x * 100 - player.getWidth() / 2);
            popupY = (int) (player.getBody().b().y * 100);
            popupTimer = 100;
            showPopup = false;
            popupAlpha = 1f;
        }
        if (popupTimer > 0) {
            popupTimer--;
            popupY += 5;
            popupAlpha -= 0.001f;
        }
        playerBounds.set((player.getPosition().x * 100) - 40, (player.getPosition().y * 100) - 35, 80, 70);
    }

    /**
     * Draws the loading screen until loaded, then the level in layers. First come the camera
     * follow, the screen-space backgrounds, and the world-space blocks, trees, coins and health
     * bars. Then come the actors, vehicle sprites, pause button and bomb plane, and finally the
     * screen-space controls, bomb charge and progress bar. Later items cover earlier ones.
     */
    @Override
    public final void draw() {
        if (loaded) {
            // With manual control the target is 200 px ahead on the side the player faces, left
            // when flipped. cameraTarget is blended toward it with a frame-scaled weight, so
            // turning around pans the view rather than snapping.
            if (!manualControl) {
                viewport.moveWithin((player.getPosition().x * 100) + 200, (player.getPosition().y * 100));
                viewport.update();
            } else {
                if (!player.isFlipX()) {
                    cameraTarget.a(new Vector2((player.getPosition().x * 100) + 200, (player.getPosition().y * 100)), 2 * Gdx.graphics.d());
                } else {
                    cameraTarget.a(new Vector2((player.getPosition().x * 100) - 200, (player.getPosition().y * 100)), 2 * Gdx.graphics.d());
                }
                viewport.moveWithin(cameraTarget.x, cameraTarget.y);
                viewport.update();
            }
            // Vehicle levels then move the viewport 100 px ahead of the player; as the last move,
            // this decides the view.
            if (vehicleLevel) {
                viewport.moveWithin((player.getPosition().x * 100) + 100, (player.getPosition().y * 100));
                viewport.update();
            }

            batch.a(camera.combined);
            // The backgrounds use the fixed camera, while the world below uses the viewport.
            for (int i = 0; i < backgrounds.length; i++) {
                backgrounds[i].render(batch);
            }

            batch.a(viewport.combined);
            font.a(viewport.combined);

            batch.b();
            // Blocks, trees and coins are walked five per pass with each index checked, so any
            // list size works; 7 blocks, for example, draw 0 to 4 and then 5 and 6. treePositions
            // is indexed with the same i as treeTextures.
            if (blocksSpawned) {
                for (int i = 0; i < blocks.size; i += 5) {
                    if (i < blocks.size) {
                        ((BlockActor) blocks.a(i)).draw(batch);
                    } else break;
                    if (i + 1 < blocks.size) ((BlockActor) blocks.a(i + 1)).draw(batch);
                    else break;
                    if (i + 2 < blocks.size) ((BlockActor) blocks.a(i + 2)).draw(batch);
                    else break;
                    if (i + 3 < blocks.size) ((BlockActor) blocks.a(i + 3)).draw(batch);
                    else break;
                    if (i + 4 < blocks.size) ((BlockActor) blocks.a(i + 4)).draw(batch);
                    else break;
                }
            }
            if (blocksSpawned) {
                for (int i = 0; i < treeTextures.size; i += 5) {
                    if (i < treeTextures.size) batch.a((TextureRegion) treeTextures.a(i), ((Vector2) treePositions.a(i)).x, ((Vector2) treePositions.a(i)).y);
                    else break;
                    if (i + 1 < treeTextures.size) batch.a((TextureRegion) treeTextures.a((i + 1)), ((Vector2) treePositions.a((i + 1))).x, ((Vector2) treePositions.a((i + 1))).y);
                    else break;
                    if (i + 2 < treeTextures.size) batch.a((TextureRegion) treeTextures.a((i + 2)), ((Vector2) treePositions.a((i + 2))).x, ((Vector2) treePositions.a((i + 2))).y);
                    else break;
                    if (i + 3 < treeTextures.size) batch.a((TextureRegion) treeTextures.a((i + 3)), ((Vector2) treePositions.a((i + 3))).x, ((Vector2) treePositions.a((i + 3))).y);
                    else break;
                    if (i + 4 < treeTextures.size) batch.a((TextureRegion) treeTextures.a((i + 4)), ((Vector2) treePositions.a((i + 4))).x, ((Vector2) treePositions.a((i + 4))).y);
                    else break;
                }
            }
            for (int i = 0; i < coins.size; i += 5) {
                if (i < coins.size) ((Coin) coins.a(i)).render(batch);
                else break;
                if (i + 1 < coins.size) ((Coin) coins.a(i + 1)).render(batch);
                else break;
                if (i + 2 < coins.size) ((Coin) coins.a(i + 2)).render(batch);
                else break;
                if (i + 3 < coins.size) ((Coin) coins.a(i + 3)).render(batch);
                else break;
                if (i + 4 < coins.size) ((Coin) coins.a(i + 4)).render(batch);
                else break;
            }
            if (vehicleLevel) {
                if (vehicleType == 1) {
                    // Bars are 100 px wide at full health and 5 px high, above the chassis. A jeep
                    // at 35 of 70 draws 50 px, and negative health is clamped to 0.
                    batch.a(GameAssets.instance.healthBarRegion, (vehicleBody.b().x * 100 - 60), (vehicleBody.b().y * 100) + 50, Math.max(vehicleHealth / carMaxHealth, 0) * 100, 5);
                } else if (vehicleType == 2) {
                    batch.a(GameAssets.instance.healthBarRegion, (vehicleBody.b().x * 100 - 60), (vehicleBody.b().y * 100) + 80, Math.max(vehicleHealth / jeepMaxHealth, 0) * 100, 5);
                } else if (vehicleType == 3) {
                    batch.a(GameAssets.instance.healthBarRegion, (vehicleBody.b().x * 100 - 60), (vehicleBody.b().y * 100) + 50, Math.max(vehicleHealth / truckMaxHealth, 0) * 100, 5);
                } else if (vehicleType == 4) {
                    batch.a(GameAssets.instance.healthBarRegion, (vehicleBody.b().x * 100 - 60), (vehicleBody.b().y * 100) + 70, Math.max(vehicleHealth / truckMaxHealth, 0) * 100, 5);
                }
            }
            if (this.bossLevel) {
                if (worldNumber == 1) {
                    // Boss bars are drawn per level at their own heights. The world 2 level 10,
                    // world 3 level 11 and world 4 level 12 bars also need the body's m() check.
                    // World 3 level 11 hides its bar in phase 1, when shoot() makes bullets pass
                    // through the boss.
                    if (level == 5)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 110, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                    if (level == 11)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 130, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                } else if (worldNumber == 2) {
                    if (level == 5)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 110, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                    if (level == 10 && bossActor.getBody().m())
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 180, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                } else if (worldNumber == 3) {
                    if (level == 6)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 150, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                    if (level == 11 && bossActor.getBody().m() && bossActor.getPhase() != 1)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 130, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                } else if (worldNumber == 4) {
                    if (level == 5)
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 170, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                    if (level == 12 && bossActor.getBody().m())
                        batch.a(GameAssets.instance.healthBarRegion, (bossActor.getBody().b().x * 100 - 50), (bossActor.getBody().b().y * 100) + 230, Math.max(bossActor.getHealth() / bossActor.getMaxHealth(), 0) * 100, 5);
                }
            }

            batch.c();

            for (int i = 0; i < spikes.size; i++) {
                if (spikes.a(i) != null) {
                    ((SpikeActor) spikes.a(i)).draw(font);
                }
            }
            for (int i = 0; i < enemyHeads.size; i++) {
                if (enemyHeads.a(i) != null) {
                    ((Projectile) enemyHeads.a(i)).render(font);
                }
            }
            for (int i = 0; i < boxes.size; i++) {
                if (boxes.a(i) != null) {
                    ((Box) boxes.a(i)).draw(batch);
                }
            }

            // Boss type 4 is drawn beneath the enemies, while other bosses are drawn after them.
            if (bossActor != null && bossActor.getBossType() == 4.0f) {
                bossActor.draw(font);
            }
            for (int i = 0; i < enemies.size; i++) {
                if (enemies.a(i) != null) {
                    ((Enemy) enemies.a(i)).render(font);
                }
            }
            for (int i = 0; i < powerups.size; i++) {
                if (powerups.a(i) != null) {
                    ((PowerupActor) powerups.a(i)).draw(font);
                }
            }
            for (int i = 0; i < explosions.size; i++) {
                if (explosions.a(i) != null) {
                    ((Effect) explosions.a(i)).draw(font);
                }
            }
            for (int i = 0; i < bullets.size; i++) {
                if (bullets.a(i) != null) {
                    ((Bullet) bullets.a(i)).draw(batch);
                }
            }
            for (int i = 0; i < bossBullets.size; i++) {
                ((Shell) bossBullets.a(i)).draw(batch);
            }

            if (bossActor != null && bossActor.getBossType() != 4.0f) {
                bossActor.draw(font);
            }
            for (int i = 0; i < bossBullets.size; i++) {
                ((Shell) bossBullets.a(i)).draw(batch);
            }
            player.draw(font);
            for (int i = 0; i < bullets.size; i++) {
                if (bullets.a(i) != null) {
                    ((Bullet) bullets.a(i)).draw(batch);
                }
            }
            // Vehicle sprites come after the actors, so the vehicle covers the rider.
            if (vehicleLevel && rubeImages != null && rubeImages.size > 0) {
                BodySprite bodySprite;

                batch.a(viewport.combined);
                batch.b();
                for (int i = 0; i < rubeImages.size; i++) {
                    bodySprite = (BodySprite) rubeImages.a(i);
                    bodySprite.draw(batch);
                }
                // shoot() sets 10, so the flash shows for the next 9 draws, and its rotation
                // follows the chassis.
                muzzleFrames--;
                if (muzzleFrames > 0) {
                    if (vehicleType == 1) {
                        batch.a(GameAssets.instance.muzzleFlashRegion, (vehicleBody.b().x * 100) + 30, (vehicleBody.b().y * 100), 50f, 25f, 100f, 50f, 1, 1, (float) Math.toDegrees(vehicleBody.a().b()));
                    }
                    if (vehicleType == 2) {
                        batch.a(GameAssets.instance.muzzleFlashRegion, (vehicleBody.b().x * 100) + 30, (vehicleBody.b().y * 100) + 15, 50f, 25f, 100f, 50f, 1, 1, (float) Math.toDegrees(vehicleBody.a().b()));
                    }
                    if (vehicleType == 3) {
                        batch.a(GameAssets.instance.muzzleFlashRegion, (vehicleBody.b().x * 100) + 70, (vehicleBody.b().y * 100) + 5, 50f, 25f, 100f, 50f, 1, 1, (float) Math.toDegrees(vehicleBody.a().b()));
                    }
                    if (vehicleType == 4) {
                        batch.a(GameAssets.instance.muzzleFlashRegion, (vehicleBody.b().x * 100) + 30, (vehicleBody.b().y * 100) + 15, 50f, 25f, 100f, 50f, 1, 1, (float) Math.toDegrees(vehicleBody.a().b()));
                    }
                }
                batch.c();
            }
            batch.a(camera.combined);

            batch.b();
            batch.c();

            // The pause button uses the fixed camera, so it stays at its screen position.
            pauseButton.draw(batch);

            if (bombPlaneActive && bombPlane != null) {
                font.a(camera.combined);

                bombPlane.draw(font);
            }
            batch.b();
            // slide the on-screen controls in or out
            if (hudY < 50 && controlsEnabled) hudY += 10;
            if (!controlsEnabled && hudY > -300) hudY -= 10;

            // hudY climbs 10 per frame from -200 to 50 in 25 frames when controls are enabled, and
            // sinks to -300 when they are disabled; the controls show only above -100.
            if (hudY > -100) {
                // The arrows are rotated 90 and -90 degrees about their centres at x 0 and 120,
                // matching the touch boxes.
                batch.a(leftButton, 0, hudY - 50, 50, 50, 100, 100, 1, 1, 90);
                batch.a(rightButton, 120, hudY - 50, 50, 50, 100, 100, 1, 1, -90);
                if (!vehicleLevel) batch.a(jumpButton, 550, hudY - 50, 100, 100);
                batch.a(shootButton, 700, hudY + 20, 100, 100);
            }

            // The bomb button and charge bar are hidden on boss levels.
            if (chargeFull && !bossLevel) batch.a(bombButton, 680, 160, 100, 100);
            if (!bossLevel) {
                batch.a(bombBarBase, 20, 420, 120, 50);
                // Fill width is charge / 5 × 80 + 5, capped at 85: 0 charges give 5 px, 3 give 53
                // px, and 5 or more give 85 px.
                batch.a(bombBarFill, 50, 428, Math.min((chargeLevel / 5) * 80 + 5, 85), 20);
            }

            if (!bossLevel) batch.a(GameAssets.instance.guiAssets.base, 300, 430, 250, 20);
            float totalLength = mapWidth * tilePixelWidth;
            // Progress marker in a 245 px track starting at x 300; halfway across the map puts it
            // at 422.5.
            float markerX = 300 + (player.getBody().b().x) * 100 / totalLength * 245;
            if (!bossLevel) batch.a(GameAssets.instance.guiAssets.bar, markerX, 430, 3, 20);

            batch.c();
            // Debug keys 2 and 3 change the zoom by 0.05, with 0.1 as the lower limit.
            if (debugEnabled) {
                if (InputState.isKeyPressed(2)) {
                    viewport.zoom += 0.05f;
                    debugCamera.zoom += 0.05f;
                    if (viewport.zoom < 0.1f) {
                        viewport.zoom = 0.1f;
                        debugCamera.zoom = 0.1f;
                    }
                }
                if (InputState.isKeyPressed(3)) {
                    viewport.zoom -= 0.05f;
                    debugCamera.zoom -= 0.05f;
                    if (viewport.zoom < 0.1f) {
                        viewport.zoom = 0.1f;
                        debugCamera.zoom = 0.1f;
                    }
                }
                viewport.update();
                debugCamera.moveWithin((player.getPosition().x + 2), 2.4f);
                debugCamera.update();
                debugRenderer.render(physicsWorld, debugCamera.combined);
            }
        } else {
            batch.b();
            batch.a(loadingTexture);
            loadingFont.a(1, 1, 1, popupAlpha);
            // The percentage comes from the asset manager's c() value, rounded; 0.456 shows
            // Loading 46 %.
            loadingFont.a(batch, "Loading " + String.valueOf(Math.round(GameAssets.instance.getAssetManager().c() * 100)) + " %", 230, 150);
            loadingFont.a(1, 1, 1, 1);
            batch.c();
        }
    }

    /**
     * Frame driver: loads the level until it is ready, then runs the game frame. The block guarded
     * by no open overlay spawns nearby spots, applies contacts, removes far or dead actors,
     * handles pause, drives the vehicle, spawns enemies, reads touch input, steps physics and
     * checks the map end. The rest runs even under an overlay: falling and death checks,
     * projectile contacts and removals, and updates for the boss, shells, bomb, heads, spikes,
     * enemies, powerups and explosions.
     */
    @Override
    public final void update(float deltaTime) {
        if (loaded) {
            // On the ground with no hit, any horizontal value in the player body's f() plays the
            // run animation and zero plays glide.
            if (contactTracker.hasFoot() && player.getBody().f().y < 0.5f && Math.abs(player.getBody().f().x) > 0.0f && !contactTracker.isHit()) {
                player.run();
            }
            if (contactTracker.hasFoot() && player.getBody().f().y < 0.5f && player.getBody().f().x == 0 && !contactTracker.isHit()) {
                player.glide();
            }
            // The shot sound cooldown only ticks while no overlay is open.
            if (!screenManager.isOverlayActive() && shotSoundCooldown > 0) {
                shotSoundCooldown--;
            }
            soundUpdate:
            {
                if (hardMode) {
                    if (!contactTracker.isHit() && contactTracker.hasFoot()) {
                        if (soundCooldown > 0) soundCooldown--;
                        if (soundCooldown == 0) {
                            if (!Settings.INSTANCE.soundEnabled) break soundUpdate;
                            if (!screenManager.isOverlayActive()) {
                                soundCooldown = 25;
                            }
                        }
                    }
                    contactTracker.hasFoot();
                }
                // While the player rides unhit and moving, the engine sound repeats every 10
                // frames; a fall silences it through fellOff.
                if (vehicleAttached && !contactTracker.isHit()) {
                    if (soundCooldown > 0) soundCooldown--;
                    if (soundCooldown == 0 && vehicleMoving) {
                        if (!Settings.INSTANCE.soundEnabled) break soundUpdate;
                        if (!fellOff) AudioManager.playEffect(GameAssets.instance.truckSound);
                        soundCooldown = 10;
                    }
                }
            }
            // After a wreck, the timer sets contactTracker.blocked on the frame it reaches 1, 49
            // frames later.
            if (detachTimer > 0) detachTimer--;
            if (detachTimer == 1) contactTracker.blocked = true;
            // Above 500 px, with a y value over 3 and feet counted, the tracker is reset.
            if (player.getBody().b().y * 100 > 500 && player.getBody().f().y > 3 && contactTracker.getFootCount() != 0) {
                contactTracker.reset();
            }
            if (!screenManager.isOverlayActive()) {
                pauseButton.update();
                updateHud();

                // Ground spots within spawnRange of the camera get a block body and a BlockActor;
                // on boss levels every spot spawns on the first frame. A spot is marked when
                // spawned and unmarked when its block despawns, so it can return.
                for (int i = 0; i < groundSpots.size; i++) {
                    if (!((GroundSpot) groundSpots.a(i)).isSpawned()) {
                        // spawn ground blocks near the camera, or all of them on boss levels
                        if ((viewport.position.x - spawnRange < ((GroundSpot) groundSpots.a(i)).position.x + tileOffset &&
                                viewport.position.x + spawnRange > ((GroundSpot) groundSpots.a(i)).position.x + tileOffset) || bossLevel) {
                            groundBodyDef.position.a((((GroundSpot) groundSpots.a(i)).position.x + tileOffset) / 100, ((GroundSpot) groundSpots.a(i)).position.y / 100);
                            Body blockBody = physicsWorld.createBody(groundBodyDef);
                            // The cell is found from the spot centre; 224 px with 64 px tiles is
                            // column 3.
                            currentTile = groundLayer.getCell((int) (((GroundSpot) groundSpots.a(i)).position.x / tileSize), (int) (((GroundSpot) groundSpots.a(i)).position.y / tileSize));
                            if (currentTile != null) {
                                boolean interior = false;

                                // Tiles whose m() value is under 200 count as interior. They get
                                // the full-tile outline and are lowered by sinkDepth, where 15 px
                                // is 0.15 m.
                                if (currentTile.a().a().m() < 200) interior = true;
                                else interior = false;

                                if (!interior) blockBody.createFixture(groundFixtureDef).setUserData("block");
                                else {
                                    blockBody.createFixture(fullTileFixtureDef).setUserData("block");
                                    blockBody.a(blockBody.b().x, blockBody.b().y - (sinkDepth) / 100);
                                }
                                // The BlockActor keeps spot index i, so the despawn pass can
                                // unmark the right spot.
                                blocks.a(new BlockActor(currentTile.a().a(), new Vector2(tilePixelWidth, tilePixelWidth), blockBody, interior, i));
                            }
                            ((GroundSpot) groundSpots.a(i)).setSpawned(Boolean.valueOf(true));
                        }
                    }
                }

                // Trees are recorded once and never removed, so they are drawn for the rest of the
                // level.
                for (int i = 0; i < treeSpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) treeSpots.a(i)).x + tileOffset &&
                            viewport.position.x + spawnRange > ((Vector2) treeSpots.a(i)).x + tileOffset) {
                        currentTile = treesLayer.getCell((int) (((Vector2) treeSpots.a(i)).x / tileSize), (int) (((Vector2) treeSpots.a(i)).y / tileSize));
                        if (currentTile != null)
                            treeTextures.a(currentTile.a().a());
                        treePositions.a(new Vector2(tileOffset + ((Vector2) treeSpots.a(i)).x, ((Vector2) treeSpots.a(i)).y));
                        treeSpots.b(i);
                    }
                }
                // Spike spots are in metres, hence the × 100 for the camera test. Each becomes a
                // static sensor circle of radius 0.3 m, category 64 with mask 2, so it senses only
                // the player.
                for (int i = 0; i < spikeSpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) spikeSpots.a(i)).x * 100 + tileOffset &&
                            viewport.position.x + spawnRange > ((Vector2) spikeSpots.a(i)).x * 100 + tileOffset) {
                        Vector2 spawnPos = new Vector2(tileOffset / 100.0f + ((Vector2) spikeSpots.a(i)).x, ((Vector2) spikeSpots.a(i)).y);

                        BodyDef spBodyDef = new BodyDef();
                        spBodyDef.type = BodyDef.BodyType.StaticBody;
                        CircleShape spShape = new CircleShape();
                        spShape.setRadius(0.3f);
                        FixtureDef spFixtureDef = new FixtureDef();
                        spFixtureDef.shape = spShape;
                        spFixtureDef.isSensor = true;
                        spFixtureDef.filter.categoryBits = 64;
                        spFixtureDef.filter.maskBits = 2;
                        spBodyDef.position.a(spawnPos.x, spawnPos.y);
                        Body spBody = physicsWorld.createBody(spBodyDef);
                        spBody.createFixture(spFixtureDef).setUserData("spike");
                        spBody.a(spBody.b().x, spBody.b().y - (sinkDepth) / 100);
                        SpikeActor spActor = new SpikeActor(spBody);
                        spBody.setUserData(spActor);
                        spikes.a(spActor);
                        spShape.c();
                        spikeSpots.b(i);
                    }
                }
                // Map enemies use direction 2 and are never aggressive.
                for (int i = 0; i < enemySpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) enemySpots.a(i)).x * 100 + tileOffset &&
                            viewport.position.x + spawnRange > ((Vector2) enemySpots.a(i)).x * 100 + tileOffset) {
                        Vector2 spawnPos = new Vector2(tileOffset / 100.0f + ((Vector2) enemySpots.a(i)).x, ((Vector2) enemySpots.a(i)).y);

                        BodyDef enemyBodyDef = new BodyDef();
                        enemyBodyDef.type = BodyDef.BodyType.DynamicBody;
                        PolygonShape shape = new PolygonShape();
                        FixtureDef fixtureDef;
                        shape.setAsBox(0.26f, 0.4f);
                        fixtureDef = new FixtureDef();
                        fixtureDef.shape = shape;
                        fixtureDef.isSensor = false;
                        fixtureDef.friction = 0;
                        fixtureDef.filter.categoryBits = 128;
                        fixtureDef.filter.maskBits = 270;
                        enemyBodyDef.position.a(spawnPos.x, spawnPos.y);
                        Body enemyBody = physicsWorld.createBody(enemyBodyDef);
                        enemyBody.createFixture(fixtureDef).setUserData("enemy");
                        Enemy enemy = new Enemy(this, enemyBody, player, 2, false, false);
                        enemyBody.setUserData(enemy);
                        enemies.a(enemy);
                        shape.c();
                        enemySpots.b(i);
                    }
                }
                // Boxes are dynamic 0.52 m squares in category 4, like ground. Mask 262 covers
                // 256, 4 and 2, so they meet bullets, ground, boxes and the player but not
                // enemies.
                for (int i = 0; i < boxSpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) boxSpots.a(i)).x + tileOffset && viewport.position.x + spawnRange > ((Vector2) boxSpots.a(i)).x + tileOffset) {
                        currentTile = boxLayer.getCell((int) (((Vector2) boxSpots.a(i)).x / tileSize), (int) (((Vector2) boxSpots.a(i)).y / tileSize));
                        if (currentTile != null) {
                            Vector2 p = new Vector2(tileOffset + ((Vector2) boxSpots.a(i)).x, ((Vector2) boxSpots.a(i)).y);
                            TextureRegion texture = currentTile.a().a();
                            BodyDef boxBodyDef = new BodyDef();
                            boxBodyDef.type = BodyDef.BodyType.DynamicBody;
                            PolygonShape boxShape = new PolygonShape();
                            boxShape.setAsBox(0.26f, 0.26f);
                            FixtureDef fixtureDef = new FixtureDef();
                            fixtureDef.shape = boxShape;
                            fixtureDef.isSensor = false;
                            boxBodyDef.j = false;
                            if (vehicleLevel) boxBodyDef.h = false;
                            fixtureDef.friction = 0.7f;
                            fixtureDef.density = 1;
                            fixtureDef.restitution = 0.2f;
                            fixtureDef.filter.categoryBits = 4;
                            fixtureDef.filter.maskBits = 262;
                            boxBodyDef.position.a(p.x / 100, p.y / 100);
                            Body boxBody = physicsWorld.createBody(boxBodyDef);
                            boxBody.createFixture(fixtureDef).setUserData("box");
                            Box debris = new Box(texture, boxBody);
                            boxBody.setUserData(debris);
                            boxes.a(debris);
                            boxShape.c();
                        }
                        boxSpots.b(i);
                    }
                }
                // Powerups are static sensor circles of radius 0.2 m, category 64 with mask 2, so
                // they sense only the player.
                for (int i = 0; i < powerupSpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) powerupSpots.a(i)).x * 100 + tileOffset &&
                            viewport.position.x + spawnRange > ((Vector2) powerupSpots.a(i)).x * 100 + tileOffset) {
                        Vector2 spawnPos = new Vector2(tileOffset / 100.0f + ((Vector2) powerupSpots.a(i)).x, ((Vector2) powerupSpots.a(i)).y);

                        BodyDef puBodyDef = new BodyDef();
                        puBodyDef.type = BodyDef.BodyType.StaticBody;
                        CircleShape puShape = new CircleShape();
                        puShape.setRadius(0.2f);
                        FixtureDef puFixtureDef = new FixtureDef();
                        puFixtureDef.shape = puShape;
                        puFixtureDef.isSensor = true;
                        puFixtureDef.filter.categoryBits = 64;
                        puFixtureDef.filter.maskBits = 2;
                        puBodyDef.position.a(spawnPos.x, spawnPos.y);
                        Body puBody = physicsWorld.createBody(puBodyDef);
                        puBody.createFixture(puFixtureDef).setUserData("powerup");
                        PowerupActor pwActor = new PowerupActor(puBody);
                        puBody.setUserData(pwActor);
                        powerups.a(pwActor);
                        puShape.c();
                        powerupSpots.b(i);
                    }
                }
                for (int i = 0; i < coinSpots.size; i++) {
                    if (viewport.position.x - spawnRange < ((Vector2) coinSpots.a(i)).x + tileOffset &&
                            viewport.position.x + spawnRange > ((Vector2) coinSpots.a(i)).x + tileOffset) {
                        // A tile-sized rectangle around the spot centre; a centre of 224 with 64
                        // px tiles gives x 192 and width 64.
                        Rectangle coinBounds = new Rectangle(((Vector2) coinSpots.a(i)).x + tileOffset - tilePixelWidth / 2, ((Vector2) coinSpots.a(i)).y - tilePixelWidth / 2, tilePixelWidth, tilePixelWidth);
                        coins.a(new Coin(coinBounds, this));
                        coinSpots.b(i);
                    }
                }

                // Enemies hit from the vehicle lose hitDamage. At 75 or less they die; otherwise
                // takeHit() receives the remaining value, so 100 becomes 25.
                Array contactedBodies = contactTracker.getEnemiesShotFromVehicle();
                for (int i = 0; i < contactedBodies.size; i++) {
                    Body contactedBody = (Body) contactedBodies.a(i);
                    for (int j = 0; j < enemies.size; j++) {
                        if (((Enemy) enemies.a(j)).getBody().equals(contactedBody)) {
                            int remainingHealth = ((Enemy) enemies.a(j)).getHealth() - hitDamage;
                            if (remainingHealth <= 0) {
                                ((Enemy) enemies.a(j)).die();
                            } else {
                                ((Enemy) enemies.a(j)).takeHit(remainingHealth);
                            }
                            bossAlive = true;
                        }
                    }
                }
                contactedBodies.d();

                if (contactTracker.getBossBody() != null && !bossActor.isAlive()) bossActor.die();

                // Boss defeat opens overlay 957179, the same one used at the map end, stops the
                // music and plays the victory sound, once.
                if (bossActor != null && bossActor.isDefeated() && !levelComplete) {
                    screenManager.replaceOverlay(957179);
                    AudioManager.INSTANCE.stop();
                    AudioManager.playSound(GameAssets.instance.victorySound);
                    levelComplete = true;
                }
                // Touched enemies lose hitDamage in the same way, and while the player rides each
                // contact also costs the vehicle 2 health.
                Array touchedBodies = contactTracker.getEnemies();
                for (int i = 0; i < touchedBodies.size; i++) {
                    Body body = (Body) touchedBodies.a(i);
                    for (int j = 0; j < enemies.size; j++) {
                        if (((Enemy) enemies.a(j)).getBody().equals(body)) {
                            if (vehicleAttached) {
                                damageVehicle(false);
                            }
                            int remainingHealth = ((Enemy) enemies.a(j)).getHealth() - hitDamage;
                            if (remainingHealth <= 0) {
                                ((Enemy) enemies.a(j)).die();
                            } else {
                                ((Enemy) enemies.a(j)).takeHit(remainingHealth);
                            }
                            bossAlive = true;
                        }
                    }
                }
                touchedBodies.d();
                // Enemy heads that report dead lose their bodies here.
                for (int j = 0; j < enemyHeads.size; j++) {
                    if (((Projectile) enemyHeads.a(j)).isDead()) {
                        physicsWorld.destroyBody(((Projectile) enemyHeads.a(j)).getBody());
                        enemyHeads.b(j);
                    }
                }

                // Each powerup touched is removed from the list, its body is destroyed and a new
                // powerType is rolled; with several touches, the last roll stays.
                touchedBodies = contactTracker.getPowerups();

                for (int i = 0; i < touchedBodies.size; i++) {
                    Body body = (Body) touchedBodies.a(i);
                    powerups.c((PowerupActor) body.p());
                    physicsWorld.destroyBody((Body) touchedBodies.a(i));
                    powerType = MathUtils.random(2, 4);
                }
                touchedBodies.d();

                touchedBodies = contactTracker.getBlocks();

                // Any block contact while riding counts as a crash and wrecks the vehicle;
                // clearBlocks() runs whether or not the player is riding.
                for (int i = 0; i < touchedBodies.size; i++) {
                    if (vehicleAttached) {
                        damageVehicle(true);
                    }
                }
                contactTracker.clearBlocks();
                touchedBodies.d();

                // Touched boxes break with an effect and a sound and are moved aside; while the
                // player rides, each one costs 2 health.
                touchedBodies = contactTracker.getBoxes();

                for (int i = 0; i < touchedBodies.size; i++) {
                    Body b = (Body) touchedBodies.a(i);
                    for (int j = 0; j < boxes.size; j++) {
                        if (((Box) boxes.a(j)).getBody().equals(b)) {

                            if (vehicleAttached) {
                                damageVehicle(false);
                            }
                            Effect effect = new Effect(((Box) boxes.a(j)).getBody().b().x * 100, ((Box) boxes.a(j)).getBody().b().y * 100);
                            explosions.a(effect);
                            AudioManager.playSound(GameAssets.instance.boxBreakSound);
                            ((Box) boxes.a(j)).getBody().a(-1.5f, 0);
                        }
                    }
                }
                touchedBodies.d();

                // Boxes shot from the vehicle break the same way without hurting it.
                touchedBodies = contactTracker.getBoxesShotFromVehicle();

                for (int i = 0; i < touchedBodies.size; i++) {
                    Body b = (Body) touchedBodies.a(i);
                    for (int j = 0; j < boxes.size; j++) {
                        if (((Box) boxes.a(j)).getBody().equals(b)) {
                            Effect effect = new Effect(((Box) boxes.a(j)).getBody().b().x * 100, ((Box) boxes.a(j)).getBody().b().y * 100);
                            explosions.a(effect);
                            AudioManager.playSound(GameAssets.instance.boxBreakSound);
                            ((Box) boxes.a(j)).getBody().a(-1.5f, 0);
                        }
                    }
                }
                touchedBodies.d();

                // Boxes that report expired are moved aside every frame.
                for (int i = 0; i < boxes.size; i++) {
                    if (((Box) boxes.a(i)).isExpired()) {
                        ((Box) boxes.a(i)).getBody().a(-1.5f, 0);
                    }
                }

                // A spike contact makes that spike attack and latches spikeHit; once it is set,
                // any spike reporting eaten hides the player.
                if (contactTracker.getSpikeBody() != null) {
                    for (int i = 0; i < spikes.size; i++) {
                        if (((SpikeActor) spikes.a(i)).getBody().equals(contactTracker.getSpikeBody())) {
                            ((SpikeActor) spikes.a(i)).attack();
                            spikeHit = true;
                            player.getBody().a(false);
                        }
                    }
                }
                if (spikeHit) {
                    for (int i = 0; i < spikes.size; i++) {
                        if (((SpikeActor) spikes.a(i)).isEaten()) {
                            player.hide();
                        }
                    }
                }

                // The first face contact with a tracked enemy makes a living enemy attack.
                // caughtByEnemy is latched even for a dead enemy, which ends the auto-run.
                if (contactTracker.getFaceBody() != null) {
                    for (int i = 0; i < enemies.size; i++) {
                        if (((Enemy) enemies.a(i)).getBody().equals(contactTracker.getFaceBody()) && !caughtByEnemy) {
                            if (((Enemy) enemies.a(i)).isAlive()) {
                                ((Enemy) enemies.a(i)).attack();
                                player.getBody().b(0, 0);
                            }
                            caughtByEnemy = true;
                        }
                    }
                }

                // Dead enemies lose their bodies and leave the list.
                for (int i = 0; i < enemies.size; i++) {
                    if (((Enemy) enemies.a(i)).isDead()) {
                        ((Enemy) enemies.a(i)).getBody().a(-1.5f, 0);
                        physicsWorld.destroyBody(((Enemy) enemies.a(i)).getBody());
                        enemies.b(i);
                        bossAlive = false;
                    }
                }

                // Blocks go when they are more than despawnRange behind or spawnRange ahead of the
                // camera; with the defaults and the camera at 5000, that is outside 4000 to 5700.
                // Their spots are unmarked so they can respawn, and boss levels keep every block.
                if (!bossLevel) {
                    for (int i = 0; i < blocks.size; i++) {
                        if (viewport.position.x - despawnRange > ((BlockActor) blocks.a(i)).getPosition().x ||
                                viewport.position.x + spawnRange < ((BlockActor) blocks.a(i)).getPosition().x) {
                            if (((BlockActor) blocks.a(i)).getBody() != null)
                                lastBlockX = ((BlockActor) blocks.a(i)).getBody().b().x;
                            ((GroundSpot) groundSpots.a(((BlockActor) blocks.a(i)).getSpotIndex())).setSpawned(Boolean.valueOf(false));
                            physicsWorld.destroyBody(((BlockActor) blocks.a(i)).getBody());
                            ((BlockActor) blocks.a(i)).dispose();
                            blocks.b(i);
                        }
                    }
                }

                // Coins, enemies and boxes are dropped only when behind the camera, and never on
                // boss levels; enemies also go when below -2 m.
                if (!bossLevel) {
                    for (int i = 0; i < coins.size; i++) {
                        if (viewport.position.x - despawnRange > ((Coin) coins.a(i)).getX()) {
                            ((Coin) coins.a(i)).dispose();
                            coins.b(i);
                        }
                    }
                }

                if (!bossLevel) {
                    for (int i = 0; i < enemies.size; i++) {
                        if (viewport.position.x - despawnRange > ((Enemy) enemies.a(i)).getHeight() || ((Enemy) enemies.a(i)).getBody().b().y < -2) {
                            physicsWorld.destroyBody(((Enemy) enemies.a(i)).getBody());
                            ((Enemy) enemies.a(i)).dispose();
                            enemies.b(i);
                        }
                    }
                }
                if (!bossLevel) {
                    for (int i = 0; i < boxes.size; i++) {
                        if (viewport.position.x - despawnRange > ((Box) boxes.a(i)).getX()) {
                            physicsWorld.destroyBody(((Box) boxes.a(i)).getBody());
                            ((Box) boxes.a(i)).dispose();
                            boxes.b(i);
                        }
                    }
                }
                if (bridgeEnabled) {
                    bridgeBody.a(player.getBody().b().x, 0.5f);
                }

                // A finished plane is cleared so that launchBomb() can start another.
                if (bombPlaneActive && bombPlane != null && bombPlane.isDone()) {
                    bombPlaneActive = false;
                    bombPlane = null;
                    bombExploded = false;
                }

                // Auto-run, which stays off while manualControl is true.
                if (!caughtByEnemy && !manualControl && !vehicleLevel) {
                    player.getBody().b(moveSpeed, player.getBody().f().y);
                }
                InputState.isKeyPressed(0);
                InputState.isKeyPressed(1);
                // The back key or a pause tap opens overlay 4852679 when no overlay is open, and
                // the tap is then cleared.
                if ((InputState.backPressed || pauseButton.isTapped()) && !screenManager.isOverlayActive()) {
                    screenManager.replaceOverlay(4852679);
                    pauseButton.clearTapped();
                }
                updateHud();
                if (vehicleLevel) {
                    // The player body is given the chassis coordinates raised by 0.5 m each frame,
                    // and the chassis' c() value dropping below -2 wrecks the vehicle.
                    player.getBody().a(vehicleBody.b().x, vehicleBody.b().y + 0.5f);
                    if (vehicleBody.c() < -2) wreckVehicle();
                    // When the back wheel's g() value is under -2, the back stopper is moved 8.5 m
                    // behind and 0.5 m below the player.
                    if (backWheelBody.g() < -2) {
                        backStopperBody.a(player.getBody().b().x - 8.5f, player.getBody().b().y - 0.5f);
                    }

                    // stuckTimer grows while a drive button is held. After 150 frames with the
                    // chassis x value under 1 the vehicle is wrecked, and any x value above 1 in
                    // size resets the timer.
                    if (vehicleMoving) stuckTimer++;

                    // vehicle stuck for too long
                    if (stuckTimer > 150 && vehicleBody.f().x < 1) {
                        wreckVehicle();
                    }
                    if (Math.abs(vehicleBody.f().x) > 1) {
                        stuckTimer = 0;
                    }
                }
                if (!bossLevel) updateSpawning();

                // Touch input runs only for manual or vehicle play and only while controls are
                // enabled.
                if ((manualControl || vehicleLevel) && controlsEnabled) {
                    handleTouchInput();
                }

                if (coins != null) for (int i = 0; i < coins.size; i++) {
                    ((Coin) coins.a(i)).update();
                }

                // A fixed step of 1/60 s with 6 velocity and 2 position iterations, whatever
                // deltaTime is, so game speed follows the frame rate.
                if (!screenManager.isOverlayActive())
                    physicsWorld.step(0.016666668F, 6, 2);
                player.update(deltaTime);

                // Passing the map's pixel width ends the level once. Only non-boss levels open the
                // completion overlay here; boss levels wait for the defeat check.
                if ((player.getBody().b().x * 100 > mapWidth * tilePixelWidth) & !levelComplete) {
                    levelComplete = true;
                    player.getBody().a((player.getBody().b().x * 100) + 300, player.getBody().b().y);
                    if (!bossLevel) screenManager.replaceOverlay(957179);
                }
            }

            // Falling below -3 m opens overlay 94571675 once, the same overlay used after death.
            if (player.getBody().b().y < -3 && !fellOff) {
                fellOff = true;
                AudioManager.playSound(GameAssets.instance.fallSound);
                if (vehicleAttached) GameAssets.instance.truckSound.a();
                AudioManager.INSTANCE.stop();
                screenManager.replaceOverlay(94571675);
            }
            // A nudge for the auto-run when airborne and slow; with manualControl true it does
            // nothing.
            if (player.getBody().f().x < 1.001f) {
                if (!contactTracker.isHit()) {
                    if (!contactTracker.hasFoot()) {
                        if (!contactTracker.isFaceTouching()) {
                            if (player.getBody().b().y > -1) {
                                if (!manualControl) {
                                    if (!vehicleLevel) {
                                        player.getBody().b(moveSpeed, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While the player is hit, die() is called each frame until the death animation is
            // done, and then the loss overlay opens once.
            if (contactTracker.isHit()) {
                if (!deathHandled) {
                    player.die();
                    player.getBody().b(0, 0);
                    if (player.isDeathDone()) {
                        deathHandled = true;
                        screenManager.replaceOverlay(94571675);
                    }
                }
            }
            if (player.getBody().f().x > 0.7 && player.getBody().f().y == 0.0F
                    && (player.getBody().f().y != 6.6227415e-09 || player.getBody().f().y != 2.9802322e-08)) {
                contactTracker.isHit();
            }
            if (contactTracker.hasFoot()) {
                contactTracker.isHit();
            }
            // Shells reporting expired are released and lose their bodies.
            for (int j = 0; j < bossBullets.size; j++) {
                if (((Shell) bossBullets.a(j)).isExpired()) {
                    ((Shell) bossBullets.a(j)).release();
                    physicsWorld.destroyBody(((Shell) bossBullets.a(j)).getBody());
                    bossBullets.b(j);
                }
            }

            // Contacted bodies are matched to actors by body equality for bullets, shells and
            // heads, and each match is told it was hit.
            Array bulletList = contactTracker.getBullets();

            for (int i = 0; i < bulletList.size; i++) {
                Body b = (Body) bulletList.a(i);
                for (int j = 0; j < bullets.size; j++) {
                    if (((Bullet) bullets.a(j)).getBody().equals(b)) {
                        ((Bullet) bullets.a(j)).hit();
                    }
                }
            }
            bulletList.d();
            bulletList = contactTracker.getBossBullets();
            for (int i = 0; i < bulletList.size; i++) {
                Body b = (Body) bulletList.a(i);
                for (int j = 0; j < bossBullets.size; j++) {
                    if (((Shell) bossBullets.a(j)).getBody().equals(b)) {
                        ((Shell) bossBullets.a(j)).onHit();
                    }
                }
            }
            bulletList.d();

            bulletList = contactTracker.getEnemyHeads();
            for (int i = 0; i < bulletList.size; i++) {
                Body b = (Body) bulletList.a(i);
                for (int j = 0; j < enemyHeads.size; j++) {
                    if (((Projectile) enemyHeads.a(j)).getBody().equals(b)) {
                        ((Projectile) enemyHeads.a(j)).hit();
                    }
                }
            }
            bulletList.d();

            // Shells also go once their countdown ends or they pass 500 ahead of the camera.
            for (int j = 0; j < bossBullets.size; j++) {
                if (((Shell) bossBullets.a(j)).isCountdownOver() || ((Shell) bossBullets.a(j)).getX() > viewport.position.x + 500) {
                    ((Shell) bossBullets.a(j)).release();
                    physicsWorld.destroyBody(((Shell) bossBullets.a(j)).getBody());
                    bossBullets.b(j);
                }
            }

            // Bullets go when their update() returns true or when they are 500 ahead of the
            // camera.
            for (int j = 0; j < bullets.size; j++) {
                if (((Bullet) bullets.a(j)).update() || ((Bullet) bullets.a(j)).getX() > viewport.position.x + 500) {
                    ((Bullet) bullets.a(j)).dispose();
                    physicsWorld.destroyBody(((Bullet) bullets.a(j)).getBody());
                    bullets.b(j);
                }
            }

            // The boss, shells, plane, heads, spikes and enemies pause while an overlay is open,
            // while powerups and explosions keep updating.
            if (bossActor != null && !screenManager.isOverlayActive() && !screenManager.isOverlayActive()) {
                bossActor.update(deltaTime);
            }

            for (int j = 0; j < bossBullets.size; j++) {
                if (!screenManager.isOverlayActive()) ((Shell) bossBullets.a(j)).update(deltaTime);
            }

            if (bombPlaneActive && bombPlane != null) {
                if (!screenManager.isOverlayActive()) bombPlane.update(deltaTime);
                // The bomb explodes once per plane, latched by bombExploded.
                if (bombPlane.isExploded() && !bombExploded) {
                    explodeBomb();
                    bombExploded = true;
                }
            }
            for (int k = 0; k < enemyHeads.size; k++) {
                if (enemyHeads.a(k) != null && !screenManager.isOverlayActive()) {
                    ((Projectile) enemyHeads.a(k)).update(deltaTime);
                }
            }
            for (int k = 0; k < spikes.size; k++) {
                if (spikes.a(k) != null && !screenManager.isOverlayActive()) {
                    ((SpikeActor) spikes.a(k)).update(deltaTime);
                }
                // Spikes more than despawnRange behind the camera are destroyed.
                if (((SpikeActor) spikes.a(k)).getPosition().x * 100 < viewport.position.x - despawnRange) {
                    spikes.a(k);
                    physicsWorld.destroyBody(((SpikeActor) spikes.a(k)).getBody());
                    spikes.b(k);
                }
            }
            for (int k = 0; k < enemies.size; k++) {
                if (enemies.a(k) != null && !screenManager.isOverlayActive()) {
                    ((Enemy) enemies.a(k)).update(deltaTime);
                }
            }
            for (int j = 0; j < powerups.size; j++) {
                if (powerups.a(j) != null) {
                    ((PowerupActor) powerups.a(j)).update(deltaTime);
                }
                // Powerups go once they are 450 px behind the camera.
                if (((PowerupActor) powerups.a(j)).getPosition().x * 100 < viewport.position.x - 450) {
                    physicsWorld.destroyBody(((PowerupActor) powerups.a(j)).getBody());
                    powerups.a(j);
                    powerups.b(j);
                }
            }
            for (int j = 0; j < explosions.size; j++) {
                if (explosions.a(j) != null) {
                    ((Effect) explosions.a(j)).update(deltaTime);
                }
                if (((Effect) explosions.a(j)).isFinished()) {
                    ((Effect) explosions.a(j)).dispose();
                    explosions.b(j);
                }
            }
        } else {
            // Until loading finishes, each frame only polls the asset manager.
            loadLevel();
        }
    }

    /**
     * Spawns a mass-10 enemy at a given metre position, with the last Enemy flag true, if fewer
     * than 20 enemies exist; unlike spawnRunner(), it ignores maxEnemies.
     */
    public final void spawnEnemyAt(Vector2 spawnPos) {
        if (enemies.size < 20) {
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            PolygonShape shape = new PolygonShape();
            FixtureDef fixtureDef;
            shape.setAsBox(0.26f, 0.36f);
            fixtureDef = new FixtureDef();
            fixtureDef.shape = shape;
            fixtureDef.isSensor = false;
            fixtureDef.friction = 0;
            fixtureDef.filter.categoryBits = 128;
            fixtureDef.filter.maskBits = 270;
            bodyDef.h = false;
            bodyDef.position.a(spawnPos.x, spawnPos.y);
            Body enemyBody = physicsWorld.createBody(bodyDef);
            MassData massData = enemyBody.getMassData();
            massData.mass = 10;
            enemyBody.setMassData(massData);
            enemyBody.createFixture(fixtureDef).setUserData("enemy");
            Enemy enemy = new Enemy(this, enemyBody, player, 2, false, true);
            enemyBody.setUserData(enemy);
            enemies.a(enemy);
            shape.c();
        }
    }

    /**
     * Spawns a bouncing circle of radius 0.24 m at a metre position and tracks it in enemyHeads;
     * update() hits it on contact and destroys it once it is dead. Category 256 with mask 258
     * means it meets only bullets and the player, not category 4 ground or boxes.
     */
    public final void spawnEnemyHead(Vector2 spawnPos, boolean facingLeft, int headType) {

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        FixtureDef fixtureDef;
        CircleShape circle;

        circle = new CircleShape();
        circle.setRadius(0.24f);
        fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.restitution = 0.5f;
        fixtureDef.isSensor = false;
        bodyDef.j = false;
        fixtureDef.friction = 0.7f;

        fixtureDef.density = 1;
        bodyDef.m = 0.5f;

        fixtureDef.filter.categoryBits = 256;
        fixtureDef.filter.maskBits = 258;

        bodyDef.position.a(spawnPos.x, spawnPos.y);

        Body headBody = physicsWorld.createBody(bodyDef);

        headBody.createFixture(fixtureDef).setUserData("enemyheads");

        Projectile head = new Projectile(headBody, facingLeft, headType);
        headBody.setUserData(head);
        enemyHeads.a(head);
        circle.c();
    }

    /**
     * Also slides the HUD controls in or out through hudY in draw().
     */
    public final void setControlsEnabled(boolean controlsEnabled) {
        this.controlsEnabled = controlsEnabled;
    }

    /**
     * Spawns a shell of radius 0.12 m that meets only the player (mask 2) and adds it to
     * bossBullets. The spawn offset depends on the level alone, so level 5, 11 or 12 in any world
     * uses the same offsets, and other levels keep the BodyDef default position.
     */
    public final void spawnBossBullet(boolean facingLeft, Vector2 spawnPos) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        FixtureDef fixtureDef;

        CircleShape circle = new CircleShape();
        circle.setRadius(0.12f);
        fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.restitution = 0.5f;
        fixtureDef.isSensor = false;
        bodyDef.j = false;
        fixtureDef.friction = 0.7f;
        fixtureDef.density = 1;

        bodyDef.m = 0;
        fixtureDef.filter.categoryBits = 256;
        fixtureDef.filter.maskBits = 2;

        if (facingLeft) {
            if (level == 11) bodyDef.position.a(spawnPos.x + 1, spawnPos.y + 0.7f);
            else if (level == 5) bodyDef.position.a(spawnPos.x + 1.2f, spawnPos.y + 0.4f);
            else if (level == 12) bodyDef.position.a(spawnPos.x + 1.2f, spawnPos.y + 0.4f);
        } else {
            if (level == 11) bodyDef.position.a(spawnPos.x - 0.2f, spawnPos.y + 0.7f);
            else if (level == 5) bodyDef.position.a(spawnPos.x - 1.2f, spawnPos.y + 0.4f);
            else if (level == 12) bodyDef.position.a(spawnPos.x - 1.2f, spawnPos.y + 0.4f);
        }
        Body bossBulletBody = physicsWorld.createBody(bodyDef);
        bossBulletBody.createFixture(fixtureDef).setUserData("bossbullet");
        // The body's user data is not set; update() finds shells by comparing bodies.
        Shell shell = new Shell(bossBulletBody, facingLeft, level);
        bossBullets.a(shell);
        circle.c();
    }

    /**
     * Adds this run's score to the saved coin total and saves; 120 added to 300 gives 420. It then
     * releases the world, map, cached textures, debug renderer and level assets, and restores a
     * bare global input processor.
     */
    @Override
    public final void dispose() {
        earnedScore = score;
        settings.coins = Integer.valueOf(earnedScore + settings.coins);
        settings.save();

        if (physicsWorld != null) physicsWorld.d();
        if (tiledMap != null) tiledMap.d();
        if (imageCache != null) for (Object tex : imageCache.values()) ((Texture) tex).d();
        if (debugRenderer != null) debugRenderer.dispose();
        // Assumes loading has happened, since backgrounds, the lists and the player are used
        // without null checks.
        if (backgrounds.length > 1) {
            if (backgrounds[0] != null) backgrounds[0] = null;
            if (backgrounds[1] != null) backgrounds[1] = null;
        }
        for (int i = 0; i < spikes.size; i++) {
            spikes.a(i);
        }
        for (int i = 0; i < enemies.size; i++) {
            ((Enemy) enemies.a(i)).dispose();
        }
        for (int i = 0; i < powerups.size; i++) {
            powerups.a(i);
        }
        GameAssets.instance.unloadLevelAssets(worldNumber, weapon, level, vehicleLevel, bossLevel);
        GameAssets.instance.unloadAsset("levels/w" + worldNumber + "/level" + level + ".tmx");
        Gdx.input.a(new GlobalInputProcessor());
        player.dispose();
        System.gc();
    }

    /**
     * Spawns a mass-10 enemy at a random whole x from 1 to 12 m and a height of 5 m, if fewer than
     * 20 enemies exist.
     */
    public final void spawnEnemy() {
        if (enemies.size < 20) {
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            PolygonShape shape = new PolygonShape();
            FixtureDef fixtureDef;
            shape.setAsBox(0.26f, 0.36f);
            fixtureDef = new FixtureDef();
            fixtureDef.shape = shape;
            fixtureDef.isSensor = false;
            fixtureDef.friction = 0;
            fixtureDef.filter.categoryBits = 128;
            fixtureDef.filter.maskBits = 270;
            bodyDef.h = false;
            bodyDef.position.a(MathUtils.random(1, 12), 5);
            Body enemyBody = physicsWorld.createBody(bodyDef);
            MassData massData = enemyBody.getMassData();
            massData.mass = 10;
            enemyBody.setMassData(massData);
            enemyBody.createFixture(fixtureDef).setUserData("enemy");
            Enemy enemy = new Enemy(this, enemyBody, player, 2, false, false);
            enemyBody.setUserData(enemy);
            enemies.a(enemy);
            shape.c();
        }
    }

    /**
     * Each call adds one charge. The fifth sets chargeFull, and launchBomb() clears both.
     */
    public final void addCharge() {
        chargeLevel++;
        if (chargeLevel >= 5) this.chargeFull = true;
    }

    /**
     * Starts a bomb plane when none is active and spends the charge; it does not check chargeFull
     * itself.
     */
    public final void launchBomb() {
        if (!bombPlaneActive) {
            bombPlane = new Plane();
            bombPlaneActive = true;
            chargeFull = false;
            chargeLevel = 0;
        }
    }
}
