/*
 * Plane drives a scripted sequence with two skeletons. The looping "fly" skeleton is advanced by
 * 15 through its a/g pair each update. Once g() exceeds 400, falling turns on the "fall" skeleton
 * from the bomb explosion asset, whose h() value then drops by 10 per update. Below 70 it switches
 * once to the one-shot "exp" animation. Listeners on the fall state watch the asset's "over" and
 * "explode" events. isDone and isExploded report the resulting flags to an owner that calls update
 * before draw.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.lanbevio.game.asset.GameAssets;

public final class Plane
{
  private ab flySkeleton, fallSkeleton;
  
  private ae renderer;
  
  private t flyData, fallData;
  
  private o flyState, fallState;
  
  boolean landed, exploding, falling, offscreen, exploded;
  
  float startX = 80, startY = 90;
  
  /**
   * hitPoints is not read in this class.
   */
  int hitPoints = 100;
  
  public Plane()
  {
    renderer = new ae();
    
    flySkeleton = new ab(GameAssets.instance.planeAnimation);
    fallSkeleton = new ab(GameAssets.instance.bombExplosionAnimation);

    fallSkeleton.a(400);
    fallSkeleton.b(370);
    
    flySkeleton.a(0);
    flySkeleton.b(-200);
    flySkeleton.a();
    flyData = new t(GameAssets.instance.planeAnimation);
    flyState = new o(flyData);
    flySkeleton.a(GameAssets.instance.planeAnimation.a().c());
    flyState.a("fly", true);
    flyState.b((float) 1.2);
    
    fallSkeleton.a();
    fallData = new t(GameAssets.instance.bombExplosionAnimation);
    fallState = new o(fallData);
    fallSkeleton.a(GameAssets.instance.bombExplosionAnimation.a().c());
    fallState.a("fall", true);
    fallState.b((float) 1.2);
    
    flySkeleton.a(true);

    com.a.a.y landEvent = GameAssets.instance.bombExplosionAnimation.e("over");
    fallState.a(new PlaneLandListener(this, landEvent));
    
    com.a.a.y explodeEvent = GameAssets.instance.bombExplosionAnimation.e("explode");
    fallState.a(new PlaneExplodeListener(this, explodeEvent));
  }
 
  public final void update(float delta)
  {
      flyState.a(delta);
      flyState.a(flySkeleton);
      flySkeleton.a();
      
      // falling is set later in this same method, so the fall skeleton starts advancing only on
      // the update after the one that sets it.
      if(falling)
      {
      fallState.a(delta);
      fallState.a(fallSkeleton);
      fallSkeleton.a();
      }
      
      // From the 0 set in the constructor, steps of 15 first exceed 400 at 405, on the 27th
      // update, and first exceed 1000 at 1005, on the 67th update.
      if(flySkeleton != null)
      {
        flySkeleton.a(flySkeleton.g() + 15);
        flySkeleton.b(380);
        
        if(flySkeleton.g() > 1000)
        {
          offscreen = true;
        }
        
        if(flySkeleton.g() > 400)
        {
          falling = true;
        }
      }
      
      if(falling)
      {
        if(fallSkeleton != null)
        {
          // Once exploding is set the drop stops and the explosion plays in place. From 370, steps
          // of 10 first go below 70 at 60, after 31 drops.
          if(!exploding)
          {
            fallSkeleton.b(fallSkeleton.h() - 10);
          }
          
          // The bomb explodes once it reaches the ground
          if(fallSkeleton.h() < 70 && !exploding)
          {
            // The !exploding guard makes the reset and the switch to "exp" at speed 1.0 happen
            // only once.
            fallState.a();
            fallSkeleton.b();
            fallState.a("exp", false);
            exploding = true;
            fallState.b((float) 1.0);
          }
        }
      }
  }

  public final void draw(r batch)
  {
    batch.a();
    
    renderer.a(batch, flySkeleton);
    
    // The fall skeleton is drawn only after falling is set. Before that, only the flying skeleton
    // appears.
    if(falling)
    {
      renderer.a(batch, fallSkeleton);
    }
    
    batch.b();
  }
  
  /**
   * Returns true only once both landed and offscreen are set. offscreen comes from update, and
   * landed is not set in this class.
   */
  public final boolean isDone()
  {
    return (landed && offscreen);
  }
  
  public final boolean isExploded()
  {
    return exploded;
  }
}
