/*
 * A coin that, once the player reaches it, runs up to two stages on firstTweens and secondTweens
 * through a.a.i, then adds one to the score, calls addCharge and plays the coin sound once. update
 * must run every frame: it advances any started stage, rebuilds the trigger area from
 * GameScreen.playerBounds and origin, and picks a path by whether origin.x is zero.
 */
package com.lanbevio.game.scene;

import a.a.o;
import a.a.p;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.Rectangle;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.screen2.GameScreen;

public final class Coin
{
    s sprite;
    Rectangle trigger, bounds;
    float width, height, x, y, time;
    boolean firstStarted = false, secondStarted, finished;
    int frames = 15;
    float elapsed = 0;
    private p secondTweens;
    private p firstTweens;
    GameScreen game;

    public Coin(final Rectangle bounds, final GameScreen game)
    {
        this.game = game;

        this.bounds = bounds;

        this.sprite = new s(GameAssets.instance.guiAssets.coin);
        this.sprite.b(bounds.x, bounds.y);
        this.width = bounds.width;
        this.height = bounds.height;
        this.x = bounds.x;
        this.y = bounds.y;

        // Runs for every Coin built, registering SpriteAccessor for class s again each time.
        a.a.i.a(s.class, new SpriteAccessor());

        this.secondTweens = new p();
        this.firstTweens = new p();
        // These first values are replaced on the first update, which adds origin to the player's
        // size.
        this.trigger = new Rectangle(GameScreen.playerBounds.x, GameScreen.playerBounds.y,
            GameScreen.origin.x, GameScreen.origin.y);
    }


    public final void update()
    {
        this.time += Gdx.graphics.d();

        this.trigger.set(GameScreen.playerBounds.x, GameScreen.playerBounds.y,
            GameScreen.playerBounds.width + GameScreen.origin.x, GameScreen.playerBounds.height + GameScreen.origin.y);

        if(this.firstStarted)
            this.firstTweens.b();

        if(this.secondStarted)
            this.secondTweens.b();


        final float x = (this.x >= GameScreen.playerBounds.x + GameScreen.playerBounds.width
                    || this.x + this.width <= GameScreen.playerBounds.x)
            ? GameScreen.playerBounds.x + GameScreen.playerBounds.width
                : this.x;

        // With origin.x nonzero the coin takes two stages: overlap with the trigger starts the
        // first toward a point ahead of the player set by moveSpeed, and once firstTweens.c()
        // reaches 0 the second starts toward (playerBounds.x - 200, 480).
        if(GameScreen.origin.x != 0)
        {
            if(this.trigger.a(this.bounds) && !this.firstStarted)
            {
                a.a.i.a(this.sprite, 50).a(GameScreen.playerBounds.x
                    + GameScreen.moveSpeed * 100, 100).a(o.a_3).a(this.firstTweens);

                this.firstStarted = true;
            }

            if(this.firstStarted && this.firstTweens.c() == 0 && !this.secondStarted)
            {
                a.a.i.a(this.sprite, 10).a(
                    GameScreen.playerBounds.x - 200, 480).a(o.a_3).a(this.secondTweens);

                this.secondStarted = true;
            }
        }

        // With origin.x zero only a direct overlap with the player counts, and the first stage is
        // skipped.
        if(GameScreen.origin.x == 0 && GameScreen.playerBounds.a(this.bounds) && !this.secondStarted)
        {
            a.a.i.a(this.sprite, 10).a(
                GameScreen.playerBounds.x - 200, 480).a(o.a_3).a(this.secondTweens);

            this.secondStarted = true;
        }

        // The reward waits for both groups to report 0; the sprite is then parked at (-100, 400)
        // every frame, and finished limits the reward to one time.
        if(this.secondStarted && this.secondTweens.c() == 0 && this.firstTweens.c() == 0)
        {
            this.sprite.b(-100, 400);

            if(!this.finished)
            {
                GameScreen.score++;
                this.game.addCharge();
                this.finished = true;
                
                AudioManager.INSTANCE.playSound(GameAssets.instance.coinSound);
            }
        }

    }

    public final void render(final t batch)
    {
        // Draws coinRegion at the values of sprite.b() and sprite.c() rather than drawing the
        // sprite itself.
        batch.a(GameAssets.instance.coinRegion, this.sprite.b(), this.sprite.c());
    }
    
    public final float getX() { return this.x; }

    /**
     * Calls a() on both groups and drops the references; update must not run afterwards, since
     * trigger and bounds are then null.
     */
    public final void dispose()
    {
        if(this.sprite != null)
            this.sprite = null;

        if(this.secondTweens != null)
            this.secondTweens.a();

        this.secondTweens = null;

        if(this.firstTweens != null)
            this.firstTweens.a();

        this.firstTweens = null;
        this.trigger = null;
        this.bounds = null;
        
        this.firstStarted = false;
    }
}
