package MelnoVio;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import mygame.Bomb;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Runs the MIDlet in MicroEmulator's headless phone, as the README's start does, once per test JVM. */
final class Phone {

    static final String URL_MESSAGE = "MIDlet requests that the device handle the following URL: ";
    static final List<String> requestedUrls = new Vector<String>();
    static ApplicationMidlet midlet;

    static ApplicationMidlet start() throws Exception {
        // The phone starts once per JVM, so its state carries from one test into the next.
        if (midlet == null) {
            // The listener is added before the phone starts, so no URL request is missed; it keeps
            // the text after the prefix.
            Message.addListener((level, title, text, throwable) -> {
                if (text.startsWith(URL_MESSAGE)) {
                    requestedUrls.add(text.substring(URL_MESSAGE.length()));
                }
            });
            // The 240 by 400 screen matches the sizes and tap positions the tests use.
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "400",
                    "MelnoVio.ApplicationMidlet"});
            midlet = ApplicationMidlet.Jigsaw;
            // Start returns only once the start ad is showing.
            await(() -> current() instanceof WrapperAd);
        }
        return midlet;
    }

    /** To the menu: from the start ad past the logo, or from the game with the right soft key. */
    static MenuCanvas toMenu() throws Exception {
        start();
        if (current() instanceof WrapperAd) {
            // Skip stays null until the ad has loaded.
            await(() -> midlet.wrapperAd.Skip != null);
            midlet.wrapperAd.commandAction(midlet.wrapperAd.Skip, midlet.wrapperAd);
        } else if (current() == midlet.GC) {
            midlet.GC.keyPressed(Constants.RIGHT_SOFT_KEY);
        }
        await(() -> current() instanceof MenuCanvas);
        return midlet.MC;
    }

    /**
     * From the menu into a game, started with OK, once the bomb that OK fires has left the screen:
     * the host's pixel collisions throw while it crosses a tank that shows frame 1 (shared/JOBS.md).
     */
    static GameCanvas play() throws Exception {
        MenuCanvas menu = toMenu();
        // Item 1 is Play.
        menu.selectedMenu = 1;
        menu.keyPressed(Constants.OK_KEY);
        await(() -> current() == midlet.GC);
        midlet.GC.keyPressed(Constants.OK_KEY);
        // The bomb is taken once, so the wait follows the same bomb even if the index moves on.
        Bomb bomb = firedBomb(midlet.GC);
        await(() -> (Integer) field(bomb, "y") < 0);
        return midlet.GC;
    }

    static Bomb firedBomb(GameCanvas gc) throws Exception {
        Object dr = field(gc, "dr");
        return ((Bomb[]) field(dr, "bomb"))[(Integer) field(dr, "bombIndex")];
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Waits up to 10 seconds, polling every 20 ms, then fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The colour the game screen paints at (x, y). */
    static int pixel(GameCanvas gc, int x, int y) throws Exception {
        // Paints into an off-screen image the size of the screen, so what is read back is exactly
        // what paint draws.
        Image screen = Image.createImage(240, 400);
        gc.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte, so results compare with 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    /** A private field of the game's own objects. */
    static Object field(Object owner, String name) throws Exception {
        return declared(owner, name).get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        declared(owner, name).set(owner, value);
    }

    private static Field declared(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones, and throws for any other name.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
