/*
 * Shared configuration for the screens: canvas size, key codes, fixed strings and URLs, and a
 * helper that measures string width. The screen classes here copy CANVAS_WIDTH and CANVAS_HEIGHT
 * into their own fields when they are built, so changing these statics later does not move screens
 * that already exist.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants {

    /**
     * Not final, so these can be changed at run time, but the screens read them only when they are
     * constructed.
     */
    public static int CANVAS_WIDTH = 240;
    public static int CANVAS_HEIGHT = 400;
    public static boolean isTouch = false;


    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;

    //KEY DEFINITOINS

    public static final int UP_KEY = -1;
    /**
     * The negative codes are the device-dependent values for the directional, select and soft
     * keys, and each screen's keyPressed switches on them.
     */
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;

    /**
     * These equal the MIDP Canvas KEY_NUM0 to KEY_NUM9 codes, which are the character codes of '0'
     * to '9'.
     */
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;

    //QWERTY KEYS DEFINITOINS

    public static final int Q_ZERO_KEY = 109;
    public static final int Q_ONE_KEY = 114;
    public static final int Q_TWO_KEY = 116;
    public static final int Q_THREE_KEY = 121;
    public static final int Q_FOUR_KEY = 102;
    public static final int Q_FIVE_KEY = 103;
    public static final int Q_SIX_KEY = 104;
    public static final int Q_SEVEN_KEY = 118;
    public static final int Q_EIGHT_KEY = 98;
    public static final int Q_NINE_KEY = 110;
    /**
     * These match the MIDP KEY_STAR and KEY_POUND codes.
     */
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;


    //CONSTANT STRING DEFINITIONS

    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final String CompanyURL = "www.samplegames.example";

    public static final String ApplicationName = "Country Flags";

    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};

    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";


    public static int getStringWidth(String s) {
        // Measures with the device's default font, which can differ from the small monospace font
        // the screens draw with.
        return Font.getDefaultFont().stringWidth(s);
    }

    /**
     * Not a compile-time constant, so it holds whatever App_ID contains at the moment Constants is
     * initialised. If that happens before the midlet constructor reads the property, it keeps
     * App_ID's initial value.
     */
    public static final String MLID = ApplicationMidlet.App_ID;
    public static final String AppStore = "other";
    public static final String HyperLink = "http://www.samplegames.example/privacy-policy.html";


    /******************HelP********************/
    public final static String help = "Help ! ";

    public final static String disclamer = "Disclaime ! ";
}
