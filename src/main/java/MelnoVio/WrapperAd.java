/*
 * Shows a full-screen ad canvas that fetches one banner through GetAddsData, animates a loading
 * label while it waits, and then either shows the image with commands or hands control back to the
 * midlet. AdsForm starts each attempt: it resets count, starts the WrapperAnimation timer and asks
 * for a banner in a thread, and adsReceived or adsReceivedError stop that timer. isOnStart picks
 * both the commands offered and where control goes on failure or exit: startMainApp when true,
 * midpStop when false. count is shared with WrapperAnimation, which advances it and leaves the
 * screen once it reaches three.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements
		AddsResponce, CommandListener {
	/**
	 * Static, so each new WrapperAd replaces the request object that all instances reach through
	 * this field.
	 */
	public static GetAddsData getAds;
	Image addImg = null;
	Command Click;
	Command exit;
	Command Skip;
	String addURL;
	String[] loadingdata = { "Loading Data.", "Loading Data..",
			"Loading Data..." };
	boolean isOnStart = true;
	ApplicationMidlet aMidlet;
	/**
	 * Read once at construction; sizeChanged and AdsForm refresh them so paint centres on the
	 * current size.
	 */
	int ScreenW = getWidth(), ScreenH = getHeight();
	Timer Wrappertimer;
	Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	/**
	 * Timer ticks since AdsForm; also picks the loading label as count % 3, e.g. 4 selects the
	 * second entry.
	 */
	int count = 0;

	public void sizeChanged(int w, int h) {
		this.ScreenH = h;
		this.ScreenW = w;
	}

	public WrapperAd(ApplicationMidlet appMidlet) {
		aMidlet = appMidlet;
		// Registers this canvas, which implements AddsResponce, with the request object.
		getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH,
				this, Constants.AppStore, "true");
	}

	public void AdsForm(boolean AdPosition) {
		count = 0;
		ScreenW = getWidth();
		ScreenH = getHeight();
		isOnStart = AdPosition;
		// The timer starts before the request so the loading animation and the three-tick limit
		// run while the banner loads.
		startTimer();
		getAds.getAdsBannerInThread();
	}

	protected void paint(Graphics g) {

		// Background and text colours swap on the store setting: white text on black normally,
		// black on white for "ovi".
		if (Constants.AppStore.equals("ovi")) {
			g.setColor(0xffffff);
		} else {
			g.setColor(0x000000);
		}
		g.fillRect(0, 0, ScreenW, ScreenH);
		g.setFont(WrapperFont);
		if (Constants.AppStore.equals("ovi")) {
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		if (addImg != null) {
			g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			// Anchored at TOP, so the label sits just below the centre line, unlike the centred
			// image.
			g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	// Timer
	public void startTimer() {
		// The null check keeps repeated AdsForm calls from stacking a second timer while one is
		// running.
		if (Wrappertimer == null) {
			Wrappertimer = new Timer();
			Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
		}
	}

	/**
	 * Cancelling and nulling lets startTimer build a fresh Timer next time, since a cancelled
	 * java.util.Timer accepts no new tasks.
	 */
	void endTimer() {
		if (Wrappertimer != null) {
			Wrappertimer.cancel();
			Wrappertimer = null;
		}
	}

	// Timer ends
	void ShowAd() {
		repaint();
		// serviceRepaints forces the ad image onto the screen before the commands change.
		serviceRepaints();
		// Old commands are removed first so a repeated ShowAd does not leave duplicates; any
		// exception from removal is ignored.
		try {
			removeCommand(Click);
			removeCommand(Skip);
			removeCommand(exit);
		} catch (Exception E) {
		}
		// Fresh Command objects each time, so commandAction's identity checks match only those
		// currently attached.
		Click = new Command("Click", Command.OK, 1);
		Skip = new Command("Skip", Command.CANCEL, 2);
		exit = new Command("Exit", Command.EXIT, 3);
		if (isOnStart) {
			addCommand(Click);
			addCommand(Skip);
		} else {
			addCommand(Click);
			addCommand(exit);
		}
		setCommandListener(this);
	}

	public void adsReceived(Vector vector) {
		// Expects element 0 to be the Image and element 1 the URL to open on Click.
		addImg = (Image) vector.elementAt(0);
		addURL = (String) vector.elementAt(1);
		if (addImg != null) {
			// Show Add

			ShowAd();
			endTimer();
		} else {
			// no add get
			if (isOnStart)
				aMidlet.startMainApp();
			else
				aMidlet.midpStop();

			endTimer();
		}
	}

	/**
	 * Any error code is handled like an empty banner.
	 */
	public void adsReceivedError(int i) {
		if (isOnStart)
			aMidlet.startMainApp();
		else
			aMidlet.midpStop();
		endTimer();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == Click) {
			try {
				// Asks the platform to open the ad URL; the canvas and its commands stay as they
				// are.
				aMidlet.platformRequest(addURL);
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}

		}
		// Skip is attached only when isOnStart is true, Exit only when it is false.
		if (c == Skip) {
			aMidlet.startMainApp();
		}
		if (c == exit) {
			aMidlet.midpStop();
		}
	}
}
