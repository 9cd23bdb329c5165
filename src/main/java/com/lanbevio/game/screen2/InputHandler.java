package com.lanbevio.game.screen2;

import com.badlogic.gdx.p;
import com.lanbevio.game.asset.GameAssets;

final class InputHandler implements p {
    final GameScreen screen;

    InputHandler(GameScreen screen) {this.screen = screen;}

    // -------------------- Basic event handling --------------------
    @Override
    public final boolean a(int keycode) {
        // Keyboard shortcuts for the up, shoot and rocket actions.
        if(!screen.contactTracker.isHit()){

            if(keycode == 54) {
                screen.jump();
            }
            if(keycode == 52) {
                screen.shoot();
            }
            if(keycode == 38) {
                screen.launchRocket();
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
            screen.tmpVector.a(screenX, screenY, 0);
            screen.camera.a(screen.tmpVector);
            if(!screen.contactTracker.isHit() && screen.scrolling){

                if(screen.tmpVector.a > 480 && screen.tmpVector.a < 700
                        && screen.tmpVector.b > 0 && screen.tmpVector.b < 150)
                {
                    screen.jump();
                    screen.shopIcon = GameAssets.instance.upOnRegion;
                    screen.shootIcon = GameAssets.instance.shootOffRegion;

                }
                else if(screen.tmpVector.a > 700 && screen.tmpVector.a < 850
                        && screen.tmpVector.b > 0 && screen.tmpVector.b < 180)
                {
                    screen.shoot();
                    screen.shootIcon = GameAssets.instance.shootOnRegion;
                    screen.shopIcon = GameAssets.instance.upOffRegion;
                }

                else if(screen.tmpVector.a > 669 && screen.tmpVector.b > 180 &&
                        screen.tmpVector.b < 256 && screen.chargeFull && !screen.bossLevel){
                    screen.bombIcon = GameAssets.instance.bombOnRegion;
                    screen.launchRocket();
                }
            }
        }
        return false;
    }
    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        // Ignore input while an overlay is shown.

        if(!screen.screenManager.isOverlayActive()){
            screen.tmpVector.a(screenX, screenY, 0);
            screen.camera.a(screen.tmpVector);

            if(screen.tmpVector.a > 480 && screen.tmpVector.a < 700
                    && screen.tmpVector.b > 0 && screen.tmpVector.b < 150)
            {
                screen.shopIcon = GameAssets.instance.upOffRegion;
            }
            else if(screen.tmpVector.a > 700 && screen.tmpVector.a < 850
                    && screen.tmpVector.b > 0 && screen.tmpVector.b < 180)
            {
                screen.shootIcon = GameAssets.instance.shootOffRegion;
            }
            else{
                screen.shootIcon = GameAssets.instance.shootOffRegion;
                screen.shopIcon = GameAssets.instance.upOffRegion;
            }

            if(screen.tmpVector.a > 669 && screen.tmpVector.b > 180 &&
                    screen.tmpVector.b < 256)
            {
                screen.bombIcon = GameAssets.instance.bombOffRegion;
            }
        }
        return false;
    }
    @Override
    public final boolean a(int x, int y, int pointer) {
        return false;
    }
}
