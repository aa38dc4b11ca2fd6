/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

public class LxRectangle extends LxComponent {
    boolean rounded;

    public void setRounded(boolean r) { rounded = r; }

    void paintShape(Graphics2D g) {
        g.setColor(lineColor);
        g.setStroke(new java.awt.BasicStroke((float) lineThickness));
        double arc = rounded ? Math.min(width, height) / 4 : 0;
        g.draw(new RoundRectangle2D.Double(x, y, width, height, arc, arc));
    }
}
