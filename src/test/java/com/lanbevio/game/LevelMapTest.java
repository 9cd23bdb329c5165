/*
 * Opens the level map with Driver.openMap and checks that it loads, that back leaves it, that the
 * marker moves between map points, and which world, level and weapon Play starts for a range of
 * saved levels.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.screen2.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
    @Test
    public void theMapLoadsFromTheTitleAndBackLeavesIt() {
        Driver game = Driver.openMap(0, 0);
        assertEquals("LevelMapScreen", game.state());
        assertTrue((Boolean) Driver.field(game.top("stateStack"), "loaded"));
        // Back must return to the title, and the taps at (400, 240) and then at (50, 28) must also
        // end on the title.
        game.back();
        assertEquals("TitleScreen", game.state());
        game.tap(400, 240);
        game.run(0.5);
        game.tap(50, 28);
        assertEquals("TitleScreen", game.state());
    }

    @Test
    public void theMarkerMovesToTheSavedLevelsPoint() {
        // Half a second after openMap(5, 3), oldmaxlvl must already be 5, while b() of ball must
        // match neither the x of points[3] nor that of points[5].
        Driver game = Driver.openMap(5, 3);
        game.run(0.5);
        Object map = game.top("stateStack");
        s ball = (s) Driver.field(map, "ball");
        Vector2 from = ((Vector2[]) Driver.field(map, "points"))[3];
        Vector2 to = ((Vector2[]) Driver.field(map, "points"))[5];
        assertEquals(5, Driver.prefs().getInt("oldmaxlvl", 0));
        assertTrue(ball.b() != to.x);
        assertTrue(ball.b() != from.x);
        // One more second must bring b() and c() of ball to points[5] within 0.001.
        game.run(1);
        assertEquals(to.x, ball.b(), 0.001f);
        assertEquals(to.y, ball.c(), 0.001f);
    }

    @Test
    public void playStartsTheSavedLevelsWorldLevelAndWeapon() {
        // Each row is {saved level, worldNumber, level, weapon}; for example, row {12, 2, 2, 3}
        // means saved level 12 must start world 2, level 2, with weapon 3.
        int[][] expected = {{0, 1, 1, 1}, {4, 1, 5, 1}, {5, 1, 6, 2}, {10, 1, 11, 2}, {12, 2, 2, 3}, {15, 2, 5, 3},
                {16, 2, 6, 4}, {21, 3, 1, 5}, {26, 3, 6, 5}, {27, 3, 7, 6}, {32, 4, 1, 7}, {36, 4, 5, 7},
                {37, 4, 6, 8}, {43, 4, 12, 8}};
        for (int[] point : expected) {
            // Each row gets a fresh Driver, and the static GameScreen fields are read only after
            // its activity is paused, stopped and destroyed.
            Driver game = Driver.openMap(point[0], point[0]);
            game.run(0.5);
            game.tap(737, 28);
            assertEquals("GameScreen", game.state());
            game.controller.pause().stop().destroy();
            assertEquals(point[1], GameScreen.worldNumber);
            assertEquals(point[2], GameScreen.level);
            assertEquals(point[3], GameScreen.weapon);
        }
    }
}
