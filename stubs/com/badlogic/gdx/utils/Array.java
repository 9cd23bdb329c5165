// Stand-in for libGDX's Array; written from the game's calls.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
    public int size;
    private Object[] items = new Object[16];

    /** add */
    public void a(T value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }

    /** get */
    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    /** removeIndex */
    public T b(int index) {
        T value = a(index);
        System.arraycopy(items, index + 1, items, index, --size - index);
        items[size] = null;
        return value;
    }

    /** removeValue */
    public boolean c(T value) {
        // Compares by equals, where libGDX's removeValue takes a flag choosing identity or equals.
        for (int n = 0; n < size; n++)
            if (value == null ? items[n] == null : value.equals(items[n])) { b(n); return true; }
        return false;
    }

    /** clear */
    public void d() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }

    /** first */
    public T b() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return a(0);
    }

    @Override
    public Iterator<T> iterator() {
        // A fresh iterator is made per call, where libGDX reuses cached iterator objects.
        return new Iterator<T>() {
            int n;
            public boolean hasNext() { return n < size; }
            public T next() {
                if (n >= size) throw new NoSuchElementException();
                return a(n++);
            }
        };
    }
}
