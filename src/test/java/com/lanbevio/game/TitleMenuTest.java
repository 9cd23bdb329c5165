/*
 * Drives the title screen under Robolectric: the audio toggles and what is saved from them, the
 * exit dialog and exit button, the overlay each launch count opens, the rate, more-games and story
 * overlays, the share button, and an app pause. Driver.launch(n) starts the game for launch n;
 * launch 2 opens no overlay, so most tests tap title buttons straight away. started() takes the
 * next intent the activity started from Robolectric's queue, so each call consumes one, and a null
 * result means none was started.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest {
    private static String started(Driver game) {
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void musicAndSoundTogglesAreSavedAppliedAndKept() {
        // (40, 40) must save music as false and make getMusic().e() false; (117, 40) must save
        // sound as false.
        Driver game = Driver.launch(2);
        assertTrue(AudioManager.INSTANCE.getMusic().e());
        game.tap(40, 40);
        assertFalse(Driver.prefs().getBoolean("music", true));
        assertFalse(AudioManager.INSTANCE.getMusic().e());
        game.tap(117, 40);
        assertFalse(Driver.prefs().getBoolean("sound", true));
        game.controller.pause().stop().destroy();

        // A later launch must read both false values back into Settings and keep e() false, and
        // another tap at (40, 40) must turn music back on.
        Driver again = Driver.launch(4);
        assertFalse(Settings.INSTANCE.musicEnabled);
        assertFalse(Settings.INSTANCE.soundEnabled);
        assertFalse(AudioManager.INSTANCE.getMusic().e());
        again.tap(40, 40);
        assertTrue(Settings.INSTANCE.musicEnabled);
        assertTrue(AudioManager.INSTANCE.getMusic().e());
    }

    @Test
    public void backOpensTheExitDialogWhoseNoClosesAndYesExits() {
        Driver game = Driver.launch(2);
        // Back opens the exit dialog; (325, 200) must close it with the activity still running,
        // and a second back followed by (510, 200) must finish the activity.
        game.back();
        assertEquals("ExitScreen", game.overlay());
        game.run(1);
        game.tap(325, 200);
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        assertFalse(game.activity.isFinishing());
        game.back();
        game.run(1);
        game.tap(510, 200);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void theExitButtonExits() {
        Driver game = Driver.launch(2);
        game.tap(40, 430);
        assertTrue(game.activity.isFinishing());
    }

    /**
     * The activity is torn down before the overlay name is read, so the name is the one set during
     * launch.
     */
    private static String overlayAtLaunch(int launch) {
        Driver game = Driver.launch(launch);
        game.controller.pause().stop().destroy();
        return game.overlay();
    }

    @Test
    public void launchesOpenTheStoryThenRateThenMoreGames() {
        // Launch 1 must show the story, 2 nothing, 3 rate and 5 more games; once rated is saved,
        // launch 6 must show no overlay.
        assertEquals("StoryScreen", overlayAtLaunch(1));
        assertEquals("NoOverlayScreen", overlayAtLaunch(2));
        assertEquals("RateScreen", overlayAtLaunch(3));
        assertEquals("MoreGamesScreen", overlayAtLaunch(5));
        Driver.prefs().edit().putBoolean("rated", true).commit();
        assertEquals("NoOverlayScreen", overlayAtLaunch(6));
    }

    @Test
    public void rateYesSavesRatedAndOpensTheStorePage() {
        Driver game = Driver.launch(3);
        // (490, 205) must save rated at once, but the store intent must appear only after a second
        // of game time, once the overlay has closed.
        game.tap(490, 205);
        assertTrue(Driver.prefs().getBoolean("rated", false));
        assertNull(started(game));
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        assertEquals("market://details?id=com.lanbevio.game", started(game));
    }

    @Test
    public void rateLaterOnlyCloses() {
        Driver game = Driver.launch(3);
        // (340, 205) must close the overlay without saving rated or starting any intent.
        game.tap(340, 205);
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        assertFalse(Driver.prefs().getBoolean("rated", false));
        assertNull(started(game));
    }

    @Test
    public void moreGamesTilesOpenTheStoreSearchForTheirGame() {
        // Entry 0 is empty; which entry is expected comes from the overlay's firstGame, secondGame
        // and thirdGame fields, and the tiles are tapped at x = 260, 430 and 600.
        String[] games = {"", "Monkey%20Run%202", "Caveman", "Monkey", "Panda", "Bunny", "Bunny%202", "Zombie",
                "Crocodile%20Adventure", "Squirrel", "Crocodile"};
        String[] tiles = {"firstGame", "secondGame", "thirdGame"};
        Driver game = Driver.launch(2);
        for (int tile = 0; tile < 3; tile++) {
            game.tap(760, 40);
            assertEquals("MoreGamesScreen", game.overlay());
            // The promoted index is read while the overlay is open, before its tile is tapped.
            int promoted = (Integer) Driver.field(game.top("overlayStack"), tiles[tile]);
            game.run(1);
            game.tap(260 + 170 * tile, 250);
            game.run(1);
            assertEquals("NoOverlayScreen", game.overlay());
            assertEquals("market://search?q=" + games[promoted], started(game));
        }
    }

    @Test
    public void moreGamesClosesWithItsButtonAndWithBack() {
        Driver game = Driver.launch(2);
        game.tap(760, 40);
        game.run(1);
        // (725, 420) must close the overlay; reopening it and pressing back must close it too, and
        // neither way may start an intent.
        game.tap(725, 420);
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        game.tap(760, 40);
        game.back();
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        assertEquals("TitleScreen", game.state());
        assertNull(started(game));
    }

    @Test
    public void storyClosesWithItsButtonAndWithBack() {
        // A fresh Driver shows the story by 3 s; (735, 50) must close it, (685, 40) must reopen it
        // from the title, and back must close it again.
        Driver game = new Driver();
        game.run(3);
        game.tap(735, 50);
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
        game.tap(685, 40);
        assertEquals("StoryScreen", game.overlay());
        game.run(1);
        game.back();
        game.run(1);
        assertEquals("NoOverlayScreen", game.overlay());
    }

    @Test
    public void storyAfterTheLastLevelShowsTheEndAndResetsProgress() {
        // With maxlvl 44 and oldmaxlvl 43 saved, opening the story must give a pageRegion whose
        // n() is 800 and reset both values to 0.
        Driver.prefs().edit().putInt("maxlvl", 44).putInt("oldmaxlvl", 43).commit();
        Driver game = Driver.launch(2);
        game.tap(685, 40);
        Object story = game.top("overlayStack");
        assertEquals(800, ((com.badlogic.gdx.graphics.g2d.TextureRegion) Driver.field(story, "pageRegion")).n());
        assertEquals(0, Driver.prefs().getInt("maxlvl", -1));
        assertEquals(0, Driver.prefs().getInt("oldmaxlvl", -1));
    }

    @Test
    public void theFacebookButtonOpensTheSharePage() {
        Driver game = Driver.launch(2);
        // (760, 430) must start a share-page intent that carries the game's store page address
        // URL-encoded as its parameter.
        game.tap(760, 430);
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fplay.google.com%2Fstore"
                + "%2Fapps%2Fdetails%3Fid%3Dcom.lanbevio.game", started(game));
    }

    @Test
    public void pausingTheAppOnTheTitleOpensNoPausePanel() {
        Driver game = Driver.launch(2);
        // Pausing and resuming the activity on the title must leave no overlay, unlike during a
        // level.
        game.controller.pause().resume();
        game.run(0.1);
        assertEquals("NoOverlayScreen", game.overlay());
        assertEquals("TitleScreen", game.state());
    }
}
