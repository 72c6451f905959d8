/*
 * Follows the launch: the start ad gets its image and its Click and Skip commands, and Skip leads
 * to the LoadingCanvas and then to the menu, where ScreenNo is 1.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsTheAdThenTheLogoThenTheMenu() throws Exception {
        ApplicationMidlet midlet = Phone.start();
        WrapperAd ad = midlet.wrapperAd;
        Phone.await(() -> ad.Skip != null);
        assertNotNull(ad.addImg);
        assertNotNull(ad.Click);

        ad.commandAction(ad.Skip, ad);
        Phone.await(() -> Phone.current() instanceof LoadingCanvas);
        Phone.await(() -> Phone.current() instanceof MenuCanvas);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }
}
