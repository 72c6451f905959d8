/*
 * An enemy tank that moves one pixel per tick of its own timer, wraps around off-screen and draws
 * either itself or a three-frame blast. The period passed to the constructor sets its speed, and
 * the sprite's frame sets direction: 0 moves right, any other frame moves left. Drawable calls
 * setBlast on a hit; drawEnemyTank then shows blastFrame, which nextFrame advances, and ends the
 * blast after frame 2.
 */
package mygame;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class EnemyTank
{
	GameCanvas gc;
	public Sprite tankSprite;
	public Sprite tankBlastSprite;
	int x;
	int y;
	int screenW=Constants.CANVAS_WIDTH;
	int screenH=Constants.CANVAS_HEIGHT;
	public Timer timer;
	int time;
	int blastFrame;
	Drawable dr;
	private boolean blastState;
	boolean fireState;
	
	public EnemyTank(GameCanvas gc,Drawable dr,int time)
	{
		// The tank image holds two frames side by side and the blast image three.
		tankSprite=new Sprite(GameCanvas.imgEnemyTank, GameCanvas.imgEnemyTank.getWidth()/2,GameCanvas.imgEnemyTank.getHeight());
		tankBlastSprite=new Sprite(GameCanvas.imgEnemyTankBlast,GameCanvas.imgEnemyTankBlast.getWidth()/3,GameCanvas.imgEnemyTankBlast.getHeight());
		blastFrame=0;
		this.gc=gc;
		this.dr=dr;
		this.time=time;
		blastState=false;
		startTimer();
	}
	private void startTimer()
	{
		timer=new Timer();
		timer.schedule(new EnemyTankAnimation(this),100,time);
	}
	public void drawEnemyTank(Graphics g)
	{
		
		
		  if(blastState)
		  {
			  tankBlastSprite.setFrame(blastFrame);
			  tankBlastSprite.setPosition(x, y);
			  tankBlastSprite.paint(g);
			  // After the last blast frame the blast ends, and the tank stays hidden because
			  // Drawable hid it on the hit.
			  if(blastFrame==2)
			  {
				  tankBlastSprite.setVisible(false);
				  blastState=false;
				  blastFrame=0;
			  }
		  }
		  else
		  {
			tankSprite.setPosition(x, y);
			tankSprite.paint(g);
			
		  }
				  
		
	}
	
	public void setX(int x)
	{
		this.x=x;
	}
	public void setY(int y)
	{
		this.y=y;
	}
	
	public boolean isBlast()
	{
		return blastState;
	}
	
	
	
	
	
	public void moveLeft()
	{
		// The exact comparison relies on one-pixel steps; after leaving the left edge the tank
		// jumps to twice the screen width plus its width, so it re-enters after a gap, visible and
		// not blasting.
		if(x==-GameCanvas.imgEnemyTank.getWidth())
		{
			x=2*screenW+GameCanvas.imgEnemyTank.getWidth();
			tankSprite.setVisible(true);
			blastState=false;
			tankBlastSprite.setVisible(true);
			blastFrame=0;
                        
		}
		else
		{
			x--;
		}
	}
	public void setBlast()
	{
		blastState=true;
	}
	public void moveRight()
	{
		// Moving right, it wraps from half a width past the right edge to two widths left of the
		// screen, restored the same way.
		if(x==screenW+GameCanvas.imgEnemyTank.getWidth()/2)
		{
			x=-2*GameCanvas.imgEnemyTank.getWidth();
			tankSprite.setVisible(true);
			tankBlastSprite.setVisible(true);
			blastState=false;
			blastFrame=0;
			
		}
		else
		{
			x++;
		}
	}
	public void move()
	{
		if(GameCanvas.beginGame)
		{
		if(tankSprite.getFrame()==0)
			this.moveRight();
		else
			this.moveLeft();
		}
		else
		{
			this.moveNone();
		}
	}
	
	public void moveNone()
	{
	}
	public void nextFrame()
	{
		// Cycles 0, 1, 2, 0.
		if(blastFrame<2)
				blastFrame++;
		else
					blastFrame=0;
		
	}

}
