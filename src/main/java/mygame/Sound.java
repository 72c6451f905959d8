/*
 * Loads four sounds from the application's resources into Media API players once, at construction:
 * background music plus fire, enemy blast and game-over effects. It then offers a start and a stop
 * method for each one. Every media error is printed and swallowed, so callers never handle a
 * checked exception. The players are brought to the prefetched state up front, so a later start
 * need not load the clip.
 */
package mygame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

    Player soundMusic;
    Player soundFire;
    Player soundBlast;
    Player soundGameOver;

    public Sound() {
        loadSounds();
    }

    /**
     * Repeats one sequence per clip: create a WAV player from a resource stream, set its loop
     * count, realize it, then prefetch it. Each step has its own try block, so a failure in one
     * step is printed and the next step still runs.
     */
    void loadSounds() {
        try {
            soundMusic = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgMusic.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // A loop count of -1 makes the music repeat without end until stopMusic is called.
        this.soundMusic.setLoopCount(-1);
        try {
            this.soundMusic.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            // Prefetching after realizing acquires the audio resources now, which cuts the delay
            // before the first start.
            this.soundMusic.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

        try {
            soundFire = Manager.createPlayer(getClass().getResourceAsStream("/sound/fire.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // A loop count of 1 plays each effect once per start.
        this.soundFire.setLoopCount(1);
        try {
            this.soundFire.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            this.soundFire.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

        try {
            soundBlast = Manager.createPlayer(getClass().getResourceAsStream("/sound/enemy_blast.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        this.soundBlast.setLoopCount(1);
        try {
            this.soundBlast.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            this.soundBlast.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

        try {
            soundGameOver = Manager.createPlayer(getClass().getResourceAsStream("/sound/gameOver.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        this.soundGameOver.setLoopCount(1);
        try {
            this.soundGameOver.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            this.soundGameOver.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void playMusic() {
        try {
            soundMusic.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Stop pauses the player at its current media time, so a later playMusic resumes from there
     * rather than from the beginning.
     */
    public void stopMusic() {
        try {
            soundMusic.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Once the effect has played to its end, start plays it again from the beginning, so each
     * later fire call replays the whole clip.
     */
    public void playMusicFire() {
        try {
            soundFire.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        
    }
    
    public void stopMusicFire() {
        try {
            soundFire.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void playMusicEnemyBlast() {
        try {
            soundBlast.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void stopMusicEnemyBlast() {
        try {
            soundBlast.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void playMusicGameOver() {
        try {
            soundGameOver.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void stopMusicGameOver() {
        try {
            soundGameOver.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
