/*
 * Loses three runs in a row on the first level and checks interstitialAd.a() after each loss:
 * false after the first, true after the second, false after the third.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Each loss must reach GameOverScreen, then one second passes before the caller acts.
     */
    private static void loseTheRun(Driver game) {
        game.runIntoTheEnemies();
        assertEquals("GameOverScreen", game.overlay());
        game.run(1);
    }

    @Test
    public void theSecondGameOverLoadsTheInterstitialAndTheThirdShowsIt() {
        Driver game = Driver.playLevel(0);
        loseTheRun(game);
        assertFalse(game.activity.interstitialAd.a());
        // Taps the game-over screen at (510, 230) and waits 1.5 s before the next run.
        game.tap(510, 230);
        game.run(1.5);
        loseTheRun(game);
        assertTrue(game.activity.interstitialAd.a());
        game.tap(510, 230);
        game.run(1.5);
        loseTheRun(game);
        assertFalse(game.activity.interstitialAd.a());
    }
}
