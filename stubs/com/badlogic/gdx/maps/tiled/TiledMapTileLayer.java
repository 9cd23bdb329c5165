// Stand-in for libGDX's TiledMapTileLayer (d/e = width/height in tiles, f = tile width); row 0 is the bottom row.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {
    private final int width, height;
    private final float tileWidth;
    private final Cell[][] cells;

    public TiledMapTileLayer(int width, int height, int tileWidth, int tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        cells = new Cell[width][height];
    }

    /** getWidth */
    public int d() { return width; }

    /** getHeight */
    public int e() { return height; }

    /** getTileWidth */
    public float f() { return tileWidth; }

    public Cell getCell(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) return null;
        return cells[x][y];
    }

    /**
     * Out-of-range coordinates throw ArrayIndexOutOfBoundsException here, whereas libGDX's setCell
     * ignores them.
     */
    public void setCell(int x, int y, Cell cell) { cells[x][y] = cell; }

    public static class Cell {
        private TiledMapTile tile;

        /** getTile */
        public TiledMapTile a() { return tile; }

        public Cell setTile(TiledMapTile tile) { this.tile = tile; return this; }
    }
}
