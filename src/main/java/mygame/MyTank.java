/*
 * Tracks the player's tank on screen: key handlers set a direction state, move() shifts the x
 * position one pixel per call, and drawTank paints the sprite at that position. The constructor
 * also starts a timer that runs a TankAnimation task for this tank every 10 ms after a 100 ms
 * delay.
 */
package mygame;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class MyTank {

    GameCanvas gc;
    public Sprite tankSprite;
    private int x, y;
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;
    /**
     * Holds NONE, MOVE_LEFT or MOVE_RIGHT, and move() reads it on each call.
     */
    public int state = 0;
    private final static int MOVE_LEFT = 1;
    private final static int MOVE_RIGHT = 2;
    private final static int NONE = 0;
    private Timer timer;
    
    public MyTank(GameCanvas gc) {
        
        tankSprite = new Sprite(gc.imgTank);
        this.gc = gc;
        setX();
        setY();
        startTimer();
    }
    
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TankAnimation(this), 100, 10);
    }
    
    public void setX() {
        x = screenW / 2;
    }
    
    public void setY() {
        // Places the bottom of the image 50 pixels above the screen bottom, shifted by the ad
        // displacement; for example, height 320, displacement 0 and image height 30 give y = 240.
        y = (screenH - 50) + gc.AdsHeightDisplacement - gc.imgTank.getHeight();
    }
    
    public void drawTank(Graphics g) {
        tankSprite.setFrame(0);
        tankSprite.setPosition(x, y);
        tankSprite.paint(g);
    }
    
    public void HandleLeft() {
        state = MOVE_LEFT;
    }
    
    public void keyRelease() {
        state = NONE;
    }
    
    public void HandleRight() {
        state = MOVE_RIGHT;
    }
    
    public void move() {
        // Before the game begins, any held direction is dropped, so the tank stays still.
        if (!gc.beginGame) {
            state = NONE;
        }
        // push the tank back when it has stepped one pixel past either screen edge
        if (x == -1 && state != NONE) {
            x++;
        } else if (x == (screenW - tankSprite.getWidth()) + 1 && state != NONE) {
            x--;
        }
        
        if (state == MOVE_LEFT) {
            x--;
        } else if (state == MOVE_RIGHT) {
            x++;
        }
    }
}
