/*
 * Shows a panel with three promoted-game hotspots and a close button. The panel slides down from
 * offsetY 480 and rests; a tap or a back press sends it up to 600, and only then does the chosen
 * action run. update records the choice, moves offsetY by 15, makes the screen manager and
 * controller calls once offsetY equals exactly 600, and then repositions every hotspot relative to
 * offsetY so they travel with the panel. draw lays out the background and title from offsetY, then
 * the hotspots.
 */
package com.lanbevio.game.screen2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;

/**
 * This class allows the user to select a level, or more games.
 *
 */
public final class MoreGamesScreen extends BaseScreen {
    boolean transitioning;
    /**
     * Every value this takes is a multiple of 15 (480 = 32 × 15, 600 = 40 × 15), which lets the
     * exact == 600 test below fire; a different step or start could skip past it.
     */
    private float offsetY = 480;
    int selectedAction = 0;
    boolean loaded = false;
    /**
     * MathUtils.random(int, int) includes both ends, so the three slots draw 1–2, 3–6 and 7–10;
     * each id also picks that slot's image below.
     */
    int firstGame = MathUtils.random(1,2);
    int secondGame = MathUtils.random(3,6);
    int thirdGame = MathUtils.random(7, 10);
    BitmapFont smallFont = GameAssets.instance.fonts.smallFont;
    private Hotspot closeButton;
    private Hotspot firstGameButton;
    private Hotspot secondGameButton;
    private Hotspot thirdGameButton;
    private TextureRegion backgroundRegion;

    public MoreGamesScreen(ScreenManager screenManager) {
        super(screenManager);

        switch (firstGame) {
            case 1:
                firstGameButton = new Hotspot(GameAssets.instance.monkeyRun2Region, -100, camera); break;
            case 2:
                firstGameButton = new Hotspot(GameAssets.instance.cavemanRegion, -100, camera); break;
            default:
                firstGameButton = new Hotspot(GameAssets.instance.monkeyRun2Region, -100, camera); break;
        }

        switch (secondGame) {
            case 3:
                secondGameButton = new Hotspot(GameAssets.instance.monkeyRegion, 100, camera); break;
            case 4:
                secondGameButton = new Hotspot(GameAssets.instance.pandaRegion, 100, camera); break;
            case 5:
                secondGameButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
            case 6:
                secondGameButton = new Hotspot(GameAssets.instance.bunny2Region, 100, camera); break;
            default:
                secondGameButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
        }

        switch (thirdGame) {
            case 7:
                thirdGameButton = new Hotspot(GameAssets.instance.zombieRegion, 100, camera); break;
            case 8:
                thirdGameButton = new Hotspot(GameAssets.instance.crocodileAdventureRegion, 100, camera); break;
            case 9:
                thirdGameButton = new Hotspot(GameAssets.instance.squirrelRegion, 100, camera); break;
            case 10:
                thirdGameButton = new Hotspot(GameAssets.instance.crocodileRegion, 100, camera); break;
            default:
                thirdGameButton = new Hotspot(GameAssets.instance.bunnyRegion, 100, camera); break;
        }

        backgroundRegion = GameAssets.instance.guiAssets.layerBase;
        closeButton = new Hotspot(GameAssets.instance.guiAssets.noOff,
                GameAssets.instance.guiAssets.noOn, -100, -100, 50, 50, camera);

        this.camera.a(800, 480);
        loaded = true;
    }

    @Override
    public final void draw() {
        batch.a(camera.combined);
        batch.b();
        // Coordinates are offsets from offsetY (background at offsetY − 50, title at offsetY +
        // 260), so both move with the slide.
        batch.a(backgroundRegion, 50, offsetY - 50, 700, 380);
        smallFont.a(1f, 1f, 1f ,1f);
        smallFont.a(batch, "More Games", 340, offsetY + 260);
        smallFont.a(1f, 1f, 1f, 1f);
        batch.c();
        closeButton.draw(batch);
        firstGameButton.draw(batch);
        secondGameButton.draw(batch);
        thirdGameButton.draw(batch);
    }

    @Override
    public final void update(float delta) {
        // Taps are checked in order, so if several land in one update the last one wins; close and
        // first game together give action 3.
        if (closeButton.isTapped() || InputState.backPressed) {
            transitioning = true;
            selectedAction = 2;
            closeButton.clearTapped();
        }

        if (firstGameButton.isTapped()) {
            transitioning = true;
            selectedAction = 3;
            firstGameButton.clearTapped();
        }

        if (secondGameButton.isTapped()) {
            transitioning = true;
            selectedAction = 4;
            secondGameButton.clearTapped();
        }

        if (thirdGameButton.isTapped()) {
            transitioning = true;
            selectedAction = 5;
            thirdGameButton.clearTapped();
        }

        // Slides in from 480 and comes to rest at 120 after 24 steps; a tap at any point reverses
        // the motion.
        if (! transitioning && offsetY > 120) {
            offsetY -= 15;
        }

        if (transitioning && offsetY <= 600) {
            offsetY += 15;
        }

        // The increment above runs first, so this fires in the update that moves 585 to 600; the
        // next update moves on to 615, and the actions do not repeat.
        if(offsetY == 600) {
            if(selectedAction == 1) {
                screenManager.replaceState(388031654);
                screenManager.replaceOverlay(7952679);
            } else if (selectedAction == 2) {
                // Closing in mode 1 only calls replaceOverlay; in mode 2 it also replaces the
                // state, the same pair of calls the game buttons make.
                if(screenManager.mode == 1) {
                    screenManager.replaceOverlay(7952679);
                } else if(screenManager.mode == 2) {
                    screenManager.replaceOverlay(7952679);
                    screenManager.replaceState(83774392);
                }
            } else if(selectedAction == 3) {
                // Passes the slot's stored random id, the same one that chose its image in the
                // constructor.
                mainGame.controller.openPromotedGame(firstGame);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            } else if(selectedAction == 4) {
                mainGame.controller.openPromotedGame(secondGame);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            } else if(selectedAction == 5) {
                mainGame.controller.openPromotedGame(thirdGame);
                screenManager.replaceOverlay(7952679);
                screenManager.replaceState(83774392);
            }
        }

        closeButton.update();
        // Positions follow offsetY, so at rest (120) the close button sits at y 420 and the game
        // buttons at y 250.
        closeButton.setPosition(725, offsetY + 300);
        firstGameButton.update();
        firstGameButton.setPosition(260, offsetY + 130);
        secondGameButton.update();
        secondGameButton.setPosition(430, offsetY + 130);
        thirdGameButton.update();
        thirdGameButton.setPosition(600, offsetY + 130);
    }

    @Override
    public final void dispose() {
        backgroundRegion = null;
    }
}
