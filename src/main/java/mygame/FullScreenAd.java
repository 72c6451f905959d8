/*
 * Keeps a full-screen ad ready for GameCanvas: a background thread asks GetAddsData for a banner
 * every ten seconds while either of two static image slots is empty. adsReceived fills the spare
 * slot addImg1 first and moves it into addImg, the slot that is shown, once that is free, so one
 * ad can wait behind the current one. Key and pointer handlers choose between opening and
 * cancelling the ad; both return GameCanvas to the game screen and empty addImg so the next banner
 * can move up. LoadImages must run before pointerReleased, which also needs addImg set.
 */
package mygame;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    GetAddsData getAds;
    /**
     * Static, so all instances and other classes share the same image slots.
     */
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image click,  close;
    public static Image click1,  close1;
    String addURL1 = "";
    String addURL = "";
    ApplicationMidlet aMidlet;
    /**
     * 1 selects opening the ad, 2 selects closing it.
     */
    int SelectedMenu = 1;
    int MaxMenuItem = 2;
    int ScreenW = Constants.CANVAS_WIDTH;
    int ScreenH = Constants.CANVAS_HEIGHT;

    public FullScreenAd(ApplicationMidlet midlet) {
        aMidlet = midlet;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAdd();
    }

    public void getAdd() {
        new Thread(new Runnable() {

            public void run() {

                // Never ends; exceptions from a request or the sleep are swallowed and the loop
                // continues.
                while (true) {
                    try {
                        getAd();
                        Thread.sleep(1000 * 10);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }

    public void getAd() {
        // Requests only while a slot is empty, so with both filled the thread just sleeps.
        if (addImg == null || addImg1 == null) {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
        }
    
    }

    /**
     * Also records the canvas size used by pointerReleased; a failed load skips the images after
     * it, leaving them as they were.
     */
    public void LoadImages(int w, int h) {
        ScreenH = h;
        ScreenW = w;
        try {
            click = Image.createImage("/res/click.png");
            close = Image.createImage("/res/close.png");
            click1 = Image.createImage("/res/click1.png");
            close1 = Image.createImage("/res/close1.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        System.out.println("IN AD DRAW");
        // Draws only GameCanvas.imgTank at the screen centre.
        g.drawImage(GameCanvas.imgTank, (ScreenW) / 2, (ScreenH) / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.DOWN_KEY:

                HandleDown();

                break;
            case Constants.RIGHT_SOFT_KEY:

                HandleRight();

                break;
            case Constants.UP_KEY:

                HandleUp();

                break;
            case Constants.LEFT_SOFT_KEY:

                HandleLeft();

                break;

            case Constants.OK_KEY:
                HandelOKKey();
                break;


        }
    }

    /**
     * Up and down both toggle, since there are only two choices.
     */
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;

        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }

    }

    public void HandelOKKey() {
        if (SelectedMenu == 1) {
            OpenAd();
        } else {
            CancelAd();
        }

    }

    public void HandleLeft() {
    }

    public void HandleRight() {
    }

    public void pointerReleased(int x, int y) {
        // Open area: the rightmost click-width band, in a strip ending at the centred ad's bottom
        // edge. Example: ScreenH 320, ad 200 high, click 30 high gives y strictly between 245 and
        // 260.
        if (x < ScreenW && x > ScreenW - click.getWidth() && y > (ScreenH + addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH + addImg.getHeight()) / 2) {
            OpenAd();
        }
        // Close area: the leftmost close1-width band near the ad's top edge; with the same
        // numbers, y strictly between 45 and 90.
        if (x < close1.getWidth() && x > 0 && y > (ScreenH - addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH - addImg.getHeight()) / 2 + click.getHeight()) {
            CancelAd();
        }

    }

    public void OpenAd() {
        try {
            // Screen state changes before the URL is opened; if platformRequest throws, addImg
            // stays set.
            GameCanvas.CurrentScreen = GameCanvas.GScreen;
            GameCanvas.beginGame = false;

            aMidlet.platformRequest(addURL);
            addImg = null;
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public void CancelAd() {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        GameCanvas.beginGame = false;

        addImg = null;
    }

    public void adsReceived(Vector vector) {

        // The banner is taken only when the spare slot is free; otherwise it is dropped.
        if (addImg1 == null) {
            addImg1 = (Image) vector.elementAt(0);
            addURL1 = (String) vector.elementAt(1);

        }
        if (addImg1 != null && addImg == null) {

            // Moving the spare up clears it so getAd keeps requesting a replacement.
            addImg = addImg1;
            addURL = addURL1;
            addImg1 = null;
            addURL1 = "";

        }

            System.out.println("addImg :" + addImg);
            System.out.println("addImg1 :" + addImg1);
           
      
    }

    public void adsReceivedError(int i) {
    }
}
