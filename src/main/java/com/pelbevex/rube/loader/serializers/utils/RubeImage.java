/*
 * Mutable holder for one image's properties: attached body, center, color, file, name, opacity,
 * scale, size, rotation, flip and render order, all public with defaults.
 */
package com.pelbevex.rube.loader.serializers.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class RubeImage
{

   public float angleInRads = 0;
   public Body body = null;
   public final Vector2 center = new Vector2();
   public final Color color = new Color();
   public String file = null;
   public String name = null;
   public float opacity = 1;
   public int renderOrder = 0;
   public float scale = 1;
   public float width = 0;
   public float height = 0;
   public boolean flip = false;
   /**
    * No initializer, so filter starts at 0.
    */
   public int filter;

   public RubeImage()
   {
   }
}
