/*
 * A bomb sprite with a position, an in-flight flag and a record of who fired it; while the game
 * runs, move steps it one pixel up for the player's bombs or down for enemy bombs. The constructor
 * starts a timer on every instance, running a BombAnimation task every 2 ms after 200 ms. Drawable
 * sets position, state and shooter before each shot and draws it.
 */
package mygame;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bomb 
{
	Sprite bombSprite;
	private int x=0;
	private int y=0;
	private Timer timer;
	private boolean bombState=false;
	GameCanvas gc;  
        //Who Fired The Bomb..
	public int whoFired;
	public static final int NONE_FIRED=0;
	public static final int FIRED_BY_USER=1;
	public static final int FIRED_BY_ENEMY=2;
	
	public Bomb(GameCanvas gc)
	{
		bombSprite=new Sprite(GameCanvas.imgBomb);
		this.gc=gc;
		whoFired=NONE_FIRED;
		startTimer();
	}
	private void startTimer()
	{
		timer=new Timer();
		timer.schedule(new BombAnimation(this),200,2);
	}
	
	public void drawBomb(Graphics g)
	{
			// Frame 0 is always used and bombState is not checked here, so callers test isFired
			// first.
			bombSprite.setFrame(0);
			bombSprite.setPosition(x,y);
			bombSprite.paint(g);
		
	}
	//Set The Bomb state.
	public void setBombState(boolean bombState)
	{
		this.bombState=bombState;
	}
      // Set the X position..
	 public void setX(int x)
	{
		this.x=x;
	}
	// Set the  Y Position
	public void setY(int y)
	{
		this.y=y;
	}
	
	public boolean isFired()
	{
		return this.bombState;
	}
 
	public void setFired()
	{
		this.bombState=true;
	}
	
	public void setUnFired()
	{
		this.bombState=false;
	}
	public void setFiredByUser()
	{
		whoFired=FIRED_BY_USER;
	}
	
	public void setFiredByEnemy()
	{
		whoFired=FIRED_BY_ENEMY;
	}
	public void setFiredByNone()
	{
		whoFired=NONE_FIRED;
	}
	public void moveUp()
	{
		
		
		// The exact comparison holds because y changes by one each step: the bomb climbs until its
		// bottom meets AdsHeightDisplacement, then leaves flight and is made visible again for
		// reuse.
		if(y!=GameCanvas.AdsHeightDisplacement-bombSprite.getHeight())
		{
			y--;
		}
		else
		{
			this.bombSprite.setVisible(true);
			bombState=false;
		
		}
	}
	public void moveDown()
	{
		// Enemy bombs fall one pixel per step until y equals the canvas height, then leave flight.
		if(y!=Constants.CANVAS_HEIGHT)
		{
			
			y++;
		}
		else
		{
			bombState=false;
		}
		
	}
	public void move()
	{
		if(GameCanvas.beginGame)
		{
		if(whoFired==FIRED_BY_USER)
			this.moveUp();
		if(whoFired==FIRED_BY_ENEMY)
			this.moveDown();
		}
		
	}
	
}
