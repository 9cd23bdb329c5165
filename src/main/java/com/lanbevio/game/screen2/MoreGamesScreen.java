package com.lanbevio.game.screen2;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.c;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.engine.GameState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;

/**
 * This class allows the user to select a level, or more games.
 *
 */
public final class MoreGamesScreen extends BaseScreen {
    boolean transitioning;
    private float offsetY = 480;
    int selectedAction = 0;
    boolean loaded = false;
    int easyLevel = c.a(1,2);
    int mediumLevel = c.a(3,6);
    int hardLevel = c.a(7, 10);
    b font3 = GameAssets.instance.screenAssets.smallFont;
    private Hotspot moreGamesButton;
    private Hotspot easyButton;
    private Hotspot mediumButton;
    private Hotspot hardButton;
    private ab backgroundRegion;

    public MoreGamesScreen(ScreenManager screenManager) {
        super(screenManager);

        switch (easyLevel) {
            case 1:
                easyButton = new Hotspot(GameAssets.instance.monkeyRun2Region, -100, camera); break;
            case 2:
                easyButton = new Hotspot(GameAssets.instance.cavemanRegion, -100, camera); break;
            default:
                easyButton = new Hotspot(GameAssets.instance.monkeyRun2Region, -100, camera); break;
        }

        switch (mediumLevel) {
            case 3:
                mediumButton = new Hotspot(GameAssets.instance.monkeyRegion, 100, camera); break;
            case 4:
                mediumButton = new Hotspot(GameAssets.instance.pandaRegion, 100, camera); break;
            case 5:
                mediumButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
            case 6:
                mediumButton = new Hotspot(GameAssets.instance.bunny2Region, 100, camera); break;
            default:
                mediumButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
        }

        switch (hardLevel) {
            case 7:
                hardButton = new Hotspot(GameAssets.instance.zombieRegion, 100, camera); break;
            case 8:
                hardButton = new Hotspot(GameAssets.instance.crocodileAdventureRegion, 100, camera); break;
            case 9:
                hardButton = new Hotspot(GameAssets.instance.squirrelRegion, 100, camera); break;
            case 10:
                hardButton = new Hotspot(GameAssets.instance.crocodileRegion, 100, camera); break;
            default:
                hardButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
        }

        backgroundRegion = GameAssets.instance.guiAssets.layerBase;
        moreGamesButton = new Hotspot(GameAssets.instance.guiAssets.noOff,
                GameAssets.instance.guiAssets.noOn, -100, -100, 50, 50, camera);

        this.camera.a(800, 480);
        loaded = true;
    }

    @Override
    public final void draw() {
        batch.a(camera.f);
        batch.b();
        batch.a(backgroundRegion, 50, offsetY - 50, 700, 380);
        font3.a(1f, 1f, 1f ,1f);
        font3.a(batch, "More Games", 340, offsetY + 260);
        font3.a(1f, 1f, 1f, 1f);
        batch.c();
        moreGamesButton.draw(batch);
        easyButton.draw(batch);
        mediumButton.draw(batch);
        hardButton.draw(batch);
    }

    @Override
    public final void update(float delta) {
        if (moreGamesButton.isTapped() || GameState.backPressed) {
            transitioning = true;
            selectedAction = 2;
            moreGamesButton.clearTapped();
        }

        if (easyButton.isTapped()) {
            transitioning = true;
            selectedAction = 3;
            easyButton.clearTapped();
        }

        if (mediumButton.isTapped()) {
            transitioning = true;
            selectedAction = 4;
            mediumButton.clearTapped();
        }

        if (hardButton.isTapped()) {
            transitioning = true;
            selectedAction = 5;
            hardButton.clearTapped();
        }

        if (! transitioning && offsetY > 120) {
            offsetY -= 15;
        }

        if (transitioning && offsetY <= 600) {
            offsetY += 15;
        }

        if(offsetY == 600) {
            if(selectedAction == 1) {
                screenManager.replaceState(388031654);
                screenManager.replaceOverlay(7952679);
            } else if (selectedAction == 2) {
                if(screenManager.mode == 1) {
                    screenManager.replaceOverlay(7952679);
                } else if(screenManager.mode == 2) {
                    screenManager.replaceOverlay(7952679);
                    screenManager.replaceState(83774392);
                }
            } else if(selectedAction == 3) {
                mainGame.controller.selectLevel(easyLevel);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            } else if(selectedAction == 4) {
                mainGame.controller.selectLevel(mediumLevel);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            } else if(selectedAction == 5) {
                mainGame.controller.selectLevel(hardLevel);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            }
        }

        moreGamesButton.update();
        moreGamesButton.setPosition(725, offsetY + 300);
        easyButton.update();
        easyButton.setPosition(260, offsetY + 130);
        mediumButton.update();
        mediumButton.setPosition(430, offsetY + 130);
        hardButton.update();
        hardButton.setPosition(600, offsetY + 130);
    }

    @Override
    public final void dispose() {
        backgroundRegion = null;
        Hotspot easy = easyButton;
        Hotspot medium = mediumButton;
        Hotspot hard = hardButton;
    }
}
