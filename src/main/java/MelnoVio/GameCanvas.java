/*
 * Runs the game screen: it loads and scales every game image to the screen size, draws the play
 * field, score, level, lives, on-screen controls, ad banners and a back button, and routes key and
 * touch input. paint picks what to draw from the static CurrentScreen: the game section, the
 * result page, or the game section under a full-screen ad. Game state lives in static flags
 * (boolready, beginGame, boolGameOver) and counters (score, lifeCount, GameLevel) that other
 * classes also read, while a Timer running AnimationGame drives updates. Focus is tracked in
 * selectedMenu: 0 is the top ad, MaxMenuItem+1 the bottom ad, and MaxMenuItem the game itself.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import mygame.Drawable;
import mygame.FullScreenAd;
import mygame.Sound;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Only its height is used here, as the left margin for the score text and the row of life
     * icons.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    String str_score = "";
    /**
     * Sizes come from Constants rather than getWidth/getHeight, so all layout assumes the screen
     * these constants describe.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Screen ids compared against CurrentScreen; because CurrentScreen is static, every instance
     * and other classes see the same screen.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GameCanvas.GScreen;
    /**
     * selectedMenu moves between selectedMenuMinValue and selectedMenuMaxValue and wraps at both
     * ends; MaxMenuItem is the item that means the game has focus.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 switches the top banner on and index 1 the bottom banner; each one enabled widens
     * the focus range by one item.
     */
    public static boolean[] isAdsOn = {true, true};
    /**
     * False while the canvas size differs from the constants; paint then shows only a warning and
     * all input is ignored.
     */
    boolean screen_size = true;
    public static boolean boolready = true;
    public static boolean boolGameOver = false;
    public static boolean beginGame = false;
    Image iFScreen;
    Image tempImg;
    public static Image imgTank;
    public Image background;
    public static Image imgReady;
    public static Image imgGameOver;
    public static Image imgControl;
    public static Image imgControlPressed;
    public static Image imgPause;
    public static Image imgPlayerLeftOrRight;
    public static Image imgBullet;
    public static Image imgChickLeftRight;
    public static Image imgEnemyInShip;
    public static Image imgEnemyDead;
    public static Image imgArrows;
    public static Image imgPlayerDead;
    public static Image lifeSprite;
    public static Sprite spriteControls;
    public static Sprite spriteControlsPressed;
    /**
     * Shifts both ad band edges toward the screen edges: with 15 the top band ends at y 35 instead
     * of 50 and the bottom band starts at screenH-35.
     */
    public static int AdsHeightDisplacement = 0;
    public static double score = 0;
    /**
     * Best score, read from and written to rms_counter under the key "MAXscore".
     */
    public static double MAXscore = 0;
    Timer AnimationTimer;
    MenuCanvas MC;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    /**
     * Shorter and longer screen side, so sprite sizes come out the same in portrait and landscape.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    public static int lifeCount = 5;
    /**
     * Timer period in milliseconds for AnimationGame.
     */
    public static int gameTimerSpeed = 100;
    Player soundMusic;
    Player soundFire;
    Player soundBlast;
    Player soundGameOver;
    Sound sound = new Sound();
    FullScreenAd fsa;
    public static boolean[] level = {true, false, false, false};
    private Drawable dr;
    private DrawLife drLife;
    public static Image imgBomb;
    private static Image imgBackground;
    public static Image imgEnemyTank;
    public static Image imgEnemyTankBlast;
    public static Image imgUserLife;
    /**
     * Set by touch handling and read by drawControls to choose the pressed frame; pointerReleased
     * clears all three.
     */
    public static boolean leftKeyPressed;
    public static boolean rightKeyPressed;
    public static boolean fireKeyPressed;

    /**
     * Called by the platform on resize; any size other than the constants blocks painting and
     * input until the size returns.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Images must load before createSprite, because the control sprites are cut from imgControl
     * and imgControlPressed.
     */
    public GameCanvas(ApplicationMidlet m) {
        this.setFullScreenMode(true);
        // Screens up to 320 pixels tall get the 15-pixel ad displacement.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        // For 240x320 or 320x240 both cases give tempScreenW 240 and tempScreenH 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else { //screenW>screenH
            tempScreenW = screenH;
            tempScreenH = screenW;
        }

        AppMidlet = m;
        drawResult = new DrawResultPage(this, m);
        LoadImage();
        createSprite();
        screen_size = true;
        selectedMenuMinMaxValue();
        dr = new Drawable(this);
        drLife = new DrawLife(this);
        fsa = new FullScreenAd(m);
        fsa.LoadImages(screenW, screenH);


    }

    /**
     * Called before play starts; resets the flags, level and Drawable items and reloads the best
     * score.
     */
    void SetInitialValue() {
        beginGame = false;
        GameLevel=1;
        this.CurrentScreen = GScreen;
        boolGameOver = false;
        boolready = true;
        dr.resetItems();
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no best score yet; a value that fails to parse leaves the
        // previous MAXscore untouched.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                // the score is stored as a double string, e.g. "120.0"
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        // startTimer only creates a timer once, so repeated calls here do not add more timers.
        startTimer();
    }

    void playMusic() {
        sound.playMusic();
    }

    void stopMusic() {
        sound.stopMusic();
    }

    void playMusicFire() {
        sound.playMusicFire();
    }

    void stopMusicFire() {
        sound.stopMusicFire();
    }

    public void playMusicEnemyBlast() {
        sound.playMusicEnemyBlast();
    }

    public void stopMusicEnemyBlast() {
        sound.stopMusicEnemyBlast();
    }

    public void playMusicGameOver() {
        sound.playMusicGameOver();
    }

    public void stopMusicGameOver() {
        sound.stopMusicGameOver();
    }

    /**
     * Stops the sounds and clears beginGame when the canvas is hidden, so drawGamesection shows
     * the pause image once play has left the ready state.
     */
    protected void hideNotify() {
        super.hideNotify();
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        beginGame = false;
    }

    /**
     * Each image loads in its own try block, so one failed file leaves only that field null and
     * loading goes on. On a 240x320 screen the ready, game over and pause images are 200x80.
     */
    void LoadImage() {
        try {
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) ((5.0 / 6) * screenW), (int) ((0.25) * screenH));
        } catch (Exception e) {
        }
        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) ((5.0 / 6) * screenW), (int) ((0.25) * screenH));
        } catch (Exception e) {
        }
        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) ((5.0 / 6) * screenW), (int) ((0.25) * screenH));
        } catch (Exception e) {
        }


        // Fallback banner, 50 pixels high to match the ad bands, used when no ad image arrives.
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception e) {
        }
        loadControl();
        loadTank();
        loadEnemyTank();
        loadBomb();
        loadBackGroundImage();
        loadDestroyedSprite();
        loadLifeSprite();
    }

    /**
     * The player tank is scaled to about one sixth of the screen width and 15% of its height.
     */
    private void loadTank() {
        try {
            imgTank = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/tank_1.png"),
                    (int) (0.16666666666666663 * screenW), (int) ((0.15) * screenH));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds a strip of two frames side by side, each a quarter of the short side wide. For
     * 240x320: frame width 60, strip 120x32; the modulo step trims the size to a whole multiple of
     * columns so frames split evenly.
     */
    private void loadEnemyTank() {
        int width = 0;
        int height = 0;
        int columns = 2;
        int rows = 1;

        try {
            width = (int) (tempScreenW * 0.25);
            height = (int) (tempScreenH * 0.1);
            width *= columns;
            height *= rows;
            if (width % columns != 0) {
                width -= width % columns;
            }
            if (height % rows != 0) {
                height -= height % rows;
            }

            imgEnemyTank = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ENEMY.png"), width, height);

        } catch (Exception e) {
            System.out.println("Exceptiopn in ARRRRRRRRRRRRRRRRRRRRROOOOOOOOOOOOOOOOO" + e);
        }

    }

    /**
     * Five square frames, each one eighth of the short side. For width 240: side 30, so the strip
     * is 150x30 and createSprite cuts it into 30x30 frames.
     */
    void loadControl() {
        int width = 0;
        int height = 0;
        int columns = 5;
        int rows = 1;

        try {
            height = (int) (tempScreenW * 0.125);
            if (height % rows != 0) {
                height -= height % rows;
            }
            width = height * columns;
            height *= rows;


            imgControl = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control.png"), width, height);
            imgControlPressed = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control_pressed.png"), width, height);


        } catch (Exception e) {
        }
    }

    /**
     * Eight frames for the life icon. For 240x320: 9*8 = 72 wide and 12 high; drawUserLife steps
     * by width/8 = 9 per life.
     */
    void loadLifeSprite() {
        int width = 0;
        int height = 0;
        int columns = 8;
        int rows = 1;

        try {
            width = (int) (tempScreenW * 0.04);
            height = (int) (tempScreenH * 0.04);
            width *= columns;
            height *= rows;
            if (width % columns != 0) {
                width -= width % columns;
            }
            if (height % rows != 0) {
                height -= height % rows;
            }

            imgUserLife = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/life.png"), width, height);
        } catch (Exception e) {
        }

    }

    /**
     * Throws if imgControl or imgControlPressed failed to load, since their widths are read
     * directly.
     */
    void createSprite() {
        spriteControls = new Sprite(imgControl, imgControl.getWidth() / 5, imgControl.getHeight());
        spriteControlsPressed = new Sprite(imgControlPressed, imgControlPressed.getWidth() / 5, imgControlPressed.getHeight());
    }

    /**
     * With both ads on and MaxMenuItem 1 the focus range is 0..2; with both off it is just 1..1.
     */
    void selectedMenuMinMaxValue() {

        if (this.isAdsOn[0] == true) {
            this.selectedMenuMinValue = 0;
        } else {
            this.selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            this.selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            this.selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Controls, lives, ads and back are drawn after the chosen screen so they stay on top on every
     * screen.
     */
    public void paint(Graphics g) {
        if (screen_size == false) {

            beginGame = false;
            showisOrientationChange(g);
            return;
        }
        if (this.CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (this.CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        } else if (this.CurrentScreen == FSAScreen) {
            drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        }

        drawControls(g);
        drawUserLife(g);
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Fixed y positions from 55 to 115 keep the message away from the top ad band.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Overlays go in priority order: ready while boolready holds, else pause when not running and
     * not over, else game over.
     */
    void drawGamesection(Graphics g) {
        drawbackgroundImage(g);
        dr.drawObject(g);
        drawScore(g);
        drawLevel(g);
        if (boolready) {
            drawReady(g);
        } else if (!boolready && !beginGame && !boolGameOver) {

            drawPause(g);
        } else if (boolGameOver) {
            drawGameOver(g);
        }

    }

    /**
     * Drawn just below the top ad band, at y 50 minus the displacement.
     */
    public void drawScore(Graphics g) {

        int gap = ScreenFont.getHeight();

        g.setFont(font);
        g.setColor(255, 255, 255);
        g.drawString("SCORE :" + (int) score, gap, (50 - AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Each call removes one life; a call made once lifeCount is already zero ends the game.
     */
    public void decreaseUserLife() {
        if (lifeCount>0) {
            lifeCount--;
        }else if (lifeCount==0) {
            gameOver();
        }
    }

    /**
     * Ready and game over images are scaled to the same size, so their heights agree; the centre
     * sits half an image height above the screen middle.
     */
    public void drawReady(Graphics g) {
        g.drawImage(imgReady, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, screenW / 2, screenH / 2 - imgPause.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) {
        g.drawImage(imgGameOver, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Drawn only while the game runs. Frame 1 is left at x 0, frame 0 is fire centred, frame 2 is
     * right at the right edge. For screenH 320, displacement 15 and control height 30: y =
     * 320-50+15-30-15 = 240.
     */
    public void drawControls(Graphics g) {
        int temp = imgControl.getHeight() / 2;
        int x = 0;
        int y = (screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight() - temp;

        if (beginGame) {
            if (leftKeyPressed) {
                spriteControlsPressed.setFrame(1);
                spriteControlsPressed.setPosition(x, y);
                spriteControlsPressed.paint(g);
                // Vibrates for 20 ms on every repaint while left stays held.
                Display.getDisplay(AppMidlet).vibrate(20);
            } else {
                spriteControls.setFrame(1);
                spriteControls.setPosition(x, y);
                spriteControls.paint(g);
            }

            x = (screenW / 2) - (imgControl.getWidth() / 5) / 2;
            if (fireKeyPressed) {
                spriteControlsPressed.setFrame(0);
                spriteControlsPressed.setPosition(x, y);
                spriteControlsPressed.paint(g);
            } else {
                spriteControls.setFrame(0);
                spriteControls.setPosition(x, y);
                spriteControls.paint(g);

            }

            x = (screenW) - (imgControl.getWidth() / 5);
            if (rightKeyPressed) {
                spriteControlsPressed.setFrame(2);
                spriteControlsPressed.setPosition(x, y);
                spriteControlsPressed.paint(g);
            } else {
                spriteControls.setFrame(2);
                spriteControls.setPosition(x, y);
                spriteControls.paint(g);
            }

        }
    }

    /**
     * Vibrates for one second, plays the blast sound, stops play and stores the score only if it
     * beats the best.
     */
    public void gameOver() {
        Display.getDisplay(AppMidlet).vibrate(1000);
        playMusicEnemyBlast();
        this.boolGameOver = true;
        this.beginGame = false;
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }
    }

    /**
     * Stops every sound before switching to the result page so nothing keeps playing behind it.
     */
    void changeScreen() {
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        stopMusicGameOver();
        this.CurrentScreen = RScreen;
    }

    /**
     * Back button sits in the bottom-right corner; the touch handlers test this same rectangle.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), (screenH - LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the queued paint is done, so callers see the new frame before
     * going on.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * The digit keys 1, 3, 4, 5, 6 and the letters r, b, f, g, h call the same ship handlers.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {

            case Constants.RIGHT_SOFT_KEY:
                this.HandleRightSoft();
                break;
            case Constants.LEFT_SOFT_KEY:
                this.HandleLeftSoft();
                break;
            case Constants.OK_KEY:
                this.HandelOKKey();
                break;
            case Constants.RIGHT_KEY:
                this.HandleRight();
                break;
            case Constants.LEFT_KEY:
                this.HandleLeft();
                break;
            case Constants.DOWN_KEY:
                this.HandleDown();
                break;
            case Constants.UP_KEY:
                this.HandleUp();
                break;
            case '1':
                this.handleShipUp();
                break;
            case '3':
                this.handleShipDown();
                break;
            case '4':
                this.handleShipLeft();
                break;
            case '5':
                this.handleShipFire();
                break;
            case '6':
                this.handleShipRight();
                break;

            case 'r':
                this.handleShipUp();
                break;
            case 'b':
                this.handleShipDown();
                break;
            case 'f':
                this.handleShipLeft();
                break;
            case 'g':
                this.handleShipFire();
                break;
            case 'h':
                this.handleShipRight();
                break;
        }
    }

    /**
     * Sends the key to the handler of the current screen, then repaints right away.
     */
    protected void keyPressed(int keyCode) {

        if (screen_size == true) {
            if (this.CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else if (this.CurrentScreen == RScreen) {
                drawResult.keyPressed(keyCode);
            } else if (this.CurrentScreen == FSAScreen) {
                fsa.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    /**
     * Only left or right releases are passed on, and only while the game is running.
     */
    protected void keyReleased(int keyCode) {

        if (screen_size == true) {
            if ((beginGame) && (keyCode == Constants.LEFT_KEY || keyCode == Constants.RIGHT_KEY)) {
                dr.HandleLeftOrRightRelease();
            }
        }
    }

    /**
     * Moving focus onto MaxMenuItem resumes play and music; anything else pauses. With range 0..2,
     * going up from 0 gives -1, which wraps to 2.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            playMusic();
        }

        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Mirror of HandleUp: with range 0..2, going down from 2 gives 3, which wraps to 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            playMusic();
        }

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void handleShipLeft() {
        if (selectedMenu == 1) {
        }
    }

    private void handleShipRight() {
        if (selectedMenu == 1) {
        }

    }

    private void handleShipDown() {
        if (selectedMenu == 1) {
        }
    }

    private void handleShipUp() {
        if (selectedMenu == 1) {
        }
    }

    /**
     * The fire sound plays only while the game runs; pressing fire on ready or pause is silent.
     */
    private void handleShipFire() {
        if (beginGame) {
            playMusicFire();
        }

    }

    /**
     * On an ad item it pauses and opens that ad's URL; otherwise it starts play, leaves the ready
     * state and hands the press to Drawable.
     */
    private void HandelOKKey() {//On Navigator,ACEPT key Handel OK  //On QWERTY, ENTER key is pressed
        if ((selectedMenu == 0) || (selectedMenu == MaxMenuItem + 1)) {
            beginGame = false;
            stopMusic();
            if (selectedMenu == 0) {
                openTopURl();
            } else {
                openBottumURl();
            }
        } else {
            beginGame = true;
            boolready = false;
            dr.HandleOk();
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * Pauses, returns to the menu screen and stops the music.
     */
    void HandleRightSoft() {
        beginGame = false;
        AppMidlet.StartMenuScreen();
        stopMusic();
    }

    /**
     * First run after 1 ms, then every gameTimerSpeed ms (100 by default); the null check keeps it
     * to one timer per canvas.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    /**
     * Tests touch zones in order and takes the first match: back corner, bottom ad band, top ad
     * band, left and right middle areas, left and right control row, centre lower half for fire,
     * else just resume. For 240x320, displacement 15 and control 30: bottom band y >= 285, top
     * band y < 35, control row 240 to 284, lower half y > 160.
     */
    void calculateSelectionitem(int x, int y) {
        int temp = imgControl.getHeight() / 2;

        // A tap on the back corner leaves beginGame true here; pointerReleased then returns to the
        // menu.
        if ((x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight()))) {
            beginGame = false;
            handleShipUp();
            beginGame = true;
        } else if (y >= (screenH - 50 + AdsHeightDisplacement)) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            System.out.println("top ADS");
            selectedMenu = 0;
            HandelOKKey();
        } else if ((x > 0 && x < screenW / 3) && (y > screenH / 2) && (y < ((screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight() - temp))) {
            beginGame = true;
            selectedMenu = 1;
            handleShipUp();
            playMusic();
        } else if ((x > screenW - screenW / 3) && (y > screenH / 2) && (y < ((screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight() - temp))) {

            beginGame = true;
            selectedMenu = 1;
            handleShipDown();
            playMusic();
        } else if ((x > 0 && x < screenW / 3) && ((y < screenH - 50 + AdsHeightDisplacement) && (y >= ((screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight() - temp)))) {
            selectedMenu = 1;
            HandleLeft();
            leftKeyPressed = true;
            playMusic();
        } else if ((x > screenW - screenW / 3) && ((y < screenH - 50 + AdsHeightDisplacement) && (y >= ((screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight() - temp)))) {
            selectedMenu = 1;
            HandleRight();
            rightKeyPressed = true;
            playMusic();
        } else if ((x > screenW / 3 && x < ((screenW) - (screenW / 3))) && (y > screenH / 2) && (y < screenH - 50 + AdsHeightDisplacement)) {
            beginGame = true;
            selectedMenu = 1;
            HandelOKKey();
            fireKeyPressed = true;
            playMusic();
        } else {

            playMusic();
            selectedMenu = 1;
            beginGame = true;
        }

        mypaint();
    }

    /**
     * Full-screen ad touches are handled on release, not on press.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size == true) {

            if (this.CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else if (this.CurrentScreen == RScreen) {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    /**
     * Releasing on the back corner goes to the menu; otherwise, while playing, the pressed flags
     * clear and Drawable is told both move and fire ended.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size == true) {
            if (this.CurrentScreen == GScreen || this.CurrentScreen == RScreen) {

                if ((x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight()))) {
                    beginGame = false;
                    AppMidlet.StartMenuScreen();
                } else if (beginGame == true) {
                    leftKeyPressed = false;
                    rightKeyPressed = false;
                    fireKeyPressed = false;
                    dr.HandleLeftOrRightRelease();
                    dr.HandleOkReleased();
                }
            } else if (this.CurrentScreen == FSAScreen) {
                fsa.pointerReleased(x, y);
            }
        }
    }

    protected void pointerDragged(
            int x, int y) {
    }

    /**
     * Element 0 is read as the image and element 1 as the URL; both banners get the same ad, and a
     * null image falls back to tempImg with the default URL.
     */
    public void adsReceived(Vector Ads_Data) {
        MenuCanvas.addImg = (Image) Ads_Data.elementAt(0);
        MenuCanvas.addURL = (String) Ads_Data.elementAt(1);
        MenuCanvas.addImg1 = (Image) Ads_Data.elementAt(0);
        MenuCanvas.addURL1 = (String) Ads_Data.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.studio.example";
        }
        mypaint();
    }

    /**
     * On any ad error both banners show tempImg with the default URL.
     */
    public void adsReceivedError(int arg0) {
        try {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL = "http://www.studio.example";
            MenuCanvas.addURL1 = "http://www.studio.example";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The top banner is anchored at its bottom edge and the bottom banner at its top edge, so both
     * sit outside the play area; a focused banner gets a yellow highlight.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }

            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2 + AdsHeightDisplacement), MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (isAdsOn[0] == true) {
                // Any exception, for example when no banner image is set yet, is swallowed and the
                // ads are skipped for this frame.
                g.drawImage(MenuCanvas.addImg, 0, (50 - AdsHeightDisplacement), Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdsOn[1] == true) {
                g.drawImage(MenuCanvas.addImg1, 0, (screenH - 50 + AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);
            }

        } catch (Exception e) {
        }
    }

    /**
     * platformRequest passes the URL to the device; a failure is ignored.
     */
    void openBottumURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Movement reaches Drawable only while focus is on the game item.
     */
    private void HandleLeft() {
        if (selectedMenu == 1) {
            dr.HandleLeft();
        }
    }

    private void HandleRight() {
        if (selectedMenu == 1) {
            dr.HandleRight();
        }
    }

    /**
     * The bomb is 1/60 of the width and 4% of the height: 4x12 on a 240x320 screen.
     */
    private void loadBomb() {
        try {
            imgBomb = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/bomb_1.png"),
                    (int) ((1.0 / 60) * screenW), (int) (0.04 * screenH));

        } catch (Exception e) {
        }
    }

    private void loadBackGroundImage() {

        try {
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/background.png"),
                    screenW, screenH);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    private void drawbackgroundImage(Graphics g) {
        g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Three blast frames side by side, each a quarter of the short side wide: 180x32 for 240x320.
     */
    private void loadDestroyedSprite() {
        int width = 0;
        int height = 0;
        int columns = 3;
        int rows = 1;

        try {
            width = (int) (tempScreenW * 0.25);
            height = (int) (tempScreenH * 0.1);
            width *= columns;
            height *= rows;
            if (width % columns != 0) {
                width -= width % columns;
            }
            if (height % rows != 0) {
                height -= height % rows;
            }

            imgEnemyTankBlast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/blast_sprite.png"), width, height);
        } catch (Exception e) {
            System.out.println("Exceptiopn in ARRRRRRRRRRRRRRRRRRRRROOOOOOOOOOOOOOOOO" + e);
        }
    }

    /**
     * Draws one life icon per remaining life, stepping right by one frame width each time.
     */
    private void drawUserLife(Graphics g) {

        int gap = ScreenFont.getHeight();

        for (int i = 1; i <= lifeCount; i++) {
            drLife.setX(gap);
            drLife.drawLife(g);
            gap += imgUserLife.getWidth() / 8;
        }
        // The boolGameOver check makes gameOver run only once even though this runs on every
        // paint.
        if (lifeCount == 0 && !boolGameOver) {
            gameOver();
        }
    }
    /**
     * Static, so any class can read it; SetInitialValue resets it to 1.
     */
    public static int GameLevel=1;
    public int getLevel(){
        return GameLevel;
    }

    /**
     * Adds 10 per call and sets the level by hundreds: going from 90 to 100 gives level 2, and 300
     * or more gives level 4.
     */
    public void scoreUP() {
        score+=10;
        if (score>=0 && score<99) {
            GameLevel=1;
        } else if (score >=100 && score < 199) {
            GameLevel = 2;
        } else if (score >=200 && score < 299) {
            GameLevel = 3;
        }else if (score >=300) {
            GameLevel = 4;
        }
    }

    /**
     * The text starts at the horizontal centre, on the same line as the score.
     */
    private void drawLevel(Graphics g) {
        g.setFont(font);
        g.setColor(255, 255, 255);
        g.drawString("LEVEL :" + GameLevel, screenW / 2, (50 - AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);
    }


}
