package com.cisco.commonui.utils;

/**
 * A class which holds commonly used constants.
 */
public class Consts {
    public Consts() {
    }

    /** empty string */
    public static final String EMPTY_STRING = "";
}
