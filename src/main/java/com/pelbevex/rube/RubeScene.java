/*
 * Bundles a Box2D World with joint and image arrays that callers fill through the getters, and an
 * insertion-ordered object-to-name map searched by getNamed.
 */
package com.pelbevex.rube;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;

import java.util.LinkedHashMap;
import java.util.Map;

public class RubeScene
{

   private final World world;
   private final Array<Joint> joints = new Array<Joint>();
   private final Array<RubeImage> images = new Array<RubeImage>();
   private final Map<Object, String> names = new LinkedHashMap<Object, String>();

   public RubeScene(World world)
   {
      this.world = world;
   }

   public World getWorld()
   {
      return world;
   }

   public Array<Joint> getJoints()
   {
      return joints;
   }

   public Array<RubeImage> getImages()
   {
      return images;
   }

   /**
    * Null names are skipped, so getNamed never meets a null value; naming an object again replaces
    * its old name.
    */
   public void setNamed(Object item, String name)
   {
      if (name != null) {
         names.put(item, name);
      }
   }

   /**
    * A null or unused name gives an empty array; matches come back in the order the objects were
    * first named.
    */
   public <T> Array<T> getNamed(Class<T> type, String name)
   {
      Array<T> items = new Array<T>();
      for (Map.Entry<Object, String> entry : names.entrySet()) {
         if (entry.getValue().equals(name) && type.isInstance(entry.getKey())) {
            items.a(type.cast(entry.getKey()));
         }
      }
      return items;
   }
}
