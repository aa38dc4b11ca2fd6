/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class LxLine extends LxComponent {
    final Point2D p1, p2;

    public LxLine(Point2D p1, Point2D p2) {
        this.p1 = p1;
        this.p2 = p2;
        x = Math.min(p1.getX(), p2.getX());
        y = Math.min(p1.getY(), p2.getY());
        width = Math.abs(p1.getX() - p2.getX());
        height = Math.abs(p1.getY() - p2.getY());
    }

    void paintShape(Graphics2D g) {
        g.setColor(lineColor);
        g.setStroke(new java.awt.BasicStroke((float) lineThickness));
        g.draw(new Line2D.Double(p1, p2));
    }
}
