/*
 * Draws the main menu over a full-screen background, with one ad banner above it and one below.
 * Key and touch input goes either to the menu or to the About or Disclaimer sub-screen that
 * Currentscreen selects. One selection index runs from 0 (top banner) through the four items to
 * MaxMenuItem + 1 (bottom banner), and both keys and taps move it. OK, or a release on the
 * selected entry, then opens an ad link, starts the game, switches sub-screen or shows the exit ad
 * form. Banner replies are requested through GetAddsData and handed on to the game canvas.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    public static Image addImg, addImg1;
    public static String addURL, addURL1;
    Image tempImg;
    Image background;
    int AdsHeightDisplacement = 0;
    ApplicationMidlet AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    public static final int MScreen = 1;
    public static final int AScreen = 2;
    public static final int DScreen = 3;
    int Currentscreen = MScreen;
    String[] MenuItems = {"Play", "About", "Disclaimer", "Exit"};
    int MaxMenuItem = MenuItems.length;
    int selectedMenu = 1;
    int MenuTop = screenH / 3;
    int MenuGap = 40;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    Aboutscreen about;
    DisclamerScreen disclaimer;
    GetAddsData getAds;
    Timer MenuTimer;

    public MenuCanvas(ApplicationMidlet m) {
        this.setFullScreenMode(true);
        AppMidlet = m;
        // On screens 320 pixels tall or less, both banner strips move 15 pixels toward the edges,
        // so the top one ends at y 35 and the bottom one starts at screenH - 35. itemAt uses the
        // same offsets, so taps match what is drawn.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        try {
            // A missing or unreadable resource leaves the field null, because the exception is
            // swallowed.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception e) {
        }
        about = new Aboutscreen(this);
        disclaimer = new DisclamerScreen(this);
        // Requests banners of screen width by 50 pixels, matching the strips drawn in drawAdd.
        // Replies come back through adsReceived or adsReceivedError.
        getAds = new GetAddsData(m, Constants.MLID, screenW, 50, this, Constants.AppStore, "true");
        MenuTimer = new Timer();
        // Runs an Animation task on this canvas every 100 ms, starting 100 ms from now.
        MenuTimer.schedule(new Animation(this), 100, 100);
    }

    protected void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawAdd(g);
        if (Currentscreen == AScreen) {
            about.draw(g);
        } else if (Currentscreen == DScreen) {
            disclaimer.draw(g);
        } else {
            drawMenu(g);
        }
    }

    void drawMenu(Graphics g) {
        g.setFont(MenuFont);
        // Items are numbered from 1, so the loop index equals the selection value. Item i is drawn
        // at MenuTop + (i - 1) * MenuGap, so About sits at MenuTop + 40.
        for (int i = 1; i <= MaxMenuItem; i++) {
            if (i == selectedMenu) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItems[i - 1], screenW / 2, MenuTop + (i - 1) * MenuGap, Graphics.TOP | Graphics.HCENTER);
        }
    }

    private void drawAdd(Graphics g) {
        // A 2-pixel yellow bar marks a selected banner: under the top banner when the selection is
        // 0, and above the bottom banner when it is MaxMenuItem + 1.
        if (Currentscreen == MScreen && selectedMenu == 0) {
            g.setColor(246, 234, 46);
            g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
        }
        if (Currentscreen == MScreen && selectedMenu == MaxMenuItem + 1) {
            g.setColor(246, 234, 46);
            g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
        }
        if (addImg != null) {
            // The top banner is anchored by its bottom edge, so it ends at y = 50 -
            // AdsHeightDisplacement. The bottom banner hangs down from screenH - 50 +
            // AdsHeightDisplacement.
            g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (addImg1 != null) {
            g.drawImage(addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void mypaint() {
        // serviceRepaints blocks until the pending paint has run, so callers continue only after
        // the new frame is drawn.
        repaint();
        serviceRepaints();
    }

    void getAd() {
        getAds.getAdsBannerInThread();
    }

    // the banners are shared with the game screen, which keeps them
    public void adsReceived(Vector Ads_Data) {
        // The menu keeps no ad data itself. It forwards results and error codes to the game canvas
        // held by the MIDlet, so AppMidlet.GC must exist before a reply arrives.
        AppMidlet.GC.adsReceived(Ads_Data);
    }

    public void adsReceivedError(int arg0) {
        AppMidlet.GC.adsReceivedError(arg0);
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == AScreen) {
            about.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            disclaimer.keyPressed(keyCode);
        } else {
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
            }
        }
        // Repaints after every key, including keys the switch ignores, so a sub-screen change
        // shows at once.
        mypaint();
    }

    private void HandleUp() {
        // Moving up from 0 wraps to the bottom banner (MaxMenuItem + 1 = 5), and HandleDown wraps
        // the other way, so the six positions form a ring.
        selectedMenu--;
        if (selectedMenu < 0) {
            selectedMenu = MaxMenuItem + 1;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > MaxMenuItem + 1) {
            selectedMenu = 0;
        }
    }

    private void HandelOKKey() {
        // Selection 0 and anything past 4 open the top and bottom ad links. Selection 4 (Exit)
        // shows the MIDlet's wrapper ad form rather than ending the MIDlet.
        if (selectedMenu == 0) {
            AppMidlet.iOpenUrl(addURL);
        } else if (selectedMenu == 1) {
            AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            Currentscreen = AScreen;
        } else if (selectedMenu == 3) {
            Currentscreen = DScreen;
        } else if (selectedMenu == 4) {
            AppMidlet.wrapperAd.AdsForm(false);
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
        } else {
            AppMidlet.iOpenUrl(addURL1);
        }
    }

    // the menu item or banner under y, or -1
    int itemAt(int y) {
        // Banners are checked first, then the menu band, where each row is MenuGap tall from
        // MenuTop. With screenH 320, MenuTop is 106, so y = 160 gives (160 - 106) / 40 + 1 = 2
        // (About), and y = 20 lies above 35 and gives 0.
        if (y < 50 - AdsHeightDisplacement) {
            return 0;
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            return MaxMenuItem + 1;
        } else if (y >= MenuTop && y < MenuTop + MaxMenuItem * MenuGap) {
            return (y - MenuTop) / MenuGap + 1;
        }
        return -1;
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            disclaimer.pointerPressed(x, y);
        } else if (itemAt(y) != -1) {
            selectedMenu = itemAt(y);
        }
        mypaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            disclaimer.pointerReleased(x, y);
        } else if (itemAt(y) == selectedMenu) {
            HandelOKKey();
        }
        mypaint();
    }
}
