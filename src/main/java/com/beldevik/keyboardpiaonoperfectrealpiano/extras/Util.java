/*
 * Static values shared across the app, including a temporary image file name.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

public class Util {
    public static final String TEMP_FILE_NAME = "tempBackgroung.jpg";
    public static int width;
    public static int albumbackpress = 0;
}
