/*
 * MIDlet entry point that builds the ad wrapper and the loading, menu and game canvases once. It
 * then uses the static ScreenNo to pick which display to show when the app is started or resumed:
 * 0 shows the ad wrapper, 1 the menu canvas, and 2 resumes the game canvas. StartMenuScreen and
 * StartGameScreen set ScreenNo, so a later startApp returns to the same place.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    WrapperAd wrapperAd;
    boolean game = false;
    boolean menu = false;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;


    static String App_ID = "";

    public static int ScreenNo;
    public static ApplicationMidlet Jigsaw;


    public ApplicationMidlet() {
        ScreenNo = 0;
        Jigsaw = this;
        // Read from the application descriptor. It must be set before Constants is first loaded,
        // because Constants.MLID copies it during class initialisation.
        App_ID = getAppProperty("App-ID");
        wrapperAd = new WrapperAd(this);
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);

    }

    protected void destroyApp(boolean arg0) {
    }


    void StartResultAnimation() {

    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    void midpStop() {

        // notifyDestroyed tells the platform the midlet has finished; destroyApp runs first so
        // that any cleanup happens before that.
        destroyApp(false);
        notifyDestroyed();

    }

    protected void pauseApp() {


    }

    void StartMenuScreen() {

        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 2;
        // Resets game state before showing the canvas, unlike gameResume, which shows the canvas
        // again as it was left.
        GC.SetInitialValue();
        Display.getDisplay(this).setCurrent(GC);

    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    private void lunchAdd() {

    }


    protected void startMainApp() {
		/*
		 Screen no 0  = Logo screen
		 * Screen no 1  = Menu Screen
		 * Screen no 2  = Game Screen
		 */
        if (ScreenNo == 1)
            StartMenuScreen();
        else if (ScreenNo == 2)
            gameResume();
        else
            Display.getDisplay(this).setCurrent(lc);
    }


    public void constructorMainApp() {

    }

    public void startApp() {
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(true);
            Display.getDisplay(this).setCurrent(wrapperAd);

        } else if (ScreenNo == 1)
            StartMenuScreen();
        else if (ScreenNo == 2)
            gameResume();

    }


}
