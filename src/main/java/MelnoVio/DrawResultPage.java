/*
 * Draws the end-of-game page over a solid background, with the best and current scores and a bar
 * above the bottom ad, and routes input from that page. The OK key and every ad touch open the
 * bottom ad URL through the game canvas's midlet. The right soft key and the back image go back to
 * the menu via StartMenuScreen, while Up, Down and the left soft key do nothing.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DrawResultPage {
    public GameCanvas GC;
    int selectedMenu = 1;
    /**
     * Only the bottom slot counts as on. With MaxMenuItem at 0, selectedMenuMinMaxValue would turn
     * this into a range of 1 to 1, but this class does not call it.
     */
    boolean[] isAdsOn = {false, true};
    ApplicationMidlet AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;

    int screenW = Constants.CANVAS_WIDTH;

    private int selectedMenuMinValue;
    private int MaxMenuItem = 0;
    private int selectedMenuMaxValue;
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    //*******************************
    //** Methods Code
    //*******************************
    public DrawResultPage(GameCanvas g, ApplicationMidlet am) {
        GC = g;
        AppMidlet = am;
    }

    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true)
            selectedMenuMinValue = 0;
        else
            selectedMenuMinValue = 1;


        if (isAdsOn[1] == true)
            selectedMenuMaxValue = MaxMenuItem + 1;
        else
            selectedMenuMaxValue = MaxMenuItem;

    }

    void drawResultPage(Graphics g) {
        g.setColor(122, 123, 213);
        g.fillRect(0, 0, screenW, screenH);

        g.setFont(ResultFont);
        g.setColor(25, 25, 25);
        // The four lines stack upward from the middle of the screen in steps of one font height,
        // ending with the current score at screenH / 2.
        g.drawString("YOUR BEST SCORE IS :", screenW / 2, screenH / 2 - 3 * ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        // The casts drop any fractional part before each score becomes a string.
        g.drawString((int) GameCanvas.MAXscore + "", screenW / 2, screenH / 2 - 2 * ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your CURRENT SCORE IS :", screenW / 2, screenH / 2 - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString((int) GameCanvas.score + "", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);

        // Placed one font line above the bottom ad area, using addImg's height as that area's
        // height, so addImg must be loaded before this page is drawn.
        g.drawString("PRESS BACK TO PLAY AGAIN", screenW / 2, screenH - MenuCanvas.addImg.getHeight() - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);

        drawAdd(g);


    }

    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.addImg1 != null) {
                g.setColor(246, 234, 46);
                // A 2 px yellow bar just above the bottom ad image, shifted by the game canvas's
                // displacement. Failures are swallowed so the page still shows.
                g.fillRect(0, (screenH - MenuCanvas.addImg1.getHeight() - 2 + GC.AdsHeightDisplacement), screenW, 2);
            }
        } catch (Exception e) {
        }
    }


    //*****************************************************************//
    //**********keypressed Event Handler Method************************//
    //*****************************************************************//

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
        }
    }

    private void HandleUp() {

    }

    private void HandleDown() {
    }

    private void HandelOKKey() {


        if (selectedMenu == 0 || selectedMenu == 1) {

        }
        // Runs for every selection value. The request is wrapped in a try block, so a URL the
        // platform refuses leaves the page as it is.
        try {
            GC.AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        AppMidlet.StartMenuScreen();
    }


    //*****************************************************************//
    //**********Pointer Event Handler Method***************************//
    //*****************************************************************//


    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {

        // The back image corner is tested first, so a touch there never opens the ad. The next
        // test is the bottom ad band outside that corner, then the top band; both use addImg's
        // height.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
        } else if (((x > 0 && x < screenW && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH
                - LoadingCanvas.back.getHeight())) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
                && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        }

    }

    protected void pointerDragged(int x, int y) {
    }


}
