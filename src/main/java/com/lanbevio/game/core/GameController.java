package com.lanbevio.game.core;

/**
 * Handles actions needed from the Activity
 *
 */
public interface GameController {

    public void selectLevel(int lvl);
    public void startGame();
    public void showOptions();
    public void showHighScores();
    public void showMainMenu();
    public void rateApp();



}
