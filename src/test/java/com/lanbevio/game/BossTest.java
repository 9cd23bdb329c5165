/*
 * Plays boss levels through Driver and reads the boss and player actors by reflection from the top
 * of the state stack; two tests win a fight through win, and one lets the boss win.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.lanbevio.game.actor.Boss;
import com.lanbevio.game.actor.Shell;
import com.lanbevio.game.actor.Soldier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossTest {
    private static Boss boss(Driver game) {
        return (Boss) Driver.field(game.top("stateStack"), "bossActor");
    }

    private static Soldier player(Driver game) {
        return (Soldier) Driver.field(game.top("stateStack"), "player");
    }

    /**
     * Fights the boss of map point {@code maxLevel} as a player would: jumps over the boss and its
     * shells when they come close, turns towards the boss and shoots; once the boss is down, walks to
     * its captive.
     */
    static Driver win(int maxLevel) {
        Driver game = Driver.playLevel(maxLevel);
        Body player = player(game).getBody();
        // At most 600 steps; a tap runs 0.1 s and the jump branch 0.35 s, so the fight is capped
        // at 60 to 210 s of game time.
        for (int i = 0; i < 600 && game.overlay().equals("NoOverlayScreen") && boss(game).isAlive(); i++) {
            float toBoss = boss(game).getBody().b().x - player.b().x;
            boolean shellNear = false;
            Array shells = (Array) Driver.field(game.top("stateStack"), "bossBullets");
            for (int k = 0; k < shells.size; k++) {
                Body shell = ((Shell) shells.a(k)).getBody();
                // A shell counts as near when it is within 1.2 units sideways of the player and
                // lower than 0.6 above the player.
                shellNear |= Math.abs(shell.b().x - player.b().x) < 1.2f && shell.b().y < player.b().y + 0.6f;
            }
            // Taps (590, 75) twice, 0.15 s apart, and only while the player's f().y is within 0.01
            // of zero.
            if ((Math.abs(toBoss) < 2 || shellNear) && Math.abs(player.f().y) < 0.01f) {
                game.tap(590, 75);
                game.run(0.15);
                game.tap(590, 75);
            } else if (toBoss > 0 == player(game).isFlipX()) {
                game.tap(toBoss > 0 ? 170 : 50, 50);
            } else {
                game.tap(775, 90);
            }
        }
        assertFalse(boss(game).isAlive());
        // escapeTarget is divided by 100 before it is compared with the player body's x; 1250
        // becomes 12.5.
        float captive = (Float) Driver.field(player(game), "escapeTarget") / 100;
        // The finger stays down for up to 6 s, 60 steps of 0.1 s, until an overlay opens.
        game.touch(MotionEvent.ACTION_DOWN, captive > player.b().x ? 170 : 50, 50);
        for (int i = 0; i < 60 && game.overlay().equals("NoOverlayScreen"); i++) game.run(0.1);
        return game;
    }

    @Test
    public void theFirstBossIsShotDownAndItsCaptiveEscapes() {
        Driver game = win(4);
        assertTrue(boss(game).isDefeated());
        assertEquals("LevelFinishScreen", game.overlay());
        assertTrue((Boolean) Driver.field(player(game), "escaped"));
        // Winning map point 4 raises the saved maxlvl to 5.
        assertEquals(5, Driver.prefs().getInt("maxlvl", 0));
    }

    @Test
    public void theLastBossHasNoCaptiveAndEndsOnItsOwnDeath() {
        // Map point 43 finishes without escaped being set, unlike point 4.
        Driver game = win(43);
        assertTrue(boss(game).isDefeated());
        assertEquals("LevelFinishScreen", game.overlay());
        assertFalse((Boolean) Driver.field(player(game), "escaped"));
    }

    @Test
    public void theBossKillsAPlayerWhoStandsStill() {
        Driver game = Driver.playLevel(4);
        // Five seconds with no input must end in GameOverScreen while the boss is still alive.
        game.run(5);
        assertEquals("GameOverScreen", game.overlay());
        assertTrue(boss(game).isAlive());
    }
}
