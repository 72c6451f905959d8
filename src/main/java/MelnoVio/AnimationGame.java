package MelnoVio;

import java.util.TimerTask;

import mygame.FullScreenAd;

class AnimationGame extends TimerTask {
    GameCanvas gc;
    int gameOverTicks = 0;

    public AnimationGame(GameCanvas gc) {
        this.gc = gc;
    }

    public void run() {
        gc.mypaint();
        // GAME OVER stays on screen for a while, then the full-screen ad when one is ready, then the result page
        if (!GameCanvas.boolGameOver) {
            gameOverTicks = 0;
        } else if (GameCanvas.CurrentScreen == GameCanvas.GScreen && ++gameOverTicks >= 20) {
            if (gameOverTicks == 20 && FullScreenAd.addImg != null) {
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
            } else {
                gc.changeScreen();
            }
        }
    }
}
