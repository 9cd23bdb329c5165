/*
 * Turns physics contacts into game state by matching each fixture's e() value against fixed
 * strings, testing both fixture orders. Method a runs for each new Contact: it raises the foot,
 * face and back counts, adds bodies from d() to per-kind Arrays, records the latest face, boss and
 * spike bodies and sets hit. Method b lowers the same counts. The GameScreen reads the results
 * through the getters, many branches depend on its vehicleAttached and hardMode fields, and foot
 * contacts also write its jumpCount.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.f;
import com.badlogic.gdx.utils.Array;
import com.lanbevio.game.actor.Boss;
import com.lanbevio.game.screen2.GameScreen;

public final class CollisionTracker implements f
{
    /**
     * Running counts, raised in a and lowered in b; the has methods only test for a positive
     * value, so each +1 must be matched by a -1.
     */
    private int footCount, backCount, faceCount;

    /**
     * Bodies queued in a and handed out by the getters; apart from the call in clearBlocks,
     * nothing here removes entries, and one body may be added more than once.
     */
    private Array enemies = new Array();
    private Array enemiesShotFromVehicle = new Array();
    private Array blocks = new Array();
    private Array bullets = new Array();
    private Array boxes = new Array();
    private Array powerups = new Array();
    private Array boxesShotFromVehicle = new Array();
    private Array bossBullets = new Array();
    private Array enemyHeads = new Array();
    private Array crystals = new Array();
    /**
     * Only ever set to true in this class, by bossbullet, enemyheads, spike, enemy and boss
     * contacts.
     */
    private boolean hit;
    private Body faceBody, bossBody, spikeBody;
    GameScreen game;
    public boolean blocked = false;

    public CollisionTracker(final GameScreen game_screen)
    {
        this.game = game_screen;
    }

    /**
     * Zeroes only footCount; the face and back counts and the queued bodies keep their values.
     */
    public final void reset()
    {
        this.footCount = 0;
        Gdx.app.a("correct", "foot");
    }

    @Override
	public final void a(final Contact contact)
    {
        final Fixture a = contact.b(), b = contact.c();

        // Returning early when a fixture or its e() value is null lets the later e().equals calls
        // run without their own null checks.
        if(a == null || b == null || a.e() == null || b.e() == null)
            return;

        // A foot contact sets the screen's jumpCount to 0 at once, whatever the other fixture is.
        if(a.e() != null && a.e().equals("foot"))
        {
            this.footCount++;
            this.game.jumpCount = 0;
        }

        if(b.e() != null && b.e().equals("foot"))
        {
            this.footCount++;
            this.game.jumpCount = 0;
        }

        if(a.e() != null && a.e().equals("bullet"))
            this.bullets.a(a.d());

        if(b.e() != null && b.e().equals("bullet"))
            this.bullets.a(b.d());

        // An enemyheads fixture is always queued, but it counts as a hit only when the other
        // fixture is not a bullet and no vehicle is attached.
        if(a.e() != null && a.e().equals("enemyheads"))
        {
            this.enemyHeads.a(a.d());

            if(!b.e().equals("bullet") && !this.game.vehicleAttached)
                this.hit = true;
        }

        if(b.e() != null && b.e().equals("enemyheads"))
        {
            this.enemyHeads.a(b.d());

            if(!a.e().equals("bullet") && !this.game.vehicleAttached)
                this.hit = true;
        }

        // Boss bullets set hit even with a vehicle attached, unlike spikes, enemy heads and
        // enemies.
        if(a.e() != null && a.e().equals("bossbullet"))
        {
            this.bossBullets.a(a.d());
            this.hit = true;
        }

        if(b.e() != null && b.e().equals("bossbullet"))
        {
            this.bossBullets.a(b.d());
            this.hit = true;
        }

        // Contacts with boxes are left out of faceCount here and in b, so the two sides stay
        // balanced.
        if(a.e() != null && a.e().equals("face") && !b.e().equals("box"))
            this.faceCount++;

        if(b.e() != null && b.e().equals("face") && !a.e().equals("box"))
            this.faceCount++;

        // With a vehicle attached, a face meeting a box queues the box in the same Array used for
        // boxes hit by on-foot bullets.
        if(a.e().equals("face") && b.e().equals("box")
            && this.game.vehicleAttached)
            this.boxes.a(b.d());

        if(b.e().equals("face") && a.e().equals("box")
            && this.game.vehicleAttached)
            this.boxes.a(a.d());

        // A bullet on the boss is queued here as well as by the earlier bullet check, so it
        // appears twice; the boss from p() takes a hit, and bossBody is updated only if takeHit
        // leaves it undefeated.
        if(a.e().equals("bullet") && b.e().equals("boss"))
        {
            this.bullets.a(a.d());
            final Boss boss = (Boss) b.d().p();
            boss.takeHit();

            if(!boss.isDefeated())
                this.bossBody = b.d();
        }

        if(b.e().equals("bullet") && a.e().equals("boss"))
        {
            this.bullets.a(b.d());
            final Boss boss = (Boss) a.d().p();
            boss.takeHit();

            if(!boss.isDefeated())
                this.bossBody = a.d();
        }

        if(a.e() != null && a.e().equals("back") && !b.e().equals("box"))
            this.backCount++;

        if(b.e() != null && b.e().equals("back") && !a.e().equals("box"))
            this.backCount++;

        if(a.e().equals("face") && b.e().equals("block")
            && this.game.vehicleAttached)
            this.blocks.a(b.d());

        if(b.e().equals("face") && a.e().equals("block")
            && this.game.vehicleAttached)
            this.blocks.a(a.d());

        if(a.e() != null && a.e().equals("crystal"))
            this.crystals.a(a.d());

        if(b.e() != null && b.e().equals("crystal"))
            this.crystals.a(b.d());

        if(a.e() != null && a.e().equals("powerup"))
            this.powerups.a(a.d());

        if(b.e() != null && b.e().equals("powerup"))
            this.powerups.a(b.d());

        if(a.e() != null && a.e().equals("spike") && !this.game.vehicleAttached)
        {
            this.hit = true;
            this.spikeBody = a.d();
        }

        if(b.e() != null && b.e().equals("spike") && !this.game.vehicleAttached)
        {
            this.hit = true;
            this.spikeBody = b.d();
        }

        // Standing on an enemy must not count as ground: the foot check above added 1, this takes
        // it back, and b skips foot-enemy pairs, so the pair nets 0 from start to end.
        if(a.e().equals("foot") && b.e().equals("enemy"))
        {
            this.enemies.a(b.d());
            this.footCount--;
        }

        if(b.e().equals("foot") && a.e().equals("enemy"))
        {
            this.enemies.a(a.d());
            this.footCount--;
        }

        // Bullets sort enemies, and boxes below, by vehicle state: on foot they go to enemies,
        // with a vehicle attached to enemiesShotFromVehicle.
        if(a.e().equals("bullet") && b.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached)
                this.enemies.a(b.d());
            else
                this.enemiesShotFromVehicle.a(b.d());
        }

        if(b.e().equals("bullet") && a.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached)
                this.enemies.a(a.d());
            else
                this.enemiesShotFromVehicle.a(a.d());
        }

        if(a.e().equals("bullet") && b.e().equals("box"))
        {
            if(!this.game.vehicleAttached)
                this.boxes.a(b.d());
            else
                this.boxesShotFromVehicle.a(b.d());
        }

        if(b.e().equals("bullet") && a.e().equals("box"))
        {
            if(!this.game.vehicleAttached)
                this.boxes.a(a.d());
            else
                this.boxesShotFromVehicle.a(a.d());
        }

        // Face against enemy is a hit, with faceBody set, only on foot in normal mode; with a
        // vehicle or in hard mode the enemy is queued instead.
        if(a.e().equals("face") && b.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached && !this.game.hardMode)
            {
                this.hit = true;
                this.faceBody = b.d();
            }
            else
                this.enemies.a(b.d());
        }

        if(b.e().equals("face") && a.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached && !this.game.hardMode)
            {
                this.hit = true;
                this.faceBody = a.d();
            }
            else
                this.enemies.a(a.d());
        }

        // Back contacts with enemies follow the face rule but have no else branch, so with a
        // vehicle or in hard mode they record nothing beyond backCount.
        if(a.e().equals("back") && b.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached && !this.game.hardMode)
            {
                this.hit = true;
                this.faceBody = b.d();
            }
        }

        if(b.e().equals("back") && a.e().equals("enemy"))
        {
            if(!this.game.vehicleAttached && !this.game.hardMode)
            {
                this.hit = true;
                this.faceBody = a.d();
            }
        }

        // The boss is frozen only while hit is still false; since hit is only set to true here,
        // these four branches freeze a boss at most once per tracker, and not at all once any
        // earlier contact set hit.
        if(a.e().equals("face") && b.e().equals("boss"))
        {
            if(!this.hit)
            {
                this.hit = true;

                final Boss boss = (Boss) b.d().p();
                boss.freeze();
            }
        }

        if(b.e().equals("face") && a.e().equals("boss"))
        {
            if(!this.hit)
            {
                this.hit = true;

                final Boss boss = (Boss) a.d().p();
                boss.freeze();
            }
        }

        if(a.e().equals("back") && b.e().equals("boss"))
        {
            if(!this.hit)
            {
                this.hit = true;

                final Boss boss = (Boss) b.d().p();
                boss.freeze();
            }
        }

        if(b.e().equals("back") && a.e().equals("boss"))
        {
            if(!this.hit)
            {
                this.hit = true;

                final Boss boss = (Boss) a.d().p();
                boss.freeze();
            }
        }

        if(a.e().equals("face")
            && this.game.vehicleAttached);

        if(b.e().equals("face")
            && this.game.vehicleAttached);
    }

    public final void clearBlocks()
    {
        this.blocks.d();
    }

    /**
     * Mirrors the counting in a: foot contacts with enemies and face or back contacts with boxes
     * are skipped because a did not keep them, and queues and hit are left alone.
     */
    @Override
	public final void b(final Contact contact)
    {
        final Fixture a = contact.b(), b = contact.c();

        if(a == null || b == null || a.e() == null || b.e() == null)
            return;

        if(a.e() != null && a.e().equals("foot") && !b.e().equals("enemy"))
            this.footCount--;

        if(b.e() != null && b.e().equals("foot") && !a.e().equals("enemy"))
            this.footCount--;

        if(a.e() != null && a.e().equals("back") && !b.e().equals("box"))
            this.backCount--;

        if(b.e() != null && b.e().equals("back") && !a.e().equals("box"))
            this.backCount--;

        if(a.e() != null && a.e().equals("face") && !b.e().equals("box"))
            this.faceCount--;

        if(b.e() != null && b.e().equals("face") && !a.e().equals("box"))
            this.faceCount--;
    }

    public final boolean hasFoot()
    {
        return this.footCount > 0;
    }

    public final int getFootCount()
    {
        return this.footCount;
    }

    public final boolean hasFaces()
    {
        return this.faceCount > 0;
    }

    public final boolean hasBacks()
    {
        return this.backCount > 0;
    }

    public final boolean isFaceTouching()
    {
        return this.faceCount > 0;
    }

    public final Body getFaceBody()
    {
        return this.faceBody;
    }

    /**
     * The Arrays themselves are returned, so a caller's changes are seen here and later contacts
     * keep adding to the same instances.
     */
    public final Array getPowerups()
    {
        return this.powerups;
    }

    public final Array getEnemies()
    {
        return this.enemies;
    }

    public final Array getEnemiesShotFromVehicle()
    {
        return this.enemiesShotFromVehicle;
    }

    public final Array getBlocks()
    {
        return this.blocks;
    }

    public final Array getBullets()
    {
        return this.bullets;
    }

    public final Array getBoxes()
    {
        return this.boxes;
    }

    public final Array getBoxesShotFromVehicle()
    {
        return this.boxesShotFromVehicle;
    }

    public final Array getBossBullets()
    {
        return this.bossBullets;
    }

    public final Array getEnemyHeads()
    {
        return this.enemyHeads;
    }

    public final Body getBossBody() { return this.bossBody; }

    public final Body getSpikeBody()
    {
        return this.spikeBody;
    }

    /**
     * Reports a hit from any contact in a or from the public blocked field, which outside code can
     * set.
     */
    public final boolean isHit()
    {
        return this.hit || this.blocked;
    }
}
