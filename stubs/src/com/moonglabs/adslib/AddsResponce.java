/*
 * Stand-in for the ad service SDK (com.moonglabs.adslib): the listener the
 * game's screens implement. Only the members the game calls.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** An ad arrived: element 0 is its Image, element 1 its link. */
    void adsReceived(Vector ad);

    /** No ad could be had. */
    void adsReceivedError(int code);
}
