package com.cisco.nm.uid.engine.util;

/** Where RowLayout and ColumnLayout put their components in the space they have. */
public class Orientation {
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
}
