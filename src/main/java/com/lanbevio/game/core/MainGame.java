/*
 * Drives the game. a() passes a GlobalInputProcessor to Gdx.input, builds the logo sprite and the
 * asset manager, bumps and saves the launch count, and creates the camera, viewport and batches.
 * b() draws the logo until the asset manager's a() returns true and the countdown reaches 0, then
 * builds the ScreenManager once and passes it update and render on each call. c() opens an overlay
 * when the manager is in mode 2 and none is showing. Screens get the shared batch, camera and
 * viewport through the getters.
 */
package com.lanbevio.game.core;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.BoundedCamera;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.engine.GlobalInputProcessor;

/**
 * This class Holds the main framework of the game
 */

public final class MainGame implements c_2 {
    boolean gameStarted;
    /**
     * Decremented once per b() call, so the logo stays up for at least 75 calls even if loading
     * finishes sooner.
     */
    int countdown = 75;
    float targetFps = 60;
    float delta;
    public GameController controller;
    private h camera;
    private BoundedCamera viewport;
    private t batch;
    r polygonBatch;
    Settings settings;
    private TextureRegion logoRegion;
    private s logoSprite;
    private Texture logoTexture;
    private ScreenManager screenManager;

    public MainGame(GameController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        Gdx.input.a(new GlobalInputProcessor());
        Gdx.input.b();
        logoTexture = new Texture(Gdx.files.b("images/stemlogo.jpg"));
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        logoRegion = new TextureRegion(logoTexture, 0, 0, 800, 480);
        logoSprite = new s(logoRegion);
        logoSprite.a(Gdx.graphics.b(), Gdx.graphics.c());
        GameAssets.instance.initAssetManager(new f());
        settings = Settings.INSTANCE;
        settings.load();
        // Saved right away, so on the very first launch b() sees launchCount == 1.
        settings.launchCount++;
        settings.save();
        viewport = new BoundedCamera();
        viewport.a(800.0f, 480.0f);
        camera = new h();
        camera.a(800.0f, 480.0f);
        batch = new t();
        polygonBatch = new r();
    }

    @Override
    public final void b() {
        if (countdown > 0)
            countdown--;
        // && binds tighter than ||, so once gameStarted is set, this branch runs on every call
        // whatever the loading state.
        if ((GameAssets.instance.getAssetManager().a()) && countdown == 0 || gameStarted) {
            if (screenManager == null) {
                GameAssets.instance.createGuiAssets();
                GameAssets.instance.loadMenuAssets();
                screenManager = new ScreenManager(this);
                if (settings.launchCount == 1)
                    screenManager.replaceOverlay(9927716);
                logoTexture.d();
                gameStarted = true;
                // These checks are independent: at launch 15 with rated false, both the %3 and %5
                // tests pass, so both overlay calls run in this order.
                if (!settings.rated && settings.launchCount % 3 == 0)
                    screenManager.replaceOverlay(7971975);
                if (settings.launchCount % 5 == 0)
                    screenManager.replaceOverlay(9955719);
            }
            // Caps the step at 1/60 ≈ 0.0167, so a larger reading from Gdx.graphics.d() never
            // reaches the screens.
            delta = Math.min(Gdx.graphics.d(), 1.0f / targetFps);
            screenManager.update(delta);
            screenManager.render();
        } else {
            Gdx.gl.glClearColor(0.9f, 0.9f, 0.7f, 1);
            Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
            batch.b();
            logoSprite.a(batch);
            batch.c();
        }
        InputState.update();
    }

    @Override
    public final void c() {
        if (screenManager != null) {
            if (screenManager.mode == 2 && !screenManager.isOverlayActive()) {
                screenManager.replaceOverlay(4852679);
            }
        }
    }

    public final t getBatch() { return batch; }
    public final r getPolygonBatch() { return polygonBatch; }
    public final BoundedCamera getViewport() { return viewport; }
    public final h getCamera() { return camera; }
}
