/*
 * Stand-in for the ad service SDK (com.moonglabs.adslib). No ad server is
 * contacted: each request answers the listener, on a thread of its own, with
 * a blank banner of the requested size and a link on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    static final String AD_LINK = "http://localhost/";

    private final int width;
    private final int height;
    private final AddsResponce listener;

    public GetAddsData(MIDlet midlet, String appId, int width, int height,
            AddsResponce listener, String store, String flag) {
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, height));
                ad.addElement(AD_LINK);
                listener.adsReceived(ad);
            }
        }).start();
    }
}
