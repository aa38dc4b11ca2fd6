/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

/** A connection point of a component: its centre. */
public class LxHandle implements java.io.Serializable {
    final LxComponent component;
    final int index;

    LxHandle(LxComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    public LxComponent getComponent() { return component; }
    public double getX() { return component.getCenterX(); }
    public double getY() { return component.getCenterY(); }
}
