/*
 * An overlay whose draw, update and dispose do nothing; the manager pushes it to mean "no
 * overlay", which clears the dimming flag.
 */
package com.lanbevio.game.screen;

import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;

public final class NoOverlayScreen extends BaseScreen {
    public NoOverlayScreen(ScreenManager screenManager) {
        super(screenManager);
    }

    @Override
    public final void draw() {
    }

    @Override
    public final void update(float delta) {
    }

    @Override
    public final void dispose() {
    }
}
