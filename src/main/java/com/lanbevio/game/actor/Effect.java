/*
 * Effect plays the one-shot "break" animation of the box explosion asset at a fixed point, at
 * speed 1.2. Its owner calls update with the frame delta and then draw. An EffectListener built
 * with this effect and the asset's "over" event is attached to the state. isFinished reports the
 * finished flag, which this class never sets itself.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.asset.GameAssets;

public final class Effect
{
  private ab skeleton;
  private ae renderer;
   
  private t animStateData;
  private o animState;
  
  /**
   * MathUtils.random(0, 1) includes both ends, so variant is 0 or 1. It is not read in this class.
   */
  int variant = MathUtils.random(0, 1);
  
  boolean finished;
  
  float originX;
  float originY;
  float width;
  float height;
  
  public Effect(float originX, float originY)
  {
    this.originX = originX;
    this.originY = originY;
    
    width = 200;
    height = 200;

    renderer = new ae();
      
    skeleton = new ab(GameAssets.instance.boxExplosionAnimation);
    skeleton.a(originX);
    skeleton.b(originY);
    skeleton.a();
    animStateData = new t(GameAssets.instance.boxExplosionAnimation);
    animState = new o(animStateData);
      
    skeleton.a(GameAssets.instance.boxExplosionAnimation.a().c());
      
    animState.a("break", false);
    animState.b((float) 1.2);
      
    com.a.a.y endEvent = GameAssets.instance.boxExplosionAnimation.e("over");
      
    animState.a(new EffectListener(this, endEvent));
  }
  
  /**
   * After this, update and draw would throw NullPointerException on the cleared fields, so dispose
   * must be the last call.
   */
  public final void dispose()
  {
    skeleton = null;
    renderer = null;
    animState = null;
    animStateData = null;
  }
  
  /**
   * The state is advanced by delta, then applied to the skeleton, then skeleton.a() runs. Plane
   * and Soldier use the same order.
   */
  public final void update(float delta)
  {
    animState.a(delta);
    animState.a(skeleton);
    skeleton.a();
  }
  
  public final void draw(r batch)
  {
    batch.a();
      
    renderer.a(batch, skeleton);
     
    batch.b();
  }

  public final boolean isFinished()
  {
    return finished;
  }
}
