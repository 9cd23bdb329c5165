// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements p {
    private final ArrayList<p> processors = new ArrayList<>();

    public void a(p processor) { processors.add(processor); }

    public boolean a(int keycode) {
        for (p q : new ArrayList<>(processors)) if (q.a(keycode)) return true;
        return false;
    }

    public boolean b(int keycode) {
        for (p q : new ArrayList<>(processors)) if (q.b(keycode)) return true;
        return false;
    }

    public boolean a(char character) {
        for (p q : new ArrayList<>(processors)) if (q.a(character)) return true;
        return false;
    }

    public boolean a(int x, int y, int pointer, int button) {
        for (p q : new ArrayList<>(processors)) if (q.a(x, y, pointer, button)) return true;
        return false;
    }

    public boolean b(int x, int y, int pointer, int button) {
        for (p q : new ArrayList<>(processors)) if (q.b(x, y, pointer, button)) return true;
        return false;
    }

    public boolean a(int x, int y, int pointer) {
        for (p q : new ArrayList<>(processors)) if (q.a(x, y, pointer)) return true;
        return false;
    }
}
