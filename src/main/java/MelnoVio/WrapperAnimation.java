package MelnoVio;

import java.util.TimerTask;

// Wrapper Animation Class
class WrapperAnimation extends TimerTask {
	WrapperAd lc;

	public WrapperAnimation(WrapperAd lc) {
		this.lc = lc;
	}

	public void run() {
		lc.count = lc.count + 1;
		if (lc.count >= 3) {
			// stop animation and leave the ad screen
			if (lc.isOnStart) {
				lc.aMidlet.startMainApp();
			} else {
				lc.aMidlet.midpStop();
			}
			lc.endTimer();

		}
		lc.repaint();
		lc.serviceRepaints();
	}
}
