package com.lanbevio.game.asset;

import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;

/**
 * A singleton class for managing audio playback and controlling "muted" audio output
 * based on current values defined in the `Settings` class.
 */
public final class AudioManager {
    public static final AudioManager INSTANCE = new AudioManager();
    private a_2 music;


    private AudioManager() {}

    public static void playSound(c sound) {
        playEffect(sound);
    }

    public static void playEffect(c sound) {
        if (Settings.INSTANCE.soundEnabled) {
            sound.a(Settings.INSTANCE.soundVolume * 1);
        }
    }

    public final void stop() {
        if (music != null) music.c();
    }

    public final void setMusic(a_2 music) {
        this.music = music;
        if (Settings.INSTANCE.musicEnabled) {
            music.f();
            music.a(Settings.INSTANCE.musicVolume);
            if (!music.e()) music.a();
        }
    }

    public final a_2 getMusic() { return music; }


    /**
     * Applies the music volume and the play/pause state from the user settings.
     */
    public final void resume() {
        if (music != null) {
            music.a(Settings.INSTANCE.musicVolume);
            if (Settings.INSTANCE.musicEnabled) {
                if (!music.e())  music.a();
            } else  music.b();
        }
    }
}
