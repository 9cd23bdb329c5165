package com.lanbevio.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: builds MainActivity, lets it run for -Dseconds (default 10) of game time and
 * prints each change of base screen and overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Driver game = new Driver();
        double seconds = Double.parseDouble(System.getProperty("seconds", "10"));
        String shown = "";
        // 16 ms steps give about 60 frames a second; a line prints only when the screen pair
        // differs from the last frame.
        for (int frame = 0; frame * 0.016 < seconds; frame++) {
            String now = game.state() + " / overlay " + game.overlay();
            if (!now.equals(shown)) System.out.printf("%6.2f s  %s%n", frame * 0.016, now);
            shown = now;
            game.run(0.016);
        }
    }
}
