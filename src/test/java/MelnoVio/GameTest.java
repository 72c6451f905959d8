/*
 * Drives the running game through Phone's headless device: key and pointer input, scoring and
 * levels, game over with the full-screen ad and result page, pausing, orientation and sounds. All
 * tests share one MIDlet and the GameCanvas statics, so each one first reaches a known state
 * through Phone.play or its own setup. Results are read from private fields by reflection, or by
 * painting the canvas and sampling one pixel's colour. Many checks poll with Phone.await because
 * the game moves on timer threads.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import mygame.Bomb;
import mygame.EnemyTank;
import mygame.FullScreenAd;
import mygame.MyTank;

import org.junit.Test;

public class GameTest {

    // the placeholder art's colours, as the game paints them
    static final int READY_GREEN = 0x00C000;
    static final int PAUSE_ORANGE = 0xFF8000;
    static final int GAME_OVER_RED = 0xE00000;
    static final int RESULT_PAGE = 0x7A7BD5;
    static final int TANK_BLUE = 0x2040FF;

    /**
     * Reaches the player's tank through the canvas's private dr object; both names must match
     * declared fields, or the lookup throws.
     */
    static MyTank myTank(GameCanvas gc) throws Exception {
        return (MyTank) Phone.field(Phone.field(gc, "dr"), "myTank");
    }

    /**
     * Sleeps first so that timer-driven movement has run, then reads the tank's private x; with 0
     * it just returns the current position.
     */
    static int tankXAfter(GameCanvas gc, int millis) throws Exception {
        Thread.sleep(millis);
        return (Integer) Phone.field(myTank(gc), "x");
    }

    /**
     * Once play has begun the centre no longer shows the ready green. Holding LEFT for 300 ms
     * lowers x, and releasing it stops the tank, since two reads 200 ms apart agree. RIGHT raises
     * x, and OK leaves the current bomb fired.
     */
    @Test
    public void okStartsAndFiresAndLeftRightMoveTheTank() throws Exception {
        GameCanvas gc = Phone.play();
        assertTrue(GameCanvas.beginGame);
        assertNotEquals(READY_GREEN, Phone.pixel(gc, 120, 150));

        int x = tankXAfter(gc, 0);
        gc.keyPressed(Constants.LEFT_KEY);
        int left = tankXAfter(gc, 300);
        assertTrue(left < x);
        gc.keyReleased(Constants.LEFT_KEY);
        int stopped = tankXAfter(gc, 50);
        assertEquals(stopped, tankXAfter(gc, 200));
        gc.keyPressed(Constants.RIGHT_KEY);
        assertTrue(tankXAfter(gc, 300) > stopped);
        gc.keyReleased(Constants.RIGHT_KEY);
        gc.keyPressed(Constants.OK_KEY);
        assertTrue(Phone.firedBomb(gc).isFired());
    }

    @Test
    public void aHitOnTheMiddleRowScoresTenAndAHundredBringsLevelTwo() throws Exception {
        GameCanvas gc = Phone.play();
        // Starting at 90 means a single 10-point hit lands exactly on 100, the score expected to
        // bring GameLevel 2.
        GameCanvas.score = 90;
        MyTank me = myTank(gc);
        // the middle row shows frame 0: the host's pixel collisions fail on other frames
        EnemyTank enemy = ((EnemyTank[]) Phone.field(Phone.field(gc, "dr"), "enemyTank2"))[0];
        enemy.tankSprite.setVisible(true);
        // Centres the enemy over the player's tank and places it just above, so the upward bomb
        // meets it at once; e.g. tank x 100 and width 30 with enemy width 20 gives enemy x 100 +
        // 15 - 10 = 105.
        enemy.setX(me.tankSprite.getX() + me.tankSprite.getWidth() / 2 - enemy.tankSprite.getWidth() / 2);
        enemy.setY(me.tankSprite.getY() - enemy.tankSprite.getHeight());
        gc.keyPressed(Constants.OK_KEY);
        // Scoring happens on the game's timer, so the test waits for it instead of asserting
        // straight after the key press.
        Phone.await(() -> GameCanvas.score == 100);
        assertEquals(2, GameCanvas.GameLevel);
    }

    /** Plays until the last life is lost, with a full-screen ad ready. */
    static GameCanvas loseTheLastLifeWithAnAdReady() throws Exception {
        GameCanvas gc = Phone.play();
        // Requests an ad and waits for its image, so that the game-over sequence can take the
        // full-screen-ad branch.
        gc.fsa.getAd();
        Phone.await(() -> FullScreenAd.addImg != null);
        // With one life left, a single decrease should end the game.
        GameCanvas.lifeCount = 1;
        gc.decreaseUserLife();
        Phone.await(() -> GameCanvas.boolGameOver);
        return gc;
    }

    @Test
    public void gameOverShowsTheResultPageAndPlayStartsAfresh() throws Exception {
        // Vector synchronizes the adds made from the game's threads with the test's reads.
        List<String> calls = new Vector<String>();
        // The blast player is swapped in before play starts, so every call made during game over
        // is recorded.
        Phone.set(Phone.start().GC.sound, "soundBlast", recorder(calls, "blast"));
        GameCanvas gc = loseTheLastLifeWithAnAdReady();
        // Right after game over the canvas still paints the red GAME OVER.
        assertEquals(GAME_OVER_RED, Phone.pixel(gc, 120, 150));
        Phone.await(() -> GameCanvas.CurrentScreen == GameCanvas.FSAScreen);
        // Taps level with the ad image's top edge on the 400-pixel-high screen with the image
        // centred; a 400-high ad gives y = (400 - 400) / 2 = 0.
        gc.pointerReleased(10, (400 - FullScreenAd.addImg.getHeight()) / 2);
        Phone.await(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        assertEquals(RESULT_PAGE, Phone.pixel(gc, 120, 100));

        // The right soft key leaves for the menu, and OK there must start a fresh game with score
        // 0, five lives and the ready screen.
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.await(() -> Phone.current() instanceof MenuCanvas);
        Phone.midlet.MC.keyPressed(Constants.OK_KEY);
        assertEquals(0, (int) GameCanvas.score);
        assertEquals(5, GameCanvas.lifeCount);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(READY_GREEN, Phone.pixel(gc, 120, 150));
        // GAME OVER stayed painted for a while, and its blast sounded once
        assertEquals(1, Collections.frequency(calls, "blast.start"));
    }

    /**
     * On the full-screen ad screen the test expects tank blue at (120, 220) and a 240 x 400 image.
     * OK on that screen must request the ad's link, and the result page must follow.
     */
    @Test
    public void theFullScreenAdAfterGameOverOpensItsLinkOnOkThenTheResultPageFollows() throws Exception {
        GameCanvas gc = loseTheLastLifeWithAnAdReady();
        Phone.await(() -> GameCanvas.CurrentScreen == GameCanvas.FSAScreen);
        assertEquals(TANK_BLUE, Phone.pixel(gc, 120, 220));
        assertEquals(240, FullScreenAd.addImg.getWidth());
        assertEquals(400, FullScreenAd.addImg.getHeight());
        String url = (String) Phone.field(gc.fsa, "addURL");
        // Clearing the log first means the wait below matches only a request made by this OK
        // press.
        Phone.requestedUrls.clear();
        gc.keyPressed(Constants.OK_KEY);
        Phone.await(() -> Phone.requestedUrls.contains(url));
        Phone.await(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
    }

    @Test
    public void theBestScoreIsReadBackByTheNextGame() throws Exception {
        GameCanvas gc = Phone.play();
        GameCanvas.score = 1000;
        // gameOver is expected to keep 1000 as the best score; zeroing MAXscore before the next
        // play shows that the value is read back, not left in memory.
        gc.gameOver();
        GameCanvas.MAXscore = 0;
        Phone.play();
        assertEquals(1000, (int) GameCanvas.MAXscore);
    }

    @Test
    public void rmsCounterGivesEmptyForAnUnknownNameAndSetReplaces() throws Exception {
        Phone.start();
        // An unknown name yields an empty string rather than null, and a second Set under the same
        // name replaces the first value.
        assertEquals("", rms_counter.Get("never set"));
        rms_counter.Set("counter", "1");
        rms_counter.Set("counter", "22");
        assertEquals("22", rms_counter.Get("counter"));
    }

    @Test
    public void anotherScreenPausesStartAppResumesOkPlaysAndTheRightSoftKeyLeaves() throws Exception {
        GameCanvas gc = Phone.play();
        // Showing any other Displayable hides the canvas, which must pause play: beginGame turns
        // false and the orange pause screen is painted. startApp then brings the canvas back,
        // still paused until OK.
        Display.getDisplay(Phone.midlet).setCurrent(new Form("an incoming call"));
        Phone.await(() -> !GameCanvas.beginGame);
        assertEquals(PAUSE_ORANGE, Phone.pixel(gc, 120, 150));
        Phone.midlet.startApp();
        Phone.await(() -> Phone.current() == gc);

        gc.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.beginGame);
        assertNotEquals(PAUSE_ORANGE, Phone.pixel(gc, 120, 150));
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.await(() -> Phone.current() instanceof MenuCanvas);
        // ScreenNo is 1 on the menu, as StartTest also expects, and 2 once a game is shown.
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void tapsOnTheControlsMoveAndFire() throws Exception {
        GameCanvas gc = Phone.play();
        // Taps at y 330 land on the on-screen controls; x 20 acts as left and x 120 as fire.
        int controlsY = 330;
        int x = tankXAfter(gc, 0);
        gc.pointerPressed(20, controlsY);
        assertTrue(tankXAfter(gc, 300) < x);
        gc.pointerReleased(20, controlsY);
        int stopped = tankXAfter(gc, 50);
        assertEquals(stopped, tankXAfter(gc, 200));

        // Captures the current bomb so the fire tap can be shown to use a different slot of the
        // bomb array.
        Bomb fired = Phone.firedBomb(gc);
        gc.pointerPressed(120, controlsY);
        gc.pointerReleased(120, controlsY);
        assertNotSame(fired, Phone.firedBomb(gc));
        assertTrue(Phone.firedBomb(gc).isFired());
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageAndIgnoresKeys() throws Exception {
        GameCanvas gc = Phone.play();
        gc.hideNotify();
        // Switching to 400 x 240 must paint the colour checked at the corner and make OK leave the
        // game unstarted.
        gc.sizeChanged(400, 240);
        assertEquals(0x191919, Phone.pixel(gc, 5, 5));
        gc.keyPressed(Constants.OK_KEY);
        assertFalse(GameCanvas.beginGame);
        // Restores the 240 x 400 size so later tests sharing the MIDlet see the normal screen.
        gc.sizeChanged(240, 400);
    }

    /**
     * A player that records what the game asks of it: the host's own players report no state
     * (getState() is always 0) and start playing as soon as their loop count is set.
     */
    static Player recorder(List<String> calls, String name) {
        // Logs each call as name.method, e.g. "fire.start", and returns null.
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[] {Player.class},
                (proxy, method, args) -> {
                    calls.add(name + "." + method.getName());
                    return null;
                });
    }

    @Test
    public void fireAndMovingPlayTheirSoundsAndLeavingTheGameStopsThem() throws Exception {
        GameCanvas gc = Phone.play();
        List<String> calls = new Vector<String>();
        Phone.set(gc.sound, "soundFire", recorder(calls, "fire"));
        Phone.set(gc.sound, "soundMusic", recorder(calls, "music"));
        // FIVE_KEY is expected to fire, recording exactly one call, fire.start.
        gc.keyPressed(Constants.FIVE_KEY);
        assertEquals(Arrays.asList("fire.start"), calls);
        // Holding the left control starts the moving sound, which plays on the music player.
        gc.pointerPressed(20, 330);
        assertTrue(calls.contains("music.start"));
        gc.pointerReleased(20, 330);

        // The log is cleared so that only calls made after leaving are checked: both players must
        // be stopped once the right soft key leaves the game.
        calls.clear();
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.await(() -> calls.contains("music.stop") && calls.contains("fire.stop"));
    }
}
