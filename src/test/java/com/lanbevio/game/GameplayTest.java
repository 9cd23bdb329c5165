/*
 * Plays levels through Driver under Robolectric and checks what gameplay leads to: finishing,
 * dying, falling, foot contacts, shooting, coins, the bomb and the pause panel. Each test starts a
 * fresh level with Driver.playLevel, moves game time on with run, and sends taps or held touches
 * in screen coordinates. It then asserts on the overlay name, the base screen name, saved
 * preferences and private fields of the object on top of "stateStack", read through Driver.field.
 * GameScreen.score is static, so tests compare it with the value read at their start rather than
 * with a fixed number.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.engine.CollisionTracker;
import com.lanbevio.game.screen2.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    /**
     * Reaches the player's body through two field reads on the object on top of "stateStack"; the
     * cast fails if that object holds no player.
     */
    private static Body player(Driver game) {
        return (Body) Driver.field(Driver.field(game.top("stateStack"), "player"), "body");
    }

    /**
     * The enemies field is read afresh on each call, so sizes and indices follow the list as the
     * game runs.
     */
    private static Array enemies(Driver game) {
        return (Array) Driver.field(game.top("stateStack"), "enemies");
    }

    @Test
    public void aLevelPlayedToItsEndOpensLevelFinishAndNextGoesToTheMap() {
        Driver game = Driver.playLevel(0);
        // Coins are read before the run so the later check can add this level's score to whatever
        // balance was already saved.
        int coins = Driver.prefs().getInt("coin", 0);
        // Twenty seconds of running right while shooting must reach the finish overlay, and maxlvl
        // must already read 1 before any button is tapped.
        game.runRightShooting(20);
        assertEquals("LevelFinishScreen", game.overlay());
        assertEquals(1, Driver.prefs().getInt("maxlvl", 0));
        // A second of game time passes before the tap; the tap at (500, 205) must lead to the map.
        game.run(1);
        game.tap(500, 205);
        game.run(1);
        assertEquals("LevelMapScreen", game.state());
        // After leaving the finish overlay, the coin balance must equal the earlier coins plus
        // GameScreen.score, and oldmaxlvl must have reached 1 like maxlvl.
        assertEquals(coins + GameScreen.score, Driver.prefs().getInt("coin", 0));
        assertEquals(1, Driver.prefs().getInt("oldmaxlvl", 0));
    }

    @Test
    public void anEnemyKillsThePlayerAndRetryPlaysTheLevelAgain() {
        Driver game = Driver.playLevel(0);
        game.runIntoTheEnemies();
        assertEquals("GameOverScreen", game.overlay());
        // The body's b().x must still be below 20, so the run ended well before the level's end.
        assertTrue(player(game).b().x < 20);
        // The current level object is kept so the retry can be shown to build a new one, which
        // must also report loaded.
        Object level = game.top("stateStack");
        game.run(1);
        game.tap(510, 230);
        game.run(1.5);
        assertEquals("NoOverlayScreen", game.overlay());
        assertEquals("GameScreen", game.state());
        assertNotSame(level, game.top("stateStack"));
        assertTrue((Boolean) Driver.field(game.top("stateStack"), "loaded"));
    }

    @Test
    public void fallingIntoAPitEndsTheRun() {
        // Level index 2 is run the same way as level 0, but here it must end in game over with
        // b().y below -3 and fellOff set.
        Driver game = Driver.playLevel(2);
        game.runRightShooting(20);
        assertEquals("GameOverScreen", game.overlay());
        assertTrue(player(game).b().y < -3);
        assertTrue((Boolean) Driver.field(game.top("stateStack"), "fellOff"));
    }

    /** A body at the origin with a sensor box for each of {@code marks}; a null mark leaves its user data unset. */
    private static Body body(World world, BodyDef.BodyType type, String... marks) {
        BodyDef def = new BodyDef();
        def.type = type;
        Body body = world.createBody(def);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.5f, 0.5f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        // Sensor fixtures report contacts without pushing bodies apart, so the two boxes at the
        // origin stay overlapping across both steps.
        fixture.isSensor = true;
        for (String mark : marks) body.createFixture(fixture).setUserData(mark);
        return body;
    }

    @Test
    public void theFootCountIsZeroAgainAfterAStompOrAnUnmarkedFixture() {
        Driver game = Driver.playLevel(0);
        // The tracker wraps the live GameScreen but is registered on a separate zero-gravity
        // world, so only the two bodies made here reach it.
        CollisionTracker tracker = new CollisionTracker((GameScreen) game.top("stateStack"));
        World world = new World(new Vector2(0, 0), false);
        world.a(tracker);
        // The player gets "foot" and "back" sensors; the static body gets an "enemy" fixture and
        // one with null user data, so contacts with both a marked and an unmarked fixture occur.
        Body player = body(world, BodyDef.BodyType.DynamicBody, "foot", "back");
        body(world, BodyDef.BodyType.StaticBody, "enemy", null);
        // After the first step the boxes overlap, yet the foot count must already be 0.
        world.step(1 / 60f, 8, 3);
        assertEquals(0, tracker.getFootCount());
        // player.a(10, 0) is called before a second step, and the count must still be 0
        // afterwards.
        player.a(10, 0);
        world.step(1 / 60f, 8, 3);
        assertEquals(0, tracker.getFootCount());
    }

    @Test
    public void aShotEnemyDiesAndIsRemoved() {
        Driver game = Driver.playLevel(0);
        java.util.Set<Enemy> seen = new java.util.HashSet<>();
        // Enemies are put into the set before each half-second slice, for ten seconds in all, so
        // an enemy the level later drops from its list is still held for the final check.
        for (int i = 0; i < 20; i++) {
            for (int k = 0; k < enemies(game).size; k++) seen.add((Enemy) enemies(game).a(k));
            game.runRightShooting(0.5);
        }
        assertEquals("NoOverlayScreen", game.overlay());
        // Every enemy left in the list must not be dead while at least one seen earlier is, so
        // dead enemies leave the list.
        for (int k = 0; k < enemies(game).size; k++) assertFalse(((Enemy) enemies(game).a(k)).isDead());
        assertTrue(seen.stream().anyMatch(Enemy::isDead));
    }

    @Test
    public void aCoinRaisesTheScoreAndTheBombCharge() {
        Driver game = Driver.playLevel(0);
        int score = GameScreen.score;
        // The touch at (170, 50) stays down for 2.5 s, which must raise the score.
        game.touch(MotionEvent.ACTION_DOWN, 170, 50);
        game.run(2.5);
        assertTrue(GameScreen.score > score);
        // chargeLevel must equal the score gained exactly: with a gain of 3, it must read 3.0.
        assertEquals((float) (GameScreen.score - score), (Float) Driver.field(game.top("stateStack"), "chargeLevel"), 0);
    }

    @Test
    public void theBombClearsTheEnemiesOnScreen() {
        Driver game = Driver.playLevel(0);
        Object level = game.top("stateStack");
        game.touch(MotionEvent.ACTION_DOWN, 170, 50);
        // The touch at (170, 50) stays down while a tap at (775, 90) is added every 0.15 s, for at
        // most 80 rounds (12 s), until chargeFull is set.
        for (int i = 0; i < 80 && !(Boolean) Driver.field(level, "chargeFull"); i++) {
            game.tapWhileHolding(775, 90, 170, 50);
            game.run(0.15);
        }
        assertTrue((Boolean) Driver.field(level, "chargeFull"));
        game.touch(MotionEvent.ACTION_UP, 170, 50);
        Array onScreen = new Array();
        // Every 0.1 s, for up to 5 s, live enemies are gathered whose b().x lies within 4 of the
        // viewport's position.x divided by 100; the loop stops once one is found.
        for (int i = 0; i < 50 && onScreen.size == 0; i++) {
            game.run(0.1);
            float cameraX = ((com.badlogic.gdx.graphics.h) Driver.field(level, "viewport")).position.x / 100;
            for (int k = 0; k < enemies(game).size; k++) {
                Enemy enemy = (Enemy) enemies(game).a(k);
                if (enemy.isAlive() && Math.abs(enemy.getBody().b().x - cameraX) < 4) onScreen.a(enemy);
            }
        }
        assertTrue(onScreen.size > 0);
        // The tap at (720, 220) must set bombPlaneActive at once; 3 s later it must be cleared and
        // every enemy gathered above must no longer be alive.
        game.tap(720, 220);
        assertTrue((Boolean) Driver.field(level, "bombPlaneActive"));
        game.run(3);
        assertFalse((Boolean) Driver.field(level, "bombPlaneActive"));
        for (int i = 0; i < onScreen.size; i++) assertFalse(((Enemy) onScreen.a(i)).isAlive());
    }

    @Test
    public void pauseOffersResumeRestartAndMenu() {
        Driver game = Driver.playLevel(0);
        Object level = game.top("stateStack");
        // The tap at (760, 440) opens the panel; (510, 200) must close it and keep the same level
        // object.
        game.tap(760, 440);
        assertEquals("PauseScreen", game.overlay());
        game.run(1);
        game.tap(510, 200);
        game.run(1.5);
        assertEquals("NoOverlayScreen", game.overlay());
        assertEquals(level, game.top("stateStack"));

        // Back opens the panel as well; (415, 200) must close it and put a new level object on
        // top.
        game.back();
        assertEquals("PauseScreen", game.overlay());
        game.run(1);
        game.tap(415, 200);
        game.run(1.5);
        assertEquals("NoOverlayScreen", game.overlay());
        assertNotSame(level, game.top("stateStack"));

        // Pausing the activity through the Robolectric controller also opens the panel; after
        // resuming, (320, 200) must lead to the title.
        game.controller.pause();
        assertEquals("PauseScreen", game.overlay());
        game.controller.resume();
        game.run(1);
        game.tap(320, 200);
        game.run(1.5);
        assertEquals("TitleScreen", game.state());
    }
}
