/*
 * Starts the game fresh and checks its timeline: the logo after one second, the title with the
 * story overlay after two, and notime saved as 1.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void showsTheLogoThenTheTitleWithTheStoryAndCountsTheLaunch() {
        Driver game = new Driver();
        game.run(1);
        assertEquals("logo", game.state());
        game.run(1);
        assertEquals("TitleScreen", game.state());
        assertEquals("StoryScreen", game.overlay());
        assertEquals(1, Driver.prefs().getInt("notime", 0));
    }
}
