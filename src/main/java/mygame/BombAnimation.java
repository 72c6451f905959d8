/*
 * Timer task that moves its bomb one step each time the timer runs it.
 */
package mygame;

import java.util.TimerTask;

class BombAnimation extends TimerTask{
	
	private Bomb bomb;
	
	public BombAnimation(Bomb bomb)
	{
		this.bomb=bomb;
	}
	public void run()
	{
		bomb.move();
	}
	
}
