/*
 * Owns the base screen and the overlay screen that run each frame, each held as the top of its own
 * stack and built from an integer code. The constructor starts on the title screen with the empty
 * overlay. After that, screens call replaceState and replaceOverlay, which dispose the current top
 * and build a new one. pushOverlay records in hasOverlay whether a visible overlay is up, and
 * render uses that flag to dim the base screen before the overlay draws on top. Both update and
 * render handle the base screen first and the overlay second.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.Gdx;
import com.lanbevio.game.core.MainGame;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.screen.NoOverlayScreen;
import com.lanbevio.game.screen.EmptyScreen;
import com.lanbevio.game.screen.StoryScreen;
import com.lanbevio.game.screen.ExitScreen;
import com.lanbevio.game.screen.GameOverScreen;
import com.lanbevio.game.screen.LevelFinishScreen;
import com.lanbevio.game.screen.PauseScreen;
import com.lanbevio.game.screen.RateScreen;
import com.lanbevio.game.screen2.BaseScreen;
import com.lanbevio.game.screen2.GameScreen;
import com.lanbevio.game.screen2.MoreGamesScreen;
import com.lanbevio.game.screen2.TitleScreen;
import com.lanbevio.game.screen2.LevelMapScreen;

import java.util.Stack;

/**
 * Keeps a stack of base screens and a stack of overlay screens; both are selected by numeric codes.
 */
public final class ScreenManager {
    /**
     * Set to 1 when the title screen is pushed and to 2 when the game screen is pushed; the other
     * base screens leave it unchanged. StoryScreen reads it to decide where to return.
     */
    public int mode;
    /**
     * Only the constructor and the replace methods call the private push methods, and each replace
     * pops before it pushes, so after construction both stacks hold exactly one screen.
     */
    private Stack stateStack;
    private Stack overlayStack;
    private MainGame game;
    /**
     * False only while the empty overlay is on top; every other overlay code sets it to true.
     */
    private boolean hasOverlay = false;
    /**
     * Incremented before GameOverScreen is built, so its constructor sees a count that already
     * includes the current game over.
     */
    public int gameOverCount;
    private int frameDelay;
    GameScreen playScreen;
    TitleScreen menuScreen;
    PauseScreen pauseScreen;
    GameOverScreen gameOverScreen;
    LevelFinishScreen levelFinishScreen;
    NoOverlayScreen blankScreen;
    LevelMapScreen mapScreen;
    ExitScreen exitScreen;
    EmptyScreen emptyScreen;
    MoreGamesScreen moreGamesScreen;
    StoryScreen endingScreen;

    public ScreenManager(MainGame game) {
        this.game = game;
        this.stateStack = new Stack();
        this.overlayStack = new Stack();
        this.pushState(83774392);
        this.pushOverlay(7952679);
        this.mode = 1;
    }

    /**
     * Code 83774392 loads menu assets and builds the title screen, 388031654 builds the game
     * screen, 9911151 the empty screen and 9947551 the level map; the last three unload menu
     * assets first. An unmatched code pushes null, so callers must pass one of these four.
     */
    private void pushState(int stateToPush) {
        BaseScreen state = null;
        if (stateToPush == 83774392) {
            GameAssets.instance.loadMenuAssets();
            this.mode = 1;
            this.menuScreen = new TitleScreen(this);
            state = this.menuScreen;
        } else if (stateToPush == 388031654) {
            GameAssets.instance.unloadMenuAssets();
            this.mode = 2;
            this.playScreen = new GameScreen(this);
            state = this.playScreen;
        } else if (stateToPush == 9911151) {
            GameAssets.instance.unloadMenuAssets();
            this.emptyScreen = new EmptyScreen(this);
            state = this.emptyScreen;
        } else if (stateToPush == 9947551) {
            GameAssets.instance.unloadMenuAssets();
            this.mapScreen = new LevelMapScreen(this);
            state = this.mapScreen;
        }
        this.stateStack.push(state);
    }

    /**
     * Each code builds one overlay and sets hasOverlay. Code 7952679 builds the do-nothing
     * NoOverlayScreen, and screens use it to dismiss themselves. As with pushState, an unmatched
     * code pushes null.
     */
    private void pushOverlay(int overlayToPush) {
        BaseScreen overlay = null;
        if (overlayToPush == 4852679) {
            this.hasOverlay = true;
            this.pauseScreen = new PauseScreen(this);
            overlay = this.pauseScreen;
        } else if (overlayToPush == 94571675) {
            this.hasOverlay = true;
            ++this.gameOverCount;
            this.gameOverScreen = new GameOverScreen(this);
            overlay = this.gameOverScreen;
        } else if (overlayToPush == 957179) {
            this.hasOverlay = true;
            this.levelFinishScreen = new LevelFinishScreen(this);
            overlay = this.levelFinishScreen;
        } else if (overlayToPush == 7952679) {
            this.hasOverlay = false;
            this.blankScreen = new NoOverlayScreen(this);
            overlay = this.blankScreen;
        } else if (overlayToPush == 3561675) {
            this.hasOverlay = true;
            this.exitScreen = new ExitScreen(this);
            overlay = this.exitScreen;
        } else if (overlayToPush == 7971975) {
            this.hasOverlay = true;
            overlay = new RateScreen(this);
        } else if (overlayToPush == 9955719) {
            this.hasOverlay = true;
            this.moreGamesScreen = new MoreGamesScreen(this);
            overlay = this.moreGamesScreen;
        } else if (overlayToPush == 9927716) {
            this.hasOverlay = true;
            this.endingScreen = new StoryScreen(this);
            overlay = this.endingScreen;
        }
        this.overlayStack.push(overlay);
    }
    
    public final void render() {
        Gdx.graphics.a().glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.graphics.a().glClear(16640);
        // An active overlay dims the base screen behind it.
        if (this.hasOverlay) {
            this.game.getBatch().a(0.5f, 0.5f, 0.5f);
            this.game.getPolygonBatch().c();
        }
        ((BaseScreen)this.stateStack.peek()).draw();
        if (this.hasOverlay) {
            // The values go back to 1.0 before the overlay draws, so only the base screen is
            // dimmed.
            this.game.getBatch().a(1.0f, 1.0f, 1.0f);
        }
        ((BaseScreen)this.overlayStack.peek()).draw();
    }
    
    /**
     * The base screen updates before the overlay, so an overlay that replaces the state does so
     * after the old base screen has already updated this frame.
     */
    public final void update(float delta) {
        ((BaseScreen)this.stateStack.peek()).update(delta);
        ((BaseScreen)this.overlayStack.peek()).update(delta);
    }

    public final void replaceState(int stateToReplace) {
        ((BaseScreen)this.stateStack.pop()).dispose();
        this.pushState(stateToReplace);
    }

    /**
     * Overlays call this from inside their own update to dismiss themselves. The calling overlay
     * is disposed here but still finishes the rest of that update call.
     */
    public final void replaceOverlay(int overlayToReplace) {
        ((BaseScreen)this.overlayStack.pop()).dispose();
        this.pushOverlay(overlayToReplace);
    }

    public final MainGame getGame() {
        return this.game;
    }

    public final boolean isOverlayActive() {
        return this.hasOverlay;
    }

    public final void resetFrameDelay() {
        this.frameDelay = 100;
    }
}
