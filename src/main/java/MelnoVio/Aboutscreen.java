/*
 * Renders the About page of the menu canvas and turns key and touch input into a choice among
 * three targets: the top ad strip (0), the privacy policy link (1) and the bottom ad strip
 * (MaxItem + 1, so 2). The draw pass reads SelectedItem to place one highlight bar. The OK key
 * reads it to pick which URL to pass to the midlet's platformRequest. Touch input works in two
 * steps: pointerPressed picks SelectedItem from the y band, then pointerReleased fires OK when the
 * release lands in an active area. The right soft key and the back image both return by setting
 * the menu canvas's Currentscreen to MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Starts on the link (1), so OK before any navigation opens the privacy policy.
     */
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 puts the top ad slot in the up/down cycle and index 1 the bottom slot; with both
     * true the range is 0 to 2.
     */
    boolean[] isAdsOn = {true, true};

    //methods

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
        selectedMenuMinMaxValue();
    }

    /**
     * Must run before HandleUp or HandleDown, since they wrap against the bounds set here; the
     * constructor calls it once.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }


        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {

        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        // Text lines step down by font height plus 5 from y=55; with a 13 px font they sit at 55,
        // 73, 91, 109 and 127, each shifted up by AdsHeightDisplacement.
        g.drawString("Battle", screenW / 2, 55 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Jets", screenW / 2, 55 + Aboutfont.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", screenW / 2, 55 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenW / 2, 55 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Sample Games", screenW / 2, 55 + 4 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        drawHyperLink(g);

        drawBack(g);
        drawAdd(g);


        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);
        // Placed one line (font height plus 5) above the 50 px bottom ad band and moved down by
        // the displacement, mirroring the upward shift of the top text.
        g.drawString("Read Privacy policy", screenW / 2, screenH - 50 - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Draws exactly one highlight: a yellow bar under the top ad, a yellow bar over the bottom ad,
     * or otherwise an underline beneath the link text. Exceptions are swallowed so a failed draw
     * leaves the rest of the frame intact.
     */
    private void drawAdd(Graphics g) {
        try {
            ////Add at top
            if (MC.addImg != null && SelectedItem == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            }
            ////add at Botttum


            else if (MC.addImg1 != null && SelectedItem == MaxItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + MC.AdsHeightDisplacement, screenW, 2);
            } else {
                // Uses the current colour, which is white from drawHyperLink. The bar's top, at
                // screenH - 55 plus displacement, equals the bottom of the link text, so it sits
                // right under the text. This branch is also reached when an ad item is selected
                // but its image is still null.
                g.fillRect(screenW / 2
                        - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - 50 - 5 + MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }


        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    void loadImage() {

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

    /**
     * Wraps: from a minimum of 0, Up gives -1, which is below the minimum, so the selection jumps
     * to the maximum of 2.
     */
    private void HandleUp() {
        SelectedItem = SelectedItem - 1;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps the other way: from 2, Down gives 3, so the selection returns to the minimum.
     */
    private void HandleDown() {
        SelectedItem = SelectedItem + 1;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    /**
     * Maps each selection to its URL; any failure from platformRequest is caught and only printed,
     * so the screen stays put.
     */
    private void HandelOKKey() {
        if (SelectedItem == 0) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == MaxItem + 1) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }


    /**
     * Bands are checked from top to bottom, and a press between the top ad and the link band
     * leaves SelectedItem unchanged. The top band uses the displaced edge, while the bottom ad
     * band uses the fixed screenH - 50.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < 50 - MC.AdsHeightDisplacement) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
            SelectedItem = 2;
        } else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50) {
            System.out.println("HyperLink");
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    /**
     * The first test covers the bottom 50 px band minus the back image's corner, which leaves the
     * back button to the last branch. The OK branches act on whatever pointerPressed selected just
     * before.
     */
    protected void pointerReleased(int x, int y) {
        // call on Enter Key
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        }
        //Call on Hyper Link
        else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50) {
            keyPressed(Constants.OK_KEY);
        }
        //Call to click on add
        else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        }
        //call on Back key
        else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }

}
