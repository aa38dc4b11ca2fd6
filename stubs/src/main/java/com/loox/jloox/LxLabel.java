/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Text tied to a component. On a node its location is relative to the node's centre, in units of
 * the node's size (0.5 is the right or bottom edge); on a link its position picks the start (0),
 * middle (1) or end (2) of the link. Alignments: 0 puts the text after (right of, above) the
 * anchor, 1 centres it, 2 puts it before (left of, below). A link label sits on the segment
 * that setSegment names.
 */
public class LxLabel extends LxComponent {
    String text;
    Font font;
    Color foreground = Color.black;
    Color background;
    short horizontalAlignment = 1, verticalAlignment = 1, orientation, position = 1;
    int segment;
    int verticalOffset;
    double relX, relY;
    transient LxComponent owner;

    public String getText() { return text; }
    public void setText(String t) { text = t; }
    public Font getFont() { return font; }
    public void setFont(Font f) { font = f; }
    public Color getForeground() { return foreground; }
    public void setForeground(Color c) { foreground = c; }
    public Color getBackground() { return background; }
    public void setBackground(Color c) { background = c; }
    public void setHorizontalAlignment(short a) { horizontalAlignment = a; }
    public void setVerticalAlignment(short a) { verticalAlignment = a; }
    public void setOrientation(short o) { orientation = o; }
    public void setSegment(int s) { segment = s; }
    public void setVerticalOffset(int o) { verticalOffset = o; }
    public void setPosition(short p) { position = p; }
    public void setLocation(double rx, double ry) { relX = rx; relY = ry; }

    Point2D anchor(LxComponent on) {
        if (on instanceof LxAbstractLink) {
            LxAbstractLink link = (LxAbstractLink) on;
            int seg = Math.max(0, Math.min(segment, link.getPathSegmentCount() - 1));
            Point2D a = link.getPathPoint(seg), b = link.getPathPoint(seg + 1);
            double t = position == 0 ? 0.15 : position == 2 ? 0.85 : 0.5;
            return new Point2D.Double(a.getX() + t * (b.getX() - a.getX()),
                a.getY() + t * (b.getY() - a.getY()) + verticalOffset);
        }
        return new Point2D.Double(on.getCenterX() + relX * on.getWidth(), on.getCenterY() + relY * on.getHeight());
    }

    void paintFor(LxComponent on, Graphics2D g) {
        if (text == null) return;
        if (font != null) g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        Point2D p = anchor(on);
        double tx = p.getX() - (horizontalAlignment == 1 ? fm.stringWidth(text) / 2.0 : horizontalAlignment == 2 ? fm.stringWidth(text) : 0);
        double ty = p.getY() + (verticalAlignment == 2 ? fm.getAscent() : verticalAlignment == 1 ? fm.getAscent() / 2.0 : 0);
        if (background != null) {
            g.setColor(background);
            g.fill(new java.awt.geom.Rectangle2D.Double(tx, ty - fm.getAscent(), fm.stringWidth(text), fm.getHeight()));
        }
        g.setColor(foreground);
        g.drawString(text, (float) tx, (float) ty);
    }
}
