/*
 * Soldier keeps one skeleton and animation state built from the player animation asset. In update
 * it feeds the body's values, scaled by 100, into the skeleton. run, jump, doubleJump, glide and
 * die each reset the animation only when their own flag is not yet set, then set that flag and
 * clear the others, so calling them every frame leaves the current animation playing. update also
 * times a gun-fire attachment swap. When escapeArmed is set, it runs a one-time escape keyed to
 * GameScreen's static world and level, which triggers the captive and disables the game's
 * controls. hardMode drops the gun and runs at speed 3.0.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.screen2.GameScreen;

public final class Soldier
{
  private ab skeleton;
  
  private ae renderer;
  
  private t animData;
  
  private o animState;
  
  GameScreen game;
  
  Body body;
  
  /**
   * rendered gates drawing only; hide clears it, and the skeleton keeps updating. escapeArmed
   * starts false and nothing in this class sets it.
   */
  boolean landed, rendered, running, jumping, doubleJumping, gliding, dying, deathDone, escapeArmed, escaped;
  
  Captive captive;
  
  public boolean hardMode;
  
  int glideTimer = 0;
  
  /**
   * The escape triggers when skeleton.g() lies strictly within 4 of escapeTarget.
   */
  float height, width, escapeTarget = 0;
  
  /**
   * state 1 is the only state that update repositions the skeleton in. gunFireTimer at -1 or 0
   * means no gun-fire swap is pending.
   */
  int state = 1, gunFireTimer = -1, initialMode = -2;
  
  com.a.a.y deathEvent;
  
  boolean aiming;
  
  Settings settings = Settings.INSTANCE;
  
  /**
   * hardMode is still false when this calls setState(1), so the first build always uses speed 1.2
   * and sets the Gun attachment. Setting hardMode afterwards affects only later calls. setState(1)
   * must run here because update, shoot and every action method dereference skeleton and
   * animState, which only that case creates.
   */
  public Soldier(Body body, GameScreen game)
  {
    rendered = true;
    
    escapeArmed = false;
    
    this.body = body;
    
    renderer = new ae();
     
    width = 100;
    height = 200;
     
    this.game = game;
     
    setState(1);
  }
  
  /**
   * Sets the skeleton's "Gun" slot to "GunFire" and arms a 5-update timer that update uses to
   * restore "Gun". In hardMode this does nothing.
   */
  public final void shoot()
  {
    if(hardMode == false)
    {
      gunFireTimer = 5;
      
      skeleton.a("Gun", "GunFire");
    }
  }
  
  public final void update(float delta)
  {
    if(hardMode == false)
    {
      // From 5 the timer reaches 0 on the fifth update, which restores "Gun". After that the > 0
      // check keeps it idle until the next shot.
      if(gunFireTimer > 0)
      {
        gunFireTimer --;

        if(gunFireTimer == 0)
        {
          skeleton.a("Gun", "Gun");
        }
      }
    }
    
    if(skeleton != null)
    {
      switch(state)
      {
        case 1:
          
          skeleton.a(body.b().x * 100);
          
          // While alive, the skeleton follows the body's scaled y minus height / 4.2, which is
          // about 47.6 for the height of 200. While dying, it sinks by 5 per update and stops once
          // it is no longer above 52. For example, 80 falls to 75, then 70, and so on, down to 50.
          if(dying == false)
          {
            skeleton.b((body.b().y * 100) - (height / (float) 4.2));
          }
          else if(dying == true)
          {
            if(skeleton.h() > 52)
            {
              skeleton.b(skeleton.h() - 5);
            }
          }
          
          // aiming is set true on every update in state 1, and cases 2 to 4 of setState clear it.
          aiming = true;
          
          break;
      }
    }
    
    // This runs in every state, so the animation keeps playing even when the skeleton is no longer
    // moved.
    animState.a(delta);
    
    animState.a(skeleton);
    
    skeleton.a();
    
      // Play the level's escape animation once the escape point is reached
      if(escapeArmed)
      {
        // With escapeTarget 100, any g() strictly between 96 and 104 triggers the escape. escaped
        // makes the sequence run only once.
        if(skeleton.g() > escapeTarget - 4)
        {
          if(skeleton.g() < escapeTarget + 4)
          {
            if(escaped == false)
            {
              animState.a();
              
              skeleton.b();
              
              // Each world and level pair picks its own escape animation. For any other pair no
              // animation is set after the reset, but the rest of the sequence still runs.
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 1 && com.lanbevio.game.screen2.GameScreen.level == 5)
              {
                animState.a("soldier2 escape", false);
                
                // skeleton.a(false) is the same call setFlipX makes, applied only when g() is
                // already past escapeTarget.
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 1 && com.lanbevio.game.screen2.GameScreen.level == 11)
              {
                animState.a("soldier3 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 2 && com.lanbevio.game.screen2.GameScreen.level == 5)
              {
                animState.a("soldier4 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 2 && com.lanbevio.game.screen2.GameScreen.level == 10)
              {
                animState.a("soldier5 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 3 && com.lanbevio.game.screen2.GameScreen.level == 6)
              {
                animState.a("soldier6 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 3 && com.lanbevio.game.screen2.GameScreen.level == 11)
              {
                animState.a("soldier7 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              if(com.lanbevio.game.screen2.GameScreen.worldNumber == 4 && com.lanbevio.game.screen2.GameScreen.level == 5)
              {
                animState.a("soldier8 escape", false);
                
                if(skeleton.g() > escapeTarget) skeleton.a(false);
              }
              
              // After the animation is chosen, the skeleton and body are set to fixed values and
              // the captive's escape() is called. escaped then blocks re-entry, and the game's
              // controls are turned off.
              animState.b((float) 1.0);
              
              skeleton.b(40.15f);
              
              body.a(body.b().x, 0.973f);
              
              body.a(false);
              
              captive.escape();
              
              escaped = true;
              
              game.setControlsEnabled(false);
            }
          }
        }
      }
  }

  /**
   * Only case 1 builds a skeleton, data and state, placing the skeleton at (-400, -400) and
   * attaching a new SoldierDeathListener. Calling it again discards the previous ones and rebuilds
   * from the asset. Cases 2 to 4 only record the state and clear aiming, keeping the existing
   * skeleton, which update then stops repositioning because update handles only state 1. Values
   * outside 1 to 4 change nothing.
   */
  public final void setState(int state)
  {
    switch (state)
    {
      case 1:
        
        skeleton = new ab(GameAssets.instance.playerAnimation);
        skeleton.a(-400);
        skeleton.b(-400);
        skeleton.a();
        animData = new t(GameAssets.instance.playerAnimation);
        animState = new o(animData);
        skeleton.a(GameAssets.instance.playerAnimation.a().c());
        animData.a("run", "idle");
        animState.a("run", true);
        
        // The speed chosen here must match the one in run(), which repeats the same choice when
        // the run loop restarts.
        if(hardMode == true)
        {
          animState.b((float) 3.0);
        }
        else
        {
          animState.b((float) 1.2);
        }
        
        this.state = 1;
        
        if(hardMode == false)
        {
          skeleton.a("Gun", "Gun");
        }
        
        deathEvent = GameAssets.instance.playerAnimation.e("dead");
        animState.a(new SoldierDeathListener(this));

        break;
        
      case 2:
        
        this.state = 2;
        aiming = false;
        
        break;

      case 3:
       
        this.state = 3;
        aiming = false;
        
        break;
      case 4:
        
        this.state = 4;
        aiming = false;
        
        break;
    }
  }

  public final void draw(r batch)
  {
    batch.a();
    // batch.a() and batch.b() run even when rendered is false, so hidden soldiers still open and
    // close the batch.
    if(rendered == true) renderer.a(batch, skeleton);
    batch.b();
  }

  public final void setFlipX(boolean flip)
  {
    skeleton.a(flip);
  }

  /**
   * The reset happens only when the soldier is not already running, so calling this every frame
   * does not restart the loop. Every other action flag is cleared.
   */
  public final void run()
  {
    if (!running)
    {
      animState.a();
      skeleton.b();
      animState.a("run", true);
      
      if(hardMode == true)
      {
        animState.b((float) 3.0);
      }
      else
      {
        animState.b((float) 1.2);
      }
    }
    
    running = true;
    jumping = false;
    gliding = false;
    dying = false;
    doubleJumping = false;
    landed = false;
  }

  /**
   * The animation switches only in state 1 and only when the soldier is not already jumping. The
   * flags change in every state, so in states 2 to 4 jumping becomes true with no new animation.
   */
  public final void jump()
  {
    if(state == 1)
    {
      if (!jumping)
      {
        animState.a();
        
        skeleton.b();
        
        animState.a("jump", false);
        animState.b((float) 1.0);
      }
    }
    
    jumping = true;
    running = false;
    gliding = false;
    dying = false;
    doubleJumping = false;
    landed = false;
  }

  /**
   * Unlike jump, the flags change only in state 1, so outside it the call has no effect at all.
   */
  public final void doubleJump()
  {
    if(state == 1)
    {
      if (!doubleJumping)
      {
        animState.a();
        skeleton.b();
        animState.a("djump", false);
        
        animState.b((float) 1.0);
      }
      
        jumping = false;
        running = false;
        gliding = false;
        dying = false;
        doubleJumping = true;
        landed = false;
    }
  }

  /**
   * The first call after another action resets the animation, sets "run" and then "idle" as
   * looping, and arms glideTimer at 200. Every call, including that first one, lowers glideTimer,
   * so one call leaves 199. The timer is not read in this class. landed is cleared only on entry.
   */
  public final void glide()
  {
    if (!gliding)
    {
      animState.a();
      skeleton.b();
      animState.a("run", true);
      animState.a("idle", true);
      
      animState.b((float) 1.0);
      
      glideTimer = 200;
      
      landed = false;
    }
    
    glideTimer --;
    
    gliding = true;
    jumping = false;
    running = false;
    dying = false;
    doubleJumping = false;
  }
  
  /**
   * Acts only in state 1. World 1 level 5 plays "Bossdead" at 1.2 and any other pair plays "dead"
   * at 0.5. The dying guard makes the game-over sound and the audio stop happen once per death.
   * Nothing in this class sets deathDone, which isDeathDone reports.
   */
  public final void die()
  {
    if(state == 1)
    {
      if (!dying)
      {
        animState.a();
        skeleton.b();
        
        if(com.lanbevio.game.screen2.GameScreen.worldNumber == 1 && com.lanbevio.game.screen2.GameScreen.level == 5)
        {
          animState.a("Bossdead", false);
          
          animState.b((float) 1.2);
        }
        else
        {
          animState.a("dead", false);
          
          animState.b((float) 0.5);
        }
        
        AudioManager.playSound(GameAssets.instance.gameOverSound);
        
        AudioManager.INSTANCE.stop();
      }
      
        gliding = false;
        jumping = false;
        running = false;
        dying = true;
        doubleJumping = false;
        landed = false;
    }
  }
  
  public final boolean isFlipX()
  {
    return skeleton.f();
  }
  
  public final boolean isDeathDone()
  {
    return deathDone;
  }
  
  public final void hide()
  {
    rendered = false;
  }
  
  public final Body getBody()
  {
    return body;
  }
  
  public final Vector2 getPosition()
  {
    return body.b();
  }
  
  public final float getWidth()
  {
    return width;
  }
  
  public final float getHeight()
  {
    return height;
  }
  
  /**
   * After this, update, draw and the action methods would throw NullPointerException, so dispose
   * must be the last call.
   */
  public final void dispose()
  {
    skeleton = null;
    
    renderer = null;
    
    animState = null;
    
    animData = null;
  }
}
