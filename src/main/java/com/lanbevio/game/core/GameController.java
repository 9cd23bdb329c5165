/*
 * Requests the core game makes to its host; MoreGamesScreen passes openPromotedGame a random id
 * from 1 to 10.
 */
package com.lanbevio.game.core;

/**
 * Handles actions needed from the Activity
 *
 */
public interface GameController {

    public void openPromotedGame(int game);
    public void showInterstitialAd();
    public void loadInterstitialAd();
    public void showHighScores();
    public void shareOnFacebook();
    public void rateApp();



}
