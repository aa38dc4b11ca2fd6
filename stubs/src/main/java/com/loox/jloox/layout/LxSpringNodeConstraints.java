/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

/** Whether a node stays where it is during a spring layout, and its preferred edge length. */
public class LxSpringNodeConstraints {
    final boolean fixed;
    final double edgeLength;

    public LxSpringNodeConstraints(boolean fixed, double edgeLength) {
        this.fixed = fixed;
        this.edgeLength = edgeLength;
    }
}
