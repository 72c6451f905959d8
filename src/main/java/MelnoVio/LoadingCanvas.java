/*
 * Shows a splash screen with the logo and a "Loading..." line on black, and two seconds after it
 * first becomes visible asks the MIDlet to start the menu. The constructor loads back.png into a
 * public static field. The class also offers a static nearest-pixel scaler, which the menu uses to
 * fit its images to the screen.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    public static Image back;
    Image logo;
    ApplicationMidlet AppMidlet;
    Timer LoadingTimer;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(ApplicationMidlet m) {
        this.setFullScreenMode(true);
        AppMidlet = m;
        try {
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
        }
        try {
            logo = Image.createImage("/res/logo.png");
        } catch (Exception e) {
        }
    }

    // the logo shows for a short while, then the menu
    protected void showNotify() {
        // The null check stops a later showNotify from scheduling a second switch to the menu. The
        // one-shot task cancels its own timer, so the timer's thread ends after it fires.
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
            LoadingTimer.schedule(new TimerTask() {
                public void run() {
                    LoadingTimer.cancel();
                    AppMidlet.StartMenuScreen();
                }
            }, 2000);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(logo, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(255, 255, 255);
        g.setFont(LoadingFont);
        g.drawString("Loading...", screenW / 2, screenH / 2 + logo.getHeight() / 2 + 10, Graphics.TOP | Graphics.HCENTER);
    }

    // nearest-pixel scaling, keeping transparency
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel takes the source pixel at the proportional, floored position.
                // For example, scaling 100x60 to 50x30, target (10, 5) reads source (10*100/50,
                // 5*60/30) = (20, 10). Because x < width, x*srcW/width stays below srcW, and the
                // same holds for y, so every index stays inside srcRGB.
                rgb[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        // The true flag keeps the alpha values read by getRGB, so transparent source pixels stay
        // transparent.
        return Image.createRGBImage(rgb, width, height, true);
    }
}
