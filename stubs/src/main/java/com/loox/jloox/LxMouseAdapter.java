/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

public class LxMouseAdapter implements LxMouseListener {
    public void mouseDoubleClicked(LxMouseEvent e) { }
}
