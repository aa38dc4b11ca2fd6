/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class Lx {
    static boolean defaultDoubleClickActionActive = true;

    public static Image getImage(URL url) {
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }

    public static void setDefaultDoubleClickActionActive(boolean active) {
        defaultDoubleClickActionActive = active;
    }
}
