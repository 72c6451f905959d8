/*
 * Holds the player-life sprite, cut into eight equal frames across imgUserLife, and paints the
 * current frame at (x, y) whenever drawLife is called. The constructor starts a Timer that runs
 * LifeAnimation with this object, first after 100 ms and then every 10 ms. Each DrawLife that is
 * built starts its own timer.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class DrawLife {
    public GameCanvas gc;

    public Sprite userLifeSprite;
    int x;
    int y;
    int frame;
    int life;
    private Timer timer;

    //*******************************
    //** Methods Code
    //*******************************

    public DrawLife(GameCanvas gc) {
        this.gc = gc;
        userLifeSprite = new Sprite(GameCanvas.imgUserLife, GameCanvas.imgUserLife.getWidth() / 8, GameCanvas.imgUserLife.getHeight());
        x = 0;
        // Places the sprite one screen-font line below the 50 px top ad band, raised by the ad
        // displacement.
        y = 50 - GameCanvas.AdsHeightDisplacement + GameCanvas.ScreenFont.getHeight();
        frame = 0;

        starttimer();
    }

    private void starttimer() {
        timer = new Timer();
        timer.schedule(new LifeAnimation(this), 100, 10);


    }

    public void drawLife(Graphics g) {
        userLifeSprite.setFrame(frame);
        userLifeSprite.setPosition(x, y);
        userLifeSprite.paint(g);


    }

    public void setX(int x) {
        this.x = x;
    }

    public void setLife(int life) {
        this.life = life;
    }


}
