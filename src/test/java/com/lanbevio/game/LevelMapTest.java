package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.screen2.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
    private static Driver openMap(int maxLevel, int oldMaxLevel) {
        Driver.prefs().edit().putInt("maxlvl", maxLevel).putInt("oldmaxlvl", oldMaxLevel).commit();
        Driver game = Driver.launch(2);
        game.tap(400, 240);
        return game;
    }

    @Test
    public void theMapLoadsFromTheTitleAndBackLeavesIt() {
        Driver game = openMap(0, 0);
        assertEquals("PlayScreen", game.state());
        assertTrue((Boolean) Driver.field(game.top("stateStack"), "loaded"));
        game.back();
        assertEquals("OptionsScreen", game.state());
        game.tap(400, 240);
        game.run(0.5);
        game.tap(50, 28);
        assertEquals("OptionsScreen", game.state());
    }

    @Test
    public void theMarkerMovesToTheSavedLevelsPoint() {
        Driver game = openMap(5, 3);
        game.run(0.5);
        Object map = game.top("stateStack");
        s ball = (s) Driver.field(map, "ball");
        j from = ((j[]) Driver.field(map, "points"))[3];
        j to = ((j[]) Driver.field(map, "points"))[5];
        assertEquals(5, Driver.prefs().getInt("oldmaxlvl", 0));
        assertTrue(ball.b() != to.d);
        assertTrue(ball.b() != from.d);
        game.run(1);
        assertEquals(to.d, ball.b(), 0.001f);
        assertEquals(to.e, ball.c(), 0.001f);
    }

    @Test
    public void playStartsTheSavedLevel() {
        Driver game = openMap(12, 12);
        game.run(0.5);
        game.tap(737, 28);
        assertEquals("GameScreen", game.state());
        assertEquals(2, GameScreen.world2);
        assertEquals(2, GameScreen.level);
        assertEquals(3, GameScreen.weapon);
    }
}
