/*
 * Drives one enemy. The constructor picks a random attackType, builds the matching zone animation,
 * decides from GameScreen.worldNumber whether the enemy is special, and registers DeathListener
 * and ThrowListener. update is called once per frame and its timers count those calls. Each call
 * steers the body toward target, starts a jumpAttack or headAttack once when close, and copies the
 * body position onto the skeleton. takeHit, attack and die switch the animation and the state
 * flags. render draws until the "dead" event sets dead, and dispose nulls the animation objects,
 * so update and render must not run after it.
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
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.screen2.GameScreen;

public final class Enemy {

	/**
	 * Set at the end of the constructor; ThrowListener passes body.b() from it to spawnEnemyHead.
	 */
	Body body;
	/**
	 * Set only by DeathListener; once true, render stops drawing the skeleton.
	 */
	boolean dead;

	/**
	 * A flip is allowed only while this is negative, and each flip resets it to 50, so direction
	 * changes at most once every 51 updates.
	 */
	int flipTimer;
	/**
	 * update chases only while this is positive. It starts at 200, drops only on updates where the
	 * int-truncated x values match and the y values differ, and returns to 500 when attackDelay
	 * reaches exactly 0.
	 */
	int aggroTimer;

	// Animation
	private ab skeleton;
	private t stateData;
	private o animationState;
	private ae renderer;

	boolean fromLeft;
	boolean walking;
	boolean attacking;
	boolean jumping;
	boolean dying;
	boolean aggressive;
	
	/**
	 * jumpAttack sets this to 70; while it is 0 or more, the body.b calls guarded by cooldown < 0
	 * are skipped and no jump attack starts.
	 */
	int cooldown;
	/**
	 * Starts at -50 and falls every update, so it only reaches 0 after update gives it a random
	 * 500 to 1500. For example, a draw of 700 brings aggroTimer back to 500 exactly 700 updates
	 * later.
	 */
	int attackDelay;

	/**
	 * Its body must be non-null whenever update runs.
	 */
	Soldier target;
	/**
	 * 1 to 6, or 1 to 4 in the tutorial; it picks the zone animation and, together with the world
	 * number, whether the enemy is special.
	 */
	int attackType;
	float speed;
	float velocityX;
	/**
	 * One sixth of it (about 33.3) is subtracted from the skeleton y value while alive.
	 */
	float heightOffset;
	/**
	 * While it is still positive after update's decrement, update ends with body.b(0, 0). Tutorial
	 * enemies start at 100, which gives 99 such updates.
	 */
	int stopTimer;
	/**
	 * takeHit replaces this with the caller's value instead of subtracting from it.
	 */
	int health;
	/**
	 * Limits the body.a(false) call in update's facing check to one time.
	 */
	boolean leapt;
	
	/**
	 * Special enemies use headAttack instead of jumpAttack when close.
	 */
	boolean special;
	/**
	 * Passed to spawnEnemyHead by ThrowListener; 1 to 7 for special enemies, 0 otherwise.
	 */
	int headType;

	public Enemy(final GameScreen screen, Body body, Soldier target, int spawnDirection, boolean aggressive, boolean tutorial) {

		facingRight = false;
		turnRight = false;
		turnLeft = true;
		idleTimer = 100;
		alive = true;
		flipTimer = 0;
		aggroTimer = 200;
		attackDelay = -50;
		stopTimer = -10;

		this.aggressive = aggressive;

		if (!tutorial) {
			// MathUtils.random(int, int) includes both ends, so all six cases below can occur.
			attackType = MathUtils.random(1, 6);
		} else {
			attackType = MathUtils.random(1, 4);
		}

		speed = MathUtils.random(0.3f, 0.9f);

		// attackType is always 1 to 6 here, so exactly one case runs and skeleton is never left
		// null.
		switch (attackType) {
		case 1:
			skeleton = new ab(GameAssets.instance.zone1Animation);
			stateData = new t(GameAssets.instance.zone1Animation);
			skeleton.a(GameAssets.instance.zone1Animation.a().c());
			health = 50;
			break;

		case 2:
			skeleton = new ab(GameAssets.instance.zone2Animation);
			stateData = new t(GameAssets.instance.zone2Animation);
			skeleton.a(GameAssets.instance.zone2Animation.a().c());
			health = 50;
			break;

		case 3:
			skeleton = new ab(GameAssets.instance.zone3Animation);
			stateData = new t(GameAssets.instance.zone3Animation);
			skeleton.a(GameAssets.instance.zone3Animation.a().c());
			health = 50;
			break;

		case 4:
			skeleton = new ab(GameAssets.instance.zone4Animation);
			stateData = new t(GameAssets.instance.zone4Animation);
			skeleton.a(GameAssets.instance.zone4Animation.a().c());
			health = 50;
			break;

		case 5:
			skeleton = new ab(GameAssets.instance.zone5Animation);
			stateData = new t(GameAssets.instance.zone5Animation);
			skeleton.a(GameAssets.instance.zone5Animation.a().c());
			health = 50;
			break;

		case 6:
			skeleton = new ab(GameAssets.instance.zone6Animation);
			stateData = new t(GameAssets.instance.zone6Animation);
			skeleton.a(GameAssets.instance.zone6Animation.a().c());
			health = 50;
			break;
		}
		
		// Determine if special attacker
		if (!tutorial) {
			if (GameScreen.worldNumber == 1) {
				if (attackType == 6 || attackType == 5) {
					special = true;

					if (attackType == 6) {
						headType = 1;
					} else if (attackType == 5) {
						headType = 7;
					}
				}
			}
			if (GameScreen.worldNumber == 2) {
				if (attackType == 2) {
					special = true;

					if (attackType == 2) {
						headType = 2;
					}
				}
			}
			if (GameScreen.worldNumber == 3) {
				if (attackType == 2 || attackType == 3 || attackType == 6) {
					special = true;

					if (attackType == 2) {
						headType = 3;
					} else if (attackType == 3) {
						headType = 4;
					} else if (attackType == 6) {
						headType = 5;
					}
				}
			}
			if (GameScreen.worldNumber == 4) {
				if (attackType == 5) {
					special = true;
					headType = 6;
				}
			}
		}
		
		if (tutorial) {
			stopTimer = 100;
		}
		
		// Set target
		this.target = target;
		
		// Set velocity and height
		velocityX = 100f;
		heightOffset = 200f;

		// Only the value 1 selects the left side; any other value keeps the facing-left defaults.
		if (spawnDirection == 1) {
			this.fromLeft = true;
			facingRight = true;
			turnRight = true;
			turnLeft = false;
		}

		renderer = new ae();

		// Setup skeleton
		skeleton.a(0f);
		skeleton.b(-200f);

		// Set up skeleton
		skeleton.a();

		// Defining and assigning animation states
		animationState = new o(stateData);

		if (tutorial) {
			animationState.a("Boss4", false, 3.0f);
			animationState.b(0.5f);
			animationState.a("walk", true, 0.0f);
			animationState.b(1.0f);
		} else {
			animationState.a("walk", true);
		}

		// Animation listeners
		y deadEvent = skeleton.c().e("dead");
		animationState.a(new DeathListener(this, deadEvent));

		y throwEvent = skeleton.c().e("throw");
		animationState.a(new ThrowListener(this, throwEvent, screen));

		this.body = body;
	}

	/**
	 * Recomputed on every chasing update; the aggro timeout and ThrowListener read it.
	 */
	boolean targetLeft;

	/**
	 * Gives a body.a push of -2 or 2 on x and 10 on y. The cooldown of 70 makes update return the
	 * enemy to walking 71 updates later.
	 */
	private void jumpAttack(boolean left) {
		if (left) {
			body.a(-2.0f, 10.0f, body.d().x, body.d().y);
		} else {
			body.a(2.0f, 10.0f, body.d().x, body.d().y);
		}

		if (!jumping) {
			animationState.a();
			skeleton.b();
			animationState.a("jump_attack", false);
			animationState.b(1.2f);
		}

		walking = false;
		attacking = false;
		jumping = true;
		dying = false;
		cooldown = 70;
	}

	/**
	 * Mirrors die with "head_attack". Only the first call clears alive, calls body.a(false) and
	 * plays the sound.
	 */
	private void headAttack() {
		if (!dying) {
			alive = false;

			animationState.a();
			skeleton.b();
			animationState.a("head_attack", false);
			animationState.b(1.5f);

			body.a(false);

			AudioManager.playSound(GameAssets.instance.zombieDieSound);
		}

		dying = true;
	}

	int idleTimer;
	/**
	 * Set from the target's side in update. The turn block below acts only when this disagrees
	 * with the turnRight/turnLeft pair.
	 */
	Boolean facingRight = false;
	/**
	 * turnRight and turnLeft are set as opposites everywhere, so each side change allows exactly
	 * one turn.
	 */
	boolean turnRight = false;
	boolean turnLeft = true;
	/**
	 * Once false, the skeleton stops following the body and drops by 5 per update while
	 * skeleton.h() exceeds 52; for example 70 goes to 65, 60, 55 and then 50.
	 */
	boolean alive = true;
	/**
	 * Set on the first close approach of an aggressive enemy, even when cooldown blocked the jump;
	 * no later attack starts from update.
	 */
	boolean triggered;

	/**
	 * Restarts the animation only when entering the attacking state. update returns the enemy to
	 * walking only after a jump, never after this.
	 */
	public final void attack() {
		if (!attacking) {
			animationState.a();
			skeleton.b();
			animationState.a("attack", false);
			animationState.b(1.2f);
		}

		walking = false;
		attacking = true;
		jumping = false;
		dying = false;
	}

	/**
	 * Timers tick first, then the chase, skeleton placement, animation, flash, facing and turning;
	 * stopTimer runs last and overrides earlier body.b calls.
	 */
	public final void update(float delta) {
		flipTimer--;
		cooldown--;
		attackDelay--;

		if (attackDelay == 0) {
			aggroTimer = 500;
		}
		if (cooldown < 0) {
			if (jumping) {
				if (!walking) {
					animationState.a();
					skeleton.b();
					animationState.a("walk", true);
					animationState.b(1.2f);
					idleTimer = 100;
				}

				walking = true;
				attacking = false;
				jumping = false;
				dying = false;
			}
		}

		if (aggroTimer > 0) {
			// Truncating to int means x values of 3.2 and 3.9 count as equal.
			if ((int) target.body.b().x == (int) body.b().x) {
				if ((int) target.body.b().y != (int) body.b().y) {
					aggroTimer--;

					if (aggroTimer == 0) {
						if (targetLeft) {
							attackDelay = MathUtils.random(500, 1500);
						}
					}
				}
			}

			if (target.body.b().x < body.b().x) {
				targetLeft = true;

				// The trigger range is asymmetric: under 4 units when the target is on the left,
				// and under 2 when it is on the right.
				if ((body.b().x - target.body.b().x) < 4) {
					if (aggressive) {
						if (!triggered) {
							if (special) {
								headAttack();
							} else {
								if (cooldown < 0) {
									jumpAttack(true);
								}
							}

							triggered = true;
						}
					}
				}

				facingRight = false;

				if (cooldown < 0) {
					body.b(-speed, body.f().y);
				}
			} else {
				targetLeft = false;

				if ((target.body.b().x - body.b().x) < 2) {
					if (aggressive) {
						if (!triggered) {
							if (special) {
								headAttack();
							} else {
								if (cooldown < 0) {
									jumpAttack(false);
								}
							}

							triggered = true;
						}
					}
				}

				facingRight = true;

				if (cooldown < 0) {
					body.b(speed, body.f().y);
				}
			}
		}

		if (skeleton != null) {
			if (body != null && alive) { // Alive
				// Body values are scaled by 100; for example, a body at (2.5, 1.0) puts the
				// skeleton at (250, about 66.7).
				skeleton.a((body.b().x * 100f));
				skeleton.b((body.b().y * 100f) - (heightOffset / 6));
			} else if (!alive && skeleton.h() > 52) {
				skeleton.b(skeleton.h() - 5);
			}
		}

		// Update animation state
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();

		stopTimer--;

		// Handle flash
		if (flashing) {
			// takeHit sets this to 10, so the colour reset runs on the 11th update, when the value
			// reaches -1.
			flashTimer--;

			if (flashTimer < 0) {
				skeleton.b("head").c().a(Color.b); // Reset color
				skeleton.b("body").c().a(Color.b); // Reset color

				flashing = false;
			}
		}

		// Set direction based on velocity
		if (body.f().x > 0.3f) {
			if (flipTimer < 0) {
				skeleton.a(true);

				flipTimer = 50;
			}
		} else if (body.f().x < -0.3f) {
			if (flipTimer < 0) {
				skeleton.a(false);

				flipTimer = 50;
			}
		}

		if (!dying) {
			if (body != null) {
				// An exact 0 toggles facingRight on every such update while not attacking, which
				// feeds the turn block below.
				if (body.f().x == 0) {
					if (!attacking) {
						facingRight = !facingRight;
					}
				}

				if (body.f().x > 1) {
					if (!facingRight) {
						if (!leapt) {
							if (cooldown < 0) {
								body.a(false);
								leapt = true;
							}
						}
					}
				}

				// Each side change gives one body.b(±speed, 0) call when not attacking and off
				// cooldown.
				if (facingRight) {
					if (turnRight) {
						if (!attacking) {
							if (cooldown < 0) {
								body.b(speed, 0);
							}
						}

						turnRight = false;
						turnLeft = true;
						velocityX = -velocityX;
					}
				} else {
					if (turnLeft) {
						if (!attacking) {
							if (cooldown < 0) {
								body.b(-speed, 0);
							}
						}

						turnLeft = false;
						turnRight = true;
						velocityX = -velocityX;
					}
				}
			}
		}

		if (stopTimer > 0) {
			body.b(0, 0);
		}
	}

	boolean flashing;
	int flashTimer;

	/**
	 * The argument is the new health value. The parts named head and body are tinted with Color.d
	 * until update resets them.
	 */
	public final void takeHit(int health) {
		this.health = health;

		// Flash
		flashing = true;
		flashTimer = 10;

		skeleton.b("head").c().a(Color.d);
		skeleton.b("body").c().a(Color.d);

		if (facingRight) {
			if (cooldown < 0) {
				body.b(speed, 0);
			}
		} else {
			if (cooldown < 0) {
				body.b(-speed, 0);
			}
		}
	}

	/**
	 * The skeleton stays drawn while dying, so the death animation shows until its "dead" event
	 * fires.
	 */
	public final void render(r batch) {
		batch.a();

		if (!dead) { // Until the "dead" event has fired
			if (body.m() || dying) {

				// Draw animation
				renderer.a(batch, skeleton);
			}
		}

		batch.b();

	}

	/**
	 * Repeat calls only reset the flags, so calling this every frame does not restart the death
	 * animation.
	 */
	public final void die() {
		if (!dying) {
			alive = false;

			animationState.a();
			skeleton.b();
			animationState.a("death", false);
			animationState.b(1.5f);

			body.a(false);

			AudioManager.playSound(GameAssets.instance.zombieDieSound);
		}

		jumping = false;
		attacking = false;
		walking = false;
		dying = true;
	}

	public final Body getBody() {
		return body;
	}

	public final boolean isDead() {
		return dead;
	}

	public final boolean isAlive() {
		return alive;
	}

	public final float getHeight() {
		return skeleton.g();
	}

	public final int getHealth() {
		return health;
	}

	public final void dispose() {
		skeleton = null;
		renderer = null;
		animationState = null;
		stateData = null;
	}
}
