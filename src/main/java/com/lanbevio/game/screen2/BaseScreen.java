package com.lanbevio.game.screen2;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.lanbevio.game.core.MainGame;
import com.lanbevio.game.engine.BoundedCamera;
import com.lanbevio.game.engine.ScreenManager;

/**
 * This is the shell of a sub game state it provides all the common functions
 * that a state needs to implement.
 */
public abstract class BaseScreen {

	protected t batch;
	protected r font;
	protected ScreenManager screenManager;
	protected BoundedCamera viewport;
	protected h camera;
	protected MainGame mainGame;

	
	/**
	 * Reads objects that MainGame.a() creates, so a screen must be built only after that has run.
	 * Every screen shares the same batch, camera and viewport instances.
	 */
	protected BaseScreen(ScreenManager screenManager) {
		this.screenManager = screenManager;
		mainGame = screenManager.getGame();
		batch = mainGame.getBatch();
		font = mainGame.getPolygonBatch();
		viewport = mainGame.getViewport();
		camera = mainGame.getCamera();
		
	}

	public abstract void draw();
	public abstract void update(float delta);
	public abstract void dispose();
}
