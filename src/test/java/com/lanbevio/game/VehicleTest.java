/*
 * Plays level index 1, where the player starts with the vehicle attached, and checks three
 * outcomes. Running right while shooting must reach the finish overlay with the vehicle still
 * attached. Holding a touch at (170, 50) for 3 s must lower vehicleHealth and kill at least one
 * enemy. Holding a touch at (50, 50) must detach the player within 3 s and bring game over 3 s
 * later.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.utils.Array;
import com.lanbevio.game.actor.Enemy;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** World 1 level 2: the player drives the car. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    private static Object level(Driver game) {
        return game.top("stateStack");
    }

    @Test
    public void theCarIsDrivenToTheLevelsEnd() {
        Driver game = Driver.playLevel(1);
        assertTrue((Boolean) Driver.field(level(game), "vehicleAttached"));
        game.runRightShooting(10);
        assertEquals("LevelFinishScreen", game.overlay());
        assertTrue((Boolean) Driver.field(level(game), "vehicleAttached"));
    }

    @Test
    public void rammingAnEnemyCostsVehicleHealth() {
        Driver game = Driver.playLevel(1);
        float full = (Float) Driver.field(level(game), "vehicleHealth");
        Set<Enemy> seen = new HashSet<>();
        // Enemies are gathered every 0.1 s for 3 s, so one removed from the list after dying still
        // counts; the overlay must stay clear after these hits.
        game.touch(MotionEvent.ACTION_DOWN, 170, 50);
        for (int i = 0; i < 30; i++) {
            Array enemies = (Array) Driver.field(level(game), "enemies");
            for (int k = 0; k < enemies.size; k++) seen.add((Enemy) enemies.a(k));
            game.run(0.1);
        }
        assertTrue((Float) Driver.field(level(game), "vehicleHealth") < full);
        assertTrue(seen.stream().anyMatch(enemy -> !enemy.isAlive()));
        assertEquals("NoOverlayScreen", game.overlay());
    }

    @Test
    public void aStuckCarThrowsThePlayerOffAndTheRunEnds() {
        Driver game = Driver.playLevel(1);
        // After 3 s vehicleAttached must be false, and after 3 s more the game-over overlay must
        // be showing.
        game.touch(MotionEvent.ACTION_DOWN, 50, 50);
        game.run(3);
        assertFalse((Boolean) Driver.field(level(game), "vehicleAttached"));
        game.run(3);
        assertEquals("GameOverScreen", game.overlay());
    }
}
