/*
 * Keeps the user's settings, unlocks and counters as public fields on one shared instance, backed
 * by a single preferences store opened at construction. load copies each stored key into its
 * field, using the given default where one is passed. save writes every field back under the same
 * keys and then calls prefs.a(). MainGame calls load, increments launchCount and saves at startup,
 * and AudioManager reads the sound and music fields on each call.
 */
package com.lanbevio.game.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.r;

/**
 * Maintains a collection of user-changeable properties for sound/music settings,
 * high scores, unlocks, etc. Provides save/load functionality for
 * game state.
 */
public class Settings {
    public  static final String TAG    = Settings.class.getName();
    /**
     * Built during class initialization, which runs the instance initializer below, so Gdx.app
     * must already be set when Settings is first used.
     */
    public static final Settings INSTANCE = new Settings();

    private Settings() {}

    public   boolean  soundEnabled;
    public   boolean  musicEnabled;
    public   boolean  rated;
    public   float    soundVolume;
    public   float    musicVolume;
    public   int      coins;
    public   boolean  sniperUnlocked;
    public   boolean  ninjaUnlocked;
    public   boolean  girlUnlocked;
    public   boolean  weapon2Unlocked;
    public   boolean  weapon3Unlocked;
    public   int      highScore;
    public   int      launchCount;
    public   int      maxLevel;
    public   int      oldMaxLevel;
    private  r       prefs;

    {
        prefs = Gdx.app.a("stemzombieattacktwo.prefs");
    }

    /**
     * Keys here must match those in save exactly; launchCount is stored under notime, and renaming
     * either side would read back the default instead of the saved value.
     */
    public final void load() {

        soundEnabled      = prefs.b("sound", 			true);
        musicEnabled      = prefs.b("music", 			true);
        rated             = prefs.b("rated", 	    false);
        sniperUnlocked    = prefs.b("sniper", 			false);
        ninjaUnlocked     = prefs.b("ninja", 	        false);
        girlUnlocked      = prefs.b("girl", 	        false);
        weapon2Unlocked   = prefs.b("w2", 	        false);
        weapon3Unlocked   = prefs.b("w3", 	        false);
        highScore         = prefs.a("highscore");
        soundVolume       = MathUtils.random(prefs.b("volSound"), 	 0.0f);
        musicVolume       = MathUtils.random(prefs.b("volMusic"), 	 0.0f);
        launchCount       = prefs.a("notime");
        maxLevel          = prefs.a("maxlvl");
        oldMaxLevel       = prefs.a("oldmaxlvl");
        coins             = prefs.a("coin");
    }

    public final void save() {
        prefs.a("sound" 	    , soundEnabled);
        prefs.a("music" 	    , musicEnabled);
        prefs.a("volSound"      , soundVolume);
        prefs.a("volMusic"      , musicVolume);
        prefs.a("notime"        , launchCount);
        prefs.a("maxlvl"        , maxLevel);
        prefs.a("oldmaxlvl"     , oldMaxLevel);
        prefs.a("coin"          , coins);

        prefs.a("sniper"       , sniperUnlocked);
        prefs.a("ninja"        , ninjaUnlocked);
        prefs.a("girl"         , girlUnlocked);
        prefs.a("w2"           , weapon2Unlocked);
        prefs.a("w3"           , weapon3Unlocked);

        prefs.a("highscore"     , highScore);
        prefs.a("rated"         , rated);

        prefs.a();
    }


}
