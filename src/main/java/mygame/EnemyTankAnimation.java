/*
 * Timer task that advances a blasting enemy tank's frame, moves the tank, and raises its fireState
 * flag periodically on each run.
 */
package mygame;

import java.util.TimerTask;

class EnemyTankAnimation extends TimerTask{
	EnemyTank enemyTank;
	
	int counter;
	public EnemyTankAnimation(EnemyTank enemyTank)
	{
		this.enemyTank=enemyTank;
		counter=0;
	}
	public void run()
	{
             
                 if(enemyTank.isBlast())
                {
                   enemyTank.nextFrame();
                }
		enemyTank.move();
		if(counter==200)
			counter=0;
		else
			counter++;
		
		// The counter cycles 1 to 200 and then 0, so fireState is set at 40, 80, 120, 160, 200 and
		// 0.
		if(counter%40==0)
			enemyTank.fireState=true;
		else
			enemyTank.fireState=false;
	}
}
