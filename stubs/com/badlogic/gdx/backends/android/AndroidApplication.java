// Stand-in for libGDX's Android backend: an Activity that runs the listener on the main looper (one frame per
// 16 ms), feeds touch and key events of a plain View to the input processor, and fills the Gdx holder.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.h;
import com.badlogic.gdx.p;
import com.badlogic.gdx.r;
import java.util.ArrayList;

public class AndroidApplication extends Activity implements Application {
    private static final int DOWN = 0, UP = 1, DRAG = 2, KEY_DOWN = 3, KEY_UP = 4, POINTERS = 20;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<int[]> events = new ArrayList<>();
    private final boolean[] touched = new boolean[POINTERS];
    private final int[] touchX = new int[POINTERS], touchY = new int[POINTERS];
    private c_2 listener;
    private View view;
    private p processor;
    private boolean running;
    private long lastFrame;
    private float delta;

    private final Runnable frame = new Runnable() {
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            processEvents();
            listener.b();
            if (running) handler.postDelayed(this, 16);
        }
    };

    public void a(c_2 listener, AndroidApplicationConfiguration config) {
        GL20 gl = new GL20() {
            // Both GL calls do nothing, so no screen is ever cleared.
            public void glClearColor(float r, float g, float b, float a) {}

            public void glClear(int mask) {}
        };
        h graphics = new h() {
            public GL20 a() { return gl; }

            public int b() { return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels; }

            public int c() { return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels; }

            public float d() { return delta; }
        };
        Input input = new Input() {
            public void a(p processor) { AndroidApplication.this.processor = processor; }

            public void b() {}

            public boolean a() {
                for (boolean t : touched) if (t) return true;
                return false;
            }

            public int a(int pointer) { return touchX[pointer]; }

            public int b(int pointer) { return touchY[pointer]; }

            public boolean c(int pointer) { return pointer < POINTERS && touched[pointer]; }
        };
        Files files = new Files() {
            public FileHandle b(String path) { return new FileHandle(path, getAssets()); }
        };
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.gl = gl;
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_MOVE) {
                    for (int i = 0; i < e.getPointerCount(); i++) touch(DRAG, e, i);
                } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    touch(DOWN, e, e.getActionIndex());
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    touch(UP, e, e.getActionIndex());
                }
                return true;
            }
        };
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        setContentView(view);
        view.requestFocus();
        this.listener = listener;
        // Create runs at once on the main thread and no resize call follows it, whereas libGDX
        // calls create and then resize on its GL thread once the surface exists.
        listener.a();
        start();
    }

    private void touch(int type, MotionEvent e, int index) {
        int pointer = e.getPointerId(index);
        if (pointer < POINTERS) events.add(new int[] {type, (int) e.getX(index), (int) e.getY(index), pointer});
    }

    private void processEvents() {
        ArrayList<int[]> batch = new ArrayList<>(events);
        events.clear();
        for (int[] ev : batch) {
            int type = ev[0];
            if (type == KEY_DOWN || type == KEY_UP) {
                if (processor != null) {
                    if (type == KEY_DOWN) processor.a(ev[1]); else processor.b(ev[1]);
                }
                continue;
            }
            int pointer = ev[3];
            touched[pointer] = type != UP;
            touchX[pointer] = ev[1];
            touchY[pointer] = ev[2];
            if (processor == null) continue;
            if (type == DOWN) processor.a(ev[1], ev[2], pointer, 0);
            else if (type == UP) processor.b(ev[1], ev[2], pointer, 0);
            else processor.a(ev[1], ev[2], pointer);
        }
    }

    private void start() {
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, 16);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        events.add(new int[] {KEY_DOWN, keyCode});
        // Every key is reported as handled, so volume and other keys never reach the system,
        // unlike libGDX, which passes on keys it does not catch.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        events.add(new int[] {KEY_UP, keyCode});
        return true;
    }

    @Override
    public void onBackPressed() {}

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null) {
            stop();
            listener.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the frame loop restarts; the listener gets no resume call, unlike libGDX's backend,
        // which calls resume on its listener.
        if (listener != null && !running && !isFinishing()) start();
    }

    @Override
    public r a(String name) { return new r(name); }

    @Override
    public void a(String tag, String message) { Log.i(tag, message); }

    /** exit */
    @Override
    public void d() {
        stop();
        finish();
    }
}
