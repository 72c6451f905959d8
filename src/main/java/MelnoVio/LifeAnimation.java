/*
 * Each timer tick advances the DrawLife frame, wrapping from 7 back to 0.
 */
package MelnoVio;

import java.util.TimerTask;

class LifeAnimation extends TimerTask {
    DrawLife dl;

    public LifeAnimation(DrawLife dl) {
        this.dl = dl;
    }

    public void run() {
        dl.frame = (dl.frame + 1) % 8;
    }
}
