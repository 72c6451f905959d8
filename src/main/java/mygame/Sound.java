package mygame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

    Player SoundTest;
    Player soundFire;
    Player soundBlast;
    Player soundGameOver;

    public Sound() {
        loadSounds();
    }

    void loadSounds() {
        try {
            SoundTest = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgMusic.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        this.SoundTest.setLoopCount(-1);
        try {
            this.SoundTest.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            this.SoundTest.prefetch();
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
            SoundTest.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void stopMusic() {
        try {
            SoundTest.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
    
    public void playMusicFire() {
        try {
            soundFire.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        
    }
    
    public void stopMusicplayMusicFire() {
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
    
    public void stopMusicplayMusicEnemyBlast() {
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
    
    public void stopMusicplayGameOver() {
        try {
            soundGameOver.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
