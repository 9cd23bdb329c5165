/*
 * Parallel x and y float arrays of vertex coordinates, paired by index into new Vector2 objects.
 */
package com.pelbevex.rube.loader.serializers.utils;

import com.badlogic.gdx.math.Vector2;

public class RubeVertexArray
{

   public float[] x;
   public float[] y;

   public RubeVertexArray()
   {
   }

   public Vector2[] toVector2()
   {
      // Returns null, not an empty array, when either array is null or empty or the lengths
      // differ.
      if (x==null || y==null || x.length != y.length || x.length==0) {
         return null;
      }
      Vector2[] arr = new Vector2[x.length];
      for (int i=0; i<x.length; i++) {
         arr[i] = new Vector2(x[i], y[i]);
      }
      return arr;
   }

}
