/*
 * Exercises the menu canvas reached through Phone.toMenu: key navigation with wrap-around, the
 * About and Disclaimer screens, banner and link requests, disclaimer line wrapping and starting a
 * game with a tap. The setup resets the selection to item 1 and the main screen and clears
 * requestedUrls, because the menu object and the URL log are shared by every test in the JVM.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    MenuCanvas menu;

    @Before
    public void openMenu() throws Exception {
        menu = Phone.toMenu();
        menu.selectedMenu = 1;
        menu.Currentscreen = MenuCanvas.MScreen;
        Phone.requestedUrls.clear();
    }

    @Test
    public void upAndDownWrapOverTheItemsAndBannersAndOkOpensABanner() throws Exception {
        // From item 1, UP reaches 0 and then wraps to MaxMenuItem + 1, and DOWN from there wraps
        // back to 0, so the selectable range is 0 to MaxMenuItem + 1.
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(menu.MaxMenuItem + 1, menu.selectedMenu);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);

        // Index 0 is a banner, and OK there requests MenuCanvas.addURL.
        menu.keyPressed(Constants.OK_KEY);
        Phone.await(() -> Phone.requestedUrls.contains(MenuCanvas.addURL));
    }

    @Test
    public void aboutAndDisclaimerOpenAndTheRightSoftKeyReturns() throws Exception {
        // The selection survives each return, so one DOWN from item 1 opens About and a second
        // DOWN after returning opens Disclaimer.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.AScreen, menu.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, menu.Currentscreen);

        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.DScreen, menu.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, menu.Currentscreen);
    }

    @Test
    public void aboutOkOnThePrivacyLinkRequestsItsUrl() throws Exception {
        menu.Currentscreen = MenuCanvas.AScreen;
        menu.keyPressed(Constants.OK_KEY);
        Phone.await(() -> Phone.requestedUrls.contains(Constants.HyperLink));
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void disclaimerTapsOnTheTopAndBottomBannersOpenTheirOwnLinks() throws Exception {
        menu.Currentscreen = MenuCanvas.DScreen;
        // Distinct links tell the two requests apart; the expected order shows that the tap at y
        // 10 opens addURL and the tap at y 390 opens addURL1.
        MenuCanvas.addURL = "http://localhost/top";
        MenuCanvas.addURL1 = "http://localhost/bottom";
        menu.pointerPressed(120, 10);
        menu.pointerReleased(120, 10);
        menu.pointerPressed(120, 390);
        menu.pointerReleased(120, 390);
        Phone.await(() -> Phone.requestedUrls.size() == 2);
        assertEquals(Arrays.asList("http://localhost/top", "http://localhost/bottom"), Phone.requestedUrls);
    }

    @Test
    public void disclaimerRowsFitTheScreenAndKeepEveryWord() throws Exception {
        DisclamerScreen disclaimer = menu.disclaimer;
        Font font = disclaimer.DisclaimerFont;
        // Wraps the text at the 240-pixel width; rejoined with single spaces, the rows must give
        // back the text exactly, so breaks fall only at single spaces and no word is lost.
        String[] rows = DisclamerScreen.getTextRows(disclaimer.DisclaimerText, font, 240);
        assertTrue(rows.length > 1);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= 240);
            joined.append(i == 0 ? "" : " ").append(rows[i]);
        }
        assertEquals(disclaimer.DisclaimerText, joined.toString());
    }

    @Test
    public void aTapOnPlayStartsTheGame() throws Exception {
        // Five pixels below MenuTop falls on the first menu row, which is expected to start the
        // game.
        int y = menu.MenuTop + 5;
        menu.pointerPressed(120, y);
        menu.pointerReleased(120, y);
        Phone.await(() -> Phone.current() instanceof GameCanvas);
        assertEquals(2, ApplicationMidlet.ScreenNo);
    }
}
