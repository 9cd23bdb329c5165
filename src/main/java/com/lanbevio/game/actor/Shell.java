/*
 * Shell is an Actor that handles only types 5, 11 and 12. For those, the constructor passes small
 * values to body.a, picks a sprite, sets a width whose sign follows flip, and sets a 1000-draw
 * lifetime. Any other type returns early, leaving this class's body field null and lifetime at 50.
 * draw spends the lifetime and places the sprite with a per-type vertical offset. onHit halves the
 * width and starts a 10-step countdown polled through isCountdownOver.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.GameAssets;

public final class Shell extends Actor
{
  com.badlogic.gdx.graphics.g2d.w texture;
  
  Body body;
  
  int lifetime = 50;
  
  boolean hit, expired;
  
  int type;
  
  int countdown;
  
  public Shell(Body body, boolean flip, int type)
  {
    super(body);
    
    this.type = type;
    
    if(type == 11)
    {
      if(flip == true)
      {
        body.a(0.3f, -0.03f, body.d().x, body.d().y);
      }
      else
      {
        body.a(-0.3f, -0.03f, body.d().x, body.d().y);
      }
      
      // GameScreen's static worldNumber and level are read once, here. Only world 1 level 11 and
      // world 4 level 5 choose a texture for type 11; any other pair leaves texture null.
      if(com.lanbevio.game.screen2.GameScreen.worldNumber == 1 && com.lanbevio.game.screen2.GameScreen.level == 11)
      {
        texture = GameAssets.instance.bulletRegion;
      }
      else if(com.lanbevio.game.screen2.GameScreen.worldNumber == 4 && com.lanbevio.game.screen2.GameScreen.level == 5)
      {
        texture = GameAssets.instance.boss7Region;
      }
      
      if(flip == true)
      {
        width = 50;
      }
      else
      {
        // The width carries the facing: it is positive when flip is true and negative otherwise,
        // and draw passes it through unchanged.
        width = -50;
      }
      
      height = 30;
    }
    else if(type == 5)
    {
      if(flip == true)
      {
        body.a(0.2f, -0.03f, body.d().x, body.d().y);
      }
      else
      {
        body.a(-0.2f, -0.03f, body.d().x, body.d().y);
      }
      
      texture = GameAssets.instance.boss7Region;
      
      if(flip == true)
      {
        width = 15;
      }
      else
      {
        width = -15;
      }
      
      height = 70;
      
    }
    else if(type == 12)
    {
      if(flip == true)
      {
        // MathUtils.random(float, float) returns a value between its arguments even when the first
        // is larger. The leftward case therefore ranges -0.1 to -0.3 and -0.03 to -0.07, while the
        // rightward case ranges -0.03 to -0.05.
        body.a(MathUtils.random(0.1f, 0.3f), MathUtils.random(-0.03f, -0.05f), body.d().x, body.d().y);
      }
      else
      {
        body.a(MathUtils.random(-0.1f, -0.3f), MathUtils.random(-0.03f, -0.07f), body.d().x, body.d().y);
      }
      
      body.h();
      
      // Pick one of the two shell sprites at random
      if(MathUtils.randomBoolean())
      {
        texture = GameAssets.instance.boss8Region1;
        
        if(flip == true)
        {
          width = 50;
        }
        else
        {
          width = -50;
        }
        
        height = 50;
      }
      else
      {
        texture = GameAssets.instance.boss8Region2;
        
        if(flip == true)
        {
          width = 70;
        }
        else
        {
          width = -70;
        }
        
        height = 50;
      }
    }
    else
    {
      return;
    }
    
    // Reached only by the three handled types. It replaces the field default of 50, so expiry
    // comes after 1001 draws.
    lifetime = 1000;
    
    expired = false;
    
    this.body = body;
    
    countdown = 10;
  }
  
  @Override
  public final void draw(t batch)
  {
    // Lifetime is spent per draw call, not per update, so a shell that is not being drawn never
    // counts toward expiry.
    lifetime --;
    
    if(lifetime < 0)
    {
      expired = true;
    }
    
    batch.b();
    
    if(type == 11)
    {
      // The y value is cast to int. Type 11 subtracts half the height, type 5 adds a third of it
      // and type 12 adds half of it.
      batch.a(texture, (body.b().x * 100) - (width / 2), (int) ((body.b().y * 100) - (height / 2)), width / 2, height / 2, width, height, 1, 1, (float) Math.toDegrees(body.a().b()));
    }
    
    if(type == 5)
    {
      batch.a(texture, (body.b().x * 100) - (width / 2), (int) ((body.b().y * 100) + (height / 3)), width / 2, height / 2, width, height, 1, 1, (float) Math.toDegrees(body.a().b()));
    }
    
    if(type == 12)
    {
      batch.a(texture, (body.b().x * 100) - (width / 2), (int) ((body.b().y * 100) + (height / 2)), width / 2, height / 2, width, height, 1, 1, (float) Math.toDegrees(body.a().b()));
    }
    
    batch.c();
  }
  
  @Override
  public final void release()
  {
    texture = null;
  }

  public final boolean isExpired()
  {
    return expired;
  }
  
  /**
   * Halving keeps the width's sign, so a mirrored shell stays mirrored. For example, -50 becomes
   * -25.
   */
  public final void onHit()
  {
    width = width / 2;
    
    hit = true;
    
    body.k();
  }
  
  /**
   * Counts down only after onHit, so from 10 it returns true on the 11th call after the hit.
   */
  public final boolean isCountdownOver()
  {
    if(hit)
    {
      countdown --;
    }
    
    return (countdown < 0);
  }
  
  /**
   * Like draw and onHit, this needs the body field, which is set only for types 5, 11 and 12.
   */
  public final float getX()
  {
    return body.b().x * 100;
  }
}
