package com.lanbevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.engine.ScreenManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Stack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays MainActivity as a user does: lets its frames run, taps the screen, presses BACK. */
final class Driver {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    /** Starts the game; a fresh install unless the preferences were set before. */
    Driver() {
        // MathUtils.random is shared by the whole game, so it is seeded before the activity exists
        // to make each run repeat; -Dseed overrides 1.
        MathUtils.random.setSeed(Long.getLong("seed", 1));
        // setup() takes the activity through create, start and resume, so the game is running when
        // the constructor returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The file name must match the one the game uses, or reads and writes go to a separate, empty
     * file.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("stemzombieattacktwo.prefs", Context.MODE_PRIVATE);
    }

    /** Starts the game as its launch number {@code launch}, with no overlay over the title. */
    static Driver launch(int launch) {
        // The game raises this count once per start, so storing launch - 1 makes this start count
        // as launch: launch(3) stores 2 and the game reaches 3.
        prefs().edit().putInt("notime", launch - 1).commit();
        Driver game = new Driver();
        // Two seconds carry the game past the logo to the title.
        game.run(2);
        return game;
    }

    /** Starts the game with this progress and taps Play on the title, which opens the level map. */
    static Driver openMap(int maxLevel, int oldMaxLevel) {
        prefs().edit().putInt("maxlvl", maxLevel).putInt("oldmaxlvl", oldMaxLevel).commit();
        // Launch 2 shows no overlay, so the tap at the camera centre reaches Play.
        Driver game = launch(2);
        game.tap(400, 240);
        return game;
    }

    /** Starts the game and plays the level of map point {@code maxLevel} from the level map. */
    static Driver playLevel(int maxLevel) {
        Driver game = openMap(maxLevel, maxLevel);
        game.run(0.5);
        // (737, 28) is the map's play button, the same one LevelMapTest taps.
        game.tap(737, 28);
        game.run(1);
        return game;
    }

    /** Holds the right pad and fires every 0.125 s until {@code seconds} pass or an overlay opens. */
    void runRightShooting(double seconds) {
        touch(MotionEvent.ACTION_DOWN, 170, 50);
        // Each pass takes 0.125 s of game time: 0.05 s for each of the two pointer events and
        // 0.025 s here.
        for (double t = 0; t < seconds && overlay().equals("NoOverlayScreen"); t += 0.125) {
            tapWhileHolding(775, 90, 170, 50);
            run(0.025);
        }
        // Lifted even when an overlay has opened, so later touches start with no finger down.
        touch(MotionEvent.ACTION_UP, 170, 50);
    }

    /** Holds the right pad without shooting until the enemies end the run (12 s at most). */
    void runIntoTheEnemies() {
        touch(MotionEvent.ACTION_DOWN, 170, 50);
        // 24 passes of 0.5 s give the 12 s cap.
        for (int i = 0; i < 24 && !overlay().equals("GameOverScreen"); i++) run(0.5);
        touch(MotionEvent.ACTION_UP, 170, 50);
    }

    void run(double seconds) {
        // Advancing the paused main looper runs the frames due in that time; 0.016 s becomes 16
        // ms, and fractions of a millisecond are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Touches the point that the 800x480 camera shows at (x, y), or lifts the finger there. */
    void touch(int action, float x, float y) {
        View view = view();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 800f, (480 - y) * view.getHeight() / 480f, 0));
        // Each event costs 50 ms of game time, so a tap takes 100 ms.
        run(0.05);
    }

    /** Taps (x, y) with a second finger while the first one stays down at (heldX, heldY). */
    void tapWhileHolding(float x, float y, float heldX, float heldY) {
        View view = view();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        float[][] points = {{heldX, heldY}, {x, y}};
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = points[i][0] * view.getWidth() / 800f;
            at[i].y = (480 - points[i][1]) * view.getHeight() / 480f;
        }
        for (int action : new int[] {MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP}) {
            long now = SystemClock.uptimeMillis();
            // Pointer index 1, the second finger, goes down and then up while index 0 stays down.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                    2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            run(0.05);
        }
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(0.05);
    }

    static Object field(Object owner, String name) {
        // getDeclaredField sees only a class's own fields, so the walk climbs the superclasses; a
        // subclass field hides one of the same name above it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    ScreenManager screens() {
        for (Field field : AndroidApplication.class.getDeclaredFields()) {
            // The field is found by its type, not its name; the first field of type c_2 is the one
            // used.
            if (field.getType() == c_2.class) {
                try {
                    field.setAccessible(true);
                    return (ScreenManager) field(field.get(activity), "screenManager");
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no listener");
    }

    Object top(String stack) {
        ScreenManager screens = screens();
        // Null before the screen manager exists; once it does, an empty stack makes peek throw
        // EmptyStackException.
        return screens == null ? null : ((Stack<?>) field(screens, stack)).peek();
    }

    /** The simple class name of the base screen, or "logo" before the title menu. */
    String state() {
        Object top = top("stateStack");
        return top == null ? "logo" : top.getClass().getSimpleName();
    }

    String overlay() {
        Object top = top("overlayStack");
        return top == null ? "none" : top.getClass().getSimpleName();
    }
}
