// Stand-in for libGDX's TmxMapLoader: orthogonal TMX with CSV layer data, tilesets with one image,
// object groups of rectangles and polygons (polygon vertices in map pixels), map properties; y points up.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.a.AssetLoader;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import java.io.InputStream;
import java.util.HashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TmxMapLoader implements AssetLoader<TiledMap> {
    @Override
    public TiledMap load(f manager, String path) {
        FileHandle tmx = Gdx.files.b(path);
        Element root;
        try (InputStream in = tmx.read()) {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception ex) {
            throw new RuntimeException("Couldn't load tilemap '" + path + "'", ex);
        }
        TiledMap map = new TiledMap();
        int width = num(root, "width"), height = num(root, "height");
        int tileWidth = num(root, "tilewidth"), tileHeight = num(root, "tileheight");
        map.b().put("width", width);
        map.b().put("height", height);
        map.b().put("tilewidth", tileWidth);
        map.b().put("tileheight", tileHeight);
        HashMap<Integer, TiledMapTile> tiles = new HashMap<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            switch (e.getTagName()) {
                case "properties":
                    for (Element p : children(e, "property")) map.b().put(p.getAttribute("name"), p.getAttribute("value"));
                    break;
                case "tileset":
                    tileset(e, tmx, tiles);
                    break;
                case "layer": {
                    int w = num(e, "width"), h = num(e, "height");
                    TiledMapTileLayer layer = new TiledMapTileLayer(w, h, tileWidth, tileHeight);
                    // Only CSV data is read; libGDX also decodes base64 layer data, optionally
                    // compressed.
                    String[] ids = children(e, "data")[0].getTextContent().trim().split("\\s*,\\s*");
                    for (int i = 0; i < ids.length && i < w * h; i++) {
                        // Flip flags in the top three bits are masked off and lost, where libGDX
                        // sets them on the cell.
                        TiledMapTile tile = tiles.get((int) (Long.parseLong(ids[i]) & 0x1FFFFFFF));
                        if (tile != null) layer.setCell(i % w, h - 1 - i / w, new TiledMapTileLayer.Cell().setTile(tile));
                    }
                    add(map, layer, e);
                    break;
                }
                case "objectgroup": {
                    MapLayer layer = new MapLayer();
                    for (Element o : children(e, "object")) {
                        float x = dec(o, "x"), y = height * tileHeight - dec(o, "y");
                        Element[] polygon = children(o, "polygon");
                        // Polylines and ellipses are skipped, where libGDX loads them as their own
                        // map object types.
                        if (children(o, "polyline").length + children(o, "ellipse").length > 0) continue;
                        if (polygon.length == 0) {
                            float h = dec(o, "height");
                            layer.b().add(new RectangleMapObject(x, y - h, dec(o, "width"), h));
                            continue;
                        }
                        String[] points = polygon[0].getAttribute("points").trim().split("\\s+");
                        float[] vertices = new float[points.length * 2];
                        for (int i = 0; i < points.length; i++) {
                            String[] p = points[i].split(",");
                            // Vertices are absolute map pixels; libGDX keeps them relative to the
                            // object and sets the polygon's position to x, y.
                            vertices[i * 2] = x + Float.parseFloat(p[0]);
                            vertices[i * 2 + 1] = y - Float.parseFloat(p[1]);
                        }
                        layer.b().add(new PolygonMapObject(vertices));
                    }
                    add(map, layer, e);
                    break;
                }
                default:
            }
        }
        return map;
    }

    private static void tileset(Element e, FileHandle tmx, HashMap<Integer, TiledMapTile> tiles) {
        // Only inline images are read; libGDX also loads external tilesets named by a source
        // attribute.
        Element image = children(e, "image")[0];
        FileHandle file = tmx.parent();
        for (String token : image.getAttribute("source").split("[\\\\/]+"))
            file = token.equals("..") ? file.parent() : file.child(token);
        Texture texture = new Texture(file);
        int tw = num(e, "tilewidth"), th = num(e, "tileheight"), spacing = num(e, "spacing"), margin = num(e, "margin");
        int w = image.hasAttribute("width") ? num(image, "width") : texture.getWidth();
        int h = image.hasAttribute("height") ? num(image, "height") : texture.getHeight();
        int id = num(e, "firstgid");
        for (int y = margin; y <= h - th; y += th + spacing)
            for (int x = margin; x <= w - tw; x += tw + spacing)
                tiles.put(id++, new TiledMapTile(new TextureRegion(texture, x, y, tw, th)));
    }

    private static void add(TiledMap map, MapLayer layer, Element e) {
        layer.setName(e.getAttribute("name"));
        map.a().add(layer);
    }

    private static Element[] children(Element e, String tag) {
        NodeList list = e.getElementsByTagName(tag);
        Element[] out = new Element[list.getLength()];
        for (int i = 0; i < out.length; i++) out[i] = (Element) list.item(i);
        return out;
    }

    private static int num(Element e, String name) { return (int) dec(e, name); }

    private static float dec(Element e, String name) {
        String value = e.getAttribute(name);
        return value.isEmpty() ? 0 : Float.parseFloat(value);
    }
}
