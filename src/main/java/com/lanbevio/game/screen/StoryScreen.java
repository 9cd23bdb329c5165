/*
 * A full-screen story page that slides down from the top, waits for the exit button or the back
 * key, then slides away and restores the screens. Its constructor reloads Settings. Once maxLevel
 * is past 43 it loads a separate end image and resets level progress; otherwise it uses the shared
 * story region. On leaving, the manager's mode decides whether only the overlay is removed or the
 * game also returns to the title screen.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;

public final class StoryScreen extends BaseScreen {
    private TextureRegion pageRegion;
    /**
     * Vertical position of the page: 480 puts it just above the 480-high view, and 0 shows it
     * fully.
     */
    private float slideY;
    /**
     * Created only for the ending, and the only texture that dispose acts on.
     */
    Texture endTexture;
    private Hotspot exitButton;
    Settings playerData;
    Vector3 bounds;
    int phase;
    boolean finished;
    boolean started;

    public StoryScreen(ScreenManager screenManager) {
        super(screenManager);
        this.phase = 0;
        this.started = false;
        this.slideY = 480.0f;
        this.playerData = Settings.INSTANCE;
        this.playerData.load();
        // After the last level the end image is shown and progress starts over.
        if (this.playerData.maxLevel > 43) {
            this.endTexture = new Texture(Gdx.files.b("images/end.jpg"));
            this.endTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            this.pageRegion = new TextureRegion(this.endTexture, 0, 0, 800, 480);
            // Both level counters go back to 0 and are saved at once, so progress starts again
            // from 0.
            this.playerData.maxLevel = 0;
            this.playerData.oldMaxLevel = 0;
            this.playerData.save();
        }
        else {
            this.pageRegion = GameAssets.instance.storyRegion;
        }
        this.bounds = new Vector3();
        this.exitButton = new Hotspot(GameAssets.instance.guiAssets.yesOff, GameAssets.instance.guiAssets.yesOn, -100.0f, -100.0f, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
        this.started = true;
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.pageRegion, 0.0f, this.slideY, 800.0f, 480.0f);
        this.batch.c();
        this.exitButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        if (this.exitButton.isTapped() || InputState.backPressed) {
            this.finished = true;
            this.phase = 2;
            this.exitButton.clearTapped();
        }
        // Slides from 480 to exactly 0 in 32 steps of 15.
        if (!this.finished && this.slideY > 0.0f) {
            this.slideY -= 15.0f;
        }
        // On leaving, the page climbs to 600. The equality test below fires on the update that
        // reaches 600, and the next update moves it to 615, so the switch runs only once.
        if (this.finished && this.slideY <= 600.0f) {
            this.slideY += 15.0f;
        }
        if (this.slideY == 600.0f) {
            if (this.phase == 1) {
                this.screenManager.replaceState(388031654);
                this.screenManager.replaceOverlay(7952679);
            }
            else if (this.phase == 2) {
                // Mode 1 means the title is already the base screen, so only the overlay goes.
                // Mode 2 means a game is underneath, so the base screen also returns to the title.
                if (this.screenManager.mode == 1) {
                    this.screenManager.replaceOverlay(7952679);
                }
                else if (this.screenManager.mode == 2) {
                    this.screenManager.replaceOverlay(7952679);
                    this.screenManager.replaceState(83774392);
                }
            }
        }
        this.exitButton.update();
        // The button rides 50 above the page's bottom edge, near the right side.
        this.exitButton.setPosition(735.0f, this.slideY + 50.0f);
    }

    @Override
    public final void dispose() {
        this.pageRegion = null;
        if (this.endTexture != null) {
            this.endTexture.d();
        }
    }
}
