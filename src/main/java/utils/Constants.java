package utils;

import java.util.HashMap;

/**
 * This class contains static variables that are kept during the application life time.
 */

public class Constants {

    /**
     * Shared mutable state for the whole process; writers and readers on different threads are not
     * synchronized.
     */
    public static int leftMenuSelected=0;
    public static  double latitude = 42.654393;
    public static  double longitude= 21.16697;
    public static HashMap <String,Integer> measures = new HashMap<>();
}
