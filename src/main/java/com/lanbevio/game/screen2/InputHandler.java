/*
 * Turns key and touch events into actions and button images on its GameScreen. Keys trigger jump,
 * shoot or launchBomb unless contactTracker reports a hit. Touches are converted to camera space
 * and tested against three rectangles: one touch handler runs the action and swaps in the on
 * image, and the other restores the off images. Both touch handlers do nothing while an overlay is
 * active, and every handler returns false.
 */
package com.lanbevio.game.screen2;

import com.badlogic.gdx.p;
import com.lanbevio.game.asset.GameAssets;

final class InputHandler implements p {
    final GameScreen screen;

    InputHandler(GameScreen screen) {this.screen = screen;}

    // -------------------- Basic event handling --------------------
    @Override
    public final boolean a(int keycode) {
        // Keyboard shortcuts for the up, shoot and bomb actions.
        if(!screen.contactTracker.isHit()){

            if(keycode == 54) {
                screen.jump();
            }
            if(keycode == 52) {
                screen.shoot();
            }
            if(keycode == 38) {
                screen.launchBomb();
            }
        }
        return false;
    }
    @Override
    public final boolean b(int keycode) {
        return false;
    }
    @Override
    public final boolean a(char c) {
        return false;
    }
    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        // Ignore input while an overlay is shown.
        if(!screen.screenManager.isOverlayActive()){
            // touchPoint is shared and overwritten, then unproject converts it in place, so the
            // bounds below are in camera coordinates.
            screen.touchPoint.a(screenX, screenY, 0);
            screen.camera.unproject(screen.touchPoint);
            if(!screen.contactTracker.isHit() && screen.controlsEnabled){

                // Bounds are exclusive: a touch at y = 180 with x past 700 hits neither shoot nor
                // bomb, while (750, 200) falls to the bomb test, which also needs chargeFull and
                // no boss level.
                if(screen.touchPoint.x > 480 && screen.touchPoint.x < 700
                        && screen.touchPoint.y > 0 && screen.touchPoint.y < 150)
                {
                    screen.jump();
                    screen.jumpButton = GameAssets.instance.upOnRegion;
                    screen.shootButton = GameAssets.instance.shootOffRegion;

                }
                else if(screen.touchPoint.x > 700 && screen.touchPoint.x < 850
                        && screen.touchPoint.y > 0 && screen.touchPoint.y < 180)
                {
                    screen.shoot();
                    screen.shootButton = GameAssets.instance.shootOnRegion;
                    screen.jumpButton = GameAssets.instance.upOffRegion;
                }

                else if(screen.touchPoint.x > 669 && screen.touchPoint.y > 180 &&
                        screen.touchPoint.y < 256 && screen.chargeFull && !screen.bossLevel){
                    screen.bombButton = GameAssets.instance.bombOnRegion;
                    screen.launchBomb();
                }
            }
        }
        return false;
    }
    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        // Ignore input while an overlay is shown.

        if(!screen.screenManager.isOverlayActive()){
            // Unlike the handler above, this one skips the hit, controlsEnabled and charge checks,
            // so it resets images whatever state the game is in.
            screen.touchPoint.a(screenX, screenY, 0);
            screen.camera.unproject(screen.touchPoint);

            if(screen.touchPoint.x > 480 && screen.touchPoint.x < 700
                    && screen.touchPoint.y > 0 && screen.touchPoint.y < 150)
            {
                screen.jumpButton = GameAssets.instance.upOffRegion;
            }
            else if(screen.touchPoint.x > 700 && screen.touchPoint.x < 850
                    && screen.touchPoint.y > 0 && screen.touchPoint.y < 180)
            {
                screen.shootButton = GameAssets.instance.shootOffRegion;
            }
            else{
                // A touch outside both the jump and shoot areas resets both images.
                screen.shootButton = GameAssets.instance.shootOffRegion;
                screen.jumpButton = GameAssets.instance.upOffRegion;
            }

            // This test sits outside the chain above, so the bomb image resets for any touch in
            // its area, charged or not.
            if(screen.touchPoint.x > 669 && screen.touchPoint.y > 180 &&
                    screen.touchPoint.y < 256)
            {
                screen.bombButton = GameAssets.instance.bombOffRegion;
            }
        }
        return false;
    }
    @Override
    public final boolean a(int x, int y, int pointer) {
        return false;
    }
}
