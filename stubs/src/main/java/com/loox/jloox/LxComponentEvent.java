/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

public class LxComponentEvent extends java.util.EventObject {
    public LxComponentEvent(LxComponent source) {
        super(source);
    }

    public LxComponent getComponent() { return (LxComponent) getSource(); }
}
