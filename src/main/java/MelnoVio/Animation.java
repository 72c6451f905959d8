/*
 * Timer task that repaints the menu canvas on each run, fills an empty ad slot with the
 * placeholder image and default link, and fetches a new ad every 25th run.
 */
package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {
    MenuCanvas mc;
    int adscount = 1;

    //methods
    public Animation(MenuCanvas mc) {
        this.mc = mc;
    }

    public void run() {
        mc.mypaint();

        //Start Adds rotaion
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = mc.tempImg;
            MenuCanvas.addURL = "http://www.samplegames.example";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = mc.tempImg;
            MenuCanvas.addURL1 = "http://www.samplegames.example";

        }
        // adscount starts at 1 and goes up after this test, so the 25th run calls getAd. Resetting
        // to 0 before the increment spaces the next call 25 runs later.
        if (adscount % 25 == 0) {
            mc.getAd();
            adscount = 0;
        }
        adscount++;
    }
}
