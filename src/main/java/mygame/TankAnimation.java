/*
 * A java.util.Timer task; each time the timer fires it, the stored tank moves once.
 */
package mygame;

import java.util.TimerTask;

class TankAnimation extends TimerTask {
    
    MyTank myTank;
    
    public TankAnimation(MyTank myTank) {
        this.myTank = myTank;
    }
    
    public void run() {
        myTank.move();
    }
    
}
