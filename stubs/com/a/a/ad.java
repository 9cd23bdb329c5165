// Stand-in for Spine 2.1's SkeletonJson (obfuscated name ad): reads skins, slots, events and
// animations (duration = latest key time, event keys) from a Spine JSON file.
package com.a.a;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ad {
    public ac a(FileHandle file) {
        try {
            JSONObject j = new JSONObject(file.readString());
            ac d = new ac();
            JSONArray ar = j.optJSONArray("slots");
            // Only slot names, setup attachment names and colours are read here; Spine's
            // SkeletonJson also reads the bones and ties each slot to its bone.
            for (int i = 0; ar != null && i < ar.length(); i++) {
                JSONObject o = ar.getJSONObject(i);
                String c = o.optString("color", "ffffffff");
                d.s.add(new ah(o.getString("name"), o.optString("attachment", null),
                        new Color(h(c, 0), h(c, 2), h(c, 4), h(c, 6))));
            }
            JSONObject m = j.optJSONObject("skins");
            for (Iterator<String> i = keys(m); i.hasNext(); ) {
                String n = i.next();
                af s = new af();
                JSONObject o = m.getJSONObject(n);
                for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                    String sl = k.next();
                    // Only the slot and attachment name pair is kept, whereas Spine's SkeletonJson
                    // builds each attachment through its attachment loader.
                    for (Iterator<String> e = o.getJSONObject(sl).keys(); e.hasNext(); ) s.k.add(sl + '\n' + e.next());
                }
                d.k.add(s);
                if (n.equals("default")) d.f = s;
            }
            m = j.optJSONObject("events");
            for (Iterator<String> i = keys(m); i.hasNext(); ) {
                String n = i.next();
                d.v.put(n, new y(n));
            }
            m = j.optJSONObject("animations");
            for (Iterator<String> i = keys(m); i.hasNext(); ) {
                String n = i.next();
                JSONObject o = m.getJSONObject(n);
                a an = new a();
                an.d = time(o);
                // Event keys are the only timeline built; the other keys only count toward the
                // duration.
                ar = o.optJSONArray("events");
                for (int k = 0; ar != null && k < ar.length(); k++) {
                    JSONObject e = ar.getJSONObject(k);
                    y v = d.v.get(e.getString("name"));
                    if (v == null) throw new RuntimeException("Event not found: " + e.getString("name"));
                    an.e.add(new x(v, (float) e.getDouble("time")));
                }
                d.n.put(n, an);
            }
            return d;
        } catch (JSONException e) {
            throw new RuntimeException("Error reading skeleton file: " + file, e);
        }
    }

    private static Iterator<String> keys(JSONObject o) {
        return o == null ? java.util.Collections.<String>emptyIterator() : o.keys();
    }

    private static float h(String c, int i) { return Integer.parseInt(c.substring(i, i + 2), 16) / 255f; }

    // latest "time" of any key under this node
    private static float time(Object n) throws JSONException {
        float t = 0;
        if (n instanceof JSONObject) {
            JSONObject o = (JSONObject) n;
            t = (float) o.optDouble("time", 0);
            for (Iterator<String> i = o.keys(); i.hasNext(); ) t = Math.max(t, time(o.get(i.next())));
        } else if (n instanceof JSONArray) {
            JSONArray ar = (JSONArray) n;
            for (int i = 0; i < ar.length(); i++) t = Math.max(t, time(ar.get(i)));
        }
        return t;
    }
}
