/*
 * Drives one boss enemy. The constructor sets health, speed and captive by bossType and registers
 * one listener per named animation event. Until StartListener clears introPending, update only
 * follows the body and advances animState. After that, each update runs the type's attack routine,
 * which rolls for an attack, faces the player and falls back to walk() once cooldown drops below
 * zero. The action methods set walking, attacking, busy and dying together. takeHit lowers health
 * and can force an immediate attack, and die() hands the captive to the player.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.screen2.GameScreen;

public final class Boss {
	/**
	 * Toggled by the stall check and the rotation check in update. It picks the patrol direction
	 * and, together with mirrored, the boolean passed to skeleton.a.
	 */
	Boolean flipped = false;
	/**
	 * When set, every facing choice passes the opposite boolean to skeleton.a.
	 */
	boolean mirrored = false;
	boolean turnedBack = false;
	boolean movingRight = true;
	int idleTimer = 100;
	boolean alive = true;
	/**
	 * Counts down once per update; the rotation check may only flip facing at 0, then resets it to
	 * 50.
	 */
	int flipTimer = 50;
	boolean walking;
	boolean attacking;
	boolean busy;
	boolean dying;
	/**
	 * Each attack routine decrements this on every call and may only roll an attack while it is
	 * below zero. With the start value 100, the first unforced attack comes after about 100
	 * updates.
	 */
	int cooldown = 100;
	/**
	 * The constructor overwrites this with maxHealth, so the 500 here only stands for types
	 * outside 1 to 8.
	 */
	int health = 500;
	int maxHealth = 500;
	/**
	 * Set by freeze(); while true, neither update nor takeHit runs an attack routine.
	 */
	boolean stopped = false;
	boolean passedRight;
	float heading;
	/**
	 * Decremented every update. takeHit counts a hit toward hitCount only while this is above
	 * zero, so hits only combine within 50 updates of the last reset.
	 */
	int hitCooldown = 50;
	int hitCount;
	/**
	 * Used by type 6: switchPhase moves between 0, 1 and 2, and in phase 2 takeHit ignores hits.
	 */
	int phase = 0;
	boolean defeated;

	GameScreen stage;
	/**
	 * Stays true until StartListener sees "letsstart"; meanwhile update skips attack routines and
	 * patrol movement.
	 */
	boolean introPending = true;
	private ab skeleton;
	private o animState;
	private t stateData;
	Body body;

	Soldier player;
	boolean chasing;
	/**
	 * Type 4 only; actionAttack sets it to 700 after each action.
	 */
	int actionTimer;
	/**
	 * Set to 10 by takeHit for type 4; update acts when it reaches exactly 0.
	 */
	int layerTimer;
	/**
	 * Type 6 only; invisibleAttack needs it below zero for an unforced phase change.
	 */
	int phaseTimer;
	/**
	 * takeHit holds this true only while it calls a routine, so the routine skips both the roll
	 * and the cooldown test.
	 */
	boolean forceAttack;
	float speed;
	int bossType;
	/**
	 * Stays null for type 8 and for types outside 1 to 8.
	 */
	Captive captive;	
	private ae skeletonRenderer;

	/**
	 * Each of types 1 to 7 gets its own maxHealth, speed and captive position, and type 8 gets no
	 * captive. All eight disable stage controls until StartListener re-enables them. For example,
	 * type 2 gives maxHealth 700 and speed 2, so takeHit's 50-point hits need 14 to reach 0.
	 */
	public Boss (Body body, Soldier player, int bossType, GameScreen gameStage) {
		stage = gameStage;
		skeleton = new ab(GameAssets.instance.bossData);
		stateData = new t(GameAssets.instance.bossData);
		skeleton.a(GameAssets.instance.bossData.a().c());

		this.player = player;
		
		chasing = false;
		speed = 5f;
		this.bossType = bossType;
		if (bossType == 1) {
			maxHealth = 1000;
			speed = 3f;
			captive = new Captive(new Vector2(700, 60), this, bossType);
			stage.setControlsEnabled(false);			
		}
		if (bossType == 2) {
			maxHealth = 700;
			speed = 2f;
			captive = new Captive(new Vector2(700, 40), this, bossType);
			stage.setControlsEnabled(false);				
		}
		if (bossType == 3) {
			maxHealth = 1200;
			speed = 3f;
			captive = new Captive(new Vector2(500, 40), this, bossType);
			stage.setControlsEnabled(false);					
		}
		if (bossType == 4) {
			maxHealth = 1500;
			speed = 3f;
			captive = new Captive(new Vector2(770, 40), this, bossType);
			stage.setControlsEnabled(false);					
		}
		if (bossType == 5) {
			maxHealth = 1200;
			speed = 2f;
			captive = new Captive(new Vector2(530, 40), this, bossType);
			stage.setControlsEnabled(false);					
		}
		if (bossType == 6) {
			maxHealth = 1500;
			speed = 2f;
			captive = new Captive(new Vector2(800, 40), this, bossType);
			stage.setControlsEnabled(false);					
		}
		if (bossType == 7) {
			maxHealth = 1700;
			speed = 2f;
			captive = new Captive(new Vector2(700, 60), this, bossType);
			stage.setControlsEnabled(false);					
		}
		if (bossType == 8) {
			maxHealth = 2000;
			speed = 2f;
			stage.setControlsEnabled(false);					
		}
		// Copied after the type blocks so every boss starts at full health; any other type keeps
		// 500, speed 5 and enabled controls.
		health = maxHealth;

		skeletonRenderer = new ae();
		skeleton.a(0f);
		skeleton.b(-200);
		skeleton.a();
		animState = new o(stateData);
		animState.a("boss starting", false);
		animState.b(1f);

		// Each listener keeps the event data looked up by name and reacts only when an event's a()
		// is that same object, so every listener filters by identity.
		y eventData = skeleton.c().e("dead");
		animState.a(new DeadListener(this, eventData));

		eventData = skeleton.c().e("caught");
		animState.a(new CaughtListener(this, eventData));

		eventData = skeleton.c().e("lastbreath");
		animState.a(new LastBreathListener(this, eventData));

		eventData = skeleton.c().e("letsstart");
		animState.a(new StartListener(this, eventData, stage));

		eventData = skeleton.c().e("hidden");
		animState.a(new HiddenListener(this, eventData));

		eventData = skeleton.c().e("shown");
		animState.a(new ShownListener(this, eventData));	

		eventData = skeleton.c().e("zombieborn");
		animState.a(new ZombieBornListener(this, eventData, stage));

		eventData = skeleton.c().e("zombierain");
		animState.a(new ZombieRainListener(this, eventData, stage));

		eventData = skeleton.c().e("hide");
		animState.a(new HideListener(this, eventData));		

		eventData = skeleton.c().e("fire");
		animState.a(new FireListener(this, eventData, stage));	

		eventData = skeleton.c().e("fireb7");
		animState.a(new FireShotListener(this, eventData, stage));	

		eventData = skeleton.c().e("boss8fire");
		animState.a(new Boss8FireListener(this, eventData, stage));	

		this.body = body;
		alive = true;
	}
	
	/**
	 * Starts the animation only when no attack is running. attacking stays true until walk()
	 * clears it, so repeated calls within one cooldown window do not restart it. Type 6 picks the
	 * name by phase, and type 4 passes 2 rather than 1.2 to animState.b.
	 */
	private void attack() {
		if (!attacking){

			animState.a();
			skeleton.b();
			if(bossType != 6)
				animState.a("attack", false);
			else{
				if(phase == 0)
					animState.a("attack", false);
				if(phase == 1)
					animState.a("attack-invisible", false);
				if(phase == 2)
					animState.a("attack-stone", false);

			}
			if(bossType != 4)
				animState.b(1.2f);
			else
				animState.b(2f);				
		}
		walking = false;
		attacking = true;
		busy = false;
		dying = false;
	}

	/**
	 * Same guard as attack(), but passes "fire" with 1.0 and plays zombieSound once per start;
	 * bullets come from the listeners, not from here.
	 */
	private void fireAttack() {
		if (!attacking){

			animState.a();
			skeleton.b();
			animState.a("fire", false);
			AudioManager.playSound(GameAssets.instance.zombieSound);
			animState.b(1.0f);
		}
		walking = false;
		attacking = true;
		busy = false;
		dying = false;
	}

	/**
	 * Like fireAttack but passes 0.5 and plays no sound; used by type 8.
	 */
	private void fireShot() {
		if (!attacking){

			animState.a();
			skeleton.b();
			animState.a("fire", false);
			animState.b(0.5f);
		}
		walking = false;
		attacking = true;
		busy = false;
		dying = false;
	}
	
	/**
	 * Has no attacking guard and leaves attacking unchanged, so each call restarts "catch". Type 3
	 * plays dogSound instead of zombieSound.
	 */
	private void catchAttack() {


		animState.a();
		skeleton.b();
		animState.a("catch", false);
		animState.b(1f);
		if(bossType != 3)
			AudioManager.playSound(GameAssets.instance.zombieSound);
		else
			AudioManager.playSound(GameAssets.instance.dogSound);

		walking = false;
		busy = false;
		dying = false;
	}
	
	/**
	 * True from the moment an attack is chosen until cooldown goes negative. While set, the patrol
	 * code in update neither pushes the body nor turns at a stall.
	 */
	boolean attackBusy;
	private void chargeAttack() {
		// && binds tighter than ||, so forceAttack skips both the 1-in-100 roll and the cooldown
		// test. cooldown becomes 50 and is decremented to 49 in the same call, so walk() resumes
		// 50 calls later.
		if ((MathUtils.random(1, 100) == 29) && (cooldown < 0) || forceAttack) {
			attackBusy = true;
			cooldown = 50;
			// A player on the left gives false, a player on the right gives true, and mirrored
			// inverts both; every routine repeats this pattern.
			if (body.b().x > player.body.b().x) {
				if(!mirrored){
					skeleton.a(false);
				}else{
					skeleton.a(true);
				}
				attack();
			} else {
				if(!mirrored){
					skeleton.a(true);
				}else{
					skeleton.a(false);
				}				
				attack();
			}
		}
		// Runs on every call, not only after an attack, so once cooldown expires walk() is called
		// each update; walk() only restarts the animation when walking was clear.
		cooldown--;
		if (cooldown < 0) {
			attackBusy = false;
			walk();
		}
	}

	/**
	 * Used by types 1, 3 and 5. Both branches pass the same arguments to body.a, with a random 3
	 * to 7 as the second one, so the player's side does not change the dash. Type 5 then uses
	 * attack() and the others catchAttack().
	 */
	private void dashAttack() {
		if ((MathUtils.random(1, 100) == 29) && (cooldown < 0) || forceAttack) {
			attackBusy = true;
			cooldown = 50;
			if (body.b().x > player.body.b().x) {
				body.a(0, MathUtils.random(3, 7), body.d().x, body.d().y);
				if(bossType != 5)
					catchAttack();
				else
					attack();

			} else {
				body.a(0, MathUtils.random(3, 7), body.d().x, body.d().y);
				if(bossType != 5)
					catchAttack();
				else
					attack();	
			}
		}
		cooldown--;
		if (cooldown < 0) {
			attackBusy = false;
			walk();
		}	
	}

	/**
	 * Type 7: the same gate as chargeAttack, but with cooldown 70 and fireAttack.
	 */
	private void rushAttack() {
		if ((MathUtils.random(1, 100) == 29) && (cooldown < 0) || forceAttack) {
			attackBusy = true;
			cooldown = 70;
			if (body.b().x > player.body.b().x) {
				if(!mirrored){
					skeleton.a(false);
				}else{
					skeleton.a(true);
				}
				fireAttack();
			} else {
				if(!mirrored){
					skeleton.a(true);
				}else{
					skeleton.a(false);
				}				
				fireAttack();
			}
		}
		cooldown--;
		if (cooldown < 0) {
			attackBusy = false;
			walk();
		}
	}


	/**
	 * Type 6. phaseTimer must also be below zero and is set to 500 after each switch, so unforced
	 * phase changes are at least 500 calls apart. phaseTimer starts at 0, so only cooldown gates
	 * the first change.
	 */
	private void invisibleAttack() {
		phaseTimer--;

		if ((MathUtils.random(1, 100) == 29) && (cooldown < 0) && (phaseTimer < 0) || forceAttack) {
			attackBusy = true;
			cooldown = 100;
			if (body.b().x > player.body.b().x) {
				if(!mirrored){
					skeleton.a(false);
				}else{
					skeleton.a(true);
				}				
				switchPhase();
			} else {
				if(!mirrored){
					skeleton.a(true);
				}else{
					skeleton.a(false);
				}				
				switchPhase();
			}
			phaseTimer = 500;
		}
		cooldown--;
		if (cooldown < 0) {
			attackBusy = false;
			walk();
		}
	}

	/**
	 * From phase 0, the roll picks 1 or 2 with equal odds; from 1 or 2 it always returns to 0.
	 * Clearing walking makes the next walk() restart with that phase's walk name.
	 */
	private void switchPhase(){

		int rand = 0;

		animState.a();
		skeleton.b();
		AudioManager.playSound(GameAssets.instance.zombieSound);

		if(phase == 0){
			rand = MathUtils.random(1, 2);

			if(rand == 1){
				animState.a("norm-to-invisible", false);
				phase = 1;
				animState.b(1);

				walking = false;
			}	
			else if(rand == 2){
				animState.a("stone", false);
				phase = 2;
				animState.b(1);

				walking = false;
			}
		}else if(phase == 1){
			animState.a("invisible-to-norm", false);
			phase = 0;
			animState.b(1);

			walking = false;

		}else if(phase == 2){
			animState.a("stone-to-norm", false);
			phase = 0;
			animState.b(1);

			walking = false;
		}
	}

	/**
	 * Type 4 has no cooldown and no walk() fallback. actionTimer starts at 0, so the first action
	 * depends only on the roll, and then 700 calls must pass before the next unforced one.
	 */
	private void actionAttack() {
		actionTimer--;

		if ((MathUtils.random(1, 100) == 29) && (actionTimer < 0) || forceAttack) {
			body.a(MathUtils.random(1, 12), 1);
			actionTimer = 700;

			animState.a();
			skeleton.b();
			animState.a("action", false);
			animState.b(1f);
		}
	}
	
	/**
	 * Restarts the loop only if walking was clear, so calling it every update is harmless. Types 1
	 * and 2 pass 2 and type 6 in phase 1 passes 3. Clearing attacking lets attack() and
	 * fireAttack() start again.
	 */
	public void walk() {
		if (!walking) {

			animState.a();
			skeleton.b();
			if(bossType != 6) {
				animState.a("walk", true);
				if(bossType == 1 || bossType == 2)
					animState.b(2f);
				else
					animState.b(1.0f);
			}
			else {
				if(phase == 0) {
					animState.a("walk", true);
					animState.b(1);
				}
				else if(phase == 1) {
					animState.a("walk-invisible", true);
					animState.b(3);

				}
				else if(phase == 2) {
					animState.a("walk-stone", true);
					animState.b(1);
				}				
			}
				
			idleTimer = 100;
		}
		walking = true;
		attacking = false;
		busy = false;
		dying = false;
	}	
	
	public void update(float delta) {
		
		// Runs even during the intro and after death, so the hit-combo window closes 50 updates
		// after each reset.
		hitCooldown--;

		// Type 8 has no separate routine; its inline gate uses cooldown 120 and fireShot.
		if (!introPending && alive && !stopped) {
			if (bossType == 2) {
				chargeAttack();
			}
			if (bossType == 1) {
				dashAttack();
			}
			if (bossType == 3) {
				dashAttack();
			}
			if (bossType == 4) {
				actionAttack();
			}
			if (bossType == 5) {
				dashAttack();
			}

			if (bossType == 6) {
				invisibleAttack();
			}

			if (bossType == 7) {
				rushAttack();
			}

			if (bossType == 8) {
				if ((MathUtils.random(1, 100) == 29) && (cooldown < 0) || forceAttack) {
					attackBusy = true;
					cooldown = 120;
					if (body.b().x > player.body.b().x) {
						if(!mirrored){
							skeleton.a(false);
						}else{
							skeleton.a(true);
						}
						fireShot();
					} else {
						if(!mirrored){
							skeleton.a(true);
						}else{
							skeleton.a(false);
						}				
						fireShot();
					}
				}
				cooldown--;
				if (cooldown < 0) {
					attackBusy = false;
					walk();
				}
			}
		}

		if (skeleton != null) {
			if (body != null && alive) {
				// Body coordinates are multiplied by 100 before going to skeleton.a and
				// skeleton.b, with 50 subtracted from y.
				skeleton.a(body.b().x *100);
				skeleton.b((body.b().y *100) - 50);
			}
			else if(!alive && skeleton.h() > 52){
				skeleton.b(skeleton.h() - 5.0f);
			}
			
		}
		if (flipTimer > 0){
			flipTimer--;
		}
		// layerTimer keeps falling below zero, so the == 0 test fires once, ten updates after
		// takeHit set it to 10. That update passes Color.b to the layers that got Color.d.
		layerTimer--;
		if(layerTimer == 0 && bossType == 4){
			skeleton.b("Layer 0").c().a(Color.b);
			skeleton.b("Layer 2").c().a(Color.b);
			skeleton.b("Layer 1").c().a(Color.b);

		}
		animState.a(delta);			
		animState.a(skeleton);
		skeleton.a();
		
		if (captive != null) {
			captive.update(delta);
		}

		// Flips facing when the magnitude of body.g() exceeds 0.5, at most once per 50 updates
		// because flipTimer is reset.
		if (Math.abs(body.g()) > 0.5f && flipTimer <= 0) {
			flipped = !flipped;
			if (flipped) {
				if(!mirrored){
					skeleton.a(true);
				}else{
					skeleton.a(false);
				}		
			}else {
				if(!mirrored){
					skeleton.a(false);
				}else{
					skeleton.a(true);
				}
			}
			flipTimer = 50;		
		}
		
		if (!introPending) {
			if (bossType != 4) {

				if (!dying && body != null) {
					if (!chasing) {
						// A zero first component of body.f() while no attack is running toggles
						// flipped and turns the patrol around.
						if (body.f().x == 0 && !attacking && !attackBusy) {
							flipped = !flipped;
							if (flipped) {
								if(!mirrored)
									skeleton.a(true);
								else
									skeleton.a(false);
							}else {
								if(!mirrored)
									skeleton.a(false);
								else
									skeleton.a(true);
							}
						}

						if (body.f().x > 1 && !flipped && !passedRight) {
							passedRight = true;
						}
						// movingRight starts true and turnedBack false, so the first push is
						// -speed. After both are set, each branch pushes by speed in its own
						// direction on every update.
						if (flipped) {
							if (turnedBack) {
								if (!attacking && !attackBusy) {
									body.b(speed, body.f().y);
								}
								movingRight = true;

								heading = -heading;
							}
						} else {
							if (movingRight) {
								if (!attacking && !attackBusy) {
									body.b(-speed, body.f().y);
								}
								turnedBack = true;

								heading = -heading;
							}	
						}
					}  else {
						// While chasing, the first argument is 0 and the boss only turns to face
						// the player.
						body.b(0, body.f().y);
						if (body.b().x > player.body.b().x) {
							if(!mirrored){
								skeleton.a(false);
							}else{
								skeleton.a(true);
							}
						}else {
							if(!mirrored){
								skeleton.a(true);
							}else{
								skeleton.a(false);
							}	
						}
					}
				}
			}
		}
	}

	/**
	 * The captive is drawn behind the skeleton for most types and in front for type 4, all between
	 * batch.a() and batch.b().
	 */
	public void draw(r batch) {
		batch.a();
		if(captive != null && bossType != 4)
			captive.draw(batch);
		
		skeletonRenderer.a(batch, skeleton);
		if(captive != null && bossType == 4)
			captive.draw(batch);

		batch.b();
	}

	/**
	 * Only the first call starts "dead", passes false to body.a and arms the player's escape at
	 * the captive's x; later calls only re-set the flags.
	 */
	public void die() {
		if (!dying) {
			animState.a();
			skeleton.b();
			animState.a("dead", false);
			animState.b(1.5f);
			body.a(false);
			if(bossType != 3)
				AudioManager.playSound(GameAssets.instance.zombieSound);
			else
				AudioManager.playSound(GameAssets.instance.dogSound);

			if (captive != null) {
				player.escapeArmed = true;
				player.escapeTarget = captive.position.x;
				player.captive = captive;
			}
		}
		walking = false;
		busy = false;
		attacking = false;
		dying = true;
	}

	/**
	 * stopped blocks every later attack routine, so attacking stays set and update never reaches
	 * walk(); the boss holds its attack.
	 */
	public void freeze() {
		stopped = true;
		attack();
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Each hit outside phase 2 removes 50 health. Three counted hits trigger a forced attack,
	 * except for type 4, which passes Color.d to its layers. For example, hits 10 updates apart
	 * after a reset reach hitCount 3, then hitCount returns to 0 and hitCooldown to 50.
	 */
	public void takeHit() {
		if(phase != 2){
			health -= 50;

			if (hitCooldown > 0) {
				hitCount++;
			}

			if (health <= 0) {
				// Only the flag changes here; update then stops attacking and following the body,
				// while die() is separate.
				alive = false;
			}
			else if (hitCount >= 3) {
				if(bossType != 4){
					forceAttack = true;
					// The chosen routine attacks at once and sets its own cooldown.
					if (alive && !stopped) {

						if (bossType == 2) {
							chargeAttack();
						}
						if (bossType == 1) {
							dashAttack();
						}

						if (bossType == 3) {
							dashAttack();
						}

						if (bossType == 4) {
							actionAttack();
						}
						if (bossType == 5) {
							dashAttack();
						}

						if (bossType == 6) {
							invisibleAttack();
						}

						if (bossType == 7) {
							rushAttack();
						}
					}
					forceAttack = false;
				} else{
					skeleton.b("Layer 0").c().a(Color.d);
					skeleton.b("Layer 2").c().a(Color.d);
					skeleton.b("Layer 1").c().a(Color.d);
					layerTimer = 10;
				}
				hitCooldown = 50;
				hitCount = 0;
			}else if(bossType != 4){

				// Skipped while an attack runs, so attacks are not interrupted; the combo window
				// only reopens when this branch resets hitCooldown.
				if (!attacking) {
					animState.a();
					skeleton.b();
					animState.a("hurt", false, 2f);
					animState.b(3f);
					if(bossType != 4) {
						animState.a("walk", true, 0);
						animState.b(1.0f);
					}
					if(bossType != 3)
						AudioManager.playSound(GameAssets.instance.zombieSound);
					else
						AudioManager.playSound(GameAssets.instance.dogSound);
					hitCooldown = 50;
				}
			}else{
				skeleton.b("Layer 0").c().a(Color.d);
				skeleton.b("Layer 2").c().a(Color.d);
				skeleton.b("Layer 1").c().a(Color.d);
				layerTimer = 10;

			}
		}
	}

	/**
	 * Called by HideListener and by StartListener for type 4.
	 */
	public void playHide() {
		animState.a();
		skeleton.b();
		animState.a("hide", false);
		animState.b(1f);
	}

	public Body getBody () {
		return body;
	}	
	/**
	 * Returns bossType widened to float.
	 */
	public float getBossType () {
		return bossType;
	}	
	public boolean isDefeated() {
	    return defeated;
	}

	public boolean isAlive() {
		return alive;
	}
	
	public int getPhase(){
		return phase;
	}
}
