/*
 * Owns the play field's objects (the player's tank, ten player bombs, ten enemy bombs and three
 * rows of four enemy tanks) and does the per-frame drawing, firing and collision checks for
 * GameCanvas. Player bombs are reused round-robin by HandleOk; enemy bombs are handed out through
 * the static count and all recycled once nine are out. Only the first gc.getLevel() tanks of each
 * row are drawn, hit-tested or allowed to fire, so the level must stay between 0 and 4. Tank x
 * positions come from ExactRandom_forX, one random value per screen slot.
 */
package mygame;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Drawable {

    private static int screenH = Constants.CANVAS_HEIGHT;
    private static int screenW = Constants.CANVAS_WIDTH;
    private MyTank myTank;
    private int bombIndex;
    private boolean eFire;
    private boolean fire;
    private Bomb bomb[] = new Bomb[10];
    private EnemyTank enemyTank1[] = new EnemyTank[4];
    private EnemyTank enemyTank2[] = new EnemyTank[4];
    private EnemyTank enemyTank3[] = new EnemyTank[4];
    private Bomb ebomb[] = new Bomb[10];
    GameCanvas gc;
    /**
     * Static and shared by all instances; index of the latest enemy bomb, reset by the constructor
     * and resetItems.
     */
    private static int count = 0;
    private int x;
    private int y;

    public Drawable(GameCanvas gc) {
        myTank = new MyTank(gc);
        for (int i = 0; i < bomb.length; i++) {
            bomb[i] = new Bomb(gc);
        }
        this.gc = gc;
        initilizeEnemyBOmbs();
        setEnemytanks();
        fire = false;
        eFire = false;
        count = 0;
    }

    public void resetItems() {
        // Resets game-wide static state on GameCanvas and this object's firing indexes; tanks and
        // bombs keep their positions and flight state.
        GameCanvas.score = 0;
        GameCanvas.lifeCount = 5;
        GameCanvas.GameLevel = 1;
        bombIndex = 0;
        eFire = false;
        fire = false;
        count = 0;
        GameCanvas.boolGameOver = false;
        GameCanvas.boolready = true;
    }

    public void HandleLeft() {
        myTank.HandleLeft();
    }

    public void HandleRight() {
        myTank.HandleRight();
    }

    public void HandleOkReleased() {
    }

    public void HandleLeftOrRightRelease() {
        myTank.keyRelease();
    }

    public void HandleOk() {


        // The index advances before use, so after a reset the first shot uses slot 1; with 10
        // bombs the order runs 1..9, 0, 1, and so on.
        if (bombIndex < bomb.length - 1) {
            bombIndex = bombIndex + 1;
        } else {
            bombIndex = 0;
        }

        // Centres the bomb horizontally on the tank and places it just above the tank's top edge.
        bomb[bombIndex].setX(myTank.tankSprite.getX() + myTank.tankSprite.getWidth() / 2 - GameCanvas.imgBomb.getWidth() / 2);
        bomb[bombIndex].setY(myTank.tankSprite.getY() - GameCanvas.imgBomb.getHeight());

        bomb[bombIndex].setBombState(true);
        fire = true;
        bomb[bombIndex].setFiredByUser();
    }

    public void drawObject(Graphics g) {
        myTank.drawTank(g);//Drawing MyTanks

        drawEnemyTanks(g);//Drawing Enemy Tanks

        // fire stays true once set, so from then on the loop runs every frame and draws only bombs
        // still in flight.
        if (fire) {
            for (int i = 0; i < bomb.length; i++) {
                if (bomb[i].isFired()) {
                    bomb[i].drawBomb(g);//Drawing Bomb


                    // The || stops at the first row hit, so a bomb destroys at most one tank per
                    // frame; hiding it stops repeat hits because Sprite collision ignores
                    // invisible sprites, though it keeps flying until moveUp ends it.
                    if (isCollide(bomb[i], enemyTank1, g) || isCollide(bomb[i], enemyTank2, g) || isCollide(bomb[i], enemyTank3, g)) {
                        gc.scoreUP();
                        bomb[i].bombSprite.setVisible(false);

                    }

                }
            }

        }
        enemyTankFire(enemyTank1, g);
        enemyTankFire(enemyTank2, g);
        enemyTankFire(enemyTank3, g);

    }

    private boolean isCollide(Bomb bomb, EnemyTank[] enemyTank, Graphics g) {
        // The level doubles as the number of active tanks per row.
        int len=gc.getLevel();
        for (int i = 0; i < len; i++) {

            // Pixel-level test; on a hit the tank is hidden and its blast animation begins.
            if (enemyTank[i].tankSprite.collidesWith(bomb.bombSprite, true)) {
                enemyTank[i].setBlast();
                enemyTank[i].tankSprite.setVisible(false);
                return true;
            }
        }
        return false;
    }

    private void setEnemytanks() {
        // Eight values are drawn but only even indexes are used, so the four columns sit in
        // alternate slots across twice the screen width; all three rows share these x values.
        int a[] = new int[2 * enemyTank1.length];
        a = ExactRandom_forX(a);

        for (int i = 0; i < enemyTank1.length; i++) 
        {

            // The third argument is the tank's timer period in ms; frame doubles as direction, so
            // rows 1 and 3 (frame 1) move left and row 2 (frame 0) moves right.
            enemyTank1[i] = new EnemyTank(gc, this, 16);
            enemyTank1[i].setX(a[2 * i]+GameCanvas.imgEnemyTank.getWidth());
            enemyTank1[i].setY(screenH / 3 - GameCanvas.imgTank.getHeight());
            enemyTank1[i].tankSprite.setFrame(1);
        }
        for (int i = 0; i < enemyTank2.length; i++) {

            enemyTank2[i] = new EnemyTank(gc, this, 19);
            enemyTank2[i].setX(a[2 * i]+GameCanvas.imgEnemyTank.getWidth());
            enemyTank2[i].setY(screenH / 3);
            enemyTank2[i].tankSprite.setFrame(0);
        }
        for (int i = 0; i < enemyTank3.length; i++) {

            enemyTank3[i] = new EnemyTank(gc, this, 13);
            enemyTank3[i].setX(a[2 * i]+GameCanvas.imgEnemyTank.getWidth());
            enemyTank3[i].setY(screenH / 2);
            enemyTank3[i].tankSprite.setFrame(1);
        }

    }

    private void setEnemytank(EnemyTank[] enemyTank, int[] a) {
        for (int i = 0; i < enemyTank.length; i++) {
            System.out.println("" + a[i*2] + "   " + i);
            enemyTank[i] = new EnemyTank(gc, this, 15);
            enemyTank[i].setX(a[2 * i]+GameCanvas.imgEnemyTank.getWidth());
            enemyTank[i].setY(screenH / 4);
            enemyTank[i].tankSprite.setFrame(1);
        }
    }

    private void drawEnemyTanks(Graphics g) {
        int len=gc.getLevel();
        for (int i = 0; i < len; i++) {
            enemyTank1[i].drawEnemyTank(g);
            enemyTank2[i].drawEnemyTank(g);
            enemyTank3[i].drawEnemyTank(g);
        }
    }

    /**
     * Called once per row each frame, all sharing count: every visible tank with fireState set
     * takes the next enemy bomb, placed at the tank's centre; the increment comes first, so slot 0
     * is never fired.
     */
    private void enemyTankFire(EnemyTank[] enemyTank, Graphics g) {
        int len=gc.getLevel();
        for (int i = 0; i < len; i++) {
            if (enemyTank[i].fireState) {

                if (enemyTank[i].tankSprite.isVisible()) {
                    if (count < 9) {
                        count++;
                        eFire = true;
                        x = enemyTank[i].tankSprite.getX() + enemyTank[i].tankSprite.getWidth() / 2;
                        y = enemyTank[i].tankSprite.getY() + enemyTank[i].tankSprite.getHeight() / 2;
                        ebomb[count].setX(x);
                        ebomb[count].setY(y);
                        ebomb[count].setFired();
                        ebomb[count].setFiredByEnemy();
                    }
                }
            }

        }
        // Once nine bombs are out, all enemy bombs are grounded and made visible again, and count
        // restarts at 0.
        if (count == 9) {
            for (int i = 0; i < ebomb.length; i++) {
                ebomb[i].setUnFired();
                ebomb[i].setFiredByNone();
                ebomb[i].bombSprite.setVisible(true);
            }
            count = 0;
        }

        // Draws slots 0..count; a hit on the player costs a life and hides the bomb so that bomb
        // cannot hit again.
        if (eFire && count < 9) {


            for (int i = 0; i <= count; i++) {
                if (ebomb[i].isFired()) {
                    ebomb[i].drawBomb(g);

                    if (ebomb[i].bombSprite.collidesWith(myTank.tankSprite, true)) {
                        gc.decreaseUserLife();
                        ebomb[i].bombSprite.setVisible(false);
                    }
                }
            }
        }



    }

    /**
     * True only when x is strictly between 0 and the screen width.
     */
    private boolean isWithInBond(Sprite tankSprite) {
        if (tankSprite.getX() > 0 && tankSprite.getX() < screenW) {
            return true;
        }
        return false;
    }

    private void initilizeEnemyBOmbs() {

        for (int i = 0; i < ebomb.length; i++) {
            ebomb[i] = new Bomb(gc);

        }
    }

    /**
     * Fills a with one random value per consecutive slot of width screenW/4, each slot starting
     * where the previous ended, and redraws any value already in a. Example, screenW 240 and tank
     * width 40: slotWidth 60, first value in 1..20, second in 20..80, third in 80..140. Unfilled
     * entries are 0, so 0 is never accepted.
     */
    private int[] ExactRandom_forX(int[] a) {
        int slotStart = 1;
        int slotWidth = 2 * screenW / 8;
        int slotEnd = slotWidth - GameCanvas.imgTank.getWidth();
        int i = 0;
        boolean UnfilledArray = true, Found = false;
        while (UnfilledArray) {

            int RandomNumber = random(slotStart, slotEnd + 1);

            for (int j = 0; j < a.length; j++) {
                if (a[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found != true) {
                a[i] = RandomNumber;
                i++;
                slotStart = slotEnd;
                slotEnd = slotEnd + slotWidth;
            } else {
                Found = false;
            }
            if (i > a.length - 1) {
                UnfilledArray = false;
            }

        }

        return a;
    }

    /**
     * Gives a value in start..end-1 by reducing a non-negative random number modulo the span.
     */
    private static int random(int start, int end) {
        int no = Math.abs(new Random().nextInt());
        return start + (no % (end - start));
    }
}
