/*
 * Shared constants: five int codes and two button names that BarComposer.removeButton refuses to
 * remove.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

public class BarConstants {
    public static final int REMOVE = 0;
    public static final int BTNUP = 1;
    public static final int BTNDOWN = 2;
    public static final int BTNLEFT = 3;
    public static final int BTNRIGHT = 4;
    public static final String LEFTRIGHT = "leftright";
    public static final String UPDOWN = "updown";
}
