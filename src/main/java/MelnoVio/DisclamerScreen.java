/*
 * Shows a wrapped disclaimer paragraph between the two ad strips and lets the user open either ad
 * or go back. Each draw wraps the text again with getTextRows at the screen width and paints one
 * row per font height. The chosen ad is held in isTopAdd: pointerPressed sets it from the touch
 * band, and the OK key opens the matching ad URL through the midlet. The right soft key and the
 * back image both return to the menu's main screen.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    /**
     * Loop index and running y position used only inside draw; both are reset on every call.
     */
    int Disclaimerj;
    int Disclaimery;
    String DisclaimerText = "The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    /**
     * Stays false until a press lands in the top band, so OK before any touch opens the bottom ad.
     */
    boolean isTopAdd;

    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    //methods

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {

        // Sets the text colour before the loop. drawAdd changes the colour afterwards, so each
        // frame depends on this line running first.
        g.setColor(25, 25, 25);
        Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW);
        // Rows start 55 px down, raised by the ad displacement, and each following row sits one
        // font height lower; with a 13 px font and no displacement, rows land at 55, 68, 81 and so
        // on.
        Disclaimery = 55 - MC.AdsHeightDisplacement;
        Disclaimerj = 0;
        g.setFont(DisclaimerFont);
        while (Disclaimerj < Disclaimerarray.length) {
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, Graphics.TOP | Graphics.LEFT);
            Disclaimery = Disclaimery + DisclaimerFont.getHeight();
            Disclaimerj++;
        }

        drawAdd(g);
        drawBack(g);
    }

    /**
     * Both bars are drawn whenever their ad image exists, because this screen has no selection to
     * highlight.
     */
    private void drawAdd(Graphics g) {
        try {
            ////Add at top
            if (MC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (50 - MC.AdsHeightDisplacement), screenW, 2);
            }
            ////add at Botttum
            if (MC.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2 + MC.AdsHeightDisplacement), screenW, 2);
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

    private void HandleUp() {

    }

    private void HandleDown() {

    }

    /**
     * Up and Down do nothing on this screen, so this is the only action a selection can lead to;
     * platformRequest failures are printed and ignored.
     */
    private void HandelOKKey() {


        try {
            MC.AppMidlet.platformRequest(isTopAdd ? MC.addURL : MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }


    /**
     * A press between the two bands leaves isTopAdd as it was.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < 50) {
            System.out.println("Top ADS");
            isTopAdd = true;
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
            isTopAdd = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    /**
     * The first branch covers the bottom ad band minus the back image corner; this screen has no
     * text-link area.
     */
    protected void pointerReleased(int x, int y) {
        // call on Enter Key
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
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


    /**
     * Greedy word wrap: splits the text on single spaces and adds each word to the current row
     * while the measured width stays within pScreenWidth; otherwise it flushes the row and starts
     * a new one with that word. A word that begins with '!' forces a break: the word before it is
     * appended and the row is flushed. A word wider than the limit is never split, because the
     * width test only applies to a non-empty row. Empty text gives an empty array.
     */
    public static String[] getTextRows(String pText, Font pFont, int pScreenWidth) {
        char spaceChar = ' ';
        String ispaceChar = "";
        String temp = "!";

        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        // With no space at all, the whole text is a single token.
        int currIndex = pText.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = pText.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = pFont.stringWidth(" ");
        String currentToken = null;

        while (currIndex != -1) {
            currentToken = pText.substring(prevIndex, currIndex);
            // Looks at the first character after the space, which is the start of the next word,
            // to detect the '!' break marker.
            if (currIndex < pText.length() - 3) {
                ispaceChar = pText.substring(currIndex + 1, currIndex + 2);
            }
            ispaceChar.trim();

            tokenWidth = pFont.stringWidth(currentToken);
            rowWidth += tokenWidth;

            if (currentRowText.length() > 0) {
                // Example: a row holding "ab" at 12 px, plus the next word "cd" at 12 px and a 6
                // px space, gives rowWidth 30. If 30 exceeded the limit, "ab" would be flushed and
                // rowWidth would restart at 12.
                rowWidth += whitespaceWidth;
            }
            if ((currentRowText.length() > 0 && rowWidth > pScreenWidth) || temp.equalsIgnoreCase(ispaceChar)) {
                if (temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = tokenWidth;
            }
            else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }

            // The last token ends at the text length rather than at a space, so the loop stops
            // once it has been placed.
            if (currIndex == pText.length()) {
                break;
            }
            if (temp.equalsIgnoreCase(ispaceChar)) {
                // Skips both the space and the '!', so the marker is not copied into the next row.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = pText.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = pText.length();
            }
        }

        // Flushes the final partial row, unless it is empty.
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }

        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }

}
