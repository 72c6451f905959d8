/*
 * Timer task for WrapperAd's loading screen: each tick advances the shared count and repaints, and
 * once count reaches three it leaves the ad screen and stops the timer.
 */
package MelnoVio;

import java.util.TimerTask;

// Wrapper Animation Class
class WrapperAnimation extends TimerTask {
	WrapperAd wrapperAd;

	public WrapperAnimation(WrapperAd wrapperAd) {
		this.wrapperAd = wrapperAd;
	}

	public void run() {
		wrapperAd.count = wrapperAd.count + 1;
		if (wrapperAd.count >= 3) {
			// stop animation and leave the ad screen
			if (wrapperAd.isOnStart) {
				wrapperAd.aMidlet.startMainApp();
			} else {
				wrapperAd.aMidlet.midpStop();
			}
			wrapperAd.endTimer();

		}
		wrapperAd.repaint();
		wrapperAd.serviceRepaints();
	}
}
