package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {
    MenuCanvas lc;
    int adscount = 1;

    //methods
    public Animation(MenuCanvas l) {
        lc = l;
    }

    public void run() {
        lc.mypaint();

        //Start Adds rotaion
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = lc.tempImg;
            MenuCanvas.addURL = "http://www.samplegames.example";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = lc.tempImg;
            MenuCanvas.addURL1 = "http://www.samplegames.example";

        }
        if (adscount % 25 == 0) {
            lc.getAd();
            adscount = 0;
        }
        adscount++;
    }
}
