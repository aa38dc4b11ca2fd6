/*
 * Checked exception carrying only a message, for malformed Base64 input.
 */
package com.cisco.nm.xms.security.util;

public class Base64FormatException  extends Exception {
    public Base64FormatException(String msg) {
        super(msg);
    }
}
