/*
 * Checks that choosing menu item 4 with OK shows the midlet's WrapperAd, which swaps in its own
 * exit command and leaves start mode, and that firing that command ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitShowsTheExitAdAndItsExitCommandEndsTheMidlet() throws Exception {
        MenuCanvas menu = Phone.toMenu();
        WrapperAd ad = Phone.midlet.wrapperAd;
        Command startAdExit = ad.exit;
        menu.selectedMenu = 4;
        menu.keyPressed(Constants.OK_KEY);
        assertSame(ad, Phone.current());
        // The exit command is replaced on another thread, so the test polls until it differs from
        // the one captured at start.
        Phone.await(() -> ad.exit != startAdExit);
        assertFalse(ad.isOnStart);

        ad.commandAction(ad.exit, ad);
        Phone.await(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
    }
}
